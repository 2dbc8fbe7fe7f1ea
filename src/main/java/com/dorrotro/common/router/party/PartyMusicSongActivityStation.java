/*
 * Carries a room type and a room id to the party music song screen. The setters chain. The Bundle
 * and URI readers let the base class read first and then read roomType and then rid, each with its
 * current value as the fallback. saveDataToBundle writes both under the same keys, and CREATOR
 * restores an instance from a Parcel.
 */
package com.dorrotro.common.router.party;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class PartyMusicSongActivityStation extends BaseStation {
    /**
     * These keys are shared by both readers and the writer, and they are the same strings the
     * other party stations use.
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
     * Setters return this, e.g. new PartyMusicSongActivityStation().setRoomType(t).setRid(id).
     */
    public PartyMusicSongActivityStation setRoomType(int roomType) {
        this.roomType = roomType;
        return this;
    }

    public int getRoomType() {
        return roomType;
    }

    public PartyMusicSongActivityStation setRid(int rid) {
        this.rid = rid;
        return this;
    }

    public int getRid() {
        return rid;
    }

    @Override
    public void setDataFromBundle(Bundle source) {
        super.setDataFromBundle(source);
        // Missing keys keep the current values, so on a fresh instance both stay 0; no check
        // rejects a 0 rid.
        roomType = source.getInt(PARAM_INT_ROOM_TYPE, roomType);
        rid = source.getInt(PARAM_INT_RID, rid);

    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser uriParamsParser) {
        super.setDataFromUri(uri, uriParamsParser);
        // The values held before parsing act as defaults for the URI parameters.
        roomType = uriParamsParser.optInt(PARAM_INT_ROOM_TYPE, roomType);
        rid = uriParamsParser.optInt(PARAM_INT_RID, rid);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // Both ints are always written, so a reload through setDataFromBundle restores them
        // exactly.
        bundle.putInt(PARAM_INT_ROOM_TYPE, roomType);
        bundle.putInt(PARAM_INT_RID, rid);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<PartyMusicSongActivityStation>() {
        @Override
        public PartyMusicSongActivityStation createFromParcel(Parcel source) {
            // The fields start at 0, then setDataFromParcel applies the parcel.
            PartyMusicSongActivityStation t = new PartyMusicSongActivityStation();
            t.setDataFromParcel(source);
            return t;
        }

        @Override
        public PartyMusicSongActivityStation[] newArray(int size) {
            return new PartyMusicSongActivityStation[size];
        }
    };
}
