/*
 * Declares a Dagger component, scoped per activity, that combines the application component's
 * bindings with the activity and anniversary modules to fill the injected fields of four
 * anniversary activities. Each activity calls its matching inject overload on a built component
 * before using its injected members.
 */
package com.ixvirio.app.feature.anniversary.internal.di.components;

import com.ixvirio.app.common.internal.di.components.ActivityComponent;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.feature.anniversary.internal.di.modules.AnniversaryActivityModule;
import com.ixvirio.app.feature.anniversary.view.activity.AddAnniversaryActivity;
import com.ixvirio.app.feature.anniversary.view.activity.AnniversaryActivity;
import com.ixvirio.app.feature.anniversary.view.activity.AnniversaryChangeBackgroundActivity;
import com.ixvirio.app.feature.anniversary.view.activity.AnniversaryDetailActivity;

import dagger.Component;

/**
 * Per-activity scope means scoped bindings are created once per component instance, so each
 * activity that builds its own component gets its own instances.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
           modules = {ActivityModule.class, AnniversaryActivityModule.class})
public interface AnniversaryActivityComponent extends ActivityComponent {
    void inject(AddAnniversaryActivity anniversaryActivity);
    void inject(AnniversaryChangeBackgroundActivity anniversaryChangeBackgroundActivity);
    void inject(AnniversaryDetailActivity anniversaryDetailActivity);
    void inject(AnniversaryActivity anniversaryActivity);
}
