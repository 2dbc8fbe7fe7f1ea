/*
 * Base binder for text messages: after the base binding it hides the holder's content view for the
 * account the message marks hidden, otherwise shows it and sets the text converted by
 * ClassicFaceFactory.txtToImg.
 */
package com.ixvirio.app.social.chat.model.displayhelper;

import android.content.Context;
import android.view.View;

import com.dorrotro.common.account.AccountManager;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.social.chat.model.MessageModel;
import com.ixvirio.app.social.chat.viewholders.TextViewHolder;
import com.ixvirio.recycleradapter.AbsRegisterRecyclerViewAdapter;

import java.util.List;

public class TextMessage<T extends TextViewHolder> extends BaseMessage<T> {

    /**
     * Attach and detach do nothing here; text holders register no listeners, unlike VoiceMessage.
     */
    @Override
    public void onViewAttachedToWindow(T t) {

    }

    @Override
    public void onViewDetachedFromWindow(T t) {

    }
    @Override
    public void onBindViewHolder(Context context,
                                 T view,
                                 MessageModel messageModel,
                                 int displayPos,
                                 AbsRegisterRecyclerViewAdapter<T> adapter,
                                 List<Object> payloads) {
        super.onBindViewHolder(context, view, messageModel, displayPos, adapter, payloads);
        // Hidden when the message's hide value equals the signed-in account's uid; the whole
        // content view is toggled, while the text is set on tvContent.
        if (messageModel.getMessageObject().getHide() == AccountManager.getAccount().getUid()) {
            view.content.setVisibility(View.GONE);
        } else {
            view.content.setVisibility(View.VISIBLE);
            view.tvContent.setText(ClassicFaceFactory.txtToImg(messageModel.getMessageObject().getContent(), context, (int) view.tvContent.getTextSize()));
        }
    }
}
