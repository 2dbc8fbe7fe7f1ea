package com.ixvirio.app.net;

import android.os.AsyncTask;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Md5Utils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.net.lib.http.HttpRequest;
import com.ixvirio.app.net.lib.http.NewBaseHttpHelper;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads an image that a web page asked for, to the upload address and with the token that the
 * page gave (unlike {@link NewImageUploader}, which asks the app's server for both). An image that is
 * not the original is first resized into the cache. The response hears onStart, then onSuccess with
 * {"url", "key", "width", "height"} (the url is the upload host's base_url + key when it gives one,
 * else its url), or onError(0) when the file is missing or no answer came. The older screens' avatar
 * goes to the app's default server and is heard by an {@link UploadResponse}.
 */
public class ImageUploader extends NewBaseHttpHelper {
    private static final String API_AVATAR = "v2/avatar";

    /** Hears an avatar upload: its start, the server's answer when it took it or refused it, or no answer. */
    public interface UploadResponse {
        void start();

        void success(JSONObject respose);

        void faild(JSONObject respose);

        void error();
    }

    private UploadResponse uploadResponse;

    public ImageUploader(HttpResponse httpResponse) {
        super(httpResponse);
    }

    public ImageUploader(UploadResponse uploadResponse) {
        super(Ixvirio.getInstance());
        this.uploadResponse = uploadResponse;
    }

    @Override
    public String urlConstructor(String path) {
        return path;
    }

    @Override
    public void netExecuteInBackground(JSONObject data) throws JSONException {
    }

    @Override
    public void netFinishedInForeground(JSONObject data) throws JSONException {
    }

    /**
     * Uploads a picture of the feedback the way the app's images go ({@link NewImageUploader}: a
     * token from the app's server, then the resized file).
     */
    public void uploadFeedbackPhoto(String path) {
        new NewImageUploader(httpResponse).uploadPhoto(path, false);
    }

    /**
     * Uploads the picture at path (a file path or a content URI) resized, the way the app's images
     * go; the response hears onStart, then onSuccess with {"url", "key", "width", "height"} or
     * onError.
     */
    public void startUpload(String path) {
        new NewImageUploader(httpResponse).uploadPhoto(path, false);
    }

    public void uploadImgH5(final String path, final String uploadUrl, final String uploadToken, final boolean isOrigin) {
        new AsyncTask<Void, Void, JSONObject>() {
            @Override
            protected void onPreExecute() {
                httpResponse.onStart();
            }

            @Override
            protected JSONObject doInBackground(Void... voids) {
                try {
                    File file = new File(path);
                    if (!file.exists()) {
                        return null;
                    }
                    if (!isOrigin) {
                        File resized = new File(AppTools.getFileCachePath(), Md5Utils.encrypt(file.getName()));
                        ImageTools.resizeImageExByConfig(file.getAbsolutePath(), resized.getAbsolutePath());
                        if (resized.exists() && resized.length() > 0) {
                            file = resized;
                        }
                    }
                    JSONObject params = new JSONObject();
                    params.put("token", uploadToken);
                    return postFile(uploadUrl, params, file.getAbsolutePath());
                } catch (Exception e) {
                    LogUtil.e(true, "ImageUploader: {}", e.getMessage());
                    return null;
                }
            }

            @Override
            protected void onPostExecute(JSONObject result) {
                if (result == null) {
                    httpResponse.onError(0);
                    return;
                }
                try {
                    JSONObject answer = new JSONObject();
                    String key = result.optString("key");
                    String baseUrl = result.optString("base_url");
                    answer.put("url", StringUtils.isEmpty(baseUrl) ? result.optString("url") : baseUrl + key);
                    answer.put("key", key);
                    answer.put("width", result.optInt("width"));
                    answer.put("height", result.optInt("height"));
                    httpResponse.onSuccess(answer);
                } catch (JSONException e) {
                    httpResponse.onError(0);
                }
            }
        }.execute();
    }

    /**
     * Uploads a picture of the couple's messages the way the app's images go ({@link NewImageUploader}):
     * the response hears its start, then success with {"url", "key", "width", "height"}, or error.
     */
    public void uploadPhoto(String path) {
        new NewImageUploader(new HttpResponse(Ixvirio.getInstance()) {
            @Override
            public void onStart() {
                uploadResponse.start();
            }

            @Override
            public void onSuccess(JSONObject data) {
                uploadResponse.success(data);
            }

            @Override
            public void onError(int code) {
                uploadResponse.error();
            }

            @Override
            public void onError(HttpErrMsg errMsg) {
                uploadResponse.error();
            }
        }).uploadPhoto(path, false);
    }

    /** Posts the picture at the path as the user's avatar to the app's default server. */
    public void uploadAvatar(final String path) {
        new AsyncTask<Void, Void, JSONObject>() {
            @Override
            protected void onPreExecute() {
                uploadResponse.start();
            }

            @Override
            protected JSONObject doInBackground(Void... voids) {
                try {
                    if (!new File(path).exists()) {
                        return null;
                    }
                    return postFile(joinUrl(AppTools.getNetExecutors().getHttpExecutor().getServerAddress(), API_AVATAR),
                            constructParams(new JSONObject()), path);
                } catch (Exception e) {
                    LogUtil.e(true, "ImageUploader: {}", e.getMessage());
                    return null;
                }
            }

            @Override
            protected void onPostExecute(JSONObject result) {
                if (result == null) {
                    uploadResponse.error();
                } else if (result.optBoolean("success")) {
                    uploadResponse.success(result);
                } else {
                    uploadResponse.faild(result);
                }
            }
        }.execute();
    }

    /** Posts the file to the url with the params; the server's answer, or null when it gave none. */
    private JSONObject postFile(String url, JSONObject params, String path) throws JSONException {
        HttpRequest upload = new HttpRequest(context);
        upload.uploadFile(url, params, path);
        JSONObject result = upload.start();
        return result.optInt("httpStatusCode") == 200 ? result.optJSONObject("httpRetJson") : null;
    }
}
