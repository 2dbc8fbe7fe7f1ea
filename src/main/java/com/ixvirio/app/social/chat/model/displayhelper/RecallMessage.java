/*
 * Binds a RecallMessage into RecallViewHolder: after the base binding, its content is passed with
 * the text view's size to ClassicFaceFactory.txtToImg and the result is shown.
 */
package com.ixvirio.app.social.chat.model.displayhelper;

import android.content.Context;

import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.social.chat.model.MessageModel;
import com.ixvirio.app.social.chat.viewholders.RecallViewHolder;
import com.ixvirio.recycleradapter.AbsRegisterRecyclerViewAdapter;
import com.ixvirio.recycleradapter.BindViewHolder;

import java.util.List;

@BindViewHolder(viewHolder = RecallViewHolder.class)
public class RecallMessage extends BaseMessage<RecallViewHolder> {
    @Override
    public void onBindViewHolder(Context context, RecallViewHolder holder, MessageModel messageModel, int displayPos, AbsRegisterRecyclerViewAdapter<RecallViewHolder> adapter, List<Object> payloads) {
        super.onBindViewHolder(context, holder, messageModel, displayPos, adapter, payloads);
        // The text size is in pixels and truncated to int, so the converted content is built for
        // the view's current font size.
        holder.tvContent.setText(ClassicFaceFactory.txtToImg(messageModel.getMessageObject().getContent(), context, (int) holder.tvContent.getTextSize()));
    }
}
