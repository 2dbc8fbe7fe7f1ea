/*
 * Carries a room type and a room id to the song search screen. It uses the same keys, field
 * handling and reading order as the music song station. The setters chain. Both readers let the
 * base class read first and fall back to the current field values. saveDataToBundle writes the
 * same keys the readers use, and CREATOR restores an instance from a Parcel.
 */
package com.dorrotro.common.router.party;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class PartyMusicSongSearchActivityStation extends BaseStation {
    /**
     * Both readers and the writer depend on these key strings, so changing one breaks the values
     * that callers pass in.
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
     * Returns this so roomType and rid can be set in one chain before navigation.
     */
    public PartyMusicSongSearchActivityStation setRoomType(int roomType) {
        this.roomType = roomType;
        return this;
    }

    public int getRoomType() {
        return roomType;
    }

    public PartyMusicSongSearchActivityStation setRid(int rid) {
        this.rid = rid;
        return this;
    }

    public int getRid() {
        return rid;
    }

    @Override
    public void setDataFromBundle(Bundle source) {
        super.setDataFromBundle(source);
        // An absent key leaves the field unchanged, e.g. rid stays 0 on a fresh instance.
        roomType = source.getInt(PARAM_INT_ROOM_TYPE, roomType);
        rid = source.getInt(PARAM_INT_RID, rid);

    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser uriParamsParser) {
        super.setDataFromUri(uri, uriParamsParser);
        // Passes the current values as fallbacks, matching the Bundle reader.
        roomType = uriParamsParser.optInt(PARAM_INT_ROOM_TYPE, roomType);
        rid = uriParamsParser.optInt(PARAM_INT_RID, rid);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // Writes under the same keys the readers use, which keeps a save and reload lossless for
        // both ints.
        bundle.putInt(PARAM_INT_ROOM_TYPE, roomType);
        bundle.putInt(PARAM_INT_RID, rid);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<PartyMusicSongSearchActivityStation>() {
        @Override
        public PartyMusicSongSearchActivityStation createFromParcel(Parcel source) {
            // The fresh instance has 0 for both ints until setDataFromParcel runs.
            PartyMusicSongSearchActivityStation t = new PartyMusicSongSearchActivityStation();
            t.setDataFromParcel(source);
            return t;
        }

        @Override
        public PartyMusicSongSearchActivityStation[] newArray(int size) {
            return new PartyMusicSongSearchActivityStation[size];
        }
    };
}
