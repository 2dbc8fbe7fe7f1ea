/*
 * Bundles a room type and a rid value as the routing arguments for one screen. Chained setters
 * fill them, and saveDataToBundle writes them after the superclass's data. setDataFromBundle,
 * setDataFromUri and CREATOR restore the station from a Bundle, URI parameters or a Parcel, with
 * the superclass handled first in each case.
 */
package com.dorrotro.common.router.party;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class PartyRoomUpdateBlackListActivityStation extends BaseStation {

    private int roomType;
    private int rid;

    public PartyRoomUpdateBlackListActivityStation setRoomType(int roomType) {
        this.roomType = roomType;
        return this;
    }

    public int getRoomType() {
        return roomType;
    }

    public PartyRoomUpdateBlackListActivityStation setRid(int rid) {
        this.rid = rid;
        return this;
    }

    public int getRid() {
        return rid;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // The field's current value is the default, so a key that is not in the Bundle keeps the
        // earlier value; with rid already 4 and only roomType=1 present, the result is roomType 1
        // and rid 4.
        roomType = bundle.getInt(PARAM_INT_ROOM_TYPE, roomType);
        rid = bundle.getInt(PARAM_INT_RID, rid);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // The same fallback rule applies to URI parameters, read under the "roomType" and "rid"
        // keys.
        roomType = paramsParser.optInt(PARAM_INT_ROOM_TYPE, roomType);
        rid = paramsParser.optInt(PARAM_INT_RID, rid);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // Writes both keys even when a value is 0, so a Bundle read afterwards always finds them.
        bundle.putInt(PARAM_INT_ROOM_TYPE, roomType);
        bundle.putInt(PARAM_INT_RID, rid);
    }

    /**
     * Restores a station from a Parcel by creating an empty instance and calling the inherited
     * setDataFromParcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<PartyRoomUpdateBlackListActivityStation>() {
        @Override
        public PartyRoomUpdateBlackListActivityStation createFromParcel(Parcel source) {
            PartyRoomUpdateBlackListActivityStation station = new PartyRoomUpdateBlackListActivityStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public PartyRoomUpdateBlackListActivityStation[] newArray(int size) {
            return new PartyRoomUpdateBlackListActivityStation[size];
        }
    };

    public static final String PARAM_INT_ROOM_TYPE = "roomType";
    public static final String PARAM_INT_RID = "rid";

}
