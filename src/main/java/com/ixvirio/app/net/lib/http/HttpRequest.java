package com.ixvirio.app.net.lib.http;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One blocking HTTP request of the older helpers: GET with the params in the query, POST as a
 * form, or a file upload as a multipart form. {@link #start()} sends it on the calling thread and
 * gives {"httpStatusCode": the status (0 when the request failed), "httpRetJson": the JSON body}.
 */
public class HttpRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    private final Context context;
    private Request request;

    public HttpRequest(Context context) {
        this.context = context;
    }

    public void get(String url, JSONObject params) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            builder.addQueryParameter(key, params.optString(key));
        }
        request = new Request.Builder().url(builder.build()).get().build();
    }

    public void post(String url, JSONObject params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            form.add(key, params.optString(key));
        }
        request = new Request.Builder().url(url).post(form.build()).build();
    }

    /**
     * A multipart form with the params and the file under the field "file".
     */
    public void uploadFile(String url, JSONObject params, String filePath) {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            multipart.addFormDataPart(key, params.optString(key));
        }
        File file = new File(filePath);
        multipart.addFormDataPart("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        request = new Request.Builder().url(url).post(multipart.build()).build();
    }

    public JSONObject start() throws JSONException {
        JSONObject result = new JSONObject();
        try (Response response = CLIENT.newCall(request).execute()) {
            result.put("httpStatusCode", response.code());
            String body = response.body() != null ? response.body().string() : "";
            if (!body.isEmpty()) {
                try {
                    result.put("httpRetJson", new JSONObject(body));
                } catch (JSONException e) {
                    result.put("httpRetText", body);
                }
            }
        } catch (IOException e) {
            result.put("httpStatusCode", 0);
            result.put("httpError", e.getMessage());
        }
        return result;
    }

}
