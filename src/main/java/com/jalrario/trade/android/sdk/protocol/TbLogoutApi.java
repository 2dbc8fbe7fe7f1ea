/*
 * Bridge action that logs the user out through AlibcManager and reports the outcome back to the
 * view that triggered it. action() starts the asynchronous logout and returns an empty string at
 * once. The callback later wraps a success or error JSON with the caller's callback name and flag
 * and hands it to resolve(). resolve() delivers that string either by loading it into a WebView or
 * by resolving a Promise stored as a tag on a React Native root view.
 */
package com.jalrario.trade.android.sdk.protocol;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Promise;
import com.growingio.android.sdk.agent.VdsAgent;
import com.jalrario.trade.android.sdk.R;
import com.jalrario.trade.android.sdk.ali.AliLoginCallback;
import com.jalrario.trade.android.sdk.ali.AlibcManager;
import com.ixvirio.app.utils.log.LogUtil;

public class TbLogoutApi extends BaseBridgeApi {

    public TbLogoutApi(Activity activity, View actionView, String data) {
        super(activity, actionView, data);
    }

    /**
     * Callback and flag are captured as final so the anonymous callback can echo them in its
     * reply. Both outcomes go through resolve(), so the caller is answered on failure as well as
     * on success.
     */
    private void logoutTaobao(final String callback, final String flag) {
        AlibcManager.getInstance().logoutTaobao(new AliLoginCallback() {
            @Override
            public void onSuccess(int loginResult) {
                super.onSuccess(loginResult);
                resolve(JsBridgeUtils.createCallbackData(callback, flag, JsBridgeUtils.getSuccessJson()));
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.e("webView logoutTaobao onFailure code = {} msg = {} ", code, msg);
                resolve(JsBridgeUtils.createCallbackData(callback, flag, JsBridgeUtils.getErrorJson(code, msg)));
            }
        });
    }

    @Override
    public String action() {
        LogUtil.d("TbLogoutApi uri = {}", mUri);

        logoutTaobao(mCallback, mFlag);
        // The empty return only means the logout has started; the real result is pushed later
        // through resolve().
        return "";
    }

    /**
     * Null or empty data is dropped. For a ReactRootView, a Promise must already be stored under
     * jutrade_action_tag_id; otherwise nothing is delivered.
     */
    private void resolve(String data){
        if (!TextUtils.isEmpty(data)) {
            if (mActionView instanceof WebView) {
                WebView webView = (WebView) mActionView;
                if (!(webView instanceof View)) {
                    webView.loadUrl(data);
                } else {
                    VdsAgent.loadUrl((View) webView, data);
                }
            } else if (mActionView instanceof ReactRootView) {
                Object o = mActionView.getTag(R.id.jutrade_action_tag_id);
                if (o != null && o instanceof Promise) {
                    Promise promise = (Promise) o;
                    promise.resolve(data);
                }
            }
        }
    }
}
