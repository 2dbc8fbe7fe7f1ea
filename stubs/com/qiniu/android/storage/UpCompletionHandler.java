package com.qiniu.android.storage;

import org.json.JSONObject;

/** Stand-in for Qiniu's upload completion handler. */
public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
