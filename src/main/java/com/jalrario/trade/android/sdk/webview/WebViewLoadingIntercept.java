/*
 * Lets a WebView load pages by an IP address from an HTTP DNS lookup instead of by hostname. When
 * a load fails, failedRetry sets a loading flag tag on the WebView, resolves the host through
 * GetDnsTask and reloads the URL with the host swapped for the first IP and a Host header. While
 * the flag reads "flag", shouldInterceptRequest hands requests to interceptRequest, which repeats
 * the swap and fetches each resource itself over HttpURLConnection.
 */
package com.jalrario.trade.android.sdk.webview;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.jalrario.trade.android.sdk.R;
import com.jalrario.trade.android.sdk.assist.Dns;
import com.jalrario.trade.android.sdk.model.task.GetDnsTask;
import com.jalrario.trade.android.sdk.task.Code;
import com.jalrario.trade.android.sdk.task.TaskHelper;
import com.jalrario.trade.android.sdk.task.imp.SimpleCallback;
import com.jalrario.trade.android.sdk.utils.NetUtils;
import com.ixvirio.app.utils.log.LogUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * <p>
 * webView截取H5 url加载的管理类。
 * </p>
 */
public class WebViewLoadingIntercept {

  private final Dns dns = new Dns();

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public WebResourceResponse shouldInterceptRequest(final WebView view,
      WebResourceRequest request) {
    // Interception runs only while this tag's string form equals "flag", the value failedRetry
    // sets before resolving the host.
    Object tag = view.getTag(R.id.jutrade_webview_loading_flag);
    LogUtil.d("tag :{}", tag);
    if (request != null) {
      if (tag != null && ("flag").equals(tag.toString())) {
        LogUtil.d("url = {}", request.getUrl());
        LogUtil.d("method = {}", request.getMethod());
        LogUtil.d("header = {}", request.getRequestHeaders());

        // Only GET is intercepted, since interceptRequest sends the connection's default method
        // with no body; any other request returns null and loads normally.
        if (request.getUrl() != null && request.getMethod().equalsIgnoreCase("get")) {
          String urlA = request.getUrl().toString();
          LogUtil.d("url a: {}", urlA);

          return interceptRequest(urlA);
        }
      }
    }
    return null;
  }

