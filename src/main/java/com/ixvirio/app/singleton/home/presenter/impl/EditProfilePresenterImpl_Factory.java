/*
 * Builds EditProfilePresenterImpl for Dagger. get creates a new presenter with the no-arg
 * constructor and runs the members injector on it, so both use case fields are set before it is
 * returned. Each get call returns a fresh presenter.
 */
package com.ixvirio.app.singleton.home.presenter.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EditProfilePresenterImpl_Factory implements Factory<EditProfilePresenterImpl> {
  private final MembersInjector<EditProfilePresenterImpl> editProfilePresenterImplMembersInjector;

  public EditProfilePresenterImpl_Factory(
      MembersInjector<EditProfilePresenterImpl> editProfilePresenterImplMembersInjector) {
    // The null check runs only when JVM assertions are enabled.
    assert editProfilePresenterImplMembersInjector != null;
    this.editProfilePresenterImplMembersInjector = editProfilePresenterImplMembersInjector;
  }

  @Override
  public EditProfilePresenterImpl get() {
    return MembersInjectors.injectMembers(
        editProfilePresenterImplMembersInjector, new EditProfilePresenterImpl());
  }

  public static Factory<EditProfilePresenterImpl> create(
      MembersInjector<EditProfilePresenterImpl> editProfilePresenterImplMembersInjector) {
    return new EditProfilePresenterImpl_Factory(editProfilePresenterImplMembersInjector);
  }
}
