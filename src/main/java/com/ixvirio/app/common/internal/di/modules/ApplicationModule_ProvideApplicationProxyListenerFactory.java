/*
 * Supplies the ApplicationProxyListener from ApplicationModule.provideApplicationProxyListener;
 * the module method takes no arguments and runs on each get.
 */
package com.ixvirio.app.common.internal.di.modules;

import com.ixvirio.app.common.application.proxy.listener.ApplicationProxyListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationProxyListenerFactory implements Factory<ApplicationProxyListener> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationProxyListenerFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ApplicationProxyListener get() {  
    // A null listener throws NullPointerException here, so consumers never receive null.
    return Preconditions.checkNotNull(
        module.provideApplicationProxyListener(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApplicationProxyListener> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideApplicationProxyListenerFactory(module);
  }
}
