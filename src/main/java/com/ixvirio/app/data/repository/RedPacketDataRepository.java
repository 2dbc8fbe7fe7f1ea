/*
 * Serves red packet data to the domain layer. Each method asks RedPacketDataFactory for a cloud
 * data source on every call, rather than holding one. Signature and list results are converted
 * from data entities to domain models before they are emitted. Password verification passes the
 * source's Boolean stream through unchanged.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.mapper.redpacket.RedPacketEntityDataMapper;
import com.ixvirio.app.data.entity.mapper.redpacket.SignatureEntryDataMapper;
import com.ixvirio.app.data.entity.redpacket.SignatureEntry;
import com.ixvirio.app.data.repository.datasource.forum.RedPacketDataFactory;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.model.redpacket.Signature;
import com.ixvirio.app.domain.repository.RedPacketRepository;

import javax.inject.Inject;

import com.ixvirio.app.domain.model.redpacket.RedPacket;

import java.util.List;

import rx.Observable;

/**
 * For red packet data
 */
@PerActivity
public class RedPacketDataRepository implements RedPacketRepository {

    private final RedPacketDataFactory mRedPacketDataFactory;

    /**
     * Built in the constructor rather than injected; only getRedPacketList uses it.
     */
    private RedPacketEntityDataMapper mRedPacketEntityDataMapper;

    private final SignatureEntryDataMapper mSignatureEntryDataMapper;

    @Inject
    public RedPacketDataRepository(RedPacketDataFactory redPacketDataFactory) {
        this.mRedPacketDataFactory = redPacketDataFactory;
        this.mRedPacketEntityDataMapper = new RedPacketEntityDataMapper();
        this.mSignatureEntryDataMapper = new SignatureEntryDataMapper();
    }

    @Override
    public Observable<Signature> getSignature() {
        Observable<SignatureEntry> signature = mRedPacketDataFactory.createRedPacketCloud().getSignature();
        // The mapping runs lazily on each emitted SignatureEntry, only once a caller subscribes.
        return signature.map(mSignatureEntryDataMapper::transform);
    }

    @Override
    public Observable<List<RedPacket>> getRedPacketList(int offset, int limit) {
        // Offset and limit reach the cloud source unchanged; each emission is converted by the
        // mapper into a List<RedPacket>.
        return mRedPacketDataFactory.createRedPacketCloud().getRedPacketList(offset, limit)
                .map(mRedPacketEntityDataMapper::transform);
    }

    @Override
    public Observable<Boolean> verifyPassword(String password) {
        // No mapping or local state; the Boolean comes straight from the cloud source.
        return mRedPacketDataFactory.createRedPacketCloud().verifyPassword(password);
    }
}
