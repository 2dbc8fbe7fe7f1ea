/*
 * Fetches three kinds of chat add-on data (plus tools, sound effects, micro expressions) from the
 * remote chat repository and hands each result to the attached view. Each public method passes an
 * anonymous subscriber to the repository, and that subscriber's onNext forwards the entity to the
 * matching show method on the view. setView has to be called before any result arrives, because
 * the callbacks use chatView with no null check.
 */
package com.ixvirio.app.presentation.home.party.presenter.chat;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatExpressionEntity;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatPlusToolsEntity;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatSoundEffectEntity;
import com.ixvirio.app.presentation.home.party.repository.chat.PartyChatApi;
import com.ixvirio.app.presentation.home.party.repository.chat.PartyChatRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.chat.PartyChatRepository;
import com.ixvirio.app.presentation.home.party.view.chat.PartyChatView;

public class PartyChatPresenter {


    /**
     * Each presenter builds its own repository, data source and API chain inline, so two presenter
     * instances share no repository state.
     */
    private final PartyChatRepository chatRepository = new PartyChatRepository(new PartyChatRemoteDataSource(new PartyChatApi()));

    /**
     * Stays null until setView runs; a result delivered before then would throw a
     * NullPointerException inside onNext.
     */
    private PartyChatView chatView;

    public void setView(PartyChatView chatView) {
        this.chatView = chatView;
    }

    public void getChatPlusTools() {
        chatRepository.getChatPlusTools(new DefaultSubscriber<PartyChatPlusToolsEntity>() {
            @Override
            public void onNext(PartyChatPlusToolsEntity entity) {
                // The base subscriber's onNext runs before the view is updated.
                super.onNext(entity);
                chatView.showPlusTools(entity);
            }
        });
    }


    public void getChatEffectSounds() {
        chatRepository.getChatEffectSounds(new DefaultSubscriber<PartyChatSoundEffectEntity>() {
            @Override
            public void onNext(PartyChatSoundEffectEntity effectEntity) {
                super.onNext(effectEntity);
                chatView.showEffectSounds(effectEntity);
            }
        });
    }


    public void getChatMicroExpression() {
        chatRepository.getChatMicroExpression(new DefaultSubscriber<PartyChatExpressionEntity>() {
            @Override
            public void onNext(PartyChatExpressionEntity microExpressionEntity) {
                super.onNext(microExpressionEntity);
                chatView.showMicroExpression(microExpressionEntity);
            }
        });
    }
}
