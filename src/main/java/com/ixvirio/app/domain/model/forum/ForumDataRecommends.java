package com.ixvirio.app.domain.model.forum;

import java.util.List;

/**
 * The recommended forum users, one item of a list.
 */
public class ForumDataRecommends extends ForumDataBase {

    private List<ForumDataRecommend> recommendList;

    public List<ForumDataRecommend> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<ForumDataRecommend> recommendList) {
        this.recommendList = recommendList;
    }

    @Override
    public int getDataType() {
        return 12;
    }
}
