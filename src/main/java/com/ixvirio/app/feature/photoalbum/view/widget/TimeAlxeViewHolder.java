/*
 * Binds one row of a photo album timeline in a RecyclerView. A header row shows the day, month,
 * year and an optional anniversary, and a content row shows a note, a time and a GridView of
 * photos sized to three columns. Photo selection state is shared through AlbumPresenter in two
 * maps. One holds photos keyed by the row's offset plus the photo's index; the other holds groups,
 * where -1 marks a fully selected group and any other value counts its selected photos. In edit
 * mode, taps on a photo or on the group chooser update both maps and the PhotoAlbum flags; outside
 * edit mode, a photo tap opens the full-screen preview at the photo's overall index.
 */
package com.ixvirio.app.feature.photoalbum.view.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.event.ImagePreviewEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.domain.PhotoAlbum;
import com.ixvirio.app.feature.photoalbum.R;
import com.ixvirio.app.feature.photoalbum.data.TimeAlxeAlbumData;
import com.ixvirio.app.feature.photoalbum.presenter.AlbumPresenter;
import com.ixvirio.app.feature.photoalbum.view.activity.PhotoAlbumActivity;
import com.ixvirio.app.feature.photoalbum.view.adapter.TimeAlxeAdapter;
import com.ixvirio.app.feature.photoalbum.view.etc.PhotoAlbumPreviewManager;
import com.ixvirio.app.feature.photoalbum.view.event.AlbumPreviewEvent;
import com.ixvirio.app.utils.extras.CalendarUtil;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.localalbum.view.activity.ImagePreviewActivity;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Description :Block,include a row, several of which, and timeAlxe
 */
