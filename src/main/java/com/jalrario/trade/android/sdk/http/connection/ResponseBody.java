/*
 * Wraps a response stream with its parsed media type so the body can be read as raw bytes or as
 * decoded text.
 */
package com.jalrario.trade.android.sdk.http.connection;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class ResponseBody {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final InputStream inputStream;
    private MediaType mediaType;
    private final long contentLength;

    public ResponseBody(InputStream inputStream, String contentType, long contentLength) {
        this.inputStream = inputStream;
        try {
            // A content type that fails to parse leaves mediaType null, and charset then falls
            // back to UTF-8.
            this.mediaType = MediaType.parse(contentType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.contentLength = contentLength;
    }

    /**
     * All three readers share one stream that cannot be rewound, so read the body through only one
     * of them, once.
     */
    public InputStream byteStream() throws IOException {
        return inputStream;
    }

    public final byte[] bytes() throws IOException {
        return IOUtil.readBytes(inputStream);
    }

    public final String string() throws IOException {
        return new String(bytes(), charset());
    }

    private Charset charset() {
        return mediaType != null ? mediaType.charset(UTF_8) : UTF_8;
    }

}
