/*
 * Pairs the photo sizing and loading with the received-row view holder and adds no behavior.
 */
package com.ixvirio.app.chat.ui.displayHelper;

import com.ixvirio.app.chat.ui.viewholders.PhotoReceiveViewHolder;
import com.ixvirio.recycleradapter.BindViewHolder;

@BindViewHolder(viewHolder = PhotoReceiveViewHolder.class)
public class PhotoReceiveMessage extends PhotoMessage<PhotoReceiveViewHolder> {
}
