package com.jalrario.trade.android.sdk.model.task;

import com.jalrario.trade.android.sdk.JuTradeSDK;
import com.jalrario.trade.android.sdk.http.HttpUtils;
import com.jalrario.trade.android.sdk.model.data.Config;
import com.jalrario.trade.android.sdk.task.ITask;
import com.jalrario.trade.android.sdk.task.ProgressSender;

import org.json.JSONObject;

/**
 * Starts a session with the trade server: the reply's "ts" (server time in seconds) sets the clock
 * offset, its "token" is saved, and its "config" replaces the local one (see GetConfigTask).
 */
public class InitTask implements ITask<Config> {

    static final String PATH = "/dragonfish/conf/v1/init";

    private final Config local;

    public InitTask(Config local) {
        this.local = local;
    }

    @Override
    public Config execute(ProgressSender sender) throws Exception {
        JSONObject json = HttpUtils.parseHttpResponse(HttpUtils.postWithSignParam(PATH)
                .addParam("digest", local == null || local.getDigest() == null ? "" : local.getDigest())
                .executeSync());
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            if (data.has("ts")) {
                JuTradeSDK.updateAdjustTime(data.optLong("ts") - System.currentTimeMillis() / 1000);
            }
            if (data.has("token")) {
                JuTradeSDK.updateToken(data.optString("token"));
            }
        }
        return GetConfigTask.readConfig(data, local);
    }

    @Override
    public void cancel() {
    }
}
