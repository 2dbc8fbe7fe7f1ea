/*
 * Draws the left-side cover for DisposablePhotoReceiveViewHolder rows. Read state 2 selects the
 * destroy drawable, and every other value, including 0 or an unknown state, selects the normal
 * one.
 */
package com.ixvirio.app.chat.ui.displayHelper;

import com.ixvirio.app.chat.R;
import com.ixvirio.app.chat.ui.viewholders.DisposablePhotoReceiveViewHolder;
import com.ixvirio.app.chat.ui.viewholders.DisposablePhotoViewHolder;
import com.ixvirio.recycleradapter.BindViewHolder;

@BindViewHolder(viewHolder = DisposablePhotoReceiveViewHolder.class)
public class DisposablePhotoReceiveMessage extends DisposablePhotoMessage<DisposablePhotoViewHolder> {

    @Override
    protected void bindCoverImage(DisposablePhotoViewHolder viewHolder, int readState) {
        if (readState == 2){
            viewHolder.mIvPhotoView.setImageResource(R.drawable.chat_disposable_photo_destroy_left);
        } else {
            viewHolder.mIvPhotoView.setImageResource(R.drawable.chat_disposable_photo_normal_left);
        }
    }
}
