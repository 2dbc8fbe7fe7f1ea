/*
 * Holds the identity a third-party sign-in returns (open id, access token, profile name, avatar,
 * birthday, gender) and carries it between Android components as a Parcelable. The ShareSDK and
 * Xiaomi sign-in tasks build it from platform data. writeToParcel and the Parcel constructor must
 * stay in step, field for field.
 */
package com.ixvirio.app.account.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 第三方授权数据
 */
public class AuthTokenData implements Parcelable {
    //性别：1.男，0.女，-1.未填写
    private int gender;
    /**
     * Set to an empty string on the ShareSDK path and to null on the Xiaomi path; both values
     * survive parcelling, since Parcel string writes accept null.
     */
    private String birthday;
    private String userName;
    private String openId;
    private String accessToken;
    /**
     * Callers only see it through parcelling and toString; no getter exposes it.
     */
    private String avatar;

    public AuthTokenData() {
    }

    /**
     * Parameter order differs from field order: openId and accessToken come first and gender last,
     * so callers must pass arguments in this signature's order.
     */
    public AuthTokenData(String openId, String accessToken, String avatar, String userName, String birthday, int gender) {
        this.openId = openId;
        this.accessToken = accessToken;
        this.avatar = avatar;
        this.birthday = birthday;
        this.gender = gender;
        this.userName = userName;
    }

    public int getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getUserName() {
        return userName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order gender, birthday, userName, openId, accessToken, avatar,
        // and the Parcel constructor reads them in the same order. Change one and you must change
        // the other the same way, or the values land in the wrong fields.
        dest.writeInt(this.gender);
        dest.writeString(this.birthday);
        dest.writeString(this.userName);
        dest.writeString(this.openId);
        dest.writeString(this.accessToken);
        dest.writeString(this.avatar);
    }

    protected AuthTokenData(Parcel in) {
        this.gender = in.readInt();
        this.birthday = in.readString();
        this.userName = in.readString();
        this.openId = in.readString();
        this.accessToken = in.readString();
        this.avatar = in.readString();
    }

    public static final Parcelable.Creator<AuthTokenData> CREATOR = new Parcelable.Creator<AuthTokenData>() {
        @Override
        public AuthTokenData createFromParcel(Parcel source) {
            return new AuthTokenData(source);
        }

        @Override
        public AuthTokenData[] newArray(int size) {
            return new AuthTokenData[size];
        }
    };

    @Override
    public String toString() {
        return "AuthTokenData{" +
                "gender=" + gender +
                ", birthday='" + birthday + '\'' +
                ", userName='" + userName + '\'' +
                ", openId='" + openId + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
