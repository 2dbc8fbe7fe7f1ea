package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.model.redpacket.RedPacket;
import com.ixvirio.app.domain.model.redpacket.Signature;

import java.util.List;

import rx.Observable;

/**
 * Red packets: lists, signatures and password checks.
 */
public interface RedPacketRepository {

    Observable<Signature> getSignature();

    Observable<List<RedPacket>> getRedPacketList(int offset, int limit);

    Observable<Boolean> verifyPassword(String password);
}
