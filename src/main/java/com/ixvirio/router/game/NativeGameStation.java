/*
 * Carries the launch parameters for a native game screen: a server address, a time adjustment, a
 * token, another user's id, a pattern number, a secret, a channel and a version. All eight fields
 * have chainable setters and plain getters. Each input path handles them in the same order after
 * the BaseStation call: setDataFromBundle and setDataFromUri read them, and saveDataToBundle
 * writes them back under keys equal to the field names. CREATOR creates a blank instance through
 * the constructor and fills it through the inherited setDataFromParcel.
 */
package com.ixvirio.router.game;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class NativeGameStation extends BaseStation {

    private String serverUrl;
    private int adjustTs;
    private String token;
    private int otherUid;
    private int pattern;
    private String secret;
    private String channel;
    private String version;

    /**
     * Starts every String at the empty string and every int at 0. A Bundle or URI that lacks a key
     * leaves these values in place, so the getters return empty text rather than null until a
     * setter or input supplies something else.
     */
    public NativeGameStation(){
        serverUrl = "";
        adjustTs = 0;
        token = "";
        otherUid = 0;
        pattern = 0;
        secret = "";
        channel = "";
        version = "";
    }

    public NativeGameStation setServerUrl(String serverUrl){
        this.serverUrl = serverUrl;
        return this;
    }

    public String getServerUrl(){
        return this.serverUrl;
    }

    public NativeGameStation setAdjustTs(int adjustTs){
        this.adjustTs = adjustTs;
        return this;
    }

    public int getAdjustTs(){
        return this.adjustTs;
    }

    public NativeGameStation setToken(String token){
        this.token = token;
        return this;
    }

    public String getToken(){
        return this.token;
    }

    public NativeGameStation setOtherUid(int otherUid){
        this.otherUid = otherUid;
        return this;
    }

    public int getOtherUid(){
        return this.otherUid;
    }

    public NativeGameStation setPattern(int pattern){
        this.pattern = pattern;
        return this;
    }

    public int getPattern(){
        return this.pattern;
    }

    public NativeGameStation setSecret(String secret){
        this.secret = secret;
        return this;
    }

    public String getSecret(){
        return this.secret;
    }

    public NativeGameStation setChannel(String channel){
        this.channel = channel;
        return this;
    }

    public String getChannel(){
        return this.channel;
    }

    public NativeGameStation setVersion(String version){
        this.version = version;
        return this;
    }

    public String getVersion(){
        return this.version;
    }

    /**
     * Each read passes the field's current value as the fallback. Bundle.getString also returns
     * that fallback when the stored value is null, so the constructor's empty string survives a
     * null entry.
     */
    @CallSuper
    public void setDataFromBundle(Bundle outState){
        super.setDataFromBundle(outState);
        serverUrl = outState.getString("serverUrl", serverUrl);
        adjustTs = outState.getInt("adjustTs", adjustTs);
        token = outState.getString("token", token);
        otherUid = outState.getInt("otherUid", otherUid);
        pattern = outState.getInt("pattern", pattern);
        secret = outState.getString("secret", secret);
        channel = outState.getString("channel", channel);
        version = outState.getString("version", version);
    }

    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser parser){
        super.setDataFromUri(uri, parser);
        serverUrl = parser.optString("serverUrl",serverUrl);
        adjustTs = parser.optInt("adjustTs",adjustTs);
        token = parser.optString("token",token);
        otherUid = parser.optInt("otherUid",otherUid);
        pattern = parser.optInt("pattern",pattern);
        secret = parser.optString("secret",secret);
        channel = parser.optString("channel",channel);
        version = parser.optString("version",version);
    }

    /**
     * Writes the eight keys under the same names setDataFromBundle reads, so a Bundle saved here
     * restores every field. Renaming a key in one method but not the other would drop that value
     * on restore.
     */
    @CallSuper
    protected void saveDataToBundle(Bundle outState) {
        super.saveDataToBundle(outState);
        outState.putString("serverUrl", serverUrl);
        outState.putInt("adjustTs", adjustTs);
        outState.putString("token", token);
        outState.putInt("otherUid", otherUid);
        outState.putInt("pattern", pattern);
        outState.putString("secret", secret);
        outState.putString("channel", channel);
        outState.putString("version", version);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<NativeGameStation>(){
        public NativeGameStation createFromParcel(Parcel in){
            NativeGameStation intent = new NativeGameStation();
            intent.setDataFromParcel(in);
            return intent;
        }

        public NativeGameStation[] newArray(int size){
            return new NativeGameStation[size];
        }
    };
}
