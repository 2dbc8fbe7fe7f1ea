/*
 * Feeds a SuperSLIM sectioned RecyclerView with restorable photos grouped by creation month, for
 * PhotoRestoreActivity. initData maps timeline beans through PhotoAlbumDataMapper and flattens
 * them into LineItems: a header row opens each month and content rows follow it. onBindViewHolder
 * then gives each row SuperSLIM layout params that point at its section's first position. Clicking
 * a content cell opens a bottom sheet whose restore or delete action calls into the activity; on
 * success the photo is dropped from the row's list and every row is redrawn.
 */
package com.ixvirio.app.feature.photoalbum.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.entity.VipEntity;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.tonicartos.superslim.GridSLM;
import com.tonicartos.superslim.LinearSLM;
import com.ixvirio.app.feature.photoalbum.R;
import com.ixvirio.app.feature.photoalbum.data.LocalPhotoRestoreData;
import com.ixvirio.app.feature.photoalbum.data.PhotoAlbumDataMapper;
import com.ixvirio.app.feature.photoalbum.data.PhotoRestoreData;
import com.ixvirio.app.feature.photoalbum.view.activity.PhotoRestoreActivity;
import com.ixvirio.app.feature.photoalbum.view.widget.PhotoRestoreViewHolder;
import com.ixvirio.app.ui.dialog.VipDialog;
import com.ixvirio.app.utils.extras.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoRestoreAdapter extends RecyclerView.Adapter<PhotoRestoreViewHolder> implements View.OnClickListener {

    private static final int LINEAR            = 0;
    private static final int VIEW_TYPE_HEADER  = 1;
    private static final int VIEW_TYPE_CONTENT = 0;


    /**
     * Flattened rows in display order; a header row and the content rows after it share one
     * section first position, which is the header's own index here.
     */
    private       ArrayList<LineItem>           mItems          = new ArrayList<>();
    private final PhotoRestoreActivity          mActivity;
    /**
     * Never assigned in this adapter, so it stays 0 and header display is just the value OR-ed in
     * onBindViewHolder.
     */
    private       int                           mHeaderDisplay;
    /**
     * Filled by initData with each yyyy-MM month mapped to the index of that month's last content
     * row, because every content row overwrites the entry.
     */
    private       Map<String, Integer>          mPositionMap    = new HashMap<>();
    private       int                           lastPhotoCount  = 0;


    public PhotoRestoreAdapter(PhotoRestoreActivity activity, List<PhotoRestoreData.TimelinesBean> dataList) {
        mActivity = activity;
        // An empty list leaves mItems empty, so getItemCount is 0 until initData runs with data.
        if (dataList.size() > 0) {
            initData(dataList);
        }
    }


    public void initData(List<PhotoRestoreData.TimelinesBean> dataList) {
        // Null or empty input clears every row and redraws, showing an empty list.
        if (dataList == null || dataList.isEmpty()) {
            mItems.clear();
            notifyDataSetChanged();
            return;
        }
        mItems.clear();
        PhotoAlbumDataMapper mapper = new PhotoAlbumDataMapper();
        List<LocalPhotoRestoreData> restoreDataList = mapper.transformToRestoreData(dataList);
        int              currentSectionFirstPosition = 0;
        String           lastDataTime                = "";
        String           nextDateTime;
        LocalPhotoRestoreData localData;
        int              headerCount                  = 0;
        for (int i = 0; i < restoreDataList.size(); i++) {
            localData = restoreDataList.get(i);
            // Sections follow runs of equal months in the mapper's order, so a month that comes
            // back after another month gets a second header.
            nextDateTime = TimeUtils.getFormatTime(localData.creatTs, "yyyy-MM");
            if (!TextUtils.equals(lastDataTime, nextDateTime)) {
                // i plus the headers already inserted is exactly the index the new header takes.
                // Example: months A, A, B give header 0 and rows 1 and 2; at i = 2 the header goes
                // to 2 + 1 = 3 and its row to 4.
                currentSectionFirstPosition = i + headerCount;
                // The header carries the same data list and timestamp as the first content row of
                // its month.
                mItems.add(new LineItem(localData.data, true, LINEAR, currentSectionFirstPosition, localData.creatTs));
                lastDataTime = nextDateTime;
                headerCount++;
            }
            // The put runs before the add, so the stored value is the index this content row is
            // about to take.
            mPositionMap.put(lastDataTime, mItems.size());
            mItems.add(new LineItem(localData.data, false, LINEAR, currentSectionFirstPosition, localData.creatTs));
        }

        notifyDataSetChanged();
    }

    public LineItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public PhotoRestoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PhotoRestoreViewHolder vh;

        if (viewType == VIEW_TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_item_table, parent, false);
            vh = new PhotoRestoreViewHolder(mActivity, v, true);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_table, parent, false);
            vh = new PhotoRestoreViewHolder(mActivity, v, false);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(PhotoRestoreViewHolder holder, int position) {
        LineItem item = mItems.get(position);
        View     view = holder.itemView;
        holder.bindItem(item, position, this);

        final GridSLM.LayoutParams lp = GridSLM.LayoutParams.from(view.getLayoutParams());

        if (item.isHeader) {
            // Headers keep any bits of mHeaderDisplay with 0x10 added, span the full width and get
            // automatic start and end margins.
            lp.headerDisplay = mHeaderDisplay | 0x10;
            lp.width = RecyclerView.LayoutParams.MATCH_PARENT;
            lp.headerEndMarginIsAuto = true;
            lp.headerStartMarginIsAuto = true;
        }

        // Every row built in initData uses LINEAR, so these rows all get LinearSLM.
        lp.setSlm(item.sectionManager == LINEAR ? LinearSLM.ID : GridSLM.ID);
        lp.setColumnWidth(120);
        // SuperSLIM groups rows into sections by this first position, so it must equal the index
        // of the section's header.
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

    private void notifyHeaderChanges() {
        for (int i = 0; i < mItems.size(); i++) {
            LineItem thisItem = mItems.get(i);
            if (thisItem.isHeader) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onClick(View v) {

        LogUtil.d("恢复相册onClick:{}", v);
        // The clicked view's tag must be a GridHolder: groupOffSet is the content row's index in
        // mItems, and position is the photo's index inside that row's data list.
        PhotoRestoreViewHolder.GridHolder gridHolder = (PhotoRestoreViewHolder.GridHolder) v.getTag();
        PhotoRestoreAdapter.LineItem      item       = mItems.get(gridHolder.groupOffSet);
        // This is the same list object the row holds, so removing from it changes what the adapter
        // shows.
        final List<PhotoRestoreData.TimelinesBean.ImageGroupsBean> data       = item.data;

        new BottomSheet.BottomActionSheetBuilder(mActivity)
                .addAction(R.string.restore_position, (dialog, which) -> {
                    dialog.dismiss();
                    // Restoring needs VIP status; otherwise the VIP dialog is shown and nothing is
                    // restored.
                    if (isVip()) {
                        mActivity.restoreSinglePhoto(data.get(gridHolder.position).getId(), new onImageRestoreListener() {
                            @Override
                            public void onImageRestoreSuccess() {
                                // The list is edited in place and notifyDataSetChanged rebinds all
                                // rows, since no per-photo item range is tracked.
                                data.remove(gridHolder.position);
                                notifyDataSetChanged();
                            }
                        });
                    } else {
                        new VipDialog(mActivity).show();
                    }
                })
                .addAction("彻底删除", 3, (dialog, which) -> {
                    dialog.dismiss();
                    // Deletion runs without the VIP check that restore uses.
                    mActivity.deletePhoto(data.get(gridHolder.position).getId(), new onImageDeleteListener() {
                        @Override
                        public void onImageDeleteSuccess() {
                            data.remove(gridHolder.position);
                            notifyDataSetChanged();

                        }
                    });
                })
                .build()
                .show();
    }

    public interface onImageDeleteListener {
        void onImageDeleteSuccess();
    }

    public interface onImageRestoreListener {
        void onImageRestoreSuccess();
    }

    /**
     * One row of the flattened list, either a month header or a content row, each pointing at a
     * group list from the mapped data.
     */
    public static class LineItem {
        //是否是分组头部
        public boolean isHeader;
        public List<PhotoRestoreData.TimelinesBean.ImageGroupsBean> data;
        public int     sectionManager;
        public int     sectionFirstPosition;

        public int createTs;

        public LineItem(List<PhotoRestoreData.TimelinesBean.ImageGroupsBean> data, boolean isHeader, int sectionManager, int sectionFirstPosition, int createTs) {
            this.isHeader = isHeader;
            this.data = data;
            this.sectionManager = sectionManager;
            this.sectionFirstPosition = sectionFirstPosition;
            this.createTs = createTs;
        }
    }

    /**
     * Reads the cached VIP JSON from user preferences under "key_vip_data" and parses it with
     * Gson; returns true only when its status is 1.
     */
    private boolean isVip() {
        String jsonString = SPTools.getUserSP().getString("key_vip_data");
        VipEntity vipEntity = AppTools.getGson().fromJson(jsonString, VipEntity.class);
        return vipEntity.status == 1;

    }
}
