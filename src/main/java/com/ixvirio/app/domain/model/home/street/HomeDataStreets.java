package com.ixvirio.app.domain.model.home.street;

import com.ixvirio.app.domain.model.BaseData;

import java.util.ArrayList;
import java.util.List;

/**
 * The modules of the home street, one block of the home's data.
 */
public class HomeDataStreets extends BaseData {

    private final List<HomeDataStreet> list = new ArrayList<>();

    public void addAll(List<HomeDataStreet> items) {
        list.addAll(items);
    }

    public List<HomeDataStreet> getList() {
        return list;
    }

    @Override
    public int getDataType() {
        return 2;
    }
}
