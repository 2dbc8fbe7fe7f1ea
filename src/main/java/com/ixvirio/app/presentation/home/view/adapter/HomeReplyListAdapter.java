/*
 * Lists reply entries, each drawn by a HomeReplyViewHolder that carries the reply listener, with
 * an optional footer row at the end. It overrides the adapter-level hooks of the project's
 * RefreshRecyclerViewAdapter. The count is the data size, plus one when the footer flag is on, and
 * the position equal to the data size is the footer. Each bind tags the last row with a 1 dp
 * height and a grey colour for a divider decoration, and clears the decoration and height tags on
 * every other row.
 */
package com.ixvirio.app.presentation.home.view.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.R;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;
import com.ixvirio.app.presentation.home.view.viewholder.HomeReplyViewHolder;
import com.ixvirio.app.ui.component.view.recyclerview.RefreshRecyclerViewAdapter;
import com.ixvirio.app.utils.ScreenUtils;

import java.util.List;

public class HomeReplyListAdapter extends RefreshRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * Ids used by getAdapterItemViewType. def only comes through the default branch when holders
     * are created.
     */
    private interface ViewType {
        int def = 0;
        int more = 1;//footer
        int item = 2;
    }

    /**
     * The caller's list, held by reference, so changes the caller makes to it show up here.
     */
    private List<LoveTrackReplyEntity> mDatas;

    /**
     * Every footer holder wraps this same view. When it is still null at the first footer holder,
     * an empty View is created and kept.
     */
    private View mFooterView;
    private boolean mHasFoot = true;

    public interface ReplyItemListener {
        void onReplyItemLongClick(LoveTrackReplyEntity entity);

        void onReplyItemClick(LoveTrackReplyEntity entity);
    }

    private ReplyItemListener mListener;

    public HomeReplyListAdapter(List<LoveTrackReplyEntity> datas) {
        this.mDatas = datas;
    }

    public void setFooterView(View footerView) {
        mFooterView = footerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateAdapterViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        switch (viewType) {
            case ViewType.item:
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_reply_item, parent, false);
                // The listener is passed in when the holder is built, so a listener set later does
                // not reach holders that already exist.
                vh = new HomeReplyViewHolder(item, mListener);
                break;
            case ViewType.more:
                if (mFooterView == null) {
                    mFooterView = new View(parent.getContext());
                }
                vh = new RecyclerView.ViewHolder(mFooterView) {
                };
                break;
            case ViewType.def:
            default:
                vh = new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
                break;
        }
        return vh;
    }

    @Override
    public int getAdapterItemCount() {
        int size = 0;
        if (mDatas != null) {
            size = mDatas.size();
        }
        if (mHasFoot) {
            size += 1;
        }
        return size;
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Requires mDatas to be non-null. For example, with 2 replies and the footer on, positions
        // 0 and 1 are items and position 2 is the footer.
        if (mHasFoot && position == mDatas.size()) {
            return ViewType.more;
        } else {
            return ViewType.item;
        }
    }

    @Override
    public void onBindAdapterViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // The footer holder is not a HomeReplyViewHolder, so the footer position never reads past
        // the end of mDatas.
        if (holder != null && holder instanceof HomeReplyViewHolder) {
            HomeReplyViewHolder itemHolder = (HomeReplyViewHolder) holder;
            itemHolder.render(mDatas.get(position));
        }
        if (holder != null) {
            // Compares against the full count, so the footer is the row tagged when present, and
            // otherwise the final reply is.
            if (position == getAdapterItemCount() - 1) {
                holder.itemView.setTag(R.id.tag_home_item_decoration, "special_divider");
                holder.itemView.setTag(R.id.tag_home_item_decoration_height, ScreenUtils.dip2px(1));
                holder.itemView.setTag(R.id.tag_home_item_decoration_color, Color.parseColor("#d8d8d8"));
            } else {
                holder.itemView.setTag(R.id.tag_home_item_decoration, null);
                holder.itemView.setTag(R.id.tag_home_item_decoration_height, null);
            }
        }

    }

    public void setListener(ReplyItemListener listener) {
        this.mListener = listener;
    }

    public void setHasFoot(boolean value) {
        // Only flips the flag and sends no change notification, so the caller must refresh for the
        // row count to update on screen.
        mHasFoot = value;
    }

    public boolean hasFoot() {
        return mHasFoot;
    }

}
