/*
 * Wraps a ForumTopicRecommend as a list item of type 9, with an ad entity that can be attached
 * separately. getRecommendType, getGender and getRepliesCount read straight through to the wrapped
 * object, so it must be non-null when they are called.
 */
package com.ixvirio.app.feature.forum.model;

import com.dorrotro.lib.ads.entity.AdEntity;
import com.ixvirio.app.domain.model.forum.topicrecommend.ForumTopicRecommend;

//bulabula栏目
public class ForumTopicRecommendModel implements ItemModel {

    public static final int TYPE_RECOMMEND_AD = 1;


    public static final int TYPE_RECOMMEND_TOPIC = 2;


    private int type;

    private ForumTopicRecommend topicRecommend;


    /**
     * Stays null until setAdEntity is called, since the constructor never sets it.
     */
    private AdEntity adEntity = null;

    public ForumTopicRecommendModel(ForumTopicRecommend topicRecommend) {
        this.topicRecommend = topicRecommend;
        // This is the list item type, separate from getRecommendType, which comes from the wrapped
        // object.
        this.type = 9;
    }

    public ForumTopicRecommend getTopicRecommend() {
        return topicRecommend;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    public int getRecommendType() {
        return topicRecommend.getType();
    }

    public int getGender() {
        return topicRecommend.getGender();
    }

    public int getRepliesCount() {
        return topicRecommend.getRepliesCount();
    }

    public AdEntity getAdEntity() {
        return adEntity;
    }

    public void setAdEntity(AdEntity adEntity) {
        this.adEntity = adEntity;
    }
}
