/*
 * Routes a forum module id, held as a String, to a forum screen. setDataFromBundle and
 * setDataFromUri fill it after the BaseStation fields, and saveDataToBundle writes it back under
 * module_id. No setter exists, so it is set only from those inputs.
 */
package com.ixvirio.router.forum;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class ForumStation extends BaseStation {

    /**
     * Stays null until a Bundle or URI supplies module_id. A missing key keeps the current value.
     */
    private String module_id;

    public String getModuleId() {
        return module_id;
    }

    @CallSuper
    public void setDataFromBundle(Bundle outState){
        super.setDataFromBundle(outState);
        module_id = outState.getString("module_id", module_id);
    }

    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser parser){
        super.setDataFromUri(uri, parser);
        module_id = parser.optString("module_id",module_id);
    }

    @CallSuper
    protected void saveDataToBundle(Bundle outState) {
        super.saveDataToBundle(outState);
        outState.putString("module_id", module_id);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ForumStation>(){
        public ForumStation createFromParcel(Parcel in){
            ForumStation intent = new ForumStation();
            intent.setDataFromParcel(in);
            return intent;
        }

        public ForumStation[] newArray(int size){
            return new ForumStation[size];
        }
    };
}
