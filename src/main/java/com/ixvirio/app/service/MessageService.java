package com.ixvirio.app.service;

import android.content.Intent;

import com.dorrotro.common.base.BaseService;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.domain.interactor.DefaultSubscriber;
import com.ixvirio.app.domain.interactor.loveTrack.SyncLoveTrackUseCase;
import com.ixvirio.app.service.internal.di.components.DaggerMessageServiceComponents;

import javax.inject.Inject;

/**
 * Keeps the user's messages coming while the app runs: each start connects the chat socket and
 * brings the love tracks up to date. notificationCount counts the message notifications shown
 * since the user last read them.
 */
public class MessageService extends BaseService {

    public static int notificationCount;

    @Inject
    SyncLoveTrackUseCase syncLoveTrackUseCase;

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerMessageServiceComponents.builder()
                .applicationComponent(Ixvirio.getInstance().getComponent())
                .build()
                .inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Ixvirio.getInstance().startSocketConnect();
        syncLoveTrackUseCase.execute(new DefaultSubscriber<Boolean>());
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        syncLoveTrackUseCase.dispose();
        super.onDestroy();
    }
}
