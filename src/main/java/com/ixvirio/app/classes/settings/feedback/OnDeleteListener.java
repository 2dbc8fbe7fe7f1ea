/*
 * Callback that FeedbackAdapter invokes after a confirmed deletion from FeedDB.
 */
package com.ixvirio.app.classes.settings.feedback;

import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;

public interface OnDeleteListener {

    void onDelete(Message message);

}
