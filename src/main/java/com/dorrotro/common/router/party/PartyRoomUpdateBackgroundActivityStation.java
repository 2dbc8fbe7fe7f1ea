/*
 * Holds a room type and a rid value that are passed as routing arguments to one screen. Setters
 * return this so they can be chained. saveDataToBundle stores both ints after the superclass data,
 * and setDataFromBundle, setDataFromUri or CREATOR rebuild the station from a Bundle, a URI or a
 * Parcel.
 */
package com.dorrotro.common.router.party;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class PartyRoomUpdateBackgroundActivityStation extends BaseStation {

    private int roomType;
    private int rid;

    public PartyRoomUpdateBackgroundActivityStation setRoomType(int roomType) {
        this.roomType = roomType;
        return this;
    }

    public int getRoomType() {
        return roomType;
    }

    public PartyRoomUpdateBackgroundActivityStation setRid(int rid) {
        this.rid = rid;
        return this;
    }

    public int getRid() {
        return rid;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // Passing the current value as the default means an absent key keeps the field; e.g.
        // roomType 2 and a Bundle holding only rid=9 give roomType 2 and rid 9.
        roomType = bundle.getInt(PARAM_INT_ROOM_TYPE, roomType);
        rid = bundle.getInt(PARAM_INT_RID, rid);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // The parser receives the same fallbacks, so a URI lacking a parameter leaves that field
        // as the Bundle or a setter left it.
        roomType = paramsParser.optInt(PARAM_INT_ROOM_TYPE, roomType);
        rid = paramsParser.optInt(PARAM_INT_RID, rid);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // The keys written here are the same ones the readers above use.
        bundle.putInt(PARAM_INT_ROOM_TYPE, roomType);
        bundle.putInt(PARAM_INT_RID, rid);
    }

    /**
     * Builds an empty station and hands the parcel to the inherited setDataFromParcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<PartyRoomUpdateBackgroundActivityStation>() {
        @Override
        public PartyRoomUpdateBackgroundActivityStation createFromParcel(Parcel source) {
            PartyRoomUpdateBackgroundActivityStation station = new PartyRoomUpdateBackgroundActivityStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public PartyRoomUpdateBackgroundActivityStation[] newArray(int size) {
            return new PartyRoomUpdateBackgroundActivityStation[size];
        }
    };

    public static final String PARAM_INT_ROOM_TYPE = "roomType";
    public static final String PARAM_INT_RID = "rid";

}
