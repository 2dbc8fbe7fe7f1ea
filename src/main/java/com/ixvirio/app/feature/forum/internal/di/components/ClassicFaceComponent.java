package com.ixvirio.app.feature.forum.internal.di.components;

import com.ixvirio.app.common.internal.di.components.ActivityComponent;
import com.ixvirio.app.common.internal.di.components.FragmentComponent;
import com.ixvirio.app.common.internal.di.modules.FragmentModule;
import com.ixvirio.app.domain.internal.di.PerFragment;
import com.ixvirio.app.feature.forum.internal.di.modules.ClassicFaceModule;
import com.ixvirio.app.feature.forum.view.fragment.ClassicFaceFragment;

import dagger.Component;

/**
 * The face panel's component, on its screen's activity component.
 */
@PerFragment
@Component(dependencies = ActivityComponent.class, modules = {FragmentModule.class, ClassicFaceModule.class})
public interface ClassicFaceComponent extends FragmentComponent {
    void inject(ClassicFaceFragment classicFaceFragment);
}
