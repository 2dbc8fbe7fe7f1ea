/*
 * A fragment hosting a web view whose client and chrome classes come from the arguments Bundle; it
 * catches ixvirio product-detail URLs and opens them through the Alibc trade SDK instead of
 * loading them. onCreateView builds each supplied class by reflection and wraps it. Wrappers
 * around null stand in when a class is absent or fails, but these are kept only for
 * AlibcTrade.show and are not set on the web view, so URL interception runs only when a client
 * class was supplied. shouldOverrideUrlLoading matches the URL, openProductDetail reads its JSON
 * "params" value, and showTradePage passes the chosen page to AlibcTrade.show. Destroying the
 * fragment shuts down the trade SDK and clears AlibcManager.isInit.
 */
package com.jalrario.trade.android.sdk.ali;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.jalrario.trade.android.sdk.R;
import com.jalrario.trade.android.sdk.base.ActivityCallback;
import com.jalrario.trade.android.sdk.base.BaseChromeClient;
import com.jalrario.trade.android.sdk.base.BaseWebView;
import com.jalrario.trade.android.sdk.base.BaseWebViewClient;
import com.jalrario.trade.android.sdk.base.TradeCallbackAdapter;
import com.jalrario.trade.android.sdk.base.WebPageFragment;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AliWebPageFragment extends WebPageFragment {
    private WebView webView;
    private AliWebViewClient webViewClient;
    private AliChromeClient chromeClient;

    private AlibcTradeCallback tradeCallback;
    private ActivityCallback activityCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout root is the BaseWebView itself and is returned unattached, as
        // onCreateView requires.
        webView = (BaseWebView)inflater.inflate(R.layout.jutrade_webpage_fragment_web,container,false);

        // The arguments must be set, because reading the class extras from a null Bundle throws a
        // NullPointerException.
        Bundle args = getArguments();

        Class webViewClientClass = (Class)args.getSerializable("extra_class_webViewClient");
        Class webChromeClientClass = (Class)args.getSerializable("extra_class_webChromeClient");
        Class activityCallbackClass = (Class)args.getSerializable("extra_class_activity_callback");
        if(webViewClientClass != null){
            try {
                // The web client needs a public no-argument constructor here, unlike
                // TradePageActivity, which passes a Bundle.
                WebViewClient client = (WebViewClient) webViewClientClass.newInstance();
                webViewClient = new AliWebViewClient(client);
                webView.setWebViewClient(webViewClient);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(webChromeClientClass != null){
            try {
                WebChromeClient client = (WebChromeClient) webChromeClientClass.newInstance();
                chromeClient = new AliChromeClient(client);
                webView.setWebChromeClient(chromeClient);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only the two reflection exceptions are caught; a class that does not implement
        // ActivityCallback throws a ClassCastException out of onCreateView.
        if(activityCallbackClass != null){
            try {
                activityCallback = (ActivityCallback)activityCallbackClass.newInstance();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        if(webViewClient == null){
            webViewClient = new AliWebViewClient(null);
        }
        if(chromeClient == null){
            chromeClient = new AliChromeClient(null);
        }

        // The trade callback wraps no adapter, so trade results reach no listener.
        tradeCallback = new TradeCallback(null);


        return webView;
    }




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false when the web view has no history, so the host activity can handle back
        // itself.
        boolean result = false;
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // 优先webView处理返回事件
            if (webView.canGoBack()) {
                webView.goBack();
                result = true;
            }
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The auth SDK sees every result first, then the optional callback does.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
        if(activityCallback != null){
            activityCallback.onActivityResult(requestCode, resultCode, data);
        }
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shuts down the trade SDK and clears the shared static isInit flag whenever this fragment
        // is destroyed.
        AlibcTradeSDK.destory();
        AlibcManager.isInit = false;
    }

    public class AliWebViewClient extends BaseWebViewClient {

        public AliWebViewClient(WebViewClient defaultClient) {
            super(defaultClient);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try{
                Uri uri = Uri.parse(url);
                // For ixvirio.taobao.productdetail?params=... the host is
                // "ixvirio.taobao.productdetail" and the path is empty, so path equals the host.
                String path = uri.getHost() + uri.getPath();
                String params = uri.getQueryParameter("params");

                // 单个商详拦截
                boolean isTaobao = "ixvirio.taobao.productdetail".equalsIgnoreCase(path);
                boolean isTmail = "ixvirio.tmall.productdetail".equalsIgnoreCase(path);
                if ( isTaobao || isTmail) { // 商品详情页
                    Activity activity = getActivity();
                    openProductDetail(activity, params);
                    return true;
                }else if("ixvirio.taobao.orders".equalsIgnoreCase(path)){
                }else if("ixvirio.taobao.cart".equalsIgnoreCase(path)){
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // Orders, cart and all other URLs reach the wrapped client's handling.
            return super.shouldOverrideUrlLoading(view, url);
        }

        private void openProductDetail(Activity activity, String params){

            String pageUrl = "";
            int openType = 1;
            String pid = "";

            long outerId = 0;
            if(!TextUtils.isEmpty(params)) {
                try {
                    JSONObject paramObj = new JSONObject(params);
                    // outer_id takes priority, so page_url is read only when outer_id is missing.
                    if(paramObj.has("outer_id")) {
                        String oid = paramObj.optString("outer_id");
                        // A string id such as "123" goes through Long.parseLong, and an empty one
                        // falls back to optInt. A non-numeric string throws a
                        // NumberFormatException that this catch misses, so
                        // shouldOverrideUrlLoading's catch handles it instead.
                        outerId = TextUtils.isEmpty(oid) ? paramObj.optInt("outer_id") : Long.parseLong(oid);
                    }else if(paramObj.has("page_url")){
                        pageUrl = paramObj.optString("page_url");
                    }

                    if(paramObj.has("pid")) {
                        pid = paramObj.optString("pid");
                    }

                    if(paramObj.has("open_type")) {
                        openType = paramObj.optInt("open_type");
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
            // Only a non-empty page_url or a non-zero outer_id leads to a trade page, and malformed
            // params leave both unset.
            if(!TextUtils.isEmpty(pageUrl)){
                AlibcBasePage alibcPage = new AlibcPage(pageUrl);
                showTradePage(activity, alibcPage);
            }else if(outerId != 0){
                // The numeric id becomes the detail page's string id.
                AlibcBasePage alibcPage = new AlibcDetailPage(String.valueOf(outerId));
                showTradePage(activity, alibcPage);
            }
        }

        private void showTradePage(Activity activity, AlibcBasePage alibcPage){
            String pid = "YOUR_TAOKE_PID";

            // The same pid value fills both of the first two taoke arguments.
            AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams(pid,pid,null);
            // OpenType.H5 requests the web form of the page, which AlibcTrade.show drives through
            // this fragment's webView, this client and chromeClient.
            AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.H5, false);
            //自定义参数
            HashMap<String, String> exParams = new HashMap<String, String>();
            // No extra parameters are passed, and the result goes to the fragment's tradeCallback.
            AlibcTrade.show(activity, webView, this, chromeClient, alibcPage, alibcShowParams, alibcTaokeParams, exParams, tradeCallback);
        }
    }

    public class AliChromeClient extends BaseChromeClient{

        public AliChromeClient(WebChromeClient client) {
            super(client);
        }
    }

    /**
     * Adapts AlibcTradeCallback to an optional TradeCallbackAdapter; both methods check for a null
     * adapter first.
     */
    private class TradeCallback implements AlibcTradeCallback{

        private TradeCallbackAdapter callback;

        public TradeCallback(TradeCallbackAdapter callback){
            this.callback = callback;
        }

        @Override
        public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
            if(callback != null){
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            if(callback != null){
            }
        }
    }
}
