/*
 * Declares the received-text message type and binds it to TextReceiveViewHolder through its
 * annotation.
 */
package com.ixvirio.app.chat.ui.displayHelper;

import com.ixvirio.app.chat.ui.viewholders.TextReceiveViewHolder;
import com.ixvirio.recycleradapter.BindViewHolder;

@BindViewHolder(viewHolder = TextReceiveViewHolder.class)
public class TextReceiveMessage extends TextMessage<TextReceiveViewHolder> {
}
