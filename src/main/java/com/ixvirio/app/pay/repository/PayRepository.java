/*
 * Exposes three pay calls by forwarding each to the RemoteDatasource given at construction:
 * placing an order, querying a charge by task id, and reporting a payment. Every call comes in two
 * forms. One returns the Observable for the caller to subscribe to. The other subscribes the given
 * Subscriber itself and hands the resulting Subscription to the base class through
 * addSubscription.
 */
package com.ixvirio.app.pay.repository;

import com.dorrotro.common.framwork.BaseRepository;
import com.ixvirio.app.pay.repository.datasource.RemoteDatasource;
import com.ixvirio.app.pay.repository.entity.PayChargeEntity;
import com.ixvirio.app.pay.repository.entity.PayOrderEntity;

import rx.Observable;
import rx.Subscriber;

public class PayRepository extends BaseRepository {

    /**
     * Kept as its own field, besides being passed to the superclass, so the pay methods can call
     * the RemoteDatasource type directly.
     */
    private RemoteDatasource remoteDatasource;

    public PayRepository(RemoteDatasource remoteDatasource) {
        super(remoteDatasource);
        this.remoteDatasource = remoteDatasource;
    }

    public Observable<PayOrderEntity> order(String oid, String title, int fee, String ps, String channel) {
        return remoteDatasource.order(oid, title, fee, ps, channel);
    }

    public Observable<PayChargeEntity> queryCharge(long taskId) {
        return remoteDatasource.queryCharge(taskId);
    }

    public Observable<Void> reportPaid(String channel, String oid) {
        return remoteDatasource.reportPaid(channel, oid);
    }

    public void order(String oid, String title, int fee, String ps, String channel, Subscriber<PayOrderEntity> subscriber) {
        addSubscription(remoteDatasource.order(oid, title, fee, ps, channel).subscribe(subscriber));
    }

    public void queryCharge(long taskId, Subscriber<PayChargeEntity> subscriber) {
        addSubscription(remoteDatasource.queryCharge(taskId).subscribe(subscriber));
    }

    public void reportPaid(String channel, String oid, Subscriber<Void> subscriber) {
        addSubscription(remoteDatasource.reportPaid(channel, oid).subscribe(subscriber));
    }
}
