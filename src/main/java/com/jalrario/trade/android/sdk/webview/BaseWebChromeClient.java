/*
 * Logs each WebChromeClient callback it overrides through LogUtil and then defers to the platform
 * default, except for permissions. Geolocation prompts are refused before the default runs, and
 * other web permission requests are denied outright without calling super. Subclasses inherit this
 * logging and these refusals unless they override the methods.
 */
package com.jalrario.trade.android.sdk.webview;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ixvirio.app.utils.log.LogUtil;

/**
 * 记录 WebChromeClient 回调日志
 */
public class BaseWebChromeClient extends WebChromeClient {

  @Override
  public void onCloseWindow(WebView window) {
    LogUtil.d("onCloseWindow");
    super.onCloseWindow(window);
  }

  @Override
  public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
    LogUtil.d("onConsoleMessage");
    return super.onConsoleMessage(consoleMessage);
  }

  @Override
  public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
      Message resultMsg) {
    LogUtil.d("onCreateWindow");
    return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
  }

  @Override
  public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
    // Only url and message are logged; the JsResult is left to super, which returns false so the
    // WebView shows its own alert.
    LogUtil.d("onJsAlert url:{} , message:{}", url, message);
    return super.onJsAlert(view, url, message, result);
  }

  @Override
  public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
    LogUtil.d("onJsBeforeUnload url:{} , message:{}", url, message);
    return super.onJsBeforeUnload(view, url, message, result);
  }

  @Override
  public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
    LogUtil.d("onJsConfirm url:{} , message:{}", url, message);
    return super.onJsConfirm(view, url, message, result);
  }

  @Override
  public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
      JsPromptResult result) {
    // defaultValue is not logged, only url and message, and super decides how the prompt is
    // answered.
    LogUtil.d("onJsPrompt url:{} , message:{}", url, message);
    return super.onJsPrompt(view, url, message, defaultValue, result);
  }

  @Override
  public boolean onJsTimeout() {
    LogUtil.d("onJsTimeout");
    return super.onJsTimeout();
  }

  @Override
  public void onGeolocationPermissionsHidePrompt() {
    LogUtil.d("onGeolocationPermissionsHidePrompt");
    super.onGeolocationPermissionsHidePrompt();
  }

  @Override
  public void onGeolocationPermissionsShowPrompt(String origin,
      GeolocationPermissions.Callback callback) {
    LogUtil.d("onGeolocationPermissionsShowPrompt origin:{}", origin);
    // Invokes the callback with allow false and retain false, so the origin is refused and the
    // choice is not remembered for later requests; this happens before super runs.
    callback.invoke(origin, false, false);
    super.onGeolocationPermissionsShowPrompt(origin, callback);
  }

  @Override
  public void onHideCustomView() {
    LogUtil.d("onHideCustomView");
    super.onHideCustomView();
  }

  /**
   * PermissionRequest exists from API 21, matching the TargetApi annotation, so this callback only
   * arrives on those platforms.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  @Override
  public void onPermissionRequest(PermissionRequest request) {
    LogUtil.d("onPermissionRequest");
    // Denies every requested resource and skips super, so pages get no camera, microphone or other
    // protected resource through this client, and the request is not left pending.
    request.deny();
  }

  @Override
  public void onPermissionRequestCanceled(PermissionRequest request) {
    LogUtil.d("onPermissionRequestCanceled");
    super.onPermissionRequestCanceled(request);
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    // Called repeatedly as loading advances, with values from 0 to 100, so this logs once per
    // reported step.
    LogUtil.d("onProgressChanged newProgress:{}", newProgress);
    super.onProgressChanged(view, newProgress);
  }

  @Override
  public void onReceivedIcon(WebView view, Bitmap icon) {
    LogUtil.d("onReceivedIcon");
    super.onReceivedIcon(view, icon);
  }

  @Override
  public void onReceivedTitle(WebView view, String title) {
    LogUtil.d("onReceivedTitle title:{}", title);
    super.onReceivedTitle(view, title);
  }

  @Override
  public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
    LogUtil.d("onReceivedTouchIconUrl url:{} , precomposed:{}", url, precomposed);
    super.onReceivedTouchIconUrl(view, url, precomposed);
  }

  @Override
  public void onRequestFocus(WebView view) {
    LogUtil.d("onRequestFocus");
    super.onRequestFocus(view);
  }

  @Override
  public void onShowCustomView(View view, CustomViewCallback callback) {
    LogUtil.d("onShowCustomView");
    super.onShowCustomView(view, callback);
  }

  @Override
  public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
      FileChooserParams fileChooserParams) {
    LogUtil.d("onShowFileChooser");

    // Returns the default result, false, so no chooser is opened and filePathCallback is not used
    // by this class.
    return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
  }
}
