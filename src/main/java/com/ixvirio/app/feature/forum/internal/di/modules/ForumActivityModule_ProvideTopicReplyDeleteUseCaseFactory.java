/*
 * Supplies a UseCase built from a TopicReplyDeleteUseCase. get() goes through the static
 * provideInstance, which resolves the TopicReplyDeleteUseCase provider. It then lets
 * ForumActivityModule.provideTopicReplyDeleteUseCase produce the UseCase, and the proxy
 * null-checks it.
 */
package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.TopicReplyDeleteUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForumActivityModule_ProvideTopicReplyDeleteUseCaseFactory implements Factory<UseCase> {
  private final ForumActivityModule module;

  /**
   * Looked up on each get(), never stored as a resolved value.
   */
  private final Provider<TopicReplyDeleteUseCase> topicReplyDeleteUseCaseProvider;

  public ForumActivityModule_ProvideTopicReplyDeleteUseCaseFactory(ForumActivityModule module,
      Provider<TopicReplyDeleteUseCase> topicReplyDeleteUseCaseProvider) {
    this.module = module;
    this.topicReplyDeleteUseCaseProvider = topicReplyDeleteUseCaseProvider;
  }

  @Override
  public UseCase get() {
    // Repeated calls repeat both the provider lookup and the module call, because no result is
    // kept here.
    return provideInstance(module, topicReplyDeleteUseCaseProvider);
  }

  public static UseCase provideInstance(ForumActivityModule module,
      Provider<TopicReplyDeleteUseCase> topicReplyDeleteUseCaseProvider) {
    return proxyProvideTopicReplyDeleteUseCase(module, topicReplyDeleteUseCaseProvider.get());
  }

  public static ForumActivityModule_ProvideTopicReplyDeleteUseCaseFactory create(ForumActivityModule module,
      Provider<TopicReplyDeleteUseCase> topicReplyDeleteUseCaseProvider) {
    // Only captures its arguments; nothing is resolved and nothing is null-checked at this point.
    return new ForumActivityModule_ProvideTopicReplyDeleteUseCaseFactory(module, topicReplyDeleteUseCaseProvider);
  }

  public static UseCase proxyProvideTopicReplyDeleteUseCase(ForumActivityModule instance,
      TopicReplyDeleteUseCase topicReplyDeleteUseCase) {
    // A null result from the module throws NullPointerException with this message rather than
    // being returned.
    return Preconditions.checkNotNull(instance.provideTopicReplyDeleteUseCase(topicReplyDeleteUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
