/*
 * Groups column models into one list row, exposing the live list through getList so changes made
 * through it appear directly in this model.
 */
package com.ixvirio.app.feature.forum.model;

import java.util.ArrayList;
import java.util.List;

public class ForumDataColumnsModel extends ForumDataBaseModel {

    private List<ForumDataColumnModel> mList = new ArrayList<>();

    public List<ForumDataColumnModel> getList() {
        return mList;
    }

    public ForumDataColumnsModel() {
    }

    public void add(ForumDataColumnModel model){
        mList.add(model);
    }

    public void addAll(List<ForumDataColumnModel> modelList){
        mList.addAll(modelList);
    }
    @Override
    public int getDataType() {
        return FORUM_MODEL_TYPE_COLUMNS;
    }
}
