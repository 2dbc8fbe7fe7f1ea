/*
 * Transfers one integer collection flag to a forum screen, accepting it from the setter, a Bundle
 * or a URI parameter and writing it back under "collectionFlag". Both read paths keep the current
 * value when the key is missing.
 */
package com.ixvirio.router.forum;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class ForumCollectionStation extends BaseStation {

	/**
	 * No initializer, so the flag is 0 until a setter, Bundle or URI supplies one.
	 */
	private int collectionFlag;

	public ForumCollectionStation setCollectionFlag(int collectionFlag) {
		this.collectionFlag = collectionFlag;
		return this;
	}

	public int getCollectionFlag() {
		return collectionFlag;
	}

	@Override
	@CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);

        collectionFlag = bundle.getInt("collectionFlag", collectionFlag);
    }

    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
    	super.setDataFromUri(uri, paramsParser);

        // Runs after the base class has handled the URI; the current flag is passed as the
        // fallback, so a URI without the parameter leaves it unchanged.
        collectionFlag = paramsParser.optInt("collectionFlag", collectionFlag);
    }

    @Override
    @CallSuper
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);

		bundle.putInt("collectionFlag", collectionFlag);
    }

    public static final Parcelable.Creator CREATOR
            = new Parcelable.Creator<ForumCollectionStation>() {
        @Override
        public ForumCollectionStation createFromParcel(Parcel in) {
            ForumCollectionStation instance = new ForumCollectionStation();
            instance.setDataFromParcel(in);
            return instance;
        }

        @Override
        public ForumCollectionStation[] newArray(int size) {
            return new ForumCollectionStation[size];
        }
    };

}
