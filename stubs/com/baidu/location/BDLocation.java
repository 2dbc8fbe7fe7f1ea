package com.baidu.location;

/** Stand-in for a Baidu location fix: its kind (a fix or an error) and, for a fix, where it is. */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final int locType;
    private final String locTypeDescription;
    private double latitude;
    private double longitude;

    public BDLocation(int locType, String locTypeDescription) {
        this.locType = locType;
        this.locTypeDescription = locTypeDescription;
    }

    /** A fix at that place. */
    BDLocation(double latitude, double longitude) {
        this(TypeGpsLocation, "");
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        return locTypeDescription;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return 0;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }
}
