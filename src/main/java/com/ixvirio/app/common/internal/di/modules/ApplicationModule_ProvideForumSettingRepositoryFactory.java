package com.ixvirio.app.common.internal.di.modules;

import com.ixvirio.app.data.repository.ForumSettingDataRepository;
import com.ixvirio.app.domain.repository.ForumSettingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that binds ForumSettingRepository to whatever
 * ApplicationModule.provideForumSettingRepository returns. Nothing is cached here, so every get()
 * calls the module again.
 */
public final class ApplicationModule_ProvideForumSettingRepositoryFactory implements Factory<ForumSettingRepository> {
  private final ApplicationModule module;

  private final Provider<ForumSettingDataRepository> forumSettingDataRepositoryProvider;

  public ApplicationModule_ProvideForumSettingRepositoryFactory(
      ApplicationModule module,
      Provider<ForumSettingDataRepository> forumSettingDataRepositoryProvider) {
    this.module = module;
    this.forumSettingDataRepositoryProvider = forumSettingDataRepositoryProvider;
  }

  @Override
  public ForumSettingRepository get() {
    return provideInstance(module, forumSettingDataRepositoryProvider);
  }

  /**
   * ForumSettingDataRepository is resolved from its provider first, so a failure there surfaces
   * before the module method runs.
   */
  public static ForumSettingRepository provideInstance(
      ApplicationModule module,
      Provider<ForumSettingDataRepository> forumSettingDataRepositoryProvider) {
    return proxyProvideForumSettingRepository(module, forumSettingDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideForumSettingRepositoryFactory create(
      ApplicationModule module,
      Provider<ForumSettingDataRepository> forumSettingDataRepositoryProvider) {
    return new ApplicationModule_ProvideForumSettingRepositoryFactory(module, forumSettingDataRepositoryProvider);
  }

  public static ForumSettingRepository proxyProvideForumSettingRepository(
      ApplicationModule instance,
      ForumSettingDataRepository forumSettingDataRepository) {
    // A null return from the module method throws NullPointerException with this message instead
    // of reaching injection sites.
    return Preconditions.checkNotNull(instance.provideForumSettingRepository(forumSettingDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
