package com.dorrotro.lib.ads.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The device and place facts that an ad request sends, under their JSON names.
 */
public class AdRequestEntity {
    @SerializedName("android_id")
    private String androidId;
    @SerializedName("app_ver")
    private String appVer;
    private String brand;
    @SerializedName("geo_lat")
    private double geoLat;
    @SerializedName("geo_lon")
    private double geoLon;
    private String imei;
    private String imsi;
    private String idfa;
    private String idfv;
    private String lang;
    private String mnc;
    private String mac;
    private String model;
    private String net;
    @SerializedName("open_udid")
    private String openUDID;
    @SerializedName("os_ver")
    private String osVer;
    private String ppi;
    private int root;
    @SerializedName("screen_height")
    private int screenHeight;
    @SerializedName("screen_width")
    private int screenWidth;
    @SerializedName("user_agent")
    private String userAgent;
    @SerializedName("order_val")
    private int orderVal;
    private int site;

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setGeoLat(double geoLat) {
        this.geoLat = geoLat;
    }

    public void setGeoLon(double geoLon) {
        this.geoLon = geoLon;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public void setIdfv(String idfv) {
        this.idfv = idfv;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public void setOpenUDID(String openUDID) {
        this.openUDID = openUDID;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }

    public void setPpi(String ppi) {
        this.ppi = ppi;
    }

    public void setRoot(int root) {
        this.root = root;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setOrderVal(int orderVal) {
        this.orderVal = orderVal;
    }

    public void setSite(int site) {
        this.site = site;
    }

    public int getSite() {
        return site;
    }
}
