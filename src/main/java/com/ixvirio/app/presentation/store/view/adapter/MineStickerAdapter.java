/*
 * Shows the user's own sticker packs as a list, optionally followed by one extra row that opens
 * the collection manager screen when tapped. Sticker rows are bound by MineStickerViewHolder, and
 * the entry row uses MineCollectionViewHolder. As an ItemTouchHelperAdapter, drag moves report the
 * swapped pair to OnMoveListener before reordering the shared list. A swipe-dismiss is sent to the
 * same remove callback that the row's remove button uses.
 */
package com.ixvirio.app.presentation.store.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.router.Router;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.store.model.StickerModel;
import com.ixvirio.app.presentation.store.view.viewholder.MineCollectionViewHolder;
import com.ixvirio.app.presentation.store.view.viewholder.MineStickerViewHolder;
import com.ixvirio.app.ui.component.view.recyclerview.helper.ItemTouchHelperAdapter;

import java.util.Collections;
import java.util.List;

/**
 * 我的表情包Adapter
 */

public class MineStickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {

    /**
     * View type codes returned by getItemViewType: 0 marks a sticker row and 1 marks the trailing
     * collection entry row.
     */
    private static int TYPE_DATA_LIST = 0;
    private static int TYPE_JUMP_TO_COLLECTION = 1;

    private Context mContext;
    /**
     * Kept by reference, not copied, so the swaps done in onItemMove change the caller's list
     * order as well.
     */
    private List<StickerModel> mList;
    private OnMoveListener mListener;
    private MineStickerViewHolder.OnItemClickListener mOnItemClickListener;
    //是否要显示我的收藏入口。默认显示
    private boolean showCollectionEntr = true;

    public boolean isShowCollectionEntr() {
        return showCollectionEntr;
    }

    /**
     * Sends no notification, so the item count and the type of the last position change only when
     * the caller next refreshes the adapter.
     */
    public void setShowCollectionEntr(boolean showCollectionEntr) {
        this.showCollectionEntr = showCollectionEntr;
    }


    public MineStickerAdapter(Context context, List<StickerModel> list) {
        mContext = context;
        mList = list;
    }

    /**
     * The click listener is read here, when the holder is created, so setOnItemClickListener has
     * to be called before holders exist or earlier holders keep the old listener.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ///跳转到我的收藏
        if (viewType == TYPE_JUMP_TO_COLLECTION) {
            //跳转到自定义表情管理页面
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_mine_sticker_collect_item, null);
            MineCollectionViewHolder holder = new MineCollectionViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.Chat.createFaceCollectionManagerStation()
                            .setAnimal(3,1)
                            .start(mContext);
                }
            });
            return holder;
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_mine_sticker_item, null);
            MineStickerViewHolder holder = new MineStickerViewHolder(view);
            holder.setListener(mOnItemClickListener);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only sticker rows bind data, and the entry row stays static. Because the entry is always
        // last, position indexes straight into mList.
        if (getItemViewType(position) == TYPE_DATA_LIST) {
            MineStickerViewHolder mineStickerViewHolder = (MineStickerViewHolder) holder;
            if (mList == null || mList.isEmpty()) {
                return;
            }
            mineStickerViewHolder.render(mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return showCollectionEntr ? 1 : 0;
        }
        // With 3 stickers and the entry shown this returns 4, and with a null list it returns only
        // the entry's 1 or 0.
        return showCollectionEntr ? mList.size() + 1 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry row is always the last position, taken from getItemCount. With 3 stickers,
        // positions 0 to 2 are sticker rows and position 3 is the entry.
        if (showCollectionEntr) {
            if (position == (getItemCount() - 1)) {//最后一个条目用作跳转到收藏
                return TYPE_JUMP_TO_COLLECTION;
            } else {
                return TYPE_DATA_LIST;
            }
        } else {
            return TYPE_DATA_LIST;
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Without an OnMoveListener nothing moves, yet true is still returned. For example, moving
        // 0 to 1 on [A,B,C] calls updateSwap(A,B), leaves [B,A,C], and then animates the move.
        if (mListener != null) {
            mListener.updateSwap(mList.get(fromPosition), mList.get(toPosition));
            Collections.swap(mList, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }

        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // Swipe-dismiss reuses the remove callback, and this method does not take the sticker out
        // of mList itself.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onRemoveClick(mList.get(position));
        }
    }

    public void setListener(OnMoveListener listener) {
        mListener = listener;
    }

    public void setOnItemClickListener(MineStickerViewHolder.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnMoveListener {
        void updateSwap(StickerModel fromModel, StickerModel toModel);
    }

}
