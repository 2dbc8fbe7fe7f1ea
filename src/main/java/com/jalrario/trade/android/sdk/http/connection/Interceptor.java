/*
 * Lets one interceptor wrap a request: it may inspect the HttpMethod, call proceed to run the real
 * request, or return a response of its own.
 */
package com.jalrario.trade.android.sdk.http.connection;

import java.io.IOException;

public interface Interceptor {

    HttpResponse intercept(Chain chain) throws IOException;

    class Chain {
        HttpMethod httpMethod;

        public Chain(HttpMethod httpMethod) {
            this.httpMethod = httpMethod;
        }

        public HttpResponse proceed() throws IOException {
            return httpMethod.executeSync(false);
        }

        public HttpMethod getHttpMethod() {
            return httpMethod;
        }
    }

}
