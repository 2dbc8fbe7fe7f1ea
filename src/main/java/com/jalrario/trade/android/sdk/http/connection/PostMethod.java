package com.jalrario.trade.android.sdk.http.connection;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** A POST request: the params go into a form-encoded body. */
public class PostMethod extends HttpMethod {

    public PostMethod(String url) {
        super(url);
    }

    @Override
    protected HttpURLConnection createConnection(String url, Map<String, ?> params) throws IOException {
        return (HttpURLConnection) new URL(url).openConnection();
    }

    @Override
    protected void bindConnection(HttpURLConnection connection, Map<String, ?> params) throws IOException {
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        OutputStream out = connection.getOutputStream();
        try {
            out.write(FormEncoder.encode(params).getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }
}
