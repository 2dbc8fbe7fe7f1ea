/*
 * Dagger factory that supplies AppInfo from the application module. get, provideInstance and
 * proxyProvideAppInfo form one chain, and the last throws a NullPointerException with the shown
 * message if the module's provideAppInfo returns null.
 */
package com.ixvirio.app.common.internal.di.modules;

import com.ixvirio.app.data.net.AppInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAppInfoFactory implements Factory<AppInfo> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppInfoFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppInfo get() {
    // The factory caches nothing itself, so each get calls the module again.
    return provideInstance(module);
  }

  public static AppInfo provideInstance(ApplicationModule module) {
    return proxyProvideAppInfo(module);
  }

  public static ApplicationModule_ProvideAppInfoFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppInfoFactory(module);
  }

  public static AppInfo proxyProvideAppInfo(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAppInfo(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
