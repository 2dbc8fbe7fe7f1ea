/*
 * Router station for the binding-success notice, holding a serializable record of both parties and
 * a flag for whether to go to the relationship-release screen. The record travels through Bundle
 * and Parcel only, while URI parameters can set just the flag. Each override calls the base class
 * before handling its own keys.
 */
package com.ixvirio.router.singleton;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

import java.io.Serializable;

/**
 * 绑定成功通知
 */
public class SpouseSearchStation extends BaseStation {

    /**
     * Creates an empty station and fills it through the inherited setDataFromParcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<SpouseSearchStation>() {
        public SpouseSearchStation createFromParcel(Parcel parcel) {
            SpouseSearchStation station = new SpouseSearchStation();
            station.setDataFromParcel(parcel);
            return station;
        }

        public SpouseSearchStation[] newArray(int size) {
            return new SpouseSearchStation[size];
        }
    };
    //绑定后双方信息
    private Serializable binding_info;
    //是否跳转查看关系解除界面
    private boolean isRelationRelease;

    /**
     * Fluent setters, e.g. new
     * SpouseSearchStation().setBindingInfo(info).setIsRelationRelease(true).
     */
    public SpouseSearchStation setBindingInfo(Serializable binding_info) {
        this.binding_info = binding_info;
        return this;
    }

    public Serializable getBindingInfo() {
        return binding_info;
    }

    public SpouseSearchStation setIsRelationRelease(boolean isRelationRelease) {
        this.isRelationRelease = isRelationRelease;
        return this;
    }

    public boolean getIsRelationRelease() {
        return isRelationRelease;
    }

    @Override
    @CallSuper
    public void setDataFromBundle(Bundle data) {
        super.setDataFromBundle(data);
        // No default is passed, so a missing "binding_info" key sets the field to null. The flag,
        // by contrast, keeps its current value.
        binding_info = data.getSerializable("binding_info");
        isRelationRelease = data.getBoolean("isRelationRelease", isRelationRelease);
    }

    @Override
    @CallSuper
    public void setDataFromUri(final Uri uri, final UriParamsParser params) {
        super.setDataFromUri(uri, params);
        // binding_info is left untouched here. Only the flag is read, with its current value as
        // fallback.
        isRelationRelease = params.optBoolean("isRelationRelease", isRelationRelease);
    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle dest) {
        super.saveDataToBundle(dest);
        // Same keys as setDataFromBundle, so the two fields survive a save and restore.
        dest.putSerializable("binding_info", binding_info);
        dest.putBoolean("isRelationRelease", isRelationRelease);
    }
}
