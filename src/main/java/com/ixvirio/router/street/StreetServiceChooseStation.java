/*
 * Carries one long, orderId, for a router station, reading it from a Bundle or URI parameters and
 * writing it to a Bundle, with the base class handling its shared data first. A Parcel restore
 * creates an empty station and defers to setDataFromParcel.
 */
package com.ixvirio.router.street;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

/**
 * 服务商选择页
 */
public class StreetServiceChooseStation extends BaseStation {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<StreetServiceChooseStation>() {

        @Override
        public StreetServiceChooseStation createFromParcel(Parcel source) {
            // The new station starts with orderId 0 until the base class's parcel reading fills
            // it.
            StreetServiceChooseStation station = new StreetServiceChooseStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public StreetServiceChooseStation[] newArray(int size) {
            return new StreetServiceChooseStation[size];
        }
    };

    /** 订单号 */
    private long orderId;

    public StreetServiceChooseStation setOrderId(long orderId) {
        this.orderId = orderId;
        return this;
    }

    public long getOrderId() {
        return orderId;
    }

    @CallSuper
    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // Read as a long to match putLong in saveDataToBundle; the current value is the fallback
        // when the key is absent.
        orderId = bundle.getLong("orderId", orderId);
    }

    @CallSuper
    @Override
    public void setDataFromUri(Uri uri, UriParamsParser uriParamsParser) {
        super.setDataFromUri(uri, uriParamsParser);
        // optLong keeps the current orderId when the URI has no orderId parameter, so values set
        // through setOrderId survive.
        orderId = uriParamsParser.optLong("orderId", orderId);
    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // The key name is shared with both readers; renaming it in one place breaks the round
        // trip.
        bundle.putLong("orderId", orderId);
    }
}
