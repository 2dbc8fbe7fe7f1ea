package com.jalrario.trade.android.sdk.http.connection;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/** key=value pairs joined by '&', each part URL-encoded as UTF-8. */
final class FormEncoder {

    private FormEncoder() {
    }

    static String encode(Map<String, ?> params) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        }
        return builder.toString();
    }
}
