/*
 * Carries the party room entry data: room id, type, background, password, a first-entry flag and
 * three strings of room, setting and seat info. Chained setters fill an instance. The Bundle and
 * URI readers let the base class read first and then assign all eight fields in the same order,
 * each with its current value as the fallback. saveDataToBundle writes the eight fields under the
 * keys the readers use. CREATOR rebuilds an instance from a Parcel.
 */
package com.dorrotro.common.router.party;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class PartyRoomActivityStation extends BaseStation {
    /**
     * The eight keys are shared by both readers and the writer, and each constant's prefix names
     * the type used to read and write it.
     */
    public static final String PARAM_INT_RID = "rid";
    public static final String PARAM_INT_ROOM_TYPE = "roomType";
    public static final String PARAM_INT_BACKGROUND = "background";
    public static final String PARAM_STRING_PASSWORD = "password";
    public static final String PARAM_BOOLEAN_IS_FIRST_IN = "isFirstIn";
    /**
     * The three info values are kept only as strings, and this class never parses them.
     */
    public static final String PARAM_STRING_ROOM_INFO = "roomInfo";
    public static final String PARAM_STRING_ROOM_SETTING_INFO = "roomSettingInfo";
    public static final String PARAM_STRING_SEAT_INFO = "seatInfo";

    /**
     * 房间id
     */
    private int rid;
    /**
     * 房间类型
     */
    private int roomType;
    /**
     * 背景
     */
    private int background;
    /**
     * 密码
     */
    private String password;
    /**
     * 是否是第一次进入
     */
    private boolean isFirstIn;
    /**
     * 房间信息
     */
    private String roomInfo;
    /**
     * 房间设置信息
     */
    private String roomSettingInfo;
    /**
     * 麦位信息
     */
    private String seatInfo;
    /**
     * Every setter returns this, e.g. new
     * PartyRoomActivityStation().setRid(id).setRoomType(t).setIsFirstIn(true).
     */
    public PartyRoomActivityStation setRid(int rid) {
        this.rid = rid;
        return this;
    }

    public int getRid() {
        return rid;
    }

    public PartyRoomActivityStation setRoomType(int roomType) {
        this.roomType = roomType;
        return this;
    }

    public int getRoomType() {
        return roomType;
    }

    public PartyRoomActivityStation setBackground(int background) {
        this.background = background;
        return this;
    }

    public int getBackground() {
        return background;
    }
    public PartyRoomActivityStation setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getPassword() {
        return password;
    }
    public PartyRoomActivityStation setIsFirstIn(boolean isFirstIn) {
        this.isFirstIn = isFirstIn;
        return this;
    }

    public boolean getIsFirstIn() {
        return isFirstIn;
    }
    public PartyRoomActivityStation setRoomInfo(String roomInfo) {
        this.roomInfo = roomInfo;
        return this;
    }

    public String getRoomInfo() {
        return roomInfo;
    }
    public PartyRoomActivityStation setRoomSettingInfo(String roomSettingInfo) {
        this.roomSettingInfo = roomSettingInfo;
        return this;
    }

    public String getRoomSettingInfo() {
        return roomSettingInfo;
    }
    public PartyRoomActivityStation setSeatInfo(String seatInfo) {
        this.seatInfo = seatInfo;
        return this;
    }

    public String getSeatInfo() {
        return seatInfo;
    }
    @Override
    public void setDataFromBundle(Bundle source) {
        super.setDataFromBundle(source);
        // The int fields keep their current values when keys are absent, which is 0 on a fresh
        // instance.
        rid = source.getInt(PARAM_INT_RID, rid);
        roomType = source.getInt(PARAM_INT_ROOM_TYPE, roomType);
        background = source.getInt(PARAM_INT_BACKGROUND, background);
        // The string fallback also covers keys mapped to null, so password stays as set, null by
        // default.
        password = source.getString(PARAM_STRING_PASSWORD, password);
        // isFirstIn stays false unless the Bundle or a setter makes it true.
        isFirstIn = source.getBoolean(PARAM_BOOLEAN_IS_FIRST_IN, isFirstIn);
        // The info strings follow the same fallback rule, so a Bundle carrying only rid leaves all
        // three as they were.
        roomInfo = source.getString(PARAM_STRING_ROOM_INFO, roomInfo);
        roomSettingInfo = source.getString(PARAM_STRING_ROOM_SETTING_INFO, roomSettingInfo);
        seatInfo = source.getString(PARAM_STRING_SEAT_INFO, seatInfo);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser uriParamsParser) {
        super.setDataFromUri(uri, uriParamsParser);
        // Every URI parameter uses the current value as its fallback, so values set before parsing
        // act as defaults.
        rid = uriParamsParser.optInt(PARAM_INT_RID, rid);
        roomType = uriParamsParser.optInt(PARAM_INT_ROOM_TYPE, roomType);
        background = uriParamsParser.optInt(PARAM_INT_BACKGROUND, background);
        // password and the info strings come in as plain string parameters with no decoding step
        // in this class.
        password = uriParamsParser.optString(PARAM_STRING_PASSWORD, password);
        isFirstIn = uriParamsParser.optBoolean(PARAM_BOOLEAN_IS_FIRST_IN, isFirstIn);
        roomInfo = uriParamsParser.optString(PARAM_STRING_ROOM_INFO, roomInfo);
        roomSettingInfo = uriParamsParser.optString(PARAM_STRING_ROOM_SETTING_INFO, roomSettingInfo);
        seatInfo = uriParamsParser.optString(PARAM_STRING_SEAT_INFO, seatInfo);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // All eight fields are always written, including null strings and a false flag, so each
        // key exists after saving.
        bundle.putInt(PARAM_INT_RID, rid);
        bundle.putInt(PARAM_INT_ROOM_TYPE, roomType);
        bundle.putInt(PARAM_INT_BACKGROUND, background);
        // A null password is stored as a null mapping, and getString with a fallback returns that
        // fallback when it reads the value back.
        bundle.putString(PARAM_STRING_PASSWORD, password);
        bundle.putBoolean(PARAM_BOOLEAN_IS_FIRST_IN, isFirstIn);
        bundle.putString(PARAM_STRING_ROOM_INFO, roomInfo);
        bundle.putString(PARAM_STRING_ROOM_SETTING_INFO, roomSettingInfo);
        bundle.putString(PARAM_STRING_SEAT_INFO, seatInfo);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<PartyRoomActivityStation>() {
        @Override
        public PartyRoomActivityStation createFromParcel(Parcel source) {
            // The fresh instance has 0, false and null defaults, and then setDataFromParcel
            // applies the parcel.
            PartyRoomActivityStation t = new PartyRoomActivityStation();
            t.setDataFromParcel(source);
            return t;
        }

        @Override
        public PartyRoomActivityStation[] newArray(int size) {
            return new PartyRoomActivityStation[size];
        }
    };
}
