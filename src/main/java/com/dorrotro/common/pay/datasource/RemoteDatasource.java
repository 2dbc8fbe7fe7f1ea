/*
 * Passes the order, charge query and paid report calls straight to PayApi, returning its
 * Observables with no scheduler or mapping added; the PayApi is also handed to
 * BaseRemoteDatasource.
 */
package com.dorrotro.common.pay.datasource;

import com.dorrotro.common.api.http.PayApi;
import com.dorrotro.common.entity.pay.PayChargeEntity;
import com.dorrotro.common.entity.pay.PayOrderEntity;
import com.dorrotro.common.framwork.BaseRemoteDatasource;

import rx.Observable;

public class RemoteDatasource extends BaseRemoteDatasource {

    private PayApi payApi;

    public RemoteDatasource(PayApi payApi) {
        super(payApi);
        this.payApi = payApi;
    }

    public Observable<PayOrderEntity> order(String module, String productId, int count, String payChannel, String extData) {
        return payApi.order(module, productId, count, payChannel, extData);
    }

    public Observable<PayChargeEntity> queryCharge(long taskId) {
        return payApi.queryCharge(taskId);
    }

    /**
     * Either id may be null; PayManager always sets exactly one of them.
     */
    public Observable<Void> reportPaid(String chargeId, String orderId) {
        return payApi.reportPaid(chargeId, orderId);
    }
}
