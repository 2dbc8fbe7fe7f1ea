/*
 * Describes a target that takes an image path, an output path, an output width and height, and a
 * need_crop flag, all read-only from outside. Values enter through setDataFromBundle,
 * setDataFromUri or the parcel path in CREATOR. saveDataToBundle writes the same five keys back,
 * so a save followed by a load reproduces them. Fields that are never set keep Java defaults: null
 * paths, 0 sizes and need_crop false.
 */
package com.ixvirio.router.localalbum;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

/**
 * 图片裁剪界面
 */
public class CropImageStation extends BaseStation {

    private String image_path;
    private String output_path;
    /**
     * Width and height stay 0 unless a bundle or URI supplies out_width or out_height, and no
     * range check is made here.
     */
    private int out_width;
    private int out_height;
    private boolean need_crop;//标记是否需要裁剪

    public String getImagePath() {
        return image_path;
    }

    public String getOutputPath() {
        return output_path;
    }

    public int getOutWidth() {
        return out_width;
    }

    public int getOutHeight() {
        return out_height;
    }

    public boolean getNeedCrop() {
        return need_crop;
    }

    @Override
    @CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // Each read passes the current field as its default, so a bundle holding only some keys
        // updates just those. For example, a bundle with only out_width 300 changes the width and
        // leaves out_height at its earlier value.
        image_path = bundle.getString("image_path", image_path);
        output_path = bundle.getString("output_path", output_path);
        out_width = bundle.getInt("out_width", out_width);
        out_height = bundle.getInt("out_height", out_height);
        need_crop = bundle.getBoolean("need_crop", need_crop);
    }

    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        image_path = paramsParser.optString("image_path", image_path);
        output_path = paramsParser.optString("output_path", output_path);
        out_width = paramsParser.optInt("out_width", out_width);
        out_height = paramsParser.optInt("out_height", out_height);
        need_crop = paramsParser.optBoolean("need_crop", need_crop);
    }

    @Override
    @CallSuper
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putString("image_path", image_path);
        bundle.putString("output_path", output_path);
        bundle.putInt("out_width", out_width);
        bundle.putInt("out_height", out_height);
        bundle.putBoolean("need_crop", need_crop);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<CropImageStation>() {
        @Override
        public CropImageStation createFromParcel(Parcel source) {
            CropImageStation station  = new CropImageStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public CropImageStation[] newArray(int size) {
            return new CropImageStation[size];
        }
    };
}
