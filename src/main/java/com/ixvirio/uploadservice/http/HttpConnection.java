/*
 * Contract for one HTTP exchange: set headers and body length (chunked or fixed), then get the
 * response, where a delegate writes the body once a BodyWriter is ready, and finally close.
 */
package com.ixvirio.uploadservice.http;

import com.ixvirio.uploadservice.ServerResponse;
import com.ixvirio.uploadservice.util.NameValue;

import java.io.IOException;
import java.util.List;

public interface HttpConnection {
    void close();
    ServerResponse getResponse(RequestBodyDelegate requestBodyDelegate) throws IOException;
    HttpConnection setHeaders(List<NameValue> headers) throws IOException;
    HttpConnection setTotalBodyBytes(long totalBodyBytes, boolean chunked);

    interface RequestBodyDelegate {
        void onBodyReady(BodyWriter bodyWriter) throws IOException;
    }
}
