package com.dorrotro.lib.pay.wxpay;

import com.tencent.mm.opensdk.modelpay.PayReq;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat Pay orders.
 */
public class OrderInfoUtils {

    /** The pay request of a WeChat order (JSON with "appid"), or null when it can't be read. */
    public static PayReq getPayReq(String order) {
        try {
            JSONObject json = new JSONObject(order);
            PayReq req = new PayReq();
            req.appId = json.optString("appid", json.optString("appId", null));
            return req;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
