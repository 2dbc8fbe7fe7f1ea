/*
 * Carries a room type and a rid value as the routing arguments for one screen. Chained setters
 * fill both ints, and saveDataToBundle writes them into a Bundle after the superclass data.
 * setDataFromBundle, setDataFromUri or CREATOR then rebuild the station from a Bundle, a URI or a
 * Parcel.
 */
package com.dorrotro.common.router.party;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class PartyRoomUpdateAdminsActivityStation extends BaseStation {

    private int roomType;
    private int rid;

    public PartyRoomUpdateAdminsActivityStation setRoomType(int roomType) {
        this.roomType = roomType;
        return this;
    }

    public int getRoomType() {
        return roomType;
    }

    public PartyRoomUpdateAdminsActivityStation setRid(int rid) {
        this.rid = rid;
        return this;
    }

    public int getRid() {
        return rid;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // Each read falls back to the field's current value, so a missing key changes nothing: a
        // Bundle holding only rid=5 sets rid to 5 and leaves roomType untouched.
        roomType = bundle.getInt(PARAM_INT_ROOM_TYPE, roomType);
        rid = bundle.getInt(PARAM_INT_RID, rid);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // URI parameters use the same fallback rule and the same "roomType" and "rid" keys as the
        // Bundle.
        roomType = paramsParser.optInt(PARAM_INT_ROOM_TYPE, roomType);
        rid = paramsParser.optInt(PARAM_INT_RID, rid);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // Both ints are always written, so a later read finds both keys even when a value is still
        // 0.
        bundle.putInt(PARAM_INT_ROOM_TYPE, roomType);
        bundle.putInt(PARAM_INT_RID, rid);
    }

    /**
     * Android rebuilds the station through this CREATOR, which makes an empty instance and lets
     * the inherited setDataFromParcel restore it.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<PartyRoomUpdateAdminsActivityStation>() {
        @Override
        public PartyRoomUpdateAdminsActivityStation createFromParcel(Parcel source) {
            PartyRoomUpdateAdminsActivityStation station = new PartyRoomUpdateAdminsActivityStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public PartyRoomUpdateAdminsActivityStation[] newArray(int size) {
            return new PartyRoomUpdateAdminsActivityStation[size];
        }
    };

    public static final String PARAM_INT_ROOM_TYPE = "roomType";
    public static final String PARAM_INT_RID = "rid";

}
