/*
 * Hosts a shopping home page in a web view, plus a popup menu that leads to cart, order and
 * love-order screens. On first view creation it reads the page address from AppSettings,
 * configures the web view settings and hands the web view to JuTradeSDK.show to load that address;
 * nothing is loaded when the setting is empty. The refresh and cart buttons act on the same web
 * view and on a popup that is built once and then toggled. Each menu choice opens a screen, either
 * through AlibcManager or through the Router, and then closes the popup.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.sdk.android.AlibcManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.jalrario.trade.android.sdk.JuTradeSDK;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.model.AppSettings;
import com.ixvirio.app.presentation.shopping.view.widget.ShoppingMenuView;
import com.ixvirio.app.ui.component.view.webview.XeaWebView;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.router.Router;

/**
 * 爱情商城 首页
 */

public class MarketFragment extends BaseFragment implements ShoppingMenuView.OnMenuClickListener {

    /**
     * Filled by ButterKnife.bind in onCreateView and cleared by the unbinder in onDestroyView, so
     * it is only set between those calls.
     */
    @BindView(R.id.webView)
    protected XeaWebView mWebView;

    /**
     * Page address read once in initData; an empty string means no page is shown.
     */
    private String mIndexUrl;

    private View mRootView;

    /**
     * Popup menu, created lazily on the first cart click and reused for every later click.
     */
    private PopupWindow mPw;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The root view is inflated once and cached. Later calls return the same view without
        // inflating again, binding it again if it was unbound.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_market, container, false);
            unbinder = ButterKnife.bind(this, mRootView);
            // initData must run before initView, since initView reads mIndexUrl to decide whether
            // to load a page.
            initData();
            initView();
        } else if (unbinder == null) {
            unbinder = ButterKnife.bind(this, mRootView);
        }
        return mRootView;
    }

    private void initData() {
        // Defaults to an empty string when the setting is missing, which initView treats as
        // nothing to load.
        mIndexUrl = AppSettings.getString("market_index_page", "");
        LogUtil.d("index_url = {}", mIndexUrl);
    }

    private void initView() {
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        // App cache is capped at 16777216 bytes, that is 16 * 1024 * 1024, or 16 MiB.
        webSetting.setAppCacheMaxSize(16777216L);
        String appCacheDir = this.getContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        LogUtil.d("webview cache path 1 = {}", appCacheDir);
        LogUtil.d("webview cache path 2 = {}", getContext().getCacheDir().getAbsolutePath());
        webSetting.setAppCachePath(appCacheDir);
        webSetting.setAllowFileAccess(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDatabaseEnabled(true);
        // Mixed content mode exists only from Lollipop, so older devices keep the platform
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSetting.setGeolocationEnabled(true);
        webSetting.setGeolocationDatabasePath(this.getContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSetting.setDatabasePath("/data/data/" + mWebView.getContext().getPackageName() + "/databases/");
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        // Both branches set text to normal size: 100 percent on newer releases, and the NORMAL
        // enum on older ones where setTextZoom is unavailable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            webSetting.setTextZoom(100);
        } else {
            webSetting.setTextSize(WebSettings.TextSize.NORMAL);
        }
        // A marker is appended to the default user agent rather than replacing it, so the normal
        // browser string is still sent with the marker after it.
        String userAgentString = webSetting.getUserAgentString() + " JUDTrade/1.0";
        webSetting.setUserAgentString(userAgentString);
        LogUtil.d("userAgentString = {}", webSetting.getUserAgentString());
        webSetting.setDisplayZoomControls(false);
        webSetting.setLoadWithOverviewMode(true);
        LogUtil.d("url = {}", mIndexUrl);
        // Loading is delegated to JuTradeSDK.show with the activity and web view; when the address
        // is empty the web view stays blank.
        if (!TextUtils.isEmpty(mIndexUrl)) {
            JuTradeSDK.show(getActivity(), mWebView, mIndexUrl);
        }
    }

    /**
     * Opens the cart when the AlibcManager session is logged in; otherwise it opens the
     * authorization screen with type 0.
     */
    private void showCart() {
        if (AlibcManager.getInstance().isLogin()) {
            toTaeCart();
        } else {
            toAuthorization(0);
        }
    }

    /**
     * Same login check as showCart, but the fallback passes authorization type 1 instead of 0.
     */
    private void showTaeOrder() {
        if (AlibcManager.getInstance().isLogin()) {
            toTaobaoOrder();
        } else {
            toAuthorization(1);
        }
    }

    private void toTaeCart() {
        AlibcManager.getInstance().showCart(getActivity(), null);
    }

    private void toTaobaoOrder() {
        AlibcManager.getInstance().showOrder(getActivity(), null);
    }

    /**
     * type is passed unchanged to the authorization screen: 0 from showCart, 1 from showTaeOrder.
     */
    private void toAuthorization(int type) {
        Router.Home.createShoppingAuthorizationStation()
                .setAuthorType(type)
                .start(getContext());
    }

    private void toLovingOrder() {
        Router.Street.createStreetOrderStation()
                .start(getContext());
    }

    /**
     * The null check covers a call made while the view is unbound and the field has been cleared.
     */
    public void onRefreshClick(View view) {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    /**
     * The first click builds the menu view, registers this fragment as its listener and shows a
     * focusable, content-sized popup below the clicked view; later clicks toggle it, dismissing it
     * if showing and showing it again otherwise.
     */
    public void onCartClick(View view) {
        if (mPw != null) {
            if (mPw.isShowing()) {
                mPw.dismiss();
            } else {
                VdsAgent.showAsDropDown(mPw, view);
            }
        } else {
            ShoppingMenuView menuView = new ShoppingMenuView(getContext());
            menuView.setOnMenuClckListener(this);
            mPw = new PopupWindow(menuView,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, true);
            mPw.setOutsideTouchable(true);
            mPw.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
            VdsAgent.showAsDropDown(mPw, view);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set to null after unbinding, so a repeated onDestroyView skips it and the
        // next onCreateView, which returns the cached mRootView, binds it again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Each of the three menu callbacks starts its screen first and then closes the popup if it is
     * still showing, leaving it for the next cart click to reopen.
     */
    @Override
    public void onCart() {
        showCart();
        if (mPw != null && mPw.isShowing()) {
            mPw.dismiss();
        }
    }

    @Override
    public void onTmallOrder() {
        showTaeOrder();
        if (mPw != null && mPw.isShowing()) {
            mPw.dismiss();
        }
    }

    @Override
    public void onLoveOrder() {
        // Unlike cart and order, the love-order screen opens without a login check.
        toLovingOrder();
        if (mPw != null && mPw.isShowing()) {
            mPw.dismiss();
        }
    }
}
