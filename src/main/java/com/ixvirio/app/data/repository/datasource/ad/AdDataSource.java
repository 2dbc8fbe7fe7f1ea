/*
 * Declares the ad operations that a local cache source and a remote network source both answer,
 * each returning an RxJava Observable. It also holds the cache keys under which ad lists are
 * stored and read back.
 */
package com.ixvirio.app.data.repository.datasource.ad;

import com.ixvirio.app.domain.model.ad.AdInfo;
import com.ixvirio.app.domain.model.forum.topicrecommend.ForumTopicRecommend;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Ad DataSource 即 广告.
 */

public interface AdDataSource {

    /**
     * Cache key of home love track ad list.
     */
    String KEY_LOVE_TRACK_AD = "key_love_track_ad";

    String KEY_FORUM_TOPIC_AD = "key_forum_topic_ad";

    String KEY_FORUM_TOPIC_REPLAY_AD = "key_forum_topic_replay_ad";

    String KEY_FORUM_BAANER_AD = "key_forum_banner_ad";


    /**
     * Only the remote source serves this; the local source throws IllegalAccessError, so callers
     * must send this call to the remote one.
     */
    Observable<List<AdInfo>> getForumAdList(int type,Map<String, String> params);

    /**
     * Use Map to hold ad subClass info.
     *
     * @param params
     */
    Observable<List<AdInfo>> getLauncherAds(Map<String, String> params);

    Observable<List<AdInfo>> getHomeLoveTrackAds(Map<String, String> params);

    Observable<List<AdInfo>> getForumBannerAds(Map<String, String> params);

    /**
     * The remote source forwards the five arguments in order to the network call, while the local
     * source throws for both deleteAd overloads.
     */
    Observable<Boolean> deleteAd(int customerId,String requestId,String adKey,int adPosition ,int index);

    Observable<Boolean> deleteAd(int customerId,String requestId);

    Observable<List<AdInfo>> getForumTopicAd(Map<String, String> params);

    Observable<List<AdInfo>> getForumReplyAds(Map<String, String> params);

    Observable<List<ForumTopicRecommend>> getForumTopicRecommendList(Map<String, String> params);

}
