package com.ixvirio.app.presentation.million.repository.api;

import com.dorrotro.common.framwork.BaseApi;
import com.ixvirio.app.presentation.million.repository.entity.MillionCoupleActivitySyncEntity;
import com.ixvirio.app.presentation.million.repository.entity.MillionCoupleActivityWindEntity;
import com.ixvirio.app.presentation.million.repository.entity.MillionCoupleAnswerEnterEntity;
import com.ixvirio.app.presentation.million.repository.entity.MillionCoupleAnswerStatusCheckEntity;
import com.ixvirio.app.presentation.million.repository.entity.MillionCoupleAnswerUserTotalEntity;
import com.ixvirio.app.presentation.million.repository.entity.MillionCoupleDrawRebirthCardEntity;
import com.ixvirio.app.presentation.million.repository.entity.MillionCoupleGetHomeIndexEntity;
import com.ixvirio.app.presentation.million.repository.entity.MillionCoupleGetV1ActivityEntity;
import com.ixvirio.app.presentation.million.repository.entity.MillionCoupleHomeBannerEntity;
import com.ixvirio.app.presentation.million.repository.entity.MillionCoupleHomeCheckLoverVerEntity;
import com.ixvirio.app.presentation.million.repository.entity.MillionCoupleQueryRebirthCardEntity;

import java.util.HashMap;

import rx.Observable;

/**
 * The million couple answer game's requests. Activity, pass code and restart card endpoints live
 * under /millcp; replies without an entity are handed on as their raw text.
 */
public class MillionCoupleApi extends BaseApi {
    private static final String API_GET_MILLCP_V2_HOME_BANNERS = "/millcp/v2/home/banners";
    private static final String API_GET_MILLCP_V1_HOME_INDEX = "/millcp/v1/home/index";
    private static final String API_GET_MILLCP_V1_CHECK_LOVER_VER = "/millcp/v1/home/check_lover_ver";
    private static final String API_ACTIVATE_MILLCP_V1_PASS_CODE = "/millcp/v1/pass_code/activate";
    private static final String API_SUBMIT_MILLCP_V1_PASS_CODE = "/millcp/v1/pass_code/submit";
    private static final String API_QUERY_MILLCP_V1_RESTART_CARD_CHECK = "/millcp/v1/restart_card/check";
    private static final String API_DRAW_MILLCP_V1_RESTART_CARD_DRAW = "/millcp/v1/restart_card/draw";
    private static final String API_GET_MILLCP_V1_ACTIVITY = "/millcp/v1/activity/get";
    private static final String API_CHECK_MILLCP_V1_ACTIVITY = "/millcp/v1/activity/check";
    private static final String API_GET_MILLCP_V1_ACTIVITY_ONLINE_USER = "/millcp/v1/activity/online_user";
    private static final String API_ENTER_MILLCP_V1_ACTIVITY = "/millcp/v1/activity/enter";
    private static final String API_PLAN_DO_MILLCP_V1_ACTIVITY = "/millcp/v1/activity/plan_do";
    private static final String API_LEAVE_MILLCP_V1_ACTIVITY = "/millcp/v1/activity/leave";
    private static final String API_START_MILLCP_V1_ACTIVITY = "/millcp/v1/activity/start";
    private static final String API_ANSWER_MILLCP_V1_ACTIVITY = "/millcp/v1/activity/answer";
    private static final String API_SYNC_MILLCP_V1_ACTIVITY = "/millcp/v1/activity/sync";
    private static final String API_WIND_MILLCP_V1_ACTIVITY = "/millcp/v1/activity/wind";

    protected String createUrl(String partUrl) {
        return httpExecutor.getServerAddress() + partUrl;
    }

    public Observable<MillionCoupleHomeBannerEntity> getMillcpV2HomeBanners() {
        return httpExecutor.getWithObservable(createUrl(API_GET_MILLCP_V2_HOME_BANNERS), null, MillionCoupleHomeBannerEntity.class, false, false);
    }

    public Observable<MillionCoupleGetHomeIndexEntity> getMillcpV1HomeIndex() {
        return httpExecutor.getWithObservable(createUrl(API_GET_MILLCP_V1_HOME_INDEX), null, MillionCoupleGetHomeIndexEntity.class, false, false);
    }

