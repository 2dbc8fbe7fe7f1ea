/*
 * Carries one fragment name string under the key "intent_fragment_name". The caller sets it with a
 * chained setter, and the three overrides copy it to and from a Bundle or URI parameters after the
 * base class's fields.
 */
package com.ixvirio.router.common;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class PublicFragmentStation extends BaseStation {



    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<PublicFragmentStation>() {
        public PublicFragmentStation createFromParcel(Parcel in) {
            PublicFragmentStation out = new PublicFragmentStation();
            out.setDataFromParcel(in);
            return out;
        }

        public PublicFragmentStation[] newArray(int size) {
            return new PublicFragmentStation[size];
        }
    };
    /**
     * The field has a setter but no getter here, so its value is passed on only through the Bundle
     * this class saves.
     */
    private String intent_fragment_name;

    public PublicFragmentStation setIntentFragmentName(String intent_fragment_name) {
        this.intent_fragment_name = intent_fragment_name;
        return this;
    }

    @CallSuper
    @Override
    public void setDataFromBundle(Bundle param) {
        super.setDataFromBundle(param);
        // The current name is the fallback, so a Bundle without the key keeps a name that was set
        // earlier.
        intent_fragment_name = param.getString("intent_fragment_name", intent_fragment_name);

    }

    @CallSuper
    @Override
    public void setDataFromUri(Uri uri, UriParamsParser param) {
        super.setDataFromUri(uri, param);
        intent_fragment_name = param.optString("intent_fragment_name", intent_fragment_name);

    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle param) {
        super.saveDataToBundle(param);
        param.putString("intent_fragment_name", intent_fragment_name);

    }


}
