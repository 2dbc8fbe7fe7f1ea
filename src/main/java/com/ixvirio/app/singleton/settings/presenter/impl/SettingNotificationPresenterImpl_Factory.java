package com.ixvirio.app.singleton.settings.presenter.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SettingNotificationPresenterImpl_Factory implements Factory<SettingNotificationPresenterImpl> {
  private final MembersInjector<SettingNotificationPresenterImpl> settingNotificationPresenterImplMembersInjector;

  public SettingNotificationPresenterImpl_Factory(MembersInjector<SettingNotificationPresenterImpl> settingNotificationPresenterImplMembersInjector) {  
    // This is an assert, so the null check only runs when assertions are enabled.
    assert settingNotificationPresenterImplMembersInjector != null;
    this.settingNotificationPresenterImplMembersInjector = settingNotificationPresenterImplMembersInjector;
  }

  @Override
  public SettingNotificationPresenterImpl get() {  
    return MembersInjectors.injectMembers(
      settingNotificationPresenterImplMembersInjector, new SettingNotificationPresenterImpl());
  }

  public static Factory<SettingNotificationPresenterImpl> create(MembersInjector<SettingNotificationPresenterImpl> settingNotificationPresenterImplMembersInjector) {	  
      return new SettingNotificationPresenterImpl_Factory(settingNotificationPresenterImplMembersInjector);
  }
}
