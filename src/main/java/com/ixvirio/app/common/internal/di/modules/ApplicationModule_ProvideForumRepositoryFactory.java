/*
 * Dagger factory for ForumRepository: get pulls a ForumDataRepository from its provider, passes it
 * to ApplicationModule.provideForumRepository and returns the result, throwing if it is null. The
 * static create, provideInstance and proxy methods expose the same steps so callers can build the
 * factory or get an instance without going through get.
 */
package com.ixvirio.app.common.internal.di.modules;

import com.ixvirio.app.data.repository.ForumDataRepository;
import com.ixvirio.app.domain.repository.ForumRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideForumRepositoryFactory implements Factory<ForumRepository> {
    private final ApplicationModule module;
    private final Provider<ForumDataRepository> forumDataRepositoryProvider;

    public ApplicationModule_ProvideForumRepositoryFactory(ApplicationModule module, Provider<ForumDataRepository> forumDataRepositoryProvider) {
        this.module = module;
        this.forumDataRepositoryProvider = forumDataRepositoryProvider;
    }

    @Override
    public ForumRepository get() {
        return provideInstance(module, forumDataRepositoryProvider);
    }

    public static ForumRepository provideInstance(ApplicationModule module, javax.inject.Provider<ForumDataRepository> forumDataRepositoryProvider) {
        // Holds no instance itself; each call asks the provider again, so sharing one repository
        // depends on the provider passed to create.
        return proxyProvideForumRepository(module, forumDataRepositoryProvider.get());
    }

    public static ApplicationModule_ProvideForumRepositoryFactory create(ApplicationModule module, Provider<ForumDataRepository> forumDataRepositoryProvider) {
        return new ApplicationModule_ProvideForumRepositoryFactory(module, forumDataRepositoryProvider);
    }

    public static ForumRepository proxyProvideForumRepository(ApplicationModule instance, ForumDataRepository forumDataRepository) {
        // Fails with NullPointerException and this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideForumRepository(forumDataRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
