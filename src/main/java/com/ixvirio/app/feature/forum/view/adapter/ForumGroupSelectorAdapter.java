/*
 * RecyclerView adapter for choosing a forum group, where position 0 is a header and every other
 * position is a selectable group. The item count is exactly mData.size(), so the header takes the
 * slot of the list's first element. Item rows render mData at their own position and report
 * selections through the listener set before they are created.
 */
package com.ixvirio.app.feature.forum.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ForumGroupModel;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListItemBaseViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListSelectorHeaderViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListSelectorItemViewHolder;
import com.ixvirio.app.ui.component.view.recyclerview.RefreshRecyclerViewAdapter;

import java.util.List;

public class ForumGroupSelectorAdapter extends RefreshRecyclerViewAdapter<ForumListItemBaseViewHolder> {

    /**
     * Static and not final, so they are shared by all instances and would affect every adapter if
     * reassigned.
     */
    private static int TYPE_HEADER = 0;
    private static int TYPE_ITEM = 1;
    private Context mContext;
    private List<ForumGroupModel> mData;
    private ForumListSelectorItemViewHolder.SelectListener mListener;

    public ForumGroupSelectorAdapter(Context context, List<ForumGroupModel> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setItemSelectListener(ForumListSelectorItemViewHolder.SelectListener listener) {
        this.mListener = listener;
    }

    @Override
    public ForumListItemBaseViewHolder onCreateAdapterViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header holder gets no listener and is never rendered with data.
            View v = LayoutInflater.from(mContext).inflate(R.layout.view_group_selector_header, null);
            return new ForumListSelectorHeaderViewHolder(v);
        }
        View v = LayoutInflater.from(mContext).inflate(R.layout.view_group_selector_item, null);
        ForumListSelectorItemViewHolder mView = new ForumListSelectorItemViewHolder(v);
        // The listener is captured here, so setItemSelectListener has to be called before holders
        // are created.
        mView.setSelectListener(mListener);
        return mView;
    }

    @Override
    public int getAdapterItemCount() {
        return mData.size();
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Position 0 is always the header, so mData.get(0) is never rendered. Position 2, for
        // example, renders mData.get(2), not mData.get(1).
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public void onBindAdapterViewHolder(ForumListItemBaseViewHolder holder, int position, List<Object> payloads) {
        if (holder != null) {
            // Header holders fall through here untouched.
            if (holder instanceof ForumListSelectorItemViewHolder) {
                ((ForumListSelectorItemViewHolder) holder).render(mData.get(position));
            }
        }
    }

}
