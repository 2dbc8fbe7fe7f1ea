/*
 * Hosts a web page in an activity with a title bar, pull-to-refresh, a progress bar and a failure
 * layout. The page settings come from a saved instance state or the launching intent. The URL,
 * script URL, extra user agent and the client classes to use all come from intent extras. The
 * WebViewClient and WebChromeClient classes are built by reflection and wrapped by the inner
 * classes, which update the title, failure layout and refresh indicator around each load. isError
 * is shared between those wrappers and links the error, title and page-finished callbacks.
 */
package com.jalrario.trade.android.sdk;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalrario.trade.android.sdk.ali.AliLoginCallback;
import com.jalrario.trade.android.sdk.ali.AlibcManager;
import com.jalrario.trade.android.sdk.base.BaseWebView;
import com.jalrario.trade.android.sdk.base.PageConfig;
import com.jalrario.trade.android.sdk.base.TitleBarStyle;
import com.jalrario.trade.android.sdk.base.TitleBarView;
import com.jalrario.trade.android.sdk.base.WebChromeClientWrapper;
import com.jalrario.trade.android.sdk.base.WebViewClientWrapper;
import com.jalrario.trade.android.sdk.model.data.BarItem;
import com.jalrario.trade.android.sdk.tools.UrlTools;
import com.jalrario.trade.android.sdk.utils.NetworkUtils;
import com.jalrario.trade.android.sdk.webview.WebViewLoadingIntercept;
import com.ixvirio.app.utils.log.LogUtil;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeWebActivity extends Activity implements SwipeRefreshLayout.OnRefreshListener {
  private SwipeRefreshLayout mSwipeLayout;
  private ProgressBar mProgressBar;
  private BaseWebView mWebView;
  private View mRetryButton;
  private ViewGroup mFailLayout;
  private View mFailBlank;
  private TitleBarView mTitleBarView;
  /**
   * Restored from saved state in onCreate, otherwise read from the intent in initView; it can stay
   * null, so every use checks for null first.
   */
  private PageConfig mPageConfig;
  /**
   * Set in onReceivedError and cleared in onPageStarted, so it describes only the current load;
   * onReceivedTitle and onPageFinished read it to keep the failure title and layout.
   */
  private boolean isError;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.jutrade_activity_trade);
    // The saved config is read before initView runs, so the intent value is only a fallback when
    // nothing was saved.
    if (savedInstanceState != null) {
      LogUtil.d("restore pageConfig");
      mPageConfig = savedInstanceState.getParcelable("extra_titleBar_config");
    }
    // The order matters: initView settles mPageConfig, setTitleBar reads it, and setWebView runs
    // last so the clients are attached before the first load.
    initView();
    setTitleBar();
    setWebView();
  }

  @Override protected void onResume() {
    super.onResume();
  }


  /**
   * The back key is always consumed, so it walks the page history first and only finishes the
   * activity when there is none.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      back();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  private void initView() {
    mFailBlank = findViewById(R.id.v_blank);
    mFailLayout = findViewById(R.id.fail_layout);
    mRetryButton = findViewById(R.id.retry_button);
    mProgressBar = findViewById(R.id.progressbar);
    mSwipeLayout = findViewById(R.id.srl_refresh);
    mWebView = findViewById(R.id.webview);
    mWebView.setVerticalScrollBarEnabled(false);
    mWebView.setHorizontalScrollBarEnabled(false);
    mTitleBarView = findViewById(R.id.titleBarView);
    mTitleBarView.setClickBackListener(new View.OnClickListener() {
      @Override @Instrumented public void onClick(View v) {
        VdsAgent.onClick(this, v);
        back();
      }
    });

    mTitleBarView.setClickCloseListener(new View.OnClickListener() {
      @Override @Instrumented public void onClick(View v) {
        VdsAgent.onClick(this, v);
        finish();
      }
    });
    mRetryButton.setOnClickListener(new View.OnClickListener() {
      @Override @Instrumented public void onClick(View v) {
        VdsAgent.onClick(this, v);
        mWebView.reload();
      }
    });
    mFailLayout.setVisibility(View.GONE);


    mSwipeLayout.setColorSchemeColors(0xffff0000);
    // The pull must travel 300 pixels before a refresh fires.
    mSwipeLayout.setDistanceToTriggerSync(300);
    mSwipeLayout.setProgressBackgroundColor(android.R.color.white);
    mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

    // After history is cleared there is nothing to go back to, so the close button is hidden.
    mWebView.setClearHistoryListener(new BaseWebView.ClearHistoryListener() {
      public void clearHistory() {
        mTitleBarView.hideCloseButton();
      }
    });

    if (mPageConfig == null) {
      mPageConfig = getIntent().getParcelableExtra("extra_titleBar_config");
    }
    // Pull-to-refresh starts enabled unless a config exists and disables it.
    mSwipeLayout.setEnabled((mPageConfig == null || !mPageConfig.isDisableRefresh()));

    // While refresh is allowed, the swipe layout is enabled only when the listener reports true,
    // so it does not take scroll gestures meant for the page.
    mWebView.setOnScrollListener(new BaseWebView.OnScrollListener() {
      public void onTop(boolean isTop) {
        if (mPageConfig == null || !mPageConfig.isDisableRefresh()) {
          mSwipeLayout.setEnabled(isTop);
        }
      }
    });

    mSwipeLayout.setOnRefreshListener(this);
  }

  private void setTitleBar() {
    TitleBarStyle style = JuTradeSDK.getTitleBarStyle();
    if (style != null) {
      mTitleBarView.setTitleBarStyle(style);
    }

    if (mPageConfig != null) {
      String[] buttons = mPageConfig.getTitleBarButtons();
      Map<String, BarItem> barItemConfig = JuTradeSDK.getConfig().getToolbarConfig();
      if (buttons != null && barItemConfig != null) {
        List<BarItem> buttonItems = new ArrayList<>();
        // Keys with no entry in the toolbar config are skipped silently, so a button list of three
        // keys with one unknown key adds two buttons.
        for (String btnKey : buttons) {
          BarItem item = barItemConfig.get(btnKey);
          if (item != null) {
            buttonItems.add(item);
          }
        }

        // The matched items are added in reverse of the configured order.
        Collections.reverse(buttonItems);

        for (final BarItem barItem : buttonItems) {
          mTitleBarView.addRightButton(barItem.getDrawableResId(), new View.OnClickListener() {
            @Override @Instrumented public void onClick(final View v) {
              VdsAgent.onClick(this, v);
              // The new page gets a fresh config that carries only the refresh setting of the
              // tapped item.
              PageConfig pageConfig = new PageConfig();
              pageConfig.setDisableRefresh(barItem.isDisableFresh());
              // Items that need a Taobao login start the login when the user is not logged in, and
              // the URL is not opened on that tap.
              if (barItem.isMustAuthTb() && !AlibcManager.getInstance().isLogin()) {
                AlibcManager.getInstance().loginTaobao(new AliLoginCallback());
              } else {
                JuTradeSDK.show(TradeWebActivity.this, barItem.getUrl(), null, pageConfig);
              }
            }
          });
        }
      }

      // Back text and icon are applied only when hasSetValue says the config holds a value; the
      // default title is always applied.
      if (PageConfig.hasSetValue(mPageConfig.getBackButtonText())) {
        mTitleBarView.setBackButtonText(mPageConfig.getBackButtonText());
      }

      if (PageConfig.hasSetValue(mPageConfig.getBackButtonIconResId())) {
        mTitleBarView.setBackButtonIcon(mPageConfig.getBackButtonIconResId());
      }
      mTitleBarView.setTitle(mPageConfig.getDefaultTitle());
    }
  }

  private void setWebView() {
    Intent intent = getIntent();
    String url = intent.getStringExtra("extra_main_url");
    String jsUrl = intent.getStringExtra("extra_js_url");

    Bundle extraParam = intent.getBundleExtra("extra_bundle");
    if (extraParam != null) {
      // The extra agent is appended once. For example, "Mozilla/5.0 ..." becomes "Mozilla/5.0 ...
      // Extra/1", and the contains check stops a second copy.
      String extraUserAgent = extraParam.getString("extra_user_agent", "");
      String userAgent = mWebView.getSettings().getUserAgentString();
      if (!TextUtils.isEmpty(extraUserAgent) && !userAgent.contains(extraUserAgent)) {
        mWebView.getSettings().setUserAgentString(userAgent + " " + extraUserAgent);
      }

      // A script URL in the intent itself wins over the one in the bundle.
      if (TextUtils.isEmpty(jsUrl)) {
        jsUrl = extraParam.getString("extra_js_url", "");
      }
    }

    // Normalized so that later code never sees a null script URL.
    if (TextUtils.isEmpty(jsUrl)) {
      jsUrl = "";
    }

    LogUtil.d("url = {} jsUrl = {} extraParam = {}", url, jsUrl, extraParam);

    // The extras hold Class objects, so the casts are unchecked and a wrong class fails only at
    // construction time.
    Class<? extends WebViewClient> webViewClientCls =
        (Class<? extends WebViewClient>) intent.getSerializableExtra("extra_class_webViewClient");
    Class<? extends WebChromeClient> webChromeClientCls =
        (Class<? extends WebChromeClient>) intent.getSerializableExtra("extra_class_webChromeClient");

    // The class needs a declared (Activity, Bundle) constructor. Any failure is only printed, and
    // the WebView keeps its current client without the wrapper's UI handling.
    if (webViewClientCls != null) {
      try {
        Bundle extra = new Bundle();
        // The script URL is passed to the client only when it is non-empty.
        if (!TextUtils.isEmpty(jsUrl)) {
          extra.putString("extra_js_url", jsUrl);
        }

        Constructor<? extends WebViewClient> constructor =
            webViewClientCls.getDeclaredConstructor(Activity.class, Bundle.class);
        constructor.setAccessible(true);
        WebViewClient webViewClient = constructor.newInstance(this, extra);
        // Wrapping the client lets the activity's failure and progress handling run around the
        // supplied client.
        mWebView.setWebViewClient(new TradePageWebViewClient(webViewClient));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (webChromeClientCls != null) {
      try {
        Constructor<? extends WebChromeClient> cons1 =
            webChromeClientCls.getDeclaredConstructor(Activity.class);
        cons1.setAccessible(true);
        WebChromeClient client = cons1.newInstance(this);
        VdsAgent.setWebChromeClient(mWebView, new TradePageWebChromeClient(client));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // Base parameters are added only to a non-empty URL; an empty or null URL is passed to loadUrl
    // unchanged.
    if (!TextUtils.isEmpty(url)) {
      url = UrlTools.constructBaseParams(url);
    }
    LogUtil.d("finalUrl:{}", url);
    VdsAgent.loadUrl(mWebView, url);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results are forwarded so that the Alibaba trade manager can finish login flows it started.
    AlibcManager.getInstance().onActivityResult(requestCode, resultCode, data);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Loading is stopped before destroy so that no callbacks reach the torn-down views.
    if (mWebView != null) {
      mWebView.destroyDrawingCache();
      mWebView.stopLoading();
      mWebView.destroy();
    }
  }

  @Override public void onRefresh() {
    // A tag under this id holds a host name. When it is present, the current URL is loaded again
    // with that value as an explicit Host header; otherwise a plain reload is done.
    Object tag = mWebView.getTag(R.id.jutrade_webview_tag_id);
    LogUtil.d("onRefresh tag :{}", tag);
    if (tag != null) {
      String url = mWebView.getUrl();
      Map<String, String> extraHeaders = new HashMap<>();
      extraHeaders.put("Host", tag.toString());
      VdsAgent.loadUrl(mWebView, url, extraHeaders);
    } else {
      mWebView.reload();
    }
  }


  private void back() {
    if (mWebView.canGoBack()) {
      // The failure layout is hidden first so that it does not cover the previous page once it
      // shows.
      mFailLayout.setVisibility(View.GONE);
      mWebView.goBack();
    } else {
      finish();
    }
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (mPageConfig != null) {
      LogUtil.d("save pageConfig");
      outState.putParcelable("extra_titleBar_config", mPageConfig);
    }
  }

  /**
   * This runs after onCreate, which has already read the same key, so the title bar built there is
   * not rebuilt here.
   */
  @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    if (savedInstanceState != null) {
      LogUtil.d("restore pageConfig");
      mPageConfig = savedInstanceState.getParcelable("extra_titleBar_config");

    }
  }

  private class TradePageWebChromeClient extends WebChromeClientWrapper {
    public TradePageWebChromeClient(WebChromeClient webChromeClient) {
      super(webChromeClient);
    }

    @Override public void onReceivedTitle(WebView view, String title) {
      super.onReceivedTitle(view, title);
      Object tag = view.getTag(R.id.jutrade_webview_loading_flag);
      LogUtil.d("onReceivedTitle tag :{}", tag);
      // A set loading flag means the title is left alone during that load.
      if (tag == null) {
        if (isError) {
          mTitleBarView.setTitle(R.string.web_fail_title);
        } else if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(title.trim()) && !title.startsWith("http")) {
          mTitleBarView.setTitle(title);
        }
      }
    }
  }

  private class TradePageWebViewClient extends WebViewClientWrapper {
    public TradePageWebViewClient(WebViewClient webViewClient) {
      super(webViewClient);
    }

    /**
     * This overload only delegates; the failure layout and title are driven from the four-argument
     * overload below.
     */
    @TargetApi(23) @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      super.onReceivedError(view, request, error);
    }

    @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      isError = false;
    }

    @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
      Object tag = view.getTag(R.id.jutrade_webview_loading_flag);
      LogUtil.d("onReceivedError tag :{}", tag);
      // With the loading flag set or no network, failure is shown at once. Otherwise a retry is
      // attempted, and failure is shown only if failedRetry returns false.
      if (tag != null || !NetworkUtils.isNetworkConnected(view.getContext())) {
        mFailLayout.setVisibility(View.VISIBLE);
        mTitleBarView.setTitle(R.string.web_fail_title);
        isError = true;
      } else {
        WebViewLoadingIntercept webViewLoadingIntercept = new WebViewLoadingIntercept();
        if (!webViewLoadingIntercept.failedRetry(view, failingUrl)) {
          mFailLayout.setVisibility(View.VISIBLE);
          mTitleBarView.setTitle(R.string.web_fail_title);
          isError = true;
        }
      }
    }

    @Override public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      Object tag = view.getTag(R.id.jutrade_webview_loading_flag);
      LogUtil.d("onPageFinished tag :{}", tag);
      // Indicators are cleared only when no loading flag is set on the view.
      if (tag == null) {
        mFailBlank.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        mProgressBar.setVisibility(View.GONE);
        // After an error in this load the failure layout stays visible.
        if (!isError) {
          mFailLayout.setVisibility(View.GONE);
        }

        // The close button appears only when there is history to go back through.
        if (mWebView.canGoBack()) {
          mTitleBarView.showCloseButton();
        } else {
          mTitleBarView.hideCloseButton();
        }
      }
    }

    @Override public void onScaleChanged(final WebView view, final float oldScale, final float newScale) {
      super.onScaleChanged(view, oldScale, newScale);
      LogUtil.d("onScaleChanged {} {}", oldScale, newScale);
    }
  }
}
