/*
 * Fetches a key string for the host app's package with an HTTP GET on a background thread, then
 * hands it to a ResultKey callback on the main thread. postJson also reports the outcome to the
 * XAdsInitListener. A non-empty 200 body counts as success and marks XAdsUtils as initialised,
 * while an empty body is a package-check failure. Any other status is passed on as the error code,
 * and an exception gives the generic init error. onPostExecute passes only non-empty bodies on to
 * ResultKey.
 */
package com.ixvirio.xads.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.ixvirio.xads.XAdsInitListener;
import com.ixvirio.xads.entity.AdError;
import com.ixvirio.xads.xsdk.XAdsUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class XAdsEncryAsyncTask extends AsyncTask<Void, Integer, String> {
    private static final String TAG = "XAdsEncryAsyncTask";
    private Context context;
    private String packageName;
    private XAdsInitListener xAdsInitListener;
    private static final String path = "https://gw.sdkhost.example/tuser/v1/encrypt/secret_sdk?package=";
    /**
     * Applied to the connect phase only.
     */
    private static final int REQUEST_TIMEOUT = 5 * 1000;//设置请求超时5秒钟


    private ResultKey resultKey;


    public XAdsEncryAsyncTask(Context context, String packageName, XAdsInitListener xAdsInitListener, ResultKey resultKey) {
        this.context = context;
        this.packageName = packageName;
        this.xAdsInitListener = xAdsInitListener;
        this.resultKey = resultKey;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // If the task was cancelled before it ran, no request is made and no listener is called.
        if (isCancelled()) {
            return null;
        }
        return postJson(packageName);
    }

    @Override
    protected void onPostExecute(String data) {
        super.onPostExecute(data);
        if (!TextUtils.isEmpty(data)) {
            resultKey.result(data);
        }
        cancel(true);
    }

    /**
     * Runs on the worker thread, so initSuccess and initError are called off the main thread.
     */
    private String postJson(String name) {
        try {
            URL url = new URL(path + name);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(REQUEST_TIMEOUT);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Content-Type", "application/json");
            int code = conn.getResponseCode();
            if (code == 200) {
                InputStream is = conn.getInputStream();
                String data = readFromStream(is);
                if (!TextUtils.isEmpty(data)) {
                    //初始化成功
                    xAdsInitListener.initSuccess();
                    XAdsUtils.getInstance().setInitIsOk(true);
                } else {
                    //初始化失败
                    xAdsInitListener.initError(new AdError(XAdsErrorCode.PACKAGE_CHECK_ERROR_CODE, XAdsErrorCode.PACKAGE_CHECK_ERROR_MSG));
                }
                return data;
            } else {
                //初始化失败
                xAdsInitListener.initError(new AdError(code, XAdsErrorCode.SDK_INIT_NET_ERROR_MSG));
                return null;
            }
        } catch (Exception e) {
            xAdsInitListener.initError(new AdError(XAdsErrorCode.SDK_INIT_ERROR_CODE, XAdsErrorCode.SDK_INIT_ERROR_MSG));
            return null;
        }
    }

    /**
     * Reads until end of stream in 1024-byte chunks and closes the stream afterwards; toString
     * decodes the bytes with the platform default charset.
     */
    public static String readFromStream(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int len = 0;
        byte[] buffer = new byte[1024];
        while ((len = is.read(buffer)) != -1) {
            baos.write(buffer, 0, len);
        }
        String str = baos.toString();
        is.close();
        baos.close();
        return str;
    }

    /**
     * Receives the raw response body, only when it is non-empty.
     */
    public interface ResultKey {
        void result(String keyStr);
    }

}
