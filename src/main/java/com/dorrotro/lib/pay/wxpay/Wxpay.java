package com.dorrotro.lib.pay.wxpay;

import android.app.Activity;

import com.dorrotro.lib.pay.PayListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Pays through the WeChat app. A request that WeChat does not take is a failure.
 */
public class Wxpay {

    public static final String CHANNEL = "wx";
    private static IWXAPI api;
    private static Wxpay instance;
    private PayListener payListener;

    private Wxpay() {
    }

    /** Connects to WeChat under the order's app id. */
    public static synchronized void init(Activity activity, String appId) {
        api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), appId);
    }

    public static synchronized Wxpay getInstance(Activity activity) {
        if (instance == null) {
            instance = new Wxpay();
        }
        return instance;
    }

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }

    public void pay(PayReq req) {
        boolean sent = api != null && req != null && api.sendReq(req);
        if (!sent && payListener != null) {
            payListener.onPayFailure(CHANNEL);
        }
    }
}
