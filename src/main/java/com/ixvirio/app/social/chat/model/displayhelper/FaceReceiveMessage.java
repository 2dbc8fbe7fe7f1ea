/*
 * Declares the sticker binder for received rows by tying FaceMessage's logic to
 * FaceReceiveViewHolder through the BindViewHolder annotation.
 */
package com.ixvirio.app.social.chat.model.displayhelper;

import com.ixvirio.app.social.chat.viewholders.FaceReceiveViewHolder;
import com.ixvirio.recycleradapter.BindViewHolder;

@BindViewHolder(viewHolder = FaceReceiveViewHolder.class)
public class FaceReceiveMessage extends FaceMessage<FaceReceiveViewHolder> {

}
