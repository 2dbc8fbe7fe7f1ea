package com.ixvirio.app.feature.forum.model;

/**
 * A feed ad row from an ad SDK; its data type is its ad type (GDT 33, TT 34, Meishu 37), the plain ad type until set.
 */
public class ForumDataBaseAdModel extends ForumDataBaseModel {
    {
        adType = FORUM_MODEL_TYPE_AD;
    }

    private Object adModel;
    private int adType;
    private ForumDataAuthorModel authorModel;
    private int index;
    private int site;
    private long importTs;

    public Object getAdModel() {
        return adModel;
    }

    public void setAdModel(Object adModel) {
        this.adModel = adModel;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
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

    public int getSite() {
        return site;
    }

    public void setSite(int site) {
        this.site = site;
    }

    public long getImportTs() {
        return importTs;
    }

    public void setImportTs(long importTs) {
        this.importTs = importTs;
    }

    @Override
    public int getDataType() {
        return adType;
    }
}
