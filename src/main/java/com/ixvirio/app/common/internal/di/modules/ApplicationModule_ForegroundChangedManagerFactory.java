/*
 * Supplies the AppLifecycleManager by passing the BaseApplication from its provider to
 * ApplicationModule.foregroundChangedManager. get calls that method every time, so whether callers
 * share one instance is up to the module method.
 */
package com.ixvirio.app.common.internal.di.modules;

import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.application.proxy.AppLifecycleManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ForegroundChangedManagerFactory implements Factory<AppLifecycleManager> {
  private final ApplicationModule module;
  private final Provider<BaseApplication> applicationProvider;

  public ApplicationModule_ForegroundChangedManagerFactory(ApplicationModule module, Provider<BaseApplication> applicationProvider) {  
    // These asserts run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppLifecycleManager get() {  
    // A null from the module method throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.foregroundChangedManager(applicationProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppLifecycleManager> create(ApplicationModule module, Provider<BaseApplication> applicationProvider) {  
    return new ApplicationModule_ForegroundChangedManagerFactory(module, applicationProvider);
  }
}
