package com.ralnebex.redpacketsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the red packet SDK's red packet: who sent it, to whom, the amounts and its state. */
public class RedPacketInfo implements Parcelable {
    public String redPacketId;
    public String ownerName;
    public String logoURL;
    public String myAmount;
    public String totalMoney;
    public String totalCount;
    public String toNickName;
    public String toAvatarUrl;
    public String landingPage;
    public String redPacketAmount;
    public String date;
    /** 0 not yet received, -1 expired, as the service tells. */
    public int status;

    public RedPacketInfo() {
    }

    protected RedPacketInfo(Parcel in) {
        redPacketId = in.readString();
        ownerName = in.readString();
        logoURL = in.readString();
        myAmount = in.readString();
        totalMoney = in.readString();
        totalCount = in.readString();
        toNickName = in.readString();
        toAvatarUrl = in.readString();
        landingPage = in.readString();
        redPacketAmount = in.readString();
        date = in.readString();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(redPacketId);
        dest.writeString(ownerName);
        dest.writeString(logoURL);
        dest.writeString(myAmount);
        dest.writeString(totalMoney);
        dest.writeString(totalCount);
        dest.writeString(toNickName);
        dest.writeString(toAvatarUrl);
        dest.writeString(landingPage);
        dest.writeString(redPacketAmount);
        dest.writeString(date);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RedPacketInfo> CREATOR = new Creator<RedPacketInfo>() {
        @Override
        public RedPacketInfo createFromParcel(Parcel in) {
            return new RedPacketInfo(in);
        }

        @Override
        public RedPacketInfo[] newArray(int size) {
            return new RedPacketInfo[size];
        }
    };
}
