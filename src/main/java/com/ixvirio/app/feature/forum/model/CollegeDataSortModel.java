package com.ixvirio.app.feature.forum.model;

/**
 * The bar above the lessons with their total.
 */
public class CollegeDataSortModel extends ForumCollegeDataBaseModel {
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int getDataType() {
        return 1194104;
    }
}
