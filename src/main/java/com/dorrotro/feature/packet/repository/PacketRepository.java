/*
 * Wraps the packet RemoteDatasource for callers and passes the Subscription of each open-packet
 * request to the base class through addSubscription.
 */
package com.dorrotro.feature.packet.repository;

import com.dorrotro.common.framwork.BaseRepository;
import com.dorrotro.feature.packet.repository.datasource.RemoteDatasource;
import com.dorrotro.feature.packet.repository.entity.PacketEntity;

import rx.Subscriber;

/**
 * <pre>
 *     desc   : 红包Repository
 * </pre>
 */
public class PacketRepository extends BaseRepository {

    /**
     * Kept typed as RemoteDatasource, besides being passed to super, so openPacket can call its
     * packet-specific method.
     */
    private final RemoteDatasource remoteDatasource;

    public PacketRepository(RemoteDatasource remoteDatasource) {
        super(remoteDatasource);
        this.remoteDatasource = remoteDatasource;
    }

    /**
     * 开红包
     *
     * @param packetId   红包id
     * @param subscriber 结果订阅者
     */
    public void openPacket(long packetId, Subscriber<PacketEntity> subscriber) {
        addSubscription(remoteDatasource.openPacket(packetId).subscribe(subscriber));
    }
}
