package com.ixvirio.app.data.entity.forum;

import java.util.List;

/**
 * The recommended forum users, one item of a list.
 */
public class ForumDataRecommendListEntity extends ForumDataBaseEntity {

    private List<ForumTopicListEntity.DataEntity.RecommendUserEntity> list;

    public List<ForumTopicListEntity.DataEntity.RecommendUserEntity> getList() {
        return list;
    }

    public void setList(List<ForumTopicListEntity.DataEntity.RecommendUserEntity> list) {
        this.list = list;
    }

    @Override
    public int getDataType() {
        return 12;
    }
}
