package com.ixvirio.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.net.AppsHttpHelper;
import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.NewImageUploader;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.ixvirio.app.widget.imagepicker.BaseImagePickerActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageUploaderUtil {


    private static ImageUploaderUtil imageUploaderUtil;

    /**
     * Lazily creates the single shared instance; synchronized so that concurrent first calls
     * cannot create two.
     */
    public static synchronized ImageUploaderUtil getInstance() {
        if (imageUploaderUtil == null) {
            imageUploaderUtil = new ImageUploaderUtil();

        }
        return imageUploaderUtil;
    }

    private ImageUploaderUtil() {

    }


    /**
     * 上传图片
     * 1，先上传图片
     * 2，再将返回的key添加到相册接口中
     *
     * @param imgPath 本地图片路径
     */
    public void uploadImage(final String imgPath, final Context context, final ImageUploaderListener imageUploaderListener,final  int isOrigin) {
        // onStart is forwarded here and again when the album request starts, so the listener may
        // see it twice per upload.
        new NewImageUploader(new HttpResponse(context) {

            @Override
            public void onStart() {

                imageUploaderListener.onStart();

            }

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                super.onSuccess(jsonObject);


                // The response must hold url, width, height and key; a missing field makes
                // getString or getInt throw JSONException before the album request is sent.
                final String tempUrl = Ixvirio.getImgFullUrl(jsonObject.getString("url"));
                final int imgWidth = jsonObject.getInt("width");
                final int iamgHeight = jsonObject.getInt("height");
                LogUtil.d("url = {} {}", tempUrl, imgPath);
                //把上传返回的地址和传入的本地地址存储到本地缓存对应
                ImageDisplayUtils.cacheToDisc(tempUrl, imgPath);
                uploadToAlbum(tempUrl, imgWidth, iamgHeight, jsonObject.getString("key"), context, imageUploaderListener,isOrigin);

            }

            @Override
            public void onError(int code) {
                super.onError(code);
                imageUploaderListener.onError(code);

            }

            @Override
            public void onError(HttpErrMsg httpErrMsg) {
                super.onError(httpErrMsg);
                imageUploaderListener.onError(httpErrMsg);
            }
        }).uploadPhoto(imgPath,isOrigin==1);

    }


    private void uploadToAlbum(final String tempUrl, final int imgWidth, final int iamgHeight, String key, final Context context, final ImageUploaderListener imageUploaderListener,int isOrigin) {
        AppsHttpHelper appsHttpHelper = new AppsHttpHelper(new HttpResponse(context) {
            @Override
            public void onStart() {
                super.onStart();
                imageUploaderListener.onStart();
            }

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                super.onSuccess(jsonObject);
                // The listener gets the album response together with the uploaded image's full
                // url, not the local path.
                imageUploaderListener.onSuccess(jsonObject, tempUrl);

            }

            @Override
            public void onError(int code) {
                super.onError(code);
                imageUploaderListener.onError(code);

            }

            @Override
            public void onError(HttpErrMsg httpErrMsg) {
                super.onError(httpErrMsg);
                imageUploaderListener.onError(httpErrMsg);
            }
        });
        appsHttpHelper.addPhotos(key, imgWidth, iamgHeight,isOrigin);
    }



    /**
     * 去掉路径开头的 file:// 前缀
     */
    public String crop(String cropStr) {
        if (cropStr.startsWith("file://")) {
            cropStr = cropStr.substring("file://".length());
        }
        return cropStr;
    }


    public void imagePickerAction(Activity activity) {
        // Without storage permission, the permission is requested and the picker is not opened, so
        // the caller must invoke this again once it is granted. Activities that are not
        // BaseCompatActivity skip the check.
        if (activity instanceof BaseCompatActivity) {
            if (!((BaseCompatActivity) activity).checkPermissionStorage()) {
                ((BaseCompatActivity) activity).requestPermissionStorage();
                return;
            }
        }
        Intent intent = new Intent();
        intent.setClass(activity, BaseImagePickerActivity.class);
        intent.putExtra("max_selected_size", 1);
        intent.putExtra("leftButtonType", 1);
        // The picked image comes back in the activity's onActivityResult under request code 21.
        activity.startActivityForResult(intent, 21);
    }

    public interface ImageUploaderListener {

        void onSuccess(JSONObject jsonObject, String url);

        void onStart();

        void onError(int code);

        void onError(HttpErrMsg httpErrMsg);
    }
}
