package com.jalrario.trade.android.sdk.protocol;

import android.app.Activity;
import android.view.View;
import android.text.TextUtils;

import com.jalrario.trade.android.sdk.http.connection.GetMethod;
import com.jalrario.trade.android.sdk.http.connection.HttpResponse;
import com.jalrario.trade.android.sdk.model.exception.NetworkException;
import com.jalrario.trade.android.sdk.task.Code;
import com.jalrario.trade.android.sdk.task.ITask;
import com.jalrario.trade.android.sdk.task.ProgressSender;
import com.jalrario.trade.android.sdk.task.TaskHelper;
import com.jalrario.trade.android.sdk.task.imp.SimpleCallback;

import org.json.JSONException;
import org.json.JSONObject;

/** jalrario://exec_bg_task: fetches params.url off the main thread and answers its text. */
public class RunBGTaskApi extends AsyncBridgeApi {

    public RunBGTaskApi(Activity activity, View actionView, String uri) {
        super(activity, actionView, uri);
    }

    @Override
    public String action() {
        final String url;
        try {
            url = params().optString("url");
        } catch (Exception e) {
            return error(String.valueOf(e.getMessage()));
        }
        if (TextUtils.isEmpty(url)) {
            return error("url is null");
        }
        new TaskHelper<String>().execute(new ITask<String>() {
            private final GetMethod method = new GetMethod(url);

            @Override
            public String execute(ProgressSender sender) throws Exception {
                HttpResponse response = method.executeSync();
                if (!response.isSuccessful()) {
                    throw new NetworkException(response);
                }
                return response.getResponseBody().string();
            }

            @Override
            public void cancel() {
                method.cancle();
            }
        }, new SimpleCallback<String>() {
            @Override
            public void onPostExecute(Object task, Code code, Exception e, String text) {
                if (code == Code.SUCCESS) {
                    try {
                        JSONObject data = new JSONObject();
                        data.put("text", text);
                        resolve(success(data));
                    } catch (JSONException ex) {
                        resolve(error(ex.getMessage()));
                    }
                } else {
                    resolve(error(e == null ? "request failed" : String.valueOf(e.getMessage())));
                }
            }
        });
        return "";
    }
}
