package com.ixvirio.app.singleton.settings.internal.di.components;

import com.ixvirio.app.common.internal.di.components.ActivityComponent;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.singleton.settings.internal.di.modules.SingleSettingActivityModule;
import com.ixvirio.app.singleton.settings.view.activity.SettingInformationActivity;
import com.ixvirio.app.singleton.settings.view.activity.SettingNotificationActivity;
import com.ixvirio.app.singleton.settings.view.activity.SettingSelectSexActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class,
        SingleSettingActivityModule.class})
public interface SingleSettingActivityComponent extends ActivityComponent {
    // Dagger injects by declared type, so each activity needs its own overload.
    void inject(SettingSelectSexActivity settingSelectSexActivity);

    void inject(SettingInformationActivity settingInformationActivity);

    void inject(SettingNotificationActivity settingNotificationActivity);
}
