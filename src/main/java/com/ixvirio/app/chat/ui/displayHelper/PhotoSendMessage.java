/*
 * Pairs the photo sizing and loading with the sent-row view holder and adds no behavior.
 */
package com.ixvirio.app.chat.ui.displayHelper;

import com.ixvirio.app.chat.ui.viewholders.PhotoSendViewHolder;
import com.ixvirio.recycleradapter.BindViewHolder;

@BindViewHolder(viewHolder = PhotoSendViewHolder.class)
public class PhotoSendMessage extends PhotoMessage<PhotoSendViewHolder> {


}
