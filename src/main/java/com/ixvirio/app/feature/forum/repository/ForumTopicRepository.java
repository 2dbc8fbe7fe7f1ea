/*
 * Extends AdRepository with gift-packet calls, so the ad methods are available on the same
 * instance. Each method subscribes the given Subscriber to a RemoteDatasource Observable at once
 * and registers the Subscription with the base class.
 */
package com.ixvirio.app.feature.forum.repository;

import com.ixvirio.app.data.entity.forum.V1_Event_HomeInfo_Entity;
import com.ixvirio.app.data.net.forum.PacketEntity;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;

import rx.Subscriber;
import rx.Subscription;

public class ForumTopicRepository extends AdRepository {


    /**
     * The same datasource passed to AdRepository; the local copy is kept for the packet calls.
     */
    private final RemoteDatasource remoteDatasource;

    public ForumTopicRepository(RemoteDatasource remoteDatasource) {
        super(remoteDatasource);
        this.remoteDatasource = remoteDatasource;
    }

    /**
     * 拆礼物
     */
    public void openPacket(Subscriber<PacketEntity> subscriber) {
        // Subscribes immediately; the Subscription is tracked by the base class.
        Subscription subscription = remoteDatasource.openPacket().subscribe(subscriber);
        addSubscription(subscription);
    }


    /**
     * 获取礼包领取情况
     */
    public void get_V1_Event_HomeInfo(Subscriber<V1_Event_HomeInfo_Entity> subscriber) {
        Subscription subscription = remoteDatasource.get_V1_Event_HomeInfo().subscribe(subscriber);
        addSubscription(subscription);
    }

    /**
     * 领取礼包通知
     */
    public void post_V1_Event_NotiSet(int packetId, Subscriber subscriber) {
        // The Subscriber is a raw type, so its item type is not checked at compile time.
        Subscription subscription = remoteDatasource.post_V1_Event_NotiSet(packetId).subscribe(subscriber);
        addSubscription(subscription);
    }


    @Override
    public void onDestroy() {
        // Only delegates, so cleanup comes from the superclass chain.
        super.onDestroy();
    }
}
