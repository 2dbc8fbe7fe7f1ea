/*
 * Carries one room id to the room fans screen. It reads the id from a Bundle or URI parameters
 * after the base class, with the current value as the fallback. It writes the id back under the
 * same key and rebuilds from a Parcel through CREATOR.
 */
package com.dorrotro.common.router.party;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * 房间粉丝
 */
public class PartyRoomFansActivityStation extends BaseStation {
    /**
     * This key is shared by both readers and the writer.
     */
    public static final String PARAM_INT_RID = "rid";

    /**
     * 房间id
     */
    private int rid;

    /**
     * Returns this for chaining; no check rejects a 0 or negative id.
     */
    public PartyRoomFansActivityStation setRid(int rid) {
        this.rid = rid;
        return this;
    }

    public int getRid() {
        return rid;
    }

    @Override
    public void setDataFromBundle(Bundle source) {
        super.setDataFromBundle(source);
        // With no rid key the current value is kept, e.g. 0 on a fresh instance.
        rid = source.getInt(PARAM_INT_RID, rid);

    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser uriParamsParser) {
        super.setDataFromUri(uri, uriParamsParser);
        // The id held before parsing is the fallback for the URI parameter.
        rid = uriParamsParser.optInt(PARAM_INT_RID, rid);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // Written under the reader's key, so a save and reload keeps the id.
        bundle.putInt(PARAM_INT_RID, rid);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<PartyRoomFansActivityStation>() {
        @Override
        public PartyRoomFansActivityStation createFromParcel(Parcel source) {
            // The fresh instance has rid 0 until setDataFromParcel runs.
            PartyRoomFansActivityStation t = new PartyRoomFansActivityStation();
            t.setDataFromParcel(source);
            return t;
        }

        @Override
        public PartyRoomFansActivityStation[] newArray(int size) {
            return new PartyRoomFansActivityStation[size];
        }
    };
}
