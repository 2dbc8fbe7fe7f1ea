/*
 * Runs a throttled check for JS bundle updates. checkUpdate sends the stored bundle version to the
 * data source and saves the check interval it returns. If a package is offered, checkUpdate hands
 * it to a DownloadTask on the serial AsyncTask executor. The task downloads and unzips the package
 * off the main thread, then saves the new version and bundle path and notifies the registered
 * listeners. The isUpdating flag only blocks overlapping checks until the data source answers; it
 * does not cover the download.
 */
package com.dorrotro.lib.react.checkupdate;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.react.ReactCodeUpdateListener;
import com.dorrotro.lib.react.data.JsBundlePackageModel;
import com.dorrotro.lib.react.data.ReactCodeVersionModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReactCodeUpdater {

    private Context mContext;
    private CheckUpdateDataSource dataSource;
    private ReactCodeUpdateStore reactCodeUpdateStore;

    /**
     * This same list object is passed to each DownloadTask, so listeners added or removed while a
     * download runs are the ones notified when it finishes.
     */
    private List<ReactCodeUpdateListener> mListeners = new ArrayList<>();

    /**
     * Set just before the data source call, and cleared on the early throttle return and in both
     * callbacks.
     */
    private boolean isUpdating = false;

    public ReactCodeUpdater(Context context, CheckUpdateDataSource dataSource) {
        this.mContext = context;
        this.dataSource = dataSource;
        reactCodeUpdateStore = new ReactCodeUpdateStore(mContext);
    }

    public void registerListener(ReactCodeUpdateListener listener) {
        mListeners.add(listener);
    }

    public void unregisterListener(ReactCodeUpdateListener listener) {
        mListeners.remove(listener);
    }

    /**
     * 检查JsBundle更新
     *
     * @param isForceUpdate
     *     是否强制更新
     */
    public void checkUpdate(boolean isForceUpdate) {
        // Too-old devices, a null context and a check already in flight all return silently, with
        // no listener callback.
        if (checkSDKVersion() || mContext == null || isUpdating) {
            return;
        }
        isUpdating = true;

        long needUpdateTs = reactCodeUpdateStore.getNeedUpdateTs();
        // The stored next-check time is compared in seconds. For example, a stored 1000 with now
        // at 900 skips the check unless it is forced.
        long curTs = System.currentTimeMillis() / 1000;
        LogUtil.d("curTs        {}", curTs);
        LogUtil.d("needUpdateTs {}", needUpdateTs);
        if (!isForceUpdate && needUpdateTs > curTs) { //未到下次检测时间
            isUpdating = false;
            return;
        }
        LogUtil.d("Update");
        String bundleVer;
        int bundleVerCode;
        // A forced check reports the base version 0.0.1 with code 0 instead of the stored version,
        // the same as when nothing has been stored yet.
        if (isForceUpdate) {
            bundleVer = "0.0.1";
            bundleVerCode = 0;
        } else {
            bundleVer = reactCodeUpdateStore.getBundleVer();
            bundleVerCode = reactCodeUpdateStore.getBundleVerCode();
            if (TextUtils.isEmpty(bundleVer)) {
                bundleVer = "0.0.1";
                bundleVerCode = 0;
            }
        }

        dataSource.checkJsBundle(bundleVer, bundleVerCode, new CheckUpdateDataSource.ResultCallback() {
            @Override
            public void onSuccess(ReactCodeVersionModel versionModel) {
                isUpdating = false;
                if (versionModel != null) {
                    // The interval is saved even when no package is offered, so the next
                    // non-forced check is throttled either way.
                    reactCodeUpdateStore.saveIntervalTs(versionModel.getInterval());
                    if (versionModel.getFat() != null) {
                        // The serial executor runs downloads one at a time, in the order they were
                        // queued.
                        new DownloadTask(mContext, versionModel, mListeners, reactCodeUpdateStore).executeOnExecutor(AsyncTask
                                .SERIAL_EXECUTOR);
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {
                isUpdating = false;
                // A failed check does not save an interval, so the next non-forced check is not
                // held back by this attempt.
                for (ReactCodeUpdateListener listener : mListeners) {
                    listener.onError(e);
                }
            }
        });
    }

    /**
     * Android SDK 版本是否低于4.1.0（API 16）
     *
     * @return
     *     true  不兼容
     *     false 兼容
     */
    private boolean checkSDKVersion() {
        // Returns true when the device is below API 16, which checkUpdate treats as a reason to
        // skip the check.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN;
    }

    public void clearData() {
        reactCodeUpdateStore.clearData();
    }

    public String getJSBundleFilePath() {
        return reactCodeUpdateStore.getJSBundleFilePath();
    }

    /**
     * Declared static so that it holds no reference to the updater. Everything it needs is passed
     * in through its constructor.
     */
    private static class DownloadTask extends AsyncTask<Void, Void, String> {

        private final List<ReactCodeUpdateListener> listeners;
        private final String documentsDirectory;
        private final ReactCodeUpdateStore reactCodeUpdateStore;
        private ReactCodeVersionModel result;

        public DownloadTask(Context context, ReactCodeVersionModel result, List<ReactCodeUpdateListener> listeners,
            ReactCodeUpdateStore reactCodeUpdateStore) {
            this.result = result;
            this.listeners = listeners;

            // mkdir creates only the final react-bundle folder, which works because the app files
            // directory already exists.
            File documents = new File(context.getFilesDir().getAbsolutePath() + File.separator + "react-bundle");
            if (!documents.exists()) {
                if (documents.mkdir()) {
                    LogUtil.d("文件夹创建成功 {}", documents.getAbsolutePath());
                }
            }
            documentsDirectory = documents.getAbsolutePath();
            this.reactCodeUpdateStore = reactCodeUpdateStore;
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                return ReactCodeUpdateDownloader.downloadPackage(documentsDirectory, result.getFat());
            } catch (Exception e) {
                e.printStackTrace();
                // The exception is kept in a volatile field so that onPostExecute, on the main
                // thread, can choose between the success path and the error path.
                exception = e;
            }

            return null;
        }

        private volatile Exception exception;

        @Override
        protected void onPostExecute(String unzippedFolder) {
            super.onPostExecute(unzippedFolder);

            String path = unzippedFolder + File.separator + "index.android.bundle";

            if (exception == null) {
                JsBundlePackageModel fat = result.getFat();
                // The version and path are saved only after a successful download and unzip, so a
                // failed update keeps the previously stored bundle in use.
                reactCodeUpdateStore.save(fat.getBundleVer(), fat.getBundleVerCode(), path);
                for (ReactCodeUpdateListener listener : listeners) {
                    listener.onSuccess(path);
                }
            } else {
                for (ReactCodeUpdateListener listener : listeners) {
                    listener.onError(exception);
                }
            }
        }
    }
}
