package com.ixvirio.uploadservice.request;

import android.content.Context;

import com.ixvirio.uploadservice.UploadService;
import com.ixvirio.uploadservice.receiver.UploadStatusDelegate;
import com.ixvirio.uploadservice.util.NameValue;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * A multipart/form-data upload of form parameters and files to one URL. startUpload hands it to
 * UploadService, which sends it in the background and tells the delegate how it goes.
 */
public class MultipartUploadRequest {
    private final Context context;
    private final String uploadId;
    private final URL serverUrl;
    private String method = "POST";
    private String charset = "US-ASCII";
    private int maxRetries;
    private final List<NameValue> parameters = new ArrayList<>();
    /** Each file as its form field name and its path. */
    private final List<NameValue> files = new ArrayList<>();
    private UploadStatusDelegate delegate;

    public MultipartUploadRequest(Context context, String uploadId, String serverUrl) throws MalformedURLException {
        this.context = context;
        this.uploadId = uploadId;
        this.serverUrl = new URL(serverUrl);
    }

    public MultipartUploadRequest setMethod(String method) {
        this.method = method;
        return this;
    }

    public MultipartUploadRequest setUtf8Charset() {
        this.charset = "UTF-8";
        return this;
    }

    /** How often a failed send is tried again. */
    public MultipartUploadRequest setMaxRetries(int maxRetries) {
        this.maxRetries = Math.max(0, maxRetries);
        return this;
    }

    public MultipartUploadRequest addParameter(String name, String value) {
        parameters.add(new NameValue(name, value));
        return this;
    }

    public MultipartUploadRequest addFileToUpload(String path, String parameterName) throws FileNotFoundException {
        if (!new File(path).isFile()) {
            throw new FileNotFoundException(path);
        }
        files.add(new NameValue(parameterName, path));
        return this;
    }

    public MultipartUploadRequest setDelegate(UploadStatusDelegate delegate) {
        this.delegate = delegate;
        return this;
    }

    /** Starts sending in the background; returns the upload's id. */
    public String startUpload() {
        UploadService.startUpload(context, uploadId, serverUrl, method, charset, maxRetries, parameters, files, delegate);
        return uploadId;
    }
}
