/*
 * Sends JavaScript prompt() messages to the shared JS bridge. The activity is held weakly so the
 * client does not keep it alive.
 */
package com.jalrario.trade.android.sdk;

import android.app.Activity;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.jalrario.trade.android.sdk.protocol.JsBridgeApiCenter;
import com.jalrario.trade.android.sdk.webview.BaseWebChromeClient;

import java.lang.ref.WeakReference;

public class TradeWebChromeClient extends BaseWebChromeClient {
  private final WeakReference<Activity> activityWeakReference;

  public TradeWebChromeClient(Activity activity) {
    this.activityWeakReference = new WeakReference<>(activity);
  }

  @Override
  public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
    Activity activity = activityWeakReference.get();
    // Returns false when the activity is gone or the bridge does not act, leaving the prompt to
    // default handling; confirm is sent only when it was handled.
    boolean action = activity != null && JsBridgeApiCenter.getInstance()
        .actionWebView(activity, view, message);
    if (action) {
      result.confirm();
    }
    return action;
  }
}
