package com.ixvirio.app.feature.mobilepay.net;

import com.dorrotro.common.tools.AppTools;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.lib.http.NewBaseHttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The top-up's requests to the app's server; each answer (its data) goes to the response given.
 */
public class RechargeApi extends NewBaseHttpHelper {

    public RechargeApi(HttpResponse response) {
        super(response);
    }

    @Override
    public String urlConstructor(String path) {
        return joinUrl(AppTools.getNetExecutors().getHttpExecutor().getServerAddress("serverApiURL"), path);
    }

    @Override
    public void netExecuteInBackground(JSONObject data) throws JSONException {
    }

    @Override
    public void netFinishedInForeground(JSONObject data) throws JSONException {
    }

    /** The options of a number: {"list": [{"id", "name", "price"}]}; type 1 phone credit, 2 data. */
    public void options(int type, String phone) {
        request(false, "recharge/v1/options/list", "type", type, "phone", phone);
    }

    /** Where a number is registered: {"province", "city"}. */
    public void location(String phone) {
        request(false, "recharge/v1/phone/location", "phone", phone);
    }

    /** Orders a top-up: the order {"order_id", "price", "status"}. */
    public void createOrder(String phone, String optionName, int optionId, int price, boolean isLover, int type) {
        request(true, "recharge/v1/order/add", "phone", phone, "sku_str", optionName, "sku_id", optionId,
                "price", price, "is_lover", isLover, "type", type);
    }

    /** The order as it stands: {"order_id", "price", "status"}, status 1 once it can be paid. */
    public void order(long orderId) {
        request(false, "recharge/v1/order/get", "order_id", orderId);
    }

    /** The charge to pay the order with: {"order_id", "status", "pay_info"}. */
    public void createPayOrder(long orderId, int channel) {
        request(true, "recharge/v1/pay/add", "order_id", orderId, "channel", channel);
    }

    /** Whether the order was paid: {"paid"}. */
    public void paid(long orderId) {
        request(false, "recharge/v1/order/paid", "order_id", orderId);
    }
}
