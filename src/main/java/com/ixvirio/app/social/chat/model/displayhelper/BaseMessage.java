/*
 * Base binder for chat message rows that every message display helper calls first. A full bind
 * styles the bubble for some outgoing message types, decides whether to show a timestamp, hides
 * content flagged for the signed-in user, loads the contact avatar and refreshes the outgoing
 * send-state views. A non-empty payload list marks a partial rebind, in which only the send-state
 * views are refreshed. The Context from the latest bind is kept in a field so that
 * setOrUpdateSendState, which is called only from the bind, can reach resources.
 */
package com.ixvirio.app.social.chat.model.displayhelper;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.social.chat.manager.WuCaiIMClient;
import com.ixvirio.app.social.chat.model.MessageModel;
import com.ixvirio.app.social.chat.model.WCMessageObject;
import com.ixvirio.app.social.chat.utils.WCTimeUtils;
import com.ixvirio.app.social.chat.viewholders.BaseViewHolder;
import com.ixvirio.app.social.utils.WCProfileDataHelper;
import com.ixvirio.recycleradapter.AbsRegisterRecyclerViewAdapter;
import com.ixvirio.recycleradapter.DisplayItemHelper;

import java.util.List;

public abstract class BaseMessage<T extends BaseViewHolder> extends DisplayItemHelper<T, MessageModel> {
    /**
     * Payload key that asks for a partial rebind of only the send-state views.
     * KEY_READ_STATE_CHANGED holds the same string, so a read-state payload takes the same path.
     */
    public static final String KEY_SEND_STATE_CHANGED = "key_send_state";//消息发送状态 更新
    public static final String KEY_READ_STATE_CHANGED = KEY_SEND_STATE_CHANGED;//消息读取状态 更新

    /**
     * This is the largest gap between the dates of two consecutive messages, in the units
     * getDate() returns, at which the later message shows no timestamp of its own.
     */
    public static final long TIME_GROUP_DURATION = 1 * 60;//时间分组，两者的差值

    public BaseMessage() {
    }

    /**
     * Overwritten on every bind and read when drawables are fetched for the send-state views, so a
     * bind must run before setOrUpdateSendState uses it.
     */
    private Context mContext;

    @Override
    public void onBindViewHolder(Context appContext, final T holder, final MessageModel model, int position, final AbsRegisterRecyclerViewAdapter<T> adapter, List<Object> payloads) {
        mContext = appContext;
        holder.setMessageModel(model);
        // Only the user's own messages with these four type codes get a gender-specific sending
        // bubble. Other rows keep whatever background the holder already has.
        if (model.isMine() &&
                (model.getMessageObject().getMsgType() == 1 ||
                        model.getMessageObject().getMsgType() == 3 ||
                        model.getMessageObject().getMsgType() == 9 ||
                        model.getMessageObject().getMsgType() == 11)) {
            if (WCProfileDataHelper.isMale()) {
                holder.getCommonViewHolder().content.setBackgroundResource(R.drawable.social_bg_chat_send_man);
            } else {
                holder.getCommonViewHolder().content.setBackgroundResource(R.drawable.social_bg_chat_send_women);
            }
        }
        // An empty payload list means a full bind. Otherwise only the first payload is read, and
        // it must be a Bundle.
        if (payloads.isEmpty()) {
            long timeInterval = 0;

            // Without a previous message the interval stays 0, but the check below still shows the
            // time because it also requires a previous message.
            if (model.getPreMessageModel() != null) {
                timeInterval = model.getMessageObject().getDate() - model.getPreMessageModel().getMessageObject().getDate();
            }

            // For example, a previous date of 1000 and this date of 1050 give 50, which is within
            // 60, so the time is hidden. A date of 1061 gives 61, so the formatted time is shown.
            // A negative gap also hides it.
            if (model.getPreMessageModel() != null && timeInterval <= TIME_GROUP_DURATION) {
                holder.getCommonViewHolder().tv_time.setVisibility(View.GONE);
            } else {
                holder.getCommonViewHolder().tv_time.setText(WCTimeUtils.timestampFormat4Msg(model.getMessageObject().getDate()));
                holder.getCommonViewHolder().tv_time.setVisibility(View.VISIBLE);
            }
            // A message whose hide value equals the signed-in user's uid keeps its row and
            // timestamp but loses its content view.
            if (model.getMessageObject().getHide()== AccountManager.getAccount().getUid()) {
                LogUtil.d("wcchat 隐藏消息：{} {}",model.getMessageObject().getMsgType(),model.getMessageObject().getSeq());
                holder.getCommonViewHolder().contentView.setVisibility(View.GONE);
            } else {
                holder.getCommonViewHolder().contentView.setVisibility(View.VISIBLE);
            }

            // The avatar URL is requested at the view's measured size, with the same drawable used
            // as placeholder and error image.
            if (model.getContactsModel() != null && holder.getCommonViewHolder().iv_avatar != null) {
                GlideApp.with(holder.getCommonViewHolder().iv_avatar.getContext())
                        .load(new GlideUriBuilder(ImageTools.getImageUrl(model.getContactsModel().getAvatar(),
                                SizeUtils.getMeasuredWidth(holder.getCommonViewHolder().iv_avatar),
                                SizeUtils.getMeasuredHeight(holder.getCommonViewHolder().iv_avatar)), false).build())
                        .placeholder(R.drawable.social_item_chat_avatar)
                        .error(R.drawable.social_item_chat_avatar)
                        .into(holder.getCommonViewHolder().iv_avatar);
            }
            setOrUpdateSendState(holder, model);

        } else {
            // A Bundle that lacks the send-state key changes nothing in this class.
            Bundle bundle = (Bundle) payloads.get(0);
            if (bundle.containsKey(KEY_SEND_STATE_CHANGED)) {
                setOrUpdateSendState(holder, model);
            }
        }
    }

