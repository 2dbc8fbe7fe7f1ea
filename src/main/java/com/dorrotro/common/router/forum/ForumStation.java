/*
 * Carries one string, the module id, for a routed jump and moves it between the chained setter, a
 * Bundle and a parsed URI. Each load method runs the BaseStation version first and then reads the
 * "module_id" key, passing the current field as the fallback so an absent key keeps whatever was
 * set before.
 */
package com.dorrotro.common.router.forum;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * 描述:跳转论坛模块
 */
public class ForumStation extends BaseStation {

    public static final String PARAM_STRING_MODULE_ID = "module_id";

    /**
     * Rebuilds a station from a Parcel by creating an empty instance and letting the inherited
     * setDataFromParcel fill it.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ForumStation>() {
        @Override
        public ForumStation createFromParcel(Parcel in) {
            ForumStation station = new ForumStation();
            station.setDataFromParcel(in);
            return station;
        }
        @Override
        public ForumStation[] newArray(int size) {
            return new ForumStation[size];
        }
    };

    private String module_id;    // 模块id

    public ForumStation setModuleId(String module_id) {
        this.module_id = module_id;
        return this;
    }

    public String getModuleId() {
        return module_id;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // Android's getString returns the fallback when the key is missing or maps to null, so the
        // field keeps its earlier value, null if nothing set it.
        this.module_id = bundle.getString(PARAM_STRING_MODULE_ID, this.module_id);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putString(PARAM_STRING_MODULE_ID, this.module_id);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        this.module_id = paramsParser.optString(PARAM_STRING_MODULE_ID, this.module_id);
    }
}
