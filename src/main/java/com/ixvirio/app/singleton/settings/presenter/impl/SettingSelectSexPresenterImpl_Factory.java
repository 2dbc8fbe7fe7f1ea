package com.ixvirio.app.singleton.settings.presenter.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SettingSelectSexPresenterImpl_Factory implements Factory<SettingSelectSexPresenterImpl> {
  private final MembersInjector<SettingSelectSexPresenterImpl> settingSelectSexPresenterImplMembersInjector;

  public SettingSelectSexPresenterImpl_Factory(MembersInjector<SettingSelectSexPresenterImpl> settingSelectSexPresenterImplMembersInjector) {  
    // This is an assert, so the null check only runs when assertions are enabled.
    assert settingSelectSexPresenterImplMembersInjector != null;
    this.settingSelectSexPresenterImplMembersInjector = settingSelectSexPresenterImplMembersInjector;
  }

  @Override
  public SettingSelectSexPresenterImpl get() {  
    return MembersInjectors.injectMembers(
      settingSelectSexPresenterImplMembersInjector, new SettingSelectSexPresenterImpl());
  }

  public static Factory<SettingSelectSexPresenterImpl> create(MembersInjector<SettingSelectSexPresenterImpl> settingSelectSexPresenterImplMembersInjector) {	  
      return new SettingSelectSexPresenterImpl_Factory(settingSelectSexPresenterImplMembersInjector);
  }
}
