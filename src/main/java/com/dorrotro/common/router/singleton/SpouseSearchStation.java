/*
 * Collects parameters for the spouse search route: a tab string, a relation-release flag, two
 * Serializable info objects and a Parcelable follow-up station. Only tab and isRelationRelease can
 * come from a URI. The Serializable and Parcelable values pass only through a Bundle, written by
 * saveDataToBundle and read by setDataFromBundle under the PARAM_ keys. Each override handles
 * BaseStation's data first.
 */
package com.dorrotro.common.router.singleton;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

import java.io.Serializable;

public class SpouseSearchStation extends BaseStation {
    public static final String PARAM_STRING_TAB = "tab";
    public static final String PARAM_SERIALIZABLE_BINDING_INFO = "binding_info";
    public static final String PARAM_SERIALIZABLE_ADS_INFO = "ads_info";
    public static final String PARAM_BOOLEAN_IS_RELATION_RELEASE = "isRelationRelease";
    public static final String PARAM_PARCELABLE_JUMP_STATION = "jumpStation";

    /**
     * Creates each instance with the no-arg constructor, so tab starts empty and isRelationRelease
     * false, before setDataFromParcel fills it.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<SpouseSearchStation>() {
        @Override
        public SpouseSearchStation createFromParcel(Parcel source) {
            SpouseSearchStation spouseSearchStation = new SpouseSearchStation();
            spouseSearchStation.setDataFromParcel(source);
            return spouseSearchStation;
        }

        @Override
        public SpouseSearchStation[] newArray(int size) {
            return new SpouseSearchStation[size];
        }
    };


    /**
     * Starts as an empty string, not null. A bundle read keeps the current value when the key is
     * missing.
     */
    private String tab = "";//搜索进入标签
    private Serializable binding_info;//关联信息实体
    private Serializable ads_info;//上级广告位
    private boolean isRelationRelease = false;//发布关联是否发布成功
    private Parcelable jumpStation;//用于发布页，发布成功后的跳转

    public SpouseSearchStation setTab(String tab) {
        this.tab = tab;
        return this;
    }

    public String getTab() {
        return tab;
    }

    public SpouseSearchStation setBindingInfo(Serializable bindingInfo) {
        this.binding_info = bindingInfo;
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

    public SpouseSearchStation setJumpStation(Parcelable jumpStation) {
        this.jumpStation = jumpStation;
        return this;
    }

    public Parcelable getJumpStation() {
        return jumpStation;
    }

    public SpouseSearchStation setAdsInfo(Serializable ads_info) {
        this.ads_info = ads_info;
        return this;
    }

    public Serializable getAdsInfo() {
        return ads_info;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);

        tab = bundle.getString(PARAM_STRING_TAB, tab);
        // These reads pass no default, so a bundle missing binding_info, jumpStation or ads_info
        // sets that field to null and discards any earlier value.
        binding_info = bundle.getSerializable(PARAM_SERIALIZABLE_BINDING_INFO);
        isRelationRelease = bundle.getBoolean(PARAM_BOOLEAN_IS_RELATION_RELEASE, isRelationRelease);
        jumpStation = bundle.getParcelable(PARAM_PARCELABLE_JUMP_STATION);
        ads_info = bundle.getSerializable(PARAM_SERIALIZABLE_ADS_INFO);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser parser) {
        super.setDataFromUri(uri, parser);

        tab = parser.optString(PARAM_STRING_TAB, tab);
        // The URI path skips binding_info, ads_info and jumpStation, so those keep whatever the
        // instance already held.
        isRelationRelease = parser.optBoolean(PARAM_BOOLEAN_IS_RELATION_RELEASE, isRelationRelease);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);

        // All five fields are written, null ones included, under the same keys that
        // setDataFromBundle reads, so a saved bundle restores the same values.
        bundle.putString(PARAM_STRING_TAB, tab);
        bundle.putSerializable(PARAM_SERIALIZABLE_BINDING_INFO, binding_info);
        bundle.putBoolean(PARAM_BOOLEAN_IS_RELATION_RELEASE, isRelationRelease);
        bundle.putParcelable(PARAM_PARCELABLE_JUMP_STATION, jumpStation);
        bundle.putSerializable(PARAM_SERIALIZABLE_ADS_INFO, ads_info);
    }
}
