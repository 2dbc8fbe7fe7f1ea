/*
 * Takes a photo with the system camera into a JPEG under the DCIM path and hands the file back
 * through OnResultListener. One helper serves either an Activity or a Fragment host; startCamera
 * checks storage, then camera permission, asks the host for whichever is missing, and launches the
 * camera only when both are granted. The host must pass its activity result to onResultAction on
 * this same instance, since the file name lives here.
 */
package com.ixvirio.app.assist;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.app.BaseCompatFragment;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.ToastUtils;
import com.dorrotro.lib.utils.Utils;

import java.io.File;

import permissions.dispatcher.PermissionUtils;

/**
 * @desc: 相机辅助类
 */
@Deprecated
public class CameraHelper {
    /**
     * Serves as both the permission request code and the camera activity request code.
     */
    public static final int GET_IMAGE_VIA_CAMERA = 0x20;

    private OnResultListener mListener;
    /**
     * Only one of mContext and mFragment is set, by the constructor used; the null one decides
     * which host later calls go through.
     */
    private Activity mContext;
    private Fragment mFragment;
    private String mFilename;

    public CameraHelper(Activity context) {
        mContext = context;
    }

    public CameraHelper(Fragment fragment) {
        mFragment = fragment;
    }

    public void startCamera(OnResultListener listener) {
        mListener = listener;
        // Replaced on each call, so onResultAction builds its file from the latest call's name.
        mFilename =
                System.currentTimeMillis() + ".jpg";
        // Storage is checked first, so with both missing only storage is requested and the camera
        // does not start; startCamera must be called again after the grant.
        if (PermissionUtils.hasSelfPermissions(Utils.getApp()
                , Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (PermissionUtils.hasSelfPermissions(Utils.getApp(), Manifest.permission.CAMERA)) {
                //真机与模拟器 无相机权限 启动相机可能会导致异常
                try {
                    realStartCamera();
                } catch (Exception e) {
                    LogUtil.e(e.getMessage());
                    // A failed launch is reported to the user as if camera permission were denied.
                    cameraPermissionDeniedAndNeverAsk();
                }
            } else {
                // Hosts built on the shared base classes run their own request; any other host
                // goes through requestPermission.
                if (mContext instanceof BaseCompatActivity) {
                    ((BaseCompatActivity) mContext).requestPermissionCamera();
                } else if (mFragment instanceof BaseCompatFragment) {
                    ((BaseCompatFragment) mFragment).requestPermissionCamera();
                } else {
                    requestPermission(Manifest.permission.CAMERA);
                }
            }

        } else {

            if (mContext instanceof BaseCompatActivity) {
                ((BaseCompatActivity) mContext).requestPermissionStorage();
            } else if (mFragment instanceof BaseCompatFragment) {
                ((BaseCompatFragment) mFragment).requestPermissionStorage();
            } else {
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            LogUtil.e("take photo error!");
        }
    }

    /**
     * A host that is not one of the shared layer's screens is asked through the platform.
     */
    private void requestPermission(String permission) {
        if (mContext != null) {
            ActivityCompat.requestPermissions(mContext, new String[]{permission}, GET_IMAGE_VIA_CAMERA);
        } else {
            mFragment.requestPermissions(new String[]{permission}, GET_IMAGE_VIA_CAMERA);
        }
    }

    private void realStartCamera() {
        File file = new File(AppTools.getDCIMPath(), mFilename);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("orientation", 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri photoUri = FileProvider.getUriForFile(mContext != null ? mContext : Utils.getApp(),
                    AppTools.getApplicationId() + ".fileprovider", file);
            LogUtil.d("imageUri:{}", photoUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        if (mContext != null) {
            mContext.startActivityForResult(intent, GET_IMAGE_VIA_CAMERA);
        } else {
            mFragment.startActivityForResult(intent, GET_IMAGE_VIA_CAMERA);
        }

    }

    /**
     * Acts only on RESULT_OK with this helper's request code, and does not check that the file
     * exists before passing it on.
     */
    public void onResultAction(int requestCode, int resultCode) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == GET_IMAGE_VIA_CAMERA) {
                    // Must rebuild the same path that realStartCamera gave the camera.
                    File file = new File(AppTools.getDCIMPath() + File.separator + mFilename);
                    LogUtil.d("getAbsolutePath: {}", file.getAbsolutePath());
                    if (mListener != null) {
                        mListener.onResult(file);
                    }
                }
                break;
        }
    }

    public interface OnResultListener {
        void onResult(File file);
    }


    /**
     * 读写权限被拒绝，并不再询问 时 的回调
     **/
    public void storagePermissionDeniedAndNeverAsk() {
        LogUtil.i("已拒绝 WRITE_EXTERNAL_STORAGE 权限，并不再询问");
        ToastUtils.showLong(R.string.permissions_no_external_storage);
    }

    /**
     * 相机权限被拒绝，并不在询问 时的回调
     **/
    public void cameraPermissionDeniedAndNeverAsk() {
        LogUtil.i("已拒绝 CAMERA 权限，并不再询问");
        ToastUtils.showLong(R.string.permissions_no_camera);
    }
}
