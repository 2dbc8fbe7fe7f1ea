/*
 * Dagger component for the face collection management screen: it draws shared bindings from
 * ApplicationComponent and screen bindings from ActivityModule and FaceCollectionModule. Its
 * PerActivity scope keeps one instance of each scoped binding per component.
 */
package com.ixvirio.app.chat.ui.face.internal.di.components;

import com.ixvirio.app.chat.ui.face.internal.di.modules.FaceCollectionModule;
import com.ixvirio.app.chat.ui.face.view.activity.FaceCollectionManagerActivity;
import com.ixvirio.app.common.internal.di.components.ActivityComponent;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.domain.internal.di.PerActivity;

import dagger.Component;

/**
 * Injects dependencies for {@link com.ixvirio.app.chat.ui.face.view.activity.FaceCollectionManagerActivity}
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, FaceCollectionModule.class})
public interface FaceComponent extends ActivityComponent {
    // Fills the activity's injected members, so it must run before the activity uses them.
    void inject(FaceCollectionManagerActivity activity);

}
