package com.ixvirio.app.net;

import android.os.AsyncTask;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.net.lib.http.HttpRequest;
import com.ixvirio.app.net.lib.http.NewBaseHttpHelper;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads a voice or short-video file of the chat in two requests, as {@link NewImageUploader} does
 * for images: an upload token from the token API, then the file with that token to the "qiniuURL"
 * server address. The response hears onStart, then onSuccess with {"url", "key"} (the url is the
 * upload host's base_url + key when it gives one, else its url), or onError(0) when the file is
 * missing or no answer came, or the server's error.
 */
public class AudioUploader extends NewBaseHttpHelper {
    private static final String API_AUDIO_TOKEN = "util/v3/upload/audio_token";
    private static final String API_VIDEO_TOKEN = "util/v3/upload/video_token";

    /**
     * What the older voice senders hear of an upload: its start, the answer ("message" ok with the
     * "url" of the file) or an error.
     */
    public abstract static class AudioUploadResponse {
        public abstract void start();

        public abstract void finished(JSONObject respose);

        public abstract void error();
    }

    public AudioUploader(HttpResponse httpResponse) {
        super(httpResponse);
    }

    public AudioUploader(final AudioUploadResponse response) {
        super(new HttpResponse(Ixvirio.getInstance()) {
            @Override
            public void onStart() {
                response.start();
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                response.finished(data.put("message", "ok"));
            }

            @Override
            public void onError(int errCode) {
                response.error();
            }

            @Override
            public void onError(HttpErrMsg errMsg) {
                response.error();
            }
        });
    }

    @Override
    public String urlConstructor(String uri) {
        return joinUrl(AppTools.getNetExecutors().getHttpExecutor().getServerAddress("serverApiURL"), uri);
    }

    @Override
    public void netExecuteInBackground(JSONObject data) throws JSONException {
    }

    @Override
    public void netFinishedInForeground(JSONObject data) throws JSONException {
    }

    public void uploadAudio(String path) {
        new UploadTask(API_AUDIO_TOKEN).execute(path);
    }

    public void uploadShortVideo(String path) {
        new UploadTask(API_VIDEO_TOKEN).execute(path);
    }

    private class UploadTask extends AsyncTask<String, Void, JSONObject> {
        private final String tokenApi;
        private JSONObject serverError;

        private UploadTask(String tokenApi) {
            this.tokenApi = tokenApi;
        }

        @Override
        protected void onPreExecute() {
            httpResponse.onStart();
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            try {
                File file = new File(params[0]);
                if (!file.exists()) {
                    return null;
                }
                HttpRequest tokenRequest = new HttpRequest(context);
                tokenRequest.get(urlConstructor(tokenApi), constructParams(new JSONObject()));
                JSONObject tokenResult = tokenRequest.start();
                JSONObject tokenBody = tokenResult.optJSONObject("httpRetJson");
                if (tokenResult.optInt("httpStatusCode") != 200 || tokenBody == null) {
                    return null;
                }
                if (!tokenBody.optBoolean("success")) {
                    serverError = tokenBody;
                    return null;
                }
                JSONObject data = tokenBody.optJSONObject("data");
                String uploadToken = data == null ? null : data.optString("upload_token");
                if (StringUtils.isEmpty(uploadToken)) {
                    return null;
                }
                JSONObject uploadParams = new JSONObject();
                uploadParams.put("token", uploadToken);
                HttpRequest upload = new HttpRequest(context);
                upload.uploadFile(AppTools.getNetExecutors().getHttpExecutor().getServerAddress("qiniuURL"), uploadParams, file.getAbsolutePath());
                JSONObject result = upload.start();
                return result.optInt("httpStatusCode") == 200 ? result.optJSONObject("httpRetJson") : null;
            } catch (Exception e) {
                LogUtil.e(true, "AudioUploader: {}", e.getMessage());
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            if (serverError != null) {
                handleServerError(serverError);
                return;
            }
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
                httpResponse.onSuccess(answer);
            } catch (JSONException e) {
                httpResponse.onError(0);
            }
        }
    }
}
