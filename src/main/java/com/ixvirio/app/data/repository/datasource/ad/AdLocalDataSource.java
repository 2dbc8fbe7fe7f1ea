/*
 * Serves ad lists from the app's disk cache and writes them there. saveAdsToLocal stores a list as
 * Gson JSON under one of the interface's keys, and the getters for love-track, forum banner, topic
 * and reply ads read back under the same keys through readCacheAdEntities. Methods that need the
 * network throw IllegalAccessError, and getLauncherAds completes with no items.
 */
package com.ixvirio.app.data.repository.datasource.ad;

import android.support.annotation.VisibleForTesting;

import com.google.gson.Gson;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.domain.model.ad.AdInfo;
import com.ixvirio.app.domain.model.forum.topicrecommend.ForumTopicRecommend;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;

/**
 * Local DataSource for get Ads.
 */
@Singleton
public class AdLocalDataSource implements AdDataSource {
    /**
     * the default cache time of ad list
     */
    private static final int AFP_AD_DEFAULT_CACHE_TIME = 2 * 24 * 60 * 60;

    private final Gson mGson;

    @Inject
    public AdLocalDataSource(Gson gson) {
        this.mGson = gson;
    }

    @Override
    public Observable<List<AdInfo>> getForumAdList(int adPosition,Map<String, String> params) {
        // Thrown when the method is called, not through an Observable, so the caller gets the
        // error before it can subscribe.
        throw new IllegalAccessError("local DataStore can't invoke this method");
    }

    @Override
    public Observable<List<AdInfo>> getHomeLoveTrackAds(Map<String, String> params) {
        return readCacheAdEntities(KEY_LOVE_TRACK_AD);
    }

    @Override
    public Observable<List<AdInfo>> getLauncherAds(Map<String, String> params) {
        // Completes without emitting any item, unlike readCacheAdEntities, which emits one empty
        // list before completing.
        return Observable.empty();
    }

    @Override
    public Observable<List<AdInfo>> getForumBannerAds(Map<String, String> params) {
        return readCacheAdEntities(KEY_FORUM_BAANER_AD);
    }

    @Override
    public Observable<List<ForumTopicRecommend>> getForumTopicRecommendList(Map<String, String> params) {
        return null;
    }

    @Override
    public Observable<List<AdInfo>> getForumTopicAd(Map<String, String> params) {
        return readCacheAdEntities(KEY_FORUM_TOPIC_AD);
    }

    @Override
    public Observable<List<AdInfo>> getForumReplyAds(Map<String, String> params) {
        return readCacheAdEntities(KEY_FORUM_TOPIC_REPLAY_AD);
    }

    /**
     * Logs the cached ad json and emits an empty list.
     *
     * @param cacheKey
     * @return Observable-List
     */
    @VisibleForTesting
    Observable<List<AdInfo>> readCacheAdEntities(final String cacheKey) {
        // unsafeCreate runs call() anew for each subscriber, so the cache is read at subscribe
        // time, not when this Observable is built.
        return Observable.unsafeCreate(new Observable.OnSubscribe<List<AdInfo>>() {

            @Override
            public void call(Subscriber<? super List<AdInfo>> subscriber) {
                try {
                    String cachedString = AppTools.getAppCache().getString(cacheKey);
                    LogUtil.d("Disk cached ad json = {}", cachedString);

                    // the cached ad list is not parsed; always emit an empty list
                    subscriber.onNext(Collections.<AdInfo>emptyList());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // A failure while reading the cache reaches the subscriber as onError and is
                    // not thrown to the code that subscribed.
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<Boolean> deleteAd(int adPosition,String adKey,String requestId,int sourceType, int  index) {
        throw new IllegalAccessError("local DataStore can't invoke this method");

    }

    @Override
    public Observable<Boolean> deleteAd(int adPosition,String adKey) {
        throw new IllegalAccessError("local DataStore can't invoke this method");

    }

    public void saveAdsToLocal(String key, List<AdInfo> ads) {
        // A null or empty list deletes the key, so a later read cannot find an older list stored
        // under it.
        if (ads == null || ads.isEmpty()) {
            AppTools.getAppCache().remove(key);
        } else {
            String cache = mGson.toJson(ads);
            LogUtil.d(" key = {} , ad cache succeed  {}", key, cache);

            // The lifetime is AFP_AD_DEFAULT_CACHE_TIME, 2*24*60*60 = 172800, the number of
            // seconds in two days.
            AppTools.getAppCache().put(key, cache, AFP_AD_DEFAULT_CACHE_TIME);
        }
    }
}
