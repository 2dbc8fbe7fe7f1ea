/*
 * Gift panel callbacks for sending or receiving a gift, refreshing the package and removing the
 * combo view.
 */
package com.ixvirio.app.presentation.home.party.gift.event;

import com.dorrotro.lib.eventbus.IEvent;
import com.ixvirio.app.presentation.home.party.gift.model.GiftSendEntity;

public interface GiftViewEvent extends IEvent {
    void send(GiftSendEntity gift);

    void receive(GiftSendEntity gift);

    void refreshPackage();

    void removeComboView();
}
