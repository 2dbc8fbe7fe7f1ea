/*
 * Creates GetPhotoMsgListUseCase for Dagger. get routes through provideInstance, which reads a
 * WCMessageRepository from the provider and constructs a new use case. create wraps a provider
 * into a factory, and newGetPhotoMsgListUseCase takes a repository directly.
 */
package com.ixvirio.app.social.chat.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPhotoMsgListUseCase_Factory implements Factory<GetPhotoMsgListUseCase> {
  private final Provider<WCMessageRepository> messageRepositoryProvider;

  public GetPhotoMsgListUseCase_Factory(Provider<WCMessageRepository> messageRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public GetPhotoMsgListUseCase get() {
    return provideInstance(messageRepositoryProvider);
  }

  public static GetPhotoMsgListUseCase provideInstance(
      Provider<WCMessageRepository> messageRepositoryProvider) {
    // Each call makes a new use case; this factory caches nothing.
    return new GetPhotoMsgListUseCase(messageRepositoryProvider.get());
  }

  public static GetPhotoMsgListUseCase_Factory create(
      Provider<WCMessageRepository> messageRepositoryProvider) {
    return new GetPhotoMsgListUseCase_Factory(messageRepositoryProvider);
  }

  public static GetPhotoMsgListUseCase newGetPhotoMsgListUseCase(
      WCMessageRepository messageRepository) {
    return new GetPhotoMsgListUseCase(messageRepository);
  }
}
