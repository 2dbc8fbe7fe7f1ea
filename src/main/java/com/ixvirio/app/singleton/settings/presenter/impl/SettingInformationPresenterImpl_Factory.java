package com.ixvirio.app.singleton.settings.presenter.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SettingInformationPresenterImpl_Factory implements Factory<SettingInformationPresenterImpl> {
  private final MembersInjector<SettingInformationPresenterImpl> settingInformationPresenterImplMembersInjector;

  public SettingInformationPresenterImpl_Factory(MembersInjector<SettingInformationPresenterImpl> settingInformationPresenterImplMembersInjector) {  
    // This is an assert, so the null check only runs when assertions are enabled.
    assert settingInformationPresenterImplMembersInjector != null;
    this.settingInformationPresenterImplMembersInjector = settingInformationPresenterImplMembersInjector;
  }

  @Override
  public SettingInformationPresenterImpl get() {  
    return MembersInjectors.injectMembers(
      settingInformationPresenterImplMembersInjector, new SettingInformationPresenterImpl());
  }

  public static Factory<SettingInformationPresenterImpl> create(MembersInjector<SettingInformationPresenterImpl> settingInformationPresenterImplMembersInjector) {	  
      return new SettingInformationPresenterImpl_Factory(settingInformationPresenterImplMembersInjector);
  }
}
