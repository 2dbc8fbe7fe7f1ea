package com.dorrotro.lib.uploader;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.dorrotro.lib.uploader.impl.MultiUploadTask;
import com.dorrotro.lib.uploader.listener.MultiProgressListener;
import com.dorrotro.lib.uploader.listener.MultiUploadListener;
import com.dorrotro.lib.uploader.listener.UploadListener;
import com.dorrotro.lib.uploader.listener.UploadProgressListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs uploads in the background. An upload of several files is kept under a tag until it ends, so
 * that a screen opened later can find it and listen to it again.
 */
public class UploadManager {

    private static final UploadManager INSTANCE = new UploadManager();
    private final Map<String, MultiUploadTask> tasks = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    /** Starts uploading the files one after another and returns the upload's tag. */
    public String uploadAsync(MultiUploadRequest request, MultiUploadListener listener,
                              MultiProgressListener progressListener) {
        MultiUploadTask task = new MultiUploadTask(request, listener, progressListener);
        String tag = task.toString();
        synchronized (tasks) {
            tasks.put(tag, task);
        }
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return tag;
    }

    public void uploadAsync(UploadRequest request, UploadListener listener) {
        uploadAsync(request, listener, null);
    }

    /** Uploads one file; the listeners hear of it on the main thread. */
    public void uploadAsync(final UploadRequest request, final UploadListener listener,
                            final UploadProgressListener progressListener) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            String path = request.getFile() == null ? request.getFilePath() : request.getFile().getPath();
            post(() -> listener.onStart(path));
            try {
                if (request.getFilePreProcessor() != null && request.getFile() != null) {
                    File processed = request.getFilePreProcessor().process(request.getFile(), 1);
                    if (processed != null) {
                        request.setFile(processed);
                    }
                }
                IUploadTask task = request.buildTask();
                UploadResponse response = task.execute((current, total, progress) ->
                        post(progressListener == null ? null : () -> progressListener.onProgress(path, current, total, progress)));
                if (task.isCancel()) {
                    post(() -> listener.onCancel(path));
                } else {
                    post(() -> listener.onSuccess(path, response));
                }
            } catch (Exception e) {
                UploadException error = e instanceof UploadException ? (UploadException) e : new UploadException(e);
                post(() -> listener.onError(path, error));
            }
        });
    }

    public boolean hasTask(String tag) {
        synchronized (tasks) {
            return tasks.containsKey(tag);
        }
    }

    /** Listens again to the running upload of the tag. */
    public void registeListener(String tag, MultiUploadListener listener, MultiProgressListener progressListener) {
        MultiUploadTask task;
        synchronized (tasks) {
            task = tasks.get(tag);
        }
        if (task != null) {
            task.addListener(listener, progressListener);
        }
    }

    /** Forgets the upload of the tag (it has ended). */
    public void remove(String tag) {
        synchronized (tasks) {
            tasks.remove(tag);
        }
    }

    private void post(Runnable runnable) {
        if (runnable != null) {
            handler.post(runnable);
        }
    }
}
