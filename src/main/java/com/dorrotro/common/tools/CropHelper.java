/*
 * Opens the crop screen through the router for an image path and delivers the cropped file path to
 * a listener once the host forwards its activity result. Listeners wait in a static map keyed by
 * weak references to the host Activity or Fragment. onActivityResultDispatcher finds every entry
 * for that host, calls its listener with a path or null, and removes it.
 */
package com.dorrotro.common.tools;

import android.app.Activity;
import android.content.Intent;

import androidx.collection.ArrayMap;

import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.app.BaseCompatFragment;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.localalbum.CropStation;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.FileUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

/**
 * 图片裁切
 *
 */
public final class CropHelper {
    private static final int REQUEST_CODE = 0x115;
    private static Map<WeakReference<Object>, OnResultListener> listenerMap = new ArrayMap<>();

    public void start(final BaseCompatActivity activity, String srcPath, OnResultListener onResultListener) {
        start(activity, srcPath, false, onResultListener);
    }

    public void start(final BaseCompatActivity activity, String srcPath, boolean isAvatar, OnResultListener onResultListener) {
        if (activity == null || onResultListener == null) {
            return;
        }
        // The listener is registered before starting so the result can be routed back. A host that
        // starts twice holds two entries, and both are called on the next result.
        listenerMap.put(new WeakReference<Object>(activity), onResultListener);
        CropStation station = Router.LocalAlbum.createCropStation()
                .setImagePath(srcPath);
        // Avatar crops request a fixed 640 by 640 output; otherwise no output size is set here.
        if (isAvatar) {
            station.setOutHeight(640);
            station.setOutWidth(640);
        }
        station.startForResult(activity, REQUEST_CODE);
    }

    public void start(final BaseCompatFragment fragment, String srcPath, OnResultListener onResultListener) {
        start(fragment, srcPath, false, onResultListener);
    }

    public void start(final BaseCompatFragment fragment, String srcPath, boolean isAvatar, OnResultListener onResultListener) {
        if (fragment == null || onResultListener == null) {
            return;
        }
        listenerMap.put(new WeakReference<Object>(fragment), onResultListener);
        CropStation station = Router.LocalAlbum.createCropStation()
                .setImagePath(srcPath);
        if (isAvatar) {
            station.setOutHeight(640);
            station.setOutWidth(640);
        }
        station.startForResult(fragment, REQUEST_CODE);
    }

    public static void onActivityResultDispatcher(BaseCompatFragment content, int requestCode, int resultCode, Intent data) {
        // Returns at once for other request codes or when nothing is pending, so hosts can forward
        // every result.
        if (REQUEST_CODE != requestCode || listenerMap.isEmpty()) {
            return;
        }

        onRealResultDispatcher(content, requestCode, resultCode, data);
    }

    public static void onActivityResultDispatcher(BaseCompatActivity content, int requestCode, int resultCode, Intent data) {
        if (REQUEST_CODE != requestCode || listenerMap.isEmpty()) {
            return;
        }

        onRealResultDispatcher(content, requestCode, resultCode, data);
    }

    private static void onRealResultDispatcher(Object object, int requestCode, int resultCode, Intent data) {
        for (Iterator<WeakReference<Object>> it = listenerMap.keySet().iterator(); it.hasNext(); ) {
            WeakReference<Object> ref = it.next();
            // Null keys, and keys whose host has been collected, are removed while iterating.
            if (ref == null) {
                it.remove();
                continue;
            }

            Object content = ref.get();
            if (content == null) {
                it.remove();
                continue;
            }

            if (object == content) {
                OnResultListener listener = listenerMap.get(ref);
                if (listener != null) {
                    // A path is reported only for RESULT_OK with data whose data string, converted
                    // to a file path, names an existing file. A missing file, a cancel or absent
                    // data all report null.
                    if (Activity.RESULT_OK == resultCode && data != null) {
                        String dataStr = data.getDataString();
                        LogUtil.d("onRealResultDispatcher {} ", dataStr);
                        if (FileUtils.isFileExists(FileTools.toPath(dataStr))) {
                            listener.onResult(FileTools.toPath(dataStr));

                        } else {
                            LogUtil.d("onRealResultDispatcher null {} ", dataStr);
                            listener.onResult(null);
                        }
                    } else {
                        LogUtil.d("onRealResultDispatcher null");
                        listener.onResult(null);
                    }
                }
                // The entry is removed after its callback, so each registration answers exactly
                // one result.
                it.remove();
            }
        }
    }

    public interface OnResultListener {
        /**
         * 选择的结果
         */
        void onResult(String path);
    }
}
