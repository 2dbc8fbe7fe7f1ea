/*
 * Holds a couple summary that Gson builds from a JSON object: a last-update stamp, five counts, a
 * header and a footer string, and a list of per-item entries. Each field is bound to its JSON key
 * by @SerializedName, so a Java field name can differ from its key. For example, reminder_count
 * fills anniversaryCount and note_count fills dairyCount. The class has no logic, and callers read
 * the parsed values through plain getters and setters.
 */
package com.ixvirio.app.data.entity.home.main;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * {
 * "last_update_ts": 1456737024,
 * "msg_count": 2,
 * "photo_count": 3,
 * "reminder_count": 4,
 * "item_info_list": []
 * <p>
 * }
 **/
public class HomeMainCoupleInfoEntity {

    @SerializedName("last_update_ts")
    private long lastUpdateTs;
    @SerializedName("msg_count")
    private int messageCount;
    @SerializedName("photo_count")
    private int photoCount;
    @SerializedName("reminder_count")
    private int anniversaryCount;
    /**
     * The sample in the class comment has no note_count, distance_count, header or footer. When a
     * key is absent, Gson leaves the field at its Java default: 0 for these ints and null for the
     * strings.
     */
    @SerializedName("note_count")
    private int dairyCount;
    @SerializedName("distance_count")
    private int distanceCount;
    @SerializedName("header")
    private String header;
    /**
     * This is null when item_info_list is missing and empty when it is sent as [] as in the
     * sample, so code that iterates it must handle the null case.
     */
    @SerializedName("item_info_list")
    private List<HomeMainCoupleItemInfoEntity> CoupleItemInfoList;
    @SerializedName("footer")
    private String footer;

    /**
     * Gson can build the object through this no-arg constructor and then set only the fields whose
     * keys are present.
     */
    public HomeMainCoupleInfoEntity() {
    }

    /**
     * Gets couple item info list.
     *
     * @return the couple item info list
     */
    public List<HomeMainCoupleItemInfoEntity> getCoupleItemInfoList() {
        return CoupleItemInfoList;
    }

    public String getFooter() {
        return footer;
    }

    public String getHeader() {
        return header;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setCoupleItemInfoList(List<HomeMainCoupleItemInfoEntity> coupleItemInfoList) {
        this.CoupleItemInfoList = coupleItemInfoList;
    }

    public long getLastUpdateTs() {
        return lastUpdateTs;
    }

    public void setLastUpdateTs(long lastUpdateTs) {
        this.lastUpdateTs = lastUpdateTs;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public int getAnniversaryCount() {
        return anniversaryCount;
    }

    public void setAnniversaryCount(int anniversaryCount) {
        this.anniversaryCount = anniversaryCount;
    }

    public int getDairyCount() {
        return dairyCount;
    }

    public void setDairyCount(int dairyCount) {
        this.dairyCount = dairyCount;
    }

    public int getDistanceCount() {
        return distanceCount;
    }

    public void setDistanceCount(int distanceCount) {
        this.distanceCount = distanceCount;
    }
}
