/*
 * Carries one String, trade, for a BaseStation route through a Bundle, URI parameters and a
 * Parcel. Both readers call the base class first, then read trade with its current value as
 * fallback. The key "trade" must stay the same in both readers and the writer.
 */
package com.ixvirio.router.singleton;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

/**
 * SelectTradeActivity路由站
 */
public class SelectTradeStation extends BaseStation {

    /**
     * Builds a blank station, trade null, and hands the Parcel to the base setDataFromParcel;
     * newArray only allocates.
     */
    public static final android.os.Parcelable.Creator CREATOR = new android.os.Parcelable.Creator<SelectTradeStation>() {
        @Override
        public SelectTradeStation createFromParcel(Parcel in) {
            SelectTradeStation station = new SelectTradeStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public SelectTradeStation[] newArray(int size) {
            return new SelectTradeStation[size];
        }
    };

    //SelectTradeStation的所有成员字段
    private String trade;


    /**
     * Returns this so it can be chained.
     */
    public SelectTradeStation setTrade(String value) {
        this.trade = value;
        return this;
    }

    public String getTrade() {
        return trade;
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

        // A missing or null entry keeps the current trade, so an earlier value is not cleared.
        trade = bundle.getString("trade", trade);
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
        super.setDataFromUri(uri, parser);

        // Same fallback rule as the Bundle read.
        trade = parser.optString("trade", trade);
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

        // Writes the key even for null, which the reader then ignores in favour of the current
        // value.
        bundle.putString("trade", trade);
    }
}
