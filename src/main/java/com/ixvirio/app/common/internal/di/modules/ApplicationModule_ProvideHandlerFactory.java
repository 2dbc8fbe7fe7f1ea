/*
 * Supplies the Handler that ApplicationModule.provideHandler returns, asking the module on every
 * get.
 */
package com.ixvirio.app.common.internal.di.modules;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideHandlerFactory implements Factory<Handler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideHandlerFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Handler get() {  
    // A null Handler throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        module.provideHandler(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Handler> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideHandlerFactory(module);
  }
}
