/*
 * Builds a new ApplicationProxy on each get call, passing it the listener its provider returns at
 * that moment.
 */
package com.ixvirio.app.common.application.proxy;

import com.ixvirio.app.common.application.proxy.listener.ApplicationProxyListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationProxy_Factory implements Factory<ApplicationProxy> {
  private final Provider<ApplicationProxyListener> listenerProvider;

  public ApplicationProxy_Factory(Provider<ApplicationProxyListener> listenerProvider) {  
    // Java runs assert checks only when assertions are enabled; otherwise a null provider fails at
    // the first get call.
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public ApplicationProxy get() {  
    return new ApplicationProxy(listenerProvider.get());
  }

  public static Factory<ApplicationProxy> create(Provider<ApplicationProxyListener> listenerProvider) {  
    return new ApplicationProxy_Factory(listenerProvider);
  }
}
