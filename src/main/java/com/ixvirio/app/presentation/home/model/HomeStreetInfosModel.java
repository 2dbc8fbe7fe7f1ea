/*
 * Collects street models into one list and reports data type 2 to BaseDataModel consumers.
 */
package com.ixvirio.app.presentation.home.model;

import com.ixvirio.app.presentation.model.BaseDataModel;

import java.util.ArrayList;
import java.util.List;

public class HomeStreetInfosModel extends BaseDataModel {
    private List<HomeStreetModel> mList = new ArrayList<>();

    public HomeStreetInfosModel() {
    }

    /**
     * Returns the live list, so a caller's edits change this model's contents.
     */
    public List<HomeStreetModel> getList() {
        return mList;
    }

    public void add(HomeStreetModel model) {
        mList.add(model);
    }

    public void addAll(List<HomeStreetModel> items) {
        mList.addAll(items);
    }

    @Override
    public int getDataType() {
        return 2;
    }
}
