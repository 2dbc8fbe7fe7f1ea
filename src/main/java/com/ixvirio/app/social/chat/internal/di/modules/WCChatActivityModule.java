/*
 * Binds the chat screen's interfaces to their concrete classes for a Dagger graph. Each provider
 * method takes an already-built implementation and returns it typed as its interface. The activity
 * scope makes one component reuse a single instance of each binding.
 */
package com.ixvirio.app.social.chat.internal.di.modules;

import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.social.chat.api.WCFriendDataRepository;
import com.ixvirio.app.social.chat.api.WCFriendRepository;
import com.ixvirio.app.social.chat.api.WCMessageDataRepository;
import com.ixvirio.app.social.chat.api.WCMessageRepository;
import com.ixvirio.app.social.chat.presenter.WuCaiChatPresenter;
import com.ixvirio.app.social.chat.presenter.impl.WCChatPresenterImpl;

import dagger.Provides;

@dagger.Module
public class WCChatActivityModule {

    @PerActivity
    @Provides
    WCFriendRepository provideWCFriendRepository(WCFriendDataRepository repository) {
        return repository;
    }

    @PerActivity
    @Provides
    WCMessageRepository provideWCMessageRepository(WCMessageDataRepository repository) {
        return repository;
    }

    /**
     * The method name starts with "provider", and the matching factory's class and proxy names
     * follow that spelling, so a rename here must carry over to them.
     */
    @PerActivity
    @Provides
    WuCaiChatPresenter providerWcChatPresenter(WCChatPresenterImpl presenter) {
        return presenter;
    }

}
