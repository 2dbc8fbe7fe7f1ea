/*
 * Represents one banner in the forum banner strip: either a normal banner with id, protocol and
 * image, or an ad banner carrying an AdEntity. The constructor chosen fixes the banner type for
 * the object's life.
 */
package com.ixvirio.app.feature.forum.model;

import com.dorrotro.lib.ads.entity.AdEntity;

public class ForumDataBannerModel extends ForumDataBaseModel {

    private int id;

    private String protocol;

    private ImageModel image;

    private AdEntity mAdInfo;

    private final int  mType;

    public ForumDataBannerModel() {
        this.mType = FORUM_BANNER_TYPE_NORMAL;
    }

    public ForumDataBannerModel(AdEntity adInfoModel) {
        this.mAdInfo = adInfoModel;
        mType = FORUM_BANNER_TYPE_AD;
    }

    public ImageModel getImage() {
        return image;
    }

    public void setImage(ImageModel image) {
        this.image = image;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public int getBannerType() {
        return mType;
    }

    public AdEntity getAdInfo() {
        return mAdInfo;
    }

    /**
     * Equality uses only id and the ad entity; protocol, image and banner type are ignored, so two
     * normal banners with the same id and no ad compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        ForumDataBannerModel that = (ForumDataBannerModel) o;

        if (id != that.id)
            return false;
        return mAdInfo != null ? mAdInfo.equals(that.mAdInfo) : that.mAdInfo == null;

    }

    @Override
    public int hashCode() {
        int result = id;
        // Matches equals: id 3 with no ad hashes to 31 * 3 + 0 = 93.
        result = 31 * result + (mAdInfo != null ? mAdInfo.hashCode() : 0);
        return result;
    }

    @Override
    public int getDataType() {
        return FORUM_MODEL_TYPE_BANNER;
    }
}
