/*
 * Produces ProfilePreviewPresenterImpl for Dagger by calling its empty constructor and then
 * running the stored MembersInjector on the new object, so the returned presenter already has its
 * injected field set.
 */
package com.ixvirio.app.singleton.home.presenter.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfilePreviewPresenterImpl_Factory implements Factory<ProfilePreviewPresenterImpl> {
  private final MembersInjector<ProfilePreviewPresenterImpl> profilePreviewPresenterImplMembersInjector;

  public ProfilePreviewPresenterImpl_Factory(
      MembersInjector<ProfilePreviewPresenterImpl> profilePreviewPresenterImplMembersInjector) {  
    assert profilePreviewPresenterImplMembersInjector != null;
    this.profilePreviewPresenterImplMembersInjector = profilePreviewPresenterImplMembersInjector;
  }

  @Override
  public ProfilePreviewPresenterImpl get() {  
    // Construction and injection happen together here; a presenter built with plain new elsewhere
    // would keep a null use case.
    return MembersInjectors.injectMembers(
        profilePreviewPresenterImplMembersInjector, new ProfilePreviewPresenterImpl());
  }

  public static Factory<ProfilePreviewPresenterImpl> create(
      MembersInjector<ProfilePreviewPresenterImpl> profilePreviewPresenterImplMembersInjector) {  
    return new ProfilePreviewPresenterImpl_Factory(profilePreviewPresenterImplMembersInjector);
  }
}
