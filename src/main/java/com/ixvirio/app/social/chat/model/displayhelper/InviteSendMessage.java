/*
 * Binds sent invite rows by attaching InviteMessage's logic to InviteSendViewHolder through the
 * BindViewHolder annotation.
 */
package com.ixvirio.app.social.chat.model.displayhelper;

import com.ixvirio.app.social.chat.viewholders.InviteSendViewHolder;
import com.ixvirio.recycleradapter.BindViewHolder;

@BindViewHolder(viewHolder = InviteSendViewHolder.class)
public class InviteSendMessage extends InviteMessage<InviteSendViewHolder> {
}
