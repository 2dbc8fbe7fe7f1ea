/*
 * Holds one NativeExpressADView ad for the forum list together with an author model, index, import
 * time and site, and reports FORUM_MODEL_TYPE_GDT_AD as its type.
 */
package com.ixvirio.app.feature.forum.model;

import com.qq.e.ads.nativ.NativeExpressADView;

public class ForumDataGDTAdModel extends ForumDataBaseModel {
    /**
     * Starts null, so getContentAdData returns null until setContentAdData is called.
     */
    private NativeExpressADView mContentAdData = null;
    private ForumDataAuthorModel authorModel;

    private int index = 0;
    private long importTs = 0;
    private long expiryTs = 0;
    private int site = 0;

    public NativeExpressADView getContentAdData() {
        return mContentAdData;
    }

    public void setContentAdData(NativeExpressADView contentAdData) {
        mContentAdData = contentAdData;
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

    /**
     * expiryTs has no setter and nothing in this class assigns it after its initializer, so this
     * returns 0.
     */
    public long getExpiryTs() {
        return expiryTs;
    }
    @Override
    public int getDataType() {
        return FORUM_MODEL_TYPE_GDT_AD;
    }
}
