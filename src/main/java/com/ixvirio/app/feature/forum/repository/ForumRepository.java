/*
 * Forwards the remote packet-opening request to a caller's subscriber and passes the resulting
 * subscription to the base class's addSubscription.
 */
package com.ixvirio.app.feature.forum.repository;

import com.dorrotro.common.framwork.BaseRepository;
import com.dorrotro.common.framwork.IView;
import com.ixvirio.app.data.net.forum.PacketEntity;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;

import rx.Subscriber;

public class ForumRepository extends BaseRepository {

    private final RemoteDatasource remoteDatasource;

    public ForumRepository(IView iView, RemoteDatasource remoteDatasource) {
        super(remoteDatasource);
        this.remoteDatasource = remoteDatasource;
    }

    /**
     * The request starts as soon as this is called, because subscribe runs immediately.
     */
    public void openPacket(Subscriber<PacketEntity> subscriber) {
        addSubscription(remoteDatasource.openPacket()
                .subscribe(subscriber));
    }

}
