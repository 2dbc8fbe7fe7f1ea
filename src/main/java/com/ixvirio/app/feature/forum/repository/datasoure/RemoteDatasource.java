/*
 * Gathers the forum, ad, university and show-love network calls behind one object. ForumApi
 * arrives through the constructor and is also given to BaseRemoteDatasource, while the other three
 * API clients are built here. Each Observable method returns the API's Observable unchanged and
 * leaves subscribing to the caller, such as the repositories, which track the subscription with
 * addSubscription. uploadPhoto is the one void method and hands its list straight to ShowLoveApi.
 */
package com.ixvirio.app.feature.forum.repository.datasoure;

import com.dorrotro.common.api.http.AdApi;
import com.dorrotro.common.entity.ad.FeedSdkAdEntity;
import com.dorrotro.common.framwork.BaseRemoteDatasource;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.ixvirio.app.data.entity.album.CompressPhoto;
import com.ixvirio.app.data.entity.forum.V1_Event_HomeInfo_Entity;
import com.ixvirio.app.data.entity.showlove.DoBlessRspEntity;
import com.ixvirio.app.data.entity.showlove.GetLoverListRspEntity;
import com.ixvirio.app.data.entity.showlove.ShowLoveTips;
import com.ixvirio.app.data.entity.showlove.UserProfileEntity;
import com.ixvirio.app.data.entity.university.PlayEntity;
import com.ixvirio.app.data.entity.university.UniversityDynamicEntity;
import com.ixvirio.app.data.entity.university.UniversityEvaluateEntity;
import com.ixvirio.app.data.entity.university.UniversityLessonBannerEntity;
import com.ixvirio.app.data.entity.university.UniversityLessonEntity;
import com.ixvirio.app.data.entity.university.UserInfoEntity;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.data.net.forum.PacketCountEntity;
import com.ixvirio.app.data.net.forum.PacketEntity;
import com.ixvirio.app.data.net.forum.ShowLoveApi;
import com.ixvirio.app.data.net.forum.UniversityApi;

import java.util.List;

import rx.Observable;

public class RemoteDatasource extends BaseRemoteDatasource {
    /**
     * The same ForumApi instance given to the base class, used for the packet and event calls.
     */
    private final ForumApi forumApi;
    private final AdApi adApi;
    private final UniversityApi mUniversityApi;
    private final ShowLoveApi showLoveApi;


    public RemoteDatasource(ForumApi api) {
        super(api);

        forumApi = api;
        // Each RemoteDatasource builds its own AdApi, UniversityApi and ShowLoveApi, so these
        // clients are not shared between instances.
        adApi = new AdApi();
        mUniversityApi = new UniversityApi();
        showLoveApi = new ShowLoveApi();
    }

    /************************************
     *                                   *
     *     Forum 红包活动相关接口          *
     *                                   *
     *************************************/

    public Observable<PacketCountEntity> getPacketCount() {
        return forumApi.getPacketCount();
    }

    public Observable<PacketEntity> openPacket() {
        return forumApi.openPacket();
    }

    public Observable<V1_Event_HomeInfo_Entity> get_V1_Event_HomeInfo() {
        return forumApi.get_V1_Event_HomeInfo();
    }

    /**
     * Returns a raw Observable, so callers receive untyped items and must cast them; status goes
     * to the API unchanged.
     */
    public Observable post_V1_Event_NotiSet(int status) {
        return forumApi.post_V1_Event_NotiSet(status);
    }


    /************************
     *                      *
     *     Ad 广告相关接口     *
     *                     *
     ***********************/

    public Observable<List<AdEntity>> requestForumRecommend(int site) {
        // site is forwarded unchanged, as in requestForumFollow, requestForumNew and
        // requestForumReplay.
        return adApi.requestForumRecommend(site);
    }

    public Observable<List<AdEntity>> requestForumBanner() {
        return adApi.requestForumBanner();
    }

    public Observable<List<AdEntity>> requestForumFollow(int site) {
        return adApi.requestForumFollow(site);
    }

    public Observable<List<AdEntity>> requestForumNew(int site) {
        return adApi.requestForumNew(site);
    }

    public Observable<List<AdEntity>> requestForumReplay(int site) {
        return adApi.requestForumReplay(site);
    }

    public Observable<List<AdEntity>> requestTrack() {
        // requestTrack and the two music ad calls below take no site and forward directly.
        return adApi.requestTrack();
    }

