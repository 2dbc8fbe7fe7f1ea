/*
 * Transfers a forum group's id, name and notification count to a destination screen. Values come
 * from chained setters, a Bundle or URI parameters. saveDataToBundle writes the same three keys,
 * so a saved Bundle fed back into setDataFromBundle restores them. Each read keeps the current
 * value for any key that is absent.
 */
package com.ixvirio.router.forum;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class ForumGroupDetailStation extends BaseStation {

    /**
     * None of the three fields has an initializer, so the count and id default to 0 and the name
     * to null.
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

    /**
     * The setter parameter shares the field's name, which is why the assignment needs this.
     */
    public ForumGroupDetailStation setGroupId(int group_id) {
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

        notificationCount = bundle.getInt("notificationCount", notificationCount);
        groupName = bundle.getString("groupName", groupName);
	    // The key is "group_id" with an underscore, unlike "groupName" and "notificationCount";
	    // reads and writes must keep the same spelling.
	    group_id = bundle.getInt("group_id", group_id);
	}

    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
    	super.setDataFromUri(uri, paramsParser);

        // Runs only after the base class has parsed the URI, matching the order in the Bundle
        // path.
        notificationCount = paramsParser.optInt("notificationCount", notificationCount);
        groupName = paramsParser.optString("groupName", groupName);
	    group_id = paramsParser.optInt("group_id", group_id);
	}

    @Override
    @CallSuper
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);

        bundle.putInt("notificationCount", notificationCount);
        bundle.putString("groupName", groupName);
		bundle.putInt("group_id", group_id);
	}

    public static final Parcelable.Creator CREATOR
            = new Parcelable.Creator<ForumGroupDetailStation>() {
        @Override
        public ForumGroupDetailStation createFromParcel(Parcel in) {
            ForumGroupDetailStation instance = new ForumGroupDetailStation();
            instance.setDataFromParcel(in);
            return instance;
        }

        @Override
        public ForumGroupDetailStation[] newArray(int size) {
            return new ForumGroupDetailStation[size];
        }
    };

}
