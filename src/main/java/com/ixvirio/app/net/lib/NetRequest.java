/*
 * Wraps one Apache HttpClient call whose reply body comes back as a JSONObject. Callers first
 * configure it with post, get or uploadFile, which store the request. They then call start on a
 * background thread. start checks connectivity, executes through the shared CustomerHttpClient and
 * throws on any status other than 200.
 */
package com.ixvirio.app.net.lib;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.net.ConnectivityManager;

import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.utils.ZLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class NetRequest {

    private HttpPost httpPostRequest;
    private HttpGet  httpGetRequest;
    /**
     * Set by the last post or get call. uploadFile leaves it alone, so a fresh instance sends
     * uploads as POST by default.
     */
    private boolean usePostMethod = true;

    /**
     * Counts as online only when an active network exists and reports itself available. No active
     * network gives false.
     */
    private boolean checkNetworkStatus() {
        boolean netSataus = false;
        ConnectivityManager cwjManager = (ConnectivityManager) Ixvirio.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        cwjManager.getActiveNetworkInfo();
        if (cwjManager.getActiveNetworkInfo() != null) {
            netSataus = cwjManager.getActiveNetworkInfo().isAvailable();
        }
        return netSataus;
    }

    public void post(String url, JSONObject param) throws Exception {
        httpPostRequest = new HttpPost(url);

        usePostMethod = true;
        // Each JSON value is sent as its text, so numbers and booleans become strings such as "12"
        // or "true".
        httpPostRequest.setEntity(new UrlEncodedFormEntity(buildEntity(param), HTTP.UTF_8));

        ZLog.d("url: " + httpPostRequest.getURI().toString());
    }

    /**
     * Sends the file as a multipart part named file, plus the policy and signature strings. A
     * missing key in param throws JSONException before anything is sent.
     */
    public void uploadFile(String url, JSONObject param, String filePath) throws Exception {
        httpPostRequest = new HttpPost(url);
        MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        reqEntity.addPart("file", new FileBody(new File(filePath)));

        reqEntity.addPart("policy", new StringBody(param.getString("policy")));
        reqEntity.addPart("signature", new StringBody(param.getString("signature")));

        httpPostRequest.setEntity(reqEntity);
    }

    /**
     * Blocks on the network, so it must run off the UI thread. The offline case and any non-200
     * status both throw NetworkErrorException. A body that is not a JSON object throws
     * JSONException.
     */
    public JSONObject start() throws Exception {
        boolean netSatus = checkNetworkStatus();

        if (!netSatus) {
            throw new NetworkErrorException("网络好像有问题哦");
        }

        HttpResponse httpResponse = null;

        if (usePostMethod) {
            httpResponse = CustomerHttpClient.getHttpClient().execute(httpPostRequest);
        } else {
            httpResponse = CustomerHttpClient.getHttpClient().execute(httpGetRequest);
        }

        // The error body is read only so it can be logged.
        if (httpResponse.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
            ZLog.d("retCode=" + httpResponse.getStatusLine().getStatusCode() +
                    " contentString=" + EntityUtils.toString(httpResponse.getEntity()));

            throw new NetworkErrorException("网络好像有问题哦");
        }
        String retStr = EntityUtils.toString(httpResponse.getEntity());

        return new JSONObject(retStr);
    }

    /**
     * An empty object yields an empty list, which gives an empty form body or query.
     */
    private List<NameValuePair> buildEntity(JSONObject param) throws Exception {
        List<NameValuePair> paramList = new ArrayList<NameValuePair>();

        Iterator<?> iterator = param.keys();
        while (iterator.hasNext()) {
            String key = iterator.next().toString();
            String value = param.getString(key);
            paramList.add(new BasicNameValuePair(key, value));
        }
        return paramList;
    }

    public void get(String url, JSONObject param) throws Exception {
        String finalUrl = addParamsToUrl(url, param);
        ZLog.d("url=" + url);
        usePostMethod = false;

        httpGetRequest = new HttpGet(finalUrl);
    }

    private String addParamsToUrl(String url, JSONObject param) throws Exception {
        if (!url.endsWith("?")) {
            url += "?";
        }
        
        String paramString = URLEncodedUtils.format(buildEntity(param), HTTP.UTF_8);
        url += paramString;
        return url;
    }
}
