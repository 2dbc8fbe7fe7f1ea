package com.ixvirio.app.feature.forum.model;

/**
 * A row of the college list. Its data type is the row's view type in ForumCollegeAdapter.
 */
public abstract class ForumCollegeDataBaseModel {
    public abstract int getDataType();
}
