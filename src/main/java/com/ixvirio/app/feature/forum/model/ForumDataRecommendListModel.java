package com.ixvirio.app.feature.forum.model;

import java.util.List;

/**
 * The row of recommended users.
 */
public class ForumDataRecommendListModel extends ForumDataBaseModel {
    private List<ForumDataRecommendModel> modelList;

    public List<ForumDataRecommendModel> getModelList() {
        return modelList;
    }

    public void setModelList(List<ForumDataRecommendModel> modelList) {
        this.modelList = modelList;
    }

    @Override
    public int getDataType() {
        return FORUM_MODEL_TYPE_RECOMMENDS;
    }
}
