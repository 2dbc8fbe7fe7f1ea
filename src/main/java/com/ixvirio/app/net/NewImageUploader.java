/*
 * Uploads one image in the background and reports the stored image's address to the caller's
 * httpResponse. UploadPhotoTask first makes a processed copy in the file cache: a rotated
 * original, or a resized copy made by ImageTools.resizeImageExByConfig. Content URIs are first
 * copied to a temporary file. It then takes an upload token from the app cache or fetches one from
 * the token endpoint, and posts the file with that token to the "qiniuURL" server address. The
 * task reaches the network through blocking start() calls. onPostExecute then turns the upload
 * reply into url, key, width and height, or an error callback.
 */
package com.ixvirio.app.net;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Md5Utils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.net.http.utils.NetUtils;
import com.ixvirio.app.net.lib.http.HttpRequest;
import com.ixvirio.app.net.lib.http.NewBaseHttpHelper;
import com.ixvirio.app.utils.IxvirioUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class NewImageUploader extends NewBaseHttpHelper {
    /**
     * Default token endpoint. The same string is also the app-cache key under which getToken
     * stores the fetched token.
     */
    private static final String API_IMAGE_TOKEN = "util/v3/upload/img_token";
    /**
     * Endpoint for tokens of one-off uploads. Because the cache key is the endpoint path, its
     * token is cached apart from the default one.
     */
    private static final String API_DISPOSABLE_IMAGE_TOKEN = "util/v3/upload/disposable_token";

    public NewImageUploader(Context context) {
        super(context);
    }

    public NewImageUploader(HttpResponse httpResponse) {
        super(httpResponse);
    }

    @Override
    public void netExecuteInBackground(JSONObject data) throws JSONException {

    }

    @Override
    public void netFinishedInForeground(JSONObject data) throws JSONException {

    }

    @Override
    public String urlConstructor(String uri) {
        // Relative API paths such as the token endpoints are resolved against the server address
        // registered as "serverApiURL".
        return joinUrl(AppTools.getNetExecutors().getHttpExecutor().getServerAddress("serverApiURL"), uri);
    }

    /**
     * isOrigin true only rotates the image at full size; false resizes it with the configured
     * settings. Both use the default token endpoint.
     */
    public void uploadPhoto(String path, boolean isOrigin) {
        new UploadPhotoTask(isOrigin).execute(path);
    }

    /**
     * The no-argument task keeps isOrigin false, so the image is resized. Only the token source
     * changes.
     */
    public void uploadDisposablePhoto(String path) {
        UploadPhotoTask task = new UploadPhotoTask();
        task.setTokenApi(API_DISPOSABLE_IMAGE_TOKEN);
        task.execute(path);
    }

    /**
     * Writes into the file cache under the MD5 of the source name. A failed rotation deletes the
     * target and returns the source file instead. A resize always returns the target, whatever
     * ImageTools did.
     */
    private File getToFile(File fromFile, boolean isOrigin) throws IOException {
        File toFile = new File(AppTools.getFileCachePath(), Md5Utils.encrypt(fromFile.getName()));
        if (!toFile.exists()) {
            toFile.createNewFile();
        }
        if (isOrigin) {
            if (!ImageTools.rotateOriginImage(fromFile.getAbsolutePath(), toFile.getAbsolutePath())) {
                toFile.delete();
            } else {
                fromFile = toFile;
            }
        } else {
            ImageTools.resizeImageExByConfig(fromFile.getAbsolutePath(), toFile.getAbsolutePath());
            fromFile = toFile;
        }
        return fromFile;
    }

    private File getToFile(String imagePath, boolean isOrigin) throws IOException {
        // 将内容提供器返回的图像路径地址(uri)转换为本地文件并重命名返回
        Uri uri = Uri.parse(imagePath);
        File fromFile;
        File tempFile = null;
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            InputStream inputStream = Utils.getApp().getContentResolver().openInputStream(uri);
            // The millisecond timestamp keeps temporary names apart across uploads.
            String tempName = "chat_temp_" + System.currentTimeMillis() + ".jpg";
            fromFile = new File(Utils.getApp().getCacheDir(), tempName);
            tempFile = fromFile;
            // When the resolver returns no stream, nothing is copied and the temporary file is not
            // written.
            if (inputStream != null) {
                // Try-with-resources closes both streams even when a read or write throws.
                try (InputStream in = inputStream; OutputStream outputStream = new FileOutputStream(fromFile)) {
                    byte[] buff = new byte[1024 * 4];
                    int len;
                    while ((len = in.read(buff)) != -1) {
                        outputStream.write(buff, 0, len);
                    }
                }
            }
        } else {
            fromFile = new File(uri.getPath());
        }
        // The same source name always maps to the same cache file, so a later upload of that name
        // overwrites it.
        File toFile = new File(AppTools.getFileCachePath(), Md5Utils.encrypt(fromFile.getName()));
        if (!toFile.exists()) {
            toFile.createNewFile();
        }
        // If rotation fails, the upload falls back to the unrotated source, which is the temporary
        // copy for content URIs.
        if (isOrigin) {
            if (!ImageTools.rotateOriginImage(fromFile.getAbsolutePath(), toFile.getAbsolutePath())) {
                toFile.delete();
            } else {
                fromFile = toFile;
            }
        } else {
            ImageTools.resizeImageExByConfig(fromFile.getAbsolutePath(), toFile.getAbsolutePath());
            fromFile = toFile;
        }
        // The temporary copy is removed only when it is not the file that will be uploaded.
        if (tempFile != null && tempFile != fromFile) {
            tempFile.delete();
        }
        return fromFile;

    }

    /**
     * The request is only set up here. The caller runs it with start(), which returns JSON
     * carrying httpStatusCode and httpRetJson.
     */
    private HttpRequest getUploadRes(String uploadToken, File toFile) throws Exception {
        JSONObject params = new JSONObject();
        params.put("token", uploadToken);
        HttpRequest qiniuRequest = new HttpRequest(context);
        qiniuRequest.uploadFile(AppTools.getNetExecutors().getHttpExecutor().getServerAddress("qiniuURL"), params, toFile.getAbsolutePath());
        return qiniuRequest;
    }

    private class UploadPhotoTask extends AsyncTask<String, Void, JSONObject> {
        /**
         * Serves both as the endpoint path and as the cache key for its token.
         */
        private String tokenApi = API_IMAGE_TOKEN;
        private boolean isOrigin = false;

        private UploadPhotoTask(boolean isOrigin) {
            this.isOrigin = isOrigin;
        }

        private UploadPhotoTask() {
        }

        public void setTokenApi(String tokenApi) {
            this.tokenApi = tokenApi;
        }

        @Override
        protected void onPreExecute() {
            httpResponse.onStart();
            super.onPreExecute();
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            JSONObject result = null;
            try {
                File toFile = getToFile(params[0], isOrigin);
                LogUtil.d("UploadPhotoTask: image path-> {}", params[0]);
                // A missing processed file is treated as a storage problem. If external storage is
                // unmounted, the user is shown a toast.
                if (toFile.exists()) {
                    String uploadToken = AppTools.getAppCache().getString(tokenApi);
                    LogUtil.d("UploadPhotoTask: image tokenApi = {}", tokenApi);
                    LogUtil.d("UploadPhotoTask: image cache uploadToken empty = {}", StringUtils.isEmpty(uploadToken));
                    if (StringUtils.isEmpty(uploadToken)) {
                        JSONObject tokenParams = constructParams(new JSONObject());
                        HttpRequest userToken = new HttpRequest(context);
                        String url = urlConstructor(tokenApi);
                        userToken.get(url, tokenParams);
                        JSONObject response = userToken.start();
                        LogUtil.d("UploadPhotoTask: image uploadToken httpStatusCode = {}", response.optInt("httpStatusCode"));
                        // A 200 reply whose success flag is false goes to handleServerError. The
                        // token stays empty, so the upload is skipped and onPostExecute receives
                        // null.
                        if (response.optInt("httpStatusCode") == 200) {
                            JSONObject serverResult = response.optJSONObject("httpRetJson");
                            if (serverResult != null) {
                                if (serverResult.optBoolean("success")) {
                                    uploadToken = getToken(tokenApi, serverResult);
                                } else {
                                    handleServerError(serverResult);
                                }
                            }
                        } else {
                            if (NetUtils.server5XXError(response.optInt("httpStatusCode"))) {
                                MobclickAgent.onEvent(context, "GetQiniuUploadTokenFailure");
                            }
                            // A non-200 token reply is returned as the task result, so
                            // onPostExecute handles its status and body just like an upload reply.
                            return response;
                        }
                    }
                    if (!StringUtils.isEmpty(uploadToken)) {
                        HttpRequest uploadRes = getUploadRes(uploadToken, toFile);
                        result = uploadRes.start();
                        if (result.optInt("httpStatusCode") == 200) {
                            // The comparison uses the path parsed from the input. For a content
                            // URI that is the provider path, so the cached copy is deleted after a
                            // successful upload.
                            if (!toFile.getAbsolutePath().equals(new File(Uri.parse(params[0]).getPath()).getAbsolutePath())) {// 删除压缩后的文件，原文件保留
                                toFile.delete();
                            }
                            netExecuteInBackground(result.optJSONObject("httpRetJson"));
                        } else {
                            if (NetUtils.server5XXError(result.optInt("httpStatusCode"))) {
                                MobclickAgent.onEvent(context, "QiniuUploadFailure");
                            }
                        }
                    } else {
                        LogUtil.e(true, "UploadPhotoTask: empty upload token");
                    }
                } else {
                    if (!IxvirioUtils.getExternalStorageState()) {
                        IxvirioUtils.showSDCardUnMountedToast(context);
                    }
                    LogUtil.e(true, "UploadPhotoTask: disk error");
                }
            } catch (Exception e) {
                LogUtil.e(true, "UploadPhotoTask: doInBackground {}", e.getMessage());
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            if (result != null) {
                LogUtil.d("result:{}", result);
                try {
                    int statusCode = result.optInt("httpStatusCode");
                    JSONObject qiniuResult = result.optJSONObject("httpRetJson");
                    if (qiniuResult != null) {
                        // Only a 200 upload reply builds the success object. Any other status
                        // passes its body to handleServerError.
                        if (statusCode == 200) {
                            JSONObject retJson = new JSONObject();
                            // The address is base_url followed directly by key; for example,
                            // base_url "b/" and key "k1" give "b/k1".
                            retJson.put("url", qiniuResult.optString("base_url") + qiniuResult.optString("key"));
                            retJson.put("key", qiniuResult.optString("key"));
                            retJson.put("width", qiniuResult.optInt("width"));
                            retJson.put("height", qiniuResult.optInt("height"));
                            if (httpResponse != null) {
                                httpResponse.onSuccess(retJson);
                            }
                            netFinishedInForeground(qiniuResult);
                        } else {
                            handleServerError(qiniuResult);
                        }
                    } else {
                        httpResponse.onError(0);
                    }
                } catch (Exception e) {
                    LogUtil.e(true, "onPostExecute {}", e.getMessage());
                    CrashReport.postCatchedException(e);
                    httpResponse.onError(0);
                    LogUtil.e(e.getMessage());
                }
            } else {
                if (httpResponse != null) httpResponse.onError(0);
                LogUtil.e(true, "result = null");
            }
            super.onPostExecute(result);
        }
    }

    /**
     * The cache lifetime is next_updated_at minus the adjusted current time in seconds, floored at
     * 0; for example, 1000 − 940 stores the token for 60. The method returns "" when success is
     * false or data is missing.
     */
    private String getToken(String key, JSONObject serverResult) {
        if (serverResult.optBoolean("success") && serverResult.has("data")) {
            LogUtil.d(true, "result : upload token received");
            JSONObject data = serverResult.optJSONObject("data");
            if (data != null) {
                String uploadToken = data.optString("upload_token");
                int expire = (int) (data.optLong("next_updated_at") - TimeTools.getAdjustCurrentSeconds());
                AppTools.getAppCache().put(key, uploadToken, expire > 0 ? expire : 0);
                return uploadToken;
            }
        }
        return "";
    }
}
