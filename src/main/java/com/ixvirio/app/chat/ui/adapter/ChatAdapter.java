/*
 * Feeds chat messages to a RecyclerView through a load-more adapter, translating adapter positions
 * to data indices. Binding links each message to the one before it, so any change in order must
 * rebind the neighbours. updateItem replaces or moves a message found by id. getChangePayload
 * turns send and read state changes into a Bundle for partial rebinds. The click listener is
 * handed to each BaseViewHolder when the holder is created.
 */
package com.ixvirio.app.chat.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixvirio.app.chat.model.MessageModel;
import com.ixvirio.app.chat.ui.viewholders.BaseViewHolder;
import com.ixvirio.recycleradapter.AbsViewHolder;
import com.ixvirio.recycleradapter.ItemTypeManager;
import com.ixvirio.recycleradapter.loadmore.LoadMoreRegisterRecyclerViewAdapter;

import java.util.List;

public class ChatAdapter extends LoadMoreRegisterRecyclerViewAdapter<MessageModel> {

    private OnMsgItemClickListener mMsgItemClickListener;

    public ChatAdapter(Activity host,
                       ItemTypeManager<MessageModel> itemTypeManager, RecyclerView recyclerView) {
        this(host, itemTypeManager, recyclerView, null);
    }

    public ChatAdapter(Activity host, ItemTypeManager<MessageModel> itemTypeManager,
        RecyclerView recyclerView, List<MessageModel> dataList) {
        super(host, itemTypeManager, recyclerView, dataList);
    }

    /**
     * Before the base binding, the current model gets the model one position above it, with both
     * adapter positions translated to data indices; nothing is set for position 0.
     */
    @Override
    public void onBindViewHolder(AbsViewHolder.RecyclerViewViewHolder holder, int position, List<Object> payloads) {
        if(position > 0) {
            MessageModel preItem = getDataByIndex(getDataIndexByAdapterPos(position - 1));
            MessageModel currentItem = getDataByIndex(getDataIndexByAdapterPos(position));
            currentItem.setPreMessageModel(preItem);
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * The listener is copied into each holder at creation, so setMsgItemClickListener must be
     * called before holders exist; holders created earlier keep the listener they already had.
     */
    @Override
    public AbsViewHolder.RecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbsViewHolder.RecyclerViewViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if(viewHolder.absViewHolder instanceof BaseViewHolder) {
            ((BaseViewHolder)viewHolder.absViewHolder).setMsgItemClickListener(mMsgItemClickListener);
        }
        return viewHolder;
    }

    /**
     * Scans from the end of the list and stops at the first message with the same id. If nothing
     * matches, or dataList is null, nothing changes.
     */
    public void updateItem(MessageModel newMessageModel) {
        if (dataList != null) {
            int replacePos = -1;
            int removePos = -1;
            for (int i = dataList.size() - 1; i >= 0; --i) {
                MessageModel oldMessageModel = getDataByIndex(i);
                if (oldMessageModel.getMessageObject().getId() == newMessageModel.getMessageObject().getId()) {
                    // 新消息修改的时间相对原来被修改的消息发生了变化，更新并在列表末尾重新显示
                    if(newMessageModel.getMessageObject().getDate() <= oldMessageModel.getMessageObject().getDate() || i == dataList.size() - 1){
                        replacePos = i;
                    } else {
                        removePos = i;
                    }
                    break;
                }
            }
            // 已有内容更新
            if (replacePos != -1) {
                MessageModel oldMessageModel = getDataByIndex(replacePos);
                dataList.set(replacePos, newMessageModel);
                Bundle payload = getChangePayload(oldMessageModel, newMessageModel);
                if(payload != null) {
                    notifyItemChanged(getAdapterPosByDataIndex(replacePos), payload);
                } else {
                    notifyItemChanged(getAdapterPosByDataIndex(replacePos));
                }
            } else if(removePos != -1){
                // Positions are captured before the list changes. Example: with five items and a
                // newer match at index 1, the item moves from index 1's adapter position to index
                // 4's, and that whole span is rebound because each of those items now has a
                // different predecessor.
                int fromPos = getAdapterPosByDataIndex(removePos);
                int toPos = getAdapterPosByDataIndex(dataList.size() - 1);
                dataList.remove(removePos);
                dataList.add(newMessageModel);
                notifyItemMoved(fromPos, toPos);
                notifyItemRangeChanged(fromPos, toPos - fromPos + 1);
            }
        }
    }

    public void setMsgItemClickListener(OnMsgItemClickListener msgItemClickListener) {
        mMsgItemClickListener = msgItemClickListener;
    }

    /**
     * Returns null when the message types differ or neither send nor read state changed, which
     * makes updateItem fall back to a full notifyItemChanged. Otherwise the Bundle holds the new
     * value under key_send_state, key_read_state or both.
     */
    @Nullable
    public Bundle getChangePayload(MessageModel oldModel, MessageModel newModel) {
        Bundle diff = new Bundle();
        // 只参与同一类型Item的比较
        if(oldModel.getMessageObject().getMsgType().equals(newModel.getMessageObject().getMsgType())) {
            if(oldModel.getMessageObject().getSendState() != newModel.getMessageObject().getSendState()) {
                diff.putInt("key_send_state", newModel.getMessageObject().getSendState());
            }

            if(oldModel.getMessageObject().getReadState() != newModel.getMessageObject().getReadState()) {
                diff.putInt("key_read_state", newModel.getMessageObject().getReadState());
            }
        }
        if(diff.isEmpty()) {
            diff = null;
        }
        return diff;
    }

    public interface OnMsgItemClickListener {

        void onAvatarClicked(View v, MessageModel messageModel, int position);

        void onMessageClicked(View v, MessageModel messageModel, int position);

        void onMessageLongClicked(View v, MessageModel messageModel, int position);
    }

}
