package com.ixvirio.app.feature.mobilepay.internal.di.components;

import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.feature.mobilepay.internal.di.modules.RechargeModule;
import com.ixvirio.app.feature.mobilepay.view.activity.RechargeOptionsActivity;
import com.ixvirio.app.feature.mobilepay.view.activity.RechargeStatusActivity;

import dagger.Component;

/**
 * The top-up screens' component.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, RechargeModule.class})
public interface RechargeStatusComponent {
    void inject(RechargeOptionsActivity activity);

    void inject(RechargeStatusActivity activity);
}
