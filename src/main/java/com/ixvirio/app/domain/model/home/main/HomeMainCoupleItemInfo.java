package com.ixvirio.app.domain.model.home.main;

/**
 * One item of the couple's home card: a name, a count and its unit.
 */
public class HomeMainCoupleItemInfo {

    private String name;
    private int count;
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
