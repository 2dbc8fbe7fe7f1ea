/*
 * Singleton entry point for over-the-air updates of the React Native JavaScript bundle.
 * initialize() must run first: until it sets the context, checkUpdate, registerListener and
 * unregisterListener do nothing. checkUpdate asks the server through a GetJsBundleVersionTask
 * whether a newer bundle exists, throttled by the interval stored in SettingsManager, and passes
 * any returned package to CodePushUpdateManager for download. Listeners registered here receive
 * the outcome from the update manager. getJSBundleFile reports the saved bundle path that the app
 * can load.
 */
package com.jalrario.trade.android.sdk.react.codepush;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.jalrario.trade.android.sdk.model.task.GetJsBundleVersionTask;
import com.jalrario.trade.android.sdk.task.Code;
import com.jalrario.trade.android.sdk.task.TaskHelper;
import com.jalrario.trade.android.sdk.task.imp.SimpleCallback;
import com.ixvirio.app.utils.log.LogUtil;

import org.json.JSONObject;

public final class CodePush {
    private static CodePush mInstance;
    private Context mContext = null;
    private SettingsManager mSettingsManager = null;
    private CodePushUpdateManager mUpdateManager;
    /**
     * Guards against overlapping checks. It is set before the version request and cleared when the
     * request's callback runs or when the check is throttled.
     */
    private boolean isUpdating = false;

    public static CodePush getInstance() {
        if (mInstance == null) {
            mInstance = new CodePush();
        }

        return mInstance;
    }

    private CodePush() {

    }

    /**
     * Only the first call on a supported SDK takes effect, because later calls see mContext
     * already set. Below JELLY_BEAN nothing is created and the instance stays inert.
     */
    public void initialize(Context context) {
        //Allow only SDK >= 4.1.0
        boolean isErrorBuild = checkSDKVersion();
        if (!isErrorBuild && mContext == null) {
            mContext = context;
            mSettingsManager = new SettingsManager(context);
            mUpdateManager = new CodePushUpdateManager(context, mSettingsManager);
        }
    }

    public void checkUpdate(final Activity context, boolean immediate) {
        //Allow only SDK >= 4.1.0
        boolean isErrorBuild = checkSDKVersion();
        if (!isErrorBuild && mContext != null) {
            if(isUpdating) return;

            isUpdating = true;

            //检测版本
            long needUpdateTs = mSettingsManager.getNeedUpdateTs();
            // needUpdateTs is the last check time plus the server interval, both in seconds.
            // Example: a last check at 1000 with interval 1800 gives 2800; at curTs 2000 a
            // non-immediate call returns early, while immediate=true still proceeds.
            long curTs = System.currentTimeMillis() / 1000;

            LogUtil.d("curTs        {}", curTs);
            LogUtil.d("needUpdateTs {}", needUpdateTs);

            if (!immediate && needUpdateTs > curTs) {
                isUpdating = false;
                return;
            }

            LogUtil.d("Update");

            JSBundlePackageEntity entity = mSettingsManager.getJSBundleData();
            // These defaults are sent when no bundle is stored or when immediate is true, so an
            // immediate check reports the baseline version rather than the saved one.
            String version = "0.0.1";
            int versionCode = 0;
            if (entity != null && !immediate) {
                version = entity.getVersion();
                versionCode = entity.getVersionCode();
            }

            TaskHelper taskHelper = new TaskHelper();
            taskHelper.execute(new GetJsBundleVersionTask(version, versionCode), new SimpleCallback<JSONObject>() {

                @Override
                public void onPostExecute(Object task, Code code, Exception e, final JSONObject jsonObject) {
                    LogUtil.d("获取js bundle SUCCESS = {} data {}", code == Code.SUCCESS, jsonObject);
                    LogUtil.json(jsonObject);

                    // Cleared as soon as the reply arrives, before any download finishes, so a new
                    // check can start while a package is still downloading.
                    isUpdating = false;

                    switch (code) {
                        case SUCCESS:
                            // Every successful reply resets the throttle window. A missing or zero
                            // interval falls back to 1800 seconds inside SettingsManager.
                            long interval = jsonObject.optLong("interval", 0);
                            mSettingsManager.saveIntervalTs(interval);

                            // Either key triggers an update, but the package is always built from
                            // the "fat" entry. Exceptions, including an invalid sign rejected by
                            // downloadPackage2, reach listeners through onError.
                            if (jsonObject.has("fat") || jsonObject.has("smart")) {
                                try {
                                    JSBundlePackageEntity entity;
                                    entity = new JSBundlePackageEntity(jsonObject.optJSONObject("fat"));
                                    mUpdateManager.downloadPackage2(entity);
                                } catch (Exception error) {
                                    error.printStackTrace();
                                    LogUtil.e(error.getMessage());

                                    mUpdateManager.onError(error);
                                    return;
                                }
                            }

                            break;
                        case EXCEPTION:
                            mUpdateManager.onError(e);
                            LogUtil.e("获取js bundle版本失败 {}", e.getMessage());
                            break;
                    }
                }
            });
        }
    }

    public void registerListener(CodePushUpdateListener listener) {
        //Allow only SDK >= 4.1.0
        boolean isErrorBuild = checkSDKVersion();
        if (!isErrorBuild && mContext != null) {
            mUpdateManager.registerListener(listener);
        }
    }

    public void unregisterListener(CodePushUpdateListener listener) {
        //Allow only SDK >= 4.1.0
        boolean isErrorBuild = checkSDKVersion();
        if (!isErrorBuild && mContext != null) {
            mUpdateManager.unregisterListener(listener);
        }
    }

    /**
     * Returns an empty string before initialize() or when no bundle has been saved. Otherwise it
     * returns the index.android.bundle path inside the unzipped package folder.
     */
    public String getJSBundleFile() {
        JSBundlePackageEntity entity = null;
        if (mSettingsManager != null) {
            entity = mSettingsManager.getJSBundleData();
        }

        return entity != null ? entity.getSaveFile() : "";
    }

    /**
     * Deletes the unzipped bundles on disk along with the stored version history and throttle
     * times.
     */
    public void clearCache() {
        if (mUpdateManager != null && mSettingsManager != null) {
            mUpdateManager.clearUpdates();
            mSettingsManager.clearUpdates();
        }
    }

    /**
     * True means the build is unsupported, that is, the API level is below 16.
     */
    private boolean checkSDKVersion() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN;
    }

}
