package com.jalrario.trade.android.sdk.protocol;

import android.app.Activity;
import android.view.View;
import android.text.TextUtils;

import com.jalrario.trade.android.sdk.model.task.GetDnsTask;
import com.jalrario.trade.android.sdk.task.Code;
import com.jalrario.trade.android.sdk.task.TaskHelper;
import com.jalrario.trade.android.sdk.task.imp.SimpleCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

/** jalrario://get_dns: resolves params.host and answers its IP addresses. */
public class GetDnsApi extends AsyncBridgeApi {

    public GetDnsApi(Activity activity, View actionView, String uri) {
        super(activity, actionView, uri);
    }

    @Override
    public String action() {
        final String host;
        try {
            host = params().optString("host");
        } catch (Exception e) {
            return error(String.valueOf(e.getMessage()));
        }
        if (TextUtils.isEmpty(host)) {
            return error("host is null");
        }
        new TaskHelper<String[]>().execute(new GetDnsTask(host), new SimpleCallback<String[]>() {
            @Override
            public void onPostExecute(Object task, Code code, Exception e, String[] ips) {
                if (code == Code.SUCCESS && ips != null) {
                    try {
                        JSONObject data = new JSONObject();
                        data.put("ips", new JSONArray(Arrays.asList(ips)));
                        resolve(success(data));
                    } catch (JSONException ex) {
                        resolve(error(ex.getMessage()));
                    }
                } else {
                    resolve(error("dns query failed"));
                }
            }
        });
        return "";
    }
}
