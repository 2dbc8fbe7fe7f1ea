/*
 * Carries the arguments for the chat settings screen through the router: a group object, a group
 * id, and one user's id, name and avatar. Callers fill it with the chained setters.
 * saveDataToBundle writes every field under the PARAM_ keys, and setDataFromBundle reads them
 * back, so both must agree on keys and types. setDataFromUri fills the same fields from URI
 * values, except the group, which is never read from a URI. Each reader and writer calls the
 * BaseStation version first.
 */
package com.dorrotro.common.router.social;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

import java.io.Serializable;

public class ChatSettingsActivityStation extends BaseStation {
    /**
     * Kept as a Serializable so any serializable group model can travel in a Bundle. Only the
     * Bundle path restores it.
     */
    private Serializable group;
    private String userName;
    private long userId;
    private String userAvatar;
    private String groupId;

    /**
     * Android finds this static CREATOR to rebuild the station from a Parcel. Each call makes an
     * empty instance and lets the inherited setDataFromParcel fill it.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ChatSettingsActivityStation>() {
        @Override
        public ChatSettingsActivityStation createFromParcel(Parcel in) {
            ChatSettingsActivityStation station = new ChatSettingsActivityStation();
            station.setDataFromParcel(in);

            return station;
        }

        @Override
        public ChatSettingsActivityStation[] newArray(int size) {
            return new ChatSettingsActivityStation[size];
        }
    };

    public ChatSettingsActivityStation() {
    }

    public ChatSettingsActivityStation setGroup(Serializable group) {
        this.group = group;
        return this;
    }

    public Serializable getGroup() {
        return this.group;
    }

    public ChatSettingsActivityStation setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getUserName() {
        return this.userName;
    }

    public ChatSettingsActivityStation setUserId(long userId) {
        this.userId = userId;
        return this;
    }

    public long getUserId() {
        return this.userId;
    }

    public ChatSettingsActivityStation setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
        return this;
    }

    public String getUserAvatar() {
        return this.userAvatar;
    }

    public ChatSettingsActivityStation setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public String getGroupId() {
        return this.groupId;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // Unlike the lines below, this read has no fallback: if "group" is absent, getSerializable
        // returns null and any group set earlier is dropped.
        this.group = bundle.getSerializable(PARAM_SERIALIZABLE_GROUP);
        // The current value is the default, so a missing key keeps it. For example, after
        // setUserId(42), a Bundle without "userId" leaves userId at 42.
        this.userName = bundle.getString(PARAM_STRING_USER_NAME, this.userName);
        this.userId = bundle.getLong(PARAM_LONG_USER_ID, this.userId);
        this.userAvatar = bundle.getString(PARAM_STRING_USER_AVATAR, this.userAvatar);
        this.groupId = bundle.getString(PARAM_STRING_GROUP_ID, this.groupId);
    }

    @Override
    public void setDataFromUri(Uri data, UriParamsParser parser) {
        super.setDataFromUri(data, parser);
        // The same fallback rule applies here: each field keeps its current value, 0 or null on a
        // fresh instance, unless the URI supplies one.
        this.userName = parser.optString(PARAM_STRING_USER_NAME, this.userName);
        this.userId = parser.optLong(PARAM_LONG_USER_ID, this.userId);
        this.userAvatar = parser.optString(PARAM_STRING_USER_AVATAR, this.userAvatar);
        this.groupId = parser.optString(PARAM_STRING_GROUP_ID, this.groupId);
    }

    public static final String PARAM_SERIALIZABLE_GROUP = "group";
    public static final String PARAM_STRING_USER_NAME = "userName";
    public static final String PARAM_LONG_USER_ID = "userId";
    public static final String PARAM_STRING_USER_AVATAR = "userAvatar";
    public static final String PARAM_STRING_GROUP_ID = "groupId";

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // Null fields are written too. Reading a null string back with getString yields the
        // reader's default, so it keeps its own value, while the group comes back as null.
        bundle.putSerializable(PARAM_SERIALIZABLE_GROUP, group);
        bundle.putString(PARAM_STRING_USER_NAME, userName);
        bundle.putLong(PARAM_LONG_USER_ID, userId);
        bundle.putString(PARAM_STRING_USER_AVATAR, userAvatar);
        bundle.putString(PARAM_STRING_GROUP_ID, groupId);
    }
}