    /**
     * 设置更新发送状态
     *
     * @param holder
     * @param model
     */
    private void setOrUpdateSendState(final T holder, final MessageModel model) {
        // Runs only for the user's own messages whose holder has both the sending and failed
        // views; otherwise nothing is changed.
        if (model.isMine() && holder.getSendViewHolder().sending != null && holder.getSendViewHolder().failed != null) {

            // Both indicators are hidden first so a recycled holder does not keep the previous
            // message's state. Each case below turns on at most one of them.
            holder.getSendViewHolder().sending.setVisibility(View.GONE);
            holder.getSendViewHolder().failed.setVisibility(View.GONE);

            int msgSendStatus = model.getMessageObject().getSendState();

            switch (msgSendStatus) {
                case 1:
                    holder.getSendViewHolder().sending.setVisibility(View.VISIBLE);
                    break;
                case 2:
                case 5:
                    // The listener reads the send state again at click time, and state 5 returns
                    // without resending. Otherwise type codes 1 and 4 go through sendMessage with
                    // true, and codes 2, 3, 5 and 6 go through reSendMediaMessage. Any other type
                    // does nothing.
                    holder.getSendViewHolder().failed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            WCMessageObject messageObject = model.getMessageObject();
                            int sendState = messageObject.getSendState();
                            LogUtil.d("ming 违规sendState：" + sendState);
                            if (sendState == 5) {
                                return;
                            }
                            switch (messageObject.getMsgType()) {
                                case 1:
                                case 4:
                                    WuCaiIMClient.getInstance().sendMessage(messageObject.getId(), true);
                                    break;
                                case 2:
                                case 3:
                                case 5:
                                case 6:
                                    WuCaiIMClient.getInstance().reSendMediaMessage(messageObject.getId());
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    holder.getSendViewHolder().failed.setVisibility(View.VISIBLE);
                    // The failed view is reused as a labelled badge: here it gets the resend shape
                    // and label, and in states 3 and 4 the read shape and label. The text is set
                    // only when the view is a TextView.
                    holder.getSendViewHolder().failed.setBackground(mContext.getResources().getDrawable(R.drawable.social_shape_re_send));
                    if (holder.getSendViewHolder().failed instanceof TextView) {
                        ((TextView) holder.getSendViewHolder().failed).setText("重发");
                    }
                    break;
                // State 3 shows the read badge for every type except 3, while state 4 shows it
                // only for type 3.
                case 3:
                    if (model.getMessageObject().getMsgType() != 3) {
                        holder.getSendViewHolder().failed.setVisibility(View.VISIBLE);
                        holder.getSendViewHolder().failed.setBackground(mContext.getResources().getDrawable(R.drawable.social_shape_re_send_read));
                        if (holder.getSendViewHolder().failed instanceof TextView) {
                            ((TextView) holder.getSendViewHolder().failed).setText("已读");
                        }
                    }
                    break;
                case 4:
                    // 消息类型 3 在状态 4 时显示已读
                    if (model.getMessageObject().getMsgType() == 3) {
                        holder.getSendViewHolder().failed.setVisibility(View.VISIBLE);
                        holder.getSendViewHolder().failed.setBackground(mContext.getResources().getDrawable(R.drawable.social_shape_re_send_read));
                        if (holder.getSendViewHolder().failed instanceof TextView) {
                            ((TextView) holder.getSendViewHolder().failed).setText("已读");
                        }
                    }
                    break;
                default:
                    break;

            }
        }
    }

}
