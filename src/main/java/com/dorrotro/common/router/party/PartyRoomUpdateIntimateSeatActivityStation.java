/*
 * Carries a room type and a rid value as the routing arguments for one screen. Chained setters
 * fill the two ints. saveDataToBundle writes them into a Bundle after the superclass data, and
 * setDataFromBundle, setDataFromUri or CREATOR rebuild the station from a Bundle, a URI or a
 * Parcel.
 */
package com.dorrotro.common.router.party;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class PartyRoomUpdateIntimateSeatActivityStation extends BaseStation {

    private int roomType;
    private int rid;

    public PartyRoomUpdateIntimateSeatActivityStation setRoomType(int roomType) {
        this.roomType = roomType;
        return this;
    }

    public int getRoomType() {
        return roomType;
    }

    public PartyRoomUpdateIntimateSeatActivityStation setRid(int rid) {
        this.rid = rid;
        return this;
    }

    public int getRid() {
        return rid;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // Each getInt uses the current field as its default, so a missing key changes nothing; a
        // Bundle with roomType=3 and no rid sets roomType to 3 and leaves rid at its earlier
        // value, 0 on a fresh station.
        roomType = bundle.getInt(PARAM_INT_ROOM_TYPE, roomType);
        rid = bundle.getInt(PARAM_INT_RID, rid);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // URI parameters go through the same fallback: the parser is given each field's current
        // value.
        roomType = paramsParser.optInt(PARAM_INT_ROOM_TYPE, roomType);
        rid = paramsParser.optInt(PARAM_INT_RID, rid);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // The keys match the ones the readers look up, so a save followed by a read gives back
        // both ints.
        bundle.putInt(PARAM_INT_ROOM_TYPE, roomType);
        bundle.putInt(PARAM_INT_RID, rid);
    }

    /**
     * Android calls this CREATOR to unparcel; it makes an empty station and delegates to the
     * inherited setDataFromParcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<PartyRoomUpdateIntimateSeatActivityStation>() {
        @Override
        public PartyRoomUpdateIntimateSeatActivityStation createFromParcel(Parcel source) {
            PartyRoomUpdateIntimateSeatActivityStation station = new PartyRoomUpdateIntimateSeatActivityStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public PartyRoomUpdateIntimateSeatActivityStation[] newArray(int size) {
            return new PartyRoomUpdateIntimateSeatActivityStation[size];
        }
    };

    public static final String PARAM_INT_ROOM_TYPE = "roomType";
    public static final String PARAM_INT_RID = "rid";

}
