/*
 * Carries the nickname, sex and birthday for the profile-completion screen as a router station.
 * These values move between fluent setters, a Bundle, URI query parameters and a Parcel.
 * saveDataToBundle writes the same three keys that setDataFromBundle reads. Each override calls
 * the base class first, so base data is handled before these fields.
 */
package com.ixvirio.router.singleton;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

/**
 * 完善资料
 */
public class SettingInformationStation extends BaseStation {

    /**
     * Rebuilds a station from a parcel by creating an empty instance and letting the inherited
     * setDataFromParcel fill it. Android looks this field up by name, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<SettingInformationStation>() {
        public SettingInformationStation createFromParcel(Parcel parcel) {
            SettingInformationStation station = new SettingInformationStation();
            station.setDataFromParcel(parcel);
            return station;
        }

        public SettingInformationStation[] newArray(int size) {
            return new SettingInformationStation[size];
        }
    };
  /*性别*/  private int sex;
  /*昵称*/  private String nickname;
  /*生日*/  private long birthday;

    /**
     * Setters return this so calls chain, e.g. new
     * SettingInformationStation().setSex(s).setNickname(n).setBirthday(b).
     */
    public SettingInformationStation setSex(final int sex) {
        this.sex = sex;
        return this;
    }

    public int getSex() {
        return sex;
    }

    public SettingInformationStation setNickname(final String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getNickname() {
        return nickname;
    }

    public SettingInformationStation setBirthday(final long birthday) {
        this.birthday = birthday;
        return this;
    }

    public long getBirthday() {
        return birthday;
    }

    /**
     * Each read passes the field's current value as the default, so a key missing from the bundle
     * leaves that field as it was instead of resetting it.
     */
    @Override
    @CallSuper
    public void setDataFromBundle(Bundle data) {
        super.setDataFromBundle(data);
        sex = data.getInt("sex", sex);
        nickname = data.getString("nickname", nickname);
        birthday = data.getLong("birthday", birthday);
    }

    @Override
    @CallSuper
    public void setDataFromUri(final Uri uri, final UriParamsParser params) {
        // Reads the same three keys as the bundle path from URI parameters, passing each current
        // value as the fallback.
        super.setDataFromUri(uri, params);
        sex = params.optInt("sex", sex);
        nickname = params.optString("nickname", nickname);
        birthday = params.optLong("birthday", birthday);
    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle dest) {
        // These keys must match those read in setDataFromBundle. Renaming one on only one side
        // silently drops that field on the round trip.
        super.saveDataToBundle(dest);
        dest.putInt("sex", sex);
        dest.putString("nickname", nickname);
        dest.putLong("birthday", birthday);
    }
}
