/*
 * Registers the received short-video row: after the shared bind, the view holder draws the message
 * itself through showData, with false as its first argument.
 */
package com.ixvirio.app.chat.ui.displayHelper;

import android.content.Context;

import com.ixvirio.app.chat.model.MessageModel;
import com.ixvirio.app.chat.ui.viewholders.ShortVideoReceiveViewHolder;
import com.ixvirio.recycleradapter.AbsRegisterRecyclerViewAdapter;
import com.ixvirio.recycleradapter.BindViewHolder;

import java.util.List;

@BindViewHolder(viewHolder = ShortVideoReceiveViewHolder.class)
public class ShortVideoReceiveMessage extends ShortVideoMessage<ShortVideoReceiveViewHolder> {
    @Override
    public void onBindViewHolder(Context context, ShortVideoReceiveViewHolder viewHolder, MessageModel t, int pos, AbsRegisterRecyclerViewAdapter<ShortVideoReceiveViewHolder> absRecyclerViewAdapter, List<Object> payloads) {
        super.onBindViewHolder(context, viewHolder, t, pos, absRecyclerViewAdapter, payloads);
        // Called on every bind, payload-only ones included, so the holder redraws fully each time.
        viewHolder.showData(false, t);
    }
}
