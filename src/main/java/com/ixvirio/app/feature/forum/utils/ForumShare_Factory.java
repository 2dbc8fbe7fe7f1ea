/*
 * Dagger factory for ForumShare. get() asks the provider for a settings repository on every call
 * and builds a new ForumShare from it. newForumShare builds one from a repository the caller
 * already has, and create wraps a provider in a new factory.
 */
package com.ixvirio.app.feature.forum.utils;

import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumShare_Factory implements Factory<ForumShare> {
  private final Provider<AppSettingsRepository> settingsRepositoryProvider;

  public ForumShare_Factory(Provider<AppSettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public ForumShare get() {
    return provideInstance(settingsRepositoryProvider);
  }

  public static ForumShare provideInstance(Provider<AppSettingsRepository> settingsRepositoryProvider) {
    return new ForumShare(settingsRepositoryProvider.get());
  }

  public static ForumShare_Factory create(Provider<AppSettingsRepository> settingsRepositoryProvider) {
    return new ForumShare_Factory(settingsRepositoryProvider);
  }

  public static ForumShare newForumShare(AppSettingsRepository settingsRepository) {
    return new ForumShare(settingsRepository);
  }
}
