/*
 * Binds received invite rows by attaching InviteMessage's logic to InviteReceiveViewHolder through
 * the BindViewHolder annotation.
 */
package com.ixvirio.app.social.chat.model.displayhelper;

import com.ixvirio.app.social.chat.viewholders.InviteReceiveViewHolder;
import com.ixvirio.recycleradapter.BindViewHolder;

@BindViewHolder(viewHolder = InviteReceiveViewHolder.class)
public class InviteReceiveMessage extends InviteMessage<InviteReceiveViewHolder> {
}
