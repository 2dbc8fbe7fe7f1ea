/*
 * Carries the arguments for a chat screen through the router: a group id, a user's id, name and
 * avatar, a group object and a second serializable object. saveDataToBundle and setDataFromBundle
 * pair on the PARAM_ keys, and setDataFromUri reads only the four string and long fields. The user
 * keys here use snake_case such as "user_id" and "user_name", unlike the "userId" and "userName"
 * keys in ChatSettingsActivityStation, so a Bundle written by one does not fill the other's user
 * fields. All readers and writers call the BaseStation version first.
 */
package com.dorrotro.common.router.social;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

import java.io.Serializable;

public class WCChatActivityStation extends BaseStation {
    private String groupId;
    /**
     * The field is named user_id but is reached through setUserId and getUserId. Its Bundle and
     * URI key is "user_id".
     */
    private long user_id;
    private String user_name;
    private String user_avatar;
    private Serializable group;
    private Serializable lover_info;

    /**
     * Android uses this static CREATOR to rebuild the station from a Parcel. It makes an empty
     * instance and lets the inherited setDataFromParcel fill it.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<WCChatActivityStation>() {
        @Override
        public WCChatActivityStation createFromParcel(Parcel in) {
            WCChatActivityStation station = new WCChatActivityStation();
            station.setDataFromParcel(in);

            return station;
        }

        @Override
        public WCChatActivityStation[] newArray(int size) {
            return new WCChatActivityStation[size];
        }
    };

    public WCChatActivityStation() {
    }

    public WCChatActivityStation setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public WCChatActivityStation setUserId(long user_id) {
        this.user_id = user_id;
        return this;
    }

    public long getUserId() {
        return this.user_id;
    }

    public WCChatActivityStation setUserName(String user_name) {
        this.user_name = user_name;
        return this;
    }

    public String getUserName() {
        return this.user_name;
    }

    public WCChatActivityStation setUserAvatar(String user_avatar) {
        this.user_avatar = user_avatar;
        return this;
    }

    public String getUserAvatar() {
        return this.user_avatar;
    }

    public WCChatActivityStation setGroup(Serializable group) {
        this.group = group;
        return this;
    }

    public Serializable getGroup() {
        return this.group;
    }

    public WCChatActivityStation setLoverInfo(Serializable lover_info) {
        this.lover_info = lover_info;
        return this;
    }

    public Serializable getLoverInfo() {
        return this.lover_info;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // Each string and long read passes the current value as its default, so keys that are
        // missing leave earlier values in place.
        this.groupId = bundle.getString(PARAM_STRING_GROUP_ID, this.groupId);
        this.user_id = bundle.getLong(PARAM_LONG_USER_ID, this.user_id);
        this.user_name = bundle.getString(PARAM_STRING_USER_NAME, this.user_name);
        this.user_avatar = bundle.getString(PARAM_STRING_USER_AVATAR, this.user_avatar);
        // The two Serializable reads have no fallback. If "group" or "lover_info" is absent, the
        // field becomes null even if a setter filled it earlier.
        this.group = bundle.getSerializable(PARAM_SERIALIZABLE_GROUP);
        this.lover_info = bundle.getSerializable(PARAM_SERIALIZABLE_LOVER_INFO);
    }

    @Override
    public void setDataFromUri(Uri data, UriParamsParser parser) {
        super.setDataFromUri(data, parser);
        // The two Serializable fields are not read here, so a station filled only from a URI keeps
        // whatever group and lover_info it already had, which is null on a new instance.
        this.groupId = parser.optString(PARAM_STRING_GROUP_ID, this.groupId);
        this.user_id = parser.optLong(PARAM_LONG_USER_ID, this.user_id);
        this.user_name = parser.optString(PARAM_STRING_USER_NAME, this.user_name);
        this.user_avatar = parser.optString(PARAM_STRING_USER_AVATAR, this.user_avatar);
    }

    public static final String PARAM_STRING_GROUP_ID = "groupId";
    /**
     * These strings are the exact keys both written and read below. Changing one changes what
     * every Bundle and URI must supply.
     */
    public static final String PARAM_LONG_USER_ID = "user_id";
    public static final String PARAM_STRING_USER_NAME = "user_name";
    public static final String PARAM_STRING_USER_AVATAR = "user_avatar";
    public static final String PARAM_SERIALIZABLE_GROUP = "group";
    public static final String PARAM_SERIALIZABLE_LOVER_INFO = "lover_info";

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putString(PARAM_STRING_GROUP_ID, groupId);
        bundle.putLong(PARAM_LONG_USER_ID, user_id);
        bundle.putString(PARAM_STRING_USER_NAME, user_name);
        bundle.putString(PARAM_STRING_USER_AVATAR, user_avatar);
        // Null objects are written as well, and reading them back sets the fields to null.
        bundle.putSerializable(PARAM_SERIALIZABLE_GROUP, group);
        bundle.putSerializable(PARAM_SERIALIZABLE_LOVER_INFO, lover_info);
    }
}
