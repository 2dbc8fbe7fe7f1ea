/*
 * Launches the system camera to take a photo into a file in the app's image cache. When the host
 * forwards its activity result, the photo is re-encoded as a JPEG in the app's external files
 * directory and the new path goes to the caller's listener. Pending requests sit in a static map
 * keyed by weak references to the host Activity or Fragment, so they outlive the helper instance
 * while a destroyed host can still be collected. The host must pass its onActivityResult calls to
 * onActivityResultDispatcher, which matches entries by host identity and removes them.
 */
package com.dorrotro.common.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.collection.ArrayMap;
import androidx.core.content.FileProvider;

import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.app.BaseCompatFragment;
import com.dorrotro.common.util.PermissionAlerterUtils;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 相机工具类
 *
 */
public final class CameraHelper {
    /**
     * The dispatchers use this request code to recognize results that belong to this helper.
     */
    private static final int REQUEST_CODE = 0x113;
    /**
     * Each start adds a new WeakReference key, so hosts are matched by comparing referents while
     * iterating, not by a map lookup with the host.
     */
    private static Map<WeakReference<Object>, Node> listenerMap = new ArrayMap<>();

    /**
     * 启动相机
     *
     * @param activity       BaseCompatActivity
     * @param onResultListener 结果回调
     * @param featureName    调用相机的功能模块名称
     */
    public void start(BaseCompatActivity activity, OnResultListener onResultListener, String featureName) {
        if (activity == null || onResultListener == null) {
            return;
        }
        // Without camera permission, a prompt is shown, permission is requested and nothing is
        // launched. The caller must call start again once permission is granted.
        if (!checkPermission(activity, featureName)) {
            return;
        }
        String fileName = createFileName();
        LogUtil.d("takePicFromCamera: start camera, fileName-> {}", fileName);
        // The entry is stored before launching, so the result can find the file path that the
        // camera writes to.
        Node node = new Node(fileName, onResultListener);
        listenerMap.put(new WeakReference<Object>(activity), node);
        activity.startActivityForResult(createIntent(node.filename, activity), REQUEST_CODE);
    }


    /**
     * 启动相机
     *
     * @param fragment       BaseCompatFragment
     * @param onResultListener 结果回调
     * @param featureName    调用相机的功能模块名称
     */
    public void start(BaseCompatFragment fragment, OnResultListener onResultListener, String featureName) {
        if (fragment == null || onResultListener == null) {
            return;
        }
        if (!checkPermission(fragment, featureName)) {
            return;
        }
        String fileName = createFileName();
        LogUtil.d("takePicFromCamera: start camera, fileName-> {}", fileName);
        Node node = new Node(fileName, onResultListener);
        listenerMap.put(new WeakReference<Object>(fragment), node);
        fragment.startActivityForResult(createIntent(node.filename, fragment.getContext()), REQUEST_CODE);
    }

    private String createFileName() {
        return AppTools.getImageCachePath() + File.separator + TimeTools.getNowImageName();
    }

