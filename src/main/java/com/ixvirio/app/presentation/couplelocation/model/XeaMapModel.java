/*
 * Holds one map location fix, with coordinates, heading, time and address parts, and joins the
 * address parts into a single string.
 */
package com.ixvirio.app.presentation.couplelocation.model;

/**
 * @Des: 高德地图定位信息
 */

public class XeaMapModel {

    public double Lat;
    public double Lng;
    public String province;
    public String city;
    public String country;
    public String district;
    public String street;
    public String streetNum;
    public String poiName;
    private StringBuilder address = new StringBuilder();
    public String aoiName;
    public float  angle;
    public long   time;

    /**
     * 获取完整的地址
     *
     * @return String
     */
    public String getAddress() {
        // The one builder is reused, so its length is reset before each join to stop the text of
        // earlier calls from piling up.
        address.setLength(0);
        address.append(district);
        address.append(street);
        address.append(streetNum);
        address.append(poiName);
        return address.toString();
    }

}
