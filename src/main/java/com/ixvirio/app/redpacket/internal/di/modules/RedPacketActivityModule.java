/*
 * Dagger module that supplies two named use cases and the repository binding for the red-packet
 * screens, each scoped per activity. Both use-case providers receive the RedPacketRepository bound
 * here plus the injected thread executor and post-execution thread. Because both return the plain
 * UseCase type, an injection point must use the matching @Named qualifier to get the right one.
 */
package com.ixvirio.app.redpacket.internal.di.modules;

import com.ixvirio.app.data.repository.RedPacketDataRepository;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.redpacket.RedPacketEntryListUseCase;
import com.ixvirio.app.domain.interactor.redpacket.VerifyPasswordUseCase;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.RedPacketRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class RedPacketActivityModule {

    public RedPacketActivityModule() {
    }

    @PerActivity
    @Provides
    @Named("red_packet_list")
    UseCase provideRedPacketListUseCase(RedPacketRepository redPacketRepository, ThreadExecutor threadExecutor,
                                        PostExecutionThread postExecutionThread) {
        return new RedPacketEntryListUseCase(redPacketRepository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    @Named("verify_password")
    UseCase provideVerifyPasswordUseCase(RedPacketRepository redPacketRepository, ThreadExecutor threadExecutor,
                                         PostExecutionThread postExecutionThread) {
        return new VerifyPasswordUseCase(redPacketRepository, threadExecutor, postExecutionThread);
    }

    /**
     * Hands back the injected data repository unchanged as the RedPacketRepository interface, so
     * within one activity the use cases above share this instance.
     */
    @PerActivity
    @Provides
    RedPacketRepository provideForumRepository(RedPacketDataRepository forumDataRepository) {
        return forumDataRepository;
    }
}
