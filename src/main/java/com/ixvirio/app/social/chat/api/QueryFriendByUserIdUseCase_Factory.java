/*
 * Provides QueryFriendByUserIdUseCase to Dagger. get delegates to provideInstance, which obtains a
 * WCFriendRepository from the provider and constructs a fresh use case. create wraps the provider,
 * and newQueryFriendByUserIdUseCase builds from a repository instance.
 */
package com.ixvirio.app.social.chat.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueryFriendByUserIdUseCase_Factory implements Factory<QueryFriendByUserIdUseCase> {
  private final Provider<WCFriendRepository> repositoryProvider;

  public QueryFriendByUserIdUseCase_Factory(Provider<WCFriendRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QueryFriendByUserIdUseCase get() {
    return provideInstance(repositoryProvider);
  }

  public static QueryFriendByUserIdUseCase provideInstance(
      Provider<WCFriendRepository> repositoryProvider) {
    // Every get call yields a distinct use case built from the provider's current repository.
    return new QueryFriendByUserIdUseCase(repositoryProvider.get());
  }

  public static QueryFriendByUserIdUseCase_Factory create(
      Provider<WCFriendRepository> repositoryProvider) {
    return new QueryFriendByUserIdUseCase_Factory(repositoryProvider);
  }

  public static QueryFriendByUserIdUseCase newQueryFriendByUserIdUseCase(
      WCFriendRepository repository) {
    return new QueryFriendByUserIdUseCase(repository);
  }
}
