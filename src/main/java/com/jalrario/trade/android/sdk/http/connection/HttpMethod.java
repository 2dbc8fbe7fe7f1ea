/*
 * Runs one HTTP request over HttpURLConnection, on the calling thread or on the AsyncTask thread
 * pool, and lets another thread cancel it midway. Subclasses supply createConnection and
 * bindConnection, and executeSync sets headers and timeouts between those two steps before it
 * connects and wraps the result in an HttpResponse. An interceptor, when set, runs first and
 * reaches the real request through Interceptor.Chain. The live connection and the async task sit
 * in volatile fields so cancle can disconnect and interrupt them.
 */
package com.jalrario.trade.android.sdk.http.connection;

import android.os.AsyncTask;

import com.jalrario.trade.android.sdk.http.AbsHttpMethod;
import com.jalrario.trade.android.sdk.http.ParamsHandler;
import com.jalrario.trade.android.sdk.task.RequestHandle;
import com.jalrario.trade.android.sdk.task.ResponseSender;
import com.ixvirio.app.utils.log.LogUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public abstract class HttpMethod extends AbsHttpMethod<HttpMethod, HttpCallback> implements RequestHandle {

    /**
     * Set by cancle and never reset, so once cancelled this instance delivers no further callbacks
     * from executeAsync.
     */
    private volatile boolean isCanceled = false;
    private volatile HttpURLConnection connection;
    private volatile FutureTask<Void> task;

    public HttpMethod(String url) {
        super(url);
    }

    public HttpResponse executeSync() throws IOException {
        return executeSync(true);
    }

    /**
     * Chain.proceed passes false so the request runs without calling the interceptor again, which
     * would otherwise recurse without end.
     */
    HttpResponse executeSync(boolean intercept) throws IOException {
        Interceptor interceptor = getInterceptor();
        HttpResponse response;
        if (intercept && interceptor != null) {
            response = interceptor.intercept(new Interceptor.Chain(this));
        } else {
            ParamsHandler paramsHandler = getParamsHandler();
            Map<String, ?> params = getParams();
            if (paramsHandler != null) {
                // The handler may replace the whole map, and the returned map is what builds the
                // connection, gets bound and gets logged.
                params = paramsHandler.handle(this, params);
            }
            HttpURLConnection connection = createConnection(getUrl(), params);
            Map<String, String> headers = getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            connection.setConnectTimeout(getConnectTimeout());
            connection.setReadTimeout(getReadTimeout());
            connection.setInstanceFollowRedirects(true);
            // HTTPS host names are still checked by the platform's default verifier, against the
            // Host header when a request goes to a resolved IP.
            if (connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setHostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        session.getSessionContext();
                        String host = headers != null && headers.get("Host") != null ? headers.get("Host") : hostname;
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
                    }
                });
            }
            // Stored before connecting so a concurrent cancle can disconnect while connect or
            // getResponseCode is blocking.
            this.connection = connection;
            try {
                bindConnection(connection, params);
                connection.connect();
                int responseCode = connection.getResponseCode();
                String responseMessage = connection.getResponseMessage();
                LogUtil.d("HttpMethod method={} url={} headers={} params={} responseCode={} responseMessage={}", connection.getRequestMethod(), getUrl(),
                        headers, params, responseCode, responseMessage);
                response = new HttpResponse(this, responseCode, responseMessage, connection);
            } catch (IOException e) {
                // On any IO failure, including one thrown while HttpResponse opens the body
                // stream, the connection is released before the error propagates.
                connection.disconnect();
                throw e;
            }
        }
        return response;
    }

    protected abstract HttpURLConnection createConnection(String url, Map<String, ?> params) throws IOException;

    protected abstract void bindConnection(HttpURLConnection connection, Map<String, ?> params) throws IOException;

    @Override
    public void cancle() {
        this.isCanceled = true;
        if (connection != null) {
            try {
                connection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
            connection = null;
        }
        // cancel(true) interrupts the pool thread if the request is running, and the isCanceled
        // checks inside call() hold back any callback.
        if (task != null) {
            this.task.cancel(true);
            task = null;
        }
    }

    /**
     * Callbacks run on the pool thread, not the main thread. Runtime exceptions are wrapped in
     * IOException so the callback sees a single failure type.
     */
    public void executeAsync(final HttpCallback httpCallback) {
        task = new FutureTask<Void>(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                try {
                    HttpResponse httpResponse = executeSync();
                    if (!isCanceled) {
                        httpCallback.onResponse(HttpMethod.this, httpResponse);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (!isCanceled) {
                        httpCallback.onFailure(HttpMethod.this, e);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    if (!isCanceled) {
                        httpCallback.onFailure(HttpMethod.this, new IOException(e));
                    }
                }
                // Cleared after the callback returns so a later cancle finds nothing left to
                // disconnect or interrupt.
                task = null;
                connection = null;
                return null;
            }
        });
        AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
    }

    /**
     * Routes the response through CallBackParser, so parsing runs on the pool thread before the
     * sender is called.
     */
    public final <DATA> void executeAsync(ResponseSender<DATA> sender, ResponseParser<DATA> responseParser) {
        this.executeAsync(new CallBackParser<DATA>(sender, responseParser));
    }
}
