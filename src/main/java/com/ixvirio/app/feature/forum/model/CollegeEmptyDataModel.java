package com.ixvirio.app.feature.forum.model;

/**
 * The row shown when the college has no lessons.
 */
public class CollegeEmptyDataModel extends ForumCollegeDataBaseModel {

    @Override
    public int getDataType() {
        return 1194102;
    }
}
