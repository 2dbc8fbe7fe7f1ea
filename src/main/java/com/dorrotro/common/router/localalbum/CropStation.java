/*
 * Carries the crop request's image path and output width and height from one screen to another.
 * The setters chain on a single instance. setDataFromBundle and setDataFromUri each let the base
 * class read first and then fill the three fields, passing each field's current value as the
 * fallback. saveDataToBundle writes the fields back under the same keys, and CREATOR rebuilds an
 * instance from a Parcel.
 */
package com.dorrotro.common.router.localalbum;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class CropStation extends BaseStation {
    /**
     * These keys are shared by the Bundle reader, the URI reader and the writer, so renaming one
     * changes what every caller must put in both a Bundle and a URI.
     */
    public static final String PARAM_STRING_IMAGE_PATH = "image_path";
    public static final String PARAM_INT_OUT_WIDTH = "out_width";
    public static final String PARAM_INT_OUT_HEIGHT = "out_height";

    /**
     * Null and 0 until a setter or reader assigns them; no range check is made, so a 0 or negative
     * size passes through unchanged.
     */
    private String image_path;
    private int out_width;
    private int out_height;

    /**
     * Setters return this so calls chain, e.g. new
     * CropStation().setImagePath(p).setOutWidth(200).setOutHeight(200).
     */
    public CropStation setImagePath(String image_path) {
        this.image_path = image_path;
        return this;
    }

    public String getImagePath() {
        return image_path;
    }

    public CropStation setOutWidth(int out_width) {
        this.out_width = out_width;
        return this;
    }

    public int getOutWidth() {
        return out_width;
    }

    public CropStation setOutHeight(int out_height) {
        this.out_height = out_height;
        return this;
    }

    public int getOutHeight() {
        return out_height;
    }

    @Override
    public void setDataFromBundle(Bundle source) {
        super.setDataFromBundle(source);
        // The current value is the fallback: with no image_path key, or a key mapped to null, the
        // field keeps what a setter stored.
        image_path = source.getString(PARAM_STRING_IMAGE_PATH, image_path);
        out_width = source.getInt(PARAM_INT_OUT_WIDTH, out_width);
        out_height = source.getInt(PARAM_INT_OUT_HEIGHT, out_height);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser uriParamsParser) {
        super.setDataFromUri(uri, uriParamsParser);
        // Uses the same fallback pattern for URI parameters, so the order is setters first, then
        // parsing.
        image_path = uriParamsParser.optString(PARAM_STRING_IMAGE_PATH, image_path);
        out_width = uriParamsParser.optInt(PARAM_INT_OUT_WIDTH, out_width);
        out_height = uriParamsParser.optInt(PARAM_INT_OUT_HEIGHT, out_height);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // Written under the keys the readers use, so saving and then calling setDataFromBundle on
        // a new instance restores all three fields.
        bundle.putString(PARAM_STRING_IMAGE_PATH, image_path);
        bundle.putInt(PARAM_INT_OUT_WIDTH, out_width);
        bundle.putInt(PARAM_INT_OUT_HEIGHT, out_height);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<CropStation>() {
        @Override
        public CropStation createFromParcel(Parcel source) {
            // Starts from the default field values, then applies whatever setDataFromParcel reads
            // from the parcel.
            CropStation t = new CropStation();
            t.setDataFromParcel(source);
            return t;
        }

        @Override
        public CropStation[] newArray(int size) {
            return new CropStation[size];
        }
    };
}
