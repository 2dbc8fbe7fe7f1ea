/*
 * Fills a three-column image grid and keeps selections in a shared ImageDataManager, whose entries
 * and selection list it changes directly. Tapping an image posts a sticky event with every shown
 * URL, then opens ImageViewPager with the ids, selections and options as extras. When the
 * selection cap is 1 and the mode is not 0, it works as a single picker: the checkbox is hidden
 * and a tap selects and previews. The cap is static, so all instances share it until destroy
 * resets it. The list stays null, and the grid empty, until refresh or refreshSubDir supplies one.
 */
package com.ixvirio.app.widget.imagepicker;

import android.content.Context;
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
import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.image.imagePreview.ImageViewPager;
import com.ixvirio.app.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class ImagePickerAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    /**
     * Used whenever max_selected_Size holds the -1 "unset" value.
     */
    public static final int DEFAULT_MAX_SELECTED = 9;
    private Context mContext;
    private OnImagePickListener mOnImagePickListener;
    private ImageDataManager imageProxy;
    /**
     * A new holder is built on every getView and never stored in the view.
     */
    class ViewHolder {
        ImageView photo;
        ImageView imageSelectedState;
        RelativeLayout selectedLayout;
    }

    public interface OnImagePickListener {
        void onPick(int selectedCount);
    }

    /**
     * Computed once when the class loads, with integer division: a 1080-pixel-wide screen gives
     * (1080 - 8) / 3 = 357.
     */
    private static final int ITEM_SIZE = (ScreenUtils.getScreenWidth() - 8) / 3;
    /**
     * -1 means unset. Being static, a value set through any instance affects all of them, and
     * ImageDataManager reads it for its list capacity.
     */
    private static int max_selected_Size = -1;
    /**
     * Passed to the preview as "from_text"; the "from" extra is always 4.
     */
    private int from = 2;
    private boolean originalFlag = true;
    private int imageSelectMode = -1;

    public ImagePickerAdapter(Context c, OnImagePickListener l, ImageDataManager _imageProxy, int _from, boolean _originalFlag) {
        mContext = c;
        mOnImagePickListener = l;
        imageProxy = _imageProxy;
        from = _from;
        originalFlag = _originalFlag;

    }

    private ArrayList<ImageEntry> imageEntries = null;

    @Override
    public int getCount() {
        if (imageEntries != null && imageEntries.size() > 0) {
            return imageEntries.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (imageEntries != null && imageEntries.size() > 0) {
            return imageEntries.get(position);
        } else {
            return null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        if (isSinglePickerMode()) {
            // In single mode the tapped entry joins the selection before the preview opens, so the
            // preview sees it; in multi mode a tap only previews.
            imageProxy.addSelectItem((ImageEntry) getItem(position));
        }
        imageClickAction(position);
    }

    public static int getMaxSelectedSize() {
        if (-1 != max_selected_Size) {
            return max_selected_Size;
        }
        return DEFAULT_MAX_SELECTED;
    }

    public static void setMaxSelectedSize(int size) {
        max_selected_Size = size;
    }

    public int getSelectMode() {
        return imageSelectMode;
    }

    public void setSelectMode(int mImageSelectMode) {
        imageSelectMode = mImageSelectMode;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.common_image_picker_item, null);
            view.setTag(view);
        } else {
            view = (View) convertView.getTag();
        }
        // The cell and its selection overlay are both forced to the square ITEM_SIZE on each bind.
        final ViewHolder viewHolder = new ViewHolder();
        viewHolder.photo = view.findViewById(R.id.photo);
        viewHolder.imageSelectedState = view.findViewById(R.id.imageSelected);
        viewHolder.selectedLayout = view.findViewById(R.id.photoSelected);

        ViewGroup.LayoutParams layoutParam = viewHolder.photo.getLayoutParams();
        layoutParam.width = ITEM_SIZE;
        layoutParam.height = ITEM_SIZE;
        viewHolder.photo.setLayoutParams(layoutParam);

        ViewGroup.LayoutParams selectedLayoutParam = viewHolder.selectedLayout.getLayoutParams();
        selectedLayoutParam.width = ITEM_SIZE;
        selectedLayoutParam.height = ITEM_SIZE;
        viewHolder.selectedLayout.setLayoutParams(selectedLayoutParam);

        if (isSinglePickerMode()) {
            renderSingleMode(viewHolder, (ImageEntry) getItem(position));
        } else {
            render(viewHolder, (ImageEntry) getItem(position));
        }

        viewHolder.imageSelectedState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In single mode the checkbox acts like a tap on the cell; otherwise it toggles
                // the selection.
                if (isSinglePickerMode()) {
                    imageProxy.addSelectItem((ImageEntry) getItem(position));
                    imageClickAction(position);
                } else {
                    imageStateClickAction(viewHolder, (ImageEntry) getItem(position));
                }
            }
        });

        return view;
    }

    private void imageClickAction(int position) {
        Intent intent = new Intent(mContext, ImageViewPager.class);

        if (getImageUrls() != null) {
            // The sticky event carries the URLs, and "image_index_list" carries the ids in the
            // same order, so "position" indexes both.
            EventBus.postSticky(ImagePreviewEvent.class).onRecvImages(Arrays.asList(getImageUrls()));
        }
        intent.putExtra("position", position);
        intent.putExtra("image_select_map", getSelectedArrays());
        intent.putExtra("image_origin_flag", imageProxy.isOriginal());
        intent.putExtra("from", 4);
        intent.putExtra("from_text", from);
        intent.putExtra("image_index_list", getImageArrays());
        intent.putExtra("max_selected_size", getMaxSelectedSize());
        intent.putExtra("image_picker_mode", getSelectMode());
        intent.putExtra("original_flag", originalFlag);

        intent.putExtra("leftButtonType", 1);
        mContext.startActivity(intent);
    }

    /**
     * Always returns max slots; slot i holds the id of the i-th selected entry if its flag is set,
     * else -1. With max 9 and selected ids 4 and 7 the result is [4, 7, -1, -1, -1, -1, -1, -1,
     * -1]. An entry added without its flag set gives -1.
     */
    private int[] getSelectedArrays() {
        int max = getMaxSelectedSize();
        int[] imagesArrays = new int[max];
        for (int i = 0; i < max; i++) {
            if (i < imageProxy.getSelectList().size() && imageProxy.getSelectList().get(i).isSelected()) {
                imagesArrays[i] = imageProxy.getSelectList().get(i).getId();
            } else {
                imagesArrays[i] = -1;
            }
        }
        return imagesArrays;
    }

    private int[] getImageArrays() {
        int[] imagesArrays = new int[imageEntries.size()];
        for (int i = 0; i < imageEntries.size(); i++) {
            imagesArrays[i] = imageEntries.get(i).getId();
        }
        return imagesArrays;
    }

    /**
     * Keeps the caller's list reference and does not copy it; getView and the click handlers read
     * it later.
     */
    public synchronized void refresh(ArrayList<ImageEntry> _imageEntries) {
        imageEntries = _imageEntries;
        notifyDataSetChanged();
    }

    private String[] getImageUrls() {
        String[] imageUrls = new String[imageEntries.size()];
        for (int i = 0; i < imageEntries.size(); i++) {
            imageUrls[i] = imageEntries.get(i).getUrl();
        }
        return imageUrls;
    }

    /**
     * Shows only the images directly in that folder; those are the same entry objects, so flags
     * set here show in the full list too.
     */
    public synchronized void refreshSubDir(String key) {
        imageEntries = imageProxy.getImageEntriesByDir(key);
        notifyDataSetChanged();
    }

    private void imageStateClickAction(ViewHolder viewHolder, final ImageEntry _imageEntry) {
        // Only a new selection is blocked at the cap, and deselecting always works. With cap 9 and
        // 9 chosen, tapping an unselected image shows the error for 1500 ms and nothing changes.
        if (imageProxy.getSelectList().size() >= getMaxSelectedSize() && !_imageEntry.isSelected()) {
            TipDialogTools.showError(mContext, String.format(mContext.getString(R.string.image_max_selected), getMaxSelectedSize()), 1500L);
            return;
        }
        // The flag, icon and shared selection list are updated together, and the listener then
        // gets the new count.
        _imageEntry.setSelected(!_imageEntry.isSelected());
        if (_imageEntry.isSelected() == true) {
            viewHolder.imageSelectedState.setImageResource(R.drawable.album_item_selected);
            imageProxy.addSelectItem(_imageEntry);
        } else {
            viewHolder.imageSelectedState.setImageResource(R.drawable.album_item_unselected);
            imageProxy.removeSelectItem(_imageEntry);
        }
        mOnImagePickListener.onPick(imageProxy.getSelectSize());

    }


    private void render(ViewHolder viewHolder, final ImageEntry imageEntry) {

        GlideApp.with(viewHolder.photo.getContext())
                .load(new GlideUriBuilder(imageEntry.getUrl()).build())
                .placeholder(R.drawable.space_divider)
                .defaultOptions(imageEntry.getUrl())
                .into(viewHolder.photo);

        if (imageEntry.isSelected() == true) {
            viewHolder.imageSelectedState.setImageResource(R.drawable.album_item_selected);
        } else {
            viewHolder.imageSelectedState.setImageResource(R.drawable.album_item_unselected);
        }

    }

    /**
     * Single mode hides the checkbox, so only a tap on the cell selects.
     */
    private void renderSingleMode(ViewHolder viewHolder, final ImageEntry imageEntry) {
        GlideApp.with(viewHolder.photo.getContext())
                .load(new GlideUriBuilder(imageEntry.getUrl()).build())
                .placeholder(R.drawable.space_divider)
                .defaultOptions(imageEntry.getUrl())
                .into(viewHolder.photo);
        viewHolder.imageSelectedState.setVisibility(View.GONE);
    }

    private boolean isSinglePickerMode() {
        // True when the cap is 1 and the mode is anything but 0: mode 1 with cap 1 is single, mode
        // 0 with cap 1 is not.
        return (getSelectMode() == -1 || getSelectMode() != 0) && getMaxSelectedSize() == 1;
    }


    public void destroy() {
        // Resets the static cap for every instance, so getMaxSelectedSize returns 9 again.
        max_selected_Size = -1;
    }
}
