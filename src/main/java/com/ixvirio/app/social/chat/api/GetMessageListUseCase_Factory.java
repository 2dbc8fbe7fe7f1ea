/*
 * Dagger factory for GetMessageListUseCase, keyed on a Provider of WCMessageDataRepository. get
 * and provideInstance build a new use case from the provider's current repository, create wraps a
 * provider, and newGetMessageListUseCase builds directly from a repository instance.
 */
package com.ixvirio.app.social.chat.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMessageListUseCase_Factory implements Factory<GetMessageListUseCase> {
  private final Provider<WCMessageDataRepository> messageRepositoryProvider;

  public GetMessageListUseCase_Factory(Provider<WCMessageDataRepository> messageRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public GetMessageListUseCase get() {
    return provideInstance(messageRepositoryProvider);
  }

  public static GetMessageListUseCase provideInstance(
      Provider<WCMessageDataRepository> messageRepositoryProvider) {
    // The provider type has to match the use case constructor, which takes the concrete data
    // repository.
    return new GetMessageListUseCase(messageRepositoryProvider.get());
  }

  public static GetMessageListUseCase_Factory create(
      Provider<WCMessageDataRepository> messageRepositoryProvider) {
    return new GetMessageListUseCase_Factory(messageRepositoryProvider);
  }

  public static GetMessageListUseCase newGetMessageListUseCase(
      WCMessageDataRepository messageRepository) {
    return new GetMessageListUseCase(messageRepository);
  }
}
