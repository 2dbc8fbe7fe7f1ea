/*
 * Declares a fragment-scoped Dagger component for the home fragments, built from FragmentModule
 * and HomeFragmentModule. From HomeActivityComponent it can use only the bindings that component
 * exposes through provision methods, such as its three repositories. Nine inject methods fill
 * fragment fields, and @PerFragment bindings are shared within one component instance.
 */
package com.ixvirio.app.presentation.home.internal.di.components;

import com.ixvirio.app.common.internal.di.components.FragmentComponent;
import com.ixvirio.app.common.internal.di.modules.FragmentModule;
import com.ixvirio.app.domain.internal.di.PerFragment;
import com.ixvirio.app.presentation.home.internal.di.modules.HomeFragmentModule;
import com.ixvirio.app.presentation.home.view.fragment.CoupleFragment;
import com.ixvirio.app.presentation.home.view.fragment.HomeCouplesSayFragment;
import com.ixvirio.app.presentation.home.view.fragment.HomeMomentFragment;
import com.ixvirio.app.presentation.home.view.fragment.HomeSettingsDeveloperFragment;
import com.ixvirio.app.presentation.home.view.fragment.HomeTogetherFragment;
import com.ixvirio.app.presentation.home.view.fragment.LHomeMainDveloerFragment;
import com.ixvirio.app.presentation.home.view.fragment.LHomeMainFragment;
import com.ixvirio.app.presentation.home.view.fragment.LHomeMeFragment;
import com.ixvirio.app.presentation.home.yiqihai.fragment.YiQiHaiFragment;

import dagger.Component;

/**
 * Building this component needs a live HomeActivityComponent instance, and the repositories it
 * provides come from that instance.
 */
@PerFragment
@Component(dependencies = {HomeActivityComponent.class}, modules = {FragmentModule.class, HomeFragmentModule.class})
public interface HomeFragmentComponent extends FragmentComponent {

    void inject(CoupleFragment fragment);

    void inject(HomeMomentFragment fragment);

    void inject(LHomeMainDveloerFragment fragment);

    void inject(LHomeMainFragment fragment);

    void inject(LHomeMeFragment fragment);

    void inject(HomeCouplesSayFragment fragment);

    void inject(HomeSettingsDeveloperFragment fragment);

    void inject(HomeTogetherFragment fragment);

    // This fragment lives outside the view.fragment package but is injected through the same
    // component and bindings.
    void inject(YiQiHaiFragment fragment);
}