public class TimeAlxeViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set once in the constructor and decides which views were looked up, so only the matching
     * half of the view fields is non-null.
     */
    private boolean isHeader;
    private PhotoAlbumActivity mActivity;
    private GridView mItemGridView;
    private TextView mTime;
    private TextView mFeeling;
    private TextView mChooser;
    private ItemGridAdapter mItemGridAdapter;
    private TextView mDate;
    private TextView mMonth;
    private TextView mYear;
    private TextView mAnniversary;
    /**
     * Outer listener set on the row root and, in getView, on each grid cell root; the photo image
     * views get the grid adapter's own listener instead.
     */
    private View.OnClickListener imageClickListener;
    private AlbumPresenter mAlbumPresenter;
    private FrameLayout mAnniversaryLayout;
    private ImageView mCircle;

    /**
     * Looks up either the header views or the grid row views depending on isHeader; the item
     * layout passed in must match, since bindItem only touches that half.
     */
    public TimeAlxeViewHolder(final PhotoAlbumActivity activity, View itemRoot, boolean isHeader, View.OnClickListener imageClickListener, AlbumPresenter albumPresenter) {
        super(itemRoot);
        itemRoot.setOnClickListener(imageClickListener);
        this.imageClickListener = imageClickListener;
        mAlbumPresenter = albumPresenter;
        if (isHeader) {
            mDate = itemRoot.findViewById(R.id.tv_date);
            mMonth = itemRoot.findViewById(R.id.tv_month);
            mYear = itemRoot.findViewById(R.id.tv_year);
            mAnniversary = itemRoot.findViewById(R.id.tv_anniversary);
            mAnniversaryLayout = itemRoot.findViewById(R.id.fl_anniversary);
            mCircle = itemRoot.findViewById(R.id.im_circle);
        } else {
            mItemGridView = itemRoot.findViewById(R.id.item_album_time_alxe_gridview);
            mFeeling = itemRoot.findViewById(R.id.item_album_text);
            mTime = itemRoot.findViewById(R.id.item_album_time);
            mChooser = itemRoot.findViewById(R.id.item_album_choose);
        }
        this.isHeader = isHeader;
        mActivity = activity;
    }

    /**
     * Fills the row from item.data, whose creation timestamp drives the date and time texts.
     * position is the adapter position and picks the styling for the first header and the second
     * row; adapter is captured by the chooser listener so a group toggle can refresh the whole
     * list.
     */
    public void bindItem(final TimeAlxeAdapter.LineItem item, final TimeAlxeAdapter adapter, int position) {
        long time = item.data.getCreatedTs();
        final Calendar calender = Calendar.getInstance();
        calender.setTimeInMillis(time);
        if (isHeader) {
            // The header at position 0 gets the accent text color and the pink circle. Every other
            // header resets to grey text and the white circle, so a recycled first header does not
            // keep the accent.
            if (0 == position) {
                mDate.setTextColor(Color.rgb(244, 85, 147));
                mMonth.setTextColor(Color.rgb(244, 85, 147));
                mYear.setTextColor(Color.rgb(244, 85, 147));
                mCircle.setImageResource(R.drawable.icon_circle_pink);
            } else {
                mDate.setTextColor(Color.rgb(51, 51, 51));
                mMonth.setTextColor(Color.rgb(175, 175, 175));
                mYear.setTextColor(Color.rgb(175, 175, 175));
                mCircle.setImageResource(R.drawable.icon_circle_white);
            }
            // An empty anniversary text hides the whole anniversary frame rather than showing a
            // blank label.
            if (item.data.getAnnnivesary().length() > 0) {
                mAnniversary.setText(item.data.getAnnnivesary());
                mAnniversaryLayout.setVisibility(View.VISIBLE);
            } else {
                mAnniversaryLayout.setVisibility(View.GONE);
            }
            mDate.setText(CalendarUtil.getDays(calender));
            mMonth.setText(CalendarUtil.getMonth(calender) + mActivity.getString(R.string.album_month));
            mYear.setText(CalendarUtil.getYear(calender));
        } else {
            // At adapter position 1 the row gets a 20dp top padding. Other rows get back the
            // layout's 85dp left and 8dp right padding, which a recycled row 1 lost.
            if (1 == position) {
                itemView.setPadding(0, ScreenUtils.dip2px(mActivity, 20), 0, 0);
            } else {
                itemView.setPadding(ScreenUtils.dip2px(mActivity, 85), 0, ScreenUtils.dip2px(mActivity, 8), 0);
            }
            // Visibility is set in both branches so a recycled row that hid an empty note shows
            // the next row's note again.
            if (StringUtils.isEmpty(item.data.getFeeling())) {
                mFeeling.setVisibility(View.GONE);
            } else {
                mFeeling.setVisibility(View.VISIBLE);
                mFeeling.setText(item.data.getFeeling());
            }
            mTime.setText(CalendarUtil.getTimeString(calender));
            //the grid height depends on the number of rows
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mItemGridView.getLayoutParams();
            // Cell width is screen width minus (16dp - 8dp) minus the 85dp left padding, split
            // over three columns. At 2px per dp on a 1080px screen: (1080 - (32 - 16) - 170) / 3 =
            // 298px. GridHolder uses the same formula, so the cell size and the grid height agree.
            int imageW = (ScreenUtils.getScreenWidth(mActivity) - (ScreenUtils.dip2px(mActivity, 8) * 2 - ScreenUtils.dip2px(mActivity, 4) * 2) - ScreenUtils.dip2px(mActivity, 85)) / 3;
            // Rows are ceil(count / 3), each a cell plus a 4dp gap, minus the last gap; with 7
            // photos and the numbers above: 3 * (298 + 8) - 8 = 910px.
            params.height = (int) Math.ceil(item.data.getArraylist().size() / 3.0) * (imageW + ScreenUtils.dip2px(itemView.getContext(), 4)) - ScreenUtils.dip2px(itemView.getContext(), 4);
            mItemGridView.setLayoutParams(params);
            // A group value of -1 means every photo in the group is selected, so the chooser
            // offers deselection; a missing entry or a partial count offers select-all.
            Integer value = mAlbumPresenter.getSelectGroup().get(item.data.getGroupId());
            if (value != null && -1 == value) {
                mChooser.setText(R.string.album_choose_unable);
            } else {
                mChooser.setText(R.string.album_choose_enable);
            }
            // A new listener is set on every bind so it captures this row's item and adapter; it
            // rereads the group state at click time instead of using the value read above.
            mChooser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.d("onClick:{}", v);
                    Map<Long, Integer> selectGroup = mAlbumPresenter.getSelectGroup();
                    List<PhotoAlbum> photoList =
                            item.data.getArraylist();
                    Integer value = selectGroup.get(item.data.getGroupId());

                    if (value != null && -1 == value) {
                        //Deselect all photos of the group
                        for (int i = 0; i < photoList.size(); i++) {
                            // Photo keys in the presenter are the row's offset plus the index
                            // within the group, the same key ItemGridAdapter uses for single taps.
                            mAlbumPresenter.removeSelectPhoto(item.data.getOffset() + i);
                        }
                        // Removing the entry returns the group to the state that a missing count
                        // means, zero selected.
                        selectGroup.remove(item.data.getGroupId());
                        mChooser.setText(R.string.album_choose_enable);
                        selectAllPhotos(item.data, false, adapter);
                    } else {
                        for (int i = 0; i < photoList.size(); i++) {
                            mAlbumPresenter.putSelectPhoto(item.data.getOffset() + i, photoList.get(i).getId().intValue());
                        }
                        // Storing -1 rather than the count marks the group full; the single-tap
                        // handler expands -1 back to the list size before counting down.
                        selectGroup.put(item.data.getGroupId(), -1);
                        ((TextView) v).setText(mChooser.getResources().getString(R.string.album_choose_unable));
                        selectAllPhotos(item.data, true, adapter);
                    }
                }
            });
            // The chooser is shown only while the activity is in edit mode.
            mChooser.setVisibility(mActivity.isEditing() ? View.VISIBLE : View.GONE);
            // A fresh grid adapter is built on each bind with this row's offset, so grid positions
            // map to the presenter's overall photo indices.
            mItemGridAdapter = new ItemGridAdapter(mItemGridView.getContext(), item.data.getOffset());
            mItemGridAdapter.refreshAlbumDatas(item.data.getArraylist());
            mItemGridView.setAdapter(mItemGridAdapter);
        }
        // The item is stored as the root's tag, where a click listener receiving this view can
        // read it.
        itemView.setTag(item);
    }

    /**
     * Sets every photo's flag in the group, then notifies the outer TimeAlxeAdapter. The rows are
     * then rebound, and rebinding builds new grid adapters whose getView reads these flags for the
     * check marks.
     */
    private void selectAllPhotos(TimeAlxeAlbumData albumData, boolean isSelected, TimeAlxeAdapter adapter) {
        List<PhotoAlbum> photoList = albumData.getArraylist();
        for (int i = 0; i < photoList.size(); i++) {
            photoList.get(i).setIsSelected(isSelected);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * position is the overall index across all groups (row offset plus grid position) and becomes
     * the preview's current_index. The full URL list and photo list from the presenter are posted
     * as sticky events before the activity starts. Request code 2 identifies the result when it
     * comes back to the activity.
     */
    private void go2PreviewActivity(int position) {
        LogUtil.d("go2PreviewActivity position:{}", position);
        List<PhotoAlbum> datas = mAlbumPresenter.getDataList();
        List<String> urls = new LinkedList<>();
        for (int i = 0; i < datas.size(); i++) {
            urls.add(datas.get(i).getUrl());
        }
        EventBus.postSticky(ImagePreviewEvent.class).onRecvImages(urls);
        EventBus.postSticky(AlbumPreviewEvent.class).onRecvPhoto(datas);
        Intent intent = new Intent(mActivity, ImagePreviewActivity.class);
        intent.putExtra("current_index", position);
        intent.putExtra("manager", PhotoAlbumPreviewManager.class);
        mActivity.startActivityForResult(intent, 2);
    }

    /**
     * Holds one grid cell's views; isSelected mirrors the PhotoAlbum flag and is flipped by taps
     * in edit mode.
     */
    class GridHolder {
        private final View root;
        private final ImageView photo;
        private ImageView imageSelected;
        private boolean isSelected;
        /**
         * Square cell side in pixels, computed in the constructor and reused by getView as the
         * image request size.
         */
        private int imageW;

        public GridHolder(View root) {
            this.root = root;
            this.photo = root.findViewById(R.id.photo);
            imageSelected = root.findViewById(R.id.imageSelected);
            // The holder is stored as the root tag so getView can recover it from a recycled
            // convertView.
            root.setTag(this);

            photo.setLayoutParams(getImageLayoutParams());
        }

        private RelativeLayout.LayoutParams getImageLayoutParams() {
            // Same three-column width formula as bindItem's grid height, so each photo is a square
            // that fits the sized grid.
            imageW = (ScreenUtils.getScreenWidth(mActivity) - (ScreenUtils.dip2px(mActivity, 8) * 2 - ScreenUtils.dip2px(mActivity, 4) * 2) - ScreenUtils.dip2px(mActivity, 85)) / 3;
            return new RelativeLayout.LayoutParams(imageW, imageW);
        }

        /**
         * Only the photo view gets this listener; getView gives the cell root the outer
         * imageClickListener.
         */
        public void setOnClickListener(View.OnClickListener onClickListener) {
            photo.setOnClickListener(onClickListener);
        }
    }

    /**
     * Adapter for one group's photos inside a row; mOffset is the group's starting index in the
     * presenter's list and is added to each grid position to form the overall key.
     */
    class ItemGridAdapter extends BaseAdapter {
        private List<PhotoAlbum> albumDataList = null;
        private final Context mContext;
        private final View.OnClickListener onClickListener;
        private int mOffset;

        public ItemGridAdapter(Context context, int offset) {
            mContext = context;
            mOffset = offset;
            onClickListener = (v) -> {
                LogUtil.d("view:{}", v);
                // Position comes from the tag getView writes on every bind, so it stays current
                // when cells are recycled; a view without it is ignored.
                Object tag = v.getTag(R.id.id_position);
                Integer position = tag instanceof Integer ? (Integer) tag : null;
                if (null == position) {
                    return;
                }
                if (mActivity.isEditing()) {
                    Object tag1 = v.getTag(R.id.id_view_holder);
                    GridHolder viewHolder = null;
                    // The holder is held through a weak reference; if it is gone or the tag is
                    // missing, the tap does nothing.
                    if (tag1 instanceof WeakReference) {
                        WeakReference<GridHolder> wrTag = (WeakReference) tag1;
                        viewHolder = wrTag.get() instanceof GridHolder ? wrTag.get() : null;
                    }
                    if (null == viewHolder) {
                        return;
                    }

                    Map<Long, Integer> selectGroup = mAlbumPresenter.getSelectGroup();
                    long groupId = getItem(position).getGroupId();
                    Integer integer = selectGroup.get(groupId);
                    // The holder's flag is flipped first, and the rest of the branch follows its
                    // new value.
                    viewHolder.isSelected = !viewHolder.isSelected;

                    // Turns the stored group value into a count: missing becomes 0 and -1 (whole
                    // group) becomes the list size. For example, a full group of 5 becomes 5, and
                    // deselecting one leaves 4, which is stored as a plain count.
                    integer = null == integer ? 0 : -1 == integer ? albumDataList.size() : integer;

                    if (viewHolder.isSelected) {
                        //Add the photo to the selection
                        mAlbumPresenter.putSelectPhoto(mOffset + position, getItem(position).getId().intValue());
                        integer++;
                    } else {
                        mAlbumPresenter.removeSelectPhoto(mOffset + position);
                        integer--;
                    }
                    getItem(position).setIsSelected(viewHolder.isSelected);
                    viewHolder.imageSelected.setImageDrawable(viewHolder.imageSelected.getContext().getResources().getDrawable(viewHolder.isSelected ? R.drawable.album_items_selected : R.drawable.album_items_unselected));
                    // Reaching the list size collapses the count back to -1 so the chooser and
                    // bindItem see the group as fully selected; for example, the 5th of 5
                    // selections stores -1.
                    if (albumDataList.size() == integer) {
                        selectGroup.put(groupId, -1);
                        mChooser.setText(R.string.album_choose_unable);
                    } else {
                        selectGroup.put(groupId, integer);
                        mChooser.setText(R.string.album_choose_enable);
                    }
                } else {
                    // Outside edit mode the tap opens the preview at the overall index, not the
                    // position within this group.
                    go2PreviewActivity(position + mOffset);
                }
            };
        }

        /**
         * Keeps a reference to the given list, so flags later set on those PhotoAlbum objects show
         * on the next redraw; a null list is stored but triggers no refresh.
         */
        public void refreshAlbumDatas(List<PhotoAlbum> data) {
            albumDataList = data;
            if (albumDataList != null) {
                this.notifyDataSetChanged();
            }
        }

        public void refresh() {
            this.notifyDataSetChanged();
        }

        public void clear() {
            albumDataList.clear();
        }

        @Override
        public int getCount() {
            // A null or empty list counts as zero cells.
            return (albumDataList == null || albumDataList.size() == 0) ? 0 : albumDataList.size();
        }

        @Override
        public PhotoAlbum getItem(int position) {
            // Returns null only when the list is null or empty, and getCount is then 0, so getView
            // is not asked for such a position.
            return (albumDataList == null || albumDataList.size() == 0) ? null : albumDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            GridHolder gridHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.album_image_item, null);
                gridHolder = new GridHolder(convertView);
                gridHolder.setOnClickListener(onClickListener);
                convertView.setTag(gridHolder);
            } else {
                gridHolder = (GridHolder) convertView.getTag();
            }
            gridHolder.photo.setTag(R.id.id_view_holder, new WeakReference<GridHolder>(gridHolder));
            gridHolder.photo.setTag(R.id.id_position, position);

            // The image URL size and the Glide override both use the cell's pixel side, so the
            // loaded image matches the square cell; the stub drawable shows until it loads.
            String imagePath = ImageTools.getImageUrl(getItem(position).getUrl(), gridHolder.imageW, gridHolder.imageW);
            GlideApp.with(mActivity)
                    .load(new GlideUriBuilder(imagePath).build())
                    .override(gridHolder.imageW, gridHolder.imageW)
                    .placeholder(R.drawable.album_stub_images)
                    .into(gridHolder.photo);
            // Check marks show only in edit mode and reflect the PhotoAlbum flag, which the
            // chooser and tap handlers keep up to date.
            if (mActivity.isEditing()) {
                gridHolder.imageSelected.setVisibility(View.VISIBLE);
                if (getItem(position).getIsSelected()) {
                    gridHolder.imageSelected.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.album_item_selected));
                } else {
                    gridHolder.imageSelected.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.album_items_unselected));
                }
            } else {
                gridHolder.imageSelected.setVisibility(View.GONE);
            }
            // Syncs the holder flag with the data so the next tap toggles from the state shown,
            // even on a recycled cell.
            gridHolder.isSelected = getItem(position).getIsSelected();
            convertView.setOnClickListener(imageClickListener);
            return convertView;
        }
    }
}
