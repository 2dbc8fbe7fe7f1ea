/*
 * Carries a room id and a room type as the routing arguments for one screen. Chained setters fill
 * the two ints, and saveDataToBundle writes them after the superclass data. setDataFromBundle,
 * setDataFromUri or CREATOR then rebuild the station from a Bundle, a URI or a Parcel.
 */
package com.dorrotro.common.router.party;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class PartyRoomSettingsActivityStation extends BaseStation {

    private int roomId;
    private int roomType;

    public PartyRoomSettingsActivityStation setRoomId(int roomId) {
        this.roomId = roomId;
        return this;
    }

    public int getRoomId() {
        return roomId;
    }

    public PartyRoomSettingsActivityStation setRoomType(int roomType) {
        this.roomType = roomType;
        return this;
    }

    public int getRoomType() {
        return roomType;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // The current value is used as the default, so an absent key leaves the field as it was;
        // with both fields at 0 and a Bundle holding only roomId=12, the result is roomId 12 and
        // roomType 0.
        roomId = bundle.getInt(PARAM_INT_ROOM_ID, roomId);
        roomType = bundle.getInt(PARAM_INT_ROOM_TYPE, roomType);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // URI parameters follow the same rule, because the parser receives each field's current
        // value as its fallback.
        roomId = paramsParser.optInt(PARAM_INT_ROOM_ID, roomId);
        roomType = paramsParser.optInt(PARAM_INT_ROOM_TYPE, roomType);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // Uses the same keys that the two readers above look up.
        bundle.putInt(PARAM_INT_ROOM_ID, roomId);
        bundle.putInt(PARAM_INT_ROOM_TYPE, roomType);
    }

    /**
     * Creates an empty station and hands the parcel to the inherited setDataFromParcel to restore
     * it.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<PartyRoomSettingsActivityStation>() {
        @Override
        public PartyRoomSettingsActivityStation createFromParcel(Parcel source) {
            PartyRoomSettingsActivityStation station = new PartyRoomSettingsActivityStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public PartyRoomSettingsActivityStation[] newArray(int size) {
            return new PartyRoomSettingsActivityStation[size];
        }
    };

    public static final String PARAM_INT_ROOM_ID = "roomId";
    public static final String PARAM_INT_ROOM_TYPE = "roomType";

}
