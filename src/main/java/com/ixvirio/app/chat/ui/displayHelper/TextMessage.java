/*
 * Binds a text row: the shared handling first, then the content through
 * ClassicFaceFactory.txtToImg at the view's text size, on full and payload binds alike.
 */
package com.ixvirio.app.chat.ui.displayHelper;

import android.content.Context;

import com.ixvirio.app.chat.model.MessageModel;
import com.ixvirio.app.chat.ui.viewholders.TextViewHolder;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.recycleradapter.AbsRegisterRecyclerViewAdapter;

import java.util.List;

public class TextMessage<T extends TextViewHolder> extends BaseMessage<T> {

    @Override
    public void onBindViewHolder(Context context, T viewHolder, MessageModel t, int pos, AbsRegisterRecyclerViewAdapter<T> absRecyclerViewAdapter, List<Object> payloads) {
        super.onBindViewHolder(context, viewHolder, t, pos, absRecyclerViewAdapter, payloads);
        viewHolder.tvContent.setText(ClassicFaceFactory.txtToImg(t.getMessageObject().getContent(), context, (int) viewHolder.tvContent.getTextSize()));
    }

    @Override
    public void onViewAttachedToWindow(T viewHolder) {

    }

    @Override
    public void onViewDetachedFromWindow(T viewHolder) {

    }
}
