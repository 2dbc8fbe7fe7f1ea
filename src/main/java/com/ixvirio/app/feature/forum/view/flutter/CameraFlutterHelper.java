/*
 * Launches the system camera from a Flutter host activity or fragment and reports the captured
 * file's path back to a callback. Each start call picks a time-based target path in the image
 * cache. It stores that path and the listener in a static map keyed by a weak reference to the
 * caller, then starts ACTION_IMAGE_CAPTURE with the path as the output. The host must forward its
 * onActivityResult to the matching static dispatcher. The dispatcher finds entries whose referent
 * is that same host, passes the path on RESULT_OK or null otherwise, and removes them, dropping
 * entries whose host has been collected along the way.
 */
package com.ixvirio.app.feature.forum.view.flutter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.collection.ArrayMap;
import androidx.core.content.FileProvider;

import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.app.BaseCompatFragment;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.common.util.PermissionAlerterUtils;
import com.dorrotro.lib.log.LogUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

/**
 * FlutterBoost 相机调用帮助类
 *
 */
public final class CameraFlutterHelper {

    /**
     * Dispatchers ignore every other request code, so the host must not reuse 275 for unrelated
     * requests; the photo picker helper uses 276.
     */
    private static final int REQUEST_CODE = 275;
    /**
     * Shared by all helper instances; each start adds a new WeakReference, and WeakReference
     * compares by identity, so two pending starts from one host are two entries and both fire on
     * the next matching result.
     */
    private static Map<WeakReference<Object>, Node> listenerMap = new ArrayMap<>();

    public interface OnResultListener {
        void onResult(String filename);
    }

    /**
     * The result intent is never read for the image, so the path chosen before launch is kept here
     * to be handed back after the camera writes to it.
     */
    private class Node {
        public final String filename;
        public final OnResultListener listener;

        Node(String filename, OnResultListener listener) {
            this.listener = listener;
            this.filename = filename;
        }
    }

    /**
     * No permission check on this path, unlike the fragment overload.
     */
    public void start(MZDFlutterActivity activity, OnResultListener listener) {
        if (activity == null || listener == null) return;

        Node node = new Node(createFileName(), listener);
        // Registered before launching so the entry already exists when the result arrives.
        listenerMap.put(new WeakReference<>(activity), node);
        activity.startActivityForResult(createIntent(node.filename, activity), REQUEST_CODE);
    }

    public void start(BaseCompatFragment fragment, OnResultListener listener) {
        // checkPermission returns false while camera permission is missing, so the camera is not
        // launched while that permission request runs asynchronously.
        if (fragment == null || listener == null || !checkPermission(fragment)) return;
        // When camera permission exists but storage does not, checkPermission still returns true,
        // so the camera launches while the storage request is pending.
        Node node = new Node(createFileName(), listener);
        listenerMap.put(new WeakReference<>(fragment), node);
        fragment.startActivityForResult(createIntent(node.filename, fragment.getContext()), REQUEST_CODE);
    }

    private String createFileName() {
        // Joins the cache directory and a name from the current time, e.g. directory D and name N
        // give D + separator + N.
        return AppTools.getImageCachePath() + File.separator + TimeTools.getNowImageName();
    }

    private Intent createIntent(String filename, Context context) {
        File file = new File(filename);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("orientation", 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the application id plus ".provider", e.g. id appid gives
            // appid.provider, and it must match a provider declared by the app.
            Uri imageUri = FileProvider.getUriForFile(context, AppTools.getApplicationId() + ".provider", file);
            LogUtil.d("imageUri:{}", imageUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        return intent;
    }

    /**
     * 检查权限
     *
     * @return 缺少相机权限时返回false并异步发起权限申请,否则返回true
     */
    private boolean checkPermission(BaseCompatFragment content) {
        //检查相机权限
        if (content.checkPermissionCamera()) {
            //检查存储权限
            if (!content.checkPermissionStorage()) {
                // Camera is granted but storage is not: alert and request storage, then fall
                // through to return true.
                PermissionAlerterUtils.showAlert(PermissionAlerterUtils.PERMISSION_FOR_CAMERA, "恩爱果园、恋爱清单");
                content.requestPermissionStorage();
            }
        } else {
            // Camera missing: request it and return false so start launches nothing.
            content.requestPermissionCamera();
            return false;
        }
        return true;
    }

    /**
     * 检查权限
     *
     * @return 当没有权限时始终返回false,但因为是异步操作,返回false并不意味着已经有权限
     */
    private boolean checkPermission(BaseCompatActivity content) {
        //检查相机权限
        if (content.checkPermissionCamera()) {
            //检查存储权限
            if (content.checkPermissionStorage()) {
                // True only when both permissions are already held; otherwise the missing one is
                // requested, camera first, and false is returned.
                return true;
            } else {
                content.requestPermissionStorage();
            }
        } else {
            // In this overload the alert is shown only when camera permission is missing.
            PermissionAlerterUtils.showAlert(PermissionAlerterUtils.PERMISSION_FOR_CAMERA, "恩爱果园、恋爱清单");
            content.requestPermissionCamera();
        }
        return false;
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
        // Clears any null key first so reference.get() below cannot hit a null reference.
        listenerMap.remove(null);
        // Removal goes through the iterator so the map can shrink during the loop.
        for (Iterator<WeakReference<Object>> it = listenerMap.keySet().iterator(); it.hasNext(); ) {
            WeakReference<Object> reference = it.next();
            Object o = reference.get();
            if (o == null) {
                it.remove();
                continue;
            }
            // Identity match: only entries registered by this exact host object are answered.
            if (context == o) {
                Node node = listenerMap.get(reference);
                if (node != null) {
                    if (Activity.RESULT_OK == resultCode) {
                        node.listener.onResult(node.filename);
                    } else {
                        // Cancel or failure yields null, so listeners must accept a null filename.
                        node.listener.onResult(null);
                    }
                }
                // Removing the matched entry makes each launch report once; live entries of other
                // hosts stay.
                it.remove();
            }
        }
    }
}
