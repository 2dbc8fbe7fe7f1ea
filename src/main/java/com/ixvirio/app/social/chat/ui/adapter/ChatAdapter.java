/*
 * Adapter for a chat message list with load-more support. While binding, it links each message to
 * the one before it. When WCProfileDataHelper.isMale() returns false, it also decides whether
 * incoming type 1 messages show a love marker, using two long values in the user preferences that
 * persist across binds. updateItem either replaces a message in place with a partial-change
 * payload or moves it to the end. Clicks reach an OnMsgItemClickListener handed to each
 * BaseViewHolder when it is created.
 */
package com.ixvirio.app.social.chat.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.social.chat.model.MessageModel;
import com.ixvirio.app.social.chat.viewholders.BaseViewHolder;
import com.ixvirio.app.social.utils.WCProfileDataHelper;
import com.ixvirio.recycleradapter.AbsViewHolder;
import com.ixvirio.recycleradapter.ItemTypeManager;
import com.ixvirio.recycleradapter.loadmore.LoadMoreRegisterRecyclerViewAdapter;

import java.util.List;

public class ChatAdapter extends LoadMoreRegisterRecyclerViewAdapter<MessageModel> {
  /**
   * When true, the next bind that turns the marker on for the last message posts a full refresh
   * and then clears this flag.
   */
  public boolean isRefresh;

  public ChatAdapter(Activity activity, ItemTypeManager<MessageModel> itemTypeManager, RecyclerView recyclerView) {
    this(activity, itemTypeManager, recyclerView, null);
  }

  public ChatAdapter(Activity activity, ItemTypeManager<MessageModel> itemTypeManager, RecyclerView recyclerView,
                     List<MessageModel> dataList) {

    super(activity, itemTypeManager, recyclerView, dataList);

  }

  @Override
  public void onBindViewHolder(AbsViewHolder.RecyclerViewViewHolder holder, int position, List<Object> payloads) {
    // Position 0 has no earlier row, so it gets no predecessor and its marker is left as it is.
    if (position > 0) {
      MessageModel preMessageModel = getDataByIndex(getDataIndexByAdapterPos(position - 1));
      MessageModel messageModel = getDataByIndex(getDataIndexByAdapterPos(position));
      messageModel.setPreMessageModel(preMessageModel);
      if (preMessageModel != null && messageModel != null) {
        LogUtil.d("\nwcchat 上一条信息时间={} seq={} 内容={}\n 当前信息时间={} seq={} 内容={} 类型={}",
                preMessageModel.getMessageObject().getDate(),
                preMessageModel.getMessageObject().getSeq(),
                preMessageModel.getMessageObject().getContent(),
                messageModel.getMessageObject().getDate(),
                messageModel.getMessageObject().getSeq(),
                messageModel.getMessageObject().getContent(),
                messageModel.getMessageObject().getMsgType());
      }
      if (!WCProfileDataHelper.isMale()) {
        LogUtil.d("karma 消息位置={} 消息个数={}", position, getItemCount());
        // In this branch and the next, only incoming messages of type 1 change showLove; other
        // types keep their earlier value.
        if (position == getItemCount() - 1) {
          if (messageModel.getMessageObject().getMsgType() == 1 &&
                  !messageModel.isMine()) {
            LogUtil.d("karma 是最后一条消息 seq={} 记录的seq={} 点击状态={}",
                    messageModel.getMessageObject().getSeq(),
                    SPTools.getUserSP().getLong("social_last"),
                    SPTools.getUserSP().getLong("social_flid_click"));
            // Example: with social_last stored as 42 and the click flag as -1, binding a last
            // message with seq 42 hides the marker, while a new last message with seq 43 shows it,
            // sets the flag to 1 and stores 43.
            if (SPTools.getUserSP().getLong("social_flid_click", 0) == -1 &&
                    messageModel.getMessageObject().getSeq() == SPTools.getUserSP().getLong("social_last")) {
              messageModel.setShowLove(false);
            } else {
              messageModel.setShowLove(true);
              SPTools.getUserSP().put("social_flid_click", (long) 1);
              if (isRefresh) {
                // Posted rather than called directly because RecyclerView does not allow notify
                // calls while it is binding or laying out.
                AppTools.mainHandler().post(new Runnable() {
                  @Override
                  public void run() {
                    notifyDataSetChanged();
                    isRefresh = false;
                  }
                });
              }
            }
            // Recorded whether the marker was shown or hidden, so the next bind compares against
            // the newest last message.
            SPTools.getUserSP().put("social_last", messageModel.getMessageObject().getSeq());
          }
        } else {
          if (messageModel.getMessageObject().getMsgType() == 1 &&
                  !messageModel.isMine()) {
            LogUtil.d("karma 不是最后一条消息 seq={} 记录的seq={} 点击状态={}",
                    messageModel.getMessageObject().getSeq(),
                    SPTools.getUserSP().getLong("social_last"),
                    SPTools.getUserSP().getLong("social_flid_click"));
            // An earlier message shows the marker only if it is the one stored as last and the
            // flag is not -1; when it matches and the flag is -1, showLove is left unchanged.
            if (messageModel.getMessageObject().getSeq() != SPTools.getUserSP().getLong("social_last")) {
              messageModel.setShowLove(false);
            } else {
              if (SPTools.getUserSP().getLong("social_flid_click", 0) != -1) {
                messageModel.setShowLove(true);
                SPTools.getUserSP().put("social_flid_click", (long) 1);
              }
            }
          }
        }
      } else {
        messageModel.setShowLove(false);
      }
    }
    super.onBindViewHolder(holder, position, payloads);
  }

