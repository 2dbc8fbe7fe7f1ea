package com.dorrotro.lib.uploader.impl.upyun;

import com.dorrotro.lib.uploader.IUploadTask;
import com.dorrotro.lib.uploader.UploadRequest;
import com.dorrotro.lib.uploader.impl.FormUploadTask;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An upload to an UpYun-style server: the file with its policy and signature, posted as a form to
 * the bucket's address.
 */
public class UPRequest extends UploadRequest {
    private String signature;
    private String policy;
    private String bucket;
    private String url;

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public IUploadTask buildTask() {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("policy", policy);
        fields.put("signature", signature);
        fields.put("bucket", bucket);
        return new FormUploadTask(getOkHttpClient(), url, fields, file, mimeType);
    }
}
