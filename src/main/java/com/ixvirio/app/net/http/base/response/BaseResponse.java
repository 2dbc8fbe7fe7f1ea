package com.ixvirio.app.net.http.base.response;

import android.content.Context;

import com.ixvirio.app.net.http.base.HttpErrorInfo;

import okhttp3.ResponseBody;

/**
 * Turns the body of a successful response into T and receives the result of a request:
 * onSuccess with the parsed body, or onError with what went wrong.
 */
public abstract class BaseResponse<T> {

    protected final Context mContext;

    public BaseResponse(Context context) {
        mContext = context;
    }

    /**
     * Reads the body of a response whose status was 2xx. Runs on the request's thread.
     */
    public abstract T readBody(ResponseBody body) throws Exception;

    public void onSuccess(T response) {
    }

    public void onError(HttpErrorInfo errorInfo) {
    }

    /**
     * How much of an uploaded file is sent, from 0 to 1. Runs on the request's thread.
     */
    public void uploadInProgress(float progress) {
    }
}
