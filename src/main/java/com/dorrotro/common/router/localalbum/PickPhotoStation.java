/*
 * Carries the photo picker's options: single or multi select, avatar crop, crop options, preview,
 * maximum count, original image, button text and a Flutter result. Chained setters fill a fresh
 * instance. The Bundle reader and writer cover all eight fields under shared keys. The URI reader
 * covers only the six boolean, int and string fields. Each reader runs the base class first and
 * then assigns the fields in declaration order.
 */
package com.dorrotro.common.router.localalbum;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class PickPhotoStation extends BaseStation {
    /**
     * Each key is used by the writer and by the Bundle reader, and all except the two Parcelable
     * keys are also used by the URI reader.
     */
    public static final String PARAM_BOOLEAN_SINGLE_MODE = "single_mode";
    public static final String PARAM_BOOLEAN_CROP_AVATAR_MODEL = "crop_avatar_model";
    /**
     * The two Parcelable keys are read only from a Bundle and never from URI parameters.
     */
    public static final String PARAM_PARCELABLE_CROP_OPTIONS = "crop_options";
    public static final String PARAM_BOOLEAN_NEED_PREVIEW = "need_preview";
    public static final String PARAM_INT_IMAGE_COUNT = "image_count";
    public static final String PARAM_BOOLEAN_NEED_ORIGINAL_IMAGE = "need_original_image";
    public static final String PARAM_STRING_ENTER_BTN_TEXT = "enter_btn_text";
    public static final String PARAM_PARCELABLE_FLUTTER_RESULT = "flutter_result";

    /**
     * 是否单选，默认多选
     */
    private boolean single_mode = false;
    /**
     * 是否开启头像裁剪，默认关闭
     */
    private boolean crop_avatar_model = false;
    /**
     * 裁剪项配置
     */
    private Parcelable crop_options;
    /**
     * 是否需要预览，默认开启
     */
    private boolean need_preview = true;
    /**
     * 最大需要选取的图片数
     */
    private int image_count = 9;
    /**
     * 是否直接返回原图，默认不返回
     */
    private boolean need_original_image = false;
    /**
     * 按钮文本
     */
    private String enter_btn_text;
    /**
     * 存放Flutter数据
     */
    private Parcelable flutter_result;

    /**
     * Every setter returns this, e.g. new PickPhotoStation().setSingleMode(true).setImageCount(1)
     * for a one-photo pick.
     */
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

    public PickPhotoStation setCropOptions(Parcelable options) {
        this.crop_options = options;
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

    public PickPhotoStation setImageCount(int image_count) {
        this.image_count = image_count;
        return this;
    }

    public int getImageCount() {
        return image_count;
    }

    public PickPhotoStation setNeedOriginalImage(boolean need_original_image) {
        this.need_original_image = need_original_image;
        return this;
    }

    public boolean getNeedOriginalImage() {
        return need_original_image;
    }

    public PickPhotoStation setEnterBtnText(String enter_btn_text) {
        this.enter_btn_text = enter_btn_text;
        return this;
    }

    public String getEnterBtnText() {
        return enter_btn_text;
    }

    public PickPhotoStation setFlutterResult(Parcelable result) {
        flutter_result = result;
        return this;
    }

    public Parcelable getFlutterResult() {
        return flutter_result;
    }

    @Override
    public void setDataFromBundle(Bundle source) {
        super.setDataFromBundle(source);
        // The current values are passed as fallbacks, so a Bundle holding only single_mode leaves
        // the other defaults such as need_preview true in place.
        single_mode = source.getBoolean(PARAM_BOOLEAN_SINGLE_MODE, single_mode);
        crop_avatar_model = source.getBoolean(PARAM_BOOLEAN_CROP_AVATAR_MODEL, crop_avatar_model);
        // getParcelable has no fallback argument, so a Bundle without crop_options sets the field
        // to null even if a setter stored a value before.
        crop_options = source.getParcelable(PARAM_PARCELABLE_CROP_OPTIONS);
        need_preview = source.getBoolean(PARAM_BOOLEAN_NEED_PREVIEW, need_preview);
        // With no image_count key the current value is kept, e.g. 9 on a fresh instance. Any int,
        // including 0 or negative, is accepted as is.
        image_count = source.getInt(PARAM_INT_IMAGE_COUNT, image_count);
        need_original_image = source.getBoolean(PARAM_BOOLEAN_NEED_ORIGINAL_IMAGE, need_original_image);
        // The string fallback also applies when the key maps to null, so enter_btn_text stays as
        // set.
        enter_btn_text = source.getString(PARAM_STRING_ENTER_BTN_TEXT, enter_btn_text);
        // Same as crop_options: with no flutter_result key the field becomes null.
        flutter_result = source.getParcelable(PARAM_PARCELABLE_FLUTTER_RESULT);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser uriParamsParser) {
        super.setDataFromUri(uri, uriParamsParser);
        // Only these six fields come from URI parameters; crop_options and flutter_result keep
        // whatever values they already hold.
        single_mode = uriParamsParser.optBoolean(PARAM_BOOLEAN_SINGLE_MODE, single_mode);
        crop_avatar_model = uriParamsParser.optBoolean(PARAM_BOOLEAN_CROP_AVATAR_MODEL, crop_avatar_model);
        need_preview = uriParamsParser.optBoolean(PARAM_BOOLEAN_NEED_PREVIEW, need_preview);
        image_count = uriParamsParser.optInt(PARAM_INT_IMAGE_COUNT, image_count);
        need_original_image = uriParamsParser.optBoolean(PARAM_BOOLEAN_NEED_ORIGINAL_IMAGE, need_original_image);
        // The current text is the fallback, which is null on a fresh instance unless
        // setEnterBtnText ran first.
        enter_btn_text = uriParamsParser.optString(PARAM_STRING_ENTER_BTN_TEXT, enter_btn_text);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putBoolean(PARAM_BOOLEAN_SINGLE_MODE, single_mode);
        bundle.putBoolean(PARAM_BOOLEAN_CROP_AVATAR_MODEL, crop_avatar_model);
        // A null crop_options is still written as a key, and getParcelable reads it back as null,
        // so a round trip keeps it null.
        bundle.putParcelable(PARAM_PARCELABLE_CROP_OPTIONS, crop_options);
        bundle.putBoolean(PARAM_BOOLEAN_NEED_PREVIEW, need_preview);
        bundle.putInt(PARAM_INT_IMAGE_COUNT, image_count);
        bundle.putBoolean(PARAM_BOOLEAN_NEED_ORIGINAL_IMAGE, need_original_image);
        bundle.putString(PARAM_STRING_ENTER_BTN_TEXT, enter_btn_text);
        // Written last, matching the order the Bundle reader uses, though Bundle lookups are by
        // key, not position.
        bundle.putParcelable(PARAM_PARCELABLE_FLUTTER_RESULT, flutter_result);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<PickPhotoStation>() {
        @Override
        public PickPhotoStation createFromParcel(Parcel source) {
            // A fresh instance has the field defaults (need_preview true, image_count 9) before
            // the parcel data is applied.
            PickPhotoStation t = new PickPhotoStation();
            t.setDataFromParcel(source);
            return t;
        }

        @Override
        public PickPhotoStation[] newArray(int size) {
            return new PickPhotoStation[size];
        }
    };
}
