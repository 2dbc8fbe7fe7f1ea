/*
 * Grid adapter that shows image thumbnails three to a row and keeps the picked set in the
 * presenter, opening the preview screen when an image is tapped. refresh or refreshSubDir replace
 * the image list, and getView binds each cell through render, or through renderSingleMode when the
 * picker allows only one image. Tapping a cell's state icon toggles that image in multi mode, or
 * replaces the selection and opens the preview in single mode; item clicks go through onItemClick.
 * The thumbnail size and the maximum count are static, so they are shared by every instance until
 * destroy resets the maximum.
 */
package com.ixvirio.app.feature.photopicker.view;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorrotro.common.event.ImagePreviewEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.feature.photopicker.R;
import com.ixvirio.app.feature.photopicker.model.ImageModel;
import com.ixvirio.app.feature.photopicker.presenter.PhotoPickerPresenter;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Image picker adapter
 */
public class PhotoPickerAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    /**
     * Default maximum selectable size
     */
    private static final int DEFAULT_MAX_SELECTED = 20;

    /**
     * Thumbnail size
     */
    private static int ITEM_SIZE;

    /**
     * Maximum selectable size
     */
    private static int max_selected_Size = -1;

    /**
     * Sent to the preview as "show_origin".
     */
    private boolean originalFlag = true;

    /**
     * Sent to the preview as "SHOULD_CHOOSE_ORIGIN".
     */
    private boolean isShowOrigin = true;
    private boolean singlePreviewFlag = false;
    /**
     * Passed through to the preview as "image_url_origin" only when something is already selected.
     */
    private int[] mSelectData;
    /**
     * -1 until set. Any value other than 0 permits single mode when the maximum is 1.
     */
    private int imageSelectMode = -1;

    private Activity mContext;
    private OnImagePickListener mOnImagePickListener;
    private ArrayList<ImageModel> imageEntries = null;
    private PhotoPickerPresenter imageProxy;


    public PhotoPickerAdapter(Activity context, OnImagePickListener onImagePickListener, PhotoPickerPresenter imageProxy, boolean originalFlag) {
        this.mContext = context;
        this.mOnImagePickListener = onImagePickListener;
        this.imageProxy = imageProxy;
        this.originalFlag = originalFlag;
        // Uses integer division over three columns after subtracting 8 pixels, for example (1080 -
        // 8) / 3 = 357.
        ITEM_SIZE = (ScreenUtils.getScreenWidth(context) - 8) / 3;
    }

    public void setIsShowOrigin(boolean isShowOrigin) {
         this.isShowOrigin = isShowOrigin;
    }

    public void setSelectData(int[] selectData) {
         mSelectData = selectData;
    }

    @Override
    public int getCount() {

        // Reports zero for both a null list and an empty list.
        return (imageEntries != null && imageEntries.size() > 0) ? imageEntries.size() : 0;
    }

    @Override
    public ImageModel getItem(int position) {
        // Returns null only when the list is null or empty. A position past the end of a non-empty
        // list still throws.
        return (imageEntries != null && imageEntries.size() > 0) ? imageEntries.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static int getMaxSelectedSize() {
        return -1 != max_selected_Size ? max_selected_Size : DEFAULT_MAX_SELECTED;
    }

    public static void setMaxSelectedSize(final int maxSize) {
        max_selected_Size = maxSize;
    }

    public void setSinglePreviewFlag(boolean flag) {
        this.singlePreviewFlag = flag;
    }

    public int getSelectMode() {
        return imageSelectMode;
    }

    public void setSelectMode(int selectMode) {
        this.imageSelectMode = selectMode;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            // Holder lookups and sizing run only for newly inflated cells. Recycled cells reuse
            // the holder stored in the tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_picker, null);
            holder = new ViewHolder();

            holder.photo = convertView.findViewById(R.id.photo);
            holder.imageSelectedState = convertView.findViewById(R.id.imageSelected);
            holder.selectedLayout = convertView.findViewById(R.id.photoSelected);

            ViewGroup.LayoutParams layoutParams = holder.photo.getLayoutParams();
            layoutParams.width = ITEM_SIZE;
            layoutParams.height = ITEM_SIZE;
            holder.photo.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams2 = holder.selectedLayout.getLayoutParams();
            layoutParams2.width = ITEM_SIZE;
            layoutParams2.height = ITEM_SIZE;
            holder.selectedLayout.setLayoutParams(layoutParams2);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (isSinglePickerMode()) {
            renderSingleMode(holder, getItem(position));
        } else {
            render(holder, getItem(position));
        }


        final ViewHolder viewHolder = holder;
        // The listener is set again on every bind, so a recycled cell always acts on its current
        // position rather than the one it was first created for.
        holder.imageSelectedState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("isSinglePickerMode {}", isSinglePickerMode());
                if (isSinglePickerMode()) {
                    imageProxy.clearSelectedItem();
                    imageProxy.addSelectItem(getItem(position));
                    imageClickAction(position);
                } else {
                    imageStateClickAction(viewHolder, getItem(position));
                }
            }
        });

        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.d("position = {} id = {}", position, id);

        if (isSinglePickerMode()) {
            imageProxy.clearSelectedItem();
            imageProxy.addSelectItem(getItem(position));
        }

        //If the maximum selectable quantity is 1, then in the list, click on the
        // image will enter the preview, and in the preview, the image will be clicked
        //if not single page preview, then directly select
        if (1 == max_selected_Size) {
            if (singlePreviewFlag) {
                imageClickAction(position);
            } else {
                mOnImagePickListener.onPick(-1);
            }
        } else {
            imageClickAction(position);
        }
    }

    private void imageClickAction(int position) {
        //Jump to the large image preview page
        Intent intent = new Intent(mContext, PickerPreviewActivity.class);
        if (getImageUrls() != null) {
            // The URL list does not travel in the Intent; it is posted as a sticky event so the
            // preview activity can pick it up after it starts.
            EventBus.postSticky(ImagePreviewEvent.class).onRecvImages(Arrays.asList(getImageUrls()));
        }
        intent.putExtra("position", position);
        intent.putExtra("SHOULD_CHOOSE_ORIGIN", isShowOrigin);
        intent.putExtra("single_preview", singlePreviewFlag);
        intent.putExtra("image_select_map", getSelectedArrays());
        intent.putExtra("from", 4);
        intent.putExtra("max_selected_size", getMaxSelectedSize());
        intent.putExtra("selected_count", imageProxy.getSelectSize());

        ArrayList<String> selectItemList = imageProxy.getSelectItemList();
        // The preview opens only when the presenter holds at least one selected item. Request code
        // 1 identifies the result in the host activity.
        if (null != selectItemList && selectItemList.size() > 0) {
            intent.putExtra("selected_image_url", selectItemList);
            intent.putExtra("image_url_origin", mSelectData);
            intent.putExtra("show_origin", originalFlag);

            mContext.startActivityForResult(intent, 1);
        }
    }

    /**
     * Builds a fixed-length array sized to the maximum. Slot i holds the id of the i-th presenter
     * entry if it is flagged selected, and -1 otherwise. With a maximum of 20 and 3 selected
     * entries, slots 0 to 2 hold ids and slots 3 to 19 hold -1. Entries beyond the maximum are
     * dropped.
     */
    private int[] getSelectedArrays() {

        int maxSelectedSize = getMaxSelectedSize();
        int[] selectedIds = new int[maxSelectedSize];

        for (int i = 0; i < maxSelectedSize; i++) {
            if (i < imageProxy.getSelectList().size()) {
                if (imageProxy.getSelectList().get(i).isSelected()) {
                    selectedIds[i] = imageProxy.getSelectList().get(i).getId();
                    continue;
                }
            }
            selectedIds[i] = -1;
        }

        return selectedIds;
    }

    private int[] getImageArrays() {

        int[] imageIds = new int[imageEntries.size()];

        for (int i = 0; i < imageEntries.size(); i++) {

            imageIds[i] = imageEntries.get(i).getId();

        }

        return imageIds;
    }

    public void refresh(ArrayList<ImageModel> imageEntries) {
        this.imageEntries = imageEntries;
        notifyDataSetChanged();
    }

    /**
     * Keeps the order of imageEntries, so the preview's list index matches the position passed in
     * the Intent.
     */
    private String[] getImageUrls() {
        String[] imageUrls = new String[imageEntries.size()];
        for (int i = 0; i < imageEntries.size(); i++) {
            imageUrls[i] = imageEntries.get(i).getUrl();
        }
        return imageUrls;
    }

    /**
     * Shows the images of the given directory
     *
     * @param dirName dirName
     */
    public synchronized void refreshSubDir(String dirName) {
        imageEntries = imageProxy.getImageEntriesByDir(dirName);
        notifyDataSetChanged();
    }

    private void imageStateClickAction(ViewHolder viewHolder, ImageModel imageModel) {
        LogUtil.d("{} {}", imageProxy.getSelectList().size(), imageModel.isSelected());

        //If the maximum selectable quantity is reached and the current image is not selected, it will not be selected
        if (imageProxy.getSelectList().size() >= getMaxSelectedSize() && !imageModel.isSelected()) {
            TipDialogTools.showError(mContext, String.format(mContext.getString(R.string.photopicker_image_max_selected), getMaxSelectedSize()), 1500L);
            return;
        }
        //reverse
        imageModel.setSelected(!imageModel.isSelected());
        if (imageModel.isSelected()) {
            viewHolder.imageSelectedState.setImageResource(R.drawable.album_item_selected);
            imageProxy.addSelectItem(imageModel);
        } else {
            viewHolder.imageSelectedState.setImageResource(R.drawable.album_item_unselected);
            imageProxy.removeSelectItem(imageModel);
        }
        // The listener always receives the presenter's count after the change.
        mOnImagePickListener.onPick(imageProxy.getSelectSize());
    }

    private void render(ViewHolder viewHolder, final ImageModel imageModel) {

        GlideApp.with(viewHolder.photo)
                .load(new GlideUriBuilder(imageModel.getUrl())
                        .build())
                .placeholder(R.drawable.space_divider)
                .defaultOptions(imageModel.getUrl())
                .into(viewHolder.photo);
        // Both branches set the icon, because a recycled cell may still show the previous image's
        // state.
        if (imageModel.isSelected()) {
            viewHolder.imageSelectedState.setImageResource(R.drawable.album_item_selected);
        } else {
            viewHolder.imageSelectedState.setImageResource(R.drawable.album_item_unselected);
        }
    }

    /**
     * Single selection mode, do not display status icon
     *
     * @param viewHolder viewHolder
     * @param imageModel imageModel
     */
    private void renderSingleMode(ViewHolder viewHolder, final ImageModel imageModel) {

        GlideApp.with(viewHolder.photo)
                .load(new GlideUriBuilder(imageModel.getUrl())
                        .build())
                .defaultOptions(imageModel.getUrl())
                .into(viewHolder.photo);
        // The selection state icon is hidden because a single selection needs no checkmark.
        viewHolder.imageSelectedState.setVisibility(View.GONE);

    }

    private boolean isSinglePickerMode() {
        // Simplifies to a mode other than 0 together with a maximum of 1. For example, the unset
        // mode -1 with setMaxSelectedSize(1) is single mode, while mode 0 never is.
        return ((getSelectMode() == -1 || (getSelectMode() != 0)) && getMaxSelectedSize() == 1);
    }


    /**
     * Resets the shared static maximum, so the next adapter falls back to the default of 20 unless
     * it sets its own value.
     */
    public void destroy() {
        max_selected_Size = -1;
    }

    /**
     * Receives the presenter's selected count after each toggle, or -1 when a single-image tap
     * picks directly without a preview.
     */
    public interface OnImagePickListener {
        void onPick(int selectedCount);
    }

    /**
     * Caches a cell's views in the convertView tag so recycled cells skip findViewById.
     */
    class ViewHolder {

        public ImageView photo;
        public ImageView imageSelectedState;
        public RelativeLayout selectedLayout;
    }

}
