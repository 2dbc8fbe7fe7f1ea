/*
 * Lists reply entries with an optional footer row at the end, by overriding the adapter-level
 * hooks of the project's RefreshRecyclerViewAdapter. The row count is the data size, plus one when
 * the footer flag is set. The position equal to the data size gets the footer type, and every
 * other position is an item drawn by a HomeNewsViewHolder that carries the reply listener. On each
 * bind, the last row is tagged with a 1 dp divider height and a grey colour for an item decoration
 * to read, and other rows have the decoration and height tags cleared.
 */
package com.ixvirio.app.presentation.home.view.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.R;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;
import com.ixvirio.app.presentation.home.view.viewholder.HomeNewsViewHolder;
import com.ixvirio.app.ui.component.view.recyclerview.RefreshRecyclerViewAdapter;
import com.ixvirio.app.utils.ScreenUtils;

import java.util.List;

public class HomeNewsAdapter extends RefreshRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * Type ids returned by getAdapterItemViewType. def is never returned there and is reached only
     * through the default branch of onCreateAdapterViewHolder.
     */
    private interface ViewType {
        int def = 0;
        int more = 1;//footer
        int item = 2;
    }

    /**
     * Kept by reference, so the adapter sees changes the caller makes to this list.
     */
    private List<LoveTrackReplyEntity> mDatas;

    /**
     * One view shared by every footer holder. If none was set before the first footer holder is
     * created, an empty View is made and kept here.
     */
    private View mFooterView;
    private boolean mHasFoot = true;

    public interface ReplyItemListener {
        void onReplyItemLongClick(LoveTrackReplyEntity entity);

        void onReplyItemClick(LoveTrackReplyEntity entity);
    }

    private ReplyItemListener mListener;

    public HomeNewsAdapter(List<LoveTrackReplyEntity> datas) {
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
                // The holder receives whatever listener is set at the moment it is created, so
                // setListener has to come before rows are built.
                vh = new HomeNewsViewHolder(item, mListener);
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
        // mDatas must be non-null here. With 3 entries and the footer on, the count is 4 and
        // position 3 is the footer; with the footer off, every position is an item.
        if (mHasFoot && position == mDatas.size()) {
            return ViewType.more;
        } else {
            return ViewType.item;
        }
    }

    @Override
    public void onBindAdapterViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Only item holders read from mDatas, so the footer position never indexes past the end of
        // the list.
        if (holder != null && holder instanceof HomeNewsViewHolder) {
            HomeNewsViewHolder itemHolder = (HomeNewsViewHolder) holder;
            itemHolder.render(mDatas.get(position));
        }
        if (holder != null) {
            // The last row is the footer when mHasFoot is true, and the final reply otherwise.
            // Only that row gets the special divider tags.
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
        // Changes the row count but notifies nothing, so the list must be refreshed for the footer
        // to appear or disappear.
        mHasFoot = value;
    }

    public boolean hasFoot() {
        return mHasFoot;
    }

}
