package com.ixvirio.app.singleton.home.internal.di.components;

import com.ixvirio.app.common.internal.di.modules.FragmentModule;
import com.ixvirio.app.domain.internal.di.PerFragment;
import com.ixvirio.app.presentation.home.internal.di.modules.HomeFragmentModule;
import com.ixvirio.app.presentation.home.view.fragment.HomeSettingsDeveloperFragment;
import com.ixvirio.app.singleton.home.internal.di.modules.SingleHomeFragmentModule;
import com.ixvirio.app.singleton.home.view.fragment.SingleFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = SingleHomeActivityComponent.class, modules = {FragmentModule.class, SingleHomeFragmentModule.class, HomeFragmentModule.class})
public interface SingleHomeFragmentComponent {

    void inject(SingleFragment singleFragment);

    void inject(HomeSettingsDeveloperFragment homeSettingsDeveloperFragment);
}
