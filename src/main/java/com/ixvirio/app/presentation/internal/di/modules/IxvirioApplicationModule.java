/*
 * Dagger bindings for the red packet feature: the repository interface resolves to its data-layer
 * implementation, and that repository, together with a worker executor and a post-execution
 * thread, builds the signature use case. Both bindings are scoped per activity.
 */
package com.ixvirio.app.presentation.internal.di.modules;

import com.ixvirio.app.data.repository.RedPacketDataRepository;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.redpacket.RedPacketSignatureUseCase;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.RedPacketRepository;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class IxvirioApplicationModule {

    @PerActivity @Provides
    RedPacketRepository provideRedPacketRepository(RedPacketDataRepository redPacketDataRepository) {
        return redPacketDataRepository;
    }

    /**
     * The name qualifier has to appear at each injection site, because an unqualified UseCase
     * request does not match this binding.
     */
    @PerActivity @Provides @Named("redpacket_signature")
    UseCase provideSignatureUseCase(RedPacketRepository redPacketRepository,
                                    ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread) {
        return new RedPacketSignatureUseCase(redPacketRepository, threadExecutor, postExecutionThread);
    }
}
