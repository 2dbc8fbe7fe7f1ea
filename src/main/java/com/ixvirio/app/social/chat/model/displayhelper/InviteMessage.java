/*
 * Shared invite binder. After the base bind it either hides mContentView for content flagged for
 * the signed-in user, or fills the invite text and button label from the message media.
 */
package com.ixvirio.app.social.chat.model.displayhelper;

import android.content.Context;
import android.view.View;

import com.dorrotro.common.account.AccountManager;
import com.ixvirio.app.social.chat.model.MessageModel;
import com.ixvirio.app.social.chat.viewholders.InviteViewHolder;
import com.ixvirio.recycleradapter.AbsRegisterRecyclerViewAdapter;

import java.util.List;

public class InviteMessage<T extends InviteViewHolder> extends BaseMessage<T> {

    @Override
    public void onViewDetachedFromWindow(T holder) {
    }

    @Override
    public void onViewAttachedToWindow(T holder) {

    }

    @Override
    public void onBindViewHolder(Context appContext, T holder, MessageModel model, int position, AbsRegisterRecyclerViewAdapter<T> adapter, List<Object> payloads) {
        super.onBindViewHolder(appContext, holder, model, position, adapter, payloads);
        // There is no payload check, so this also runs on partial payload binds and resets the
        // text whenever the send state is refreshed.
        if (model.getMessageObject().getHide()==AccountManager.getAccount().getUid()) {
            holder.mContentView.setVisibility(View.GONE);
        } else {
            holder.mContentView.setVisibility(View.VISIBLE);
            holder.mTvContent.setText(model.getMessageObject().getMedia().getInvite().getText());
            holder.mTvBtn.setText(model.getMessageObject().getMedia().getInvite().getBtn());
        }
    }
}
