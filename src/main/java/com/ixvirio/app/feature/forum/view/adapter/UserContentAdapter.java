/*
 * Feeds a RecyclerView from a caller-owned linked list of forum items, followed by one extra
 * footer row whose view the caller supplies. getItemViewType maps each item to its data type,
 * splits type-2 items by whether they carry images, and returns 0 for the trailing footer
 * position. onCreateViewHolder uses that value to build either a factory-made holder or a plain
 * wrapper around the footer view. Binding stores each item on its row's tag, and both click
 * handlers read it back from there, so a click reports whatever item was last bound to that row.
 */
package com.ixvirio.app.feature.forum.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import com.ixvirio.app.feature.forum.model.ForumDataTopicModel;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListTopicViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.ForumViewHolderFactory;

import java.util.LinkedList;

public class UserContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned for the position just past the list; onCreateViewHolder treats any other value as
     * an item type for the factory.
     */
    private static final int VIEW_TYPE_FOOTER = 0;

    /**
     * Kept as passed in, so the caller's later changes to this list are what counting and binding
     * read.
     */
    private LinkedList<ForumDataBaseModel> mContents;
    private View mFooterView;
    /**
     * Caller-chosen list kind, passed back in the content-click and footer callbacks; a value of 1
     * makes topic holders show their create time.
     */
    private int mType;
    private UserContentListListener mListener;
    /**
     * Passed to every render call; it starts true and a change through setAutoLoad reaches only
     * rows bound afterwards.
     */
    private boolean mAutoLoad;

    public UserContentAdapter(LinkedList<ForumDataBaseModel> contents, int type, UserContentListListener listener, View footerView) {
        this.mContents = contents;
        this.mListener = listener;
        this.mFooterView = footerView;
        this.mType = type;
        this.mAutoLoad = true;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.mAutoLoad = autoLoad;
    }


    @Override
    public int getItemViewType(int position) {
        int viewType = VIEW_TYPE_FOOTER;
        // Positions at or past the list size are the footer; with an empty list, position 0 is the
        // footer and getItemCount is 1.
        if (position < mContents.size()) {
            ForumDataBaseModel data = mContents.get(position);
            viewType = data.getDataType();
            switch (viewType) {
                case 2:
                    // topics are split by whether they carry images
                    viewType = getTopicType((ForumDataTopicModel) data);
                    break;
            }
        }
        return viewType;
    }

    /**
     * Example: a topic whose image list is null or empty gets 258, and one with at least one image
     * gets 514.
     */
    private int getTopicType(ForumDataTopicModel data) {

        if (data.getImages() == null || data.getImages().isEmpty()) {
            return 258;
        }
        return 514;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType != VIEW_TYPE_FOOTER) {
            viewHolder = ForumViewHolderFactory.createViewHolder(parent, viewType);
            if (viewHolder instanceof ForumListTopicViewHolder) {
                if (1 == mType) {
                    ((ForumListTopicViewHolder) viewHolder).shouldShowCreateTime(true);
                }
            }
            // The row click reads the item from the row's tag set in onBindViewHolder rather than
            // capturing a position, so one listener per holder stays correct after recycling.
            viewHolder.itemView.setOnClickListener((view) -> {
                if (mListener != null) {
                    mListener.onContentClick((ForumDataBaseModel) view.getTag(R.id.tag_item_data), view, mType);
                }
            });

            // Each factory-built item layout must contain an image_icon view; the avatar keeps its
            // row view in its own tag so its click handler can reach the row and the item stored
            // on it.
            View avatar = viewHolder.itemView.findViewById(R.id.image_icon);
            avatar.setTag(R.id.tag_item_view, viewHolder.itemView);
            avatar.setOnClickListener((view) -> {
                if (mListener != null) {
                    View parentView = (View) view.getTag(R.id.tag_item_view);
                    mListener.onAvatarClick((ForumDataBaseModel) parentView.getTag(R.id.tag_item_data), parentView, view);
                }
            });

        } else {
            // The footer always wraps the same View instance, which is how onViewAttachedToWindow
            // recognises it.
            viewHolder = new RecyclerView.ViewHolder(mFooterView) {
            };
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer position falls outside the list and is left unbound.
        if (position < mContents.size()) {
            ForumDataBaseModel data = mContents.get(position);
            holder.itemView.setTag(R.id.tag_item_data, data);
            ((ForumListTopicViewHolder) holder).render(data, mAutoLoad);
        }
    }


    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Fires every time the footer row is attached, such as when scrolling brings the end of
        // the list into view.
        if (holder.itemView == mFooterView) {
            if (mListener != null) {
                mListener.onFootShow(mType);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mContents.size()
                + 1 // footer view
                ;
    }


    /**
     * Callbacks for row clicks, avatar clicks and footer display; none are called while the
     * listener is null.
     */
    public interface UserContentListListener {
        void onContentClick(ForumDataBaseModel data, View view, int type);

        void onAvatarClick(ForumDataBaseModel data, View view, View avatar);

        void onFootShow(int type);
    }
}
