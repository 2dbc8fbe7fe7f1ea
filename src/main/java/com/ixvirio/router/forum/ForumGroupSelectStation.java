/*
 * Holds the id of a forum group for a selection screen. The class exposes no setter, so groupId
 * changes only through setDataFromBundle or setDataFromUri, and saveDataToBundle writes it back
 * under "groupId".
 */
package com.ixvirio.router.forum;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class ForumGroupSelectStation extends BaseStation {

    /**
     * getGroupId returns -1 when neither a Bundle nor a URI supplies "groupId".
     */
    private int groupId = -1;
    public int getGroupId() {
        return groupId;
    }

	@Override
	@CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);

	    groupId = bundle.getInt("groupId", groupId);
	}

    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
    	super.setDataFromUri(uri, paramsParser);
	    groupId = paramsParser.optInt("groupId", groupId);
	}

    @Override
    @CallSuper
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);

		// Uses the camelCase key "groupId", which differs from the "group_id" key in the other
		// forum stations.
		bundle.putInt("groupId", groupId);
	}

    public static final Parcelable.Creator CREATOR
            = new Parcelable.Creator<ForumGroupSelectStation>() {
        @Override
        public ForumGroupSelectStation createFromParcel(Parcel in) {
            ForumGroupSelectStation instance = new ForumGroupSelectStation();
            instance.setDataFromParcel(in);
            return instance;
        }

        @Override
        public ForumGroupSelectStation[] newArray(int size) {
            return new ForumGroupSelectStation[size];
        }
    };

}
