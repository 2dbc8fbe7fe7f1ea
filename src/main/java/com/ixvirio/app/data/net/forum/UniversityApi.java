/*
 * Builds the requests for the learning section's server endpoints. Each public method fills a
 * parameter map, turns a constant path into a full address through createUrl, and returns the
 * Observable produced by httpExecutor's GET or POST helper. The result is typed either to an
 * entity class or to the raw String. Most methods read the current account's uid at call time, so
 * an account must be available before they run. The class keeps no state beyond the constant
 * paths.
 */
package com.ixvirio.app.data.net.forum;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.framwork.BaseApi;
import com.ixvirio.app.data.entity.university.PlayEntity;
import com.ixvirio.app.data.entity.university.UniversityDynamicEntity;
import com.ixvirio.app.data.entity.university.UniversityEvaluateEntity;
import com.ixvirio.app.data.entity.university.UniversityLessonBannerEntity;
import com.ixvirio.app.data.entity.university.UniversityLessonEntity;
import com.ixvirio.app.data.entity.university.UserInfoEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class UniversityApi extends BaseApi {

    /**
     * Each path starts with a slash and is appended to the server address as is, so a server
     * address ending in a slash would give a doubled slash.
     */
    private final String HOME_USER_INFO = "/college/v1/profile/get";
    private final String LESSON_API = "/college/v1/lesson/lesson_list";
    private final String LESSON_API_V2 = "/college/v2/lesson/lesson_list";
    private final String EVALUATE_API = "/college/v1/evaluate/get_evaluate_list";
    private final String DYNAMIC_API = "/college/v1/actions/actions_list";
    private final String INTRODUCTION_API = "/college/v1/introduction/get_content";
    private final String MUSIC_API = "/third/v3/encrypt/get_encrypt_url";
    private final String POST_AD_API = "/college/v1/lesson/call_back";
    private final String POST_PLAY_API = "/college/v2/learn/play";
    private final String LIKE_API = "/college/v1/evaluate/update_like";
    private final String HOME_MINE_AD_API = "/ads/v1/adfree/set_adfree";
    private final String RED_API = "/college/v1/lesson/lesson_update";
    private final String POST_EXIT_API = "/college/v1/learn/exit";
    private final String LESSON_BANNER_API = "/college/v1/profile/get_notice";

    @Override
    protected String createUrl(String api) {
        // Plain string concatenation with no encoding. The server address is read on every call,
        // so a change to it applies to the next request built.
        return httpExecutor.getServerAddress() + api;
    }

    public Observable<UserInfoEntity> getUserInfo() {
        Map<String, Object> params = new HashMap<>();
        // The uid is fetched fresh for each request, and the returned account is dereferenced with
        // no check.
        params.put("uid", AccountManager.getAccount().getUid());
        return httpExecutor.getWithObservable(
                createUrl(HOME_USER_INFO),
                params,
                UserInfoEntity.class,
                false,true);
    }

    public Observable<UniversityLessonEntity> getLesson() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", AccountManager.getAccount().getUid());
        return httpExecutor.getWithObservable(
                createUrl(LESSON_API),
                params,
                UniversityLessonEntity.class,
                false,true);
    }

    /**
     * Unlike the no-argument overload, which GETs the v1 list with only the uid, this one POSTs to
     * the v2 list and adds order_type and page_index exactly as given.
     */
    public Observable<UniversityLessonEntity> getLesson(int orderType, int pageIndex) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", AccountManager.getAccount().getUid());
        params.put("order_type", orderType);
        params.put("page_index", pageIndex);

        return httpExecutor.postWithObservable(
                createUrl(LESSON_API_V2),
                params,
                UniversityLessonEntity.class,
                false,true);
    }

    /**
     * Sends no uid, only the paging pair. For example, offset 20 with limit 10 forwards those two
     * numbers unchanged; the server interprets them.
     */
    public Observable<UniversityEvaluateEntity> getEvalaute(int offset,int limit) {
        Map<String, Object> params = new HashMap<>();
        params.put("limit", limit);
        params.put("offset", offset);
        return httpExecutor.postWithObservable(
                createUrl(EVALUATE_API),
                params,
                UniversityEvaluateEntity.class,
                false,true);
    }

    public Observable<UniversityDynamicEntity> getDynamic(int offset,int limit) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", AccountManager.getAccount().getUid());
        params.put("limit", limit);
        params.put("offset", offset);
        return httpExecutor.getWithObservable(
                createUrl(DYNAMIC_API),
                params,
                UniversityDynamicEntity.class,
                false,true);
    }

    /**
     * Passes a null parameter map and returns the body as a String, with false for both trailing
     * flags.
     */
    public Observable<String> getIntroduction() {
        return httpExecutor.getWithObservable(
                createUrl(INTRODUCTION_API),
                null,
                String.class,
                false,false);
    }

    /**
     * The caller's url is sent unchanged as a parameter next to the fixed encrypt_type "voice",
     * and the String returned by the server is passed back.
     */
    public Observable<String> getMusicUrl(String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("encrypt_type", "voice");
        params.put("url", url);
        return httpExecutor.getWithObservable(
                createUrl(MUSIC_API),
                params,
                String.class,
                false,false);
    }

    public Observable<String> postAdSuccess(String lessionId,boolean status) {
        Map<String, Object> params = new HashMap<>();
        // Integer.valueOf throws NumberFormatException for a non-numeric or null id, and it does
        // so before any Observable is returned.
        params.put("lesson_id", Integer.valueOf(lessionId));
        // A single flag drives three fields: true sends status 1, code 200 and message "success";
        // false sends status 0, code 500 and message "false".
        params.put("status", status ? 1 : 0);
        params.put("code", status ? 200 : 500);
        params.put("message",status ? "success" : "false");

        return httpExecutor.postWithObservable(
                createUrl(POST_AD_API),
                params,
                String.class,
                false,false);
    }

    /**
     * 关闭广告
     */
    public Observable<String> postHomeMineAdSuccess() {
        // The flag is always 1, and no uid is added here.
        Map<String, Object> params = new HashMap<>();
        params.put("allow_adfree", 1);
        return httpExecutor.postWithObservable(
                createUrl(HOME_MINE_AD_API),
                params,
                String.class,
                false,false);
    }

    /**
     * 开始播放课程
     */
    public Observable<String> postMusicStatus(List<PlayEntity> data) {
        Map<String, Object> params = new HashMap<>();
        // The list object goes into the map as it is; how it becomes the request body depends on
        // the executor.
        params.put("play_list", data);
        return httpExecutor.postWithObservable(
                createUrl(POST_PLAY_API),
                params,
                String.class,
                false,false);
    }

    /**
     * Both ids are forwarded without any range check on action.
     */
    public Observable<String> postLike(int commentId,int action) {
        Map<String,Object> params = new HashMap<>();
        params.put("comment_id", commentId);
        params.put("action", action);
        return httpExecutor.postWithObservable(
                createUrl(LIKE_API),
                params,
                String.class,
                false,false);
    }

    /**
     * A POST with a null parameter map.
     */
    public Observable<String> postExit() {
        return httpExecutor.postWithObservable(
                createUrl(POST_EXIT_API),
                null,
                String.class,
                false,false);
    }

    public Observable<String> getRed() {
        Map<String,Object> params = new HashMap<>();
        // The only String-typed call that passes true as the last flag, the same as the
        // entity-typed calls.
        params.put("uid", AccountManager.getAccount().getUid());
        return httpExecutor.getWithObservable(
                createUrl(RED_API),
                params,
                String.class,
                false,true);
    }

    public Observable<UniversityLessonBannerEntity> getBanner() {
        Map<String,Object> params = new HashMap<>();
        // The banner request takes only the uid and maps the reply to
        // UniversityLessonBannerEntity.
        params.put("uid", AccountManager.getAccount().getUid());
        return httpExecutor.getWithObservable(
                createUrl(LESSON_BANNER_API),
                params,
                UniversityLessonBannerEntity.class,
                false,true);
    }
}
