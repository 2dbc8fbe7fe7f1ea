/*
 * Binds a TopicDeleteUseCase under the general UseCase type. Each get() resolves the
 * TopicDeleteUseCase provider, passes it to ForumActivityModule.provideTopicDeleteUseCase, and
 * null-checks the returned UseCase before handing it out.
 */
package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.TopicDeleteUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForumActivityModule_ProvideTopicDeleteUseCaseFactory implements Factory<UseCase> {
  private final ForumActivityModule module;

  /**
   * This factory caches nothing; the provider is asked on every get().
   */
  private final Provider<TopicDeleteUseCase> topicDeleteUseCaseProvider;

  public ForumActivityModule_ProvideTopicDeleteUseCaseFactory(ForumActivityModule module,
      Provider<TopicDeleteUseCase> topicDeleteUseCaseProvider) {
    this.module = module;
    this.topicDeleteUseCaseProvider = topicDeleteUseCaseProvider;
  }

  @Override
  public UseCase get() {
    return provideInstance(module, topicDeleteUseCaseProvider);
  }

  public static UseCase provideInstance(ForumActivityModule module,
      Provider<TopicDeleteUseCase> topicDeleteUseCaseProvider) {
    // The provider is resolved first, so an exception from it skips the module call.
    return proxyProvideTopicDeleteUseCase(module, topicDeleteUseCaseProvider.get());
  }

  public static ForumActivityModule_ProvideTopicDeleteUseCaseFactory create(ForumActivityModule module,
      Provider<TopicDeleteUseCase> topicDeleteUseCaseProvider) {
    // Construction only stores the module and provider; no lookups happen here.
    return new ForumActivityModule_ProvideTopicDeleteUseCaseFactory(module, topicDeleteUseCaseProvider);
  }

  public static UseCase proxyProvideTopicDeleteUseCase(ForumActivityModule instance,
      TopicDeleteUseCase topicDeleteUseCase) {
    // If the module method returns null, this throws NullPointerException with the stated message.
    return Preconditions.checkNotNull(instance.provideTopicDeleteUseCase(topicDeleteUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
