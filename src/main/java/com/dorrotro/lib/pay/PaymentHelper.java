package com.dorrotro.lib.pay;

import android.app.Activity;
import android.content.Intent;

import com.dorrotro.lib.pay.alipay.Alipay;
import com.dorrotro.lib.pay.wxpay.OrderInfoUtils;
import com.dorrotro.lib.pay.wxpay.Wxpay;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pays a charge of the app's server: {"channel": "wx"|"alipay", "credential": the channel's order}.
 * The channel's outcome goes to the listener; a result that comes back to an activity is handed on
 * through {@link #parsePayResult}.
 */
public class PaymentHelper {

    private static PaymentHelper current;
    private final PayListener listener;

    public PaymentHelper(PayListener listener) {
        this.listener = listener;
    }

    public void pay(Activity activity, String charge) {
        current = this;
        String channel = "";
        try {
            JSONObject json = new JSONObject(charge);
            channel = json.optString("channel");
            String credential = json.optString("credential");
            if (channel.startsWith(Wxpay.CHANNEL)) {
                PayReq req = OrderInfoUtils.getPayReq(credential);
                if (req == null || req.appId == null) {
                    listener.onPayInvalid(channel);
                    return;
                }
                Wxpay.init(activity, req.appId);
                Wxpay wxpay = Wxpay.getInstance(activity);
                wxpay.setPayListener(listener);
                wxpay.pay(req);
            } else if (channel.startsWith(Alipay.CHANNEL)) {
                new Alipay(activity, listener).pay(credential);
            } else {
                listener.onPayInvalid(channel);
            }
        } catch (JSONException | NullPointerException e) {
            listener.onPayInvalid(channel);
        }
    }

    /**
     * Hands a payment result that came back to an activity ("pay_result": success, cancel, invalid
     * or fail, with its "channel") to the helper paying.
     */
    public static void parsePayResult(int requestCode, int resultCode, Intent data) {
        PaymentHelper helper = current;
        if (helper == null || data == null || data.getStringExtra("pay_result") == null) {
            return;
        }
        current = null;
        String channel = String.valueOf(data.getStringExtra("channel"));
        switch (data.getStringExtra("pay_result")) {
            case "success":
                helper.listener.onPaySuccess(channel);
                break;
            case "cancel":
                helper.listener.onPayCanceled(channel);
                break;
            case "invalid":
                helper.listener.onPayInvalid(channel);
                break;
            default:
                helper.listener.onPayFailure(channel);
                break;
        }
    }
}
