/*
 * Callback that receives either a file path on success or an exception on error.
 */
package com.jalrario.trade.android.sdk.react.codepush;

public interface CodePushUpdateListener {
    void onSuccess(String filePath);
    void onError(Exception e);
}
