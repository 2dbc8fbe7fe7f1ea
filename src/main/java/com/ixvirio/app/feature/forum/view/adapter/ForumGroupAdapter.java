/*
 * RecyclerView adapter for a list of forum groups, all shown as ForumListItemViewHolder rows. It
 * renders the caller's list in place and passes the group listener to each holder as the holder is
 * created.
 */
package com.ixvirio.app.feature.forum.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ForumGroupModel;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListItemBaseViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListItemViewHolder;
import com.ixvirio.app.ui.component.view.recyclerview.RefreshRecyclerViewAdapter;

import java.util.List;

public class ForumGroupAdapter extends RefreshRecyclerViewAdapter<ForumListItemBaseViewHolder> {
    private Context mContext;
    private List<ForumGroupModel> mData;
    private ForumListItemViewHolder.GroupItemListener mListener;

    public ForumGroupAdapter(Context context, List<ForumGroupModel> data) {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * Must be called before the first holders are created; holders made earlier keep the listener
     * that was in place when they were created.
     */
    public void setItemLinstener(ForumListItemViewHolder.GroupItemListener linstener) {
        this.mListener = linstener;
    }

    @Override
    public ForumListItemBaseViewHolder onCreateAdapterViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root's layout_ attributes are ignored.
        View v = LayoutInflater.from(mContext).inflate(R.layout.view_group_item, null);
        ForumListItemViewHolder mView = new ForumListItemViewHolder(v);
        mView.setListener(mListener);
        return mView;
    }

    @Override
    public int getAdapterItemCount() {
        return mData.size();
    }

    @Override
    public void onBindAdapterViewHolder(ForumListItemBaseViewHolder holder, int position, List<Object> payloads) {
        // The cast is safe only because onCreateAdapterViewHolder creates nothing but
        // ForumListItemViewHolder.
        if (holder != null) {
            ((ForumListItemViewHolder) holder).render(mData.get(position));
        }
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }
}
