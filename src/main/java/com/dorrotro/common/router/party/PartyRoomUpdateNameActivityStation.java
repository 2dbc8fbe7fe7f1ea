/*
 * Holds a room type and a rid value that travel as routing arguments to one screen. Setters return
 * this for chaining. saveDataToBundle writes both ints after the superclass data, and the station
 * is rebuilt from a Bundle by setDataFromBundle, from a URI by setDataFromUri, or from a Parcel by
 * CREATOR.
 */
package com.dorrotro.common.router.party;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class PartyRoomUpdateNameActivityStation extends BaseStation {

    private int roomType;
    private int rid;

    public PartyRoomUpdateNameActivityStation setRoomType(int roomType) {
        this.roomType = roomType;
        return this;
    }

    public int getRoomType() {
        return roomType;
    }

    public PartyRoomUpdateNameActivityStation setRid(int rid) {
        this.rid = rid;
        return this;
    }

    public int getRid() {
        return rid;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // Each read passes the field's current value as the default, so an absent key leaves that
        // field as it was; e.g. a Bundle with only rid=21 sets rid to 21 and keeps roomType.
        roomType = bundle.getInt(PARAM_INT_ROOM_TYPE, roomType);
        rid = bundle.getInt(PARAM_INT_RID, rid);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // URI parameters use the same fallback rule under the keys "roomType" and "rid".
        roomType = paramsParser.optInt(PARAM_INT_ROOM_TYPE, roomType);
        rid = paramsParser.optInt(PARAM_INT_RID, rid);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // Uses the same keys as the readers, so the values survive a save followed by a read.
        bundle.putInt(PARAM_INT_ROOM_TYPE, roomType);
        bundle.putInt(PARAM_INT_RID, rid);
    }

    /**
     * Makes an empty station and passes the parcel to the inherited setDataFromParcel to restore
     * it.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<PartyRoomUpdateNameActivityStation>() {
        @Override
        public PartyRoomUpdateNameActivityStation createFromParcel(Parcel source) {
            PartyRoomUpdateNameActivityStation station = new PartyRoomUpdateNameActivityStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public PartyRoomUpdateNameActivityStation[] newArray(int size) {
            return new PartyRoomUpdateNameActivityStation[size];
        }
    };

    public static final String PARAM_INT_ROOM_TYPE = "roomType";
    public static final String PARAM_INT_RID = "rid";

}
