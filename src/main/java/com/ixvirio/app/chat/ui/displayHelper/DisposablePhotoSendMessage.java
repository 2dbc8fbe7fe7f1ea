/*
 * Draws the right-side cover for DisposablePhotoSendViewHolder rows. Read state 2 selects the
 * destroy drawable, and every other value, including 0 or an unknown state, selects the normal
 * one.
 */
package com.ixvirio.app.chat.ui.displayHelper;

import com.ixvirio.app.chat.R;
import com.ixvirio.app.chat.ui.viewholders.DisposablePhotoSendViewHolder;
import com.ixvirio.app.chat.ui.viewholders.DisposablePhotoViewHolder;
import com.ixvirio.recycleradapter.BindViewHolder;

@BindViewHolder(viewHolder = DisposablePhotoSendViewHolder.class)
public class DisposablePhotoSendMessage extends DisposablePhotoMessage<DisposablePhotoViewHolder> {
    @Override
    protected void bindCoverImage(DisposablePhotoViewHolder viewHolder, int readState) {
        if (readState == 2){
            viewHolder.mIvPhotoView.setImageResource(R.drawable.chat_disposable_photo_destroy_right);
        } else {
            viewHolder.mIvPhotoView.setImageResource(R.drawable.chat_disposable_photo_normal_right);
        }
    }
}
