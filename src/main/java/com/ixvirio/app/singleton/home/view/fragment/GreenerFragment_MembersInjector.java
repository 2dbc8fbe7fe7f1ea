/*
 * Fills the injectable fields of a GreenerFragment from six providers. The constructor, or the
 * static create factory, stores the providers once. Each injectMembers call then passes the first
 * two providers to BaseFragment_MembersInjector for the base-class fields and assigns the other
 * four fields from fresh get() results. The providers are final and never replaced, so one
 * injector can fill any number of fragments.
 */
package com.ixvirio.app.singleton.home.view.fragment;

import android.os.Handler;

import com.ixvirio.app.common.view.fragment.BaseFragment_MembersInjector;
import com.ixvirio.app.common.view.proxy.FragmentProxy;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GreenerFragment_MembersInjector implements MembersInjector<GreenerFragment> {
  private final Provider<FragmentProxy> mFragmentProxyProvider;
  private final Provider<Handler> mHandlerProvider;
  private final Provider<AppInfo> mAppInfoProvider;
  private final Provider<UserRepository> mUserRepositoryProvider;
  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;
  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;
  /**
   * Each assert runs only when Java assertions are enabled; otherwise a null provider is stored
   * without complaint and only fails once injectMembers uses it.
   */
  public GreenerFragment_MembersInjector(Provider<FragmentProxy> mFragmentProxyProvider, Provider<Handler> mHandlerProvider, Provider<AppInfo> mAppInfoProvider, Provider<UserRepository> mUserRepositoryProvider, Provider<UserConfigRepository> mUserConfigRepositoryProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
      assert mFragmentProxyProvider != null;
      this.mFragmentProxyProvider = mFragmentProxyProvider;
      assert mHandlerProvider != null;
      this.mHandlerProvider = mHandlerProvider;
      assert mAppInfoProvider != null;
      this.mAppInfoProvider = mAppInfoProvider;
      assert mUserRepositoryProvider != null;
      this.mUserRepositoryProvider = mUserRepositoryProvider;
      assert mUserConfigRepositoryProvider != null;
      this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
      assert mAppSettingsRepositoryProvider != null;
      this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  public static MembersInjector<GreenerFragment> create(Provider<FragmentProxy> mFragmentProxyProvider, Provider<Handler> mHandlerProvider, Provider<AppInfo> mAppInfoProvider, Provider<UserRepository> mUserRepositoryProvider, Provider<UserConfigRepository> mUserConfigRepositoryProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new GreenerFragment_MembersInjector(mFragmentProxyProvider, mHandlerProvider, mAppInfoProvider, mUserRepositoryProvider, mUserConfigRepositoryProvider, mAppSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(GreenerFragment instance) {
    // A null instance is rejected up front, so the error names the cause instead of surfacing as a
    // NullPointerException on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, through the base class's own injector, which receives
    // the providers themselves rather than resolved values.
    BaseFragment_MembersInjector.injectMFragmentProxy(instance, mFragmentProxyProvider);
    BaseFragment_MembersInjector.injectMHandler(instance, mHandlerProvider);
    // get() is called on every injection, so whether two fragments share one AppInfo or repository
    // depends on how each provider is scoped, not on this class.
    instance.mAppInfo = mAppInfoProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mUserConfigRepository = mUserConfigRepositoryProvider.get();
    instance.mAppSettingsRepository = mAppSettingsRepositoryProvider.get();
  }
}
