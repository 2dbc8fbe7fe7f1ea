/*
 * Routes one forum user id through the router. Callers set it with the chainable setUserId, and
 * the Bundle and URI hooks read or write it under userId after delegating to BaseStation. CREATOR
 * builds a blank instance and fills it from a Parcel through the inherited setDataFromParcel.
 */
package com.ixvirio.router.forum;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class ForumUserStation extends BaseStation {

    /**
     * Defaults to 0 as an int field. Each read passes the current value as the fallback, so an
     * absent key keeps it.
     */
    private int userId;

    public ForumUserStation setUserId(int id){
        this.userId = id;
        return this;
    }
    public int getUserId() {
        return userId;
    }

    @CallSuper
    public void setDataFromBundle(Bundle outState){
        super.setDataFromBundle(outState);
        userId = outState.getInt("userId", userId);
    }

    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser parser){
        super.setDataFromUri(uri, parser);
        userId = parser.optInt("userId",userId);
    }

    @CallSuper
    protected void saveDataToBundle(Bundle outState) {
        super.saveDataToBundle(outState);
        outState.putInt("userId", userId);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ForumUserStation>(){
        public ForumUserStation createFromParcel(Parcel in){
            ForumUserStation intent = new ForumUserStation();
            intent.setDataFromParcel(in);
            return intent;
        }

        public ForumUserStation[] newArray(int size){
            return new ForumUserStation[size];
        }
    };
}
