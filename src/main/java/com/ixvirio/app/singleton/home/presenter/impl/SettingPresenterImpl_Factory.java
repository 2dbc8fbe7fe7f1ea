/*
 * Creates SettingPresenterImpl for Dagger by constructing it with no arguments and then applying
 * the stored MembersInjector, so both injected fields are set before the presenter is returned.
 */
package com.ixvirio.app.singleton.home.presenter.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SettingPresenterImpl_Factory implements Factory<SettingPresenterImpl> {
  private final MembersInjector<SettingPresenterImpl> settingPresenterImplMembersInjector;

  public SettingPresenterImpl_Factory(
      MembersInjector<SettingPresenterImpl> settingPresenterImplMembersInjector) {  
    assert settingPresenterImplMembersInjector != null;
    this.settingPresenterImplMembersInjector = settingPresenterImplMembersInjector;
  }

  @Override
  public SettingPresenterImpl get() {  
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        settingPresenterImplMembersInjector, new SettingPresenterImpl());
  }

  public static Factory<SettingPresenterImpl> create(
      MembersInjector<SettingPresenterImpl> settingPresenterImplMembersInjector) {  
    return new SettingPresenterImpl_Factory(settingPresenterImplMembersInjector);
  }
}
