package com.ixvirio.app.common.internal.di.modules;

import com.ixvirio.app.data.repository.ForumUserDataRepository;
import com.ixvirio.app.domain.repository.ForumUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ForumUserRepository. It delegates to
 * ApplicationModule.provideForumUserRepository with a ForumUserDataRepository taken from its
 * provider.
 */
public final class ApplicationModule_ProvideForumUserRepositoryFactory implements Factory<ForumUserRepository> {
  private final ApplicationModule module;

  private final Provider<ForumUserDataRepository> forumUserDataRepositoryProvider;

  public ApplicationModule_ProvideForumUserRepositoryFactory(
      ApplicationModule module,
      Provider<ForumUserDataRepository> forumUserDataRepositoryProvider) {
    this.module = module;
    this.forumUserDataRepositoryProvider = forumUserDataRepositoryProvider;
  }

  @Override
  public ForumUserRepository get() {
    // Not memoized. Whether callers share one instance depends on how this factory is wrapped, not
    // on this class.
    return provideInstance(module, forumUserDataRepositoryProvider);
  }

  public static ForumUserRepository provideInstance(
      ApplicationModule module,
      Provider<ForumUserDataRepository> forumUserDataRepositoryProvider) {
    return proxyProvideForumUserRepository(module, forumUserDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideForumUserRepositoryFactory create(
      ApplicationModule module,
      Provider<ForumUserDataRepository> forumUserDataRepositoryProvider) {
    return new ApplicationModule_ProvideForumUserRepositoryFactory(module, forumUserDataRepositoryProvider);
  }

  public static ForumUserRepository proxyProvideForumUserRepository(
      ApplicationModule instance,
      ForumUserDataRepository forumUserDataRepository) {
    // Throws NullPointerException if the module method returns null, since the binding is not
    // @Nullable.
    return Preconditions.checkNotNull(instance.provideForumUserRepository(forumUserDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
