package com.dorrotro.lib.downloader;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.dorrotro.lib.downloader.listener.DownloadListener;
import com.dorrotro.lib.downloader.listener.DownloadProgressListener;
import com.dorrotro.lib.utils.Md5Utils;
import com.dorrotro.lib.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads files in the background over OkHttp. A file is written beside its place first and
 * moved there when whole, so a half download never reads as cached.
 */
public class DownloaderManager {

    private static final DownloaderManager INSTANCE = new DownloaderManager();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> running = new HashSet<>();

    public static DownloaderManager getInstance() {
        return INSTANCE;
    }

    public String download(DownloadRequest request, DownloadListener listener) {
        return download(request, listener, null);
    }

    /** Starts the download and returns its tag (its url). */
    public String download(final DownloadRequest request, final DownloadListener listener,
                           final DownloadProgressListener progressListener) {
        final String url = request.getUrl();
        synchronized (running) {
            running.add(url);
        }
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            post(listener == null ? null : () -> listener.onStart(url));
            try {
                File file = fetch(request, progressListener);
                post(listener == null ? null : () -> listener.onSuccess(url, file));
            } catch (Exception e) {
                post(listener == null ? null : () -> listener.onError(url, e));
            } finally {
                synchronized (running) {
                    running.remove(url);
                }
            }
        });
        return url;
    }

    public boolean hasTask(String tag) {
        synchronized (running) {
            return running.contains(tag);
        }
    }

    /** The cached file of the url's download, or "" when there is none. */
    public String getCacheFilePath(String url) {
        File file = cacheFile(url);
        return file.isFile() ? file.getAbsolutePath() : "";
    }

    public boolean hasCacheFile(String url) {
        return url != null && cacheFile(url).isFile();
    }

    private File fetch(DownloadRequest request, DownloadProgressListener progress) throws IOException {
        String url = request.getUrl();
        File target = request.getOutputPath() == null ? cacheFile(url)
                : new File(request.getOutputPath(), request.getOutputName() == null
                ? Md5Utils.encrypt(url) : request.getOutputName());
        Request.Builder builder = new Request.Builder().url(url);
        DownloadRequest.HttpRequestInterceptor interceptor = request.getHttpRequestInterceptor();
        if (interceptor != null) {
            builder = interceptor.processBuild(builder, url);
        }
        Request httpRequest = builder.build();
        if (interceptor != null) {
            httpRequest = interceptor.processRequest(httpRequest);
        }
        try (Response response = client.newCall(httpRequest).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("download failed: HTTP " + response.code() + " " + url);
            }
            File parent = target.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("can't make " + parent);
            }
            File part = new File(target.getPath() + ".part");
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                long total = response.body().contentLength();
                long received = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    received += n;
                    if (progress != null) {
                        long done = received;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        post(() -> progress.onProgress(url, done, total, percent));
                    }
                }
            }
            if (!part.renameTo(target)) {
                throw new IOException("can't write " + target);
            }
            return target;
        }
    }

    private File cacheFile(String url) {
        return new File(new File(Utils.getApp().getCacheDir(), "download"), Md5Utils.encrypt(url));
    }

    private void post(Runnable runnable) {
        if (runnable != null) {
            handler.post(runnable);
        }
    }
}
