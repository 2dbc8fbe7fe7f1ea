/*
 * Supplies the topic-replies use case to Dagger as the base UseCase type. get() resolves a
 * TopicRepliesUseCase from its provider each time and passes it to
 * ForumActivityModule.provideTopicRepliesUseCase, and a null return is rejected.
 */
package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.TopicRepliesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForumActivityModule_ProvideTopicRepliesUseCaseFactory implements Factory<UseCase> {
  private final ForumActivityModule module;

  private final Provider<TopicRepliesUseCase> topicRepliesUseCaseProvider;

  public ForumActivityModule_ProvideTopicRepliesUseCaseFactory(
      ForumActivityModule module, Provider<TopicRepliesUseCase> topicRepliesUseCaseProvider) {
    this.module = module;
    this.topicRepliesUseCaseProvider = topicRepliesUseCaseProvider;
  }

  /**
   * No caching is done, so each call asks the module again.
   */
  @Override
  public UseCase get() {
    return provideInstance(module, topicRepliesUseCaseProvider);
  }

  public static UseCase provideInstance(
      ForumActivityModule module, Provider<TopicRepliesUseCase> topicRepliesUseCaseProvider) {
    return proxyProvideTopicRepliesUseCase(module, topicRepliesUseCaseProvider.get());
  }

  public static ForumActivityModule_ProvideTopicRepliesUseCaseFactory create(
      ForumActivityModule module, Provider<TopicRepliesUseCase> topicRepliesUseCaseProvider) {
    return new ForumActivityModule_ProvideTopicRepliesUseCaseFactory(
        module, topicRepliesUseCaseProvider);
  }

  /**
   * Calls the module's provide method and throws the given message if it returns null.
   */
  public static UseCase proxyProvideTopicRepliesUseCase(
      ForumActivityModule instance, TopicRepliesUseCase topicRepliesUseCase) {
    return Preconditions.checkNotNull(
        instance.provideTopicRepliesUseCase(topicRepliesUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
