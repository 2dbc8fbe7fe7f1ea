/*
 * Fetches ads from the network through AdsApi with no caching. Each list method forwards its
 * parameter map and turns the response into domain AdInfo lists with
 * AdEntityDataMapper.transformList. The deleteAd calls and the topic recommend list return the
 * API's Observable as is, without mapping.
 */
package com.ixvirio.app.data.repository.datasource.ad;

import com.ixvirio.app.data.entity.mapper.ad.AdEntityDataMapper;
import com.ixvirio.app.data.net.ad.AdsApi;
import com.ixvirio.app.domain.model.ad.AdInfo;
import com.ixvirio.app.domain.model.forum.topicrecommend.ForumTopicRecommend;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * remote DataStore not contain any cache logic.
 */
@Singleton
public class AdRemoteDataSource implements AdDataSource {

    private final AdsApi mAdsApi;

    private final AdEntityDataMapper mMapper;


    @Inject
    public AdRemoteDataSource(AdsApi adsApi, AdEntityDataMapper mapper) {
        this.mAdsApi = adsApi;
        this.mMapper = mapper;
    }

    @Override
    public Observable<List<AdInfo>> getForumAdList(int type, Map<String, String> params) {
        // The mapping runs on each emitted response, and an error from the API passes through
        // unchanged to the subscriber.
        return mAdsApi.getForumAdList(type,params).map(mMapper::transformList);
    }

    @Override
    public Observable<List<AdInfo>> getLauncherAds(Map<String, String> params) {
        return mAdsApi.getLauncherAds(params).map(mMapper::transformList);
    }

    @Override
    public Observable<List<AdInfo>> getHomeLoveTrackAds(Map<String, String> params) {
        return mAdsApi.getHomeLoveTrackAds(params).map(mMapper::transformList);
    }

    @Override
    public Observable<List<AdInfo>> getForumBannerAds(Map<String, String> params) {
        return mAdsApi.getForumBannerAds(params).map(mMapper::transformList);
    }

    @Override
    public Observable<Boolean> deleteAd(int adPosition,String adKey,String requestId,int sourceType, int  index) {
        // Arguments reach AdsApi in the order received; only their position links them to the
        // interface's parameters, whose names differ.
        return mAdsApi.deleteAd(adPosition,adKey,requestId,sourceType,index);
    }

    @Override
    public Observable<Boolean> deleteAd(int adPosition,String requestId) {
        return mAdsApi.deleteAd(adPosition,requestId);
    }

    @Override
    public Observable<List<AdInfo>> getForumTopicAd(Map<String, String> params) {
        return mAdsApi.getForumTopicAd(params).map(mMapper::transformList);
    }

    @Override
    public Observable<List<AdInfo>> getForumReplyAds(Map<String, String> params) {
        return mAdsApi.getForumReplayAds(params).map(mMapper::transformList);
    }

    @Override
    public Observable<List<ForumTopicRecommend>> getForumTopicRecommendList(Map<String, String> params) {
        // Returned without mapping, since the API already yields ForumTopicRecommend domain
        // objects.
        return mAdsApi.getTopicRecommendList(params);
    }
}
