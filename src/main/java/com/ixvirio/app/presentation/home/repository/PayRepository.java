/*
 * Wraps PayRemoteDatasource for coin, bill, gold and game-centre requests. Each method gets an rx
 * Observable from the datasource, subscribes the caller's raw Subscriber to it, and passes the
 * resulting Subscription to addSubscription from BaseRepository. Results reach callers only
 * through the Subscriber, and nothing is returned or stored here.
 */
package com.ixvirio.app.presentation.home.repository;

import com.dorrotro.common.framwork.BaseRepository;
import com.ixvirio.app.presentation.home.repository.datasource.PayRemoteDatasource;

import rx.Subscriber;

public class PayRepository  extends BaseRepository{
    /**
     * This field is set once in the constructor to the same object given to super. It holds the
     * concrete type so the pay-specific calls need no cast.
     */
    private PayRemoteDatasource mPayRemoteDatasource;
    public  PayRepository(PayRemoteDatasource remoteDatasource){
        super(remoteDatasource);
        this.mPayRemoteDatasource = remoteDatasource;
    }
    /**
     * Every Subscriber in this class is raw, so the compiler does not match it to the emitted
     * type. A wrong one fails with ClassCastException when an item is delivered.
     */
    public void obtainCoinList(int target, Subscriber subscriber) {
        addSubscription(mPayRemoteDatasource.obtainCoinList(target).subscribe(subscriber));
    }

    public void getMyCoin(Subscriber subscriber) {
        addSubscription(mPayRemoteDatasource.getMyCoin().subscribe(subscriber));
    }

    public void getLoverCoin(Subscriber subscriber) {
        addSubscription(mPayRemoteDatasource.getLoverCoin().subscribe(subscriber));
    }

    public void ConsumeCoin(int billType, Subscriber subscriber) {
        addSubscription(mPayRemoteDatasource.ConsumeCoin(billType).subscribe(subscriber));
    }

    /**
     * limit and offset are forwarded unchanged and in that order. There is no range check, so zero
     * or negative values reach the datasource as given. obtainGoldBillList behaves the same way.
     */
    public void obtainBillList(int limit, int offset, Subscriber subscriber) {
        addSubscription(mPayRemoteDatasource.obtainBillList(limit,offset).subscribe(subscriber));
    }

    public void obtainGameCenter(Subscriber subscriber) {

        addSubscription(mPayRemoteDatasource.obtainGameCenter().subscribe(subscriber));
    }

    public void obtainGameAsset(Subscriber subscriber) {

        addSubscription(mPayRemoteDatasource.obtainGameAsset().subscribe(subscriber));
    }

    public void obtainGameCombat(Subscriber subscriber) {

        addSubscription(mPayRemoteDatasource.obtainGameCombat().subscribe(subscriber));
    }

    public void obtainGameVersion(Subscriber subscriber) {

        addSubscription(mPayRemoteDatasource.obtainGameVersion().subscribe(subscriber));
    }

    public void obtainGameCradUrl(String types,Subscriber subscriber) {

        addSubscription(mPayRemoteDatasource.obtainGameCradUrl(types).subscribe(subscriber));
    }

    public void obtainMillionCrad (Subscriber subscriber){

        addSubscription(mPayRemoteDatasource.obtainMillionCrad().subscribe(subscriber));
    }

    public void obtainGoldList(Subscriber subscriber) {
        addSubscription(mPayRemoteDatasource.obtainGoldList().subscribe(subscriber));

    }

    public void getMyGold(Subscriber subscriber) {
        addSubscription(mPayRemoteDatasource.getMyGold().subscribe(subscriber));

    }

    public void getGoldExchangeList(Subscriber subscriber) {
        addSubscription(mPayRemoteDatasource.getGoldExchangeList().subscribe(subscriber));
    }

    /**
     * Unlike the other methods, the Subscriber comes first and the product second, so check
     * argument order at call sites.
     */
    public void doGoldExchange(Subscriber subscriber,String product) {
        addSubscription(mPayRemoteDatasource.doGoldExchange(product).subscribe(subscriber));
    }

    public void obtainGoldBillList(int limit, int offset, Subscriber subscriber) {
        addSubscription(mPayRemoteDatasource.obtainGoldBillList(limit,offset).subscribe(subscriber));

    }
}
