package com.jalrario.trade.android.sdk.cron;

import android.content.Context;
import android.text.TextUtils;

import com.jalrario.trade.android.sdk.JuTradeSDK;
import com.jalrario.trade.android.sdk.model.data.Config;
import com.jalrario.trade.android.sdk.model.task.CacheFileToTextTask;
import com.jalrario.trade.android.sdk.task.Code;
import com.jalrario.trade.android.sdk.task.TaskHelper;
import com.jalrario.trade.android.sdk.task.imp.SimpleCallback;
import com.jalrario.trade.android.sdk.utils.NetworkUtils;
import com.ixvirio.app.utils.log.LogUtil;

import java.util.List;
import java.util.Map;

/**
 * The SDK's background job: with the config's job toggle on, it preloads the scripts that the
 * config injects into pages (js_plugin) into the file cache, only on Wi-Fi while the Wi-Fi preload
 * toggle is on.
 */
public final class JuJobManager {

    private static final JuJobManager INSTANCE = new JuJobManager();

    private final TaskHelper<String> taskHelper = new TaskHelper<>();

    private JuJobManager() {
    }

    public static JuJobManager getInstance() {
        return INSTANCE;
    }

    public void update(Context context) {
        Config config = JuTradeSDK.getConfig();
        if (config == null || !config.isJobToggle()) {
            return;
        }
        if (config.getJobWifiPreLoadToggle()
                && NetworkUtils.getNetworkType(context) != NetworkUtils.NetworkType.WIFI) {
            return;
        }
        List<Map<String, String>> plugins = config.getJsPlugin();
        if (plugins == null) {
            return;
        }
        for (Map<String, String> plugin : plugins) {
            for (final String jsUrl : plugin.values()) {
                if (TextUtils.isEmpty(jsUrl)) {
                    continue;
                }
                taskHelper.execute(new CacheFileToTextTask(jsUrl), new SimpleCallback<String>() {
                    @Override
                    public void onPostExecute(Object task, Code code, Exception error, String text) {
                        LogUtil.d("JuJobManager preload {} code = {}", jsUrl, code);
                    }
                });
            }
        }
    }
}
