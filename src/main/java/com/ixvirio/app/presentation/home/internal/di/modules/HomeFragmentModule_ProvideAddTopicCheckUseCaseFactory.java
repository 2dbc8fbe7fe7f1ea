/*
 * Factory that produces the addTopicCheck UseCase. Its get method asks the stored provider for an
 * AddTopicCheckUseCase and passes that object through
 * HomeFragmentModule.provideAddTopicCheckUseCase. It keeps no cached result, so every get call
 * queries the provider again, and any once-per-fragment reuse must come from whatever wraps this
 * factory.
 */
package com.ixvirio.app.presentation.home.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.AddTopicCheckUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvideAddTopicCheckUseCaseFactory implements Factory<UseCase> {
  private final Provider<AddTopicCheckUseCase> addTopicCheckUseCaseProvider;

  public HomeFragmentModule_ProvideAddTopicCheckUseCaseFactory(
      Provider<AddTopicCheckUseCase> addTopicCheckUseCaseProvider) {
    this.addTopicCheckUseCaseProvider = addTopicCheckUseCaseProvider;
  }

  @Override
  public UseCase get() {
    return provideInstance(addTopicCheckUseCaseProvider);
  }

  public static UseCase provideInstance(
      Provider<AddTopicCheckUseCase> addTopicCheckUseCaseProvider) {
    return proxyProvideAddTopicCheckUseCase(addTopicCheckUseCaseProvider.get());
  }

  public static HomeFragmentModule_ProvideAddTopicCheckUseCaseFactory create(
      Provider<AddTopicCheckUseCase> addTopicCheckUseCaseProvider) {
    return new HomeFragmentModule_ProvideAddTopicCheckUseCaseFactory(addTopicCheckUseCaseProvider);
  }

  public static UseCase proxyProvideAddTopicCheckUseCase(
      AddTopicCheckUseCase addTopicCheckUseCase) {
    // Dagger's checkNotNull throws a NullPointerException with this message if the module method
    // returns null, so a null never reaches an injection site.
    return Preconditions.checkNotNull(
        HomeFragmentModule.provideAddTopicCheckUseCase(addTopicCheckUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
