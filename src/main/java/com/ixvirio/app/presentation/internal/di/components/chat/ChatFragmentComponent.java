/*
 * Defines the fragment-scoped graph for the chat input fragment, built on top of a chat activity
 * graph and limited to what that parent exposes.
 */
package com.ixvirio.app.presentation.internal.di.components.chat;

import com.ixvirio.app.classes.chat.input.InputFragment;
import com.ixvirio.app.common.internal.di.components.FragmentComponent;
import com.ixvirio.app.common.internal.di.modules.FragmentModule;
import com.ixvirio.app.domain.internal.di.PerFragment;
import com.ixvirio.app.presentation.internal.di.modules.chat.ChatFragmentModule;

import dagger.Component;

@PerFragment
@Component(dependencies = ChatActivityComponent.class, modules = {
        FragmentModule.class, ChatFragmentModule.class
})
public interface ChatFragmentComponent extends FragmentComponent {
    // Fills the fragment's injected fields; this is the only injection target declared for this
    // graph.
    void inject(InputFragment inputFragment);
}
