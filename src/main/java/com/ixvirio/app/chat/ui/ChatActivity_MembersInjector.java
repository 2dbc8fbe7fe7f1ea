/*
 * Dagger members injector that fills the injectable fields of a ChatActivity from five providers.
 * The create factory, or the constructor, stores the providers. Each injectMembers call first
 * fills the fields declared by BaseActivity and LightTitleBarActivity through their own injectors.
 * It then assigns ChatActivity's own presenter and user-config fields. One UserConfigRepository
 * provider feeds two fields, and get is called separately for each of them.
 */
package com.ixvirio.app.chat.ui;

import com.ixvirio.app.chat.ui.presenter.ChatActivityPresenter;
import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.view.activity.BaseActivity_MembersInjector;
import com.ixvirio.app.common.view.activity.LightTitleBarActivity_MembersInjector;
import com.ixvirio.app.common.view.proxy.ActivityProxy;
import com.ixvirio.app.data.repository.UserConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ActivityProxy> mActivityProxyProvider;

  private final Provider<ApplicationActionProxy> mActionProxyProvider;

  private final Provider<UserConfigRepository>
      mUserConfigRepositoryAndUserConfigRepositoryProvider;

  private final Provider<ChatActivityPresenter> mPresenterProvider;

  public ChatActivity_MembersInjector(Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryAndUserConfigRepositoryProvider,
      Provider<ChatActivityPresenter> mPresenterProvider) {
    // These null checks only run when the JVM has assertions enabled with -ea. Otherwise a null
    // provider is stored without complaint and fails later, on the first use in injectMembers.
    assert mAppManagerProvider != null;
    this.mAppManagerProvider = mAppManagerProvider;
    assert mActivityProxyProvider != null;
    this.mActivityProxyProvider = mActivityProxyProvider;
    assert mActionProxyProvider != null;
    this.mActionProxyProvider = mActionProxyProvider;
    assert mUserConfigRepositoryAndUserConfigRepositoryProvider != null;
    this.mUserConfigRepositoryAndUserConfigRepositoryProvider =
        mUserConfigRepositoryAndUserConfigRepositoryProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatActivity> create(Provider<AppManager> mAppManagerProvider,
      Provider<ActivityProxy> mActivityProxyProvider,
      Provider<ApplicationActionProxy> mActionProxyProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryAndUserConfigRepositoryProvider,
      Provider<ChatActivityPresenter> mPresenterProvider) {
    return new ChatActivity_MembersInjector(mAppManagerProvider, mActivityProxyProvider,
        mActionProxyProvider, mUserConfigRepositoryAndUserConfigRepositoryProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // Fails fast with a clear message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity's injectors are handed the provider objects themselves, while the calls below
    // pass already-resolved instances from get.
    BaseActivity_MembersInjector.injectMAppManager(instance, mAppManagerProvider);
    BaseActivity_MembersInjector.injectMActivityProxy(instance, mActivityProxyProvider);
    BaseActivity_MembersInjector.injectMActionProxy(instance, mActionProxyProvider);
    // This get call and the one for userConfigRepository are separate. Whether both fields end up
    // holding the same object depends on how the bound provider is scoped.
    LightTitleBarActivity_MembersInjector.injectMUserConfigRepository(instance,
        mUserConfigRepositoryAndUserConfigRepositoryProvider.get());
    // Superclass fields are filled first, and the activity's own fields are assigned after them.
    instance.mPresenter = mPresenterProvider.get();
    instance.userConfigRepository = mUserConfigRepositoryAndUserConfigRepositoryProvider.get();
  }
}
