package com.ixvirio.app.feature.photoalbum.internal.di.components;

import com.ixvirio.app.common.internal.di.components.ActivityComponent;
import com.ixvirio.app.common.internal.di.components.FragmentComponent;
import com.ixvirio.app.common.internal.di.modules.FragmentModule;
import com.ixvirio.app.domain.internal.di.PerFragment;
import com.ixvirio.app.feature.photoalbum.view.fragment.TimeAlxeFragment;

import dagger.Component;

/**
 * The album's timeline fragment's component, on its activity's component.
 */
@PerFragment
@Component(dependencies = ActivityComponent.class, modules = FragmentModule.class)
public interface PhotoAlbumFragmentComponent extends FragmentComponent {
    void inject(TimeAlxeFragment timeAlxeFragment);
}
