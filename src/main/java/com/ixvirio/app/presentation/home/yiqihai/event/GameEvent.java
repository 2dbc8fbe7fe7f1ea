/*
 * Listener contract for game events: three callbacks carry invite, answer and logout entities, and
 * four take no arguments. GameEventProxy forwards each of them to the registered listeners.
 */
package com.ixvirio.app.presentation.home.yiqihai.event;

import com.dorrotro.lib.eventbus.IEvent;
import com.ixvirio.app.presentation.home.yiqihai.entity.GameAnswerEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.GameInviteEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.GameLogoutEntity;

public interface GameEvent extends IEvent {
    void gameInvite(GameInviteEntity inviteEntity);

    void gameAnswer(GameAnswerEntity answerEntity);

    void gameLogout(GameLogoutEntity logoutEntity);

    void showFrag();

    void hideFrag();

    void removeFrag();

    void videoGameFragFinish();
}
