/*
 * Supplies GetBeforeMessageListUseCase to Dagger. get delegates to provideInstance, which reads a
 * WCMessageRepository from the provider and constructs a fresh use case. create builds the factory
 * from a provider, and newGetBeforeMessageListUseCase builds the use case from a repository.
 */
package com.ixvirio.app.social.chat.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBeforeMessageListUseCase_Factory implements Factory<GetBeforeMessageListUseCase> {
  private final Provider<WCMessageRepository> messageRepositoryProvider;

  public GetBeforeMessageListUseCase_Factory(Provider<WCMessageRepository> messageRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public GetBeforeMessageListUseCase get() {
    return provideInstance(messageRepositoryProvider);
  }

  public static GetBeforeMessageListUseCase provideInstance(
      Provider<WCMessageRepository> messageRepositoryProvider) {
    // The provider is queried on each call, so whether the repository is shared depends on the
    // provider's scope.
    return new GetBeforeMessageListUseCase(messageRepositoryProvider.get());
  }

  public static GetBeforeMessageListUseCase_Factory create(
      Provider<WCMessageRepository> messageRepositoryProvider) {
    return new GetBeforeMessageListUseCase_Factory(messageRepositoryProvider);
  }

  public static GetBeforeMessageListUseCase newGetBeforeMessageListUseCase(
      WCMessageRepository messageRepository) {
    return new GetBeforeMessageListUseCase(messageRepository);
  }
}
