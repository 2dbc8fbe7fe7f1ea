package com.ixvirio.localalbum.design;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotro.common.event.ImagePreviewEvent;
import com.dorrotro.common.glide.listener.ImageProgressListener;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.localalbum.view.activity.ImagePreviewActivity;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * What the large image preview shows and does: {@link ImagePreviewActivity} creates the manager that its
 * launching intent names ("manager") and hands it the screen's events. This one pages through the images
 * posted sticky as an {@link ImagePreviewEvent} before the preview opened, and closes on a tap.
 */
public class ImagePreviewManager {

    protected ImagePreviewActivity mActivity;
    /** The images' addresses, page by page (the list that onCreate returned). */
    protected LinkedList<String> mUris = new LinkedList<>();
    /** The page views that the manager loaded, by page. */
    protected SparseArray<WeakReference<View>> mImageViewCache = new SparseArray<>();

    private final ImagePreviewEvent mImagesReceiver = images -> mUris = new LinkedList<>(images);

    /** Returns the addresses of the pages to show. */
    public LinkedList<String> onCreate(ImagePreviewActivity activity) {
        mActivity = activity;
        EventBus.registerSticky(mImagesReceiver);
        return mUris;
    }

    /** Lets the manager add its own views (buttons...) above the pages. */
    public void onBindViews(ViewGroup container) {
    }

    /** Loads the page's image into view; false leaves the loading to the screen. */
    public boolean onLoadImage(View view, int position, ImageProgressListener imageProgressListener) {
        return false;
    }

    public void onImgClick(String uri) {
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
        }
    }

    public void onImgLongClick(String uri) {
    }

    public void onImgPageScroll(int position) {
    }

    public void onDestroy() {
        EventBus.unregisterSticky(mImagesReceiver);
        mImageViewCache.clear();
    }

    /** The screen's pages follow this list from now on. */
    public void setUris(LinkedList<String> uris) {
        mUris = uris;
    }
}
