/*
 * Supplies SingleBaseActivity by reading a UserConfigRepository from the held Provider on each
 * injectMembers call and handing it to LightTitleBarActivity_MembersInjector, so only the
 * inherited repository field is set; create is a static factory that does the same as the
 * constructor.
 */
package com.ixvirio.app.singleton.home.view.activity;

import com.ixvirio.app.common.view.activity.LightTitleBarActivity_MembersInjector;
import com.ixvirio.app.data.repository.UserConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleBaseActivity_MembersInjector implements MembersInjector<SingleBaseActivity> {
  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  public SingleBaseActivity_MembersInjector(Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
  }

  public static MembersInjector<SingleBaseActivity> create(Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    return new SingleBaseActivity_MembersInjector(mUserConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(SingleBaseActivity instance) {
    // A fresh get() runs per injection; whether instances are shared depends on the provider's
    // scope.
    LightTitleBarActivity_MembersInjector.injectMUserConfigRepository(instance, mUserConfigRepositoryProvider.get());
  }
}
