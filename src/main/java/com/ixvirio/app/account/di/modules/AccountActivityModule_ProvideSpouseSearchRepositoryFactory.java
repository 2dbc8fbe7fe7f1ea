/*
 * Supplies BindingRepository by fetching a BindingDataRepository on each get and returning it
 * through provideSpouseSearchRepository. Instance reuse comes only from the component's scoping.
 */
package com.ixvirio.app.account.di.modules;

import com.ixvirio.app.data.repository.BindingDataRepository;
import com.ixvirio.app.domain.repository.BindingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AccountActivityModule_ProvideSpouseSearchRepositoryFactory implements Factory<BindingRepository> {
  private final AccountActivityModule module;
  private final Provider<BindingDataRepository> repositoryProvider;

  /**
   * The null checks run only when assertions are enabled.
   */
  public AccountActivityModule_ProvideSpouseSearchRepositoryFactory(AccountActivityModule module, Provider<BindingDataRepository> repositoryProvider) {  
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BindingRepository get() {  
    // A null from the module method throws NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.provideSpouseSearchRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindingRepository> create(AccountActivityModule module, Provider<BindingDataRepository> repositoryProvider) {  
    return new AccountActivityModule_ProvideSpouseSearchRepositoryFactory(module, repositoryProvider);
  }
}
