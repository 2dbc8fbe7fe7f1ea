package com.jalrario.trade.android.sdk.http.connection;

import java.nio.charset.Charset;

/** A Content-Type header value, read for its charset parameter. */
public final class MediaType {

    private final String charset;

    private MediaType(String charset) {
        this.charset = charset;
    }

    /** Returns null for a null header; throws on a charset parameter with no value. */
    public static MediaType parse(String contentType) {
        if (contentType == null) {
            return null;
        }
        String charset = null;
        for (String part : contentType.split(";")) {
            String[] pair = part.trim().split("=", 2);
            if ("charset".equalsIgnoreCase(pair[0].trim())) {
                charset = pair[1].trim().replace("\"", "");
            }
        }
        return new MediaType(charset);
    }

    public Charset charset(Charset defaultValue) {
        try {
            return charset != null ? Charset.forName(charset) : defaultValue;
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }
}
