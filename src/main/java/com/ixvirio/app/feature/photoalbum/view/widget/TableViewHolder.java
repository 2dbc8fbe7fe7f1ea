/*
 * Binds one row of the photo album list, either a month header with a select-all toggle or a grid
 * of that month's photos, chosen at construction. The header's click handler keeps several pieces
 * of selection state in step: the AlbumPresenter's selected-photo map and group map, the shared
 * selectSet of header positions, each PhotoAlbum's selected flag and the group's selectCount. Grid
 * rows hand their photos to a fresh inner BaseAdapter whose cells record position and offsets on a
 * GridHolder and send clicks to the TableAdapter. In the activity's edit mode the chooser and
 * per-photo markers are shown; otherwise they are hidden.
 */
package com.ixvirio.app.feature.photoalbum.view.widget;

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
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.domain.PhotoAlbum;
import com.ixvirio.app.feature.photoalbum.R;
import com.ixvirio.app.feature.photoalbum.data.TableAlbumData;
import com.ixvirio.app.feature.photoalbum.presenter.AlbumPresenter;
import com.ixvirio.app.feature.photoalbum.view.activity.PhotoAlbumActivity;
import com.ixvirio.app.feature.photoalbum.view.adapter.TableAdapter;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class TableViewHolder extends RecyclerView.ViewHolder {

    public TextView mChooser;
    public GridView mGridView;
    public TextView mTime;
    private final boolean isHeader;
    private PhotoAlbumActivity mActivity;
    private AlbumPresenter mAlbumPresenter;

    private ItemGridAdapter mItemGridAdapter;
    private int groupOffset;
    private View.OnClickListener mOnClicjListener;

    public TableViewHolder(PhotoAlbumActivity activity, View view, boolean isHeader, AlbumPresenter albumPresenter) {
        super(view);
        itemView.setTag(0l);
        this.mActivity = activity;
        this.isHeader = isHeader;
        mAlbumPresenter = albumPresenter;

        if (isHeader) {
            mTime = view.findViewById(R.id.item_album_list_time);
            mChooser = view.findViewById(R.id.item_album_list_chooser);
        } else {
            mGridView = view.findViewById(R.id.item_album_list_gridview);
        }

    }

    public void bindItem(final TableAdapter.LineItem lineItem, final int position, final TableAdapter tableAdapter,
                         final Set<Integer> selectSet) {
        this.mOnClicjListener = tableAdapter;
        groupOffset = position;

        if (isHeader) {
            // Year, year label, month and month label are joined with no separators.
            mTime.setText(String.format("%s%s%s%s", lineItem.data.getYear(), Utils.getApp().getString(R.string.album_year), lineItem.data.getMonth(), Utils.getApp().getString(R.string.album_month)));

            // With nothing selected in the presenter, leftover group state is cleared so the
            // header does not show the group as chosen.
            if (mAlbumPresenter.getSelectPhotoSize() == 0) {
                tableAdapter.getItem(position).isSelect = false;
                lineItem.data.setSelectCount(0);
            }
            // The label follows whether the group is fully selected: the unable string for a
            // selected group, enable otherwise.
            mChooser.setText(lineItem.isSelect ? R.string.album_choose_unable : R.string.album_choose_enable);

            mChooser.setVisibility(mActivity.isEditing() ? View.VISIBLE : View.GONE);
            // The line item rides on the view's tag, so the handler reads the item from the latest
            // bind when the holder is reused.
            mChooser.setTag(lineItem);
            mChooser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TableAdapter.LineItem item = (TableAdapter.LineItem) v.getTag();
                    Map<Long, Integer> selectGroup = mAlbumPresenter.getSelectGroup();

                    List<PhotoAlbum> arraylist = item.data.getArraylist();
                    /*判断该组是否已全选，有则取消，没有则全选*/
                    if (item.data.getSelectCount() == arraylist.size()) {
                        // Deselect: each photo's presenter key is the group offset plus its index,
                        // so offset 12 with three photos removes keys 12, 13 and 14, and each
                        // group id leaves the group map. An empty group has count 0 equal to size
                        // 0, so it lands here and the loop does nothing.
                        for (int i = 0; i < arraylist.size(); i++) {
                            mAlbumPresenter.removeSelectPhoto(item.data.getOffset() + i); //移除已选
                            selectGroup.remove(arraylist.get(i).getGroupId());
                        }
                        item.isSelect = false;
                        // position is the value captured when this listener was created at bind
                        // time.
                        selectSet.remove(position);

                        mChooser.setText(R.string.album_choose_enable);
                        // Clears every photo's flag and redraws the list so grid rows pick up the
                        // change; selectCount is reset afterwards.
                        selectAllPhotos(item.data, false, tableAdapter);
                        item.data.setSelectCount(0);
                    } else {
                        item.isSelect = true;
                        selectSet.add(position);
                        for (int i = 0; i < arraylist.size(); i++) {
                            // Select: the same offset-plus-index key maps to the photo id narrowed
                            // to int, and each group id is marked with -1 in the group map.
                            mAlbumPresenter.putSelectPhoto(item.data.getOffset() + i, arraylist.get(i).getId().intValue());
                            selectGroup.put(arraylist.get(i).getGroupId(), -1);
                        }
                        mChooser.setText(R.string.album_choose_unable);
                        selectAllPhotos(item.data, true, tableAdapter);
                        // Count equals size after this, so the next click takes the deselect
                        // branch.
                        item.data.setSelectCount(arraylist.size());
                    }
                }
            });
        } else {
            itemView.setPadding(0, ScreenUtils.dip2px(mActivity, 20), 0, 0);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mGridView.getLayoutParams();

            // Four columns: if dip2px returns 8 and 4 px, the inner term is 16 - 12 = 4, so a 360
            // px screen gives (360 - 4) / 4 = 89 px per cell.
            int imageW = (ScreenUtils.getScreenWidth(mActivity) - (ScreenUtils.dip2px(mActivity, 8) * 2 - (ScreenUtils.dip2px(mActivity, 4) * 3))) / 4;
            // Whole rows: ceil(n / 4) rows of a cell plus a 4dp gap, less the last gap. With 8
            // photos, 89 px cells and 4 px gaps: 2 * 93 - 4 = 182 px.
            layoutParams.height = (int) (Math.ceil(lineItem.data.getArraylist().size() / 4.0) * (imageW + ScreenUtils.dip2px(mGridView.getContext(), 4)) - ScreenUtils.dip2px(mGridView.getContext(), 4));

            mGridView.setLayoutParams(layoutParams);

            // The group offset passed here is the same base the header adds to each index when
            // keying the presenter, so cells can pair it with their own position.
            mItemGridAdapter = new ItemGridAdapter(mActivity, position, lineItem.data, mChooser, lineItem.data.getOffset(), tableAdapter);
            // Data is set before setAdapter; the GridView reads the count when the adapter is
            // attached.
            mItemGridAdapter.refreshAlbumDatas(lineItem.data.getArraylist());

            mGridView.setAdapter(mItemGridAdapter);

        }
    }

    /**
     * Sets every photo in the group to the given flag, then notifies the whole TableAdapter rather
     * than one row, so header and grid rows both rebind.
     */
    private void selectAllPhotos(final TableAlbumData lineItem, boolean isSelect, final TableAdapter tableAdapter) {
        List<PhotoAlbum> arraylist = lineItem.getArraylist();
        for (int i = 0; i < arraylist.size(); i++) {
            arraylist.get(i).setIsSelected(isSelect);
        }

        tableAdapter.notifyDataSetChanged();
    }

    /**
     * 自定义适配器
     */
    class ItemGridAdapter extends BaseAdapter {
        private PhotoAlbumActivity mActivity;
        private List<PhotoAlbum> albumDataList;
        /**
         * Base offset of this group, copied into each cell holder to pair with the cell position.
         */
        private int mOffset;
        private TextView mChooser;
        private TableAlbumData mTableData;
        private int mGroupOffset;
        private TableAdapter mTableAdapter;

        public ItemGridAdapter(PhotoAlbumActivity activity, int groupOffset, TableAlbumData lineItem, TextView chooser, int offset, TableAdapter tableAdapter) {
            this.mActivity = activity;
            this.mOffset = offset;
            this.mChooser = chooser;
            this.mTableData = lineItem;
            this.mTableAdapter = tableAdapter;
            this.mGroupOffset = groupOffset;
        }

        /**
         * 更新数据
         *
         * @param datas
         */
        public void refreshAlbumDatas(List<PhotoAlbum> datas) {
            this.albumDataList = datas;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (albumDataList == null || albumDataList.size() == 0) {
                return 0;
            } else {
                return albumDataList.size();
            }
        }

        @Override
        public PhotoAlbum getItem(int position) {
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

            // Reset on each call because recycled cells keep values from an earlier photo; the
            // holder is the root view's tag, so the TableAdapter as click listener can reach these
            // values from the clicked view.
            holder.position = position;
            holder.offset = mOffset;
            holder.groupOffSet = mGroupOffset;
            // Marker state comes from the PhotoAlbum flag, which selectAllPhotos sets for a whole
            // group at once.
            holder.isSelected = getItem(position).getIsSelected();

            String imageUrl = ImageTools.getImageUrl(getItem(position).getUrl(), holder.imageW, holder.imageW);
            // 加载图片
            GlideApp
                    .with(mActivity)
                    .load(new GlideUriBuilder(imageUrl).build())
                    .override(holder.imageW, holder.imageW)
                    .placeholder(R.drawable.album_stub_images)
                    .defaultOptions(imageUrl)
                    .into(holder.photo);

            // Markers appear only in edit mode; outside it they are hidden whatever isSelected
            // holds.
            if (mActivity.isEditing()) {
                holder.imageSelected.setVisibility(View.VISIBLE);
                holder.imageSelected.setImageDrawable(mActivity.getResources().getDrawable(holder.isSelected ? R.drawable.album_items_selected : R.drawable.album_items_unselected));
            } else {
                holder.imageSelected.setVisibility(View.GONE);
            }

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

            // getView also tags the view with this holder, so either way the root view's tag is
            // this holder.
            view.setTag(this);
            photo.setLayoutParams(getImageLayoutParams());
        }

        public void setListener(View.OnClickListener onClickListener) {
            root.setOnClickListener(onClickListener);
        }

        private RelativeLayout.LayoutParams getImageLayoutParams() {
            // Square cell size with the same formula as bindItem, so grid height and cells agree;
            // stored in imageW for the image load size.
            imageW = (ScreenUtils.getScreenWidth(mActivity) - (ScreenUtils.dip2px(mActivity, 8) * 2 - (ScreenUtils.dip2px(mActivity, 4) * 3))) / 4;
            return new RelativeLayout.LayoutParams(imageW, imageW);
        }

    }

}
