package com.ixvirio.app.common.internal.di.modules;

import com.ixvirio.app.common.view.proxy.listener.FragmentProxyListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the FragmentProxyListener from ApplicationModule.provideFragmentProxyListener, calling
 * it again on every get.
 */
public final class ApplicationModule_ProvideFragmentProxyListenerFactory implements Factory<FragmentProxyListener> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFragmentProxyListenerFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentProxyListener get() {  
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        module.provideFragmentProxyListener(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentProxyListener> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideFragmentProxyListenerFactory(module);
  }
}
