/*
 * A router station that carries a group name and a group id next to BaseStation's data. Both
 * fields are set fluently, saved to a Bundle, and restored from a Bundle or URI parameters, each
 * using its current value as the fallback. Its keys "groupName" and "group_id" are the same
 * strings ForumGroupDetailStation uses.
 */
package com.dorrotro.common.router.forum;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class ForumPostStation extends BaseStation {

    public static final String PARAM_STRING_GROUP_NAME = "groupName";
    public static final String PARAM_INT_GROUP_ID = "group_id";

    /**
     * Null until supplied, and the name is not checked against the id.
     */
    private String groupName;
    /**
     * Starts at -1 as the "no group" marker, unlike ForumGroupDetailStation, whose id starts at 0.
     */
    private int group_id = -1;

    public ForumPostStation setGroupName(String groupName) {
        this.groupName = groupName;
        return this;
    }

    public String getGroupName() {
        return groupName;
    }

    public ForumPostStation setGroupId(int group_id) {
        this.group_id = group_id;
        return this;
    }

    public int getGroupId() {
        return group_id;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // Reading a Bundle that lacks either key leaves that field as it was, so values set before
        // the read survive.
        groupName = bundle.getString(PARAM_STRING_GROUP_NAME, groupName);
        group_id = bundle.getInt(PARAM_INT_GROUP_ID, group_id);
    }

    @Override
    public void setDataFromUri(Uri rawData, UriParamsParser paramsParser) {
        super.setDataFromUri(rawData, paramsParser);
        groupName = paramsParser.optString(PARAM_STRING_GROUP_NAME, groupName);
        // Either URI parameter may be missing; e.g. a link with only groupName keeps group_id at
        // -1.
        group_id = paramsParser.optInt(PARAM_INT_GROUP_ID, group_id);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // Writes both fields even when they are unset, so null and -1 round-trip as they are.
        bundle.putString(PARAM_STRING_GROUP_NAME, groupName);
        bundle.putInt(PARAM_INT_GROUP_ID, group_id);
    }

    /**
     * Produces this subclass from a Parcel by filling a blank instance with setDataFromParcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ForumPostStation>() {
        @Override
        public ForumPostStation createFromParcel(Parcel source) {
            ForumPostStation station = new ForumPostStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public ForumPostStation[] newArray(int size) {
            return new ForumPostStation[size];
        }
    };
}
