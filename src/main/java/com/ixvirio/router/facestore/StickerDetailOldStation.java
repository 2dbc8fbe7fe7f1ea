/*
 * Holds an integer data value and an action-type string for a station, filled by setters, a Bundle
 * or URI parameters and written back under the same two keys. Each read path calls the base class
 * first and then keeps the current field value whenever its key is missing.
 */
package com.ixvirio.router.facestore;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class StickerDetailOldStation extends BaseStation {

	/**
	 * -1 is the value left in place when no source supplies one; for example a Bundle holding only
	 * "actionType" leaves data at -1.
	 */
	private int data = -1;
	private String actionType;

	public StickerDetailOldStation setData(int data) {
		this.data = data;
		return this;
	}
	
	public int getData() {
		return data;
	}
		
	public StickerDetailOldStation setActionType(String actionType) {
		this.actionType = actionType;
		return this;
	}

	public String getActionType() {
		return actionType;
	}
	
	@Override
	@CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        data = bundle.getInt("data", data);
        actionType = bundle.getString("actionType", actionType);
    }

    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
    	super.setDataFromUri(uri, paramsParser);
         data = paramsParser.optInt("data", data);
		 actionType = paramsParser.optString("actionType", actionType);
    }

    @Override
    @CallSuper
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
		bundle.putInt("data", data);
		bundle.putString("actionType", actionType);
    }

    public static final Parcelable.Creator CREATOR
            = new Parcelable.Creator<StickerDetailOldStation>() {
        @Override
        public StickerDetailOldStation createFromParcel(Parcel in) {
            // A no-argument constructor is needed here, since the instance is built empty and then
            // filled by the base class's setDataFromParcel.
            StickerDetailOldStation instance = new StickerDetailOldStation();
            instance.setDataFromParcel(in);
            return instance;
        }

        @Override
        public StickerDetailOldStation[] newArray(int size) {
            return new StickerDetailOldStation[size];
        }
    };

}
