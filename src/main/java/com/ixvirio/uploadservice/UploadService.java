package com.ixvirio.uploadservice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixvirio.uploadservice.receiver.UploadStatusDelegate;
import com.ixvirio.uploadservice.util.NameValue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Sends the uploads in the background, a few at a time, and tells each one's delegate on the main
 * thread: onStart, onProgress as bytes go out, then onCompleted for a 2xx answer, onError when the
 * server refuses or the last try fails, or onCancelled after stopUpload.
 */
public class UploadService {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Map<String, Future<?>> TASKS = new ConcurrentHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void startUpload(final Context context, final String uploadId, final URL url, final String method,
                                   final String charset, final int maxRetries, List<NameValue> parameters,
                                   List<NameValue> files, final UploadStatusDelegate delegate) {
        final List<NameValue> params = new ArrayList<>(parameters);
        final List<NameValue> fileList = new ArrayList<>(files);
        final UploadInfo info = new UploadInfo(uploadId);
        for (NameValue file : fileList) {
            info.totalBytes += new File(file.getValue()).length();
        }
        post(() -> {
            if (delegate != null) delegate.onStart(uploadId);
        });
        TASKS.put(uploadId, EXECUTOR.submit(() -> {
            Exception last = null;
            for (int attempt = 0; attempt <= maxRetries; attempt++) {
                info.numberOfRetries = attempt;
                info.uploadedBytes = 0;
                try {
                    final ServerResponse response = send(context, url, method, charset, params, fileList, info, delegate);
                    info.endTime = System.currentTimeMillis();
                    TASKS.remove(uploadId);
                    if (response.getHttpCode() / 100 == 2) {
                        for (NameValue file : fileList) {
                            info.successfullyUploadedFiles.add(file.getValue());
                        }
                        post(() -> {
                            if (delegate != null) delegate.onCompleted(context, info, response);
                        });
                    } else {
                        final IOException refused = new IOException("HTTP " + response.getHttpCode());
                        post(() -> {
                            if (delegate != null) delegate.onError(context, info, response, refused);
                        });
                    }
                    return;
                } catch (InterruptedIOException e) {
                    last = null;
                    break;
                } catch (IOException e) {
                    last = e;
                }
                if (Thread.currentThread().isInterrupted()) {
                    last = null;
                    break;
                }
            }
            TASKS.remove(uploadId);
            final Exception error = last;
            post(() -> {
                if (delegate == null) return;
                if (error == null) delegate.onCancelled(context, info);
                else delegate.onError(context, info, null, error);
            });
        }));
    }

    private static ServerResponse send(final Context context, URL url, String method, String charset,
                                       List<NameValue> params, List<NameValue> files, final UploadInfo info,
                                       final UploadStatusDelegate delegate) throws IOException {
        String boundary = "-------UploadService" + System.nanoTime();
        byte[] newLine = "\r\n".getBytes(charset);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestMethod(method);
            connection.setChunkedStreamingMode(0);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            try (OutputStream out = connection.getOutputStream()) {
                for (NameValue param : params) {
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getName()
                            + "\"\r\n\r\n" + param.getValue() + "\r\n").getBytes(charset));
                }
                byte[] buffer = new byte[8192];
                for (NameValue file : files) {
                    File f = new File(file.getValue());
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getName()
                            + "\"; filename=\"" + f.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
                            .getBytes(charset));
                    try (InputStream in = new FileInputStream(f)) {
                        int read;
                        while ((read = in.read(buffer)) > 0) {
                            if (Thread.currentThread().isInterrupted()) {
                                throw new InterruptedIOException("cancelled");
                            }
                            out.write(buffer, 0, read);
                            info.uploadedBytes += read;
                            post(() -> {
                                if (delegate != null) delegate.onProgress(context, info);
                            });
                        }
                    }
                    out.write(newLine);
                }
                out.write(("--" + boundary + "--\r\n").getBytes(charset));
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    int read;
                    while ((read = stream.read(buffer)) > 0) {
                        body.write(buffer, 0, read);
                    }
                }
            }
            return new ServerResponse(code, body.toByteArray());
        } finally {
            connection.disconnect();
        }
    }

    private static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** Stops the upload of this id; its delegate is told onCancelled. */
    public static void stopUpload(String uploadId) {
        Future<?> task = TASKS.remove(uploadId);
        if (task != null) {
            task.cancel(true);
        }
    }

    public static void stopAllUploads() {
        for (String uploadId : new ArrayList<>(TASKS.keySet())) {
            stopUpload(uploadId);
        }
    }
}
