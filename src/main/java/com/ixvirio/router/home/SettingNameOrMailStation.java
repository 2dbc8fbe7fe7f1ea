/*
 * Carries an integer type, a preset text and an email-verify flag for routing, beside the
 * BaseStation data. Bundle reading and saving cover all three, but the URI reader handles only
 * type and isEmailVerify, so preText can arrive only through a bundle or a setter. Each reader
 * calls super before touching its own fields.
 */
package com.ixvirio.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class SettingNameOrMailStation extends BaseStation {
    private int type = 0;
    /**
     * Held as a CharSequence and stored with putCharSequence rather than as a String.
     */
    private CharSequence preText;
    private boolean isEmailVerify = false;

    public SettingNameOrMailStation setIsEmailVerify(boolean isEmailVerify){
        this.isEmailVerify = isEmailVerify;
        return this;
    }

    public boolean getIsEmailVerify(){
        return isEmailVerify;
    }

    public SettingNameOrMailStation setPreText(CharSequence preText){
        this.preText = preText;
        return this;
    }

    public CharSequence getPreText(){
        return preText;
    }

    public SettingNameOrMailStation setType(int type){
        this.type = type;
        return this;
    }

    public int getType(){
        return type;
    }


    @Override
    @CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        isEmailVerify = bundle.getBoolean("isEmailVerify", isEmailVerify);
        // No default is passed here, so a bundle lacking preText sets the field to null, unlike
        // the other two fields, which keep their current values.
        preText = bundle.getCharSequence("preText");
        type = bundle.getInt("type", type);
    }

    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        isEmailVerify = paramsParser.optBoolean("isEmailVerify", isEmailVerify);
        // preText has no URI parameter, so after a URI read it keeps whatever it held before.
        type = paramsParser.optInt("type", type);
    }

    @Override
    @CallSuper
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putBoolean("isEmailVerify", isEmailVerify);
        bundle.putCharSequence("preText", preText);
        bundle.putInt("type", type);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<SettingNameOrMailStation>() {
        @Override
        public SettingNameOrMailStation createFromParcel(Parcel source) {
            SettingNameOrMailStation station = new SettingNameOrMailStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public SettingNameOrMailStation[] newArray(int size) {
            return new SettingNameOrMailStation[size];
        }
    };
}
