/*
 * Pairs the sticker binding with the received-row view holder and adds no behavior.
 */
package com.ixvirio.app.chat.ui.displayHelper;

import com.ixvirio.app.chat.ui.viewholders.FaceReceiveViewHolder;
import com.ixvirio.recycleradapter.BindViewHolder;

@BindViewHolder(viewHolder = FaceReceiveViewHolder.class)
public class FaceReceiveMessage extends FaceMessage<FaceReceiveViewHolder> {
}
