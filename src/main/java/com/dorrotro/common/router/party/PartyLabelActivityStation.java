/*
 * Carries one int room type to the label settings screen. It reads that value from a Bundle or URI
 * parameters after the base class, writes it back under the same key, and rebuilds from a Parcel
 * through CREATOR.
 */
package com.dorrotro.common.router.party;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * 设置标签
 */
public class PartyLabelActivityStation extends BaseStation {
    /**
     * roomType is the only value this station adds to the base data.
     */
    public static final String PARAM_INT_ROOM_TYPE = "roomType";

    /**
     * 房间类型
     */
    private int roomType;

    /**
     * Returns this for chaining with base-class calls.
     */
    public PartyLabelActivityStation setRoomType(int roomType) {
        this.roomType = roomType;
        return this;
    }

    public int getRoomType() {
        return roomType;
    }

    @Override
    public void setDataFromBundle(Bundle source) {
        super.setDataFromBundle(source);
        // Keeps the current value when the key is absent, e.g. 0 on a fresh instance; any int is
        // accepted without checks.
        roomType = source.getInt(PARAM_INT_ROOM_TYPE, roomType);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser uriParamsParser) {
        super.setDataFromUri(uri, uriParamsParser);
        // The current roomType is the fallback for the URI parameter as well.
        roomType = uriParamsParser.optInt(PARAM_INT_ROOM_TYPE, roomType);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // Uses the same key as both readers, so the value survives a save and reload.
        bundle.putInt(PARAM_INT_ROOM_TYPE, roomType);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<PartyLabelActivityStation>() {
        @Override
        public PartyLabelActivityStation createFromParcel(Parcel source) {
            // Starts at roomType 0 before setDataFromParcel applies the parcel.
            PartyLabelActivityStation t = new PartyLabelActivityStation();
            t.setDataFromParcel(source);
            return t;
        }

        @Override
        public PartyLabelActivityStation[] newArray(int size) {
            return new PartyLabelActivityStation[size];
        }
    };
}
