package com.ixvirio.app.feature.forum.model;

import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.ads.entity.AdEntity;

/**
 * An ad row among a topic's replies, from the app's own ads.
 */
public class TopicReplyAdModel extends TopicBaseModel {
    private AdEntity adEntity;
    private String avatarUrl;
    private int site;
    private long expiryTs;

    public AdEntity getAdEntity() {
        return adEntity;
    }

    /**
     * Like ForumDataAdModel: a null entity is ignored; a set one expires its cache time from now.
     */
    public void setAdEntity(AdEntity adEntity) {
        if (adEntity != null) {
            this.adEntity = adEntity;
            this.expiryTs = TimeTools.getAdjustCurrentSeconds() + adEntity.getCacheTs();
        }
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

    public long getExpiryTs() {
        return expiryTs;
    }

    public void setExpiryTs(long expiryTs) {
        this.expiryTs = expiryTs;
    }
}
