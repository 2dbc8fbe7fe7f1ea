/*
 * Shows a red packet's landing page in a web view. When a page finishes loading for a packet that
 * isn't yet received, it runs a wait dialog once. When that dialog completes, it chains a token
 * task and the ad packet receive task through a TaskHelper. onCreate sets the packet, the web view
 * and the received flag, which the web client, task callback and listeners all read later. A
 * success sets the flag, returns the packet id as the activity result and shows a result dialog.
 * Failures go to RedPacketUtil's error handling.
 */
package com.ixvirio.app.redpacket.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.shizhefei.task.Code;
import com.shizhefei.task.TaskHelper;
import com.shizhefei.task.tasks.LinkTask;
import com.shizhefei.task.tasks.Tasks;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.repository.UserRepository;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.redpacket.R;
import com.ixvirio.app.redpacket.RedPacketUtil;
import com.ixvirio.app.redpacket.controller.dialog.RedPacketResultDialog;
import com.ixvirio.app.redpacket.controller.dialog.WaitDialog;
import com.ixvirio.app.redpacket.model.task.ralnebex.InitTokenTask;
import com.ixvirio.app.redpacket.model.task.ralnebex.ReceiveADPacketTask;
import com.ixvirio.app.redpacket.view.BaseRedPacketCallback;
import com.ixvirio.app.ui.component.view.webview.XeaWebView;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.router.Router;
import com.ixvirio.router.redpacket.ReceiveRedPacketActivityStation;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;

public class ReceiveRedPacketActivity extends LoveTitleBarActivity {

    private XeaWebView xeaWebView;
    private RedPacketInfo redPacketInfo;

