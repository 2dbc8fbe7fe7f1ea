/*
 * Serves the utils/getRes bridge call. After checking the activity and its parameters, it shows a
 * bottom sheet offering camera capture or album selection, and replies with each picked image as a
 * compressed base64 string. Images are downsampled toward 480 by 800 through a bounds-only decode
 * followed by a real decode. They are then re-encoded as JPEG at quality 40 and prefixed with a
 * data-URI header. The helpers are created lazily and kept for later calls; the album picker is
 * built before the sheet shows, the camera only when its action is tapped.
 */
package com.dorrotro.common.api.jsbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;

import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.lib.R;
import com.dorrotro.common.tools.CameraHelper;
import com.dorrotro.common.tools.FileExplorerHelper;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户从手机中获取图片
 */
public class JsPhotoResApi extends BaseJsBridgeApi {
    private final static String DES = "提交反馈";

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String apiName() {
        return "utils/getRes";
    }

    /**
     * Lazily created and reused across calls, so a second request on the same instance shares the
     * same helper objects.
     */
    private CameraHelper cameraHelper;
    private FileExplorerHelper fileExplorerHelper;

    @Override
    public boolean action(Context context, String action, JsBridgeCallback callback, SparseArray<Object> extras) {
        super.action(context, action, callback, extras);
        if (context instanceof BaseCompatActivity) {
            if (((BaseCompatActivity) context).isFinishing()) {
                return false;
            }
            if (StringUtils.isEmpty(params)) {
                callback.onResult(createCallbackData(createErrorJson("params = null")));
                return true;
            }
            try {
                LogUtil.d("params:  {}", params);
                JSONObject data = new JSONObject(params);
                // type and max are both required: getString and getInt throw when either is
                // missing, and the catch below turns that into an error callback.
                data.getString("type");
                final int max = data.getInt("max");
                if (fileExplorerHelper == null) {
                    fileExplorerHelper = new FileExplorerHelper();
                }
                // This only shows the sheet; the reply comes later from whichever action the user
                // taps, and this code sends no reply if the sheet is closed without a choice.
                new BottomSheet.BottomActionSheetBuilder(context)
                        .addAction(R.string.common_image_take_photo, (dialog, index) -> {//拍摄
                            dialog.dismiss();
                            if (cameraHelper == null) {
                                cameraHelper = new CameraHelper();
                            }
                            cameraHelper.start((BaseCompatActivity) context, path -> {
                                if (!StringUtils.isEmpty(path)) {
                                    JSONArray result = new JSONArray();
                                    // 转化成base64
                                    String base64 = imageToBase64New(path);
                                    result.put(base64);
                                    callback.onResult(createCallbackData(createSuccessJsonResult(result)));
                                } else {
                                    callback.onResult(createCallbackData(createErrorJson("null")));
                                }
                            }, DES);
                        }).addAction(R.string.common_image_pick_photo, (dialog, index) -> {//从相册选择
                    dialog.dismiss();
                    fileExplorerHelper.start((BaseCompatActivity) context, max, files -> {
                        if (files != null && !files.isEmpty()) {
                            JSONArray result = new JSONArray();
                            // Every selected file is converted in order, so the reply array lines
                            // up with the picker's list.
                            for (int i = 0; i < files.size(); i++) {
                                FileExplorerHelper.ExploreFile exploreFile = files.get(i);
                                // 转化成base64
                                String base64 = imageToBase64New(exploreFile.getPath());
                                result.put(base64);
                            }
                            callback.onResult(createCallbackData(createSuccessJsonResult(result)));
                        } else {
                            callback.onResult(createCallbackData(createErrorJson("null")));
                        }
                    }, DES);

                }).build().show();

            } catch (Exception e) {
                LogUtil.e(e.getMessage());
                callback.onResult(createCallbackData(createErrorJson(e.getMessage())));
            }
            return true;
        }
        return false;
    }

    /**
     * 将图片转成base64字符串
     */
    public static String imageToBase64(String path) {
        // Returns null for a null or empty path and for any read failure; otherwise it encodes the
        // raw file bytes, not a resized image.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(path);
            //创建一个与流大小相同的数组。
            data = new byte[is.available()];
            //读入数组
            is.read(data);
            //进行base64编码
            result = Base64.encodeToString(data, Base64.NO_CLOSE);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "data:image/png;base64," + result;
    }

    /**
     * Delegates to bitmapToString, so both picker paths get the downsampled JPEG encoding rather
     * than the raw-file one.
     */
    private String imageToBase64New(String path) {
        return bitmapToString(path);
    }

    //############### 压缩图片 ################
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Example: a 1080-wide, 1920-high image against 480 by 800 gives ratios round(2.4)=2 and
        // round(2.25)=2, so 2. A 1000 by 3000 image gives 4 and 2, and the smaller ratio, 2, wins,
        // so the less-reduced side sets the scale. An image within both limits keeps 1.
        if (height > reqHeight || width > reqWidth) {

            final int heightRatio = Math.round((float) height
                    / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    public static Bitmap getSmallBitmap(String filePath) {
        // filePath must be non-null, because startsWith is called on it before any check.
        if (filePath.startsWith("content://")) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass decodes bounds only, filling outWidth and outHeight without
            // allocating pixels.
            options.inJustDecodeBounds = true;
            Uri uri = Uri.parse(filePath);
            // Content URIs are opened twice because the bounds pass consumes the first stream; an
            // IOException on either open makes the method return null.
            try (InputStream inputStream = Utils.getApp().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(inputStream, null, options);
                // Arguments are width then height, so the target is 480 wide by 800 high.
                options.inSampleSize = calculateInSampleSize(options, 480, 800);
                options.inJustDecodeBounds = false;
                try (InputStream open = Utils.getApp().getContentResolver().openInputStream(uri)) {
                    return BitmapFactory.decodeStream(open, null, options);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            options.inSampleSize = calculateInSampleSize(options, 480, 800);
            options.inJustDecodeBounds = false;
            // decodeFile returns null when the file cannot be decoded, and bitmapToString passes
            // that on as null.
            return BitmapFactory.decodeFile(filePath, options);
        }
        return null;
    }

    public static String bitmapToString(String filePath) {
        Bitmap bm = getSmallBitmap(filePath);
        if (bm == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Re-encodes as JPEG at quality 40; Base64.DEFAULT wraps the encoded text with line
        // breaks.
        bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        byte[] b = baos.toByteArray();
        return "data:image/png;base64," + Base64.encodeToString(b, Base64.DEFAULT);
    }

}
