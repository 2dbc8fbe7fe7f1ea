/*
 * A router station that carries a nickname string on top of BaseStation's data. The nickname is
 * set fluently and saved to a Bundle under "nickName". It can be restored from a Bundle or from a
 * URI parameter of the same name, and each reader uses the current nickname as its fallback.
 */
package com.dorrotro.common.router.forum;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class ForumEditNicknameStation extends BaseStation {

    public static final String PARAM_STRING_NICK_NAME = "nickName";

    /**
     * Null until set, or until a Bundle or URI supplies it.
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
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // The two-argument getString returns the fallback both when the key is missing and when it
        // maps to null, so a stored null does not wipe a nickname set earlier.
        nickName = bundle.getString(PARAM_STRING_NICK_NAME, this.nickName);
    }

    @Override
    public void setDataFromUri(Uri rawData, UriParamsParser paramsParser) {
        super.setDataFromUri(rawData, paramsParser);
        // The same "nickName" key is used for the URI, so links and Bundles share one parameter
        // name.
        nickName = paramsParser.optString(PARAM_STRING_NICK_NAME, this.nickName);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putString(PARAM_STRING_NICK_NAME, nickName);
    }

    /**
     * Builds this subclass from a Parcel through an empty instance that setDataFromParcel fills.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ForumEditNicknameStation>() {
        @Override
        public ForumEditNicknameStation createFromParcel(Parcel source) {
            ForumEditNicknameStation station = new ForumEditNicknameStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public ForumEditNicknameStation[] newArray(int size) {
            return new ForumEditNicknameStation[size];
        }
    };
}
