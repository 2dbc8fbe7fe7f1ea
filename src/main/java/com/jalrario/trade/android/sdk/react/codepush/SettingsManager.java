/*
 * Persists code-push state in the private SharedPreferences file jalrario_CodePush. It stores a
 * JSON array of saved package records, oldest first, plus the time of the last server check and
 * the server's interval, both in seconds. CodePush reads getNeedUpdateTs to throttle checks and
 * calls saveIntervalTs after each reply, while CodePushUpdateManager calls saveUpdateData after
 * unpacking a package. The newest record is cached as an entity that answers getJSBundleData.
 * Records that fall outside the kept window have their folders deleted on a background thread.
 */
package com.jalrario.trade.android.sdk.react.codepush;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvirio.app.utils.log.LogUtil;

import java.io.File;

public class SettingsManager {
    private SharedPreferences mSettings;
    private JSBundlePackageEntity mBundlePackageEntity;
    private long mLastUpdateTs = 0;
    /**
     * The default of 1800 seconds applies until a stored or server value replaces it.
     */
    private long mIntervalTs = 1800;

    public SettingsManager(Context context) {
        mSettings = context.getApplicationContext().getSharedPreferences("jalrario_CodePush", Context.MODE_PRIVATE);
    }

    /**
     * Reads the last array element, which is the newest package, once and caches it. Returns null
     * when nothing is stored or parsing fails, and in that case the next call tries again.
     */
    public JSBundlePackageEntity getJSBundleData() {
        if (mBundlePackageEntity == null) {
            JSONArray jsonArray = getJSBundleVersionData();
            if(!jsonArray.isEmpty()) {
                try {
                    String json = jsonArray.getJSONObject(jsonArray.size() - 1).toJSONString();
                    mBundlePackageEntity = new JSBundlePackageEntity(json);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e(e.getMessage());
                    mBundlePackageEntity = null;
                }
            }
        }

        return mBundlePackageEntity;
    }

    private JSONArray getJSBundleVersionData() {
        String data = mSettings.getString("local_js_bundle_ver_data", null);
        return TextUtils.isEmpty(data) ? new JSONArray() : JSONArray.parseArray(data);
    }

    /*
        Remove unused packages to free up space
     */
    private void removeOldUpdates(JSONObject data) {
        if (data == null) {
            return;
        }

        // The folder comes from the record's "path" field, which the update manager set before
        // saving.
        JSBundlePackageEntity entity = new JSBundlePackageEntity(data.toJSONString());
        final String path = entity.getSavePath();

        // The deletion runs off the calling thread so saving does not wait on file IO. The extra
        // file check removes path when it is a plain file rather than a folder.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FileUtils.deleteDirectoryAtPath(path);
                    File file = new File(path);
                    if (file.exists() && file.isFile()) {
                        if(file.delete()) LogUtil.d("删除旧文件 path = {}", path);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.d(e.getMessage());
                }
            }
        }).start();
    }

    public void saveUpdateData(String json) {
        LogUtil.d("saveUpdateData data = {}", json);
        saveUpdateData(JSONObject.parseObject(json));

    }

    public void saveUpdateData(JSONObject data) {
        LogUtil.d("saveUpdateData data = {}", data);
        JSONArray localData = getJSBundleVersionData();
        LogUtil.d("data = {}", data);

        if (localData == null) {
            localData = new JSONArray();
        }

        LogUtil.d("############");
        LogUtil.json(data.toJSONString());

        LogUtil.d("data = {}", data);
        LogUtil.d("localData size = {}", localData.size());

        // Keeps at most three records after the add. Example: with three stored, index 3-2-1=0 is
        // removed and its folder deleted, leaving two, and the new record makes three again. With
        // two stored, nothing is removed.
        if (localData.size() > 2) {
            //删除旧包
            int oldIndex = localData.size() - 2 - 1;
            JSONObject oldData = localData.getJSONObject(oldIndex);

            localData.remove(localData.size() - 2 - 1);

            removeOldUpdates(oldData);

            LogUtil.d("remove old data {}", oldData);
        }

        localData.add(data);

        // The cache is replaced with the new package, so getJSBundleData reflects it without
        // rereading preferences.
        mBundlePackageEntity = new JSBundlePackageEntity(data.toJSONString());
        mSettings.edit().putString("local_js_bundle_ver_data", localData.toJSONString()).apply();
    }

    public void saveIntervalTs(long ts) {
        // Zero or negative intervals fall back to 1800 seconds, and the current time is stored as
        // the last check.
        mIntervalTs =  ts <= 0 ? 1800 : ts;
        mLastUpdateTs =  System.currentTimeMillis() / 1000;

        LogUtil.d("interval ts = {}", mIntervalTs);
        LogUtil.d("lastUpdateTs = {}", mLastUpdateTs);

        mSettings.edit().putLong("local_js_bundle_last_update_ts", mLastUpdateTs).apply();
        mSettings.edit().putLong("local_js_bundle_interval_ts", mIntervalTs).apply();
    }

    public long getNeedUpdateTs() {
        // Loads stored values only while the in-memory timestamp is zero. A device that has never
        // checked yields 0 + 1800, which is long past, so the first check runs.
        if(0 == mLastUpdateTs) {
            mLastUpdateTs = mSettings.getLong("local_js_bundle_last_update_ts", 0);
            mIntervalTs = mSettings.getLong("local_js_bundle_interval_ts", 1800);
        }

        return mLastUpdateTs + mIntervalTs;
    }

    public void clearUpdates() {
        mSettings.edit().remove("local_js_bundle_interval_ts").apply();
        mSettings.edit().remove("local_js_bundle_last_update_ts").apply();
        mSettings.edit().remove("local_js_bundle_ver_data").apply();
    }
}