    private TaskHelper taskHelper;
    /**
     * Starts from the packet's own amount in onCreate and becomes true after a successful receive.
     * While it is true, page loads start no wait dialog.
     */
    private boolean received = false;
    private TitleBarView titleBarView;
    private View closeView;
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        // Created at most once per activity. Later page finishes, reloads or back navigation never
        // start a second wait, because this stays non-null.
        private WaitDialog waitDialog;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!received && waitDialog == null) {
                waitDialog = new WaitDialog(ReceiveRedPacketActivity.this, 3000, new WaitDialog.WaitProgressListener() {
                    @Override
                    public void onFinished() {
                        // The receive request starts only here, once the wait dialog reports it
                        // finished, and never while it is still running.
                        UserConfigRepository userConfigRepository = getComponent().userConfigRepository();
                        UserRepository userRepository = getComponent().userRepository();
                        // Runs InitTokenTask and then ReceiveADPacketTask as one linked task. Its
                        // RedPacketInfo result is what the callback receives on success.
                        LinkTask<RedPacketInfo> taskLink =
                                Tasks.concatWith(new InitTokenTask(userConfigRepository), new ReceiveADPacketTask(redPacketInfo, userRepository));
                        // taskHelper is already set when this runs: onPageFinished is delivered
                        // later on the main thread, after onCreate has returned.
                        taskHelper.execute(taskLink, new ReceiveADPacketCallBack());
                    }
                });
                waitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // If the dialog is dismissed before it reports finished, the whole
                        // activity closes without any receive request.
                        if (!waitDialog.isFinished()) {
                            finish();
                        }
                    }
                });
                waitDialog.show();
            }
        }
    };

    @Override
    protected int getContentLayout() {
        return R.layout.activity_unpack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReceiveRedPacketActivityStation station = Router.RedPacket.getReceiveRedPacketActivityStation(getIntent());
        // The packet must be set before loadUrl and before the web client's callbacks, which read
        // it.
        this.redPacketInfo = (RedPacketInfo) station.getRedPacketInfo();

        titleBarView = findViewById(R.id.titleBar);
        xeaWebView = findViewById(R.id.unpack_xeaWebView);
        closeView = findViewById(R.id.unpack_close_view);
        WebSettings webseting = xeaWebView.getSettings();
        webseting.setJavaScriptEnabled(true);
        webseting.setDomStorageEnabled(true);
        // Caps the application cache at 8 MB (1024 * 1024 * 8 bytes). The cache path comes from
        // the app's private "cache" directory.
        webseting.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCacheDir = this.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        LogUtil.d("webview cahe path 1 = {}", appCacheDir);
        // Only logged for comparison; the getDir path above is the one used.
        LogUtil.d("webview cahe path 2 = {}", getApplicationContext().getCacheDir().getAbsolutePath());
        webseting.setAppCachePath(appCacheDir);
        webseting.setAllowFileAccess(false);
        webseting.setAppCacheEnabled(true);
        webseting.setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Blocks http scripts inside an https landing page on API 21 and above; http images
            // still load.
            webseting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webseting.setGeolocationEnabled(true);
        webseting.setGeolocationDatabasePath(getDir("database", Context.MODE_PRIVATE).getPath());
        // Built from the package name under /data/data, unlike the geolocation path above, which
        // comes from getDir.
        webseting.setDatabasePath("/data/data/" + xeaWebView.getContext().getPackageName() + "/databases/");
        webseting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webseting.setSupportZoom(true);
        webseting.setBuiltInZoomControls(true);
        webseting.setUseWideViewPort(true);
        // Pins text zoom at 100 percent on API 14 and above. Older versions use the NORMAL text
        // size instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            webseting.setTextZoom(100);

        } else {
            webseting.setTextSize(WebSettings.TextSize.NORMAL);
        }

        // The landing page sees the platform's default agent with " MZDW/1.0" appended.
        String userAgentString = webseting.getUserAgentString() + " MZDW/1.0";
        webseting.setUserAgentString(userAgentString);
        LogUtil.d("userAgentString = {}", webseting.getUserAgentString());

        webseting.setDisplayZoomControls(false);
        webseting.setLoadWithOverviewMode(true);
        // Both clients are attached before loadUrl, so the first page's finish and progress events
        // reach them.
        xeaWebView.setWebViewClient(webViewClient);
        VdsAgent.setWebChromeClient(xeaWebView, webChromeClient);
        xeaWebView.loadUrl(redPacketInfo.landingPage);
        xeaWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // A failed skin colour lookup is only printed, and the progress bar colour is left as it
        // was.
        try{
            int webProgressViewColor = SkinManager.getInstance().getSkinCompatResources().getColor(R.color.web_progress_view_color);
            xeaWebView.setProgressbarColor(webProgressViewColor);
        } catch(Exception e){
            e.printStackTrace();
        }

        // 4 dp converted to pixels for this screen.
        xeaWebView.setProgressbarSize(ScreenUtils.dip2px(this, 4));
        taskHelper = new TaskHelper<>();
        // Set after loadUrl is called but before any page can finish. A positive amount here means
        // no wait dialog is ever started.
        received = RedPacketUtil.isReceived(redPacketInfo);

        // Refresh only reloads the page. Once waitDialog exists, a reload can't start another
        // wait.
        titleBarView.setRight(0, R.string.redpacket_refresh);
        titleBarView.setRightButtonClickListener(onClickRefreshListener);

        titleBarView.setLeft(R.drawable.title_bar_icon_back, R.string.back);
        titleBarView.setLeftButtonClickListener(onClickBackListener);

        closeView.setOnClickListener(onClickListener);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the task helper, then stops the web view and frees its memory before
        // destroy() releases it.
        taskHelper.destroy();
        if (xeaWebView != null) {
            xeaWebView.destroyDrawingCache();
            xeaWebView.stopLoading();
            xeaWebView.freeMemory();
            xeaWebView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Hardware back is always consumed and routed to back(), so web history is walked before
        // the activity closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void back() {
        // While the page has history, back goes one page back and shows the close view as a direct
        // exit. With no history it falls through to the base class back().
        if (xeaWebView.canGoBack()) {
            closeView.setVisibility(View.VISIBLE);
            xeaWebView.goBack();
        } else {
            super.back();
        }
    }

    private View.OnClickListener onClickBackListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            back();
        }
    };

    private View.OnClickListener onClickRefreshListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            xeaWebView.reload();
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // Forwards load progress to the web view's own progress bar, which onCreate sized and
            // coloured.
            xeaWebView.onProgressChanged(newProgress);
        }
    };

    private class ReceiveADPacketCallBack extends BaseRedPacketCallback<RedPacketInfo> {
        @Override
        public void onPostExecute(Object task, Code code, Exception error, RedPacketInfo result) {
            // After the base callback runs, only SUCCESS and EXCEPTION are handled; any other code
            // does nothing.
            super.onPostExecute(task, code, error, result);
            switch (code) {
                case SUCCESS:
                    received = true;
                    Intent data = new Intent();
                    // The caller receives the packet id under "result_string_redpacket_id" with
                    // RESULT_OK once this activity finishes.
                    data.putExtra("result_string_redpacket_id", redPacketInfo.redPacketId);
                    setResult(RESULT_OK, data);
                    RedPacketResultDialog resultDialog = new RedPacketResultDialog(ReceiveRedPacketActivity.this, result);
                    resultDialog.show();
                    break;
                case EXCEPTION:
                    // Passes the packet's logo and owner name, which the timeout dialog displays.
                    RedPacketUtil.dealWithRedPacketError(ReceiveRedPacketActivity.this, redPacketInfo.logoURL, redPacketInfo.ownerName, error);
                    break;
                default:
                    break;
            }
        }

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // Calls the back(backAnimType) overload rather than the no-arg back() overridden here.
            if (view == closeView) {
                back(backAnimType);
            }
        }
    };
}
