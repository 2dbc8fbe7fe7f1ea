/*
 * Two callbacks that report a public chat message or a seat expression as sent successfully.
 */
package com.ixvirio.app.presentation.home.party.view.chat;

public interface PartyChatSendView {
    void sendPublicSuccess();
    void sendSeatExpressionSuccess();
}
