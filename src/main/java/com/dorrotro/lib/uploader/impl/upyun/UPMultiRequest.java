package com.dorrotro.lib.uploader.impl.upyun;

import com.dorrotro.lib.uploader.MultiUploadRequest;

/**
 * Several uploads to an UpYun-style server under one policy and signature.
 */
public class UPMultiRequest extends MultiUploadRequest {
    private String signature;
    private String policy;
    private String bucket;
    private String url;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
