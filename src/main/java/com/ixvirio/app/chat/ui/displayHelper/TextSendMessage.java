/*
 * Declares the sent-text message type and binds it to TextSendViewHolder through its annotation.
 */
package com.ixvirio.app.chat.ui.displayHelper;

import com.ixvirio.app.chat.ui.viewholders.TextSendViewHolder;
import com.ixvirio.recycleradapter.BindViewHolder;

@BindViewHolder(viewHolder = TextSendViewHolder.class)
public class TextSendMessage extends TextMessage<TextSendViewHolder> {
}
