/*
 * Sends one HTTP request per get or post call and routes its JSON reply through subclass hooks to
 * a shared NetResponse listener. A subclass supplies the full URL and adds its own params. The
 * base builds a NetRequest and runs it in an AsyncTask. netExecuteInBackground runs on the worker
 * thread, then netFinishedInForeground and netResponse.success run on the UI thread. Any failure
 * on the worker thread, including one thrown by the background hook, ends in netResponse.error
 * instead.
 */
package com.ixvirio.app.net.lib;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.utils.ZLog;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseHttpHelper {

    /**
     * Listener that is told of start, success or error. The no-argument constructor makes a fresh
     * one, so callers that want callbacks must pass their own.
     */
    protected NetResponse netResponse = null;
    protected abstract void netFinishedInForeground(JSONObject result) throws JSONException;
    protected abstract void netExecuteInBackground(JSONObject result) throws JSONException;
    protected abstract JSONObject constructParams(JSONObject paramsJson) throws JSONException;
    protected abstract String urlConstructor(String url);

    public BaseHttpHelper() {
        netResponse = new NetResponse();
    }

    public BaseHttpHelper(NetResponse netResponse) {
        this.netResponse = netResponse;        
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void get(String url, JSONObject params) throws Exception {
        // A null params becomes an empty object so constructParams can always add to it.
        // Exceptions from constructParams or from building the request reach the caller before any
        // callback fires.
        if (params == null) {
            params = new JSONObject();
        }

        NetRequest netRequest = new NetRequest();
        netRequest.get(urlConstructor(url), constructParams(params));

        NetTask netTask = new NetTask();
        // On Honeycomb and later, plain execute() runs tasks one at a time. The thread pool lets
        // several requests run at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            netTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, netRequest);
        } else {
            netTask.execute(netRequest);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void post(String url, JSONObject params) throws Exception {
        if (params == null) {
            params = new JSONObject();
        }

        NetRequest netRequest = new NetRequest();
        // Same flow as get, but the params go in a form-encoded body instead of the query string.
        netRequest.post(urlConstructor(url), constructParams(params));

        NetTask netTask = new NetTask();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            netTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, netRequest);
        } else {
            netTask.execute(netRequest);
        }
    }

    public class NetTask extends AsyncTask<NetRequest, Void, JSONObject> {
        
        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the request starts, so the listener hears of it before
            // any result.
            netResponse.start();
            super.onPreExecute();
        }

        @Override
        protected JSONObject doInBackground(NetRequest... netRequests) {
            JSONObject responseJson = null;
            try {
                responseJson = netRequests[0].start();
                ZLog.d("result json:" + responseJson.toString());
                // This hook runs on the worker thread. If it throws, the whole reply is dropped
                // and the listener gets error even though the request succeeded.
                netExecuteInBackground(responseJson);
            } catch (Exception e) {
                e.printStackTrace();
                responseJson = null;
            }
            return responseJson;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            if (result != null) {
                try {
                    // The foreground hook runs before success, so any state it sets is ready when
                    // the listener reads it. A JSONException here turns into error, not success.
                    netFinishedInForeground(result);
                    netResponse.success(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                    netResponse.error();
                }
            } else {
                netResponse.error();
            }
            super.onPostExecute(result);
        }
    }
}
