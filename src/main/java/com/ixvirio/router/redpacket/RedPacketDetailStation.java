/*
 * Passes a single Parcelable, redPacketInfo, to its route through a Bundle. The base class handles
 * URI parameters and Parcel data, and this class adds one key on top. setDataFromBundle and
 * saveDataToBundle share the key "redPacketInfo", so both must change together.
 */
package com.ixvirio.router.redpacket;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

/**
 * RedPacketDetailActivity路由站
 */
public class RedPacketDetailStation extends BaseStation {

    /**
     * Restores a station by creating a blank instance and handing the Parcel to the base
     * setDataFromParcel; newArray leaves every element null.
     */
    public static final android.os.Parcelable.Creator CREATOR = new android.os.Parcelable.Creator<RedPacketDetailStation>() {
        @Override
        public RedPacketDetailStation createFromParcel(Parcel in) {
            RedPacketDetailStation station = new RedPacketDetailStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public RedPacketDetailStation[] newArray(int size) {
            return new RedPacketDetailStation[size];
        }
    };

    //RedPacketDetailStation的所有成员字段
    private Parcelable redPacketInfo;


    /**
     * Returns this for chaining; the value stored is the reference passed in.
     */
    public RedPacketDetailStation setRedPacketInfo(Parcelable value) {
        this.redPacketInfo = value;
        return this;
    }

    public Parcelable getRedPacketInfo() {
        return redPacketInfo;
    }


    /**
     * 从Bundle中解析并生成Station
     *
     * @param bundle 常规的{@link Bundle}对象
     */
    @Override
    @CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);

        // No default is given, so an absent key resets redPacketInfo to null rather than keeping
        // an earlier value.
        redPacketInfo = bundle.getParcelable("redPacketInfo");
    }

    /**
     * 从{@link Uri}中解析参数并生成Station
     *
     * @param uri    URI对象
     * @param parser URI解析器
     */
    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser parser) {
        // Adds nothing to the base parsing, so a URI-built station keeps redPacketInfo null unless
        // the setter is called.
        super.setDataFromUri(uri, parser);
    }

    /**
     * 将路由数据储存到Bundle
     *
     * @param bundle 常规的{@link Bundle}对象
     */
    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);

        // Writes the key even when redPacketInfo is null.
        bundle.putParcelable("redPacketInfo", redPacketInfo);
    }
}
