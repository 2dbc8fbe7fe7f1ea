/*
 * Dagger component in the per-activity scope. It combines the repository, chat and activity
 * modules with the application component's bindings, injects ChatActivity, and exposes the
 * MessageRepository.
 */
package com.ixvirio.app.chat.ui.inject;

import com.ixvirio.app.chat.ui.ChatActivity;
import com.ixvirio.app.common.internal.di.components.ActivityComponent;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.data.inject.RepositoryModules;
import com.ixvirio.app.domain.internal.di.PerActivity;

import com.ixvirio.app.domain.repository.MessageRepository;

import dagger.Component;

/**
 * A scope {@link PerActivity} component.
 * Injects {@link ChatActivity}.
 *
 */

@PerActivity
@Component(modules = {RepositoryModules.class, ChatActivityModule.class, ActivityModule.class}, dependencies = ApplicationComponent.class)
public interface ChatActivityComponent extends ActivityComponent{

    // Fills ChatActivity's injected members from this graph; call it before those members are
    // used.
    void inject(ChatActivity chatActivity);

    // What the chat's sends (SendChatMsg) go through.
    MessageRepository messageRepository();
}
