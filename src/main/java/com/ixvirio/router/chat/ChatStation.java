/*
 * Carries a single integer action for a chat screen. The value is read from a Bundle or URI
 * parameters and written back to a Bundle under the key "action", each time after the base class's
 * own fields.
 */
package com.ixvirio.router.chat;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class ChatStation extends BaseStation {



    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ChatStation>() {
        public ChatStation createFromParcel(Parcel in) {
            ChatStation out = new ChatStation();
            out.setDataFromParcel(in);
            return out;
        }

        public ChatStation[] newArray(int size) {
            return new ChatStation[size];
        }
    };
    /**
     * There is no setter, so action changes only through setDataFromBundle or setDataFromUri and
     * otherwise stays 0.
     */
    private int action;


    public int getAction() {
        return action;
    }

    @CallSuper
    @Override
    public void setDataFromBundle(Bundle param) {
        super.setDataFromBundle(param);
        // The current value is the fallback, so a Bundle without "action" keeps it.
        action = param.getInt("action", action);

    }

    @CallSuper
    @Override
    public void setDataFromUri(Uri uri, UriParamsParser param) {
        super.setDataFromUri(uri, param);
        action = param.optInt("action", action);

    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle param) {
        super.saveDataToBundle(param);
        param.putInt("action", action);

    }


}
