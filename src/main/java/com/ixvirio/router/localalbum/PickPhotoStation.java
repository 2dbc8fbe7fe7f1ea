/*
 * Configures a photo picker target: single or multiple selection, avatar cropping with Parcelable
 * crop options, a preview step, a maximum image count, an original-image flag and a button label.
 * The first five are set through chainable setters. need_original_image and enter_btn_text have no
 * setter and arrive only through a Bundle or URI. saveDataToBundle writes all seven values, while
 * the URI loader reads every value except crop_options.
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
 * 图片选择页面
 */
public class PickPhotoStation extends BaseStation {

    /**
     * The declared defaults apply until a loader or setter changes them: single mode off, avatar
     * crop off, preview on and image_count 9.
     */
    private boolean single_mode = false;
    private boolean crop_avatar_model = false;//头像裁剪模式
    /**
     * Held as a plain Parcelable, so any Parcelable type can be stored here, and only a Bundle, a
     * setter or the parcel path supplies it.
     */
    private Parcelable crop_options;
    private boolean need_preview = true;//是否需要进入图片预览界面
    private int image_count = 9;
    private boolean need_original_image = false;
    private String enter_btn_text;

    public PickPhotoStation setSingleMode(boolean single_mode) {
        this.single_mode = single_mode;
        return this;
    }

    public boolean getSingleMode() {
        return single_mode;
    }

    public PickPhotoStation setCropAvatarModel(boolean crop_avatar_model) {
        this.crop_avatar_model = crop_avatar_model;
        return this;
    }

    public boolean getCropAvatarModel() {
        return crop_avatar_model;
    }

    public PickPhotoStation setCropOptions(Parcelable crop_options) {
        this.crop_options = crop_options;
        return this;
    }

    public Parcelable getCropOptions() {
        return crop_options;
    }

    public PickPhotoStation setNeedPreview(boolean need_preview) {
        this.need_preview = need_preview;
        return this;
    }

    public boolean getNeedPreview() {
        return need_preview;
    }

    /**
     * No bounds are checked, and the value goes unchanged into the bundle.
     */
    public PickPhotoStation setImageCount(int image_count) {
        this.image_count = image_count;
        return this;
    }

    public int getImageCount() {
        return image_count;
    }

    public boolean getNeedOriginalImage() {
        return need_original_image;
    }

    @Override
    @CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        single_mode = bundle.getBoolean("single_mode", single_mode);
        crop_avatar_model = bundle.getBoolean("crop_avatar_model", crop_avatar_model);
        // Unlike the other reads, this one has no fallback. A bundle without crop_options sets the
        // field to null, replacing any value given to setCropOptions.
        crop_options = bundle.getParcelable("crop_options");
        need_preview = bundle.getBoolean("need_preview", need_preview);
        image_count = bundle.getInt("image_count", image_count);
        need_original_image = bundle.getBoolean("need_original_image", need_original_image);
        enter_btn_text = bundle.getString("enter_btn_text", enter_btn_text);
    }

    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // crop_options is not read here, so a URI load keeps whatever crop_options already holds.
        single_mode = paramsParser.optBoolean("single_mode", single_mode);
        crop_avatar_model = paramsParser.optBoolean("crop_avatar_model", crop_avatar_model);
        need_preview = paramsParser.optBoolean("need_preview", need_preview);
        // For example, a URI whose parameters give image_count 3 sets the count to 3. Without that
        // parameter the count stays at 9 or at the value set earlier.
        image_count = paramsParser.optInt("image_count", image_count);
        need_original_image = paramsParser.optBoolean("need_original_image", need_original_image);
        enter_btn_text = paramsParser.optString("enter_btn_text", enter_btn_text);
    }

    @Override
    @CallSuper
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putBoolean("single_mode", single_mode);
        bundle.putBoolean("crop_avatar_model", crop_avatar_model);
        bundle.putParcelable("crop_options", crop_options);
        bundle.putBoolean("need_preview", need_preview);
        bundle.putInt("image_count", image_count);
        bundle.putBoolean("need_original_image", need_original_image);
        bundle.putString("enter_btn_text", enter_btn_text);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<PickPhotoStation>() {
        @Override
        public PickPhotoStation createFromParcel(Parcel source) {
            // The instance starts from the declared defaults, such as image_count 9 and
            // need_preview true, before setDataFromParcel fills its fields.
            PickPhotoStation station  = new PickPhotoStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public PickPhotoStation[] newArray(int size) {
            return new PickPhotoStation[size];
        }
    };
}
