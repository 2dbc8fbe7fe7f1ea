/*
 * Binds received photo messages to PhotoReceiveViewHolder, reusing all of PhotoMessage's sizing
 * and loading.
 */
package com.ixvirio.app.social.chat.model.displayhelper;

import com.ixvirio.app.social.chat.viewholders.PhotoReceiveViewHolder;
import com.ixvirio.recycleradapter.BindViewHolder;

@BindViewHolder(viewHolder = PhotoReceiveViewHolder.class)
public class PhotoReceiveMessage extends PhotoMessage<PhotoReceiveViewHolder>{

}
