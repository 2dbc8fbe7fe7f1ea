package com.ixvirio.app.feature.forum.model;

/**
 * The college's banner: shown or not, and its picture.
 */
public class CollegeDataBannerModel extends ForumCollegeDataBaseModel {
    public boolean is_show;
    public String image_url;

    @Override
    public int getDataType() {
        return 1194106;
    }
}
