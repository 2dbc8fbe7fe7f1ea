/*
 * Carries two ints, sex and label_type, and a String list, label_selected_array, for a BaseStation
 * route. The ints travel through a Bundle and URI parameters, the list through the Bundle only,
 * and the Parcel through the base class. Each read calls the base class first, and the key strings
 * in the readers must match saveDataToBundle.
 */
package com.ixvirio.router.singleton;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

import java.util.ArrayList;

/**
 * SelectLabelActivity路由站
 */
public class SelectLabelStation extends BaseStation {

    /**
     * Creates an empty station, with sex and label_type 0 and the list null, then lets the base
     * setDataFromParcel read the Parcel.
     */
    public static final android.os.Parcelable.Creator CREATOR = new android.os.Parcelable.Creator<SelectLabelStation>() {
        @Override
        public SelectLabelStation createFromParcel(Parcel in) {
            SelectLabelStation station = new SelectLabelStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public SelectLabelStation[] newArray(int size) {
            return new SelectLabelStation[size];
        }
    };

    //SelectLabelStation的所有成员字段
    private int sex;
    private ArrayList<String> label_selected_array;
    /**
     * Defaults to 0, the value kept when no label_type key is read.
     */
    private int label_type = 0;


    /**
     * Setters return this so a station can be built in one chain.
     */
    public SelectLabelStation setSex(int value) {
        this.sex = value;
        return this;
    }

    public int getSex() {
        return sex;
    }


    /**
     * Stores the caller's list itself, not a copy, so later edits to that list show through
     * getLabelSelectedArray.
     */
    public SelectLabelStation setLabelSelectedArray(ArrayList<String> value) {
        this.label_selected_array = value;
        return this;
    }

    public ArrayList<String> getLabelSelectedArray() {
        return label_selected_array;
    }


    public SelectLabelStation setLabelType(int value) {
        this.label_type = value;
        return this;
    }

    public int getLabelType() {
        return label_type;
    }


    /**
     * 从Bundle中解析并生成Station
     *
     * @param bundle 常规的{@link Bundle}对象
     */
    @Override
    @CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);

        sex = bundle.getInt("sex", sex);
        // getStringArrayList takes no default, so a missing key sets the list to null, while sex
        // and label_type keep their current values when their keys are absent.
        label_selected_array = bundle.getStringArrayList("label_selected_array");
        label_type = bundle.getInt("label_type", label_type);
    }

    /**
     * 从{@link Uri}中解析参数并生成Station
     *
     * @param uri    URI对象
     * @param parser URI解析器
     */
    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser parser) {
        super.setDataFromUri(uri, parser);

        // The label list is not read from the URI and keeps its value; the two ints pass their
        // current values as fallbacks.
        sex = parser.optInt("sex", sex);
        label_type = parser.optInt("label_type", label_type);
    }

    /**
     * 将路由数据储存到Bundle
     *
     * @param bundle 常规的{@link Bundle}对象
     */
    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);

        bundle.putInt("sex", sex);
        // The list is put even when null; reading it back then sets the field to null.
        bundle.putStringArrayList("label_selected_array", label_selected_array);
        bundle.putInt("label_type", label_type);
    }
}
