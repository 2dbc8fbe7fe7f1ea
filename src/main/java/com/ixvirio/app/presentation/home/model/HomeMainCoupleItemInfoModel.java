package com.ixvirio.app.presentation.home.model;

public class HomeMainCoupleItemInfoModel {
    private String name;
    private String count;
    private String unit;

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public String getUnit() {
        return unit;
    }
}
