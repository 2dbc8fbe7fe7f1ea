/*
 * Carries the arguments for a voice chat screen through the router: a background flag, a push
 * payload string, the other party's id, nickname and avatar, and a sender flag. Its fields,
 * setters and keys mirror WCVideoChatActivityStation. The Bundle and URI readers both fill all six
 * fields, each falling back to the current value, and saveDataToBundle writes all six. Every
 * reader and writer calls the BaseStation version first. CREATOR rebuilds instances from a Parcel
 * through the inherited setDataFromParcel.
 */
package com.dorrotro.common.router.yiqihai;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * 一起嗨 语音聊天界面
 */
public class WCVoiceChatActivityStation extends BaseStation {
    /**
     * False on a new instance, and stays false unless a setter or a supplied "isBackGround" value
     * changes it.
     */
    private boolean isBackGround;
    /**
     * Stored as an unparsed string and written back unchanged.
     */
    private String pushData;
    /**
     * Held as a String in both the Bundle and the URI, not as a number.
     */
    private String taId;
    /**
     * 用户昵称
     */
    private String taNickname;
    private String taAvatar;

    /**
     * true表示接收者为其他
     */
    private boolean isSender;

    /**
     * The static CREATOR is what Android uses to unparcel this station. It creates an empty
     * instance and hands the Parcel to the inherited setDataFromParcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<WCVoiceChatActivityStation>() {
        @Override
        public WCVoiceChatActivityStation createFromParcel(Parcel in) {
            WCVoiceChatActivityStation station = new WCVoiceChatActivityStation();
            station.setDataFromParcel(in);

            return station;
        }

        @Override
        public WCVoiceChatActivityStation[] newArray(int size) {
            return new WCVoiceChatActivityStation[size];
        }
    };

    public WCVoiceChatActivityStation() {
    }

    public WCVoiceChatActivityStation setIsBackGround(boolean isBackGround) {
        this.isBackGround = isBackGround;
        return this;
    }

    public boolean getIsBackGround() {
        return this.isBackGround;
    }

    public WCVoiceChatActivityStation setPushData(String pushData) {
        this.pushData = pushData;
        return this;
    }

    public String getPushData() {
        return this.pushData;
    }

    public WCVoiceChatActivityStation setTaId(String taId) {
        this.taId = taId;
        return this;
    }

    public String getTaId() {
        return this.taId;
    }

    public WCVoiceChatActivityStation setTaNickname(String taNickname) {
        this.taNickname = taNickname;
        return this;
    }

    public String getTaNickname() {
        return this.taNickname;
    }

    public WCVoiceChatActivityStation setTaAvatar(String taAvatar) {
        this.taAvatar = taAvatar;
        return this;
    }

    public String getTaAvatar() {
        return this.taAvatar;
    }

    public WCVoiceChatActivityStation setIsSender(boolean isSender) {
        this.isSender = isSender;
        return this;
    }

    public boolean getIsSender() {
        return isSender;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // Each default is the field's current value, so reading an empty Bundle changes nothing.
        // For example, isSender set to true stays true.
        this.isBackGround = bundle.getBoolean(PARAM_BOOLEAN_IS_BACK_GROUND, this.isBackGround);
        this.pushData = bundle.getString(PARAM_STRING_PUSH_DATA, this.pushData);
        this.taId = bundle.getString(PARAM_STRING_TA_ID, this.taId);
        this.taNickname = bundle.getString(PARAM_STRING_TA_NICKNAME, this.taNickname);
        this.taAvatar = bundle.getString(PARAM_STRING_TA_AVATAR, this.taAvatar);
        this.isSender = bundle.getBoolean(PARAM_BOOLEAN_IS_SENDER, this.isSender);
    }

    @Override
    public void setDataFromUri(Uri data, UriParamsParser parser) {
        super.setDataFromUri(data, parser);
        // Unlike the chat stations with Serializable fields, every field here can come from the
        // URI, each keeping its current value when no value is supplied.
        this.isBackGround = parser.optBoolean(PARAM_BOOLEAN_IS_BACK_GROUND, this.isBackGround);
        this.pushData = parser.optString(PARAM_STRING_PUSH_DATA, this.pushData);
        this.taId = parser.optString(PARAM_STRING_TA_ID, this.taId);
        this.taNickname = parser.optString(PARAM_STRING_TA_NICKNAME, this.taNickname);
        this.taAvatar = parser.optString(PARAM_STRING_TA_AVATAR, this.taAvatar);
        this.isSender = parser.optBoolean(PARAM_BOOLEAN_IS_SENDER, this.isSender);
    }

    /**
     * The same strings key the Bundle reads, the URI reads and saveDataToBundle, so they must stay
     * in step.
     */
    public static final String PARAM_BOOLEAN_IS_BACK_GROUND = "isBackGround";
    public static final String PARAM_STRING_PUSH_DATA = "pushData";
    public static final String PARAM_STRING_TA_ID = "taId";
    public static final String PARAM_STRING_TA_NICKNAME = "taNickname";
    public static final String PARAM_STRING_TA_AVATAR = "taAvatar";
    public static final String PARAM_BOOLEAN_IS_SENDER = "isSender";

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // Every field is written, including null strings and false flags. A null string read back
        // with getString yields the reader's default, so the reader keeps its own value.
        bundle.putBoolean(PARAM_BOOLEAN_IS_BACK_GROUND, isBackGround);
        bundle.putString(PARAM_STRING_PUSH_DATA, pushData);
        bundle.putString(PARAM_STRING_TA_ID, taId);
        bundle.putString(PARAM_STRING_TA_NICKNAME, taNickname);
        bundle.putString(PARAM_STRING_TA_AVATAR, taAvatar);
        bundle.putBoolean(PARAM_BOOLEAN_IS_SENDER, isSender);
    }
}
