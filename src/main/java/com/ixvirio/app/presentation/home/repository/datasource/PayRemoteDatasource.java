/*
 * Passes each coin, game and exchange request straight to the PayApi it was built with. It returns
 * that API's Observable unchanged, adding no caching, mapping or error handling, so request
 * details live only in PayApi.
 */
package com.ixvirio.app.presentation.home.repository.datasource;

import com.dorrotro.common.framwork.BaseRemoteDatasource;
import com.ixvirio.app.presentation.home.GameCenterModel;
import com.ixvirio.app.presentation.home.model.BillListModel;
import com.ixvirio.app.presentation.home.model.CoinModel;
import com.ixvirio.app.presentation.home.model.EnAiCoinModel;
import com.ixvirio.app.presentation.home.model.EnaiGoldModel;
import com.ixvirio.app.presentation.home.model.GameAssetModel;
import com.ixvirio.app.presentation.home.model.GameCardUrlModel;
import com.ixvirio.app.presentation.home.model.GameCombatModel;
import com.ixvirio.app.presentation.home.model.GameVersionModel;
import com.ixvirio.app.presentation.home.model.GoldExchangeListModel;
import com.ixvirio.app.presentation.home.model.GoldModel;
import com.ixvirio.app.presentation.home.repository.api.PayApi;

import rx.Observable;

public class PayRemoteDatasource extends BaseRemoteDatasource {

    /**
     * Kept typed as PayApi so its own methods can be called without a cast.
     */
    private PayApi mPayApi;

    public PayRemoteDatasource(PayApi api) {
        // The same api object is handed to BaseRemoteDatasource and stored in mPayApi, so both
        // refer to one instance.
        super(api);
        mPayApi = api;
    }

    public Observable<EnAiCoinModel> obtainCoinList(int type) {
        return mPayApi.obtainCoinList(type);
    }

    public Observable<CoinModel> getMyCoin() {
        return mPayApi.getMyCoin();
    }

    public Observable<CoinModel> getLoverCoin() {
        return mPayApi.getLoverCoin();
    }

    public Observable<String> ConsumeCoin(int bill_type) {
        // The bill type is forwarded as is; the String result is whatever PayApi returns.
        return mPayApi.ConsumeCoin(bill_type);
    }


    public Observable<BillListModel> obtainBillList(int limit, int offset) {
        // Paging values go through untouched, so any range rule belongs to the caller or the
        // server.
        return mPayApi.obtainBillList(limit, offset);
    }

    public Observable<GameCenterModel> obtainGameCenter() {
        return mPayApi.obtainGameCenter();
    }

    public Observable<GameAssetModel> obtainGameAsset() {
        return mPayApi.obtainGameAsset();
    }

    public Observable<GameCombatModel> obtainGameCombat() {
        return mPayApi.obtainGameCombat();
    }

    public Observable<GameVersionModel> obtainGameVersion() {
        return mPayApi.obtainGameVersion();
    }

    public Observable<GameCardUrlModel> obtainGameCradUrl(String types) {
        return mPayApi.obtainGameCradUrl(types);
    }

    public Observable<String> obtainMillionCrad() {
        return mPayApi.obtainMillionCrad();
    }


    public Observable<EnaiGoldModel> obtainGoldList() {
        return mPayApi.obtainGoldList();
    }

    public Observable<GoldModel> getMyGold() {
        return mPayApi.getMyGold();
    }

    public Observable<GoldExchangeListModel> getGoldExchangeList() {
        return mPayApi.getGoldExchangeList();
    }

    public Observable<Void> doGoldExchange(String product) {
        // The Void Observable from doGoldExchange is returned as is, so callers get no payload
        // here either.
        return mPayApi.doGoldExchange(product);
    }

    public Observable<BillListModel> obtainGoldBillList(int limit, int offset) {
        // Same forwarding as obtainBillList, but to the second coin's ledger.
        return mPayApi.obtainGoldBillList(limit, offset);
    }
}
