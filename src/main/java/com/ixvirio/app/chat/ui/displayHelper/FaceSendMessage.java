/*
 * Pairs the sticker binding with the sent-row view holder and adds no behavior.
 */
package com.ixvirio.app.chat.ui.displayHelper;

import com.ixvirio.app.chat.ui.viewholders.FaceSendViewHolder;
import com.ixvirio.recycleradapter.BindViewHolder;

@BindViewHolder(viewHolder = FaceSendViewHolder.class)
public class FaceSendMessage extends FaceMessage<FaceSendViewHolder> {

}
