package com.ixvirio.app.feature.photoalbum.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.domain.PhotoAlbum;
import com.ixvirio.app.feature.photoalbum.R;
import com.ixvirio.app.feature.photoalbum.data.PhotoAlbumDataMapper;
import com.ixvirio.app.feature.photoalbum.data.TimeAlxeAlbumData;
import com.ixvirio.app.feature.photoalbum.presenter.AlbumPresenter;
import com.ixvirio.app.feature.photoalbum.view.activity.PhotoAlbumActivity;
import com.ixvirio.app.feature.photoalbum.view.widget.TimeAlxeViewHolder;
import com.tonicartos.superslim.GridSLM;
import com.tonicartos.superslim.LinearSLM;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The album's timeline: a date header per day, followed by a row per upload of that day (its
 * feeling, time and photos). Rebuilt whenever the presenter's photo list changes; the timeline's
 * line shows only while there are rows.
 */
public class TimeAlxeAdapter extends RecyclerView.Adapter<TimeAlxeViewHolder> {
    private static final int LINEAR = 0;
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_CONTENT = 0;

    private final ArrayList<LineItem> mItems = new ArrayList<>();
    private final PhotoAlbumActivity mActivity;
    private final AlbumPresenter mAlbumPresenter;
    private final View mDivider;
    private final long mLoveTime;
    private int mHeaderDisplay;
    private boolean mMarginsFixed;

    public TimeAlxeAdapter(PhotoAlbumActivity activity, View divider, int headerDisplay, long loveTime) {
        mActivity = activity;
        mAlbumPresenter = activity.getAlbumPresenter();
        mDivider = divider;
        mHeaderDisplay = headerDisplay;
        mLoveTime = loveTime;
        mAlbumPresenter.addOnDataListChangeListener(this::initData);
        initData(mAlbumPresenter.getDataList());
    }

    private void initData(List<PhotoAlbum> dataList) {
        mItems.clear();
        List<TimeAlxeAlbumData> rows = new PhotoAlbumDataMapper().transform2TimeAlxe(dataList, mLoveTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String lastDay = "";
        int sectionFirstPosition = 0;
        for (TimeAlxeAlbumData row : rows) {
            String day = sdf.format(row.getCreatedTs());
            if (!TextUtils.equals(lastDay, day)) {
                sectionFirstPosition = mItems.size();
                mItems.add(new LineItem(row, true, LINEAR, sectionFirstPosition));
                lastDay = day;
            }
            mItems.add(new LineItem(row, false, LINEAR, sectionFirstPosition));
        }
        if (mDivider != null) {
            mDivider.setVisibility(mItems.isEmpty() ? View.GONE : View.VISIBLE);
        }
        notifyDataSetChanged();
    }

    @Override
    public TimeAlxeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        boolean isHeader = viewType == VIEW_TYPE_HEADER;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(isHeader ? R.layout.header_item_time_alxe : R.layout.item_album_time_alxe, parent, false);
        return new TimeAlxeViewHolder(mActivity, view, isHeader, null, mAlbumPresenter);
    }

    @Override
    public void onBindViewHolder(TimeAlxeViewHolder holder, int position) {
        LineItem item = mItems.get(position);
        holder.bindItem(item, this, position);
        GridSLM.LayoutParams lp = GridSLM.LayoutParams.from(holder.itemView.getLayoutParams());
        if (item.isHeader) {
            lp.headerDisplay = mHeaderDisplay;
            lp.width = RecyclerView.LayoutParams.MATCH_PARENT;
            lp.headerEndMarginIsAuto = !mMarginsFixed;
            lp.headerStartMarginIsAuto = !mMarginsFixed;
        }
        lp.setSlm(LinearSLM.ID);
        lp.setFirstPosition(item.sectionFirstPosition);
        holder.itemView.setLayoutParams(lp);
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).isHeader ? VIEW_TYPE_HEADER : VIEW_TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setHeaderDisplay(int headerDisplay) {
        mHeaderDisplay = headerDisplay;
        notifyDataSetChanged();
    }

    public void setMarginsFixed(boolean marginsFixed) {
        mMarginsFixed = marginsFixed;
        notifyDataSetChanged();
    }

    /**
     * A row of the timeline: a day's header or an upload, with the position of its day's header.
     */
    public static class LineItem {
        public boolean isHeader;
        public TimeAlxeAlbumData data;
        public int sectionManager;
        public int sectionFirstPosition;

        public LineItem(TimeAlxeAlbumData data, boolean isHeader, int sectionManager, int sectionFirstPosition) {
            this.data = data;
            this.isHeader = isHeader;
            this.sectionManager = sectionManager;
            this.sectionFirstPosition = sectionFirstPosition;
        }
    }
}
