/*
 * Sent-gift binder that mirrors the received variant but uses outgoing titles. It logs on every
 * bind and hides mContent when the message's hide value equals the signed-in uid.
 */
package com.ixvirio.app.social.chat.model.displayhelper;

import android.content.Context;
import android.view.View;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.social.chat.model.MessageModel;
import com.ixvirio.app.social.chat.viewholders.GiftSendViewHolder;
import com.ixvirio.recycleradapter.AbsRegisterRecyclerViewAdapter;
import com.ixvirio.recycleradapter.BindViewHolder;

import java.util.List;

@BindViewHolder(viewHolder = GiftSendViewHolder.class)
public class GiftSendMessage extends GiftMessage<GiftSendViewHolder> {
    @Override
    public void onBindViewHolder(Context context, GiftSendViewHolder holder, MessageModel model, int position, AbsRegisterRecyclerViewAdapter<GiftSendViewHolder> adapter, List<Object> payloads) {
        super.onBindViewHolder(context, holder, model, position, adapter, payloads);
        LogUtil.d("wctcp 发送新消息成功礼物");
        if (model.getMessageObject().getHide()==AccountManager.getAccount().getUid()) {
            holder.mContent.setVisibility(View.GONE);
        } else {
            holder.mContent.setVisibility(View.VISIBLE);
            // A missing gift model leaves the previous title in place.
            if (model.getMessageObject().getMedia().getGiftModel() != null) {
                // Unlike the received side, type 2 with a sub_type other than 102 or 104 gets its
                // own title, distinct from the one used for all other types.
                if (model.getMessageObject().getMedia().getGiftModel().getType()== 2){
                    if (model.getMessageObject().getMedia().getGiftModel().getSub_type()== 102){
                        holder.mGiftName.setText("追求者礼物");
                    }else if (model.getMessageObject().getMedia().getGiftModel().getSub_type()== 104){
                        holder.mGiftName.setText("恋人礼物");
                    }else {
                        holder.mGiftName.setText("心动礼物");
                    }
                }else {
                    holder.mGiftName.setText("发出礼物");
                }
            }
        }
    }
}
