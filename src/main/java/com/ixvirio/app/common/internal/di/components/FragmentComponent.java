package com.ixvirio.app.common.internal.di.components;

import androidx.fragment.app.Fragment;

import com.ixvirio.app.common.internal.di.modules.FragmentModule;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.domain.internal.di.PerFragment;

import dagger.Component;

/**
 * A base component for the components of fragments.
 */
@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    //Exposed to sub-graphs.
    Fragment fragment();

    /**
     * The base fragment has no members of its own to inject (its proxy and handler come from the
     * application component when it attaches).
     */
    default void inject(BaseFragment baseFragment) {
    }
}
