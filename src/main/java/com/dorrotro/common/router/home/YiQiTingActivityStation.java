/*
 * Carries an admin flag and a room id as route parameters for a base-station navigation target.
 * Each is read from a Bundle or URI query under its key constant, keeping the value already held
 * when the key is absent. Both are written back to a Bundle after the base class saves its own
 * data, so the flag is always present as an explicit true or false.
 */
package com.dorrotro.common.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class YiQiTingActivityStation extends BaseStation {
    public static final String PARAM_BOOLEAN_IS_ADMIN = "isAdmin"; // 是否管理员
    public static final String PARAM_STRING_ROOM_ID = "roomId"; // 房间号
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<YiQiTingActivityStation>() {
        @Override
        public YiQiTingActivityStation createFromParcel(Parcel in) {
            YiQiTingActivityStation station = new YiQiTingActivityStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public YiQiTingActivityStation[] newArray(int size) {
            return new YiQiTingActivityStation[size];
        }
    };

    /**
     * False on a new station, and it stays false unless a setter or a read supplies true.
     */
    private boolean isAdmin;
    private String roomId;

    public YiQiTingActivityStation() {
		super();
	}

    public YiQiTingActivityStation setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
        return this;
    }
    public boolean getIsAdmin() {
        return this.isAdmin;
    }

    public YiQiTingActivityStation setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public String getRoomId() {
        return this.roomId;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        this.isAdmin = bundle.getBoolean(PARAM_BOOLEAN_IS_ADMIN, this.isAdmin);
        this.roomId = bundle.getString(PARAM_STRING_ROOM_ID, this.roomId);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // Both URI reads use the current fields as fallbacks, so calling setIsAdmin or setRoomId
        // before parsing sets defaults that a URI can override.
        this.isAdmin = paramsParser.optBoolean(PARAM_BOOLEAN_IS_ADMIN, this.isAdmin);
        this.roomId = paramsParser.optString(PARAM_STRING_ROOM_ID, this.roomId);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putBoolean(PARAM_BOOLEAN_IS_ADMIN, this.isAdmin);
        bundle.putString(PARAM_STRING_ROOM_ID, this.roomId);
    }
}
