/*
 * Holds two lists for a photo posting route, selected image strings and integers kept under
 * "image_url_origin", on top of BaseStation's data. They are set through setters or read from a
 * Bundle and written back by saveDataToBundle. The URI path adds nothing beyond the superclass, so
 * a station filled only from a URI leaves both lists null. CREATOR rebuilds an instance from a
 * Parcel.
 */
package com.dorrotro.common.router.album;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

import java.util.ArrayList;

public class PostPhotoStation extends BaseStation {

    public static final String PARAM_STRINGARRAYLIST_SELECTED_IMAGE_URL = "selected_image_url";
    public static final String PARAM_INTEGERARRAYLIST_IMAGE_URL_ORIGIN = "image_url_origin";

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up here too.
     */
    public PostPhotoStation setSelectedImageUrl(ArrayList<String> selected_image_url) {
        this.selected_image_url = selected_image_url;
        return this;
    }

    public ArrayList<String> getSelectedImageUrl() {
        return selected_image_url;
    }

    public PostPhotoStation setImageUrlOrigin(ArrayList<Integer> image_url_origin) {
        this.image_url_origin = image_url_origin;
        return this;
    }

    public ArrayList<Integer> getImageUrlOrigin() {
        return image_url_origin;
    }

    /**
     * Both start null and stay null until a setter or a Bundle supplies them.
     */
    private ArrayList<String> selected_image_url;
    private ArrayList<Integer> image_url_origin;

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // No default is passed, so a missing key yields null and overwrites any list set before
        // the Bundle was read.
        this.selected_image_url = bundle.getStringArrayList("selected_image_url");
        this.image_url_origin = bundle.getIntegerArrayList("image_url_origin");
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putStringArrayList("selected_image_url", this.selected_image_url);
        bundle.putIntegerArrayList("image_url_origin", this.image_url_origin);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<PostPhotoStation>() {
        @Override
        public PostPhotoStation createFromParcel(Parcel in) {
            PostPhotoStation station = new PostPhotoStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public PostPhotoStation[] newArray(int size) {
            return new PostPhotoStation[size];
        }
    };
}
