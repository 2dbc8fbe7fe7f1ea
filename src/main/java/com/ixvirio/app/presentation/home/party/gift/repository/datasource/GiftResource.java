/*
 * Wraps GiftApi as a remote data source in which every public method passes its arguments straight
 * to the matching GiftApi call and returns that call's rx Observable unchanged. Nothing is cached,
 * mapped or scheduled here, so callers choose threads and handle errors when they subscribe. The
 * same api instance is given to the BaseRemoteDatasource constructor and kept in a field for these
 * calls.
 */
package com.ixvirio.app.presentation.home.party.gift.repository.datasource;

import com.dorrotro.common.framwork.BaseRemoteDatasource;
import com.ixvirio.app.presentation.home.party.gift.model.GiftListBean;
import com.ixvirio.app.presentation.home.party.gift.model.GiftSendDetailsEntity;
import com.ixvirio.app.presentation.home.party.gift.model.GiftTabsBean;
import com.ixvirio.app.presentation.home.party.gift.repository.api.GiftApi;

import rx.Observable;

public class GiftResource extends BaseRemoteDatasource {

    /**
     * Same object passed to super, kept here for the pass-through calls below.
     */
    private GiftApi api;

    public GiftResource(GiftApi api) {
        super(api);
        this.api = api;
    }

    /**
     * 获取礼物tabs
     *
     * @return Observable<GiftTabsBean>
     */
    public Observable<GiftTabsBean> getGiftTabs() {
        return api.getGiftTabs();
    }

    /**
     * 获取礼物列表
     *
     * @return Observable<GiftListBean>
     */
    public Observable<GiftListBean> obtainGiftList() {
        return api.obtainGiftList();
    }

    /**
     * 获取背包列表
     *
     * @return Observable<GiftListBean>
     */
    public Observable<GiftListBean> obtainPackageList() {
        return api.obtainPackageList();
    }

    /**
     * 赠送礼物
     *
     * @return Observable<String>
     */
    public Observable<String> obtainGiftSend(int rid, int type, int targetId, int tabId, int giftId, String sessionId, int sendCount, int clickCount) {
        // Arguments are forwarded in the same order as declared, so a caller must match this order
        // exactly because all but sessionId are ints.
        return api.obtainGiftSend(rid, type, targetId, tabId, giftId, sessionId, sendCount, clickCount);
    }

    /**
     * 获取礼物详情列表数据
     *
     * @return Observable<GiftSendDetailsEntity>
     */
    public Observable<GiftSendDetailsEntity> obtainGiftSendDetails(int rid, String sessionId, int page_no) {
        return api.obtainGiftSendDetails(rid, sessionId, page_no);
    }

    /**
     * 获取礼物卡片
     *
     * @return Observable<String>
     */
    public Observable<String> obtainGiftSendGiftInfo(String sessionId, int rid) {
        return api.obtainGiftSendGiftInfo(sessionId, rid);
    }

}
