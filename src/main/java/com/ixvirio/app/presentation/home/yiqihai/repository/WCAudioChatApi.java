/*
 * Builds the HTTP POST requests for voice and video calls and for a media check, each returned as
 * an RxJava Observable from the inherited httpExecutor. Every endpoint is a path that createUrl
 * appends to the executor's server address. Voice and video methods come in matching pairs that
 * differ only in path and, for the action request, in result type. Each method puts its arguments
 * into a map of request fields, logs that map and passes it to postWithObservable together with
 * the entity class that the Observable is typed by.
 */
package com.ixvirio.app.presentation.home.yiqihai.repository;

import android.util.Log;

import com.dorrotro.common.framwork.BaseApi;
import com.ixvirio.app.presentation.home.yiqihai.entity.Entity_V1_Group_MediaCheck;
import com.ixvirio.app.presentation.home.yiqihai.entity.VideoCallActionEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.VoiceCallCycleEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.VoiceCallEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.VoiceCallLogicCheckEntity;

import java.util.HashMap;

import rx.Observable;

public class WCAudioChatApi extends BaseApi {
    /**
     * These constants hold paths only. createUrl adds the server address in front, so each path
     * must begin with a slash. The audio and video paths of each pair share the same last segment.
     */
    public static final String API_CHAT_VOICE_CALL = "/gmc/v1/audio/call";
    public static final String API_CHAT_VIDEO_CALL = "/gmc/v1/video/call";
    public static final String API_CHAT_VOICE_CALL_CYCLE = "/gmc/v1/audio/cir_call";
    public static final String API_CHAT_VIDEO_CALL_CYCLE = "/gmc/v1/video/cir_call";
    public static final String API_CHAT_VOICE_SYSNC_STATUS = "/gmc/v1/audio/sync_status";
    public static final String API_CHAT_VIDEO_SYSNC_STATUS = "/gmc/v1/video/sync_status";
    public static final String API_CHAT_VOICE_LOGIC_CHECK = "/gmc/v1/audio/logic_check";
    public static final String API_CHAT_VIDEO_LOGIC_CHECK = "/gmc/v1/video/logic_check";
    public static final String API_CHAT_VOICE_OVER = "/gmc/v1/audio/do_act";
    public static final String API_CHAT_VIDEO_OVER = "/gmc/v1/video/do_act";
    public static final String API_CHAT_VOICE_MEDIA_CHECK = "/wchat/v1/group/media_check";
    public static final int ADORE_DO = 1;
    public static final int ADORE_REMOVE = 2;
    @Override
    protected String createUrl(String api) {
        // Plain concatenation with no separator added. The leading slash of each path constant is
        // the only thing that joins the path to the address.
        return httpExecutor.getServerAddress() + api;
    }

    /**
     * Sends the callee's id as the single field target_uid. The video counterpart below sends the
     * same field to the video path and is also typed as VoiceCallEntity.
     */
    public Observable<VoiceCallEntity> postVoiceCall(long targetId) {
        HashMap<String, Object> inputParams = new HashMap<>(1);
        inputParams.put("target_uid", targetId);
        Log.d("*postVoiceCall*参数", inputParams.toString());
        // Both call-start requests pass false, false as the two flags, while every other request
        // in this class passes false, true. Keep the voice and video pair aligned when changing
        // these flags.
        return httpExecutor.postWithObservable(createUrl(API_CHAT_VOICE_CALL), inputParams, VoiceCallEntity.class, false, false);
    }

    public Observable<VoiceCallEntity> postVideoCall(long targetId) {
        HashMap<String, Object> inputParams = new HashMap<>(1);
        inputParams.put("target_uid", targetId);
        Log.d("*postVoiceCall*参数", inputParams.toString());
        return httpExecutor.postWithObservable(createUrl(API_CHAT_VIDEO_CALL), inputParams, VoiceCallEntity.class, false, false);
    }

    /**
     * Sends the same single target_uid field as the call-start request, but to the cir_call path,
     * and is typed as VoiceCallCycleEntity.
     */
    public Observable<VoiceCallCycleEntity> postVoiceCallCycle(long targetId) {
        HashMap<String, Object> inputParams = new HashMap<>(1);
        inputParams.put("target_uid", targetId);
        Log.d("*postVoiceCallCycle*参数", inputParams.toString());
        return httpExecutor.postWithObservable(createUrl(API_CHAT_VOICE_CALL_CYCLE), inputParams, VoiceCallCycleEntity.class, false, true);
    }

