package com.jalrario.trade.android.sdk.model.task;

import com.jalrario.trade.android.sdk.http.connection.GetMethod;
import com.jalrario.trade.android.sdk.http.connection.HttpResponse;
import com.jalrario.trade.android.sdk.model.exception.NetworkException;
import com.jalrario.trade.android.sdk.task.ITask;
import com.jalrario.trade.android.sdk.task.ProgressSender;
import com.jalrario.trade.android.sdk.utils.cache.CacheUtils;

/** The text of a URL (an injected script): from the file cache, else downloaded and cached under the URL. */
public class CacheFileToTextTask implements ITask<String> {

    private final String url;
    private final GetMethod method;

    public CacheFileToTextTask(String url) {
        this.url = url;
        this.method = new GetMethod(url);
    }

    @Override
    public String execute(ProgressSender sender) throws Exception {
        String text = CacheUtils.getString(url);
        if (text != null) {
            return text;
        }
        HttpResponse response = method.executeSync();
        if (!response.isSuccessful()) {
            throw new NetworkException(response);
        }
        text = response.getResponseBody().string();
        CacheUtils.put(url, text);
        return text;
    }

    @Override
    public void cancel() {
        method.cancle();
    }
}
