/*
 * Builds the ForumRepository binding for the dependency graph by passing a ForumDataRepository to
 * the module's provider method. get() forwards to the static provideInstance, which resolves the
 * data repository from its Provider on every call and hands it to proxyProvideForumRepository.
 * That last step calls the module and throws a NullPointerException with the shown message if the
 * module returns null. create() builds the factory from the same module and provider that get()
 * later uses.
 */
package com.ixvirio.app.presentation.internal.di.modules;

import com.ixvirio.app.data.repository.ForumDataRepository;
import com.ixvirio.app.domain.repository.ForumRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IxvirioActivityModule_ProvideForumRepositoryFactory implements Factory<ForumRepository> {
    private final IxvirioActivityModule module;

    private final Provider<ForumDataRepository> forumDataRepositoryProvider;


    public IxvirioActivityModule_ProvideForumRepositoryFactory(IxvirioActivityModule module, Provider<ForumDataRepository> forumDataRepositoryProvider) {
        this.module = module;
        this.forumDataRepositoryProvider = forumDataRepositoryProvider;
    }

    @Override
    public ForumRepository get() {
        return provideInstance(module, forumDataRepositoryProvider);
    }

    public static ForumRepository provideInstance(IxvirioActivityModule module, Provider<ForumDataRepository> forumDataRepositoryProvider) {
        // The provider is resolved at this point on every call, so whether callers share one data
        // repository depends on that provider's scoping, not on this factory.
        return proxyProvideForumRepository(module, forumDataRepositoryProvider.get());
    }

    public static IxvirioActivityModule_ProvideForumRepositoryFactory create(IxvirioActivityModule module, Provider<ForumDataRepository> forumDataRepositoryProvider) {
        return new IxvirioActivityModule_ProvideForumRepositoryFactory(module, forumDataRepositoryProvider);
    }

    public static ForumRepository proxyProvideForumRepository(IxvirioActivityModule instance, ForumDataRepository forumDataRepository) {
        return Preconditions.checkNotNull(
                instance.provideForumRepository(forumDataRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
