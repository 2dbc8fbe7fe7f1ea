/*
 * Hosts a web page in the home screen under a title bar. Its left button toggles the drawer, and
 * its right button can open a customer-service chat. The root view is built on the first
 * onCreateView and reused afterwards, and that first build runs initView, initWebView and
 * initMeiQia in that order. Dependencies come from the fragment component built in
 * initializeInjector. The web client handles two custom URL schemes itself: one lets the page set
 * the title-bar text through a query parameter, and the other goes to the app router. Whether the
 * chat button shows is read from app settings on creation and again each time the fragment is
 * unhidden.
 */
package com.ixvirio.app.singleton.home.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.meiqia.core.MQManager;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.utils.MeiqiaUtils;
import com.ixvirio.app.common.view.widget.webview.base.BaseWebViewClient;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.repository.UserRepository;
import com.ixvirio.app.event.ToggleDrawerEvent;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.sdk.meiqiasdk.MeiQiaSdkHelper;
import com.ixvirio.app.sdk.meiqiasdk.callback.OnInitCallback;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.internal.di.components.DaggerSingleHomeFragmentComponent;
import com.ixvirio.app.singleton.home.internal.di.components.SingleHomeActivityComponent;
import com.ixvirio.app.ui.component.view.webview.XeaWebView;
import com.ixvirio.app.utils.StringUtil;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.router.Router;

