/*
 * Marks plain-text feedback messages as a distinct TextMessage subtype, adding no behaviour.
 */
package com.ixvirio.app.classes.settings.feedback;

import com.ixvirio.app.classes.chat.messagelist.message.model.TextMessage;

public class FeedbackMessage extends TextMessage {
}
