/*
 * Declares the fragment-scoped component that depends on WCChatActivityComponet and only fills
 * InputPanelFragment's presenter; DaggerWCChatFragmentComponet implements it, and its Builder
 * requires the activity component.
 */
package com.ixvirio.app.social.chat.internal.di.components;

import com.ixvirio.app.common.internal.di.modules.FragmentModule;
import com.ixvirio.app.domain.internal.di.PerFragment;
import com.ixvirio.app.social.chat.internal.di.modules.WCChatFragmentModule;
import com.ixvirio.app.social.chat.ui.fragment.InputPanelFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = WCChatActivityComponet.class, modules = {FragmentModule.class,
        WCChatFragmentModule.class})
public interface WCChatFragmentComponet {

    void inject(InputPanelFragment inputPanelFragment);
}
