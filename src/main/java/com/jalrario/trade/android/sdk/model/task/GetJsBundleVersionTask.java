package com.jalrario.trade.android.sdk.model.task;

import com.jalrario.trade.android.sdk.http.HttpUtils;
import com.jalrario.trade.android.sdk.task.ITask;
import com.jalrario.trade.android.sdk.task.ProgressSender;

import org.json.JSONObject;

/** Asks which JS bundle follows the given one; the answer is the reply's "data" object. */
public class GetJsBundleVersionTask implements ITask<JSONObject> {

    private final String version;
    private final int versionCode;

    public GetJsBundleVersionTask(String version, int versionCode) {
        this.version = version;
        this.versionCode = versionCode;
    }

    @Override
    public JSONObject execute(ProgressSender sender) throws Exception {
        JSONObject json = HttpUtils.parseHttpResponse(HttpUtils.getWithSignParam("/dragonfish/conf/v1/check_js_bundle")
                .addParam("bundle_ver", version)
                .addParam("bundle_ver_code", versionCode)
                .executeSync());
        JSONObject data = json.optJSONObject("data");
        return data != null ? data : new JSONObject();
    }

    @Override
    public void cancel() {
    }
}
