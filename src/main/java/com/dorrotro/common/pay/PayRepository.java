/*
 * Wraps RemoteDatasource for the pay calls in two forms: methods that return the datasource
 * Observable unchanged, for callers such as PayManager, and overloads taking a Subscriber that
 * subscribe at once and pass the Subscription to addSubscription from BaseRepository.
 */
package com.dorrotro.common.pay;

import com.dorrotro.common.entity.pay.PayChargeEntity;
import com.dorrotro.common.entity.pay.PayOrderEntity;
import com.dorrotro.common.framwork.BaseRepository;
import com.dorrotro.common.pay.datasource.RemoteDatasource;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class PayRepository extends BaseRepository {

    private RemoteDatasource remoteDatasource;

    /**
     * The same datasource goes both to the superclass and to this field.
     */
    public PayRepository(RemoteDatasource remoteDatasource) {
        super(remoteDatasource);
        this.remoteDatasource = remoteDatasource;
    }

    public Observable<PayOrderEntity> order(String module, String productId, int count, String payChannel, String extData) {
        return remoteDatasource.order(module, productId, count, payChannel, extData);
    }

    public Observable<PayChargeEntity> queryCharge(long taskId) {
        return remoteDatasource.queryCharge(taskId);
    }

    public Observable<Void> reportPaid(String chargeId, String orderId) {
        return remoteDatasource.reportPaid(chargeId, orderId);
    }

    /**
     * Subscribes as soon as it is called, with no scheduler set here; the Subscription is kept by
     * the repository rather than returned to the caller.
     */
    public void order(String module, String productId, int count, String payChannel, String extData, Subscriber<PayOrderEntity> subscriber) {
        Subscription subscription = remoteDatasource.order(module, productId, count, payChannel, extData).subscribe(subscriber);
        addSubscription(subscription);
    }


    public void queryCharge(long taskId, Subscriber<PayChargeEntity> subscriber) {
        Subscription subscription = remoteDatasource.queryCharge(taskId).subscribe(subscriber);
        addSubscription(subscription);
    }

    public void reportPaid(String chargeId, String orderId, Subscriber<Void> subscriber) {
        Subscription subscription = remoteDatasource.reportPaid(chargeId, orderId).subscribe(subscriber);
        addSubscription(subscription);
    }
}
