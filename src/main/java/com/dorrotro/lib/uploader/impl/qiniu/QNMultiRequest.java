package com.dorrotro.lib.uploader.impl.qiniu;

import com.dorrotro.lib.uploader.MultiUploadRequest;

/**
 * Several uploads to a Qiniu-style server; each takes its token from the interceptor.
 */
public class QNMultiRequest extends MultiUploadRequest {

    /** Gives the upload token, fetching it if need be. */
    public interface TokenInterceptor {
        String getToken() throws Exception;
    }

    private TokenInterceptor token;
    private String serverUrl;

    public void setToken(TokenInterceptor token) {
        this.token = token;
    }

    public String getToken() throws Exception {
        return token == null ? null : token.getToken();
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }
}
