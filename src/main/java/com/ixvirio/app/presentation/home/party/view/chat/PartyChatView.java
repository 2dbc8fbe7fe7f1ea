/*
 * Receives the three chat panels once they are loaded (micro expressions, sound effects and plus
 * tools), each handed over as a single entity object.
 */
package com.ixvirio.app.presentation.home.party.view.chat;

import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatExpressionEntity;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatPlusToolsEntity;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatSoundEffectEntity;

public interface PartyChatView {

    void showMicroExpression(PartyChatExpressionEntity result);

    void showEffectSounds(PartyChatSoundEffectEntity result);

    void showPlusTools(PartyChatPlusToolsEntity result);
}
