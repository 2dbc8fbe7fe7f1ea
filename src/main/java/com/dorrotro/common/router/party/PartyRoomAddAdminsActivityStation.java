/*
 * Carries a room type and a room id to the add-admins screen. The setters chain on one instance.
 * Both readers let the base class read first and then read roomType and then rid, keeping the
 * current values as fallbacks. saveDataToBundle writes under the same keys, and CREATOR restores
 * an instance from a Parcel.
 */
package com.dorrotro.common.router.party;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * 添加管理员
 */
public class PartyRoomAddAdminsActivityStation extends BaseStation {
    /**
     * The key strings match those of the other party stations and are shared by this class's
     * readers and writer.
     */
    public static final String PARAM_INT_ROOM_TYPE = "roomType";
    public static final String PARAM_INT_RID = "rid";

    /**
     * 房间类型
     */
    private int roomType;

    /**
     * 房间id
     */
    private int rid;

    /**
     * Returns this, e.g. new PartyRoomAddAdminsActivityStation().setRoomType(t).setRid(id).
     */
    public PartyRoomAddAdminsActivityStation setRoomType(int roomType) {
        this.roomType = roomType;
        return this;
    }

    public int getRoomType() {
        return roomType;
    }

    public PartyRoomAddAdminsActivityStation setRid(int rid) {
        this.rid = rid;
        return this;
    }

    public int getRid() {
        return rid;
    }

    @Override
    public void setDataFromBundle(Bundle source) {
        super.setDataFromBundle(source);
        // An absent key keeps the current value, so rid stays 0 on a fresh instance; any int is
        // accepted.
        roomType = source.getInt(PARAM_INT_ROOM_TYPE, roomType);
        rid = source.getInt(PARAM_INT_RID, rid);

    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser uriParamsParser) {
        super.setDataFromUri(uri, uriParamsParser);
        // Passes the current values as fallbacks for the URI parameters, in the same way as the
        // Bundle reader.
        roomType = uriParamsParser.optInt(PARAM_INT_ROOM_TYPE, roomType);
        rid = uriParamsParser.optInt(PARAM_INT_RID, rid);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // Both ints are always written, so a later setDataFromBundle restores them exactly.
        bundle.putInt(PARAM_INT_ROOM_TYPE, roomType);
        bundle.putInt(PARAM_INT_RID, rid);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<PartyRoomAddAdminsActivityStation>() {
        @Override
        public PartyRoomAddAdminsActivityStation createFromParcel(Parcel source) {
            // The fields start at 0 until setDataFromParcel applies the parcel.
            PartyRoomAddAdminsActivityStation t = new PartyRoomAddAdminsActivityStation();
            t.setDataFromParcel(source);
            return t;
        }

        @Override
        public PartyRoomAddAdminsActivityStation[] newArray(int size) {
            return new PartyRoomAddAdminsActivityStation[size];
        }
    };
}
