/*
 * Fills the injectable fields of FaceCollectionManagerActivity from five providers. injectMembers
 * first sets the fields inherited from BaseActivity and LightTitleBarActivity through those
 * classes' static helpers, then assigns the presenter field directly, so the base-class fields are
 * set before the presenter. A null activity raises NullPointerException before any field is
 * touched. A null provider is caught only by the constructor's asserts, and only when assertions
 * are enabled.
 */
package com.ixvirio.app.chat.ui.face.view.activity;

import com.ixvirio.app.chat.ui.face.presenter.FaceCollectionPresenter;
import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.view.activity.BaseActivity_MembersInjector;
import com.ixvirio.app.common.view.activity.LightTitleBarActivity_MembersInjector;
import com.ixvirio.app.common.view.proxy.ActivityProxy;
import com.ixvirio.app.data.repository.UserConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceCollectionManagerActivity_MembersInjector implements MembersInjector<FaceCollectionManagerActivity> {
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<ActivityProxy> mActivityProxyProvider;
  private final Provider<ApplicationActionProxy> mActionProxyProvider;
  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;
  /**
   * Feeds the activity's own presenter field; the other four providers feed inherited fields.
   */
  private final Provider<FaceCollectionPresenter> presenterProvider;

  public FaceCollectionManagerActivity_MembersInjector(
      Provider<AppManager> mAppManagerProvider, 
      Provider<ActivityProxy> mActivityProxyProvider, 
      Provider<ApplicationActionProxy> mActionProxyProvider, 
      Provider<UserConfigRepository> mUserConfigRepositoryProvider, 
      Provider<FaceCollectionPresenter> presenterProvider) {  
    assert mAppManagerProvider != null;
    this.mAppManagerProvider = mAppManagerProvider;
    assert mActivityProxyProvider != null;
    this.mActivityProxyProvider = mActivityProxyProvider;
    assert mActionProxyProvider != null;
    this.mActionProxyProvider = mActionProxyProvider;
    assert mUserConfigRepositoryProvider != null;
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FaceCollectionManagerActivity> create(
      Provider<AppManager> mAppManagerProvider, 
      Provider<ActivityProxy> mActivityProxyProvider, 
      Provider<ApplicationActionProxy> mActionProxyProvider, 
      Provider<UserConfigRepository> mUserConfigRepositoryProvider, 
      Provider<FaceCollectionPresenter> presenterProvider) {  
    return new FaceCollectionManagerActivity_MembersInjector(
        mAppManagerProvider, 
        mActivityProxyProvider, 
        mActionProxyProvider, 
        mUserConfigRepositoryProvider, 
        presenterProvider);
  }

  @Override
  public void injectMembers(FaceCollectionManagerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers receive the provider itself rather than a value, so when get is called on it is
    // up to each helper.
    BaseActivity_MembersInjector.injectMAppManager(instance, mAppManagerProvider);
    BaseActivity_MembersInjector.injectMActivityProxy(instance, mActivityProxyProvider);
    BaseActivity_MembersInjector.injectMActionProxy(instance, mActionProxyProvider);
    LightTitleBarActivity_MembersInjector.injectMUserConfigRepository(instance, mUserConfigRepositoryProvider);
    // get is called on every injection, so whether two injections share one presenter depends on
    // how this provider is scoped.
    instance.presenter = presenterProvider.get();
  }
}
