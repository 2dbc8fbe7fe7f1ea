/*
 * Received-gift binder that adds a visibility check and a title to GiftMessage. Content hidden for
 * the signed-in user removes mContent; otherwise the title depends on the gift's type and
 * sub_type.
 */
package com.ixvirio.app.social.chat.model.displayhelper;

import android.content.Context;
import android.view.View;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.social.chat.model.MessageModel;
import com.ixvirio.app.social.chat.viewholders.GiftReceiveViewHolder;
import com.ixvirio.recycleradapter.AbsRegisterRecyclerViewAdapter;
import com.ixvirio.recycleradapter.BindViewHolder;

import java.util.List;

@BindViewHolder(viewHolder = GiftReceiveViewHolder.class)
public class GiftReceiveMessage extends GiftMessage<GiftReceiveViewHolder> {
    @Override
    public void onBindViewHolder(Context context, GiftReceiveViewHolder holder, MessageModel model, int position, AbsRegisterRecyclerViewAdapter<GiftReceiveViewHolder> adapter, List<Object> payloads) {
        super.onBindViewHolder(context, holder, model, position, adapter, payloads);
        // When hide equals the signed-in uid, the whole gift body is hidden. The base class
        // applies the same test to its own content view.
        if (model.getMessageObject().getHide()==AccountManager.getAccount().getUid()) {
            holder.mContent.setVisibility(View.GONE);
            LogUtil.d("wcchat 收到礼物隐藏");
        } else {
            LogUtil.d("wcchat 收到礼物展示");
            holder.mContent.setVisibility(View.VISIBLE);
            // With no gift model, the title keeps whatever text the holder already had.
            if (model.getMessageObject().getMedia().getGiftModel() != null) {
                // Only type 2 is split by sub_type. Sub_types 102 and 104 each get their own
                // title, and every other sub_type and every other type get the plain received-gift
                // title.
                if (model.getMessageObject().getMedia().getGiftModel().getType()== 2){
                    if (model.getMessageObject().getMedia().getGiftModel().getSub_type()== 102){
                        holder.mGiftName.setText("收到追求者礼物");
                    }else if (model.getMessageObject().getMedia().getGiftModel().getSub_type()== 104){
                        holder.mGiftName.setText("收到恋人礼物");
                    }else {
                        holder.mGiftName.setText("收到礼物");
                    }
                }else {
                    holder.mGiftName.setText("收到礼物");
                }
            }
        }
    }
}
