package com.jalrario.trade.android.sdk.http.connection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** A GET request: the params go into the query string. */
public class GetMethod extends HttpMethod {

    public GetMethod(String url) {
        super(url);
    }

    @Override
    protected HttpURLConnection createConnection(String url, Map<String, ?> params) throws IOException {
        String query = FormEncoder.encode(params);
        if (!query.isEmpty()) {
            url = url + (url.contains("?") ? "&" : "?") + query;
        }
        return (HttpURLConnection) new URL(url).openConnection();
    }

    @Override
    protected void bindConnection(HttpURLConnection connection, Map<String, ?> params) throws IOException {
        connection.setRequestMethod("GET");
    }
}
