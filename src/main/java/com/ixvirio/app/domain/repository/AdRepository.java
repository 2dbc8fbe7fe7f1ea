/*
 * Reactive contract for loading and deleting ads and forum topic recommendations, each returning
 * an rx Observable that emits the result. Most loaders take a map of request parameters, such as
 * the one AdUtils.buildAdReqCommParams builds.
 */
package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.model.ad.AdInfo;
import com.ixvirio.app.domain.model.forum.topicrecommend.ForumTopicRecommend;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface AdRepository {

    Observable<List<AdInfo>> getHomeLoveTrackAds(Map<String, String> params);

    /**
     * Forum ads are chosen by the given sub-function id as well as by the request parameters.
     */
    Observable<List<AdInfo>> getForumAdList(final int subFunctionId, Map<String, String> params);

    /**
     * 获取开屏广告列表
     */
    Observable<List<AdInfo>> getLauncherAds(Map<String, String> params);


    /**
     * 获取开屏广告列表
     */
    Observable<List<AdInfo>> getLauncherAds2(Map<String, String> params);

    /**
     * Short deletion form that takes only the seat and mid; the overload below also takes id, ad
     * type and ad id.
     */
    Observable<Boolean> deleteAd(final int adSeat, final String mid);

    Observable<List<AdInfo>> getForumBannerAds(Map<String, String> params);

    Observable<List<AdInfo>> getForumReplyAds(Map<String, String> params);

    Observable<List<ForumTopicRecommend>> getForumTopicRecommendList(Map<String, String> params);

    Observable<List<AdInfo>> getForumTopicAd(Map<String, String> params);

    /**
     * Full deletion form; its Boolean result reports the outcome to the subscriber.
     */
    Observable<Boolean> deleteAd(int adSeat, String id, String mid, int adType, int advId);


}
