/*
 * Binds a ReplyUseCase as the general UseCase type. Each get() resolves the ReplyUseCase provider
 * and passes the result to ForumActivityModule.provideReplyUseCase. Its return value is
 * null-checked before being handed out.
 */
package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.ReplyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForumActivityModule_ProvideReplyUseCaseFactory implements Factory<UseCase> {
  private final ForumActivityModule module;

  /**
   * Resolved once per get(); this factory holds no instance of its own.
   */
  private final Provider<ReplyUseCase> replyUseCaseProvider;

  public ForumActivityModule_ProvideReplyUseCaseFactory(ForumActivityModule module,
      Provider<ReplyUseCase> replyUseCaseProvider) {
    this.module = module;
    this.replyUseCaseProvider = replyUseCaseProvider;
  }

  @Override
  public UseCase get() {
    return provideInstance(module, replyUseCaseProvider);
  }

  public static UseCase provideInstance(ForumActivityModule module,
      Provider<ReplyUseCase> replyUseCaseProvider) {
    // The provider is resolved before the module method runs, so a failing provider stops the call
    // before the module is reached.
    return proxyProvideReplyUseCase(module, replyUseCaseProvider.get());
  }

  public static ForumActivityModule_ProvideReplyUseCaseFactory create(ForumActivityModule module,
      Provider<ReplyUseCase> replyUseCaseProvider) {
    return new ForumActivityModule_ProvideReplyUseCaseFactory(module, replyUseCaseProvider);
  }

  public static UseCase proxyProvideReplyUseCase(ForumActivityModule instance,
      ReplyUseCase replyUseCase) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideReplyUseCase(replyUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
