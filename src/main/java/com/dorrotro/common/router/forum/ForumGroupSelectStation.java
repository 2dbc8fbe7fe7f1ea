/*
 * A router station that carries one group id, defaulting to -1, next to BaseStation's data. The id
 * is set fluently, saved under "groupId", and restored from a Bundle or URI parameter. Each reader
 * falls back to the current value, so -1 remains until a real id arrives.
 */
package com.dorrotro.common.router.forum;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class ForumGroupSelectStation extends BaseStation {

    public static final String PARAM_INT_GROUP_ID ="groupId";

    /**
     * -1 stands for "no group chosen" until a caller or an incoming key supplies one.
     */
    private int groupId = -1;

    public ForumGroupSelectStation setGroupId(int groupId) {
        this.groupId = groupId;
        return this;
    }

    public int getGroupId() {
        return groupId;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // Uses the camel-case key "groupId", so Bundles that carry "group_id", as other forum
        // stations write it, leave this at -1.
        groupId = bundle.getInt(PARAM_INT_GROUP_ID, groupId);
    }

    @Override
    public void setDataFromUri(Uri rawData, UriParamsParser paramsParser) {
        super.setDataFromUri(rawData, paramsParser);
        // A URI without groupId keeps the current value, for example -1 on a new station.
        groupId = paramsParser.optInt(PARAM_INT_GROUP_ID, groupId);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putInt(PARAM_INT_GROUP_ID, groupId);
    }

    /**
     * Rebuilds this subclass from a Parcel through an empty instance that setDataFromParcel fills.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ForumGroupSelectStation>() {
        @Override
        public ForumGroupSelectStation createFromParcel(Parcel source) {
            ForumGroupSelectStation station = new ForumGroupSelectStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public ForumGroupSelectStation[] newArray(int size) {
            return new ForumGroupSelectStation[size];
        }
    };
}
