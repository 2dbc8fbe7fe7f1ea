/*
 * Adds the cover image of a disposable photo to the shared message bind, leaving the choice of
 * drawable to subclasses through bindCoverImage.
 */
package com.ixvirio.app.chat.ui.displayHelper;

import android.content.Context;
import android.os.Bundle;

import com.ixvirio.app.chat.model.MessageModel;
import com.ixvirio.app.chat.ui.viewholders.DisposablePhotoViewHolder;
import com.ixvirio.recycleradapter.AbsRegisterRecyclerViewAdapter;

import java.util.List;

public abstract class DisposablePhotoMessage<T extends DisposablePhotoViewHolder> extends BaseMessage<T> {

    @Override
    public void onBindViewHolder(Context context, T viewHolder, MessageModel t, int pos, AbsRegisterRecyclerViewAdapter<T> absRecyclerViewAdapter, List<Object> payloads) {
        super.onBindViewHolder(context, viewHolder, t, pos, absRecyclerViewAdapter, payloads);
        if (payloads.isEmpty()) {
            // A full bind takes the read state from the message itself.
            bindCoverImage(viewHolder, t.getMessageObject().getReadState());
        } else {
            Bundle bundle = (Bundle) payloads.get(0);
            if (bundle.containsKey("key_read_state")) {
                // A read-state payload redraws the cover from the int stored under that key. The
                // containsKey check keeps getInt from falling back to 0.
                bindCoverImage(viewHolder, bundle.getInt("key_read_state"));
            }
        }
    }

    /**
     * Receives either the message's own read state or the one from a key_read_state payload;
     * implementations pick the cover drawable from it.
     */
    protected abstract void bindCoverImage(T viewHolder, int readState);
}
