/*
 * Dagger factory for QueryFriendByGroupIdUseCase. get and provideInstance pull a
 * WCFriendRepository from the provider and build a new use case each time. create wraps a
 * provider, and newQueryFriendByGroupIdUseCase builds one from a repository the caller already
 * holds.
 */
package com.ixvirio.app.social.chat.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueryFriendByGroupIdUseCase_Factory implements Factory<QueryFriendByGroupIdUseCase> {
  private final Provider<WCFriendRepository> repositoryProvider;

  public QueryFriendByGroupIdUseCase_Factory(Provider<WCFriendRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QueryFriendByGroupIdUseCase get() {
    return provideInstance(repositoryProvider);
  }

  public static QueryFriendByGroupIdUseCase provideInstance(
      Provider<WCFriendRepository> repositoryProvider) {
    // The repository is read when get is called, not when the factory is created.
    return new QueryFriendByGroupIdUseCase(repositoryProvider.get());
  }

  public static QueryFriendByGroupIdUseCase_Factory create(
      Provider<WCFriendRepository> repositoryProvider) {
    return new QueryFriendByGroupIdUseCase_Factory(repositoryProvider);
  }

  public static QueryFriendByGroupIdUseCase newQueryFriendByGroupIdUseCase(
      WCFriendRepository repository) {
    return new QueryFriendByGroupIdUseCase(repository);
  }
}
