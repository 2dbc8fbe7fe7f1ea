package com.ixvirio.app.di.components;

import com.ixvirio.app.classes.chat.VoicePanelFragment;
import com.ixvirio.app.common.internal.di.components.ActivityComponent;
import com.ixvirio.app.common.internal.di.modules.FragmentModule;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.internal.di.PerFragment;

import dagger.Component;

/**
 * Fragment-scoped component of the chat's voice panel, whose UserConfigRepository binding comes from ActivityComponent.
 */
@PerFragment
@Component(modules = { FragmentModule.class }, dependencies = { ActivityComponent.class })
public interface ChatFragmentComponent {

    void inject( VoicePanelFragment voicePanelFragment );

    UserConfigRepository userConfigRepository();
}
