/*
 * Dagger factory for EmojiWordsDataRepository. It sits in the same package because that class's
 * constructor is package-private. Every get() resolves the settings provider and returns a new
 * repository, so the in-memory emoji map is not shared across instances.
 */
package com.ixvirio.app.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmojiWordsDataRepository_Factory implements Factory<EmojiWordsDataRepository> {
  private final Provider<AppSettingsRepository> repositoryProvider;

  public EmojiWordsDataRepository_Factory(Provider<AppSettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EmojiWordsDataRepository get() {
    return provideInstance(repositoryProvider);
  }

  public static EmojiWordsDataRepository provideInstance(
      Provider<AppSettingsRepository> repositoryProvider) {
    return new EmojiWordsDataRepository(repositoryProvider.get());
  }

  public static EmojiWordsDataRepository_Factory create(
      Provider<AppSettingsRepository> repositoryProvider) {
    return new EmojiWordsDataRepository_Factory(repositoryProvider);
  }

  public static EmojiWordsDataRepository newEmojiWordsDataRepository(
      AppSettingsRepository repository) {
    return new EmojiWordsDataRepository(repository);
  }
}
