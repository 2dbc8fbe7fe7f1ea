package com.dorrotro.lib.uploader.impl;

import com.dorrotro.lib.uploader.IUploadTask;
import com.dorrotro.lib.uploader.UploadException;
import com.dorrotro.lib.uploader.UploadResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Uploads one file as a multipart form ("file" and the form's fields) to the upload server, telling
 * the bytes sent as they go; the reply's body is the response.
 */
public class FormUploadTask implements IUploadTask {

    private final OkHttpClient client;
    private final String url;
    private final Map<String, String> fields;
    private final File file;
    private final String mimeType;
    private volatile Call call;
    private volatile boolean cancel;

    public FormUploadTask(OkHttpClient client, String url, Map<String, String> fields, File file, String mimeType) {
        this.client = client == null ? new OkHttpClient() : client;
        this.url = url;
        this.fields = fields;
        this.file = file;
        this.mimeType = mimeType == null ? "application/octet-stream" : mimeType;
    }

    @Override
    public UploadResponse execute(final ProgressListener listener) throws Exception {
        if (file == null || !file.isFile()) {
            throw new UploadException((file == null ? "file" : file.getPath()) + " no exists");
        }
        final long total = file.length();
        RequestBody fileBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse(mimeType);
            }

            @Override
            public long contentLength() {
                return total;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                byte[] buffer = new byte[8192];
                long sent = 0;
                try (InputStream in = new FileInputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        sink.write(buffer, 0, n);
                        sent += n;
                        if (listener != null) {
                            listener.onProgress(sent, total, total == 0 ? 100 : (int) (sent * 100 / total));
                        }
                    }
                }
            }
        };
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (field.getValue() != null) {
                form.addFormDataPart(field.getKey(), field.getValue());
            }
        }
        form.addFormDataPart("file", file.getName(), fileBody);
        call = client.newCall(new Request.Builder().url(url).post(form.build()).build());
        if (cancel) {
            call.cancel();
        }
        try (Response response = call.execute()) {
            String body = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new UploadException("upload failed: HTTP " + response.code() + " " + body);
            }
            return new UploadResponse(body);
        }
    }

    @Override
    public void cancel() {
        cancel = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }

    @Override
    public boolean isCancel() {
        return cancel;
    }
}
