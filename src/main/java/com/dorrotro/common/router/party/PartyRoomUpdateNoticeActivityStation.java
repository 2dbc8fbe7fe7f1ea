/*
 * Carries a room type and a rid value as the routing arguments for one screen. Chained setters set
 * them, and saveDataToBundle writes them after the superclass data. setDataFromBundle,
 * setDataFromUri or CREATOR rebuild the station from a Bundle, URI parameters or a Parcel, with
 * the superclass handled first each time.
 */
package com.dorrotro.common.router.party;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class PartyRoomUpdateNoticeActivityStation extends BaseStation {

    private int roomType;
    private int rid;

    public PartyRoomUpdateNoticeActivityStation setRoomType(int roomType) {
        this.roomType = roomType;
        return this;
    }

    public int getRoomType() {
        return roomType;
    }

    public PartyRoomUpdateNoticeActivityStation setRid(int rid) {
        this.rid = rid;
        return this;
    }

    public int getRid() {
        return rid;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // The defaults are the current field values, so missing keys change nothing; with roomType
        // 1 and rid 8 already set, an empty Bundle leaves both as they are.
        roomType = bundle.getInt(PARAM_INT_ROOM_TYPE, roomType);
        rid = bundle.getInt(PARAM_INT_RID, rid);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // URI parameters follow the same fallback rule, read under the same keys as the Bundle.
        roomType = paramsParser.optInt(PARAM_INT_ROOM_TYPE, roomType);
        rid = paramsParser.optInt(PARAM_INT_RID, rid);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // Both ints are written even when 0, so both keys are present for a later read.
        bundle.putInt(PARAM_INT_ROOM_TYPE, roomType);
        bundle.putInt(PARAM_INT_RID, rid);
    }

    /**
     * Android uses this CREATOR to unparcel: it creates an empty station and calls the inherited
     * setDataFromParcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<PartyRoomUpdateNoticeActivityStation>() {
        @Override
        public PartyRoomUpdateNoticeActivityStation createFromParcel(Parcel source) {
            PartyRoomUpdateNoticeActivityStation station = new PartyRoomUpdateNoticeActivityStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public PartyRoomUpdateNoticeActivityStation[] newArray(int size) {
            return new PartyRoomUpdateNoticeActivityStation[size];
        }
    };

    public static final String PARAM_INT_ROOM_TYPE = "roomType";
    public static final String PARAM_INT_RID = "rid";

}
