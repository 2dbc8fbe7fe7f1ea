/*
 * Dagger factory that keeps three providers and turns them into an IxvirioInterpolator. The
 * providers are supplied once, through the constructor or create, and get asks each of them again
 * on every call.
 */
package com.ixvirio.app.routerconfig;

import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new IxvirioInterpolator on every get(); nothing is cached between calls.
 */
public final class IxvirioInterpolator_Factory implements Factory<IxvirioInterpolator> {
  private final Provider<UrlCreator> mUrlCreatorProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AppSettingsRepository> mAppSettingRepositoryProvider;

  public IxvirioInterpolator_Factory(
      Provider<UrlCreator> mUrlCreatorProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingRepositoryProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails later inside get.
    assert mUrlCreatorProvider != null;
    this.mUrlCreatorProvider = mUrlCreatorProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
    assert mAppSettingRepositoryProvider != null;
    this.mAppSettingRepositoryProvider = mAppSettingRepositoryProvider;
  }

  @Override
  public IxvirioInterpolator get() {
    // Arguments go in constructor order: URL creator, app info, settings repository.
    return new IxvirioInterpolator(mUrlCreatorProvider.get(), mAppInfoProvider.get(), mAppSettingRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor, returned as the Factory interface.
   */
  public static Factory<IxvirioInterpolator> create(
      Provider<UrlCreator> mUrlCreatorProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingRepositoryProvider) {
    return new IxvirioInterpolator_Factory(mUrlCreatorProvider, mAppInfoProvider, mAppSettingRepositoryProvider);
  }
}
