/*
 * Factory that Dagger calls to produce a SearchRepository from SearchUserModule. Each get asks the
 * repository provider for an instance, passes it through provideSearchRepository and rejects a
 * null result.
 */
package com.ixvirio.app.singleton.home.internal.di.modules;

import com.ixvirio.app.data.repository.SearchDataRepository;
import com.ixvirio.app.domain.repository.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchUserModule_ProvideSearchRepositoryFactory
    implements Factory<SearchRepository> {
  private final SearchUserModule module;

  private final Provider<SearchDataRepository> repositoryProvider;

  public SearchUserModule_ProvideSearchRepositoryFactory(
      SearchUserModule module, Provider<SearchDataRepository> repositoryProvider) {
    // These asserts run only when assertions are enabled; otherwise null arguments are stored and
    // fail later, inside get.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchRepository get() {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        module.provideSearchRepository(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<SearchRepository> create(
      SearchUserModule module, Provider<SearchDataRepository> repositoryProvider) {
    return new SearchUserModule_ProvideSearchRepositoryFactory(module, repositoryProvider);
  }
}
