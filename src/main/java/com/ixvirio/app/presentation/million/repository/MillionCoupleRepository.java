package com.ixvirio.app.presentation.million.repository;

import com.dorrotro.common.framwork.BaseRepository;
import com.ixvirio.app.presentation.million.repository.datasource.MillionCoupleRemoteDataSource;

import rx.Subscriber;

/**
 * Pass-through to MillionCoupleRemoteDataSource: each call subscribes the caller's subscriber and
 * keeps the subscription, so that the base repository can release it.
 */
public class MillionCoupleRepository extends BaseRepository {

    private final MillionCoupleRemoteDataSource dataSource;

    public MillionCoupleRepository(MillionCoupleRemoteDataSource dataSource) {
        super(dataSource);
        this.dataSource = dataSource;
    }

    public void getMillcpV2HomeBanners(Subscriber subscriber) {
        addSubscription(dataSource.getMillcpV2HomeBanners().subscribe(subscriber));
    }

    public void getMillcpV1HomeIndex(Subscriber subscriber) {
        addSubscription(dataSource.getMillcpV1HomeIndex().subscribe(subscriber));
    }

    public void getMillcpV1CheckLoverVer(Subscriber subscriber) {
        addSubscription(dataSource.getMillcpV1CheckLoverVer().subscribe(subscriber));
    }

    public void activateMillcpV1PassCode(Subscriber subscriber) {
        addSubscription(dataSource.activateMillcpV1PassCode().subscribe(subscriber));
    }

    public void submitMillcpV1PassCode(String paychecker, Subscriber subscriber) {
        addSubscription(dataSource.submitMillcpV1PassCode(paychecker).subscribe(subscriber));
    }

    public void queryMillcpV1RestartCardCheck(Subscriber subscriber) {
        addSubscription(dataSource.queryMillcpV1RestartCardCheck().subscribe(subscriber));
    }

    public void drawMillcpV1RestartCardDraw(int revive_id, Subscriber subscriber) {
        addSubscription(dataSource.drawMillcpV1RestartCardDraw(revive_id).subscribe(subscriber));
    }

    public void getMillcpV1Activity(Subscriber subscriber) {
        addSubscription(dataSource.getMillcpV1Activity().subscribe(subscriber));
    }

    public void checkMillcpV1Activity(Subscriber subscriber, int aid) {
        addSubscription(dataSource.checkMillcpV1Activity(aid).subscribe(subscriber));
    }

    public void getMillcpV1ActivityOnlineUser(Subscriber subscriber) {
        addSubscription(dataSource.getMillcpV1ActivityOnlineUser().subscribe(subscriber));
    }

    public void enterMillcpV1Activity(Subscriber subscriber) {
        addSubscription(dataSource.enterMillcpV1Activity().subscribe(subscriber));
    }

    public void planDoMillcpV1Activity(Subscriber subscriber) {
        addSubscription(dataSource.planDoMillcpV1Activity().subscribe(subscriber));
    }

    public void leaveMillcpV1Activity(Subscriber subscriber) {
        addSubscription(dataSource.leaveMillcpV1Activity().subscribe(subscriber));
    }

    public void startMillcpV1Activity(Subscriber subscriber) {
        addSubscription(dataSource.startMillcpV1Activity().subscribe(subscriber));
    }

    public void answerMillcpV1Activity(long qid, long oid, Subscriber subscriber) {
        addSubscription(dataSource.answerMillcpV1Activity(qid, oid).subscribe(subscriber));
    }

    public void syncMillcpV1Activity(Subscriber subscriber, int aid) {
        addSubscription(dataSource.syncMillcpV1Activity(aid).subscribe(subscriber));
    }

    public void windMillcpV1Activity(Subscriber subscriber, int aid) {
        addSubscription(dataSource.windMillcpV1Activity(aid).subscribe(subscriber));
    }
}
