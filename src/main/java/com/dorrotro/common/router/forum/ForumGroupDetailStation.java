/*
 * A router station that carries a notification count, a group name and a group id next to
 * BaseStation's data. The fields are set fluently, saved to a Bundle by saveDataToBundle, and
 * restored from a Bundle or URI parameters using the current values as fallbacks. Its group keys
 * "groupName" and "group_id" match those of ForumPostStation, so a Bundle from either station
 * fills the same group fields in the other.
 */
package com.dorrotro.common.router.forum;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class ForumGroupDetailStation extends BaseStation {

    public static final String PARAM_INT_NOTIFICATION_COUNT = "notificationCount";
    public static final String PARAM_STRING_GROUP_NAME = "groupName";
    /**
     * Snake case, while ForumGroupSelectStation uses "groupId"; these two keys are not
     * interchangeable.
     */
    public static final String PARAM_INT_GROUP_ID = "group_id";

    /**
     * The ints start at 0 and the name at null, not -1, so 0 is what "not given" looks like here.
     */
    private int notificationCount;
    private String groupName;
    private int group_id;

    public ForumGroupDetailStation setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
        return this;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public ForumGroupDetailStation setGroupName(String groupName) {
        this.groupName = groupName;
        return this;
    }

    public String getGroupName() {
        return groupName;
    }

    public ForumGroupDetailStation setGroupId(int group_id) {
        this.group_id = group_id;
        return this;
    }

    public int getGroupId() {
        return group_id;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        notificationCount = bundle.getInt(PARAM_INT_NOTIFICATION_COUNT, notificationCount);
        // Keeps the current name when the key is missing or maps to null.
        groupName = bundle.getString(PARAM_STRING_GROUP_NAME, groupName);
        group_id = bundle.getInt(PARAM_INT_GROUP_ID, group_id);
    }

    @Override
    public void setDataFromUri(Uri rawData, UriParamsParser paramsParser) {
        super.setDataFromUri(rawData, paramsParser);
        // Every URI parameter is optional; e.g. a link with only group_id=7 sets the id to 7 and
        // leaves the count at 0 and the name null.
        notificationCount = paramsParser.optInt(PARAM_INT_NOTIFICATION_COUNT, notificationCount);
        groupName = paramsParser.optString(PARAM_STRING_GROUP_NAME, groupName);
        group_id = paramsParser.optInt(PARAM_INT_GROUP_ID, group_id);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // The name may be null; putString stores it as null, and the next setDataFromBundle treats
        // that as absent and keeps its fallback.
        bundle.putInt(PARAM_INT_NOTIFICATION_COUNT, notificationCount);
        bundle.putString(PARAM_STRING_GROUP_NAME, groupName);
        bundle.putInt(PARAM_INT_GROUP_ID, group_id);
    }

    /**
     * Lets a Parcel produce this subclass, filled by setDataFromParcel on an empty instance.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ForumGroupDetailStation>() {
        @Override
        public ForumGroupDetailStation createFromParcel(Parcel source) {
            ForumGroupDetailStation station = new ForumGroupDetailStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public ForumGroupDetailStation[] newArray(int size) {
            return new ForumGroupDetailStation[size];
        }
    };
}
