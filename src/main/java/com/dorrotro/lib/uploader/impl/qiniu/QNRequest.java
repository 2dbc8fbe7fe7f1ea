package com.dorrotro.lib.uploader.impl.qiniu;

import com.dorrotro.lib.uploader.IUploadTask;
import com.dorrotro.lib.uploader.UploadRequest;
import com.dorrotro.lib.uploader.impl.FormUploadTask;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An upload to a Qiniu-style server: the file with its upload token, posted as a form to the
 * server's address.
 */
public class QNRequest extends UploadRequest {
    private String token;
    private String serverUrl;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    @Override
    public IUploadTask buildTask() {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("token", token);
        return new FormUploadTask(getOkHttpClient(), serverUrl, fields, file, mimeType);
    }
}
