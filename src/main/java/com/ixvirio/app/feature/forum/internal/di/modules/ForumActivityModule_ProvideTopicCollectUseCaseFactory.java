/*
 * Binds a TopicCollectUseCase as a plain UseCase. get() calls provideInstance, which resolves the
 * TopicCollectUseCase provider and passes the value to
 * ForumActivityModule.provideTopicCollectUseCase through the null-checking proxy.
 */
package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.TopicCollectUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForumActivityModule_ProvideTopicCollectUseCaseFactory implements Factory<UseCase> {
  private final ForumActivityModule module;

  /**
   * Resolved anew on each get(); whether that yields the same object depends on the provider, not
   * on this class.
   */
  private final Provider<TopicCollectUseCase> topicCollectUseCaseProvider;

  public ForumActivityModule_ProvideTopicCollectUseCaseFactory(ForumActivityModule module,
      Provider<TopicCollectUseCase> topicCollectUseCaseProvider) {
    this.module = module;
    this.topicCollectUseCaseProvider = topicCollectUseCaseProvider;
  }

  @Override
  public UseCase get() {
    return provideInstance(module, topicCollectUseCaseProvider);
  }

  public static UseCase provideInstance(ForumActivityModule module,
      Provider<TopicCollectUseCase> topicCollectUseCaseProvider) {
    // If the provider throws, the module method is never called.
    return proxyProvideTopicCollectUseCase(module, topicCollectUseCaseProvider.get());
  }

  public static ForumActivityModule_ProvideTopicCollectUseCaseFactory create(ForumActivityModule module,
      Provider<TopicCollectUseCase> topicCollectUseCaseProvider) {
    // Only stores the arguments; nothing is resolved until get().
    return new ForumActivityModule_ProvideTopicCollectUseCaseFactory(module, topicCollectUseCaseProvider);
  }

  public static UseCase proxyProvideTopicCollectUseCase(ForumActivityModule instance,
      TopicCollectUseCase topicCollectUseCase) {
    // A null result becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideTopicCollectUseCase(topicCollectUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
