/*
 * Callback contract that reports a failure as an integer code plus message.
 */
package com.ixvirio.app.sdk.meiqiasdk.callback;

public interface OnFailureCallBack {
    void onFailure(int code, String message);
}
