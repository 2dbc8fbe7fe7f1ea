package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.model.redpacket.Signature;

import rx.Observable;

/**
 * Red packets: lists, signatures and password checks.
 */
public interface RedPacketRepository {

    Observable<Signature> getSignature();
}
