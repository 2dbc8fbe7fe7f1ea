/*
 * Supplies the AppModelRepository interface: each get takes an AppModelDataRepository from its
 * provider and lets ApplicationModule.provideAppModelRepository return it as the domain type.
 */
package com.ixvirio.app.common.internal.di.modules;

import com.ixvirio.app.data.repository.AppModelDataRepository;
import com.ixvirio.app.domain.repository.AppModelRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppModelRepositoryFactory implements Factory<AppModelRepository> {
  private final ApplicationModule module;
  private final Provider<AppModelDataRepository> appModelDataRepositoryProvider;

  public ApplicationModule_ProvideAppModelRepositoryFactory(ApplicationModule module, Provider<AppModelDataRepository> appModelDataRepositoryProvider) {  
    // Active only when Java assertions are enabled; otherwise a null argument shows up at get.
    assert module != null;
    this.module = module;
    assert appModelDataRepositoryProvider != null;
    this.appModelDataRepositoryProvider = appModelDataRepositoryProvider;
  }

  @Override
  public AppModelRepository get() {  
    // A null from provideAppModelRepository throws NullPointerException instead of being handed
    // on.
    return Preconditions.checkNotNull(
        module.provideAppModelRepository(appModelDataRepositoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppModelRepository> create(ApplicationModule module, Provider<AppModelDataRepository> appModelDataRepositoryProvider) {  
    return new ApplicationModule_ProvideAppModelRepositoryFactory(module, appModelDataRepositoryProvider);
  }
}
