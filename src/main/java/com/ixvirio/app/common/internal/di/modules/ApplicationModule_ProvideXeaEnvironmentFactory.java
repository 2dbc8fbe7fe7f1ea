/*
 * Supplies the XeaEnvironment that ApplicationModule.provideXeaEnvironment returns, calling the
 * module on each get.
 */
package com.ixvirio.app.common.internal.di.modules;

import com.ixvirio.app.data.net.address.XeaEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideXeaEnvironmentFactory implements Factory<XeaEnvironment> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideXeaEnvironmentFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public XeaEnvironment get() {  
    // A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideXeaEnvironment(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<XeaEnvironment> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideXeaEnvironmentFactory(module);
  }
}
