/*
 * Hosts one React Native screen inside a native activity, with an optional native title bar.
 * onCreate reads a ReactPageEntity from the "params" intent extra, or from saved state on
 * recreation, and uses it to set up the title bar. If CodePush reports a local bundle file that
 * exists, the React application starts at once. Otherwise CodePush is asked to check for an
 * update, and the activity waits for the onSuccess or onError callback. Lifecycle, back and menu
 * events reach the ReactInstanceManager only after it has been set, and the progress bar serves as
 * the splash view.
 */
package com.jalrario.trade.android.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.jalrario.trade.android.sdk.ali.AliLoginCallback;
import com.jalrario.trade.android.sdk.ali.AlibcManager;
import com.jalrario.trade.android.sdk.base.PageConfig;
import com.jalrario.trade.android.sdk.base.TitleBarStyle;
import com.jalrario.trade.android.sdk.base.TitleBarView;
import com.jalrario.trade.android.sdk.model.data.BarItem;
import com.jalrario.trade.android.sdk.navigation.entity.ReactPageEntity;
import com.jalrario.trade.android.sdk.react.InterfaceReactNativeRootView;
import com.jalrario.trade.android.sdk.react.SplashScreen;
import com.jalrario.trade.android.sdk.react.codepush.CodePush;
import com.jalrario.trade.android.sdk.react.codepush.CodePushUpdateListener;
import com.jalrario.trade.android.sdk.react.splash.SplashViewHandler;
import com.ixvirio.app.utils.log.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TradeReactActivity extends Activity
        implements DefaultHardwareBackBtnHandler, InterfaceReactNativeRootView,
        CodePushUpdateListener, SplashViewHandler {

    /**
     * Stays null until a local bundle exists or CodePush reports success, so every lifecycle and
     * key handler checks it before use.
     */
    private ReactInstanceManager mReactInstanceManager;

    private ReactRootView mReactRootView;

    private TitleBarView mTitleBarView;

    private ProgressBar mProgressBar;

    private FrameLayout mReactLayout;

    /**
     * Module and props are kept in fields so that initReact can start the application later from
     * onSuccess, after an asynchronous update.
     */
    private String mModule;

    private Bundle mProps;

    private ViewGroup mFailLayout;
    private View mRetryButton;

    /**
     * True between onResume and onPause. onSuccess uses it to send the onHostResume that onResume
     * skipped while the manager was still null.
     */
    private boolean mResumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jutrade_activity_react);
        mReactLayout = findViewById(R.id.fl_react);
        mTitleBarView = findViewById(R.id.titleBarView);
        mProgressBar = findViewById(R.id.progressbar);
        SplashScreen.show(this);

        mTitleBarView.setClickBackListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                TradeReactActivity.this.onBackPressed();
            }
        });

        mTitleBarView.setClickCloseListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                TradeReactActivity.this.finish();
            }
        });
        mReactRootView = new ReactRootView(this);
        mFailLayout = findViewById(R.id.fail_layout);
        mRetryButton = findViewById(R.id.retry_button);

        mFailLayout.setVisibility(View.GONE);

        // Defaults used when no ReactPageEntity is available: module "react-trade", an empty
        // title, no props and a visible native bar.
        String module = "react-trade";
        String name = "";
        Bundle props = null;
        boolean hasNativeBar = true;
        PageConfig pageConfig = null;

        Parcelable entity = getIntent().getParcelableExtra("params");

        // On recreation, the saved params replace the intent extra. The saved title bar style is
        // written back into JuTradeSDK only when the SDK no longer holds one.
        if(savedInstanceState != null) {
            LogUtil.d("restore PARAMS");
            entity = savedInstanceState.getParcelable("params");
            TitleBarStyle titleBarStyle = JuTradeSDK.getTitleBarStyle();
            if(titleBarStyle == null) {
                titleBarStyle = savedInstanceState.getParcelable("title_bar_style");
                JuTradeSDK.setTitleBarStyle(titleBarStyle);
            }
        }

        // A Parcelable of any other type is ignored, and the defaults above stay in effect.
        if (entity != null && entity instanceof ReactPageEntity) {
            module = ((ReactPageEntity) entity).getModule();
            name = ((ReactPageEntity) entity).getTitle();
            props = ((ReactPageEntity) entity).getQuery();
            hasNativeBar = ((ReactPageEntity) entity).isHasNativeBar();
            pageConfig = ((ReactPageEntity) entity).getPageConfig();
            LogUtil.d("restore PARAMS module:{}", module);
            LogUtil.d("restore PARAMS title:{}", name);
            LogUtil.d("restore PARAMS props:{}", props);
            LogUtil.d("restore PARAMS hasNativeBar:{}", hasNativeBar);
            LogUtil.d("restore PARAMS pageConfig:{}", String.valueOf(pageConfig));
        }

        if (hasNativeBar) {
            mTitleBarView.setVisibility(View.VISIBLE);
            mTitleBarView.setTitle(name);
            // This runs after setTitle, so a defaultTitle set in the page config overrides the
            // entity's title.
            setTitleBar(pageConfig);
        } else {
            mTitleBarView.setVisibility(View.GONE);
        }

        String filePath = CodePush.getInstance().getJSBundleFile();
        // 保存一个module, 加载成功的时候 用于启动
        mModule = module;
        mProps = props;
        // The bundle is used directly only when the path is non-empty and the file exists on disk.
        // An empty path or a missing file takes the update path instead.
        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            mReactInstanceManager = ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
            initReact();
        } else {
            // 没有本地 bundle，检查更新
            reload();
        }

        // Retry hides the failure layout and starts another update check. The result again arrives
        // through onSuccess or onError.
        mRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFailLayout.setVisibility(View.GONE);
                reload();
            }
        });
    }

    private void initReact() {
        // Props are null when the entity carried no query, so a fresh Bundle is made, ensuring
        // "env" is always passed to the module.
        if (mProps == null) {
            mProps = new Bundle();
        }
        mProps.putString("env", JuTradeSDK.getEnvironment());
        mReactRootView.startReactApplication(mReactInstanceManager, mModule, mProps);
        // Index 0 inserts the root view as the first child, behind any views already in the
        // layout.
        mReactLayout.addView(mReactRootView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void reload() {
        // The outcome of the check is delivered to this activity through onSuccess or onError once
        // the listener is registered.
        CodePush.getInstance().checkUpdate(this, true);
        CodePush.getInstance().registerListener(this);
    }

    private void setTitleBar(PageConfig pageConfig) {
        TitleBarStyle titleBarStyle = JuTradeSDK.getTitleBarStyle();
        LogUtil.d("titleBarStyle:{}", titleBarStyle);
        if(titleBarStyle != null) {
            mTitleBarView.setTitleBarStyle(titleBarStyle);
        }

        if (pageConfig == null) {
            return;
        }

        // Each route name is looked up in the SDK's toolbar config, and routes with no BarItem are
        // skipped. The list is reversed, so routes a, b and c are added as c, b, a.
        final String[] toolbarList = pageConfig.getTitleBarButtons();
        Map<String, BarItem> barItemMap = JuTradeSDK.getConfig().getToolbarConfig();
        if (toolbarList != null && barItemMap != null) {
            // 需要反转
            List<BarItem> barItemList = new ArrayList<>();
            for (String route : toolbarList) {
                BarItem barItem = barItemMap.get(route);
                if (barItem != null) {
                    barItemList.add(barItem);
                }
            }
            Collections.reverse(barItemList);
            for (final BarItem barItem : barItemList) {
                // A click opens the item's URL with a new PageConfig that carries the item's
                // refresh flag. If the item requires a Taobao login and there is none, a login is
                // started instead of opening the page.
                mTitleBarView.addRightButton(barItem.getDrawableResId(), new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        PageConfig config = new PageConfig();
                        config.setDisableRefresh(barItem.isDisableFresh());
                        if (barItem.isMustAuthTb() && !AlibcManager.getInstance().isLogin()) {
                            AlibcManager.getInstance().loginTaobao(new AliLoginCallback());
                        } else {
                            JuTradeSDK.show(TradeReactActivity.this, barItem.getUrl(), null, config);
                        }
                    }
                });
            }
        }
        // Each override applies only when PageConfig.hasSetValue reports that the field was set.
        if (PageConfig.hasSetValue(pageConfig.getDefaultTitle())) {
            mTitleBarView.setTitle(pageConfig.getDefaultTitle());
        }

        if (PageConfig.hasSetValue(pageConfig.getBackButtonText())) {
            mTitleBarView.setBackButtonText(pageConfig.getBackButtonText());
        }

        if (PageConfig.hasSetValue(pageConfig.getBackButtonIconResId())) {
            mTitleBarView.setBackButtonIcon(pageConfig.getBackButtonIconResId());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存参数
        ReactPageEntity entity = getIntent().getParcelableExtra("params");
        if (entity != null) {
            PageConfig pageConfig = entity.getPageConfig();
            LogUtil.d("save PARAMS pageConfig:{}", String.valueOf(pageConfig));
            outState.putParcelable("params", entity);
        }
        TitleBarStyle titleBarStyle = JuTradeSDK.getTitleBarStyle();
        if(titleBarStyle != null) {
            outState.putParcelable("title_bar_style", titleBarStyle);
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // onHostPause is sent only when the manager exists. Before a bundle loads there is nothing
        // to forward.
        super.onPause();
        mResumed = false;

        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;

        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The root view is unmounted before the host is destroyed. The listener is removed even
        // when no manager was ever set, because reload may have registered it.
        if (mReactInstanceManager != null) {
            mReactRootView.unmountReactApplication();
            mReactInstanceManager.onHostDestroy(this);
        }
        CodePush.getInstance().unregisterListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back goes to React only once context creation has started and the progress bar is
        // hidden. While the screen is still loading, the default back behaviour applies.
        if(mReactInstanceManager != null && mReactInstanceManager.hasStartedCreatingInitialContext()
                && mProgressBar.getVisibility() == View.GONE) {
            mReactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The menu key opens React's developer options dialog once a manager exists. Otherwise the
        // default handling applies.
        if (keyCode == KeyEvent.KEYCODE_MENU && mReactInstanceManager != null) {
            mReactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public ReactRootView getReactRootView() {
        return mReactRootView;
    }

    @Override
    public void showSplashView() {
        LogUtil.d("showSplashView {} {}", isFinishing(), mProgressBar);
        // The guard skips the change when the activity is finishing or the view is not yet bound.
        if (!isFinishing() && mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideSplashView() {
        LogUtil.d("hideSplashView {} {}", isFinishing(), mProgressBar);
        if (!isFinishing() && mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(String filePath) {
        LogUtil.d("onSuccess filePath = {}", filePath);
        // Fetches the application's shared manager and starts the module. If the activity is
        // already resumed, it replays onHostResume, since onResume ran while the manager was null.
        mReactInstanceManager = ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
        initReact();
        if (mResumed) {
            mReactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    public void onError(Exception e) {
        LogUtil.d("onError Exception = {}", e.getMessage());
        // Shows the failure layout, whose retry button starts another update check.
        mFailLayout.setVisibility(View.VISIBLE);
    }
}
