/*
 * Implements Dagger's MembersInjector for PreviewActivity. It keeps a provider of
 * UserConfigRepository, and on each injectMembers call it takes one instance from that provider
 * and hands it to the title-bar activity's injector helper, which sets the field.
 */
package com.ixvirio.app.feature.photopreview.view;

import com.ixvirio.app.common.view.activity.LoveTitleBarActivity_MembersInjector;
import com.ixvirio.app.data.repository.UserConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewActivity_MembersInjector
    implements MembersInjector<PreviewActivity> {
  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  public PreviewActivity_MembersInjector(
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
  }

  public static MembersInjector<PreviewActivity> create(
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    return new PreviewActivity_MembersInjector(mUserConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(PreviewActivity instance) {
    // A new get() runs on each call, so whether activities share one repository depends on the
    // provider's scope.
    LoveTitleBarActivity_MembersInjector.injectMUserConfigRepository(instance, mUserConfigRepositoryProvider.get());
  }
}
