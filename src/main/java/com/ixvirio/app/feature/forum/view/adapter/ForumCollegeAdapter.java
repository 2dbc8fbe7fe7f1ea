/*
 * RecyclerView adapter for a list of college rows whose layout is chosen per item from the model's
 * data type. The list is replaced wholesale by refresh, and each bind tags the row view with its
 * position and model. Clicks read those tags back and forward them to a single
 * OnItemClickListener, using the row position or one of two fixed action codes. updateCurrent asks
 * for a partial rebind of a music row, and the adapter turns that payload into auto-load for that
 * single bind.
 */
package com.ixvirio.app.feature.forum.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ForumCollegeDataBaseModel;
import com.ixvirio.app.feature.forum.view.viewholder.ForumCollegeListItemBaseViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.college.CollegeBannerViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.college.CollegeEmptyViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.college.CollegeHeadViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.college.CollegeMusicViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.college.CollegeSortViewHolder;
import com.ixvirio.app.ui.component.view.recyclerview.RefreshRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ForumCollegeAdapter extends RefreshRecyclerViewAdapter<ForumCollegeListItemBaseViewHolder> implements View.OnClickListener ,View.OnLongClickListener{
    /**
     * Owned by the adapter: refresh copies into it rather than keeping the caller's list.
     */
    private List<ForumCollegeDataBaseModel> mModelList = new ArrayList<>();
    private OnItemClickListener mListener;

    /**
     * Holds the most recently created holder. updateCurrent checks the row type at the updated
     * position, not this field.
     */
    private ForumCollegeListItemBaseViewHolder viewHolder;

    /**
     * Rewritten on every bind in onBindAdapterViewHolder, so the initial true matters only until
     * the first bind.
     */
    private boolean mAutoLoad = true;

    /**
     * Row clicks reach the listener with the position from the id_key_2 tag, defaulting to 0 when
     * that tag is missing or not an Integer. The model comes from the id_key_1 tag: an Integer is
     * treated as an index into mModelList, and a model object is passed straight through. Any
     * other tag, or none at all, means no callback.
     */
    @Override
    public void onClick(View v) {
        Object view_v = v.getTag(R.id.id_key_1);
        Object position_v = v.getTag(R.id.id_key_2);
        int position = 0;
        if (position_v instanceof Integer) {
            position = (int) position_v;
        }
        if (mListener != null) {
            if (null == mModelList) return;
            if (null != view_v) {
                if (view_v instanceof Integer) {
                    int viewId = (int) view_v;
                    // Bind stores the row's position under id_key_1, so a click on the row bound
                    // at position 3 looks up mModelList.get(3).
                    mListener.onItemClick(position, mModelList.get((Integer) viewId));
                } else if (view_v instanceof ForumCollegeDataBaseModel) {
                    mListener.onItemClick(position, (ForumCollegeDataBaseModel) view_v);
                }

            }
        }
    }

    @Override
    public ForumCollegeListItemBaseViewHolder onCreateAdapterViewHolder(ViewGroup parent, int viewType) {

        // view types: empty, head, banner, sort, music
        if (viewType == 1194102) {
            LogUtil.d("NO_DATA_TYPE");
            viewHolder = new CollegeEmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_college_empty, parent, false));
        } else if (viewType == 1194103) {
            LogUtil.d("HEAD_TYPE");
            viewHolder = new CollegeHeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_colleage_head, parent, false));
        } else if (viewType == 1194106) {
            LogUtil.d("BANNER_TYPE");
            viewHolder = new CollegeBannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_college_banner, parent, false));
        } else if (viewType == 1194104) {
            LogUtil.d("SORT_TYPE");
            viewHolder = new CollegeSortViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_colleage_sort, parent, false));
            // The sort row has two extra click targets on top of the row click, each reporting a
            // fixed action code instead of a position.
            LinearLayout linearLayout = viewHolder.itemView.findViewById(R.id.le_play_all);
            ImageView imageView = viewHolder.itemView.findViewById(R.id.img_play);
            // Each button is tagged with the row's root view, because the model is only tagged
            // onto the root, and only at bind time, under tag_item_data. The handler therefore
            // reads the model as of the latest bind.
            linearLayout.setTag(R.id.id_view, viewHolder.itemView);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View viewOuter = (View) v.getTag(R.id.id_view);
                    // 36: play the whole list
                    mListener.onItemClick(36, (ForumCollegeDataBaseModel) viewOuter.getTag(R.id.tag_item_data));
                }
            });
            LinearLayout linearLayout_up_down = viewHolder.itemView.findViewById(R.id.le_up_down);
            linearLayout_up_down.setTag(R.id.id_view, viewHolder.itemView);
            linearLayout_up_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View viewOuter = (View) v.getTag(R.id.id_view);
                    // 37: change the list order
                    mListener.onItemClick(37, (ForumCollegeDataBaseModel) viewOuter.getTag(R.id.tag_item_data));
                }
            });

        } else if (viewType == 1194105) {
            LogUtil.d("MUSIC_TYPE");
            viewHolder = new CollegeMusicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_directory, parent, false));
        }
        // Skipped only while no holder has been created yet, when the field is still null.
        if (viewHolder != null) {
            viewHolder.setOnClickListener(this);
            viewHolder.setOnLongClickListener(this);
        }
        return viewHolder;
    }

    /**
     * datas must be non-null, because addAll throws NullPointerException on null. The whole list
     * is redrawn on every call, even for small changes.
     */
    public void refresh(List<ForumCollegeDataBaseModel> datas) {
        mModelList.clear();
        mModelList.addAll(datas);
        this.notifyDataSetChanged();
    }

    /**
     * The "music" payload makes onBindAdapterViewHolder bind a music row with auto-load on. This
     * only happens when the row at the updated position is a music row.
     */
    public void updateCurrent(int playing) {
        // With playing = 5 and the row at 5 being a music row, row 5 is rebound with the "music"
        // payload. A negative index, or a row of any other type, is ignored.
        if (playing >= 0 && getAdapterItemViewType(playing) == 1194105) {
            notifyItemChanged(playing, "music");
        }
    }

    @Override
    public int getAdapterItemCount() {
        return mModelList != null ? mModelList.size() : 0;
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Positions at or beyond the list size give type 0, which matches none of the codes
        // handled when holders are created.
        int type = 0;
        if (mModelList != null && position < mModelList.size()) {
            type = mModelList.get(position).getDataType();
        }
        LogUtil.d("大学 type={}", type);
        return type;
    }

    @Override
    public void onBindAdapterViewHolder(ForumCollegeListItemBaseViewHolder viewHolder, int position, List<Object> payloads) {
        if (mModelList != null && position < mModelList.size()) {
            // RecyclerView passes a non-empty payload list only for partial updates such as the
            // one from updateCurrent. A normal full bind, including one after refresh, always
            // renders music rows with auto-load off.
            if(viewHolder instanceof CollegeMusicViewHolder && ! payloads.isEmpty()) {
                mAutoLoad = true;
            } else {
                mAutoLoad = false;
            }
            viewHolder.render(mModelList.get(position), mAutoLoad);
            ForumCollegeDataBaseModel item = mModelList.get(position);
            // These tags are the data read back by onClick and by the sort-row button handlers, so
            // they must be set on every bind.
            viewHolder.itemView.setTag(R.id.id_key_1, position);
            viewHolder.itemView.setTag(R.id.tag_item_data, item);
            viewHolder.setDataPosition(position);
        }
    }

    /**
     * Returns the live backing list; changing it without a notify call leaves the adapter's view
     * of the data stale.
     */
    public List<ForumCollegeDataBaseModel> getModelList() {
        return mModelList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }


    public interface OnItemClickListener {
        /**
         * viewId is either a row position or the action code 36 or 37 from the sort row's buttons.
         */
        void onItemClick(int viewId, ForumCollegeDataBaseModel model);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed, so it does nothing here.
        return false;
    }
}
