/*
 * Starts each call request by subscribing the caller's Subscriber to the Observable from
 * WCAudioChatRemoteDataSource and passes the resulting Subscription to the inherited
 * addSubscription. The methods return nothing, so results reach the caller only through the
 * Subscriber it supplies. The Subscribers are raw types, so the compiler does not check that each
 * one expects the entity type of the matching api method.
 */
package com.ixvirio.app.presentation.home.yiqihai.repository;

import com.dorrotro.common.framwork.BaseRepository;

import rx.Subscriber;

public class WCAudioChatRepository extends BaseRepository {
    private WCAudioChatRemoteDataSource mRemoteDataSource;

    public WCAudioChatRepository(WCAudioChatRemoteDataSource remoteDatasource) {
        super(remoteDatasource);
        this.mRemoteDataSource = remoteDatasource;
    }

    /**
     * 音视频发起通话
     */
    public void postVoiceCall(long targeiId, Subscriber subscriber) {
        // subscribe runs right away when this method is called. No scheduler is applied in this
        // class, so any threading comes from the Observable as it is built lower down or from the
        // subscriber.
        addSubscription(mRemoteDataSource.postVoiceCall(targeiId).subscribe(subscriber));
    }

    /**
     * 音视频通话存在时，反复调用
     */
    public void postVoiceCallCycle(long targeiId, Subscriber subscriber) {
        addSubscription(mRemoteDataSource.postVoiceCallCycle(targeiId).subscribe(subscriber));
    }

    /**
     * 音视频状态变更时通知服务端
     */
    public void postVoiceCallStatusSync(long targeiId, int type, Subscriber subscriber) {
        // The parameter named type is sent to the server as the time field.
        addSubscription(mRemoteDataSource.postVoiceCallStatusSync(targeiId, type).subscribe(subscriber));
    }

    /**
     * 音视频启动前逻辑校验
     */
    public void postVoiceCallLogicCheck(Subscriber subscriber) {
        addSubscription(mRemoteDataSource.postVoiceCallLogicCheck().subscribe(subscriber));
    }

    /**
     * 音视频结束通知
     */
    public void postVoiceCallAction(long targeiId, int action, String times, Subscriber subscriber) {
        // For voice, the subscriber receives Void items.
        addSubscription(mRemoteDataSource.postVoiceCallAction(targeiId,action, times).subscribe(subscriber));
    }
    /**
     * 音视频通话前的检测
     */
    public void postMediaCheck(long targeiId, Subscriber subscriber) {
        addSubscription(mRemoteDataSource.postMediaCheck(targeiId).subscribe(subscriber));
    }

    /**
     * 视频发起通话
     */
    public void postVideoCall(long targeiId, Subscriber subscriber) {
        addSubscription(mRemoteDataSource.postVideoCall(targeiId).subscribe(subscriber));
    }

    /**
     * 视频通话存在时，反复调用
     */
    public void postVideoCallCycle(long targeiId, Subscriber subscriber) {
        addSubscription(mRemoteDataSource.postVideoCallCycle(targeiId).subscribe(subscriber));
    }

    /**
     * 视频状态变更时通知服务端
     */
    public void postVideoCallStatusSync(long targeiId, int type, Subscriber subscriber) {
        // As with voice, the parameter named type is sent as the time field.
        addSubscription(mRemoteDataSource.postVideoCallStatusSync(targeiId, type).subscribe(subscriber));
    }

    /**
     * 视频启动前逻辑校验
     */
    public void postVideoCallLogicCheck(Subscriber subscriber) {
        addSubscription(mRemoteDataSource.postVideoCallLogicCheck().subscribe(subscriber));
    }

    /**
     * 视频结束通知
     */
    public void postVideoCallAction(long targeiId, int action, String times, Subscriber subscriber) {
        // Unlike the voice version, this subscriber receives VideoCallActionEntity items.
        addSubscription(mRemoteDataSource.postVideoCallAction(targeiId,action, times).subscribe(subscriber));
    }
}
