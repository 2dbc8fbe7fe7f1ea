package com.ixvirio.app.feature.forum.model;

/**
 * An ad row among a topic's replies, from an ad SDK.
 */
public class TopicReplyGDTAdModel extends TopicBaseModel {
    private Object adEntity;
    private String avatarUrl;
    private int site;

    public Object getAdEntity() {
        return adEntity;
    }

    public void setAdEntity(Object adEntity) {
        this.adEntity = adEntity;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getSite() {
        return site;
    }

    public void setSite(int site) {
        this.site = site;
    }
}
