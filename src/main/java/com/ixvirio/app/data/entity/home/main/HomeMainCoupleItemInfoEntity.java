package com.ixvirio.app.data.entity.home.main;

import com.google.gson.annotations.SerializedName;

/**
 * One item of the couple's home card, as the server sends it.
 */
public class HomeMainCoupleItemInfoEntity {

    @SerializedName("name")
    private String name;
    @SerializedName("count")
    private int count;
    @SerializedName("unit")
    private String unit;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
