package com.dorrotro.common.api.jsbridge;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

import com.dorrotro.common.constant.JsBridgeConstant;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.FileTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.UUID;

/**
 * Compresses a picture of the device: params {"path": a path or file:// URI}; the answer is the
 * compressed file's URI, width, height and size.
 */
public class JsPhotoInfoApi extends BaseJsBridgeApi {

    @Override
    public String apiName() {
        return JsBridgeConstant.PATH_GETIMAGEINFO;
    }

    /**
     * The compressed copy of the picture in the app's image cache, or null when it can't be read.
     */
    protected static File compress(String path) {
        File source = new File(FileTools.toPath(path));
        if (!source.exists()) {
            return null;
        }
        File dest = new File(AppTools.getImageCachePath(), "js_" + UUID.randomUUID() + ".jpg");
        BitmapFactory.Options size = ImageTools.resizeImageExByConfig(source.getAbsolutePath(), dest.getAbsolutePath());
        return size.outWidth > 0 ? dest : null;
    }

    @Override
    public boolean action(Context context, String uri, JsBridgeCallback callback, SparseArray<Object> extras) {
        super.action(context, uri, callback, extras);
        JSONObject json = paramsJson();
        String path = json == null ? null : json.optString("path", null);
        if (path == null || path.isEmpty()) {
            callback.onResult(createCallbackData(createErrorJson("params is empty")));
            return true;
        }
        AppTools.getAppExecutors().diskIO().execute(() -> {
            File file = compress(path);
            JSONObject answer;
            if (file == null) {
                answer = createErrorJson("image can't be read");
            } else {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
                JSONObject result = new JSONObject();
                try {
                    result.put("path", FileTools.toUri(file.getAbsolutePath()));
                    result.put("width", bounds.outWidth);
                    result.put("height", bounds.outHeight);
                    result.put("size", file.length());
                    answer = createSuccessJson(result);
                } catch (JSONException e) {
                    answer = createErrorJson(e.getMessage());
                }
            }
            JSONObject finalAnswer = answer;
            AppTools.runOnMainThread(() -> callback.onResult(createCallbackData(finalAnswer)));
        });
        return true;
    }
}
