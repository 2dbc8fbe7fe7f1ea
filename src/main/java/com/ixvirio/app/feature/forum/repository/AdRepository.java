/*
 * Repository for ad requests, built on a RemoteDatasource that is passed both to BaseRepository
 * and kept locally. Methods that take a Subscriber subscribe immediately and register the
 * Subscription through addSubscription, so it is tracked by the base class. Methods that return an
 * Observable leave subscribing, and its lifetime, to the caller. requestForumTopicAds picks a
 * datasource call from the topic id.
 */
package com.ixvirio.app.feature.forum.repository;

import com.dorrotro.common.entity.ad.FeedSdkAdEntity;
import com.dorrotro.common.framwork.BaseRepository;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class AdRepository extends BaseRepository {


    /**
     * The same instance handed to the superclass, kept here for direct calls.
     */
    private RemoteDatasource remoteDatasource;

    public AdRepository(RemoteDatasource remoteDatasource) {
        super(remoteDatasource);
        this.remoteDatasource = remoteDatasource;
    }

    public void requestTrack(Subscriber<List<AdEntity>> subscriber) {
        Subscription subscription = remoteDatasource.requestTrack().subscribe(subscriber);
        addSubscription(subscription);
    }

    public void requestMusicPlayAd(Subscriber<List<AdEntity>> subscriber) {
        Subscription subscription = remoteDatasource.requestMusicPlayAd().subscribe(subscriber);
        addSubscription(subscription);
    }

    public void requestMusicPauseAd(Subscriber<List<AdEntity>> subscriber) {
        Subscription subscription = remoteDatasource.requestMusicPauseAd().subscribe(subscriber);
        addSubscription(subscription);
    }

    public void getFeedSdkConfig(String adiId, Subscriber<FeedSdkAdEntity> subscriber) {
        Subscription subscription = remoteDatasource.getFeedSdkConfig(adiId).subscribe(subscriber);
        addSubscription(subscription);
    }

    /**
     * Not subscribed here, so nothing is requested until the caller subscribes, and the
     * subscription is not registered with addSubscription.
     */
    public Observable<List<AdEntity>> requestForumBanner() {
        LogUtil.d("requestForumBanner");
        return remoteDatasource.requestForumBanner();
    }

    public Observable<List<AdEntity>> requestForumTopicAds(int topicId, int adSite) {
        LogUtil.d("requestForumBanner");
        // Only ids 1, 2 and 5 map to a request; for example topicId 3 returns Observable.empty(),
        // which completes without emitting any list.
        if (1 == topicId) {
            return remoteDatasource.requestForumRecommend(adSite);
        } else if (2 == topicId) {
            return remoteDatasource.requestForumNew(adSite);
        } else if (5 == topicId) {
            return remoteDatasource.requestForumFollow(adSite);
        } else {
            return Observable.empty();
        }
    }

    public Observable<List<AdEntity>> requestForumReplay(int adSite) {
        LogUtil.d("requestForumBanner");
        return remoteDatasource.requestForumReplay(adSite);
    }

    /**
     * 删除广告
     * @param subscriber Subscriber是否删除成功
     */
    public void deleteAd(AdEntity ad, Subscriber<Boolean> subscriber) {
        // Same pattern as the other Subscriber methods: the datasource Observable is subscribed at
        // once and its Subscription is kept by the base class.
        Subscription subscription = remoteDatasource.deleteAd(ad).subscribe(subscriber);
        addSubscription(subscription);
    }

    /**
     * 我的tab个人中心信息流广告
     */
    public void getHomeMineAdShow(Subscriber<String> subscriber) {
        Subscription subscription = remoteDatasource.getHomeMineAdShow().subscribe(subscriber);
        addSubscription(subscription);
    }

    /**
     * 广告反馈
     * @param adid 广告位置，例如:兑换大厅:add_coin; 抽奖机主页顶部：turnover_home; 任务中心：mission_center;精彩活动：forum_banner;
     *             抽奖机抽奖结果页:turnover_result;我的tab个人中心信息流（home_mine_ad_show）; 签到赢礼:music_sign_win;
     * @param aid 广告id
     * @param mid 计划id(若该广告没有melement则为空)
     * @param iid if在抽奖中，则为抽奖项目的id; else 为0
     * @param site 广告商 (-1 qq； 0 点点；6 友盟) 逻辑同 sdk_site字段
     */
    public void deleteSdkAd (String  adid,String aid,String mid,int iid,int site,Subscriber<String> subscriber) {
        // The five ad fields are forwarded unchanged; no validation of empty ids or site values is
        // done here.
        Subscription subscription = remoteDatasource.deleteSdkAd(adid, aid,mid,iid, site).subscribe(subscriber);
        addSubscription(subscription);
    }


    @Override
    public void onDestroy() {
        // Only delegates, so all cleanup of registered subscriptions is whatever
        // BaseRepository.onDestroy does.
        super.onDestroy();
    }
}
