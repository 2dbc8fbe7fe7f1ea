/*
 * Passes the three pay requests straight through to the PayApi supplied at construction and
 * returns its Observables unchanged, adding no threading, caching or error handling here.
 */
package com.ixvirio.app.pay.repository.datasource;

import com.dorrotro.common.framwork.BaseRemoteDatasource;
import com.ixvirio.app.pay.repository.api.PayApi;
import com.ixvirio.app.pay.repository.entity.PayChargeEntity;
import com.ixvirio.app.pay.repository.entity.PayOrderEntity;

import rx.Observable;

public class RemoteDatasource extends BaseRemoteDatasource {

    /**
     * Typed reference to the same PayApi handed to the superclass, used by every request method
     * below.
     */
    private PayApi payApi;

    public RemoteDatasource(PayApi payApi) {
        super(payApi);
        this.payApi = payApi;
    }

    public Observable<PayOrderEntity> order(String oid, String title, int fee, String ps, String channel) {
        return payApi.order(oid, title, fee, ps, channel);
    }

    public Observable<PayChargeEntity> queryCharge(long taskId) {
        return payApi.queryCharge(taskId);
    }

    public Observable<Void> reportPaid(String channel, String oid) {
        return payApi.reportPaid(channel, oid);
    }
}
