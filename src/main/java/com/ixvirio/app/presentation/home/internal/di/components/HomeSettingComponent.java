/*
 * Declares the fragment-scoped component for the home settings screen. It draws shared objects
 * from HomeActivityComponent, uses the fragment and home fragment modules, and adds an injection
 * point for HomeSettingsFragment.
 */
package com.ixvirio.app.presentation.home.internal.di.components;

import com.ixvirio.app.common.internal.di.components.FragmentComponent;
import com.ixvirio.app.common.internal.di.modules.FragmentModule;
import com.ixvirio.app.domain.internal.di.PerFragment;
import com.ixvirio.app.presentation.home.internal.di.modules.HomeFragmentModule;
import com.ixvirio.app.presentation.home.view.fragment.HomeSettingsFragment;

import dagger.Component;

@PerFragment
@Component(
  dependencies = {HomeActivityComponent.class},
  modules = {FragmentModule.class, HomeFragmentModule.class}
)
public interface HomeSettingComponent extends FragmentComponent {
  void inject(HomeSettingsFragment homeSettingsFragment);
}
