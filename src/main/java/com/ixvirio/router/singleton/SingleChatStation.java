/*
 * Router station for a one-to-one chat, identified by a long group id and an int user id. These
 * move between fluent setters, a Bundle, URI parameters and a Parcel under the keys "group_id" and
 * "user_id".
 */
package com.ixvirio.router.singleton;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

/**
 * 单聊模式
 */
public class SingleChatStation extends BaseStation {

    /**
     * Creates an empty station and fills it through the inherited setDataFromParcel; the field
     * must stay public static CREATOR for Android to find it.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<SingleChatStation>() {
        public SingleChatStation createFromParcel(Parcel parcel) {
            SingleChatStation station = new SingleChatStation();
            station.setDataFromParcel(parcel);
            return station;
        }

        public SingleChatStation[] newArray(int size) {
            return new SingleChatStation[size];
        }
    };
    private long group_id;/*群组id*/
    private int user_id;/*目标用户id*/

    /**
     * Both setters return this, e.g. new SingleChatStation().setGroupId(g).setUserId(u) builds the
     * station in one expression.
     */
    public SingleChatStation setGroupId(long groupId) {
        group_id = groupId;
        return this;
    }

    public long getGroupId() {
        return group_id;
    }

    public SingleChatStation setUserId(int userId) {
        user_id = userId;
        return this;
    }

    public int getUserId() {
        return user_id;
    }

    @Override
    @CallSuper
    public void setDataFromBundle(Bundle data) {
        super.setDataFromBundle(data);
        // Reader types must match the writer. group_id is stored with putLong, so reading it with
        // getInt would not find it and would return the default instead.
        group_id = data.getLong("group_id", group_id);
        user_id = data.getInt("user_id", user_id);
    }

    @Override
    @CallSuper
    public void setDataFromUri(final Uri uri, final UriParamsParser params) {
        super.setDataFromUri(uri, params);
        // Current values are passed as fallbacks for each URI parameter.
        group_id = params.optLong("group_id", group_id);
        user_id = params.optInt("user_id", user_id);
    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle dest) {
        super.saveDataToBundle(dest);
        // Keys and types here mirror setDataFromBundle.
        dest.putLong("group_id", group_id);
        dest.putInt("user_id", user_id);
    }
}