    private Intent createIntent(String fileName, Context context) {
        File file = new File(fileName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("orientation", 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri imageUri = FileProvider.getUriForFile(context, AppTools.getApplicationId() + ".provider", file);
            LogUtil.d("takePicFromCamera: imageUri-> {}", imageUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            Uri imageUri = Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }
        return intent;
    }

    /**
     * Returns true when camera permission is already held. Otherwise it shows the alert naming the
     * feature, requests permission and returns false.
     */
    private boolean checkPermission(BaseCompatFragment content, String funcName) {
        boolean isGrant = true;
        if (!content.checkPermissionCamera()) {
            isGrant = false;
            PermissionAlerterUtils.showAlert(PermissionAlerterUtils.PERMISSION_FOR_CAMERA, funcName);
            content.requestPermissionCamera();
        }
        return isGrant;
    }

    private boolean checkPermission(BaseCompatActivity content, String funcName) {
        boolean isGrant = true;
        if (!content.checkPermissionCamera()) {
            isGrant = false;
            PermissionAlerterUtils.showAlert(PermissionAlerterUtils.PERMISSION_FOR_CAMERA, funcName);
            content.requestPermissionCamera();
        }
        return isGrant;
    }

    /**
     * Camera的结果回调处理
     *
     * @param content     BaseCompatFragment
     * @param requestCode int
     * @param resultCode  int
     * @param data        Intent
     */
    public static void onActivityResultDispatcher(BaseCompatFragment content, int requestCode, int resultCode, Intent data) {
        // Hosts can forward every activity result here: other request codes, or no pending
        // request, return at once.
        if (REQUEST_CODE != requestCode || listenerMap.isEmpty()) {
            return;
        }
        onRealResultDispatcher(content, requestCode, resultCode, data);
    }


    /**
     * Camera的结果回调处理
     *
     * @param content     BaseCompatActivity
     * @param requestCode int
     * @param resultCode  int
     * @param data        Intent
     */
    public static void onActivityResultDispatcher(BaseCompatActivity content, int requestCode, int resultCode, Intent data) {
        if (REQUEST_CODE != requestCode || listenerMap.isEmpty()) {
            return;
        }
        onRealResultDispatcher(content, requestCode, resultCode, data);
    }

    private static void onRealResultDispatcher(Object object, int requestCode, int resultCode, Intent data) {
        // Removes a null key, if present, before walking the map.
        listenerMap.remove(null);
        for (Iterator<WeakReference<Object>> it = listenerMap.keySet().iterator(); it.hasNext(); ) {
            WeakReference<Object> ref = it.next();
            Object content = ref.get();
            // Entries whose host has been collected are removed as they are met.
            if (content == null) {
                it.remove();
                continue;
            }

            // Matching is by identity, so every pending entry for this host is dispatched and
            // removed on a single result.
            if (object == content) {
                Node node = listenerMap.get(ref);
                if (node != null) {
                    // Any result other than RESULT_OK, such as a cancel, reports null to the
                    // listener synchronously.
                    if (Activity.RESULT_OK == resultCode) {
                        File originalFile = new File(node.filename);
                        LogUtil.d("takePicFromCamera: originalFile name-> {}, exists-> {}", node.filename, originalFile.exists());
                        // Decoding and saving run on the io scheduler and the path reaches the
                        // listener on the main thread, so the listener is called after this method
                        // has returned.
                        Observable.just(node.filename)
                                .map(new Func1<String, Bitmap>() {
                                    @Override
                                    public Bitmap call(String filePath) {
                                        return BitmapFactory.decodeFile(filePath);
                                    }
                                })
                                .map(new Func1<Bitmap, String>() {
                                    @Override
                                    public String call(Bitmap bitmap) {
                                        // A photo that cannot be decoded reaches the listener as
                                        // an empty string, not null.
                                        if (bitmap == null) {
                                            LogUtil.d("takePicFromCamera: bitmap is nil");
                                            return "";
                                        }

                                        // The image is written to a new timestamped file under
                                        // cameraData. The Orientation, DateTime, Make and Model
                                        // EXIF tags are copied so the re-encoded JPEG keeps its
                                        // rotation; a failed copy is only printed.
                                        String file = getCameraDataOutPath();
                                        boolean isSave = saveImage(bitmap, file);
                                        try {
                                            CameraHelper.copyExifData(originalFile, new File(file));
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        LogUtil.d("takePicFromCamera: new file name-> {}, isSave-> {}", file, isSave);
                                        // The new path is returned whatever saveImage reported;
                                        // isSave is only logged.
                                        return file;
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<String>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(String s) {
                                        node.listener.onResult(s);
                                    }
                                });

                    } else {
                        node.listener.onResult(null);
                    }
                }

                it.remove();
            }

        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100, creating parent directories first. Returns false
     * when compress fails or any write or close throws. The stream, once opened, is closed in
     * finally.
     */
    public static Boolean saveImage(Bitmap bitmap, String file) {
        boolean isSave = false;
        BufferedOutputStream bos = null;
        try {
            File localFile = new File(file);
            File parentFile = new File(localFile.getParent());

            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(localFile);
            bos = new BufferedOutputStream(fileOutputStream);
            isSave = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            isSave = false;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    isSave = false;
                }
            }
        }
        return isSave;
    }

    private static String getCameraDataOutPath() {
        return Utils.getApp().getExternalFilesDir(null) + "/cameraData/" + TimeTools.getNowImageName();
    }

    /**
     * 复制Exif数据到新的Exif
     */
    public static void copyExifData(File oldFile, File newFile) throws IOException {
        // Both files must already exist. Only the four listed tags are copied, tags absent from
        // the source are left untouched, and saveAttributes rewrites the new file.
        ExifInterface oldExif = new ExifInterface(oldFile.getAbsolutePath());
        ExifInterface newExif = new ExifInterface(newFile.getAbsolutePath());
        String[] attributes = new String[]{"Orientation", "DateTime", "Make", "Model"};
        for (int i = 0; i < attributes.length; i++) {
            String value = oldExif.getAttribute(attributes[i]);
            if (value != null)
                newExif.setAttribute(attributes[i], value);
        }
        newExif.saveAttributes();
    }


    /**
     * Pairs the output file that the camera was told to write with the listener to notify.
     */
    private class Node {
        public final OnResultListener listener;
        public final String filename;

        Node(String filename, OnResultListener listener) {
            this.listener = listener;
            this.filename = filename;
        }
    }

    public interface OnResultListener {
        /**
         * 选择的结果
         */
        void onResult(String path);
    }
}
