/*
 * Exposes a GetForumGroupListUseCase as a plain UseCase binding. The provider yields the concrete
 * use case, and ForumActivityModule.provideGetForumGroupListUseCase decides what UseCase is
 * returned for it. get() delegates to provideInstance, which resolves the provider once per call
 * and passes the value to the null-checking proxy.
 */
package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.GetForumGroupListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForumActivityModule_ProvideGetForumGroupListUseCaseFactory implements Factory<UseCase> {
  private final ForumActivityModule module;

  /**
   * Supplies the concrete use case. It is resolved on every get() and never cached in this
   * factory.
   */
  private final Provider<GetForumGroupListUseCase> getForumGroupListUseCaseProvider;

  public ForumActivityModule_ProvideGetForumGroupListUseCaseFactory(ForumActivityModule module,
      Provider<GetForumGroupListUseCase> getForumGroupListUseCaseProvider) {
    this.module = module;
    this.getForumGroupListUseCaseProvider = getForumGroupListUseCaseProvider;
  }

  @Override
  public UseCase get() {
    return provideInstance(module, getForumGroupListUseCaseProvider);
  }

  public static UseCase provideInstance(ForumActivityModule module,
      Provider<GetForumGroupListUseCase> getForumGroupListUseCaseProvider) {
    return proxyProvideGetForumGroupListUseCase(module, getForumGroupListUseCaseProvider.get());
  }

  public static ForumActivityModule_ProvideGetForumGroupListUseCaseFactory create(ForumActivityModule module,
      Provider<GetForumGroupListUseCase> getForumGroupListUseCaseProvider) {
    // Builds a factory without resolving anything; the providers are first used on get().
    return new ForumActivityModule_ProvideGetForumGroupListUseCaseFactory(module, getForumGroupListUseCaseProvider);
  }

  public static UseCase proxyProvideGetForumGroupListUseCase(ForumActivityModule instance,
      GetForumGroupListUseCase getForumGroupListUseCase) {
    // If the module method returns null, this throws NullPointerException with the given message
    // instead of returning null.
    return Preconditions.checkNotNull(instance.provideGetForumGroupListUseCase(getForumGroupListUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
