/*
 * Logs each WebViewClient callback it overrides, in most of them calling super before logging, and
 * decides how TLS certificate errors are handled. For an SSL error, the channel from DefaultParams
 * chooses between asking the user in a dialog and checking the certificate at once; both paths
 * lead to onProceedByReceivedSslError or a cancel. Every other callback keeps the platform's
 * default behaviour.
 */
package com.jalrario.trade.android.sdk.webview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalrario.trade.android.sdk.DefaultParams;
import com.jalrario.trade.android.sdk.R;
import com.jalrario.trade.android.sdk.utils.SSLCertUtils;
import com.ixvirio.app.utils.log.LogUtil;

/**
 * 记录 WebViewClient 回调日志，并处理 SSL 证书错误
 */
public class BaseWebViewClient extends WebViewClient {

  @Override
  public void onFormResubmission(WebView view, Message dontResend, Message resend) {
    super.onFormResubmission(view, dontResend, resend);
    LogUtil.d("onFormResubmission: dontResend = {} resend = {}", dontResend, resend);
  }

  @Override
  public void onLoadResource(WebView view, String url) {
    super.onLoadResource(view, url);
    LogUtil.d("onLoadResource: url = {}", url);
  }

  @Override
  public void onPageCommitVisible(WebView view, String url) {
    super.onPageCommitVisible(view, url);
    LogUtil.d("onPageCommitVisible: url = {}", url);
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    LogUtil.d("onPageFinished: url = {}", url);
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    LogUtil.d("onPageStarted: url = {}", url);
  }

  @Override
  public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
    super.onReceivedClientCertRequest(view, request);
    LogUtil.d("onReceivedClientCertRequest: request = {}", request);
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    // The deprecated form reports an int error code with the failing URL; newer platforms also
    // call the request-based overload below.
    super.onReceivedError(view, errorCode, description, failingUrl);
    LogUtil.d("onReceivedError: errorCode = {} description = {} failingUrl = {}", errorCode,
        description, failingUrl);
  }

  @Override
  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    super.onReceivedError(view, request, error);
    LogUtil.d("onReceivedError: request = {} error = {}", request, error);
    // request is null-checked before getUrl, and the API checks gate getUrl on Lollipop and
    // getDescription on Marshmallow, the levels where those methods appear.
    if (request != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        LogUtil.d("request url:{}", request.getUrl().toString());
      }

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        LogUtil.d("error :{}", error.getDescription());
      }
    }
  }

  @Override
  public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host,
      String realm) {
    super.onReceivedHttpAuthRequest(view, handler, host, realm);
    LogUtil.d("onReceivedHttpAuthRequest: host = {} realm = {}", host, realm);
  }

  @Override
  public void onReceivedHttpError(WebView view, WebResourceRequest request,
      WebResourceResponse errorResponse) {
    super.onReceivedHttpError(view, request, errorResponse);
    LogUtil.d("onReceivedHttpError: request = {} errorResponse = {}", request, errorResponse);
    if (request != null) {
      // The URL and the reason phrase are both logged inside the Lollipop check, the level where
      // WebResourceRequest exists.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        LogUtil.d("request url:{}", request.getUrl().toString());

        LogUtil.d("error :{}", errorResponse.getReasonPhrase());
      }
    }
  }

  @Override
  public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
    super.onReceivedLoginRequest(view, realm, account, args);
    LogUtil.d("onReceivedLoginRequest: realm = {} account = {} args = {}", realm, account, args);
  }

  @Override
  public void onReceivedSslError(final WebView view, final SslErrorHandler handler,
      final SslError error) {
    // super is not called here, because its default cancels the load and would settle the handler
    // before the dialog or certificate check could.
    LogUtil.d("onReceivedSslError: error = {}", error);
    // Only the googleplay channel asks the user; every other channel goes straight to the
    // certificate check with no dialog.
    if ("googleplay".equals(DefaultParams.getInstance().getChannel())) {
      AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
      builder.setMessage(R.string.web_error_ssl_cert_invalid);
      builder.setPositiveButton(R.string.web_continue_load,
          new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
              VdsAgent.onClick(this, dialog, which);
              // Continue still runs the certificate check, so a certificate that fails it is
              // cancelled even after the user chose to continue.
              onProceedByReceivedSslError(view, handler, error);
            }
          });
      builder.setNegativeButton(R.string.web_cancel_load,
          new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
              VdsAgent.onClick(this, dialog, which);
              // Cancel stops the load without checking the certificate.
              handler.cancel();
            }
          });
      // The dialog is built on the WebView's own context, so that context must be able to show a
      // dialog window, such as an Activity.
      VdsAgent.showDialog(builder.create());
    } else {
      onProceedByReceivedSslError(view, handler, error);
    }
  }

  @Override
  public void onScaleChanged(WebView view, float oldScale, float newScale) {
    super.onScaleChanged(view, oldScale, newScale);
    LogUtil.d("onScaleChanged: oldScale = {} newScale = {}", oldScale, newScale);
  }

  @Override
  public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
    LogUtil.d("shouldOverrideKeyEvent: event = {}", event);
    return super.shouldOverrideKeyEvent(view, event);
  }

  @Override
  public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
    LogUtil.d("shouldOverrideUrlLoading: url = {}", url);
    return super.shouldOverrideUrlLoading(view, url);
  }

  /**
   * Proceeds only when SSLCertUtils accepts the error's certificate; a false result, or any
   * exception from the check, which is logged, leads to cancel, so a failed check blocks the load.
   */
  private void onProceedByReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    boolean result = false;
    try {
      if (SSLCertUtils.isSSLCertOk(error.getCertificate(), "")) {
        result = true;
      }
    } catch (Exception e) {
      LogUtil.e(e.getMessage());
    }
    if (result) {
      handler.proceed();
    } else {
      handler.cancel();
    }
  }
}
