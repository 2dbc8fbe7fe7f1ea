/*
 * Supplies the forum repository to Dagger. get asks the data-repository provider for an instance
 * on every call and passes it to the module's provideForumRepository, whose result must not be
 * null. The static helpers let callers build the factory, or call the module method directly
 * without a factory instance.
 */
package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.data.repository.ForumDataRepository;
import com.ixvirio.app.domain.repository.ForumRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForumActivityModule_ProvideForumRepositoryFactory implements Factory<ForumRepository> {
  /**
   * Module instance whose provideForumRepository turns the data repository into the domain-facing
   * ForumRepository.
   */
  private final ForumActivityModule module;

  private final Provider<ForumDataRepository> forumDataRepositoryProvider;

  public ForumActivityModule_ProvideForumRepositoryFactory(ForumActivityModule module,
      Provider<ForumDataRepository> forumDataRepositoryProvider) {
    this.module = module;
    this.forumDataRepositoryProvider = forumDataRepositoryProvider;
  }

  @Override
  public ForumRepository get() {
    return provideInstance(module, forumDataRepositoryProvider);
  }

  public static ForumRepository provideInstance(
      ForumActivityModule module, Provider<ForumDataRepository> forumDataRepositoryProvider) {
    // Calls forumDataRepositoryProvider.get() once per call, so whether callers share one instance
    // depends on that provider's scope.
    return proxyProvideForumRepository(module, forumDataRepositoryProvider.get());
  }

  public static ForumActivityModule_ProvideForumRepositoryFactory create(
      ForumActivityModule module, Provider<ForumDataRepository> forumDataRepositoryProvider) {
    return new ForumActivityModule_ProvideForumRepositoryFactory(module, forumDataRepositoryProvider);
  }

  public static ForumRepository proxyProvideForumRepository(
      ForumActivityModule instance, ForumDataRepository forumDataRepository) {
    // A null from the module method raises a NullPointerException carrying this message instead of
    // passing null into injection.
    return Preconditions.checkNotNull(
        instance.provideForumRepository(forumDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
