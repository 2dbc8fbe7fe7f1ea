/*
 * Adds a success callback with the client ID to the failure contract.
 */
package com.ixvirio.app.sdk.meiqiasdk.callback;

public interface OnInitCallback extends OnFailureCallBack {
    void onSuccess(String clientID);
}
