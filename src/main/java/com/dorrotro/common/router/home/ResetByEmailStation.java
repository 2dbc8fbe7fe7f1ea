/*
 * Holds an email and an action type string for routing to the screen that resets a forgotten
 * password by email. Values arrive through the fluent setters, a Bundle or URI parameters, and
 * leave through saveDataToBundle. Every override lets BaseStation handle its own data before it
 * touches these two fields. The Parcel creator restores an instance through setDataFromParcel.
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
 * 登录忘记密码 邮箱 重置界面跳转静态类
 */
public class ResetByEmailStation extends BaseStation {
    public static final String PARAM_STRING_EMAIL = "email";
    private String email;
    public static final String PARAM_STRING_ACTION_TYPE = "actionType";
    /**
     * A free-form string with no set of allowed values defined here; both fields start as null.
     */
    private String actionType;

    public ResetByEmailStation setEmail(String value) {
        this.email = value;
        return this;
    }

    public String getEmail() {
        return this.email;
    }

    public ResetByEmailStation setActionType(String value) {
        this.actionType = value;
        return this;
    }

    public String getActionType() {
        return this.actionType;
    }

    /////////////////////////////////////////////////////////////////////////// 父类方法重写 ///////////////////////////////////////////////////////////////////////////
    @CallSuper
    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // Bundle.getString returns the current field when the key is absent or maps to null, so a
        // bundle without email keeps an email set earlier through setEmail.
        this.email = bundle.getString(PARAM_STRING_EMAIL, this.email);
        this.actionType = bundle.getString(PARAM_STRING_ACTION_TYPE, this.actionType);
    }

    @CallSuper
    @Override
    public void setDataFromUri(Uri uri, UriParamsParser uriParamsParser) {
        super.setDataFromUri(uri, uriParamsParser);
        this.email = uriParamsParser.optString(PARAM_STRING_EMAIL, this.email);
        this.actionType = uriParamsParser.optString(PARAM_STRING_ACTION_TYPE, this.actionType);
    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // Null values are written as they are, and the key names must match the ones read above.
        bundle.putString(PARAM_STRING_EMAIL, this.email);
        bundle.putString(PARAM_STRING_ACTION_TYPE, this.actionType);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ResetByEmailStation>() {
        @Override
        public ResetByEmailStation createFromParcel(Parcel in) {
            ResetByEmailStation temp = new ResetByEmailStation();
            temp.setDataFromParcel(in);
            return temp;
        }

        @Override
        public ResetByEmailStation[] newArray(int size) {
            return new ResetByEmailStation[size];
        }
    };
}
