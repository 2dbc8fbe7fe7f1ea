package com.ixvirio.app.pay.repository.api;

import com.dorrotro.common.framwork.BaseApi;
import com.ixvirio.app.pay.repository.entity.PayChargeEntity;
import com.ixvirio.app.pay.repository.entity.PayOrderEntity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * The pay server's calls for this package's entities, at the paths and with the fields of the shared
 * com.dorrotro.common.api.http.PayApi: place an order (its task id comes back), ask for the task's
 * charge, report a payment made.
 */
public class PayApi extends BaseApi {

    @Override
    protected String createUrl(String api) {
        return httpExecutor.getServerAddress() + api;
    }

    public Observable<PayOrderEntity> order(String type, String productCode, int productCount, String payChannel, String extra) {
        Map<String, Object> map = new HashMap<>();
        map.put("module", type);
        map.put("product", productCode);
        map.put("count", productCount);
        map.put("pay_channel", payChannel);
        if (extra != null && !extra.isEmpty()) {
            map.put("ext_data", extra);
        }
        return httpExecutor.postWithObservable(createUrl(com.dorrotro.common.api.http.PayApi.API_PAY_ORDER), map, PayOrderEntity.class, false, false);
    }

    public Observable<PayChargeEntity> queryCharge(long taskId) {
        Map<String, Object> map = new HashMap<>();
        map.put("task_id", taskId);
        return httpExecutor.getWithObservable(createUrl(com.dorrotro.common.api.http.PayApi.API_PAY_QUERY_CHARGE_INFO), map, PayChargeEntity.class, false, false);
    }

    public Observable<Void> reportPaid(String chargeId, String orderId) {
        Map<String, Object> map = new HashMap<>();
        if (chargeId != null) {
            map.put("charge_id", chargeId);
        }
        if (orderId != null) {
            map.put("order_id", orderId);
        }
        return httpExecutor.postWithObservable(createUrl(com.dorrotro.common.api.http.PayApi.API_PAY_REPORT_SUCCESS), map, Void.class, false, false);
    }
}
