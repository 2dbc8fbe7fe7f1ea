/*
 * Extends text binding for received messages with a button, mImgRedPackage, that sends this
 * message's content through SendMsgEvent.sendLoveWords. Its visibility is set from the previous
 * message's show-love flag when there is a previous message, then from this message's own flag; a
 * tap sends the words, stores -1 under flid_click in the user preferences and hides the button.
 */
package com.ixvirio.app.social.chat.model.displayhelper;

import android.content.Context;
import android.view.View;

import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.social.chat.event.SendMsgEvent;
import com.ixvirio.app.social.chat.model.MessageModel;
import com.ixvirio.app.social.chat.viewholders.TextReceiveViewHolder;
import com.ixvirio.recycleradapter.AbsRegisterRecyclerViewAdapter;
import com.ixvirio.recycleradapter.BindViewHolder;

import java.util.List;

@BindViewHolder(viewHolder = TextReceiveViewHolder.class)
public class TextReceiveMessage extends TextMessage<TextReceiveViewHolder> {

    @Override
    public void onBindViewHolder(Context context, TextReceiveViewHolder holder, MessageModel messageModel, int displayPos, AbsRegisterRecyclerViewAdapter<TextReceiveViewHolder> adapter, List<Object> payloads) {
        super.onBindViewHolder(context, holder, messageModel, displayPos, adapter, payloads);
        // Rebinding replaces the click listener each time, so a recycled holder never acts on an
        // earlier message's model.
        if (messageModel.getPreMessageModel() != null) {
            if (messageModel.getPreMessageModel().isShowLove()) {
                holder.mImgRedPackage.setVisibility(View.VISIBLE);
                holder.mImgRedPackage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.postMain(SendMsgEvent.class).sendLoveWords(messageModel.getMessageObject().getContent());
                        SPTools.getUserSP().put("flid_click", -1L);
                        holder.mImgRedPackage.setVisibility(View.GONE);
                    }
                });
            } else {
                holder.mImgRedPackage.setVisibility(View.GONE);
            }
        }
        // This check runs last, so this message's own flag decides the button state left after
        // binding.
        if (messageModel.isShowLove()) {
            holder.mImgRedPackage.setVisibility(View.VISIBLE);
            holder.mImgRedPackage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.postMain(SendMsgEvent.class).sendLoveWords(messageModel.getMessageObject().getContent());
                    SPTools.getUserSP().put("flid_click", -1L);
                    holder.mImgRedPackage.setVisibility(View.GONE);
                    // Clearing the flag keeps the button hidden when the row is rebound after
                    // recycling or a list refresh.
                    messageModel.setShowLove(false);
                }
            });
        } else {
            holder.mImgRedPackage.setVisibility(View.GONE);
        }

    }

}