    public Observable<List<AdEntity>> requestMusicPlayAd() {
        return adApi.requestMusicPlayAd();
    }

    public Observable<List<AdEntity>> requestMusicPauseAd() {
        return adApi.requestMusicPauseAd();
    }

    public Observable<FeedSdkAdEntity> getFeedSdkConfig(String site) {
        // Delegates to AdApi.getFeedSdkCofing, whose name is spelled differently; site is a String
        // here, unlike the int site of the other ad calls.
        return adApi.getFeedSdkCofing(site);
    }

    public Observable<Boolean> deleteAd(AdEntity adEntity) {
        return adApi.deleteAd(adEntity);
    }

    public Observable<String> deleteSdkAd(String id, String adiId, String mid, int site, int platform) {
        // All five identifiers are forwarded in the order the API method takes them.
        return adApi.deleteSdkAd(id,  adiId,  mid,  site,  platform);
    }

    public Observable<String> getHomeMineAdShow() {
        return adApi.getHomeMineAdShow();
    }



    /************************
     *                      *
     *     大学堂 相关接口    *
     *                      *
     ************************/

    public Observable<UserInfoEntity> getUserInfo() {
        return mUniversityApi.getUserInfo();
    }

    /**
     * Marked deprecated; getLessons(orderType, pageIndex) reaches the paged API method instead,
     * and UniversityRepository still exposes both.
     */
    @Deprecated
    public Observable<UniversityLessonEntity> getLessons() {
        return mUniversityApi.getLesson();
    }

    public Observable<UniversityLessonEntity> getLessons(int orderType, int pageIndex) {
        return mUniversityApi.getLesson( orderType,  pageIndex);
    }

    public Observable<String> getRed() {
        return mUniversityApi.getRed();
    }

    public Observable<UniversityLessonBannerEntity> getBanner() {
        return mUniversityApi.getBanner();
    }

    public Observable<UniversityEvaluateEntity> getEvalaute(int offset, int limit) {
        // Keeps the API's spelling getEvalaute; offset and limit are forwarded unchanged.
        return mUniversityApi.getEvalaute(offset, limit);
    }

    public Observable<UniversityDynamicEntity> getDynamic(int offset, int limit) {
        return mUniversityApi.getDynamic(offset, limit);
    }

    public Observable<String> getIntroduction() {
        return mUniversityApi.getIntroduction();
    }
    public Observable<String> getMusicUrl(String url) {
        return mUniversityApi.getMusicUrl(url);
    }

    public Observable<String> postAd(String lessionId, boolean status) {
        // Maps the datasource name postAd to UniversityApi.postAdSuccess.
        return mUniversityApi.postAdSuccess(lessionId, status);
    }

    public Observable<String> postHomeAd() {
        // Maps postHomeAd to UniversityApi.postHomeMineAdSuccess.
        return mUniversityApi.postHomeMineAdSuccess();
    }

    public Observable<String> postMusicStatus(List<PlayEntity> jsonArray) {
        // The list reference is handed to UniversityApi as received.
        return mUniversityApi.postMusicStatus(jsonArray);
    }

    public Observable<String> postLike(int commentId, int action) {
        return mUniversityApi.postLike(commentId, action);
    }

    public Observable<String> postExit() {
        return mUniversityApi.postExit();
    }



    /***********************
     *                      *
     *     ShowLove 相关接口  *
     *                     *
     ***********************/

    public Observable<UserProfileEntity> getUserProfile() {
        // The show-love calls below are the ones ShowLoveRepository subscribes to.
        return showLoveApi.getUserProfile();
    }

    public Observable<String> getTip() {
        return showLoveApi.getTip();
    }

    public Observable<ShowLoveTips> getTopTip() {
        return showLoveApi.getTopTip();
    }

    /**
     * sid is forwarded unchanged, here and in getLoverList.
     */
    public Observable<DoBlessRspEntity> doBless(int sid) {
        return showLoveApi.doBless(sid);
    }

    public Observable<GetLoverListRspEntity> getLoverList(int sid) {
        return showLoveApi.getLoverList(sid);
    }


    /**
     * Returns nothing, so neither this class nor ShowLoveRepository.uploadPhoto can report the
     * upload's outcome to its caller.
     */
    public void uploadPhoto (List<CompressPhoto> list){
        showLoveApi.uploadPhoto(list);
    }


}
