/*
 * Gathers the launch arguments for a native game: a server address, a long time offset, identity
 * strings, two user ids, a mode number, and channel and version strings. Each value can be set
 * through a chained setter, read from a Bundle or a parsed URI, or written to a Bundle, and every
 * read and write first runs the BaseStation version. Both read paths pass the current field as the
 * fallback, so keys that are missing leave the initial values in place. All nine fields use the
 * same key names on every path.
 */
package com.dorrotro.common.router.game;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * 描述：跳转游戏
 */
public class NativeGameStation extends BaseStation {

    public static final String PARAM_STRING_SERVER_URL = "serverUrl";
    public static final String PARAM_LONG_ADJUST_TS = "adjustTs";
    public static final String PARAM_STRING_TOKEN = "token";
    public static final String PARAM_INT_OTHER_UID = "otherUid";
    public static final String PARAM_INT_UID = "uid";
    public static final String PARAM_INT_PATTERN = "pattern";
    public static final String PARAM_STRING_SECRET = "secret";
    public static final String PARAM_STRING_CHANNEL = "channel";
    public static final String PARAM_STRING_VERSION = "version";

    /**
     * Creates a blank station, whose field initialisers have run, and lets the inherited
     * setDataFromParcel populate it.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<NativeGameStation>() {
        @Override
        public NativeGameStation createFromParcel(Parcel in) {
            NativeGameStation station = new NativeGameStation();
            station.setDataFromParcel(in);
            return station;
        }
        @Override
        public NativeGameStation[] newArray(int size) {
            return new NativeGameStation[size];
        }
    };

    /**
     * String fields start non-null, and the Bundle reads preserve that, since getString returns
     * the fallback for a null or missing entry; only a setter called with null makes a getter
     * return null.
     */
    private String serverUrl = "";  // 服务器地址
    /**
     * Stored under "adjustTs" as a long; getLong matches only a long entry, so an int put under
     * that key is ignored and the current value kept.
     */
    private long adjustTs = 0;      // 游戏端与服务端时间差
    private String token = "";      // 用户身份信息
    private int otherUid = 0;       // 对手服务端用户id
    private int uid = 0;            // 服务端用户id
    private int pattern = 0;        // 游戏模式
    private String secret = "";     // 专属密钥
    private String channel = "";    // 渠道标识
    private String version = "";    // 版本号

    public NativeGameStation setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
        return this;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public NativeGameStation setAdjustTs(long adjustTs) {
        this.adjustTs = adjustTs;
        return this;
    }

    public long getAdjustTs() {
        return adjustTs;
    }

    public NativeGameStation setToken(String token) {
        this.token = token;
        return this;
    }

    public String getToken() {
        return token;
    }

    public NativeGameStation setOtherUid(int otherUid) {
        this.otherUid = otherUid;
        return this;
    }

    public int getOtherUid() {
        return otherUid;
    }

    public NativeGameStation setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public int getUid() {
        return uid;
    }

    public NativeGameStation setPattern(int pattern) {
        this.pattern = pattern;
        return this;
    }

    public int getPattern() {
        return pattern;
    }

    public NativeGameStation setSecret(String secret) {
        this.secret = secret;
        return this;
    }

    public String getSecret() {
        return secret;
    }

    public NativeGameStation setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public String getChannel() {
        return channel;
    }

    public NativeGameStation setVersion(String version) {
        this.version = version;
        return this;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // Reads all nine keys with the current field as fallback, so a bundle supplying only
        // "token" changes the token and leaves the other eight values untouched.
        this.serverUrl = bundle.getString(PARAM_STRING_SERVER_URL, this.serverUrl);
        this.adjustTs = bundle.getLong(PARAM_LONG_ADJUST_TS, this.adjustTs);
        this.token = bundle.getString(PARAM_STRING_TOKEN, this.token);
        // getInt ignores entries of another type, e.g. a uid stored as a String leaves the current
        // uid, 0 by default.
        this.otherUid = bundle.getInt(PARAM_INT_OTHER_UID, this.otherUid);
        this.uid = bundle.getInt(PARAM_INT_UID, this.uid);
        this.pattern = bundle.getInt(PARAM_INT_PATTERN, this.pattern);
        this.secret = bundle.getString(PARAM_STRING_SECRET, this.secret);
        this.channel = bundle.getString(PARAM_STRING_CHANNEL, this.channel);
        this.version = bundle.getString(PARAM_STRING_VERSION, this.version);

    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        // Mirrors the Bundle read key for key and type for type; e.g. if the parser finds uid with
        // value 42 and nothing else, uid becomes 42 and the other eight fields keep their values.
        super.setDataFromUri(uri, paramsParser);
        this.serverUrl = paramsParser.optString(PARAM_STRING_SERVER_URL, this.serverUrl);
        this.adjustTs = paramsParser.optLong(PARAM_LONG_ADJUST_TS, this.adjustTs);
        this.token = paramsParser.optString(PARAM_STRING_TOKEN, this.token);
        this.otherUid = paramsParser.optInt(PARAM_INT_OTHER_UID, this.otherUid);
        this.uid = paramsParser.optInt(PARAM_INT_UID, this.uid);
        this.pattern = paramsParser.optInt(PARAM_INT_PATTERN, this.pattern);
        this.secret = paramsParser.optString(PARAM_STRING_SECRET, this.secret);
        this.channel = paramsParser.optString(PARAM_STRING_CHANNEL, this.channel);
        this.version = paramsParser.optString(PARAM_STRING_VERSION, this.version);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        // Writes all nine fields with the same putter type that setDataFromBundle reads back, so a
        // bundle written here restores every value; a mismatch between the put and get type for a
        // key would make the read silently keep its fallback.
        super.saveDataToBundle(bundle);
        bundle.putString(PARAM_STRING_SERVER_URL, this.serverUrl);
        bundle.putLong(PARAM_LONG_ADJUST_TS, this.adjustTs);
        bundle.putString(PARAM_STRING_TOKEN, this.token);
        bundle.putInt(PARAM_INT_OTHER_UID, this.otherUid);
        bundle.putInt(PARAM_INT_UID, this.uid);
        bundle.putInt(PARAM_INT_PATTERN, this.pattern);
        bundle.putString(PARAM_STRING_SECRET, this.secret);
        bundle.putString(PARAM_STRING_CHANNEL, this.channel);
        bundle.putString(PARAM_STRING_VERSION, this.version);
    }
}
