/*
 * A frame layout that creates a ViewPager in code, backs it with an ImageAdapter, and offers a
 * small facade over the two. Image lists and click listeners are passed to the adapter, while
 * paging and page-change listeners go to the pager. Every constructor runs init, so the pager and
 * adapter exist before any public method can be called.
 */
package com.ixvirio.app.diary.view.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.ixvirio.app.diary.model.entry.ImageModel;

import java.util.List;

public class ImagePreview extends FrameLayout {
    private ImageAdapter imageAdapter;
    private ViewPager viewPager;

    public ImagePreview(Context context) {
        super(context);
        init();
    }

    public ImagePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImagePreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        viewPager = new ViewPager(getContext());
        // MATCH_PARENT on both axes makes the pager fill the whole preview.
        addView(viewPager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageAdapter = new ImageAdapter();
        viewPager.setAdapter(imageAdapter);
    }

    public void setImages(List<ImageModel> imageUrls) {
        // Passing true makes this a replacement: any earlier images are dropped, not kept in front
        // of the new ones.
        imageAdapter.notifyDataChanged(imageUrls, true);
    }

    public List<ImageModel> getImages() {
        // This is the adapter's own list, not a copy.
        return imageAdapter.getData();
    }

    /**
     * Positions count pages in the order of the list given to setImages.
     */
    public void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    public void removeOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        viewPager.removeOnPageChangeListener(onPageChangeListener);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        imageAdapter.setOnItemClickListener(onItemClickListener);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        imageAdapter.setOnItemLongClickListener(onItemLongClickListener);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public View getExistView(int position) {
        // Delegates to the adapter base class for the page view it holds for that position.
        return imageAdapter.getExistView(position);
    }
}
