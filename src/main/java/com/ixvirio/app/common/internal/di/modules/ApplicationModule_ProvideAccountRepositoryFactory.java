/*
 * Supplies the AccountRepository interface by passing the AccountDataRepository from its provider
 * to ApplicationModule.provideAccountRepository. Callers depend on the domain type, and each get
 * call asks the provider and module again.
 */
package com.ixvirio.app.common.internal.di.modules;

import com.ixvirio.app.data.repository.AccountDataRepository;
import com.ixvirio.app.domain.repository.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAccountRepositoryFactory implements Factory<AccountRepository> {
  private final ApplicationModule module;
  private final Provider<AccountDataRepository> repositoryProvider;

  public ApplicationModule_ProvideAccountRepositoryFactory(ApplicationModule module, Provider<AccountDataRepository> repositoryProvider) {  
    // Checked only when Java assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AccountRepository get() {  
    // A null result fails here with NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNull(
        module.provideAccountRepository(repositoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountRepository> create(ApplicationModule module, Provider<AccountDataRepository> repositoryProvider) {  
    return new ApplicationModule_ProvideAccountRepositoryFactory(module, repositoryProvider);
  }
}
