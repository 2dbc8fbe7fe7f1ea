/*
 * Provides SyncLoveTrackUseCase once per @PerService component, built from the thread executor,
 * post-execution thread and love-track repository. The repository dependency itself is satisfied
 * by LoveTrackDataRepository through the @Binds declaration.
 */
package com.ixvirio.app.service.internal.di.module;

import com.ixvirio.app.data.repository.datasource.loveTrack.LoveTrackDataRepository;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.loveTrack.SyncLoveTrackUseCase;
import com.ixvirio.app.domain.internal.di.PerService;
import com.ixvirio.app.domain.repository.LoveTrackRepository;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class MessageServiceModule {


    @PerService
    @Provides
    static SyncLoveTrackUseCase provideSyncLoveTrackUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, LoveTrackRepository loveTrackRepository){
        return new SyncLoveTrackUseCase(threadExecutor, postExecutionThread, loveTrackRepository);
    }

    @PerService
    @Binds
    abstract LoveTrackRepository provideLoveTrackRepository(LoveTrackDataRepository loveTrackDataRepository);

}
