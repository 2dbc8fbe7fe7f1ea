/*
 * Shows a full-screen web page whose URL, page settings and web client classes arrive as Intent
 * extras. onCreate makes sure the Ali SDK is initialized, then sets up the views, the title bar
 * and the web view in that order, because initTitleBar reads the pageConfig that initViews pulls
 * from the Intent. The back key and the title bar back button both go through goBack, which steps
 * back through the web view history before closing the activity. The inner PageWebViewClient and
 * TitleChromeClient wrap client classes supplied by the caller and share the loadFailed flag: an
 * error sets it and each page start clears it. Pull-to-refresh reloads the page, and it resends a
 * Host header when the web view carries the keyed tag.
 */
package com.jalrario.trade.android.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import com.jalrario.trade.android.sdk.ali.AliSdkManager;
import com.jalrario.trade.android.sdk.ali.LoginAction;
import com.jalrario.trade.android.sdk.base.BaseChromeClient;
import com.jalrario.trade.android.sdk.base.BaseWebView;
import com.jalrario.trade.android.sdk.base.BaseWebViewClient;
import com.jalrario.trade.android.sdk.base.PageConfig;
import com.jalrario.trade.android.sdk.base.TitleBarStyle;
import com.jalrario.trade.android.sdk.base.TitleBarView;
import com.jalrario.trade.android.sdk.error.ErrorPageHandler;
import com.jalrario.trade.android.sdk.nav.model.NavItem;
import com.jalrario.trade.android.sdk.url.UrlHelper;
import com.ixvirio.app.utils.log.Logger;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradePageActivity extends Activity implements SwipeRefreshLayout.OnRefreshListener{

    private ProgressBar progressBar;
    private BaseWebView webView;

    private TitleBarView titleBar;
    private View blankView;


    private boolean loadFailed;
    private ViewGroup failLayout;
    private View retryButton;
    private SwipeRefreshLayout swipeRefresh;
    private PageConfig pageConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The SDK is set up before super.onCreate, and only while the static initialized flag is
        // false, so later page opens reuse the first setup.
        if(!AliSdkManager.initialized){
            // 初始化阿里百川SDK
            AliSdkManager.getInstance().init(getApplication());

        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.jutrade_activity_trade);

        // initViews must run first because it reads pageConfig and binds every view reference that
        // the title bar setup and the web clients use later.
        initViews();
        initTitleBar();
        initWebView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so the activity closes only through goBack once
        // the history is empty.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initViews(){
        blankView = findViewById(R.id.v_blank);
        failLayout = (ViewGroup) findViewById(R.id.fail_layout);
        retryButton = findViewById(R.id.retry_button);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_refresh);

        webView=(BaseWebView)findViewById(R.id.webview);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);


        titleBar = (TitleBarView) findViewById(R.id.titleBarView);
        titleBar.setClickBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // The close button finishes the activity at once, whatever history the web view still
        // holds.
        titleBar.setClickCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Retry reloads the current URL, and onPageStarted clears loadFailed again for that
        // attempt.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });

        failLayout.setVisibility(View.GONE);

        swipeRefresh.setColorSchemeColors(Color.RED);
        // A pull must travel 300 pixels before onRefresh fires.
        swipeRefresh.setDistanceToTriggerSync(300);
        swipeRefresh.setProgressBackgroundColor(android.R.color.white);
        swipeRefresh.setSize(SwipeRefreshLayout.DEFAULT);
        // Once BaseWebView clears its history there is nothing to go back to, so the close button
        // is hidden to match.
        webView.setClearHistoryListener(new BaseWebView.ClearHistoryListener() {
            @Override
            public void onClearHistory() {
                titleBar.hideCloseButton();
            }
        });

        // pageConfig may be absent; then the refresh enablement is not changed here, the refresh
        // listener is still attached, and initTitleBar skips nav items and title text.
        pageConfig = getIntent().getParcelableExtra("extra_titleBar_config");
        if(pageConfig != null){
            swipeRefresh.setEnabled(!pageConfig.isRefreshDisabled());

            // While refresh is allowed, the scroll listener turns it on only when the page is at
            // the top, so a downward pull inside a scrolled page scrolls the content instead of
            // refreshing.
            if(!pageConfig.isRefreshDisabled()){
                //需要增加 scroll listener
                webView.setOnScrollListener(new BaseWebView.ScrollTopListener() {
                    @Override
                    public void onScrollTop(boolean isTop) {
                        swipeRefresh.setEnabled(isTop);
                    }
                });
            }

        }

        swipeRefresh.setOnRefreshListener(this);

    }

    private void initTitleBar(){
        // The shared style is applied whenever one is set, even when no pageConfig was passed.
        TitleBarStyle style = TradeManager.getTitleBarStyle();
        if(style != null){
            titleBar.setTitleBarStyle(style);
        }
        if(pageConfig != null) {
            String[] navKeys = pageConfig.getNavKeys();
            Map<String, NavItem> navItemMap = TradeManager.getInstance().getNavItems();
            // Keys with no registered NavItem are skipped without error.
            if (navKeys != null && navItemMap != null) {
                List<NavItem> navItems = new ArrayList<NavItem>();
                for (String key : navKeys) {
                    NavItem item = navItemMap.get(key);
                    if (item != null) {
                        navItems.add(item);
                    }
                }
                // The list is reversed before being added, so navKeys ["a","b","c"] with "b"
                // unregistered are added as c, then a.
                Collections.reverse(navItems);
                for (final NavItem navItem : navItems) {
                    titleBar.addNavItem(navItem.getLabel(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each click builds a fresh PageConfig that only has the item's title
                            // set here.
                            PageConfig pageConfig = new PageConfig();
                            pageConfig.setTitle(navItem.getTitle());
                            // A login-required item starts the login flow while the user is logged
                            // out, and this branch does not open the page.
                            if(navItem.isLoginRequired() && !AliSdkManager.getInstance().isLoggedIn()){
                                AliSdkManager.getInstance().startLogin(new LoginAction());
                            }else{
                                TradeManager.openPage(TradePageActivity.this, navItem.getUrl(), null, pageConfig);
                            }
                        }
                    });
                }
            }

            // Each title bar value is replaced only when the config supplies one, and otherwise
            // whatever the style set is kept.
            if (PageConfig.hasValue(pageConfig.getTitle())) {
                titleBar.setTitle(pageConfig.getTitle());
            }

            if (PageConfig.hasValue(pageConfig.getBackButtonText())) {
                titleBar.setBackButtonText(pageConfig.getBackButtonText());
            }
            if (PageConfig.hasValue(pageConfig.getBackButtonIcon())) {
                titleBar.setBackButtonIcon(pageConfig.getBackButtonIcon());
            }
        }
    }

    private void initWebView(){
        Intent intent = getIntent();
        String url = intent.getStringExtra("extra_main_url");
        String jsUrl = intent.getStringExtra("extra_js_url");
        Logger.log("url = {} jsUrl = {}", url,jsUrl);


        // The client classes travel as Serializable Class objects; the web client needs a public
        // constructor taking a Bundle, and the chrome client needs a public no-argument
        // constructor for newInstance.
        Class webViewClientClass = (Class)intent.getSerializableExtra("extra_class_webViewClient");
        Class webChromeClientClass = (Class)intent.getSerializableExtra("extra_class_webChromeClient");

        if(webViewClientClass != null){
            try{
                Bundle bundle = new Bundle();
                // jsUrl is forwarded only when it is non-empty, so the client sees the key as
                // absent rather than empty.
                if(!TextUtils.isEmpty(jsUrl)){
                    bundle.putString("extra_js_url", jsUrl);
                }
                Constructor<WebViewClient> constructor = webViewClientClass.getConstructor(Bundle.class);
                WebViewClient client = constructor.newInstance(bundle);

                webView.setWebViewClient(new PageWebViewClient(client));
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        if(webChromeClientClass != null){
            try{
                webView.setWebChromeClient(new TitleChromeClient((WebChromeClient) webChromeClientClass.newInstance()));
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // buildUrl is applied only to a non-empty URL, while a null or empty URL is still passed
        // to loadUrl unchanged.
        if(!TextUtils.isEmpty(url)){
            url = UrlHelper.buildUrl(url);
        }
        webView.loadUrl(url);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the SDK can finish flows it started, such as the login that nav
        // items launch.
        AliSdkManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


        if(webView!=null){
            webView.destroyDrawingCache();
            webView.stopLoading();
            webView.destroy();
        }
    }

    @Override
    public void onRefresh() {
        // The keyed tag holds a host name; when it is present the current URL is loaded again with
        // that Host header, and otherwise a plain reload runs.
        Object tag = webView.getTag(R.id.jutrade_webview_tag_id);
        Logger.log("onRefresh tag :{}",tag);
        if(tag != null){
            String url = webView.getUrl();
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("Host", tag.toString());
            webView.loadUrl(url, headers);
        }else{
            webView.reload();
        }
    }

    private void goBack(){
        if(webView.canGoBack()){
            // The fail layout is hidden before stepping back so that an error on the current page
            // does not cover the previous one.
            failLayout.setVisibility(View.GONE);
            webView.goBack();
        }else{
            finish();
        }
    }



    /**
     * Wraps the caller's client and keeps the blank view, the progress bar, the refresh spinner,
     * the fail layout and the close button in step with each load.
     */
    private class PageWebViewClient extends BaseWebViewClient{


        public PageWebViewClient(WebViewClient defaultClient) {
            super(defaultClient);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Cleared on every start so that an earlier failure does not keep the failure title or
            // the fail layout on a later load.
            loadFailed = false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            Object tag = view.getTag();
            Logger.log("onReceivedError tag :{}",tag);
            // An untagged view hands the error to ErrorPageHandler, while a tagged one shows the
            // fail layout and the failure title and sets loadFailed for the other callbacks.
            if(tag == null){
                new ErrorPageHandler().handleError(view, failingUrl);
            }else {
                failLayout.setVisibility(View.VISIBLE);
                titleBar.setTitle(R.string.web_fail_title);
                loadFailed = true;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            Object tag = view.getTag();
            Logger.log("onPageFinished tag :{}",tag);
            // Only an untagged view updates the page controls; the fail layout stays visible after
            // an error, and the close button appears only when there is history to go back to.
            if(tag == null) {
                blankView.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                if (!loadFailed) {
                    failLayout.setVisibility(View.GONE);
                }
                if(webView.canGoBack()){
                    titleBar.showCloseButton();
                }else {
                    titleBar.hideCloseButton();
                }
            }
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
            Logger.log("onScaleChanged {} {}",oldScale,newScale);
        }
    }

    /**
     * Wraps the caller's chrome client so that received page titles reach the title bar.
     */
    private class TitleChromeClient extends BaseChromeClient{

        public TitleChromeClient(WebChromeClient client) {
            super(client);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Object tag = view.getTag();
            Logger.log("onReceivedTitle tag :{}",tag);
            if(tag == null){
                if (loadFailed){
                    titleBar.setTitle(R.string.web_fail_title);
                }else{
                    if(!TextUtils.isEmpty(title) && !TextUtils.isEmpty(title.trim()) && !title.startsWith("http")){
                        titleBar.setTitle(title);
                    }
                }
            }
        }
    }

}
