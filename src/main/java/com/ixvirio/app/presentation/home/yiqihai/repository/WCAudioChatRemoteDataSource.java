/*
 * Forwards each voice and video call request straight to a WCAudioChatApi and returns the same
 * Observable, with the arguments and the result type left unchanged. The api is handed to the
 * BaseRemoteDatasource constructor and is also kept here with its concrete type, so the
 * call-specific methods can be reached without a cast.
 */
package com.ixvirio.app.presentation.home.yiqihai.repository;

import com.dorrotro.common.framwork.BaseRemoteDatasource;
import com.ixvirio.app.presentation.home.yiqihai.entity.Entity_V1_Group_MediaCheck;
import com.ixvirio.app.presentation.home.yiqihai.entity.VideoCallActionEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.VoiceCallCycleEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.VoiceCallEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.VoiceCallLogicCheckEntity;

import rx.Observable;

public class WCAudioChatRemoteDataSource extends BaseRemoteDatasource {
    private WCAudioChatApi mApi;

    /**
     * Every method below dereferences mApi directly, so a null api fails on the first request and
     * not here.
     */
    public WCAudioChatRemoteDataSource(WCAudioChatApi api) {
        super(api);
        mApi = api;
    }

    public Observable<VoiceCallEntity> postVoiceCall(long targetId) {
        return mApi.postVoiceCall(targetId);
    }

    public Observable<VoiceCallCycleEntity> postVoiceCallCycle(long targetId) {
        return mApi.postVoiceCallCycle(targetId);
    }

    public Observable<Void> postVoiceCallStatusSync(long targetId, int time) {
        return mApi.postVoiceCallStatusSync(targetId, time);
    }

    public Observable<VoiceCallLogicCheckEntity> postVoiceCallLogicCheck() {
        return mApi.postVoiceCallLogicCheck();
    }

    /**
     * Typed as Void for voice. The video counterpart at the end of the class yields
     * VideoCallActionEntity, so subscribers to the two action requests expect different items.
     */
    public Observable<Void> postVoiceCallAction(long targetId, int action, String times) {
        return mApi.postVoiceCallAction(targetId,action, times);
    }
    public Observable<Entity_V1_Group_MediaCheck> postMediaCheck(long targeiId) {
        return mApi.postMediaCheck(targeiId);
    }

    /**
     * Video call start reuses VoiceCallEntity as its result type, the same as postVoiceCall.
     */
    public Observable<VoiceCallEntity> postVideoCall(long targetId) {
        return mApi.postVideoCall(targetId);
    }

    public Observable<VoiceCallCycleEntity> postVideoCallCycle(long targetId) {
        return mApi.postVideoCallCycle(targetId);
    }


    public Observable<Void> postVideoCallStatusSync(long targetId, int time) {
        return mApi.postVideoCallStatusSync(targetId, time);
    }

    public Observable<VoiceCallLogicCheckEntity> postVideoCallLogicCheck() {
        return mApi.postVideoCallLogicCheck();
    }

    public Observable<VideoCallActionEntity> postVideoCallAction(long targetId, int action, String times) {
        return mApi.postVideoCallAction(targetId,action, times);
    }
}
