package com.dorrotro.common.api.jsbridge;

import android.content.Context;
import android.util.Base64;
import android.util.SparseArray;

import com.dorrotro.common.constant.JsBridgeConstant;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * A picture of the device compressed and given as base64 (a data: URI): params {"path": ...}.
 */
public class JsPhotoBase64Api extends BaseJsBridgeApi {

    @Override
    public String apiName() {
        return JsBridgeConstant.PATH_GETIMAGEBASE64;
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
            File file = JsPhotoInfoApi.compress(path);
            byte[] bytes = null;
            try {
                bytes = file == null ? null : Files.readAllBytes(file.toPath());
            } catch (IOException e) {
                bytes = null;
            }
            final byte[] read = bytes;
            JSONObject answer = read == null ? createErrorJson("image can't be read")
                    : createSuccessJson((Object) ("data:image/jpeg;base64," + Base64.encodeToString(read, Base64.NO_WRAP)));
            AppTools.runOnMainThread(() -> callback.onResult(createCallbackData(answer)));
        });
        return true;
    }
}
