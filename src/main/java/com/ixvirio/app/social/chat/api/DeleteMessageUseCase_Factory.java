/*
 * Builds DeleteMessageUseCase instances for Dagger. get and provideInstance pull a repository from
 * the provider and construct a new use case, create wraps a provider in a factory, and
 * newDeleteMessageUseCase builds one from a repository already in hand.
 */
package com.ixvirio.app.social.chat.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteMessageUseCase_Factory implements Factory<DeleteMessageUseCase> {
  private final Provider<WCMessageRepository> messageRepositoryProvider;

  public DeleteMessageUseCase_Factory(Provider<WCMessageRepository> messageRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public DeleteMessageUseCase get() {
    return provideInstance(messageRepositoryProvider);
  }

  public static DeleteMessageUseCase provideInstance(Provider<WCMessageRepository> messageRepositoryProvider) {
    // The provider is read again on each call, so every get returns a new use case.
    return new DeleteMessageUseCase(messageRepositoryProvider.get());
  }

  public static DeleteMessageUseCase_Factory create(Provider<WCMessageRepository> messageRepositoryProvider) {
    return new DeleteMessageUseCase_Factory(messageRepositoryProvider);
  }

  public static DeleteMessageUseCase newDeleteMessageUseCase(WCMessageRepository messageRepository) {
    return new DeleteMessageUseCase(messageRepository);
  }
}
