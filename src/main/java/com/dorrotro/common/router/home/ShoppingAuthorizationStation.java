/*
 * Carries one int, authorType, for routing to the shopping authorization screen and keeps it in
 * step with a Bundle, URI parameters and a Parcel. Each override hands off to BaseStation first
 * and then reads or writes only this field under the authorType key.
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
 * 购物授权界面具体跳转的静态类
 */
public class ShoppingAuthorizationStation extends BaseStation {
    public static final String PARAM_INT_AUTHOR_TYPE = "authorType";
    /**
     * No named values are defined for this int; a fresh instance holds 0 until a setter, a bundle
     * or a URI supplies another value.
     */
    private int authorType = 0;

    public ShoppingAuthorizationStation setAuthorType(int value) {
        this.authorType = value;
        return this;
    }

    public int getAuthorType() {
        return this.authorType;
    }

    /////////////////////////////////////////////////////////////////////////// 父类方法重写 ///////////////////////////////////////////////////////////////////////////
    @CallSuper
    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        this.authorType = bundle.getInt(PARAM_INT_AUTHOR_TYPE, this.authorType);
    }

    @CallSuper
    @Override
    public void setDataFromUri(Uri uri, UriParamsParser uriParamsParser) {
        super.setDataFromUri(uri, uriParamsParser);
        // The current value is the fallback, so a URI without authorType leaves an earlier value
        // in place, for example a 2 set through setAuthorType.
        this.authorType = uriParamsParser.optInt(PARAM_INT_AUTHOR_TYPE, this.authorType);
    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putInt(PARAM_INT_AUTHOR_TYPE, this.authorType);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ShoppingAuthorizationStation>() {
        @Override
        public ShoppingAuthorizationStation createFromParcel(Parcel in) {
            // The instance is built with the no-argument constructor, so field defaults are in
            // place before setDataFromParcel fills it.
            ShoppingAuthorizationStation temp = new ShoppingAuthorizationStation();
            temp.setDataFromParcel(in);
            return temp;
        }

        @Override
        public ShoppingAuthorizationStation[] newArray(int size) {
            return new ShoppingAuthorizationStation[size];
        }
    };
}
