/*
 * Holds an ordered list of MarkModel entries as one home-page data item, reported as the marks
 * type so mappers and lists can tell it apart.
 */
package com.ixvirio.app.presentation.mark.model;

import com.ixvirio.app.presentation.model.BaseDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 小标记集合
 */
public class MarksModel extends BaseDataModel {

    private List<MarkModel> mList = new ArrayList<>();

    public List<MarkModel> getList() {
        // The live list is returned, so callers that change it change this model.
        return mList;
    }

    public void add(MarkModel markModel) {
        mList.add(markModel);
    }

    public void addAll(List<MarkModel> list) {
        mList.addAll(list);
    }

    @Override
    public int getDataType() {
        return DATA_MODEL_TYPE_MARKS;
    }
}
