package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for Qiniu's cloud storage uploader (its SDK needs a DNS library that the registry here
 * does not serve). The file goes by HTTP POST, with the upload token, to the app's own server,
 * whose address is the setting app.server; the server's JSON answer (its "data" object when it has
 * one) is handed to the completion handler on the main thread.
 */
public class UploadManager {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void put(final String filePath, final String key, final String token, final UpCompletionHandler handler,
                    final UploadOptions options) {
        WORKERS.execute(() -> {
            ResponseInfo info;
            JSONObject answer = null;
            String server = System.getProperty("app.server");
            try {
                if (server == null) {
                    throw new IllegalStateException("no upload server set (app.server)");
                }
                if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
                    throw new IllegalStateException("cancelled");
                }
                HttpUrl.Builder url = HttpUrl.get(server).newBuilder().addPathSegments("qiniu/upload");
                if (key != null) {
                    url.addQueryParameter("key", key);
                }
                if (options != null && options.params != null) {
                    for (Map.Entry<String, String> param : options.params.entrySet()) {
                        url.addQueryParameter(param.getKey(), param.getValue());
                    }
                }
                String type = options != null && options.mimeType != null ? options.mimeType : "application/octet-stream";
                Request request = new Request.Builder().url(url.build())
                        .header("Authorization", "UpToken " + token)
                        .post(RequestBody.create(MediaType.get(type), new File(filePath)))
                        .build();
                try (Response response = client.newCall(request).execute()) {
                    String body = response.body() == null ? "" : response.body().string();
                    if (response.isSuccessful()) {
                        JSONObject json = new JSONObject(body);
                        answer = json.optJSONObject("data") != null ? json.optJSONObject("data") : json;
                        info = new ResponseInfo(200, null);
                    } else {
                        info = new ResponseInfo(response.code(), body);
                    }
                }
            } catch (Exception e) {
                info = new ResponseInfo(-1, String.valueOf(e.getMessage()));
            }
            final ResponseInfo done = info;
            final JSONObject result = answer;
            main.post(() -> {
                if (done.isOK() && options != null && options.progressHandler != null) {
                    options.progressHandler.progress(key, 1.0);
                }
                handler.complete(key, done, result);
            });
        });
    }
}