    public Observable<MillionCoupleHomeCheckLoverVerEntity> getMillcpV1CheckLoverVer() {
        return httpExecutor.getWithObservable(createUrl(API_GET_MILLCP_V1_CHECK_LOVER_VER), null, MillionCoupleHomeCheckLoverVerEntity.class, false, false);
    }

    public Observable<String> activateMillcpV1PassCode() {
        return httpExecutor.postWithObservable(createUrl(API_ACTIVATE_MILLCP_V1_PASS_CODE), null, String.class, false, false);
    }

    public Observable<String> submitMillcpV1PassCode(String paychecker) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("paychecker", paychecker);
        return httpExecutor.postWithObservable(createUrl(API_SUBMIT_MILLCP_V1_PASS_CODE), params, String.class, false, false);
    }

    public Observable<MillionCoupleQueryRebirthCardEntity> queryMillcpV1RestartCardCheck() {
        return httpExecutor.getWithObservable(createUrl(API_QUERY_MILLCP_V1_RESTART_CARD_CHECK), null, MillionCoupleQueryRebirthCardEntity.class, false, false);
    }

    public Observable<MillionCoupleDrawRebirthCardEntity> drawMillcpV1RestartCardDraw(int revive_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("revive_id", revive_id);
        return httpExecutor.postWithObservable(createUrl(API_DRAW_MILLCP_V1_RESTART_CARD_DRAW), params, MillionCoupleDrawRebirthCardEntity.class, false, false);
    }

    public Observable<MillionCoupleGetV1ActivityEntity> getMillcpV1Activity() {
        return httpExecutor.getWithObservable(createUrl(API_GET_MILLCP_V1_ACTIVITY), null, MillionCoupleGetV1ActivityEntity.class, false, false);
    }

    public Observable<MillionCoupleAnswerStatusCheckEntity> checkMillcpV1Activity(int aid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("aid", aid);
        return httpExecutor.getWithObservable(createUrl(API_CHECK_MILLCP_V1_ACTIVITY), params, MillionCoupleAnswerStatusCheckEntity.class, false, false);
    }

    public Observable<MillionCoupleAnswerUserTotalEntity> getMillcpV1ActivityOnlineUser() {
        return httpExecutor.getWithObservable(createUrl(API_GET_MILLCP_V1_ACTIVITY_ONLINE_USER), null, MillionCoupleAnswerUserTotalEntity.class, false, false);
    }

    public Observable<MillionCoupleAnswerEnterEntity> enterMillcpV1Activity() {
        return httpExecutor.postWithObservable(createUrl(API_ENTER_MILLCP_V1_ACTIVITY), null, MillionCoupleAnswerEnterEntity.class, false, false);
    }

    public Observable<String> planDoMillcpV1Activity() {
        return httpExecutor.postWithObservable(createUrl(API_PLAN_DO_MILLCP_V1_ACTIVITY), null, String.class, false, false);
    }

    public Observable<String> leaveMillcpV1Activity() {
        return httpExecutor.postWithObservable(createUrl(API_LEAVE_MILLCP_V1_ACTIVITY), null, String.class, false, false);
    }

    public Observable<String> startMillcpV1Activity() {
        return httpExecutor.postWithObservable(createUrl(API_START_MILLCP_V1_ACTIVITY), null, String.class, false, false);
    }

    public Observable<String> answerMillcpV1Activity(long qid, long oid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("qid", qid);
        params.put("oid", oid);
        return httpExecutor.postWithObservable(createUrl(API_ANSWER_MILLCP_V1_ACTIVITY), params, String.class, false, false);
    }

    public Observable<MillionCoupleActivitySyncEntity> syncMillcpV1Activity(int aid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("aid", aid);
        return httpExecutor.getWithObservable(createUrl(API_SYNC_MILLCP_V1_ACTIVITY), params, MillionCoupleActivitySyncEntity.class, false, false);
    }

    public Observable<MillionCoupleActivityWindEntity> windMillcpV1Activity(int aid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("aid", aid);
        return httpExecutor.getWithObservable(createUrl(API_WIND_MILLCP_V1_ACTIVITY), params, MillionCoupleActivityWindEntity.class, false, false);
    }
}
