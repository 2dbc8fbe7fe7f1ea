/*
 * Carries a single int, label_type, for a BaseStation route through a Bundle, URI parameters and a
 * Parcel. Both readers call the base class first and then read label_type with its current value
 * as fallback. The key "label_type" is shared by both readers and the writer.
 */
package com.ixvirio.router.singleton;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

/**
 * AddLabelActivity路由站
 */
public class AddLabelStation extends BaseStation {

    /**
     * Creates an empty station, label_type 0, then lets the base setDataFromParcel read the
     * Parcel; newArray returns null slots.
     */
    public static final android.os.Parcelable.Creator CREATOR = new android.os.Parcelable.Creator<AddLabelStation>() {
        @Override
        public AddLabelStation createFromParcel(Parcel in) {
            AddLabelStation station = new AddLabelStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public AddLabelStation[] newArray(int size) {
            return new AddLabelStation[size];
        }
    };

    //AddLabelStation的所有成员字段
    private int label_type = 0;


    /**
     * Returns this so calls can chain.
     */
    public AddLabelStation setLabelType(int value) {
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

        // A missing key keeps the current value, so a new station read from a Bundle without
        // label_type stays at 0; a Bundle with label_type 2 sets it to 2.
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

        // Uses the same key and fallback rule as the Bundle read.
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

        // The int is always written, 0 included, so the reader always finds the key.
        bundle.putInt("label_type", label_type);
    }
}
