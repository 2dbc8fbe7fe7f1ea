/*
 * Factory that Dagger calls to produce a SearchUserPresenter from SearchUserModule. Each get takes
 * a use case from its provider, builds the presenter through provideSwipingPresenter and rejects a
 * null result.
 */
package com.ixvirio.app.singleton.home.internal.di.modules;

import com.ixvirio.app.domain.interactor.single.SearchUserUseCase;
import com.ixvirio.app.singleton.home.presenter.SearchUserPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchUserModule_ProvideSwipingPresenterFactory
    implements Factory<SearchUserPresenter> {
  private final SearchUserModule module;

  private final Provider<SearchUserUseCase> userUseCaseProvider;

  public SearchUserModule_ProvideSwipingPresenterFactory(
      SearchUserModule module, Provider<SearchUserUseCase> userUseCaseProvider) {
    // These asserts run only when assertions are enabled; otherwise null arguments are stored and
    // fail later, inside get.
    assert module != null;
    this.module = module;
    assert userUseCaseProvider != null;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public SearchUserPresenter get() {
    // A new use case is requested from the provider on every call, and a null presenter raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSwipingPresenter(userUseCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<SearchUserPresenter> create(
      SearchUserModule module, Provider<SearchUserUseCase> userUseCaseProvider) {
    return new SearchUserModule_ProvideSwipingPresenterFactory(module, userUseCaseProvider);
  }
}
