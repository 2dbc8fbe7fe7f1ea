package com.ixvirio.app.data.net.ad;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.ixvirio.app.data.entity.ad.AdEntity;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.ServerBaseApi;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.domain.model.forum.topicrecommend.ForumTopicRecommend;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * The app's own ads: those of each place (launcher, love track, forum lists, banners, topics,
 * replies), closing an ad, and the topics recommended beside a topic.
 */
public class AdsApi extends ServerBaseApi {

    private static final Type AD_LIST = new TypeToken<List<AdEntity>>() {
    }.getType();

    @Inject
    public AdsApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * type: the forum list the ads go into.
     */
    public Observable<List<AdEntity>> getForumAdList(int type, Map<String, String> params) {
        Map<String, String> all = new HashMap<>();
        if (params != null) {
            all.putAll(params);
        }
        all.put("type", String.valueOf(type));
        return requestList("ads/v1/forum/list", all, AD_LIST);
    }

    public Observable<List<AdEntity>> getLauncherAds(Map<String, String> params) {
        return requestList("ads/v1/launcher/list", params, AD_LIST);
    }

    public Observable<List<AdEntity>> getHomeLoveTrackAds(Map<String, String> params) {
        return requestList("ads/v1/love_track/list", params, AD_LIST);
    }

    public Observable<List<AdEntity>> getForumBannerAds(Map<String, String> params) {
        return requestList("ads/v1/forum/banner", params, AD_LIST);
    }

    public Observable<List<AdEntity>> getForumTopicAd(Map<String, String> params) {
        return requestList("ads/v1/forum/topic", params, AD_LIST);
    }

    public Observable<List<AdEntity>> getForumReplayAds(Map<String, String> params) {
        return requestList("ads/v1/forum/reply", params, AD_LIST);
    }

    public Observable<List<ForumTopicRecommend>> getTopicRecommendList(Map<String, String> params) {
        return requestList("ads/v1/forum/topic_recommend", params, new TypeToken<List<ForumTopicRecommend>>() {
        }.getType());
    }

    /**
     * Closes an ad the user does not want to see again; sourceType tells whose ad it is and index
     * where it was shown.
     */
    public Observable<Boolean> deleteAd(int adPosition, String adKey, String requestId, int sourceType, int index) {
        Map<String, String> params = new HashMap<>();
        params.put("ads_seat", String.valueOf(adPosition));
        params.put("ad_key", adKey);
        params.put("request_id", requestId);
        params.put("source_type", String.valueOf(sourceType));
        params.put("index", String.valueOf(index));
        return requestData("ads/v1/delete", params, true, data -> true);
    }

    public Observable<Boolean> deleteAd(int adPosition, String requestId) {
        Map<String, String> params = new HashMap<>();
        params.put("ads_seat", String.valueOf(adPosition));
        params.put("request_id", requestId);
        return requestData("ads/v1/delete", params, true, data -> true);
    }
}
