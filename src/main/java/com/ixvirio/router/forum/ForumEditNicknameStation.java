/*
 * Passes a nickname string to a forum edit screen; it can be set directly, read from a Bundle or
 * URI, and saved back under "nickName". Reading keeps the existing nickname when the incoming
 * source has none.
 */
package com.ixvirio.router.forum;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class ForumEditNicknameStation extends BaseStation {

    /**
     * Null until set, and saveDataToBundle will store that null as is.
     */
    private String nickName;

    public ForumEditNicknameStation setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public String getNickName() {
        return nickName;
    }

    @Override
    @CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);

        // Bundle.getString returns the given default when no string is mapped to the key, so an
        // empty Bundle keeps a nickname set earlier through the setter.
        nickName = bundle.getString("nickName", nickName);
    }

    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);

        nickName = paramsParser.optString("nickName", nickName);
    }

    @Override
    @CallSuper
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);

        bundle.putString("nickName", nickName);
    }

    public static final Parcelable.Creator CREATOR
            = new Parcelable.Creator<ForumEditNicknameStation>() {
        @Override
        public ForumEditNicknameStation createFromParcel(Parcel in) {
            ForumEditNicknameStation instance = new ForumEditNicknameStation();
            instance.setDataFromParcel(in);
            return instance;
        }

        @Override
        public ForumEditNicknameStation[] newArray(int size) {
            return new ForumEditNicknameStation[size];
        }
    };

}
