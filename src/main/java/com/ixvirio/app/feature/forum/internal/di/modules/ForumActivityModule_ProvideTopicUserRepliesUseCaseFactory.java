/*
 * Supplies a UseCase derived from a TopicUserRepliesUseCase. Each get() resolves the
 * TopicUserRepliesUseCase provider, then calls ForumActivityModule.provideTopicUserRepliesUseCase
 * through the static proxy. The proxy refuses a null result.
 */
package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.TopicUserRepliesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForumActivityModule_ProvideTopicUserRepliesUseCaseFactory implements Factory<UseCase> {
  private final ForumActivityModule module;

  /**
   * Not cached; each get() asks this provider again.
   */
  private final Provider<TopicUserRepliesUseCase> topicUserRepliesUseCaseProvider;

  public ForumActivityModule_ProvideTopicUserRepliesUseCaseFactory(ForumActivityModule module,
      Provider<TopicUserRepliesUseCase> topicUserRepliesUseCaseProvider) {
    this.module = module;
    this.topicUserRepliesUseCaseProvider = topicUserRepliesUseCaseProvider;
  }

  @Override
  public UseCase get() {
    // Because nothing is kept here, two calls perform two lookups and two module calls.
    return provideInstance(module, topicUserRepliesUseCaseProvider);
  }

  public static UseCase provideInstance(ForumActivityModule module,
      Provider<TopicUserRepliesUseCase> topicUserRepliesUseCaseProvider) {
    return proxyProvideTopicUserRepliesUseCase(module, topicUserRepliesUseCaseProvider.get());
  }

  public static ForumActivityModule_ProvideTopicUserRepliesUseCaseFactory create(ForumActivityModule module,
      Provider<TopicUserRepliesUseCase> topicUserRepliesUseCaseProvider) {
    // Equivalent to calling the constructor; neither resolves the provider nor checks its
    // arguments.
    return new ForumActivityModule_ProvideTopicUserRepliesUseCaseFactory(module, topicUserRepliesUseCaseProvider);
  }

  public static UseCase proxyProvideTopicUserRepliesUseCase(ForumActivityModule instance,
      TopicUserRepliesUseCase topicUserRepliesUseCase) {
    // A null return from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideTopicUserRepliesUseCase(topicUserRepliesUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
