/*
 * Uploads a list of files one at a time on an AsyncTask worker thread, building a QNRequest or
 * UPRequest per file depending on whether the request is a QNMultiRequest or a UPMultiRequest.
 * onPreExecute checks that every path exists. doInBackground optionally preprocesses the list and
 * each file, runs each per-file task synchronously, and stops at the first error or once the
 * cancel flag is set. Listener callbacks are routed to the main thread. onPostExecute reports
 * onCompleted only when every file produced a response and nothing was cancelled, and both it and
 * onCancelled clear the listener and remove the task from UploadManager.
 */
package com.dorrotro.lib.uploader.impl;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.uploader.IUploadTask;
import com.dorrotro.lib.uploader.MultiUploadRequest;
import com.dorrotro.lib.uploader.UploadException;
import com.dorrotro.lib.uploader.UploadManager;
import com.dorrotro.lib.uploader.UploadResponse;
import com.dorrotro.lib.uploader.impl.qiniu.QNMultiRequest;
import com.dorrotro.lib.uploader.impl.qiniu.QNRequest;
import com.dorrotro.lib.uploader.impl.upyun.UPMultiRequest;
import com.dorrotro.lib.uploader.impl.upyun.UPRequest;
import com.dorrotro.lib.uploader.listener.MultiProgressListener;
import com.dorrotro.lib.uploader.listener.MultiUploadListener;
import com.dorrotro.lib.uploader.utils.FileUtil;
import com.dorrotro.lib.utils.ThreadUtils;
import com.dorrotro.lib.utils.Utils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MultiUploadTask extends AsyncTask<Void, Long, List<UploadResponse>> {
    private final MultiUploadRequest request;
    private final Handler handler;
    /**
     * Points at the per-file task now running so cancelTask can stop it; it is replaced for each
     * file and does not keep finished tasks alive.
     */
    private WeakReference<IUploadTask> uploadTask;
    /**
     * volatile because cancelTask sets it on the main thread while the loop in doInBackground
     * reads it on the worker thread.
     */
    private volatile boolean cancel = false;

    /**
     * Both listeners are written on the main thread, and every read happens in main-thread code or
     * in a runnable passed to runOnMainThread.
     */
    private MultiProgressListener progressListener;
    private MultiUploadListener uploadListener;

    public MultiUploadTask(MultiUploadRequest request, final MultiUploadListener listener, final MultiProgressListener progressListener) {
        this.request = request;
        // addListener runs before handler is assigned, so when the constructor is called off the
        // main thread runOnMainThread finds handler null and sets the listeners directly on the
        // calling thread.
        this.addListener(listener, progressListener);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        LogUtil.v("onPreExecute");
        // An empty list only reports onError here; the task is not cancelled, so doInBackground
        // still runs and returns null.
        if (this.request == null || this.request.getFiles().isEmpty()) {
            if (uploadListener != null) {
                uploadListener.onError("", new UploadException("file no exists"), 0);
            }
            return;
        }

        int index = 0;
        for (String file : this.request.getFiles()) {
            if (!com.dorrotro.lib.uploader.utils.FileUtil.isFileExists(file)) {
                if (this.uploadListener != null) {
                    this.uploadListener.onError(file, new UploadException(file + " no exists"), index);
                }
                // Cancelling the AsyncTask before it starts skips doInBackground and leads to
                // onCancelled instead of onPostExecute; the local cancel flag stays false.
                cancel(true);
                return;
            }
            index++;
        }
    }

    /**
     * 取消任务
     */
    public void cancelTask() {
        // All steps run on the main thread: set the flag the worker loop checks, drop the result
        // listener, ask the in-flight per-file task to stop, then cancel the AsyncTask so that
        // onCancelled runs instead of onPostExecute. progressListener is left in place.
        runOnMainThread(() -> {
            cancel = true;
            uploadListener = null;
            if (uploadTask != null) {
                IUploadTask task = uploadTask.get();
                if (task != null) {
                    task.cancel();
                }
            }
            MultiUploadTask.this.cancel(true);
        });
    }

    @Override
    protected List<UploadResponse> doInBackground(Void... voids) {
        // Posted from the worker thread before any per-file onStart, so the handler delivers this
        // general onStart first.
        runOnMainThread(() -> {
            if (uploadListener != null) {
                uploadListener.onStart();
            }
        });
        // The preprocessor sees the whole list once and may replace it; size is read afterwards,
        // so it counts the processed list.
        if (null != this.request.getFilePreProcessor() && !this.request.getFiles().isEmpty()) {
            this.request.setFiles(this.request.getFilePreProcessor().process(this.request.getFiles()));
        }
        LogUtil.v("doInBackground upload file");
        // Fixed here and used as the denominator of overall progress in both branches.
        final int size = this.request.getFiles().size();
        // Any other request type, or an empty list, falls through to return null, which
        // onPostExecute treats as not completed.
        if (this.request instanceof QNMultiRequest && !this.request.getFiles().isEmpty()) {
            int index = 0;
            List<UploadResponse> uploadResponses = new ArrayList<>();
            while (index < size) {
                String file = this.request.getFiles().get(index);
                int currentIndex = index + 1;
                LogUtil.v("+++++++++++++++++++++upload file index:{} path:{}", index, file);
                // In this branch onStart is posted before per-file preprocessing, so it can carry
                // a different path than the later progress, success and error callbacks.
                onStart(file, currentIndex);
                File iof = null;
                if(file.startsWith("content://")) {
                    iof = new File(FileUtil.getRealPathFromURI(Utils.getApp(), Uri.parse(file)));
                }
                // Each file also goes through the preprocessor with its 1-based index, and a null
                // result keeps the original; for a plain path the processed path replaces the
                // reported name, for a URI only the uploaded File changes.
                if(null != this.request.getFilePreProcessor()) {
                    if(file.startsWith("content://")) {
                        File processedIof = this.request.getFilePreProcessor().process(iof, currentIndex);
                        if(null != processedIof) {
                            iof = processedIof;
                        }
                    } else {
                        File processedFile = this.request.getFilePreProcessor().process(new File(file), currentIndex);
                        if(null != processedFile) {
                            file = processedFile.getAbsolutePath();
                        }
                    }
                }
                QNRequest qnRequest = new QNRequest();
                try {
                    qnRequest.setToken(((QNMultiRequest) this.request).getToken());
                } catch (Exception e) {
                    onError(file, e, currentIndex);
                    uploadResponses = null;
                    break;
                }
                qnRequest.setServerUrl(((QNMultiRequest) this.request).getServerUrl());
                qnRequest.setOkHttpClient(this.request.getOkHttpClient());
                qnRequest.setChunkSize(this.request.getChunkSize());
                qnRequest.setMimeType(this.request.getMimeType());
                qnRequest.setThreshold(this.request.getThreshold());
                if (null != iof) {
                    qnRequest.setFile(iof);
                } else {
                    qnRequest.setFile(file);
                }
                // file may have been reassigned above, so the lambda needs this effectively final
                // copy.
                final String finalFile = file;
                qnRequest.setFilePath(file);
                IUploadTask task = qnRequest.buildTask();
                this.uploadTask = new WeakReference<>(task);
                try {
                    // execute returns only when this file has finished, so files upload strictly
                    // one after another; each progress update carries the file's 1-based position
                    // and the list size.
                    UploadResponse response = task.execute((current, total, progress) -> {
                        LogUtil.v("index:{} current:{} total:{} path:{} ", currentIndex, current, total, finalFile);
                        MultiUploadTask.this.onProgress(finalFile, current, total, progress, currentIndex, size);
                    });
                    uploadResponses.add(response);
                    MultiUploadTask.this.onSuccess(file, response, currentIndex);
                } catch (Exception e) {
                    // The responses gathered so far are still returned, but their count is below
                    // the list size, so onPostExecute skips onCompleted.
                    LogUtil.e(e.getMessage());
                    MultiUploadTask.this.onError(file, e, currentIndex);
                    //上传出异常终止上传
                    break;
                }
                // Cancellation is checked only after the current file's upload returns. The
                // local flag alone decides.
                if (cancel) {
                    MultiUploadTask.this.onCancel(file, currentIndex);
                    break;
                }
                LogUtil.v("------------------upload file index:{} path:{}", index, file);
                index = currentIndex;
            }
            return uploadResponses;
        } else if (this.request instanceof UPMultiRequest && !this.request.getFiles().isEmpty()) {
            int index = 0;
            List<UploadResponse> uploadResponses = new ArrayList<>();
            while (index < this.request.getFiles().size()) {
                String file = this.request.getFiles().get(index);
                int currentIndex = index + 1;
                File iof = null;
                if(file.startsWith("content://")) {
                    iof = new File(FileUtil.getRealPathFromURI(Utils.getApp(), Uri.parse(file)));
                }
                if(null != this.request.getFilePreProcessor()) {
                    if(file.startsWith("content://")) {
                        File processedIof = this.request.getFilePreProcessor().process(iof, currentIndex);
                        if(null != processedIof) {
                            iof = processedIof;
                        }
                    } else {
                        File processedFile = this.request.getFilePreProcessor().process(new File(file), currentIndex);
                        if(null != processedFile) {
                            file = processedFile.getAbsolutePath();
                        }
                    }
                }
                LogUtil.v("+++++++++++++++++++++upload file index:{} path:{}", index, file);
                onStart(file, currentIndex);
                UPRequest upRequest = new UPRequest();
                // Signature, policy, bucket and URL are copied unchanged from the multi-file
                // request to every per-file request, with no try block around them as there is for
                // the token above.
                upRequest.setSignature(((UPMultiRequest) MultiUploadTask.this.request).getSignature());
                upRequest.setPolicy(((UPMultiRequest) MultiUploadTask.this.request).getPolicy());
                upRequest.setBucket(((UPMultiRequest) MultiUploadTask.this.request).getBucket());
                upRequest.setUrl(((UPMultiRequest) MultiUploadTask.this.request).getUrl());
                upRequest.setOkHttpClient(MultiUploadTask.this.request.getOkHttpClient());
                upRequest.setChunkSize(MultiUploadTask.this.request.getChunkSize());
                upRequest.setMimeType(MultiUploadTask.this.request.getMimeType());
                upRequest.setThreshold(MultiUploadTask.this.request.getThreshold());
                if (null != iof) {
                    upRequest.setFile(iof);
                } else {
                    upRequest.setFile(file);
                }
                final String finalFile = file;
                IUploadTask task = upRequest.buildTask();
                this.uploadTask = new WeakReference<>(task);
                try {
                    UploadResponse response = task.execute((current, total, progress) -> {
                        LogUtil.v("current:{} total:{} index:{} path:{} ", current, total, currentIndex, finalFile);
                        MultiUploadTask.this.onProgress(finalFile, current, total, progress, currentIndex, size);
                    });
                    uploadResponses.add(response);
                    MultiUploadTask.this.onSuccess(file, response, currentIndex);
                } catch (Exception e) {
                    LogUtil.e(e.getMessage());
                    MultiUploadTask.this.onError(file, e, currentIndex);
                    //上传出异常终止上传
                    break;
                }
                if (cancel) {
                    MultiUploadTask.this.onCancel(file, currentIndex);
                    break;
                }
                LogUtil.v("------------------upload file index:{} path:{}", index, file);
                index = currentIndex;
            }
            return uploadResponses;
        }
        return null;
    }

    @Override
    protected void onPostExecute(List<UploadResponse> uploadResponses) {
        super.onPostExecute(uploadResponses);
        LogUtil.d("onPostExecute:{}", uploadResponses);
        // Needs a non-null list with one response per file and no cancel; for example, with 3
        // files and an error on file 2 the list holds 1 response, so the listener sees only the
        // earlier onSuccess and onError calls.
        if (null != uploadResponses && uploadResponses.size() == request.getFiles().size() && !cancel) {
            if (uploadListener != null) {
                uploadListener.onCompleted(request.getFiles(), uploadResponses);
            }
        }
        uploadListener = null;
        // Removes this task's entry, keyed by its toString value, from UploadManager on normal
        // completion, as onCancelled does on cancellation.
        UploadManager.getInstance().remove(this.toString());
    }

    @Override
    protected void onCancelled(List<UploadResponse> uploadResponses) {
        super.onCancelled(uploadResponses);
        uploadListener = null;
        UploadManager.getInstance().remove(this.toString());
    }

    private void onProgress(String req, long current, long total, int progress, int index, int size) {
        runOnMainThread(() -> {
            if (progressListener != null) {
                // Counts each finished file as 100 plus the current file's progress, over size *
                // 100; for example, file 2 of 4 at 50% gives (100 + 50) / 400 * 100 = 37.5, which
                // the int cast truncates to 37.
                int currentProgress = (int) ((((index - 1) * 100 + progress) * 1.0f / (size * 100)) * 100);
                LogUtil.v("index:{} count:{} totalProgress:{} progress:{} current:{} total:{} path:{} ", index, size, currentProgress, progress, current, total, req);
                progressListener.onFileProgress(req, current, total, progress, index);
                progressListener.onProgress(currentProgress);
            }
        });
    }

    private void onSuccess(String req, UploadResponse response, int currentIndex) {
        runOnMainThread(() -> {
            if (uploadListener != null) {
                uploadListener.onSuccess(req, response, currentIndex);
            }
        });
    }

    private void onError(String req, Exception exception, int currentIndex) {
        runOnMainThread(() -> {
            LogUtil.e(false, exception, "upload response file:{}", req);
            if (uploadListener != null) {
                // An UploadException is passed through as it is and any other exception is
                // wrapped, so listeners always receive an UploadException.
                if (exception instanceof UploadException) {
                    uploadListener.onError(req, (UploadException) exception, currentIndex);
                } else {
                    uploadListener.onError(req, new UploadException(exception), currentIndex);
                }
            }
        });
    }

    private void onStart(String req, int currentIndex) {
        runOnMainThread(() -> {
            if (uploadListener != null) {
                uploadListener.onStart(req, currentIndex);
            }
        });
    }

    private void onCancel(String req, int currentIndex) {
        runOnMainThread(() -> {
            if (uploadListener != null) {
                uploadListener.onCancel(req, currentIndex);
            }
        });
    }

    public void addListener(final MultiUploadListener listener, final MultiProgressListener progressListener) {
        runOnMainThread(() -> {
            this.uploadListener = listener;
            this.progressListener = progressListener;
        });
    }

    public void removeListener() {
        // Clears both listeners on the main thread; the upload itself keeps running.
        runOnMainThread(() -> {
            uploadListener = null;
            progressListener = null;
        });
    }

    /**
     * Runs the runnable inline when already on the main thread and otherwise posts it to the
     * main-looper handler. It also runs inline while handler is still null, which can only happen
     * during the constructor's addListener call.
     */
    private void runOnMainThread(Runnable runnable) {
        if (null != runnable) {
            if (ThreadUtils.isMainThread()) {
                runnable.run();
            } else if (handler != null) {
                handler.post(runnable);
            } else {
                runnable.run();
            }
        }
    }
}
