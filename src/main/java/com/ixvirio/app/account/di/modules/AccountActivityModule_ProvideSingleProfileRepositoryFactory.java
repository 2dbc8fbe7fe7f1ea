/*
 * Supplies SingleProfileRepository by fetching a SingleProfileDataRepository on each get and
 * returning it through AccountActivityModule.provideSingleProfileRepository. This factory caches
 * nothing itself.
 */
package com.ixvirio.app.account.di.modules;

import com.ixvirio.app.data.repository.SingleProfileDataRepository;
import com.ixvirio.app.domain.repository.SingleProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AccountActivityModule_ProvideSingleProfileRepositoryFactory implements Factory<SingleProfileRepository> {
  private final AccountActivityModule module;
  private final Provider<SingleProfileDataRepository> dataRepositoryProvider;

  /**
   * Asserts apply only with assertions enabled. Otherwise a null provider fails later in get.
   */
  public AccountActivityModule_ProvideSingleProfileRepositoryFactory(AccountActivityModule module, Provider<SingleProfileDataRepository> dataRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public SingleProfileRepository get() {  
    // Fetches the data repository and rejects a null result from the module with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSingleProfileRepository(dataRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SingleProfileRepository> create(AccountActivityModule module, Provider<SingleProfileDataRepository> dataRepositoryProvider) {  
    return new AccountActivityModule_ProvideSingleProfileRepositoryFactory(module, dataRepositoryProvider);
  }
}
