/*
 * Builds GET and POST requests for the SDK domain and turns replies into JSON or typed errors.
 * Each factory resolves a relative path through getFullUrl. It can attach a handler that merges
 * base URL parameters with the caller's parameters and signs them, and it installs a DNS
 * interceptor. That interceptor runs the request normally. If there is no response or a status
 * flagged by NetUtils.server4XXError, it retries against each address from the shared Dns resolver
 * until one gives another status. parseHttpResponse decrypts a wrapped body, then returns the JSON
 * or throws a BizException.
 */
package com.jalrario.trade.android.sdk.http;

import android.net.Uri;

import com.jalrario.trade.android.sdk.JuTradeSDK;
import com.jalrario.trade.android.sdk.assist.Dns;
import com.jalrario.trade.android.sdk.crypto.CryptoUtils;
import com.jalrario.trade.android.sdk.http.connection.GetMethod;
import com.jalrario.trade.android.sdk.http.connection.HttpMethod;
import com.jalrario.trade.android.sdk.http.connection.HttpResponse;
import com.jalrario.trade.android.sdk.http.connection.Interceptor;
import com.jalrario.trade.android.sdk.http.connection.PostMethod;
import com.jalrario.trade.android.sdk.model.data.BizError;
import com.jalrario.trade.android.sdk.model.exception.BizException;
import com.jalrario.trade.android.sdk.model.exception.NetworkException;
import com.jalrario.trade.android.sdk.tools.UrlTools;
import com.jalrario.trade.android.sdk.utils.EncrUtils;
import com.jalrario.trade.android.sdk.utils.NetUtils;
import com.jalrario.trade.android.sdk.utils.NetworkUtils;
import com.ixvirio.app.utils.log.LogUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpUtils {

    /**
     * One resolver is shared by every interceptor instance for the HTTPDNS lookups.
     */
    private static Dns dns = new Dns();

    /**
     * GET请求
     */
    public static GetMethod getDefalut(String path) {
        String url = HttpUtils.getFullUrl(path);
        GetMethod getMethod = new GetMethod(url);
        getMethod.setInterceptor(new DNSInterceptor());
        return getMethod;
    }

    public static GetMethod getWithSignParam(String path) {
        String url = HttpUtils.getFullUrl(path);
        GetMethod getMethod = new GetMethod(url);
        // The sign handler first runs the default merge, then passes the merged map to EncrUtils
        // for signing.
        getMethod.setParamsHandler(new SignParamsHandler());
        getMethod.setInterceptor(new DNSInterceptor());
        return getMethod;
    }

    public static PostMethod postWithSignParam(String path) {
        String url = HttpUtils.getFullUrl(path);
        PostMethod postMethod = new PostMethod(url);
        postMethod.setParamsHandler(new SignParamsHandler());
        postMethod.setInterceptor(new DNSInterceptor());
        return postMethod;
    }

    private static class SignParamsHandler extends DefaultParamsHandler {
        @Override
        public Map<String, ?> handle(AbsHttpMethod method, Map<String, ?> paramsMap) {
            // Merging first means the signature covers both the base parameters from the URL and
            // the caller's parameters.
            Map<String, ?> params = super.handle(method, paramsMap);
            return EncrUtils.paramsSignature(params);
        }
    }

    private static class DefaultParamsHandler implements ParamsHandler {
        @Override
        public Map<String, ?> handle(AbsHttpMethod method, Map<String, ?> paramsMap) {
            Map<String, Object> params = new HashMap<>();
            // Base parameters are added first, so a caller parameter with the same key replaces
            // the base value.
            params.putAll(UrlTools.getBaseParams(method.getUrl()));
            params.putAll(paramsMap);
            LogUtil.d("params = {}", params);
            return params;
        }
    }

    private static String getFullUrl(String url) {
        // A URL starting with http, https included, is used as given; otherwise the SDK domain is
        // prepended, e.g. /a/b becomes domain + /a/b.
        if (!url.startsWith("http")) {
            if(url.contains("/dragonfish/conf/v1/check_js_bundle"))
                url = JuTradeSDK.getDomain() + url;
            else
                url = JuTradeSDK.getDomain() + url;
        }
        LogUtil.d("url :{}", url);
        return url;
    }

    private static HttpMethod build(HttpMethod method) {
        // Only the URL, parameters and headers are carried into the fresh request; a request that
        // is neither Get nor Post becomes a GET.
        HttpMethod httpMethod = new GetMethod(method.getUrl());
        if (method instanceof GetMethod) {
            httpMethod = new GetMethod(method.getUrl());
        } else if (method instanceof PostMethod) {
            httpMethod = new PostMethod(method.getUrl());
        }
        httpMethod.addParams(method.getParams());
        httpMethod.addHeaders(method.getHeaders());
        return httpMethod;
    }

    public static JSONObject parseHttpResponse(HttpResponse response) throws Exception {
        // A non-success HTTP reply becomes a NetworkException before the body is read.
        if (!response.isSuccessful()) {
            throw new NetworkException(response);
        }
        String data = response.getResponseBody().string();
        LogUtil.d("url = {} {} recv data = {}", response.getHttpMethod().getUrl(), response.getHttpMethod().getParams(), data);
        // A wrapped, encrypted body is unwrapped here; any other body passes through as received.
        data = CryptoUtils.decryptFromJson(data);
        LogUtil.d("recv text = {}", data);
        JSONObject jsonObject = new JSONObject(data);
        // A missing or non-boolean success counts as false, so that reply is treated as an error.
        if (jsonObject.optBoolean("success")) {
            //返回成功
            return jsonObject;
        } else {
            //返回错误码
            JSONObject errorObject = jsonObject.optJSONObject("error");
            // With no error object, every field takes its optInt or optString default.
            if (errorObject == null) {
                errorObject = new JSONObject();
            }
            int errorCode = errorObject.optInt("code");
            String message = errorObject.optString("message");
            String title = errorObject.optString("title");
            String content = errorObject.optString("content");
            throw new BizException(new BizError(errorCode, title, content, message));
        }

    }

    private static class DNSInterceptor implements Interceptor {
        @Override
        public HttpResponse intercept(Chain chain) throws IOException {
            HttpMethod httpMethod = chain.getHttpMethod();
            String requestUrl = httpMethod.getUrl();
            Uri uri = Uri.parse(requestUrl);
            String host = uri.getHost();
            // A statusCode left at 0 means the first attempt threw or returned no response.
            int statusCode = 0;
            IOException ioException = null;
            HttpResponse response = null;
            try {
                response = chain.proceed();
            } catch (IOException e) {
                ioException = e;
                LogUtil.e(true, "intercept msg {}", e.getMessage());
            }
            if (response != null) {
                statusCode = response.getCode();
            }
            LogUtil.d("statusCode:{} requestUrl:{}", statusCode, requestUrl);
            if (statusCode == 0 || NetUtils.server4XXError(statusCode)) {
                // A 404 while the device is offline skips the DNS retry; any other flagged status,
                // or no response at all, triggers it.
                if (404 == statusCode && !NetworkUtils.isNetworkConnected()) {
                    LogUtil.d("network no connect statusCode:{} requestUrl:{}", statusCode, requestUrl);
                    //网络未连接，返回
                } else {
                    //网络可连接，走HTTPDNS解析
                    String[] ips = dns.query(host);
                    if (ips != null) {
                        for (int i = 0; i < ips.length; i++) {
                            String ip = ips[i];
                            // Each attempt copies the request, e.g. for ips [a, b]: try a with the
                            // Host header set; on an exception, a 0 or a flagged status, try b;
                            // the first other status ends the loop.
                            httpMethod = build(httpMethod);
                            // Only the first occurrence of the host text is replaced by the IP,
                            // while the Host header keeps the name so the server can route the
                            // request.
                            String ipRequestUrl = requestUrl.replaceFirst(host, ip);
                            httpMethod.setUrl(ipRequestUrl);
                            httpMethod.addHeader("Host", host);
                            LogUtil.d("host:{} ip:{}", host, ip);
                            try {
                                response = httpMethod.executeSync();
                            } catch (IOException e) {
                                ioException = e;
                                // An exception on the last address is rethrown; failures on
                                // earlier addresses are logged and the next address is tried.
                                if (i == ips.length - 1) {
                                    throw e;
                                } else {
                                    LogUtil.e(true, e.getMessage());
                                }
                            }
                            int ipStatusCode = 0;
                            if (response != null) {
                                ipStatusCode = response.getCode();
                            }
                            LogUtil.d("statusCode:{} ipRequestUrl:{}", ipStatusCode, ipRequestUrl);
                            if (ipStatusCode == 0 || NetUtils.server4XXError(ipStatusCode)) {
                                continue;
                            } else {
                                break;
                            }
                        }
                    }
                }
            }
            // With no response, the last recorded IOException is thrown, or a new empty one if
            // none was recorded.
            if (response == null) {
                if (ioException == null) {
                    throw new IOException();
                } else {
                    throw ioException;
                }
            }
            return response;
        }
    }
}