  public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
    LogUtil.d("url = {}", url);
    Object tag = view.getTag(R.id.jutrade_webview_loading_flag);
    LogUtil.d("tag :{}", tag);
    // This overload has no method to check, so any nonempty URL is intercepted while the flag is
    // set.
    if (!TextUtils.isEmpty(url) && tag != null && ("flag").equals(tag.toString())) {
      return interceptRequest(url);
    }
    return null;
  }

  public boolean failedRetry(final WebView webView, final String failingUrl) {
    LogUtil.d("failingUrl : {}", failingUrl);
    boolean hasProcess = false;
    // Returns false, leaving the failure to the caller, for empty or schemeless URLs, schemes
    // other than http and https, and styles or images; .css is matched anywhere but images only at
    // the end, so a.css?v=1 is skipped while a.png?v=1 is retried.
    if (TextUtils.isEmpty(failingUrl) || Uri.parse(failingUrl).getScheme() == null) {
      return hasProcess;
    }
    String scheme = Uri.parse(failingUrl).getScheme().trim();
    if (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) {

      /**
       * 这些文件加载失败的情况不处理
       */
      if (failingUrl.contains(".css") || failingUrl.endsWith(".png") || failingUrl.endsWith(".jpg")
          || failingUrl.endsWith(".gif")) {
        return hasProcess;
      }
    } else {
      return hasProcess;
    }

    try {
      // The flag is set before parsing, so it stays set when the URL is malformed or the host is
      // already an IP and no reload follows.
      webView.setTag(R.id.jutrade_webview_loading_flag, "flag");

      final URL oldUrl = new URL(failingUrl);

      final String host = oldUrl.getHost();
      // A host that is already an IP needs no lookup, so hasProcess stays false and the caller
      // keeps its default handling.
      if (!NetUtils.validIP(host)) {
        hasProcess = true;
        TaskHelper<String[]> helper = new TaskHelper<>();
        helper.execute(new GetDnsTask(oldUrl.getHost()),
            new SimpleCallback<String[]>() {
              @Override
              public void onPostExecute(Object task, Code code, Exception ex,
                  final String[] ips) {
                // Any code other than SUCCESS, or an empty result, does nothing: no reload, and
                // the flag tag stays set.
                switch (code) {
                  case SUCCESS:
                    if (ips != null && ips.length > 0) {
                      LogUtil.d("HttpDns ips are: {} for host: {}", ips.length,
                          oldUrl.getHost());
                      String ip = ips[0];

                      final String newUrl = failingUrl.replaceFirst(host, ip);

                      LogUtil.d("newUrl a is: {}", newUrl);

                      Map<String, String> header = new HashMap<>();
                      header.put("Host", host);
                      webView.setTag(R.id.jutrade_webview_tag_id, host);
                      if (webView instanceof View) {
                        VdsAgent.loadUrl((View) webView, newUrl, header);
                      } else {
                        webView.loadUrl(newUrl, header);
                      }

                      // The flag is cleared right after loadUrl is issued, and history is cleared
                      // 500 ms later so back navigation skips the failed page.
                      webView.setTag(R.id.jutrade_webview_loading_flag, null);
                      webView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                          webView.clearHistory();
                        }
                      }, 500);
                    }
                    break;
                  default:
                    break;
                }
              }
            });
      }
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
    // True means a DNS lookup was started, not that the reload worked; the reload happens later,
    // in the callback.
    return hasProcess;
  }

  private WebResourceResponse interceptRequest(String url) {
    LogUtil.d("url : {}", url);
    if (TextUtils.isEmpty(url) || Uri.parse(url).getScheme() == null) {
      return null;
    }
    String scheme = Uri.parse(url).getScheme().trim();
    if (!(scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
      return null;
    }

    try {
      URL oldUrl = new URL(url);
      // This connection is used unchanged when the lookup returns no IPs.
      URLConnection connection = oldUrl.openConnection();
      String[] ips = dns.query(oldUrl.getHost());
      if (ips != null && ips.length > 0) {
        LogUtil.d("HttpDns ips are: {} for host: {}", ips.length, oldUrl.getHost());
        String ip = ips[0];
        String newUrl = url.replaceFirst(oldUrl.getHost(), ip);
        LogUtil.d("newUrl a is: {}", newUrl);
        URL newURL = new URL(newUrl);
        HttpURLConnection httpURLConnection = (HttpURLConnection) newURL.openConnection();
        // 设置HTTP请求头Host域
        httpURLConnection.setRequestProperty("Host", oldUrl.getHost());
        if (httpURLConnection instanceof HttpsURLConnection) {
          final String originalHost = oldUrl.getHost();
          ((HttpsURLConnection) httpURLConnection).setHostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
              return HttpsURLConnection.getDefaultHostnameVerifier().verify(originalHost, session);
            }
          });
        }
        connection = httpURLConnection;
      }

      // getContentType connects and reads the response headers, so a network failure surfaces here
      // as an IOException.
      LogUtil.d("ContentType a: {}", connection.getContentType());

      String contentType = connection.getContentType();
      String mimeType = null;
      String encoding = null;
      // For "text/html; charset=UTF-8" the mimeType is text/html and the encoding UTF-8; a missing
      // Content-Type leaves both null.
      if (contentType != null) {
        String[] parts = contentType.split(";");
        mimeType = parts[0].trim();
        for (int i = 1; i < parts.length; i++) {
          String part = parts[i].trim();
          if (part.toLowerCase().startsWith("charset=")) {
            encoding = part.substring("charset=".length()).trim();
          }
        }
      }
      return new WebResourceResponse(mimeType, encoding, connection.getInputStream());
    } catch (MalformedURLException e) {

      e.printStackTrace();
    } catch (IOException e) {

      e.printStackTrace();
    }
    // A malformed URL or an I/O error returns null, and the WebView then loads the request itself.
    return null;
  }
}
