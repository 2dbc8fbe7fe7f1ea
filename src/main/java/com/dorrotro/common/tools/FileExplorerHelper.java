/*
 * Opens the photo-picker screen through the router for an activity or fragment, and stores the
 * caller's listener in a static map keyed by a weak reference to that caller. The caller's
 * onActivityResult must forward to one of the static onActivityResultDispatcher methods. The
 * dispatcher checks the request code, finds entries whose referent is the same object as the
 * caller, turns the returned extras into ExploreFile items and hands them to the listener. Matched
 * entries and entries whose referent has been collected are removed during the dispatch.
 */
package com.dorrotro.common.tools;

import android.app.Activity;
import android.content.Intent;

import androidx.collection.ArrayMap;

import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.app.BaseCompatFragment;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.util.PermissionUtil;
import com.dorrotro.lib.log.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FileExplorerHelper {

    /**
     * The result is read first as a string array under this key, and then as a single string if no
     * array came back.
     */
    public static final String KEY_SELECTED_IMG = "selected_img";
    /**
     * Int array that runs parallel to the selected names; an entry of 0 marks that image as
     * original.
     */
    public static final String KEY_ORIGINAL_IMAGES = "original_images";

    /**
     * All start overloads use this code, and both dispatchers ignore results carrying any other
     * code.
     */
    private static final int REQUEST_CODE = 0x114;

    /**
     * Static, so all helper instances share it. WeakReference does not override equals, so every
     * put adds a new entry, even for the same caller.
     */
    private static Map<WeakReference<Object>, OnResultListener> listenerMap = new ArrayMap<>();

    /**
     * Same as the overload below, with original-image selection turned off.
     */
    public void start(BaseCompatActivity activity, int count, OnResultListener listener, String featureName) {
        this.start(activity, count, false, listener, featureName);
    }

    /**
     * Does nothing when activity or listener is null or the permission check fails. The listener
     * is registered only after the check passes, and a count of 1 switches the picker to single
     * mode.
     */
    public void start(BaseCompatActivity activity, int count, boolean isNeedOriginal, OnResultListener listener, String featureName) {
        if (activity != null && listener != null) {
            if (PermissionUtil.checkImagePermission(activity, featureName)) {
                listenerMap.put(new WeakReference<>(activity), listener);
                Router.LocalAlbum.createPickPhotoStation().setNeedPreview(true).setSingleMode(count == 1)
                        .setImageCount(count)
                        .setNeedOriginalImage(isNeedOriginal)
                        .startForResult(activity, REQUEST_CODE);
            }
        }
    }

    /**
     * Skips the permission check and leaves single mode unset; the listener is registered before
     * the picker is launched.
     */
    public void start(Activity activity, int count, OnResultListener listener) {
        if (activity != null && listener != null) {
            listenerMap.put(new WeakReference<Object>(activity), listener);
            Router.LocalAlbum.createPickPhotoStation().setNeedPreview(true).setImageCount(count)
                    .setNeedOriginalImage(false)
                    .startForResult(activity, REQUEST_CODE);
        }
    }

    /**
     * The entry key is the fragment itself, so the dispatcher must later be called with this same
     * fragment instance.
     */
    public void start(BaseCompatFragment fragment, int count, OnResultListener listener, String featureName) {
        if (fragment != null && listener != null) {
            if (PermissionUtil.checkImagePermission(fragment, featureName)) {
                listenerMap.put(new WeakReference<Object>(fragment), listener);
                Router.LocalAlbum.createPickPhotoStation().setNeedPreview(true).setSingleMode(count == 1)
                        .setImageCount(count).startForResult(fragment, REQUEST_CODE);
            }
        }
    }

    /**
     * Returns early for other request codes, or when no listener is registered at all.
     */
    public static void onActivityResultDispatcher(BaseCompatFragment fragment, int requestCode, int resultCode, Intent data) {
        if (REQUEST_CODE == requestCode) {
            if (!listenerMap.isEmpty()) {
                onRealResultDispatcher(fragment, requestCode, resultCode, data);
            }
        }
    }

    public static void onActivityResultDispatcher(BaseCompatActivity activity, int requestCode, int resultCode, Intent data) {
        if (REQUEST_CODE == requestCode) {
            if (!listenerMap.isEmpty()) {
                onRealResultDispatcher(activity, requestCode, resultCode, data);
            }
        }
    }

    /**
     * Matches the caller by identity (==), not equals, against each live referent.
     */
    private static void onRealResultDispatcher(Object context, int requestCode, int resultCode, Intent data) {
        Set<WeakReference<Object>> weakReferenceSet = listenerMap.keySet();
        Iterator<WeakReference<Object>> iterator = weakReferenceSet.iterator();
        while (iterator.hasNext()) {
            WeakReference<Object> weakReference = iterator.next();
            if (weakReference != null) {
                Object activityOrFragment = weakReference.get();
                if (activityOrFragment != null) {
                    if (context == activityOrFragment) {
                        OnResultListener listener = listenerMap.get(weakReference);
                        if (listener != null) {
                            // A cancelled result or a missing Intent reaches the listener as null,
                            // not as an empty list.
                            if (Activity.RESULT_OK != resultCode || data == null) {
                                LogUtil.d("onRealResultDispatcher null");
                                listener.onResult(null);
                            } else {
                                String[] fileNames = data.getStringArrayExtra(KEY_SELECTED_IMG);
                                int[] originalImageOptions = data.getIntArrayExtra(KEY_ORIGINAL_IMAGES);
                                // 未返回数组时，按单个文件读取
                                if (fileNames == null || fileNames.length == 0) {
                                    // Example: no array came back, so a list of one file with
                                    // original=false is delivered; if this extra is also absent,
                                    // that one entry has a null path.
                                    String fileName = data.getStringExtra(KEY_SELECTED_IMG);
                                    LogUtil.d("onRealResultDispatcher {} ", fileName);
                                    List<ExploreFile> exploreFileList = new ArrayList<>();
                                    exploreFileList.add(new ExploreFile(fileName, false));
                                    listener.onResult(exploreFileList);
                                } else {
                                    LogUtil.d("onRealResultDispatcher {} {}", fileNames, fileNames.length);
                                    List<ExploreFile> exploreFileList = new ArrayList<>();
                                    // Example: names ["a","b"] with options [0,1] give a
                                    // (original=true) and b (original=false); options are read by
                                    // the same index, so they must be at least as long as the
                                    // names.
                                    for (int i = 0; i < fileNames.length; i++) {
                                        exploreFileList.add(new ExploreFile(fileNames[i],
                                                originalImageOptions[i] == 0));
                                    }
                                    listener.onResult(exploreFileList);
                                }
                            }
                        }
                        // Removing through the iterator keeps the loop valid and means the entry
                        // cannot fire again.
                        iterator.remove();
                    }
                } else {
                    // The referent was collected, so its stale entry is dropped.
                    iterator.remove();
                }
            } else {
                iterator.remove();
            }
        }
    }

    public static class ExploreFile {
        private String path;
        private boolean original;

        public ExploreFile(String path, boolean original) {
            this.path = path;
            this.original = original;
        }

        public String getPath() {
            return path;
        }

        public boolean isOriginal() {
            return original;
        }
    }

    /**
     * Receives null on cancel or missing data, and otherwise a list with at least one entry.
     */
    public interface OnResultListener {

        void onResult(List<ExploreFile> resultFilePathList);
    }

}
