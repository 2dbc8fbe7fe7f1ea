package com.ixvirio.app.net.http.base.request;

import android.os.Handler;
import android.os.Looper;

import com.ixvirio.app.net.http.base.BaseConfigure;
import com.ixvirio.app.net.http.base.ConstructParamsProcessor;
import com.ixvirio.app.net.http.base.HttpErrorInfo;
import com.ixvirio.app.net.http.base.response.BaseResponse;
import com.ixvirio.app.net.http.okhttp.OkHttp3Client;
import com.ixvirio.app.net.http.okhttp.OkHttpUtils;

import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * One HTTP request of the app's data layer, sent with OkHttp. GET sends the parameters in the
 * query; POST sends them as the body (JSON when the media type is JSON, else a form); an
 * xHttp POST sends its raw body and the parameters in the query; a file POST sends a multipart
 * form. The params processor adds the common parameters first. The result goes to the response.
 */
public class Request {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final Builder mBuilder;

    private Request(Builder builder) {
        mBuilder = builder;
    }

    /**
     * Sends the request in OkHttp's queue.
     */
    public void startInQueue(BaseConfigure configure) {
        final BaseResponse response = mBuilder.response;
        final boolean onUiThread = configure == null || configure.isCallSuccessOnUIThread();
        final okhttp3.Request request;
        try {
            request = toOkHttpRequest();
        } catch (Exception e) {
            deliverError(response, new HttpErrorInfo.Builder().url(mBuilder.url)
                    .msg(e.getMessage()).exception(e).build(), onUiThread);
            return;
        }
        OkHttp3Client client = new OkHttp3Client();
        OkHttpUtils.setConfigure(client, configure);
        client.build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(response, new HttpErrorInfo.Builder().url(mBuilder.url)
                        .msg(e.getMessage()).exception(e).build(), onUiThread);
            }

            @Override
            public void onResponse(Call call, Response httpResponse) {
                try {
                    if (!httpResponse.isSuccessful()) {
                        String body = httpResponse.body() != null ? httpResponse.body().string() : null;
                        deliverError(response, new HttpErrorInfo.Builder().url(mBuilder.url)
                                .statusCode(httpResponse.code()).body(body)
                                .msg(httpResponse.message()).build(), onUiThread);
                        return;
                    }
                    final Object result = response == null ? null : response.readBody(httpResponse.body());
                    deliverSuccess(response, result, onUiThread);
                } catch (Exception e) {
                    deliverError(response, new HttpErrorInfo.Builder().url(mBuilder.url)
                            .statusCode(httpResponse.code()).msg(e.getMessage()).exception(e).build(),
                            onUiThread);
                } finally {
                    httpResponse.close();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static void deliverSuccess(BaseResponse response, Object result, boolean onUiThread) {
        if (response == null) {
            return;
        }
        if (onUiThread) {
            MAIN_HANDLER.post(() -> response.onSuccess(result));
        } else {
            response.onSuccess(result);
        }
    }

    private static void deliverError(BaseResponse response, HttpErrorInfo errorInfo, boolean onUiThread) {
        if (response == null) {
            return;
        }
        if (onUiThread) {
            MAIN_HANDLER.post(() -> response.onError(errorInfo));
        } else {
            response.onError(errorInfo);
        }
    }

    private okhttp3.Request toOkHttpRequest() {
        Map<String, String> params = new LinkedHashMap<>(mBuilder.params);
        String method = mBuilder.method;
        String rawBody = mBuilder.requestBody;
        if (rawBody != null) {
            // "_body" only hands the raw body to the params processor; it is not sent again.
            params.remove("_body");
        }
        if (mBuilder.processor != null) {
            mBuilder.processor.constructParams(mBuilder.url, method, params, rawBody);
        }
        HttpUrl.Builder url = HttpUrl.get(mBuilder.url).newBuilder();
        okhttp3.Request.Builder request = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> header : mBuilder.headers.entrySet()) {
            request.addHeader(header.getKey(), header.getValue());
        }
        MediaType mediaType = mBuilder.mediaType == null ? null : MediaType.parse(mBuilder.mediaType);
        if ("GET".equals(method)) {
            addQuery(url, params);
            request.get();
        } else if (mBuilder.fileInput != null) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
            FileInput file = mBuilder.fileInput;
            multipart.addFormDataPart(file.key, file.filename, withProgress(
                    RequestBody.create(MediaType.parse("application/octet-stream"), file.file), mBuilder.response));
            request.post(multipart.build());
        } else if (rawBody != null) {
            addQuery(url, params);
            request.post(RequestBody.create(mediaType, rawBody));
        } else if (mediaType != null && "json".equals(mediaType.subtype())) {
            request.post(RequestBody.create(mediaType, new JSONObject(params).toString()));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            request.post(form.build());
        }
        return request.url(url.build()).build();
    }

    /**
     * Tells the response how much of the file is sent, as a fraction of its length.
     */
    private static RequestBody withProgress(final RequestBody body, final BaseResponse response) {
        if (response == null) {
            return body;
        }
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    private long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        if (total > 0) {
                            response.uploadInProgress((float) written / total);
                        }
                    }
                });
                body.writeTo(counting);
                counting.flush();
            }
        };
    }

    private static void addQuery(HttpUrl.Builder url, Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            url.addQueryParameter(entry.getKey(), entry.getValue());
        }
    }

    public static class Builder {
        private String url;
        private String method = "GET";
        private String mediaType;
        private String requestBody;
        private FileInput fileInput;
        private ConstructParamsProcessor processor;
        private BaseResponse response;
        private final Map<String, String> params = new LinkedHashMap<>();
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder con(ConstructParamsProcessor processor) {
            this.processor = processor;
            return this;
        }

        public Builder response(BaseResponse response) {
            this.response = response;
            return this;
        }

        public Builder mediaType(String mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            if (headers != null) {
                this.headers.putAll(headers);
            }
            return this;
        }

        public Builder params(Map<String, String> params) {
            if (params != null) {
                this.params.putAll(params);
            }
            return this;
        }

        public Builder addParams(String key, String value) {
            params.put(key, value);
            return this;
        }

        /**
         * "GET" or "POST".
         */
        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder get() {
            return method("GET");
        }

        public Builder post() {
            return method("POST");
        }

        public Builder xHttpGet() {
            return get();
        }

        public Builder xHttpPost() {
            return post();
        }

        public Builder postFile() {
            return post();
        }

        public Builder file(FileInput fileInput) {
            this.fileInput = fileInput;
            return this;
        }

        public Builder requestBody(String requestBody) {
            this.requestBody = requestBody;
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
