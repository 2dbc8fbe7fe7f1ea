/*
 * Binds one row of a photo-restore list, either a month header or a grid of that month's photos;
 * the choice is fixed at construction and decides which views are looked up and which branch
 * bindItem takes. For grid rows, bindItem sets the GridView height to fit every cell, then gives
 * it a fresh inner BaseAdapter over the row's images. That adapter inflates one cell per image
 * through GridHolder, which sizes a square ImageView from the screen width and sends clicks on the
 * cell to the PhotoRestoreAdapter passed in.
 */
package com.ixvirio.app.feature.photoalbum.view.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.feature.photoalbum.R;
import com.ixvirio.app.feature.photoalbum.data.PhotoRestoreData;
import com.ixvirio.app.feature.photoalbum.view.adapter.PhotoRestoreAdapter;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.extras.TimeUtils;

import java.util.List;

public class PhotoRestoreViewHolder extends RecyclerView.ViewHolder {

    public GridView mGridView;
    public TextView mTime;
    /**
     * Fixed per holder: header holders only look up mTime and grid holders only mGridView, so the
     * other field stays null.
     */
    private final boolean isHeader;
    private Activity mActivity;

    private ItemGridAdapter mItemGridAdapter;

    public PhotoRestoreViewHolder(Activity activity, View view, boolean isHeader) {
        super(view);
        this.isHeader = isHeader;

        mActivity = activity;
        if (isHeader) {
            mTime = view.findViewById(R.id.item_album_list_time);
            // Header rows here never show the chooser control, so it is hidden once at
            // construction rather than on every bind.
            view.findViewById(R.id.item_album_list_chooser).setVisibility(View.GONE);
        } else {
            mGridView = view.findViewById(R.id.item_album_list_gridview);
        }

    }

    public void bindItem(final PhotoRestoreAdapter.LineItem lineItem, final int position, final PhotoRestoreAdapter tableAdapter) {

        if (isHeader) {
            LogUtil.d("相册头部展示");
            // Title uses a year-then-month pattern on the line item's timestamp.
            mTime.setText(TimeUtils.getFormatTime(lineItem.createTs, "yyyy年MM月"));
        } else {
            LogUtil.d("相册内容展示");

            // A 20dp top gap separates the grid from the header row above it.
            itemView.setPadding(0, ScreenUtils.dip2px(mActivity, 20), 0, 0);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mGridView.getLayoutParams();

            // Four columns: if dip2px returns 8 and 4 px, the inner term is 16 - 12 = 4, so a 360
            // px screen gives (360 - 4) / 4 = 89 px per cell; GridHolder uses the same formula,
            // keeping grid height and cell size in step.
            int imageW = (ScreenUtils.getScreenWidth(mActivity) - (ScreenUtils.dip2px(mActivity, 8) * 2 - (ScreenUtils.dip2px(mActivity, 4) * 3))) / 4;


            // Explicit height of whole rows: ceil(n / 4) rows, each a cell plus a 4dp gap, less
            // the last gap. With 5 images, 89 px cells and 4 px gaps: 2 * 93 - 4 = 182 px.
            layoutParams.height = (int) (Math.ceil(lineItem.data.size() / 4.0) * (imageW + ScreenUtils.dip2px(mGridView.getContext(), 4)) - ScreenUtils.dip2px(mGridView.getContext(), 4));

            mGridView.setLayoutParams(layoutParams);

            // A new adapter is made on every bind so this row's position becomes its group offset;
            // data arrives after setAdapter, and the notify refreshes the grid.
            mItemGridAdapter = new ItemGridAdapter(mActivity, position, tableAdapter);
            mGridView.setAdapter(mItemGridAdapter);
            mItemGridAdapter.refreshAlbumDatas(lineItem.data);

        }
    }

    /**
     * 自定义适配器
     */
    class ItemGridAdapter extends BaseAdapter {
        private Activity mActivity;
        private List<PhotoRestoreData.TimelinesBean.ImageGroupsBean> albumDataList;
        /**
         * Row position of the owning list item, copied into every cell holder so a click can be
         * traced back to its group.
         */
        private int mGroupOffset;
        private PhotoRestoreAdapter mTableAdapter;

        public ItemGridAdapter(Activity activity, int groupOffset, PhotoRestoreAdapter tableAdapter) {
            this.mActivity = activity;
            this.mTableAdapter = tableAdapter;
            this.mGroupOffset = groupOffset;
        }

        /**
         * 更新数据
         *
         * @param datas
         */
        public void refreshAlbumDatas(List<PhotoRestoreData.TimelinesBean.ImageGroupsBean> datas) {
            this.albumDataList = datas;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null or empty list yields no cells, so getView is never asked for a position.
            if (albumDataList == null || albumDataList.size() == 0) {
                return 0;
            } else {
                LogUtil.d("相册子页面个数={}", albumDataList.size());
                return albumDataList.size();
            }
        }

        @Override
        public PhotoRestoreData.TimelinesBean.ImageGroupsBean getItem(int position) {
            if (albumDataList == null || albumDataList.size() == 0) {
                return null;
            } else {
                return albumDataList.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            GridHolder holder = null;

            if (convertView == null) {
                View line = LayoutInflater.from(mActivity).inflate(R.layout.album_image_item, null);
                holder = new GridHolder(line);
                holder.setListener(mTableAdapter);
                convertView = line;
                convertView.setTag(holder);
            } else {
                holder = (GridHolder) convertView.getTag();
            }

            // Written on every call because convertView is recycled and its holder still carries
            // values from the cell it showed before.
            holder.position = position;
            holder.groupOffSet = mGroupOffset;

            // getItem is non-null here because getView only runs for positions below getCount.
            String imageUrl = ImageTools.getImageUrl(getItem(position).getUrl(), holder.imageW, holder.imageW);
            // 加载图片
            GlideApp
                    .with(mActivity)
                    .load(new GlideUriBuilder(imageUrl).build())
                    .override(holder.imageW, holder.imageW)
                    .placeholder(R.drawable.album_stub_images)
                    .defaultOptions(imageUrl)
                    .into(holder.photo);

            // The selection marker is always hidden in this list; cells only show the photo.
            holder.imageSelected.setVisibility(View.GONE);

            return convertView;
        }
    }

    public class GridHolder {
        public int imageW;
        private final ImageView photo;
        public ImageView imageSelected;
        private final View root;
        public boolean isSelected = false;
        public int offset;
        public int position;
        public int groupOffSet;

        public GridHolder(View view) {
            root = view;
            photo = view.findViewById(R.id.photo);
            imageSelected = view.findViewById(R.id.imageSelected);

            view.setTag(this);
            // Runs in the constructor, so imageW is set before getView first reads it for the load
            // size.
            photo.setLayoutParams(getImageLayoutParams());
        }

        public void setListener(View.OnClickListener onClickListener) {
            root.setOnClickListener(onClickListener);
        }

        private RelativeLayout.LayoutParams getImageLayoutParams() {
            // Same width formula as bindItem, giving a square imageW by imageW cell.
            imageW = (ScreenUtils.getScreenWidth(mActivity) - (ScreenUtils.dip2px(mActivity, 8) * 2 - (ScreenUtils.dip2px(mActivity, 4) * 3))) / 4;
            return new RelativeLayout.LayoutParams(imageW, imageW);
        }

    }

}