    public Observable<VoiceCallCycleEntity> postVideoCallCycle(long targetId) {
        HashMap<String, Object> inputParams = new HashMap<>(1);
        inputParams.put("target_uid", targetId);
        Log.d("*postVoiceCallCycle*参数", inputParams.toString());
        return httpExecutor.postWithObservable(createUrl(API_CHAT_VIDEO_CALL_CYCLE), inputParams, VoiceCallCycleEntity.class, false, true);
    }

    /**
     * Sends time as an int next to target_uid. The Observable is typed as Void, so a subscriber
     * gets no parsed body, only success or failure.
     */
    public Observable<Void> postVoiceCallStatusSync(long targetId, int time) {
        HashMap<String, Object> inputParams = new HashMap<>(1);
        inputParams.put("target_uid", targetId);
        inputParams.put("time", time);

        Log.d("*postVoiceStatusSync*参数", inputParams.toString());
        return httpExecutor.postWithObservable(createUrl(API_CHAT_VOICE_SYSNC_STATUS), inputParams, Void.class, false, true);
    }

    public Observable<Void> postVideoCallStatusSync(long targetId, int time) {
        HashMap<String, Object> inputParams = new HashMap<>(1);
        inputParams.put("target_uid", targetId);
        inputParams.put("time", time);

        Log.d("*postVoiceStatusSync*参数", inputParams.toString());
        return httpExecutor.postWithObservable(createUrl(API_CHAT_VIDEO_SYSNC_STATUS), inputParams, Void.class, false, true);
    }

    /**
     * Passes a null parameter map, so this method adds no fields to the request. The audio and
     * video logic checks share the VoiceCallLogicCheckEntity result type.
     */
    public Observable<VoiceCallLogicCheckEntity> postVoiceCallLogicCheck() {
        return httpExecutor.postWithObservable(createUrl(API_CHAT_VOICE_LOGIC_CHECK), null, VoiceCallLogicCheckEntity.class, false, true);
    }

    public Observable<VoiceCallLogicCheckEntity> postVideoCallLogicCheck() {
        return httpExecutor.postWithObservable(createUrl(API_CHAT_VIDEO_LOGIC_CHECK), null, VoiceCallLogicCheckEntity.class, false, true);
    }

    /**
     * action and times are sent unchanged. times is a String, so callers must format it before
     * passing it in. The voice version is typed as Void, while the video version yields
     * VideoCallActionEntity.
     */
    public Observable<Void> postVoiceCallAction(long targetId,int action, String times) {
        HashMap<String, Object> inputParams = new HashMap<>(3);
        inputParams.put("target_uid", targetId);
        inputParams.put("action", action);
        inputParams.put("times", times);
        Log.d("*postVoiceOver*参数", inputParams.toString());
        return httpExecutor.postWithObservable(createUrl(API_CHAT_VOICE_OVER), inputParams, Void.class, false, true);
    }

    public Observable<VideoCallActionEntity> postVideoCallAction(long targetId,int action, String times) {
        HashMap<String, Object> inputParams = new HashMap<>(3);
        inputParams.put("target_uid", targetId);
        inputParams.put("action", action);
        inputParams.put("times", times);
        Log.d("*postVoiceOver*参数", inputParams.toString());
        return httpExecutor.postWithObservable(createUrl(API_CHAT_VIDEO_OVER), inputParams, VideoCallActionEntity.class, false, true);
    }
    /**
     * Unlike every other request in this class, the id goes under user_id and not target_uid, and
     * the path is under /wchat instead of /gmc.
     */
    public Observable<Entity_V1_Group_MediaCheck> postMediaCheck(long targeiId) {
        HashMap<String, Object> inputParams = new HashMap<>(1);
        inputParams.put("user_id", targeiId);
        Log.d("*postMediaCheck*参数", inputParams.toString());
        return httpExecutor.postWithObservable(createUrl(API_CHAT_VOICE_MEDIA_CHECK), inputParams, Entity_V1_Group_MediaCheck.class, false, true);
    }

}
