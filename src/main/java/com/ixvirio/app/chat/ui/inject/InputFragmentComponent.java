/*
 * Declares the per-fragment component that depends on ApplicationComponent and uses FragmentModule
 * and InputPanelModule; DaggerInputFragmentComponent implements it.
 */
package com.ixvirio.app.chat.ui.inject;

import com.ixvirio.app.chat.ui.view.input.InputPanelFragment;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.components.FragmentComponent;
import com.ixvirio.app.common.internal.di.modules.FragmentModule;
import com.ixvirio.app.domain.internal.di.PerFragment;

import dagger.Component;

@PerFragment @Component(dependencies = ApplicationComponent.class, modules = {
        FragmentModule.class, InputPanelModule.class }) public interface InputFragmentComponent
        extends FragmentComponent {
    void inject(InputPanelFragment inputPanelFragment);
}
