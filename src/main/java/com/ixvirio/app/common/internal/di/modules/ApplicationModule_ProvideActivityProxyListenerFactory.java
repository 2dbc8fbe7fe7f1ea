package com.ixvirio.app.common.internal.di.modules;

import com.ixvirio.app.common.view.proxy.listener.ActivityProxyListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ActivityProxyListener from ApplicationModule.provideActivityProxyListener, which
 * needs no other dependency and is called on every get.
 */
public final class ApplicationModule_ProvideActivityProxyListenerFactory implements Factory<ActivityProxyListener> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideActivityProxyListenerFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ActivityProxyListener get() {  
    // A null listener throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideActivityProxyListener(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityProxyListener> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideActivityProxyListenerFactory(module);
  }
}
