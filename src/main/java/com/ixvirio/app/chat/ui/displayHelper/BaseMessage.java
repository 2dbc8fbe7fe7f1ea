/*
 * Binds what every chat row shares: the time label, the sender avatar and, for the user's own
 * messages, the sending and failed indicators with a resend action. Subclasses call this bind
 * first and then fill in their own content. An empty payload list means a full redraw. Otherwise
 * only the first payload, a Bundle, is read, and key_send_state refreshes just the send state.
 */
package com.ixvirio.app.chat.ui.displayHelper;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.chat.R;
import com.ixvirio.app.chat.SendChatMsg;
import com.ixvirio.app.chat.model.MessageModel;
import com.ixvirio.app.chat.ui.viewholders.BaseViewHolder;
import com.ixvirio.app.common.utils.TimeUtil;
import com.ixvirio.app.domain.model.chat.MessageObject;
import com.ixvirio.app.utils.AccountUtils;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.imageloader.assist.ImageSize;
import com.ixvirio.app.utils.imageloader2.DisplayOptions;
import com.ixvirio.app.utils.imageloader2.ImageLoader2;
import com.ixvirio.recycleradapter.AbsRegisterRecyclerViewAdapter;
import com.ixvirio.recycleradapter.DisplayItemHelper;

import java.util.List;

public abstract class BaseMessage<T extends BaseViewHolder> extends DisplayItemHelper<T, MessageModel> {

    @CallSuper
    @Override
    public void onBindViewHolder(Context context, final T viewHolder, MessageModel t, int pos, AbsRegisterRecyclerViewAdapter<T> absRecyclerViewAdapter, List<Object> payloads) {
        // Stored first because the delayed send-state callback reads the holder's model when it
        // runs, not the model passed here.
        viewHolder.setMessageModel(t);
        if (payloads.isEmpty()) {
            //时间处理
            long preSubTime = 0L;
            if (t.getPreMessageModel() != null) {
                preSubTime = t.getMessageObject().getDate() - t.getPreMessageModel().getMessageObject().getDate();
            }

            // The label shows for the first message or when the gap is above 60 × 10^9 date units,
            // the same factor divided out before formatting. Example: a gap of 30 × 10^9 hides it
            // and 90 × 10^9 shows it; a negative gap also hides it.
            if (t.getPreMessageModel() != null && preSubTime <= 1000L * 1000 * 1000 * 60) {// 大于1分钟，显示时间
                viewHolder.getCommonViewHolder().tv_time.setVisibility(View.GONE);
            } else {
                viewHolder.getCommonViewHolder().tv_time.setText(TimeUtil.timestampFormat4Msg(t.getMessageObject().getDate() / 1000 / 1000 / 1000));
                viewHolder.getCommonViewHolder().tv_time.setVisibility(View.VISIBLE);
            }

            // 头像处理
            int AVATAR_SIZE = ScreenUtils.dip2px(context, 43);
            ImageLoader2.getInstance().showImage(
                    DisplayOptions.newBuilder(viewHolder.getCommonViewHolder().iv_avatar)
                            .uri(AccountUtils.getAvatarUri(context, t.getContactsModel()))
                            .roundAsCircle(true)
                            .imageSize(new ImageSize(AVATAR_SIZE, AVATAR_SIZE))
                            .placeHolderId(R.color.single_image_placeholder_color)
                            .build()
            );

            setOrUpdateSendState(viewHolder, t);
        } else {
            // Payloads must be Bundles; keys other than key_send_state are left to subclasses.
            final Bundle bundle = (Bundle) payloads.get(0);
            if (bundle.containsKey("key_send_state")) {
                setOrUpdateSendState(viewHolder, t);
            }
        }
    }

    /**
     * Runs only for own messages whose holder has both indicators. Both are hidden first so a
     * recycled row keeps no stale indicator; states other than 1 and 2 leave them hidden.
     */
    private void setOrUpdateSendState(T viewHolder, MessageModel t) {
        // 消息发送状态处理
        if (t.isMine() && viewHolder.getSendViewHolder().sending != null && viewHolder.getSendViewHolder().failed != null) {
            viewHolder.getSendViewHolder().sending.setVisibility(View.GONE);
            viewHolder.getSendViewHolder().failed.setVisibility(View.GONE);
            switch (t.getMessageObject().getSendState()) {
                case 1:
                    // 延迟1s显示”正在发送“状态
                    if (t.isNeedDelaySending()) {
                        // The flag is cleared before posting so the re-run one second later shows
                        // the indicator instead of posting again. The re-run re-reads the holder's
                        // current model, so it follows a changed state or a rebound row.
                        t.setNeedDelaySending(false);
                        viewHolder.getSendViewHolder().sending.postDelayed(() -> {
                            setOrUpdateSendState(viewHolder, viewHolder.getMessageModel());
                        }, 1000);
                    } else {
                        viewHolder.getSendViewHolder().sending.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    // Resends the message captured at bind time: text and emotion go through
                    // sendMessage, the four media types through resendMediaMessage, and other
                    // types do nothing.
                    viewHolder.getSendViewHolder().failed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            MessageObject message = t.getMessageObject();
                            switch (message.getMsgType()) {
                                case "text":
                                case "emotion":
                                    SendChatMsg.sendMessage(message.getId(), true);
                                    break;
                                case "image":
                                case "disposable_image":
                                case "short_video":
                                case "voice":
                                    SendChatMsg.resendMediaMessage(message.getId());
                                    break;
                            }
                        }
                    });
                    viewHolder.getSendViewHolder().failed.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
