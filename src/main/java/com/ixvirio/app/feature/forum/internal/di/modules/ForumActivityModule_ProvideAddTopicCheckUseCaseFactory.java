/*
 * Supplies the UseCase named "addTopicCheck" on demand. It fetches an AddTopicCheckUseCase from
 * the provider it holds and passes it through the module's provideAddTopicCheckUseCase, which
 * returns it unchanged.
 */
package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.AddTopicCheckUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForumActivityModule_ProvideAddTopicCheckUseCaseFactory implements Factory<UseCase> {
    private final ForumActivityModule module;
    private final Provider<AddTopicCheckUseCase> addTopicCheckUseCaseProvider;

    public ForumActivityModule_ProvideAddTopicCheckUseCaseFactory(ForumActivityModule module, Provider<AddTopicCheckUseCase> addTopicCheckUseCaseProvider) {
        this.module = module;
        this.addTopicCheckUseCaseProvider = addTopicCheckUseCaseProvider;
    }

    @Override
    public UseCase get() {
        // get() caches nothing itself. Each call asks the held provider again, so any per-activity
        // sharing has to come from outside this class.
        return provideInstance(module, addTopicCheckUseCaseProvider);
    }

    public static UseCase provideInstance(ForumActivityModule module, Provider<AddTopicCheckUseCase> inteactorProvider) {
        // The provider is resolved here, once per call, before the module method runs.
        return proxyProvideAddTopicCheckUseCase(module, inteactorProvider.get());
    }

    public static ForumActivityModule_ProvideAddTopicCheckUseCaseFactory create(ForumActivityModule module, Provider<AddTopicCheckUseCase> addTopicCheckUseCaseProvider) {
        return new ForumActivityModule_ProvideAddTopicCheckUseCaseFactory(module, addTopicCheckUseCaseProvider);
    }

    public static UseCase proxyProvideAddTopicCheckUseCase(ForumActivityModule instance, AddTopicCheckUseCase inteactor) {
        // A null result from the module method becomes an immediate NullPointerException with this
        // message, so it never reaches a consumer.
        return Preconditions.checkNotNull(instance.provideAddTopicCheckUseCase(inteactor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