  @Override
  public AbsViewHolder.RecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    AbsViewHolder.RecyclerViewViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
    // The listener is read when the holder is created, so setMsgItemClickListener must be called
    // before holders exist; existing holders keep the old value.
    if (viewHolder.absViewHolder instanceof BaseViewHolder) {
      ((BaseViewHolder) viewHolder.absViewHolder).setMsgItemClickListener(mMsgItemClickListener);
    }
    return viewHolder;
  }

  private OnMsgItemClickListener mMsgItemClickListener;


  /**
   * Finds the newest entry with the same message id and either replaces it in place or moves it to
   * the end; if no id matches, nothing changes and the message is not inserted.
   */
  public void updateItem(MessageModel newMessageModel) {
    if (dataList != null) {
      LogUtil.d("更新消息列表01: {}", dataList.size());
      LogUtil.d("更新消息 newMessageModel id:{} seq:{} {}", newMessageModel.getMessageObject().getId(),
              newMessageModel.getMessageObject().getSeq(), newMessageModel.getMessageObject().getContent());
      int removePos = -1;
      for (int i = dataList.size() - 1; i >= 0; i--) {
        MessageModel oldMessageModel = getDataByIndex(i);
        LogUtil.d("更新消息 oldMessageModel id:{} seq:{} {}", oldMessageModel.getMessageObject().getId(),
                oldMessageModel.getMessageObject().getSeq(), oldMessageModel.getMessageObject().getContent());

        if (oldMessageModel.getMessageObject().getId() == newMessageModel.getMessageObject().getId()) {
          if (newMessageModel.getMessageObject().getSeq() < oldMessageModel.getMessageObject().getSeq()
                  || newMessageModel.getMessageObject().getMsgType() == 7
                  || newMessageModel.getMessageObject().getMsgType() == 3
                  || newMessageModel.getMessageObject().getSendState() == 3
                  || i == dataList.size() - 1) {
            dataList.set(i, newMessageModel);
            Bundle bundle = getChangePayload(oldMessageModel, newMessageModel);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            if (bundle != null) {
              notifyItemChanged(getAdapterPosByDataIndex(i), bundle);
            } else {
              notifyItemChanged(getAdapterPosByDataIndex(i));
            }
            return;
          } else {
            LogUtil.d("更新消息 移除：{}", i);
            removePos = i;
            break;
          }
        }
      }
      LogUtil.d("更新消息 removePos:{}", removePos);
      // move the updated message to the end of the list
      if (removePos != -1) {
        int from = getAdapterPosByDataIndex(removePos);
        // Computed before the removal, but remove plus add keeps the size, so this is the last
        // position both before and after. Example: with five items and a match at index 1, the
        // move is from 1 to 4 and 4 rows are marked changed, assuming data and adapter indices
        // coincide.
        int to = getAdapterPosByDataIndex(dataList.size() - 1);
        LogUtil.d("更新消息 from={} to={}", from, to);
        dataList.remove(removePos);
        dataList.add(newMessageModel);
        notifyItemMoved(from, to);
        notifyItemRangeChanged(from, to - from + 1);
        LogUtil.d("更新消息列表02: {}", dataList.size());
      }
    }
  }


  public void setMsgItemClickListener(OnMsgItemClickListener msgItemClickListener) {
    mMsgItemClickListener = msgItemClickListener;
  }

  /**
   * Compares only when the message type is unchanged. Send and read state go under the same key,
   * so when both differ the bundle carries the read state. Returns null when nothing differs,
   * which makes updateItem fully rebind the row.
   */
  public Bundle getChangePayload(MessageModel oldMessageModel, MessageModel newMessageModel) {
    Bundle diffBundle = new Bundle();
    if (oldMessageModel.getMessageObject().getMsgType() == newMessageModel.getMessageObject().getMsgType()) {
      if (oldMessageModel.getMessageObject().getSendState() != newMessageModel.getMessageObject().getSendState()) {
        diffBundle.putInt("key_send_state", newMessageModel.getMessageObject().getSendState());
      }

      if (oldMessageModel.getMessageObject().getReadState() != newMessageModel.getMessageObject().getReadState()) {
        diffBundle.putInt("key_send_state", newMessageModel.getMessageObject().getReadState());
      }
    }
    if (diffBundle.isEmpty()) {
      return null;
    }
    return diffBundle;
  }

  /**
   * Callbacks for taps on the avatar and the message body and for long presses, each with the
   * model and its position.
   */
  public interface OnMsgItemClickListener {
    void onAvatarClicked(View view, MessageModel model, int position);

    void onMessageLongClicked(View view, MessageModel model, int position);

    void onMessageClicked(View view, MessageModel model, int position);
  }
}
