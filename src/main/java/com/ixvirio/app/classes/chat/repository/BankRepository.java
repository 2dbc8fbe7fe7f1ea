/*
 * Wraps three reactive calls on a remote datasource: fetching a love phrase, sending a list of
 * messages, and checking today's state. Each method subscribes the caller's Subscriber at once and
 * passes the resulting subscription to the base repository through addSubscription, instead of
 * returning it.
 */
package com.ixvirio.app.classes.chat.repository;

import com.dorrotro.common.framwork.BaseRepository;
import com.dorrotro.feature.packet.repository.entity.PacketEntity;
import com.ixvirio.app.classes.chat.repository.datasource.RemoteDatasource;
import com.ixvirio.app.classes.chat.repository.entity.HasLoveEntity;
import com.ixvirio.app.classes.chat.repository.entity.LovePhraseEntity;
import com.ixvirio.app.classes.chat.repository.entity.SayLoveMessage;

import java.util.List;

import rx.Subscriber;

public class BankRepository extends BaseRepository {

    /**
     * The same datasource is also passed to the base constructor; this typed reference is what the
     * three methods call.
     */
    private final RemoteDatasource remoteDatasource;


    public BankRepository(RemoteDatasource remoteDatasource) {
        super(remoteDatasource);
        this.remoteDatasource = remoteDatasource;
    }

    /**
     * The request starts during this call, and results are delivered only to the given subscriber.
     */
    public void getLovePhrase(Subscriber<LovePhraseEntity> subscriber) {
        addSubscription(remoteDatasource.getLovePhrase().subscribe(subscriber));
    }

    public void sayLove(List<SayLoveMessage> messages, Subscriber<PacketEntity> subscriber) {
        addSubscription(remoteDatasource.sayLove(messages).subscribe(subscriber));
    }

    public void checkToday(Subscriber<HasLoveEntity> subscriber) {
        addSubscription(remoteDatasource.checkToday().subscribe(subscriber));
    }



}
