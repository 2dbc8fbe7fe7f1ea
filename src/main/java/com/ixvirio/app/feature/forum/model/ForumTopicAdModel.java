/*
 * Wraps an ad entity as a list item of type 8. Whenever a non-null ad is set, it is stamped with
 * an expiry time in seconds, computed as now plus the ad's cache time.
 */
package com.ixvirio.app.feature.forum.model;

import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.ads.entity.AdEntity;

public class ForumTopicAdModel implements ItemModel {

    private AdEntity adEntity;       //可能为空

    /**
     * Stays 0 when no ad has been set. For example, an adjusted current time of 1000 and a cache
     * time of 300 give 1300.
     */
    private long expiryTs = 0;       //到期时间

    private int site = 0;  //广告位ID

    private int type = 8;

    public ForumTopicAdModel(AdEntity adEntity) {
        setAdInfo(adEntity);
    }

    public AdEntity getAdInfo() {
        return adEntity;
    }

    public void setAdInfo(AdEntity adInfo) {
        // A null ad is ignored, keeping the previous entity and expiry. Constructing with null
        // therefore leaves adEntity null and expiryTs 0.
        if (adInfo != null) {
            this.adEntity = adInfo;
            // 到期时间 = 当前时间 + 缓存时长
            expiryTs = TimeTools.getAdjustCurrentSeconds() + adInfo.getCacheTs();
        }
    }


    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    public long getExpiryTs() {
        return expiryTs;
    }

    public int getSite() {
        return site;
    }

    public void setSite(int site) {
        this.site = site;
    }
}
