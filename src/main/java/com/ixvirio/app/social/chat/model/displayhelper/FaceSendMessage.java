/*
 * Declares the sticker binder for sent rows by tying FaceMessage's logic to FaceSendViewHolder
 * through the BindViewHolder annotation.
 */
package com.ixvirio.app.social.chat.model.displayhelper;

import com.ixvirio.app.social.chat.viewholders.FaceSendViewHolder;
import com.ixvirio.recycleradapter.BindViewHolder;

@BindViewHolder(viewHolder = FaceSendViewHolder.class)
public class FaceSendMessage extends FaceMessage<FaceSendViewHolder> {

}
