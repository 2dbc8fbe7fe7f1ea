/*
 * Binds sent photo messages to PhotoSendViewHolder, reusing all of PhotoMessage's sizing and
 * loading.
 */
package com.ixvirio.app.social.chat.model.displayhelper;

import com.ixvirio.app.social.chat.viewholders.PhotoSendViewHolder;
import com.ixvirio.recycleradapter.BindViewHolder;

@BindViewHolder(viewHolder = PhotoSendViewHolder.class)
public class PhotoSendMessage extends PhotoMessage<PhotoSendViewHolder>{

}
