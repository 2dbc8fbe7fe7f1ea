/*
 * Wraps one advertisement slot in the forum list, holding whichever of an AdEntity, a
 * NativeExpressADView or a TTFeedAd was attached, plus an author model, index, import time, site
 * and an expiry time. The expiry is derived only when setAdEntity receives a non-null entity.
 */
package com.ixvirio.app.feature.forum.model;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.qq.e.ads.nativ.NativeExpressADView;

public class ForumDataAdModel extends ForumDataBaseModel {
    private AdEntity adEntity = null;
    private NativeExpressADView mContentAdData = null;
    private TTFeedAd mTTFeedAd = null;
    private ForumDataAuthorModel authorModel;

    private int index = 0;
    private long importTs = 0;
    private long expiryTs = 0;
    private int site = 0;

    public AdEntity getAdEntity() {
        return adEntity;
    }

    public void setAdEntity(AdEntity adEntity) {
        // A null argument is ignored, leaving any earlier entity and its expiry in place.
        if(adEntity!=null) {
            this.adEntity = adEntity;
            // Expiry is the adjusted current seconds plus the entity's cache span, e.g. 1000 + 600
            // gives 1600; expiryTs has no setter, so this is the only place it changes from 0.
            this.expiryTs = TimeTools.getAdjustCurrentSeconds() + adEntity.getCacheTs();
        }
    }

    public NativeExpressADView getContentAdData() {
        return mContentAdData;
    }

    public void setContentAdData(NativeExpressADView contentAdData) {
        mContentAdData = contentAdData;
    }

    public TTFeedAd getTTFeedAd() {
        return mTTFeedAd;
    }

    public void setTTFeedAd(TTFeedAd TTFeedAd) {
        mTTFeedAd = TTFeedAd;
    }

    public ForumDataAuthorModel getAuthorModel() {
        return authorModel;
    }

    public void setAuthorModel(ForumDataAuthorModel authorModel) {
        this.authorModel = authorModel;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getImportTs() {
        return importTs;
    }

    public void setImportTs(long importTs) {
        this.importTs = importTs;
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
    @Override
    public int getDataType() {
        return FORUM_MODEL_TYPE_AD;
    }
}
