/*
 * Routes to the screen for editing the nickname or the email, chosen by an int type, and also
 * carries an email verification flag and a preText CharSequence. State moves between setters, a
 * Bundle, URI parameters and a Parcel through the BaseStation overrides, and each override calls
 * the parent first. Not every field travels every path: preText is carried only by bundles.
 */
package com.dorrotro.common.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * 应用至 用户强制去绑定邮箱、编辑昵称、编辑邮箱、邮箱认证界面 等界面具体跳转的静态类
 */
public class SettingNameOrMailStation extends BaseStation {
    public static final String PARAM_BOOLEAN_IS_EMAIL_VERIFY = "isEmailVerify";
    private boolean isEmailVerify = false;
    public static final String PARAM_CHARSEQUENCE_PRE_TEXT = "preText";
    /**
     * Has no URI counterpart below, so a URI jump leaves it at its current value, which is null by
     * default.
     */
    private CharSequence preText;
    public static final String PARAM_INT_TYPE = "type";
    public static final int TYPE_NICKNAME = 0;
    public static final int TYPE_EMAIL = 1;
    /**
     * Only TYPE_NICKNAME (0) and TYPE_EMAIL (1) are defined here, but setType and the readers
     * accept any int without checking it.
     */
    private int type = TYPE_NICKNAME;

    public SettingNameOrMailStation setIsEmailVerify(boolean value) {
        this.isEmailVerify = value;
        return this;
    }

    public boolean getIsEmailVerify() {
        return this.isEmailVerify;
    }

    public SettingNameOrMailStation setPreText(CharSequence value) {
        this.preText = value;
        return this;
    }

    public CharSequence getPreText() {
        return this.preText;
    }

    public SettingNameOrMailStation setType(int value) {
        this.type = value;
        return this;
    }

    public int getType() {
        return this.type;
    }

    /////////////////////////////////////////////////////////////////////////// 父类方法重写 ///////////////////////////////////////////////////////////////////////////
    @CallSuper
    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        this.isEmailVerify = bundle.getBoolean(PARAM_BOOLEAN_IS_EMAIL_VERIFY, this.isEmailVerify);
        // This read has no fallback, unlike the others: a bundle without preText sets the field to
        // null and drops any value from setPreText.
        this.preText = bundle.getCharSequence(PARAM_CHARSEQUENCE_PRE_TEXT);
        this.type = bundle.getInt(PARAM_INT_TYPE, this.type);
    }

    @CallSuper
    @Override
    public void setDataFromUri(Uri uri, UriParamsParser uriParamsParser) {
        super.setDataFromUri(uri, uriParamsParser);
        this.isEmailVerify = uriParamsParser.optBoolean(PARAM_BOOLEAN_IS_EMAIL_VERIFY, this.isEmailVerify);
        // The URI can set the type, so a type parameter of 1 selects TYPE_EMAIL, and a missing
        // parameter keeps the current type.
        this.type = uriParamsParser.optInt(PARAM_INT_TYPE, this.type);
    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putBoolean(PARAM_BOOLEAN_IS_EMAIL_VERIFY, this.isEmailVerify);
        bundle.putCharSequence(PARAM_CHARSEQUENCE_PRE_TEXT, this.preText);
        bundle.putInt(PARAM_INT_TYPE, this.type);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<SettingNameOrMailStation>() {
        @Override
        public SettingNameOrMailStation createFromParcel(Parcel in) {
            SettingNameOrMailStation temp = new SettingNameOrMailStation();
            temp.setDataFromParcel(in);
            return temp;
        }

        @Override
        public SettingNameOrMailStation[] newArray(int size) {
            return new SettingNameOrMailStation[size];
        }
    };
}
