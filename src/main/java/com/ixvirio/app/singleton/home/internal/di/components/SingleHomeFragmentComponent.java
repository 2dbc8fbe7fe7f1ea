/*
 * Declares the fragment-level injector for the single-user home screens. It depends on
 * SingleHomeActivityComponent for repositories, executors and view helpers, and lists each
 * fragment type it can fill. DaggerSingleHomeFragmentComponent implements it, and presenters bound
 * per fragment are shared by all fragments injected through one instance.
 */
package com.ixvirio.app.singleton.home.internal.di.components;

import com.ixvirio.app.common.internal.di.modules.FragmentModule;
import com.ixvirio.app.domain.internal.di.PerFragment;
import com.ixvirio.app.presentation.home.internal.di.modules.HomeFragmentModule;
import com.ixvirio.app.presentation.home.view.fragment.HomeSettingsDeveloperFragment;
import com.ixvirio.app.singleton.home.internal.di.modules.SingleHomeFragmentModule;
import com.ixvirio.app.singleton.home.view.fragment.GreenerFragment;
import com.ixvirio.app.singleton.home.view.fragment.LeftDrawerFragment;
import com.ixvirio.app.singleton.home.view.fragment.ProfilePreviewFragment;
import com.ixvirio.app.singleton.home.view.fragment.RightDrawerFragment;
import com.ixvirio.app.singleton.home.view.fragment.SingleFragment;
import com.ixvirio.app.singleton.home.view.fragment.SpouseSearchAccountFragment;
import com.ixvirio.app.singleton.home.view.fragment.SpouseSearchDrawerFragment;
import com.ixvirio.app.singleton.home.view.fragment.SpouseSearchFragment;
import com.ixvirio.app.singleton.home.view.fragment.SpouseSearchSettingFragment;
import com.ixvirio.app.singleton.home.view.fragment.SwipingFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = SingleHomeActivityComponent.class, modules = {FragmentModule.class, SingleHomeFragmentModule.class, HomeFragmentModule.class})
public interface SingleHomeFragmentComponent {

    // Overloads are chosen by the argument's static type, so a fragment passed as a supertype gets
    // only that supertype's fields set.
    void inject(SingleFragment singleFragment);

    void inject(HomeSettingsDeveloperFragment homeSettingsDeveloperFragment);

    void inject(GreenerFragment greenerFragment);

    void inject(LeftDrawerFragment leftDrawerFragment);

    void inject(ProfilePreviewFragment profilePreviewFragment);

    void inject(RightDrawerFragment rightDrawerFragment);

    void inject(SpouseSearchAccountFragment spouseSearchAccountFragment);

    void inject(SpouseSearchDrawerFragment spouseSearchDrawerFragment);

    void inject(SpouseSearchFragment spouseSearchFragment);

    void inject(SpouseSearchSettingFragment spouseSearchSettingFragment);

    void inject(SwipingFragment swipingFragment);
}
