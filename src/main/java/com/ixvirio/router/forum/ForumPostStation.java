/*
 * Carries the target group's id and name to a forum posting screen. Setters chain, and
 * setDataFromBundle and setDataFromUri fill both fields while keeping current values for missing
 * keys. saveDataToBundle writes them under the same keys.
 */
package com.ixvirio.router.forum;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class ForumPostStation extends BaseStation {

    /**
     * Starts at -1, while groupName, declared further down, starts as null.
     */
    private int group_id = -1;
    public ForumPostStation  setGroupName(String groupName) {
        this.groupName = groupName;
        return this;
    }

    public String getGroupName() {
        return groupName;
    }
    /**
     * Declared between methods, but Java fields exist regardless of their position in the class,
     * so the setter above works.
     */
    private String groupName;
    public ForumPostStation setGroupId(int group_id) {
        this.group_id = group_id;
        return this;
    }

    public int getGroupId() {
        return group_id;
    }

	@Override
	@CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);

        groupName = bundle.getString("groupName", groupName);
	    // The "group_id" key matches saveDataToBundle and ForumGroupDetailStation, so a Bundle
	    // written by either carries the id.
	    group_id = bundle.getInt("group_id", group_id);
	}

    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
    	super.setDataFromUri(uri, paramsParser);

        groupName = paramsParser.optString("groupName", groupName);
	    group_id = paramsParser.optInt("group_id", group_id);
	}

    @Override
    @CallSuper
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);

        bundle.putString("groupName", groupName);
		bundle.putInt("group_id", group_id);
	}

    public static final Parcelable.Creator CREATOR
            = new Parcelable.Creator<ForumPostStation>() {
        @Override
        public ForumPostStation createFromParcel(Parcel in) {
            // Built empty, then filled from the Parcel by BaseStation's setDataFromParcel.
            ForumPostStation instance = new ForumPostStation();
            instance.setDataFromParcel(in);
            return instance;
        }

        @Override
        public ForumPostStation[] newArray(int size) {
            return new ForumPostStation[size];
        }
    };

}
