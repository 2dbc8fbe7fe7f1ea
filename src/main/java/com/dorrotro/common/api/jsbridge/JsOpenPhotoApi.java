/*
 * Serves the utils/openPhoto bridge call: it parses a JSON parameter string, then either takes a
 * picture with the camera or lets the user pick files. It replies with the chosen paths, converted
 * to URIs, in a JSON array. The camera and file-picker helpers are created once per instance and
 * reused by every call. Missing parameters, parse failures and cancellations all come back as
 * error callbacks, and the method still returns true for them.
 */
package com.dorrotro.common.api.jsbridge;

import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.tools.CameraHelper;
import com.dorrotro.common.tools.FileExplorerHelper;
import com.dorrotro.common.tools.FileTools;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsOpenPhotoApi extends BaseJsBridgeApi {
    /**
     * Description text passed to both helpers when they start.
     */
    private final static String DES = "提交反馈";
    private final CameraHelper cameraHelper = new CameraHelper();
    private final FileExplorerHelper fileExplorerHelper = new FileExplorerHelper();

    @Override
    public String apiName() {
        return "utils/openPhoto";
    }

    @Override
    public boolean action(Context context, String action, JsBridgeCallback callback, SparseArray<Object> extras) {
        super.action(context, action, callback, extras);
        if (context instanceof BaseCompatActivity) {
            if (((BaseCompatActivity) context).isFinishing()) {
                return false;
            }
            // params is read after super.action has run; an empty value gets an error reply before
            // any JSON parsing.
            if (StringUtils.isEmpty(params)) {
                callback.onResult(createCallbackData(createErrorJson("params = null")));
                return true;
            }
            try {
                JSONObject data = new JSONObject(params);
                // num defaults to 0 and is passed only to the file picker; the camera path ignores
                // it.
                int num = data.optInt("num", 0);
                int type = data.optInt("type", 0); // 0= 拍照，其它=从相册选择
                if (type == 0) {
                    cameraHelper.start((BaseCompatActivity) context, path -> {
                        if (!StringUtils.isEmpty(path)) {
                            JSONArray result = new JSONArray();
                            result.put(FileTools.toUri(path));
                            callback.onResult(createCallbackData(createSuccessJson(result)));
                        } else {
                            callback.onResult(createCallbackData(createErrorJson("user cancel, path = null")));
                        }
                    }, DES);
                } else {
                    fileExplorerHelper.start((BaseCompatActivity) context, num, files -> {
                        // A null or empty file list counts as a cancel, matching the camera's
                        // empty-path case.
                        if (files != null && !files.isEmpty()) {
                            JSONArray result = new JSONArray();
                            for (FileExplorerHelper.ExploreFile file : files) {
                                result.put(FileTools.toUri(file.getPath()));
                            }
                            callback.onResult(createCallbackData(createSuccessJson(result)));
                        } else {
                            callback.onResult(createCallbackData(createErrorJson("user cancel, path = null")));
                        }
                    }, DES);
                }
            } catch (Exception e) {
                // Covers the JSON parse of params and any exception thrown while starting a
                // helper.
                LogUtil.e(e.getMessage());
                callback.onResult(createCallbackData(createErrorJson(e.getMessage())));
            }
            return true;
        }
        return false;
    }
}