import java.net.URLDecoder;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class GreenerFragment extends BadgeTitleBarFragment {

    /**
     * Kept across onCreateView calls, so the page and its web state survive view recreation. It is
     * null only before the first call.
     */
    private View mRootView;

    private XeaWebView mWebView;

    @Inject
    protected UserRepository mUserRepository;
    @Inject
    protected UserConfigRepository mUserConfigRepository;
    @Inject
    protected AppInfo mAppInfo;
    @Inject
    AppSettingsRepository mAppSettingsRepository;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Only the first call inflates and sets up. Later calls return the same view, so the page
        // is not loaded again.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_greener, container, false);

            initView();
            initWebView();
            initMeiQia();
        }
        return mRootView;

    }


    private void initView() {
        mWebView = mRootView.findViewById(R.id.wv);
        // Assigns the inherited title bar so the base badge callbacks act. The base initTitleBar
        // later finds the same view in onViewCreated.
        mTitleBar = mRootView.findViewById(R.id.titleBar);
        showOrHideOnlineCustomerActBtn();
        mTitleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.post(ToggleDrawerEvent.class).toggleDrawer(0);
            }
        });
        // The progress bar color comes from the current skin, and its height is 4dp converted to
        // pixels for this screen.
        int progressColor = SkinManager.getInstance().getSkinCompatResources().getColor(R.color.web_progress_view_color);
        mWebView.setProgressbarColor(progressColor);
        mWebView.setProgressbarSize(ScreenUtils.dip2px(getContext(), 4f));
    }

    private void showOrHideOnlineCustomerActBtn() {
        // Defaults to hidden when the setting is absent. Because the value is captured as final,
        // each call installs a listener holding the value read at that moment.
        final boolean show = mAppSettingsRepository.getBoolean("single_show_meiqia", false);

        mTitleBar.showRightLayout(show);
        mTitleBar.setRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is installed even when the layout is hidden, so this check stops a
                // click from opening the chat in that case.
                if (show) {
                    int titleColor = getResources().getColor(R.color.titleTextColor);
                    // The chat intent identifies the user by the synced user id as the customized
                    // id, adds client info from MeiqiaUtils, and sets back-button text, icon and
                    // colors.
                    Intent intent = new MQIntentBuilder(getContext())
                            .setClientInfo(MeiqiaUtils.getClientInfo(getContext(), mUserRepository, mAppInfo))
                            .setCustomizedId(String.valueOf(mUserRepository.syncUser().getUserId()))
                            .setBackBtnTxt(getString(R.string.back))
                            .setMainColor(getResources().getColor(R.color.white))
                            .setTitleColor(titleColor)
                            .setBackBtnIcon(R.drawable.title_bar_icon_back_grey)
                            .build();
                    startActivity(intent);
                }
            }
        });
    }


    private void initWebView() {

        WebSettings webSetting = mWebView.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        webSetting.setJavaScriptEnabled(true);

        //设置是否开启本地DOM存储
        webSetting.setDomStorageEnabled(true);

        //设置应用缓存的最大尺寸
        webSetting.setAppCacheMaxSize(1024 * 1024 * 16);
        // Private app directory obtained through getDir. The getCacheDir path logged next is a
        // different location and is only logged.
        String appCachePath = getContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        LogUtil.d("webview cache path 1 = {}", appCachePath);


        LogUtil.d("webview cache path 2 = {}", getContext().getCacheDir().getAbsolutePath());

        //设置应用缓存路径
        webSetting.setAppCachePath(appCachePath);

        //设置可以访问文件
        webSetting.setAllowFileAccess(true);

        //设置是否开启应用缓存
        webSetting.setAppCacheEnabled(true);

        // 开启数据库
        webSetting.setDatabaseEnabled(true);

        // 开启地理定位权限
        webSetting.setGeolocationEnabled(true);

        // The geolocation database uses another private directory obtained the same way.
        String dir = this.getContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSetting.setGeolocationDatabasePath(dir);

        //数据库路径
        webSetting.setDatabasePath("/data/data/" + mWebView.getContext().getPackageName() + "/databases/");

        //设置缓存模式
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSetting.setSupportZoom(true);          //支持缩放

        webSetting.setBuiltInZoomControls(true);  //启用内置缩放装置

        webSetting.setUseWideViewPort(true);     //将图片调整到适合webview大小

        // From API 14, text zoom is fixed at 100 percent. Older versions fall back to the NORMAL
        // text size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            webSetting.setTextZoom(100);
        } else {
            webSetting.setTextSize(WebSettings.TextSize.NORMAL);
        }
        // 去除缩放提示
        webSetting.setDisplayZoomControls(false);


        webSetting.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        // Appends a fixed token to the platform's default user agent, keeping the default part
        // intact.
        String userAgentString = webSetting.getUserAgentString() + " MZDW/1.0";
        webSetting.setUserAgentString(userAgentString);
        LogUtil.d("userAgentString = {}", webSetting.getUserAgentString());

        webSetting.setDisplayZoomControls(false);
        webSetting.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        mWebView.setWebViewClient(new BaseWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself. Under the first
                // prefix, only URLs containing "://changeTitle" are consumed, and other URLs with
                // that prefix fall through to false and load normally.
                if (url.startsWith("xiaoenaisdk")) {
                    if (url.contains("://changeTitle")) {
                        changeTitle(url);
                        return true;
                    }
                } else if (url.startsWith("ixvirio://")) {
                    // Any failure while building or starting the route is printed and swallowed,
                    // and true is still returned, so the WebView never loads this scheme. A null
                    // getActivity() throws here and is caught the same way.
                    try {
                        Router.createStationWithUri(url).setFrom(getActivity().getClass().getSimpleName()).start(getContext());
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // One distribution channel uses the base client's handling. Every other channel
                // cancels the load on any SSL error.
                if ("googleplay".equals(mAppInfo.getChannel())) {
                    super.onReceivedSslError(view, handler, error);
                } else {
                    handler.cancel();
                }
            }
        });


        // The start page comes from the application-wide URL creator. It is loaded once, since
        // initWebView runs only on the first inflation.
        mWebView.loadUrl(BaseApplication.getApplicationComponent().urlCreator().getSingleGuideURL());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing the fragment does not recreate its view, so the setting is read again
        // whenever the fragment becomes visible.
        if (!hidden) {
            showOrHideOnlineCustomerActBtn();
        }
    }

    private void initMeiQia() {
        MeiQiaSdkHelper.getInstance().init(getContext().getApplicationContext(), new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {
                // The SDK's client id is stored only the first time. An existing non-empty id is
                // kept.
                String meiqiaClientId = mUserConfigRepository.getString("meiqia_client_id", null);
                if (TextUtils.isEmpty(meiqiaClientId)) {
                    mUserConfigRepository.setString("meiqia_client_id", clientId);
                }

                // The static UI settings for the chat screens are applied only after init
                // succeeds.
                MQConfig.ui.titleTextColorResId = android.R.color.white;
                MQConfig.ui.rightChatBubbleColorResId = R.color.bg_title_bar;
                try {
                    // The chat service is closed after init on both the success and failure paths.
                    // Exceptions from closing are printed and ignored.
                    MQManager.getInstance(getContext()).closeMeiqiaService();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                LogUtil.d("SettingFragment 美洽客服初始化失败 code= {} message= {}", code, message);
                try {
                    MQManager.getInstance(getContext()).closeMeiqiaService();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the fragment component from the activity's component, then injects the @Inject
        // fields. If the activity component is not a SingleHomeActivityComponent, the cast throws.
        DaggerSingleHomeFragmentComponent.builder()
                .singleHomeActivityComponent((SingleHomeActivityComponent) getActivityComponent())
                .fragmentModule(getFragmentModule())
                .build()
                .inject(this);
    }

    private void changeTitle(String url) {
        LogUtil.d("changeTitle = {}", url);
        // The title JSON comes from the params query value. For example,
        // params=%7B%22title%22%3A%22Hi%22%7D decodes to {"title":"Hi"} and sets the title to Hi.
        // Malformed JSON is printed and leaves the title unchanged.
        String params = decodeUri(url).getString("params");
        if (!StringUtil.isEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String title = jsonObject.optString("title");
                mTitleBar.setTitle(title);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    public static Bundle decodeUri(String uri) {
        // Takes everything after the first '?'. With no '?', indexOf returns -1, so the whole
        // string is parsed.
        return decodeUrl(uri.substring(uri.indexOf("?") + 1, uri.length()));
    }

    public static Bundle decodeUrl(String s) {
        Bundle params = new Bundle();
        if (s != null) {
            try {
                // Pairs are split on '&' and then on '='. Pairs without a value are dropped, only
                // the first two pieces are used, and a repeated key keeps its last value. For
                // example, "x=1&y&z=%202&a=b=c" gives x to "1", z to " 2" and a to "b". Each piece
                // is URL-decoded as UTF-8, and a pair that fails to decode is logged and skipped.
                String array[] = s.split("&");
                for (String parameter : array) {
                    String v[] = parameter.split("=");
                    if (v.length > 1) {
                        try {
                            params.putString(URLDecoder.decode(v[0], "UTF-8"), URLDecoder.decode(v[1], "UTF-8"));
                        } catch (Exception e) {
                            LogUtil.e(e.getMessage());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        LogUtil.d("=======params======= {}", params);
        return params;
    }
}
