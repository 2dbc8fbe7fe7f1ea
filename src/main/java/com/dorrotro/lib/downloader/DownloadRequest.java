package com.dorrotro.lib.downloader;

import okhttp3.Request;

/**
 * One download: the address, and where to put the file (by default the download cache, named by
 * the address). An interceptor may sign the request before it goes.
 */
public class DownloadRequest {

    /** Changes a download's request: its builder for the url, then the built request. */
    public interface HttpRequestInterceptor {
        Request.Builder processBuild(Request.Builder builder, String url);

        Request processRequest(Request request);
    }

    private String url;
    private String outputPath;
    private String outputName;
    private HttpRequestInterceptor httpRequestInterceptor;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public String getOutputName() {
        return outputName;
    }

    public void setOutputName(String outputName) {
        this.outputName = outputName;
    }

    public HttpRequestInterceptor getHttpRequestInterceptor() {
        return httpRequestInterceptor;
    }

    public void setHttpRequestInterceptor(HttpRequestInterceptor httpRequestInterceptor) {
        this.httpRequestInterceptor = httpRequestInterceptor;
    }
}
