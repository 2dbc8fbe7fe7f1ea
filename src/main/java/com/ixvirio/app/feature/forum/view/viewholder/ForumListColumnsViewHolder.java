/*
 * Shows a forum list item that is itself a vertical grid of column cells. render takes a columns
 * model and picks a span count from the number of columns. It replaces the grid layout manager and
 * divider decoration only when that count changes, sets the grid height from the row count, and
 * hands the list to an inner adapter. The adapter creates each cell through
 * ForumViewHolderFactory, binds it with its column model, and routes cell clicks back to this
 * holder's own click handling.
 */
package com.ixvirio.app.feature.forum.view.viewholder;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import com.ixvirio.app.feature.forum.model.ForumDataColumnModel;
import com.ixvirio.app.feature.forum.model.ForumDataColumnsModel;
import com.ixvirio.app.feature.forum.view.decoration.ForumColumnsDividerDecoration;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.util.List;

/**
 * 栏目封面
 * <p>Description      : 栏目封面model 对应栏目封面item view </p>
 **/
public class ForumListColumnsViewHolder extends ForumListItemBaseViewHolder {
    /**
     * The item view itself is the RecyclerView; the constructor casts it, so the layout must
     * inflate a RecyclerView as its root.
     */
    private final RecyclerView mRecyclerView;
    private final ColumsAdapter mAdapter;
    private final int mItemHeight;
    /**
     * Current span count, starting at 3; render compares against it so the layout manager and
     * decoration are only replaced when the count changes.
     */
    private int mItemCount = 3;
    /**
     * Divider built for the current span count; it is kept so it can be removed before a new one
     * is added, leaving one decoration on the grid.
     */
    private ForumColumnsDividerDecoration mDividerDecoration;

    public ForumListColumnsViewHolder(@NonNull View itemView) {
        super(itemView);
        mRecyclerView = (RecyclerView) itemView;
        mAdapter = new ColumsAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), mItemCount);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mDividerDecoration = new ForumColumnsDividerDecoration(itemView.getContext(), mItemCount);
        mRecyclerView.addItemDecoration(mDividerDecoration);
        mRecyclerView.setAdapter(mAdapter);
        // Height of one grid row, 48dp converted to pixels; initHeight multiplies it by the row
        // count.
        mItemHeight = ScreenUtils.dip2px(itemView.getContext(), 48);
    }

    @Override
    public void render(ForumDataBaseModel data, boolean autoLoadImage) {
        super.render(data, autoLoadImage);
        List<ForumDataColumnModel> list = null;
        // Any other model type, or a null or empty list, leaves list null, so initHeight collapses
        // the grid to zero height and the adapter keeps its old data.
        if (null != data && data instanceof ForumDataColumnsModel) {
            final ForumDataColumnsModel forumDataColumnsModel = (ForumDataColumnsModel) data;
            if (forumDataColumnsModel.getList() != null && !forumDataColumnsModel.getList().isEmpty()) {
                list = forumDataColumnsModel.getList();
                int itemCount = createItemCount(list);
                // For example, when four items arrive after a three-column layout, a two-span
                // manager and a matching divider are installed.
                if (itemCount != mItemCount) {
                    mItemCount = itemCount;
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), mItemCount);
                    gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    mRecyclerView.setLayoutManager(gridLayoutManager);
                    mRecyclerView.removeItemDecoration(mDividerDecoration);
                    mDividerDecoration = new ForumColumnsDividerDecoration(itemView.getContext(), mItemCount);
                    mRecyclerView.addItemDecoration(mDividerDecoration);
                }
            }
        }

        initHeight(list);
        if (list != null) {
            mAdapter.renderList(list, autoLoadImage);
        }
    }

    /**
     * Maps the item count to a span count: 2 items give 2 columns, 3 give 3, and 4 give 2 so they
     * form two rows of two. Every other size, including 1 or 5 and more, falls back to 3.
     */
    private int createItemCount(List<ForumDataColumnModel> list) {
        int size = list.size();
        if (size == 2) {
            return 2;
        } else if (size == 3) {
            return 3;
        } else if (size == 4) {
            return 2;
        }
        return 3;
    }

    private void initHeight(List<ForumDataColumnModel> list) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mRecyclerView.getLayoutParams();
        if (null != list && !list.isEmpty()) {
            // Ceiling division using the span count already updated for this list. For example, 5
            // items over 3 columns give 1 + 1 = 2 rows, so 96dp; 4 items over 2 columns give
            // exactly 2 rows.
            int row = list.size() / mItemCount + (list.size() % mItemCount > 0 ? 1 : 0);
            layoutParams.height = row * mItemHeight;
        } else {
            // Zero height hides the item when there is nothing to show.
            layoutParams.height = 0;
            LogUtil.w("list = null or list size = 0");
        }
        mRecyclerView.setLayoutParams(layoutParams);
    }

    /**
     * Inner adapter for the cells; it holds the last rendered list and the image auto-load flag
     * used when binding.
     */
    private class ColumsAdapter extends RecyclerView.Adapter<ForumListItemBaseViewHolder> implements View.OnClickListener {
        private List<ForumDataColumnModel> mList = null;
        private boolean mAutoLoad = true;

        @SuppressLint("NotifyDataSetChanged")
        public void renderList(List<ForumDataColumnModel> list, boolean autoLoadImage) {
            // An equal list returns without notifying, so rendering the same content again
            // triggers no refresh and mAutoLoad keeps its earlier value.
            if (list.equals(mList)) {
                return;
            }
            mList = list;
            mAutoLoad = autoLoadImage;
            notifyDataSetChanged();
        }

        @Override
        public void onClick(View v) {
            // Cell clicks go to the outer holder's onClick, which passes them to the listener set
            // on that holder.
            ForumListColumnsViewHolder.this.onClick(v);
        }

        @NonNull
        @Override
        public ForumListItemBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LogUtil.d("viewType = {}", viewType);
            final ForumListItemBaseViewHolder holder = ForumViewHolderFactory.createViewHolder(parent, viewType);
            // Only a non-null holder from the factory gets this adapter as its click listener.
            if (null != holder) {
                holder.setOnClickListener(this);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ForumListItemBaseViewHolder holder, int position) {
            LogUtil.d("position = {} holder = {}", position, holder);
            if (mList != null) {
                final ForumDataBaseModel forumDataBaseModel = mList.get(position);
                LogUtil.d("position = {} type = {}", position, forumDataBaseModel.getDataType());
                holder.render(forumDataBaseModel, mAutoLoad);
                // Stores the model on the cell view under id_key_1, so the click listener
                // receiving that view can read which column it shows.
                holder.itemView.setTag(R.id.id_key_1, forumDataBaseModel);
            }
        }

        @Override
        public int getItemCount() {
            return null != mList ? mList.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Every cell reports view type 6, so onCreateViewHolder asks the factory for the same
            // kind of holder each time.
            return 6;
        }
    }
}
