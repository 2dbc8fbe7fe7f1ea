/*
 * Opens the app's local photo picker from a Flutter host activity, a plain activity or a fragment,
 * and returns the chosen images as ExploreFile lists. Each start stores the listener in a static
 * map keyed by a weak reference to the caller. It then launches the picker with request code 276,
 * preview on and at most maxSelectedCount images. The host forwards onActivityResult to a static
 * dispatcher, which finds the entries whose referent is that host. It turns the result extras into
 * ExploreFile objects, calls the listener and removes the entry, discarding collected or null keys
 * in the same pass.
 */
package com.ixvirio.app.feature.forum.view.flutter;

import android.app.Activity;
import android.content.Intent;

import androidx.collection.ArrayMap;

import com.dorrotro.common.app.BaseCompatFragment;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.util.PermissionUtil;
import com.dorrotro.lib.log.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * FlutterBoost 相册调用帮助类
 *
 */
public final class FileExplorerFlutterHelper {

    /**
     * Result extra read either as a String array of paths or, as a fallback, a single String path.
     */
    public static final String KEY_SELECTED_IMG = "selected_img";
    /**
     * Int array parallel to the selected paths; 0 at index i marks path i as original.
     */
    public static final String KEY_ORIGINAL_IMAGES = "original_images";

    private static final int REQUEST_CODE = 276;
    /**
     * Separate from the camera helper's map, so camera and picker requests on the same host do not
     * answer each other.
     */
    private static Map<WeakReference<Object>, OnResultListener> listenerMap = new ArrayMap<>();

    public interface OnResultListener {
        void onResult(List<ExploreFile> results);
    }

    public static class ExploreFile {
        private String path;
        private boolean original;

        public ExploreFile(String path, boolean original) {
            this.path = path;
            this.original = original;
        }

        public String getPath() {
            return this.path;
        }

        public boolean isOriginal() {
            return this.original;
        }
    }

    /**
     * Same as the four-argument overload with the original-image option off.
     */
    public void start(MZDFlutterActivity activity, int maxSelectedCount, OnResultListener listener) {
        start(activity, maxSelectedCount, false, listener);
    }

    public void start(MZDFlutterActivity activity, int maxSelectedCount, boolean originalImage, OnResultListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        listenerMap.put(new WeakReference<>(activity), listener);
        // A count of 1 switches the picker to single mode, e.g. 1 gives single mode while 9 allows
        // up to nine picks.
        Router.LocalAlbum
                .createPickPhotoStation()
                .setNeedPreview(true)
                .setSingleMode(maxSelectedCount == 1)
                .setImageCount(maxSelectedCount)
                .setNeedOriginalImage(originalImage)
                .startForResult(activity, REQUEST_CODE);
    }

    public void start(Activity activity, int maxSelectedCount, OnResultListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        listenerMap.put(new WeakReference<>(activity), listener);
        // This overload never sets single mode and always turns the original-image option off.
        Router.LocalAlbum
                .createPickPhotoStation()
                .setNeedPreview(true)
                .setImageCount(maxSelectedCount)
                //boolean originalImage 默认不传入原图参数
                .setNeedOriginalImage(false)
                .startForResult(activity, REQUEST_CODE);
    }

    public void start(BaseCompatFragment fragment, int maxSelectedCount, OnResultListener listener) {
        // Returns without launching when the image permission check returns false.
        if (fragment == null || listener == null || !PermissionUtil.checkImagePermission(fragment, "恩爱果园、恋爱清单")) {
            return;
        }
        listenerMap.put(new WeakReference<>(fragment), listener);
        Router.LocalAlbum
                .createPickPhotoStation()
                .setNeedPreview(true)
                .setSingleMode(maxSelectedCount == 1)
                .setImageCount(maxSelectedCount)
                .startForResult(fragment, REQUEST_CODE);
    }


    /**
     * 调度分发Fragment回调事件
     */
    public static void onActivityResultDispatcher(BaseCompatFragment fragment, int requestCode, int resultCode, Intent data) {
        // Cheap exit for foreign request codes or when nothing is pending.
        if (REQUEST_CODE != requestCode || listenerMap.isEmpty()) return;
        onRealResultDispatcher(fragment, requestCode, resultCode, data);
    }

    /**
     * 调度分发Activity的回调事件
     */
    public static void onActivityResultDispatcher(MZDFlutterActivity activity, int requestCode, int resultCode, Intent data) {
        if (REQUEST_CODE != requestCode || listenerMap.isEmpty()) return;
        onRealResultDispatcher(activity, requestCode, resultCode, data);
    }

    /**
     * 调度分发真实的回调事件
     */
    private static void onRealResultDispatcher(Object context, int requestCode, int resultCode, Intent data) {
        for (Iterator<WeakReference<Object>> it = listenerMap.keySet().iterator(); it.hasNext(); ) {
            WeakReference<Object> reference = it.next();
            // Null keys are purged here inside the loop rather than before it.
            if (reference == null) {
                it.remove();
                continue;
            }
            Object o = reference.get();
            if (o == null) {
                it.remove();
                continue;
            }
            // Identity match: only entries registered by this exact host object are answered.
            if (context == o) {
                OnResultListener listener = listenerMap.get(reference);
                if (listener != null) {
                    // RESULT_OK without data is treated like a cancel and reported as null.
                    if (Activity.RESULT_OK == resultCode && data != null) {
                        String[] values = data.getStringArrayExtra(KEY_SELECTED_IMG);
                        int[] originals = data.getIntArrayExtra(KEY_ORIGINAL_IMAGES);
                        // Falls back to the single-path extra; if that is absent too, the list
                        // holds one ExploreFile with a null path.
                        if (values == null || values.length == 0) {
                            String path = data.getStringExtra(KEY_SELECTED_IMG);
                            LogUtil.d("onRealResultDispatcher {} ", path);
                            List<ExploreFile> files = new ArrayList<>();
                            files.add(new ExploreFile(path, false));
                            listener.onResult(files);
                        } else {
                            LogUtil.d("onRealResultDispatcher {} {}", values, values.length);
                            List<ExploreFile> files = new ArrayList<>();
                            for (int i = 0; i < values.length; i++) {
                                // Indexes originals in step with values, so the picker must return
                                // an int array at least as long as the paths; e.g. originals {0,
                                // 1} marks the first path original and the second not.
                                files.add(new ExploreFile(values[i], originals[i] == 0));
                            }
                            listener.onResult(files);
                        }
                    } else {
                        LogUtil.d("onRealResultDispatcher null");
                        listener.onResult(null);
                    }
                }
                // Removing the matched entry makes each launch report once.
                it.remove();
            }
        }
    }
}
