/*
 * Binds the row registered for RecallViewHolder: the shared time, avatar and send-state handling
 * first, then the message content in tvContent.
 */
package com.ixvirio.app.chat.ui.displayHelper;

import android.content.Context;

import com.ixvirio.app.chat.model.MessageModel;
import com.ixvirio.app.chat.ui.viewholders.RecallViewHolder;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.recycleradapter.AbsRegisterRecyclerViewAdapter;
import com.ixvirio.recycleradapter.BindViewHolder;

import java.util.List;

@BindViewHolder(viewHolder = RecallViewHolder.class)
public class RecallMessage extends BaseMessage<RecallViewHolder> {
    @Override
    public void onBindViewHolder(Context context, RecallViewHolder viewHolder, MessageModel t, int pos, AbsRegisterRecyclerViewAdapter<RecallViewHolder> absRecyclerViewAdapter, List<Object> payloads) {
        super.onBindViewHolder(context, viewHolder, t, pos, absRecyclerViewAdapter, payloads);
        // Runs on every bind, payload-only ones too, and passes the content through
        // ClassicFaceFactory.txtToImg at the view's text size truncated to whole pixels.
        viewHolder.tvContent.setText(ClassicFaceFactory.txtToImg(t.getMessageObject().getContent(), context, (int)viewHolder.tvContent.getTextSize()));
    }
}
