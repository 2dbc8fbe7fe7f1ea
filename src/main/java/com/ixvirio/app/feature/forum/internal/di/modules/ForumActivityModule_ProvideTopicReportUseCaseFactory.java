/*
 * Binds a TopicReportUseCase as the general UseCase type. get() calls provideInstance, which
 * resolves the TopicReportUseCase provider and passes it to
 * ForumActivityModule.provideTopicReportUseCase. The proxy then null-checks the returned UseCase.
 */
package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.TopicReportUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForumActivityModule_ProvideTopicReportUseCaseFactory implements Factory<UseCase> {
  private final ForumActivityModule module;

  /**
   * Asked for a value on every get(); this factory holds no resolved instance.
   */
  private final Provider<TopicReportUseCase> topicReportUseCaseProvider;

  public ForumActivityModule_ProvideTopicReportUseCaseFactory(ForumActivityModule module,
      Provider<TopicReportUseCase> topicReportUseCaseProvider) {
    this.module = module;
    this.topicReportUseCaseProvider = topicReportUseCaseProvider;
  }

  @Override
  public UseCase get() {
    return provideInstance(module, topicReportUseCaseProvider);
  }

  public static UseCase provideInstance(ForumActivityModule module,
      Provider<TopicReportUseCase> topicReportUseCaseProvider) {
    // The provider resolves before the module call, so a provider failure stops the chain there.
    return proxyProvideTopicReportUseCase(module, topicReportUseCaseProvider.get());
  }

  public static ForumActivityModule_ProvideTopicReportUseCaseFactory create(ForumActivityModule module,
      Provider<TopicReportUseCase> topicReportUseCaseProvider) {
    // Stores the module and provider without resolving or checking them.
    return new ForumActivityModule_ProvideTopicReportUseCaseFactory(module, topicReportUseCaseProvider);
  }

  public static UseCase proxyProvideTopicReportUseCase(ForumActivityModule instance,
      TopicReportUseCase topicReportUseCase) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideTopicReportUseCase(topicReportUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
