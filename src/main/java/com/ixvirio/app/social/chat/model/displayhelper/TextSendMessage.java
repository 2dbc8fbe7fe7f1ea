/*
 * Binds sent text messages to TextSendViewHolder with only the shared TextMessage behaviour,
 * adding nothing of its own.
 */
package com.ixvirio.app.social.chat.model.displayhelper;

import com.ixvirio.app.social.chat.viewholders.TextSendViewHolder;
import com.ixvirio.recycleradapter.BindViewHolder;

@BindViewHolder(viewHolder = TextSendViewHolder.class)
public class TextSendMessage extends TextMessage<TextSendViewHolder> {
}
