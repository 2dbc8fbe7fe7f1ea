package com.dorrotro.lib.http;

import android.net.Uri;

import com.dorrotro.lib.http.tpmcro.RequestParams;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Requests to the app's servers over OkHttp.
 * <p>
 * A request observable runs on an I/O thread and delivers on the main thread.
 * Each request gets the app's own parameters from the {@link ParamsProcessor} in its query. A GET
 * sends its parameters in the query too; a POST sends them as a JSON body. The reply's envelope is
 * unwrapped by {@link HttpCall}: its "data" is parsed into the asked type, a failed one becomes a
 * {@link BizException}. A failure with showError set is also handed to the {@link ErrorHandler}.
 * <p>
 * The servers' addresses are looked up by name in the address table; the system property
 * {@code app.server}, when set, answers for every name.
 */
public class HttpExecutor {

    /** The one setting of every server address. */
    public static final String SERVER_PROPERTY = "app.server";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client;
    private final Map<String, String> serverAddresses;
    private final ParamsProcessor paramsProcessor;
    private final Gson gson = new Gson();
    private ErrorHandler errorHandler;

    /** Told of each failed request whose caller asked for its error to be shown. */
    public interface ErrorHandler {
        void onHttpError(String url, boolean showError, Throwable error);
    }

    public HttpExecutor(OkHttpClient client, Map<String, String> serverAddresses, ParamsProcessor paramsProcessor) {
        this.client = client;
        this.serverAddresses = serverAddresses == null ? new HashMap<>() : new HashMap<>(serverAddresses);
        this.paramsProcessor = paramsProcessor;
    }

    public void setErrorHandler(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    /** The address of the "default" server. */
    public String getServerAddress() {
        return getServerAddress("default");
    }

    /**
     * The address of the named server: app.server when it is set (with the table's trailing "/" kept),
     * else the table's address, else "".
     */
    public String getServerAddress(String name) {
        String address = serverAddresses.get(name);
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && !server.isEmpty()) {
            if (server.endsWith("/")) {
                server = server.substring(0, server.length() - 1);
            }
            return address != null && address.endsWith("/") ? server + "/" : server;
        }
        return address == null ? "" : address;
    }

    /** The host of the named server's address. */
    public String getHostName(String name) {
        String host = Uri.parse(getServerAddress(name)).getHost();
        return host == null ? "" : host;
    }

    /** The IP addresses of the host, or an empty list when it can't be resolved. */
    public List<String> dnsQuery(String host) {
        List<String> ips = new ArrayList<>();
        try {
            for (InetAddress address : InetAddress.getAllByName(host)) {
                ips.add(address.getHostAddress());
            }
        } catch (IOException ignored) {
            // no address
        }
        return ips;
    }

    /** The JSON object with the app's own parameters (and signature) added to it. */
    public JSONObject processJson(JSONObject json) throws org.json.JSONException {
        RequestParams params = new RequestParams();
        if (paramsProcessor != null) {
            paramsProcessor.processParams("", "POST", params, json.toString());
        }
        JSONObject result = new JSONObject(json.toString());
        for (Map.Entry<String, String> entry : params.asMap().entrySet()) {
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }

    public <T> Observable<T> getWithObservable(String url, Map<String, ?> params, Class<T> type,
                                               boolean encrypt, boolean showError) {
        return observe(url, newCall("GET", url, params), type, showError);
    }

    public <T> Observable<T> postWithObservable(String url, Map<String, ?> params, Class<T> type,
                                                boolean encrypt, boolean showError) {
        return observe(url, newCall("POST", url, params), type, showError);
    }

    /** A request of the given method whose reply's data comes as text; its errors are shown. */
    public Observable<String> requestWithObservable(String method, String url, Map<String, ?> params) {
        return observe(url, newCall(method, url, params), String.class, true);
    }

    /** Runs a request of the given method on this thread and returns its reply's data as text. */
    public String execute(String method, String url, Map<String, ?> params) throws IOException {
        return newCall(method, url, params).execute();
    }

    public String execute(String method, String url, Map<String, ?> params, boolean encrypt) throws IOException {
        return execute(method, url, params);
    }

    public HttpCall encryptGet(String url, Map<String, ?> params, int flags) {
        return newCall("GET", url, params);
    }

    public HttpCall encryptPost(String url, Map<String, ?> params, int flags) {
        return newCall("POST", url, params);
    }

    /** Builds the request: the app's parameters in the query, the caller's in the query or the body. */
    HttpCall newCall(String method, String url, Map<String, ?> params) {
        boolean get = "GET".equalsIgnoreCase(method);
        RequestParams query = new RequestParams();
        String rawBody = "";
        if (get) {
            if (params != null) {
                for (Map.Entry<String, ?> entry : params.entrySet()) {
                    query.add(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
                }
            }
        } else {
            rawBody = params == null ? "{}" : gson.toJson(params);
        }
        if (paramsProcessor != null) {
            paramsProcessor.processParams(url, method.toUpperCase(), query, rawBody);
        }
        HttpUrl httpUrl = HttpUrl.get(url);
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        for (Iterator<Map.Entry<String, String>> it = query.asMap().entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> entry = it.next();
            urlBuilder.setQueryParameter(entry.getKey(), entry.getValue());
        }
        Request.Builder request = new Request.Builder().url(urlBuilder.build());
        if (get) {
            request.get();
        } else {
            request.method(method.toUpperCase(), RequestBody.create(JSON, rawBody));
        }
        return new HttpCall(client.newCall(request.build()));
    }

    @SuppressWarnings("unchecked")
    private <T> Observable<T> observe(final String url, final HttpCall call, final Type type, final boolean showError) {
        return Observable.<T>create(subscriber -> {
            try {
                String data = call.execute();
                T value;
                if (type == Void.class || data == null) {
                    value = null;
                } else if (type == String.class) {
                    value = (T) data;
                } else {
                    value = gson.fromJson(data, type);
                }
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(value);
                    subscriber.onCompleted();
                }
            } catch (Throwable e) {
                if (showError && errorHandler != null) {
                    errorHandler.onHttpError(url, true, e);
                }
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
