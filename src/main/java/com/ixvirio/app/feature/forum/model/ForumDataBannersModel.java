/*
 * Holds the ordered list of banners shown together and lets ad banners be swapped in at the front.
 */
package com.ixvirio.app.feature.forum.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ForumDataBannersModel extends ForumDataBaseModel {

    private List<ForumDataBannerModel> mList = new ArrayList<>();

    public ForumDataBannersModel() {
    }

    public List<ForumDataBannerModel> getList() {
        return mList;
    }


    /**
     * Drops every banner whose type is ad, puts the new ads at the head, then keeps at most five;
     * e.g. [N1, A1, N2, N3] with ads [A2, A3, A4, A5] becomes [A2, A3, A4, A5, N1]. A null or
     * empty list returns early, leaving the old ads in place.
     */
    public void refreshAds(List<ForumDataBannerModel> mAds) {
        if(mAds==null||mAds.isEmpty()){
            return;
        }
        Iterator<ForumDataBannerModel> iterator = this.mList.iterator();
        while (iterator.hasNext()){
            ForumDataBannerModel model = iterator.next();
            if(model.getBannerType() == ForumDataBannerModel.FORUM_BANNER_TYPE_AD){
                iterator.remove();
            }
        }

        mList.addAll(0,mAds);

        if(mList.size()>5){
            mList = mList.subList(0,5);
        }

    }


    public void add(ForumDataBannerModel model) {
        mList.add(model);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        ForumDataBannersModel that = (ForumDataBannersModel) o;

        return mList != null ? mList.equals(that.mList) : that.mList == null;

    }

    @Override
    public int hashCode() {
        return mList != null ? mList.hashCode() : 0;
    }

    @Override
    public int getDataType() {
        return FORUM_MODEL_TYPE_BANNERS;
    }
}
