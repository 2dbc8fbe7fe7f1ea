/*
 * Feeds a SuperSLIM sectioned RecyclerView with the photo album grouped by month and keeps
 * selection state in step with AlbumPresenter. The adapter subscribes to the presenter's data
 * changes, and each change reruns initData, which maps photos to TableAlbumData groups and
 * flattens them into month header rows followed by content rows. In edit mode a cell click toggles
 * that photo and updates the per-group counts, the presenter's selected photos and the header's
 * checked state. Otherwise the click posts the full photo list as sticky events and opens the
 * image preview at the tapped index.
 */
package com.ixvirio.app.feature.photoalbum.view.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.event.ImagePreviewEvent;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.tonicartos.superslim.GridSLM;
import com.tonicartos.superslim.LinearSLM;
import com.ixvirio.app.domain.PhotoAlbum;
import com.ixvirio.app.feature.photoalbum.R;
import com.ixvirio.app.feature.photoalbum.data.PhotoAlbumDataMapper;
import com.ixvirio.app.feature.photoalbum.data.TableAlbumData;
import com.ixvirio.app.feature.photoalbum.presenter.AlbumPresenter;
import com.ixvirio.app.feature.photoalbum.view.activity.PhotoAlbumActivity;
import com.ixvirio.app.feature.photoalbum.view.etc.PhotoAlbumPreviewManager;
import com.ixvirio.app.feature.photoalbum.view.event.AlbumPreviewEvent;
import com.ixvirio.app.feature.photoalbum.view.widget.TableViewHolder;
import com.ixvirio.localalbum.view.activity.ImagePreviewActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class TableAdapter extends RecyclerView.Adapter<TableViewHolder> implements View.OnClickListener {
    private static final int LINEAR            = 0;
    private static final int VIEW_TYPE_HEADER  = 1;
    private static final int VIEW_TYPE_CONTENT = 0;


    /**
     * Flattened rows; each header's index equals the section first position stored on it and on
     * its content rows.
     */
    private       ArrayList<LineItem>           mItems          = new ArrayList<>();
    private       boolean                       mMarginsFixed;
    private final PhotoAlbumActivity            mActivity;
    private       AlbumPresenter                mAlbumPresenter;
    private       int                           mHeaderDisplay;
    /**
     * Maps a month string to the index of that month's last content row; getIndexFromOffset reads
     * it.
     */
    private       Map<String, Integer>          mPositionMap    = new HashMap<>();
    /**
     * Photo count at the end of the previous initData, used to detect newly added photos.
     */
    private       int                           lastPhotoCount  = 0;
    /**
     * Assigned at the end of each non-empty initData, so it is null before the first one.
     */
    private       OnHeadItemSelectedStatusChanged onHeadItemSelectedStatusChanged;
    /**
     * Indices of checked headers; initData looks them up by section first position, so header
     * checks survive rebuilds while positions stay the same.
     */
    private       Set<Integer>                  mSelectSet      = new HashSet<>();


    public TableAdapter(PhotoAlbumActivity activity) {
        mActivity = activity;
        mAlbumPresenter = activity.getAlbumPresenter();
        // Every later data change from the presenter rebuilds the rows.
        mAlbumPresenter.addOnDataListChangeListener(new AlbumPresenter.OnDataListChangeListener() {
            @Override
            public void onChange(List<PhotoAlbum> dataList) {
                initData(dataList);
            }
        });
        List<PhotoAlbum> dataList = mAlbumPresenter.getDataList();
        if (dataList.size() > 0) {
            initData(dataList);
        }
    }

    private void initData(List<PhotoAlbum> dataList) {
        // An empty list returns early and keeps the previous rows rather than clearing them.
        if (dataList.isEmpty()) {
            return;
        }
        PhotoAlbumDataMapper   mapper = new PhotoAlbumDataMapper();
        List<TableAlbumData> transform2Table = mapper.transform2Table(dataList);
        mItems.clear();
        LogUtil.d("相册转换后的数据个数={}", transform2Table.size());
        int           currentSectionFirstPosition = 0;
        String        lastDataTime                = "";
        String        nextDateTime;
        int           offsetPosition               = 0;
        for (int i = 0; i < transform2Table.size(); i++) {
            //把List中所有的项目放入到指定的section中
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            TableAlbumData     album        = transform2Table.get(i);
            nextDateTime = sdf.format(album.getCreatedTs());
            if (!TextUtils.equals(lastDataTime, nextDateTime)) {
                // i plus the headers already added is the header's index. Example: groups in
                // months A, A, B give header 0, rows 1 and 2, then header 3 and row 4.
                currentSectionFirstPosition = i + offsetPosition;
                offsetPosition++;
                mItems.add(new LineItem(
                        album,
                        true,
                        LINEAR, currentSectionFirstPosition, mSelectSet.contains(currentSectionFirstPosition)));
                lastDataTime = nextDateTime;
            }

            // When the list has grown since the last build, the first new photo sits at index
            // lastPhotoCount. If its month matches this section, the section's header at index
            // currentSectionFirstPosition is unchecked. The check repeats for every content row.
            if (dataList.size() > lastPhotoCount) {
                if (TextUtils.equals(lastDataTime, sdf.format(dataList.get(lastPhotoCount).getCreatedTs()))) {
                    mItems.get(currentSectionFirstPosition).isSelect = false;
                }
            }

            mPositionMap.put(lastDataTime, mItems.size());
            mItems.add(new LineItem(
                    album,
                    false,
                    LINEAR, currentSectionFirstPosition, mSelectSet.contains(currentSectionFirstPosition)));
        }

        LogUtil.d("initData {}  {} {}", dataList.size(), lastPhotoCount, mItems.size());
        // Recorded after the loop so the next rebuild compares against this count.
        lastPhotoCount = dataList.size();
        notifyDataSetChanged();
        this.onHeadItemSelectedStatusChanged = new OnHeadItemSelectedStatusChanged() {
            @Override
            public void onStatusChanged(int position, boolean isSelect) {
                // position is a content row's index, and the row just before it is treated as its
                // header; that index is what mSelectSet stores. Every header is rebound
                // afterwards.
                mItems.get(position - 1).isSelect = isSelect;
                if (isSelect) {
                    mSelectSet.add(position - 1);
                } else {
                    mSelectSet.remove(position - 1);
                }
                notifyHeaderChanges();
            }
        };

    }


    public boolean isItemHeader(int position) {
        return mItems.get(position).isHeader;
    }

    public String itemToString(int position) {
        return mItems.get(position).data.toString();
    }

    public LineItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public TableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TableViewHolder vh;

        if (viewType == VIEW_TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_item_table, parent, false);
            vh = new TableViewHolder(mActivity, v, true, mAlbumPresenter);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_table, parent, false);
            vh = new TableViewHolder(mActivity, v, false, mAlbumPresenter);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(TableViewHolder holder, int position) {
        LineItem item = mItems.get(position);
        View     view = holder.itemView;
        holder.bindItem(item, position, this, mSelectSet);

        final GridSLM.LayoutParams lp = GridSLM.LayoutParams.from(view.getLayoutParams());

        if (item.isHeader) {
            // The value from setHeaderDisplay is combined with 0x10 for every header row.
            lp.headerDisplay = mHeaderDisplay | 0x10;
            lp.width = RecyclerView.LayoutParams.MATCH_PARENT;
            lp.headerEndMarginIsAuto = true;
            lp.headerStartMarginIsAuto = true;
        }

        lp.setSlm(item.sectionManager == LINEAR ? LinearSLM.ID : GridSLM.ID);
        lp.setColumnWidth(120);
        // SuperSLIM groups rows into sections by this first position, so it must equal the section
        // header's index.
        lp.setFirstPosition(item.sectionFirstPosition);
        view.setLayoutParams(lp);
        holder.setIsRecyclable(true);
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
        // Rebinding the headers makes onBindViewHolder apply the new value to their layout params.
        notifyHeaderChanges();
    }

    public void setMarginsFixed(boolean marginsFixed) {
        mMarginsFixed = marginsFixed;
        notifyHeaderChanges();
    }

    private void notifyHeaderChanges() {
        for (int i = 0; i < mItems.size(); i++) {
            LineItem thisItem = mItems.get(i);
            if (thisItem.isHeader) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Formats the month of the presenter's photo at offset and returns that month's last content
     * row index from mPositionMap.
     */
    public int getIndexFromOffset(int offset) {

        SimpleDateFormat sdf  = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        String           month = sdf.format(mAlbumPresenter.getDataList().get(offset).getCreatedTs());
        return mPositionMap.get(month);
    }

    @Override
    public void onClick(View v) {
        LogUtil.d("onClick:{}", v);
        TableViewHolder.GridHolder gridHolder = (TableViewHolder.GridHolder) v.getTag();
        // groupOffSet indexes the content row in mItems; position is the photo's index inside that
        // group's list, and position + offset is used as its index in the presenter's full list.
        LineItem                   item       = mItems.get(gridHolder.groupOffSet);
        TableAlbumData               album      = item.data;
        if (mActivity.isEditing()) {
            //编辑模式下切换选中状态
            PhotoAlbum photo = album.getArraylist().get(gridHolder.position);
            Map<Long, Integer> selectGroup = mAlbumPresenter.getSelectGroup();
            long               id          = photo.getGroupId();
            // selectGroup maps a group id to its count of selected photos, or to -1 once the whole
            // group is selected.
            Integer            selectCount = selectGroup.get(id);
            // The stored count moved by one toward the new state, starting at 1 for a group not
            // yet in the map.
            if (selectCount == null) {
                selectCount = 1;
            } else {
                selectCount += gridHolder.isSelected ? -1 : 1;
            }


            // Flip the holder's state, then mirror it in the photo, the check icon and the group's
            // selected count.
            gridHolder.isSelected = !(gridHolder.isSelected);
            photo.setIsSelected(gridHolder.isSelected);
            gridHolder.imageSelected.setImageDrawable(gridHolder.imageSelected.getContext().getResources().getDrawable(gridHolder.isSelected ? R.drawable.album_item_selected : R.drawable.album_item_unselected));
            album.setSelectCount(gridHolder.isSelected ? album.getSelectCount() + 1 : album.getSelectCount() - 1);

            //更新选中的数据包括位置
            if (gridHolder.isSelected) {
                // The presenter keys selected photos by their index in the full list and stores
                // the photo id as an int.
                mAlbumPresenter.putSelectPhoto(gridHolder.position + gridHolder.offset, photo.getId().intValue());
            } else {
                mAlbumPresenter.removeSelectPhoto(gridHolder.position + gridHolder.offset);
            }


            // Example: in a group of 3 with 2 selected, tapping the third brings the count to 3,
            // equal to the size, so the group is stored as -1 and its header is checked.
            if (album.getArraylist().size() == album.getSelectCount()) {
                //整个分组都选择了
                selectGroup.put(id, -1);
                if (!mItems.get(gridHolder.groupOffSet - 1).isSelect) {
                    //头部状态不是选中的,赶快修复一下
                    onHeadItemSelectedStatusChanged.onStatusChanged(gridHolder.groupOffSet, true);
                }
            } else {
                selectGroup.put(id, selectCount);
                if (mItems.get(gridHolder.groupOffSet - 1).isSelect) {
                    //头部状态是选中的,取消选中
                    onHeadItemSelectedStatusChanged.onStatusChanged(gridHolder.groupOffSet, false);
                }
            }
        } else {

            // Not editing: open the preview at the photo's index in the full list.
            go2PreviewActivity(album.getArraylist(), gridHolder.position + gridHolder.offset);

        }
    }

    private void go2PreviewActivity(List<PhotoAlbum> arraylist, int index) {
        //查看图片前,把数据保存一下,预览的时候直接取用
        List<PhotoAlbum> dataList = mAlbumPresenter.getDataList();
        List<String>     objects1 = new LinkedList<>();
        for (int i = 0; i < dataList.size(); i++) {
            objects1.add(dataList.get(i).getUrl());
        }
        // onDestroy unregisters both of these sticky event classes.
        EventBus.postSticky(AlbumPreviewEvent.class).onRecvPhoto(dataList);
        EventBus.postSticky(ImagePreviewEvent.class).onRecvImages(objects1);
        Intent intent = new Intent(mActivity, ImagePreviewActivity.class);
        intent.putExtra("current_index", index);
        intent.putExtra("manager", PhotoAlbumPreviewManager.class);
        // Request code 2 identifies this preview's result when it comes back to the activity.
        mActivity.startActivityForResult(intent, 2);
    }


    public static class LineItem {
        /**
         * For a header, whether its section is checked; content rows copy the header's value when
         * they are built.
         */
        public boolean                isSelect            = false;
        //是否是分组头部
        public boolean                            isHeader;
        public TableAlbumData                       data;
        public int                                sectionManager;
        public int                                sectionFirstPosition;

        public LineItem(TableAlbumData data, boolean isHeader, int sectionManager, int sectionFirstPosition, boolean isSelect) {
            this.isHeader = isHeader;
            this.data = data;
            this.sectionManager = sectionManager;
            this.sectionFirstPosition = sectionFirstPosition;
            this.isSelect = isSelect;
        }


    }

    interface OnHeadItemSelectedStatusChanged {
        void onStatusChanged(int position, boolean isSelect);
    }

    /**
     * Drops the sticky AlbumPreviewEvent and ImagePreviewEvent registrations that
     * go2PreviewActivity creates.
     */
    public void onDestroy() {
        EventBus.unregisterSticky(AlbumPreviewEvent.class);
        EventBus.unregisterSticky(ImagePreviewEvent.class);
    }
}
