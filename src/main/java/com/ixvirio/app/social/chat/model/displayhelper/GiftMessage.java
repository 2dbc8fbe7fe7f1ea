/*
 * Shared gift binder. After the base bind it writes the gift name and count and loads the gift
 * icon at 40 dp square, with a gift drawable as placeholder and error image. Nothing happens when
 * the media has no gift model. There is no payload check, so partial binds repeat this work.
 */
package com.ixvirio.app.social.chat.model.displayhelper;

import android.content.Context;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.social.chat.model.MessageModel;
import com.ixvirio.app.social.chat.viewholders.GiftViewHolder;
import com.ixvirio.recycleradapter.AbsRegisterRecyclerViewAdapter;

import java.util.List;

public class GiftMessage<T extends GiftViewHolder> extends BaseMessage<T> {
    public GiftMessage() {

    }

    @Override
    public void onViewDetachedFromWindow(T holder) {

    }

    @Override
    public void onViewAttachedToWindow(T holder) {

    }

    @Override
    public void onBindViewHolder(Context appContext, T holder, MessageModel model, int position, AbsRegisterRecyclerViewAdapter<T> adapter, List<Object> payloads) {
        super.onBindViewHolder(appContext, holder, model, position, adapter, payloads);

        if (model.getMessageObject().getMedia().getGiftModel() != null) {
            // Name and count are joined by a lowercase x with no spaces; for example, name A and
            // count 3 give Ax3.
            holder.mGiftCount.setText(model.getMessageObject().getMedia().getGiftModel().getName() + "x" + model.getMessageObject().getMedia().getGiftModel().getCount());
            GlideApp.with(holder.mGiftIcon)
                    .load(new GlideUriBuilder(model.getMessageObject().getMedia().getGiftModel().getIcon()).build())
                    .override(SizeUtils.dp2px(40), SizeUtils.dp2px(40))
                    .placeholder(R.drawable.social_chat_gift_icon)//默认占位图
                    .error(R.drawable.social_chat_gift_icon)//加载错误图
                    .into(holder.mGiftIcon);
        }

    }
}
