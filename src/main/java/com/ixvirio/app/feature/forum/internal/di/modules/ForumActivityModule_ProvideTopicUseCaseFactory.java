/*
 * Supplies the topic use case to Dagger as the base UseCase type. Each get() resolves a
 * TopicUseCase from its provider and passes it to ForumActivityModule.provideTopicUseCase, and a
 * null return throws through Preconditions.
 */
package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.TopicUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForumActivityModule_ProvideTopicUseCaseFactory implements Factory<UseCase> {
  private final ForumActivityModule module;

  private final Provider<TopicUseCase> topicUseCaseProvider;

  public ForumActivityModule_ProvideTopicUseCaseFactory(
      ForumActivityModule module, Provider<TopicUseCase> topicUseCaseProvider) {
    this.module = module;
    this.topicUseCaseProvider = topicUseCaseProvider;
  }

  /**
   * Nothing is cached, so the module method runs on every call.
   */
  @Override
  public UseCase get() {
    return provideInstance(module, topicUseCaseProvider);
  }

  public static UseCase provideInstance(
      ForumActivityModule module, Provider<TopicUseCase> topicUseCaseProvider) {
    return proxyProvideTopicUseCase(module, topicUseCaseProvider.get());
  }

  public static ForumActivityModule_ProvideTopicUseCaseFactory create(
      ForumActivityModule module, Provider<TopicUseCase> topicUseCaseProvider) {
    return new ForumActivityModule_ProvideTopicUseCaseFactory(module, topicUseCaseProvider);
  }

  public static UseCase proxyProvideTopicUseCase(
      ForumActivityModule instance, TopicUseCase topicUseCase) {
    return Preconditions.checkNotNull(
        instance.provideTopicUseCase(topicUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
