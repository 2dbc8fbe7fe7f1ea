package com.ixvirio.app.presentation.home.model;

public class HomeMainCoupleItemInfoModel {
    private String name;
    private int count;
    private String unit;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getUnit() {
        return unit;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
