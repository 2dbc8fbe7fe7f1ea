package com.jalrario.trade.android.sdk.protocol;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ixvirio.app.utils.log.LogUtil;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class JsBridgeApiCenter {

    /**
     * Created on the first getInstance call and shared afterwards.
     */
    private static JsBridgeApiCenter mInstance;
    private Map<String, Class<? extends BaseBridgeApi>> mApiMap;


    public static JsBridgeApiCenter getInstance() {
        if (null == mInstance) {
            mInstance = new JsBridgeApiCenter();
        }
        return mInstance;
    }

    protected JsBridgeApiCenter() {
        initApiMap();
    }

    private void initApiMap() {
        mApiMap = new HashMap<>();
        mApiMap.put("jalrario://change_title", ChangeTitleBridgeApi.class);
        mApiMap.put("jalrario://clear_history", ClearHistoryApi.class);
        mApiMap.put("jalrario://close", ClosePageApi.class);
        mApiMap.put("jalrario://get_location", LocationApi.class);
        mApiMap.put("jalrario://signature", SignatureApi.class);
        //淘宝相关
        mApiMap.put("jalrario://tb_get_user", TbGetUserApi.class);
        mApiMap.put("jalrario://tb_login", TbLoginApi.class);
        // These https hosts are keys too, so a WebView URI on either login host is claimed by the
        // login action.
        mApiMap.put("https://login.tmall.com", TbLoginApi.class);//淘宝登陆相关
        mApiMap.put("https://login.m.taobao.com", TbLoginApi.class);//淘宝登陆相关
        mApiMap.put("jalrario://tb_logout", TbLogoutApi.class);
        mApiMap.put("jalrario://start_action", StartActionApi.class);
        mApiMap.put("jalrario://open_in_webview", OpenWebViewApi.class);
        mApiMap.put("jalrario://exec_bg_task", RunBGTaskApi.class);
        mApiMap.put("jalrario://open_background", OpenBackApi.class);
        mApiMap.put("jalrario://open_in_browser", OpenOuterApi.class);
        mApiMap.put("jalrario://open_baichuan_page", OpenBcWebPageApi.class);
        mApiMap.put("jalrario://copy_to_clipboard", ClipboardApi.class);
        mApiMap.put("jalrario://download", DownloadApi.class);
        mApiMap.put("jalrario://open_scheme", OpenSchemeApi.class);
        mApiMap.put("jalrario://get_dns", GetDnsApi.class);
        mApiMap.put("jalrario://open_in_react", OpenReactApi.class);
        mApiMap.put(GetConfigApi.KEY, GetConfigApi.class);

        //tbopen 以 scheme 作为 key
        mApiMap.put("tbopen", OpenTaoBaoApi.class);
    }

    /**
     * webview 的时候走这里
     *
     * @return 参数不正确或未找到对应的 api 时返回false 除此外返回true
     */
    public boolean actionWebView(Activity activity, WebView webView, String uri) {
        LogUtil.d("uri:{}", uri);
        boolean processed = false;
        // A missing activity, view or URI returns false without building any action.
        if (activity == null || webView == null || TextUtils.isEmpty(uri)) {
            return processed;
        }
        Uri parsedUri = Uri.parse(uri);
        String host = parsedUri.getHost();
        String scheme = parsedUri.getScheme();
        String key = scheme + "://" + host;
        if ("tbopen".equals(scheme)) {//tbopen 只按 scheme 匹配
            key = scheme;
        }
        if (mApiMap.containsKey(key)) {
            // processed is set before construction, so true is returned even when building or
            // running the action throws.
            processed = true;
            Class<? extends BaseBridgeApi> clazz = mApiMap.get(key);
            try {
                // Every registered class needs a declared (Activity, View, String) constructor.
                // setAccessible allows that constructor to be non-public.
                Constructor<? extends BaseBridgeApi> constructor = clazz.getDeclaredConstructor(Activity.class, View.class, String.class);
                constructor.setAccessible(true);
                BaseBridgeApi api = constructor.newInstance(activity, webView, uri);
                String result = api.action();
                LogUtil.d("result = {}", result);
                if (!TextUtils.isEmpty(result)) {
                    // A reply beginning with {" is raw JSON produced when no callback was given,
                    // and it is not loaded. Any other reply is a javascript: URL and is loaded
                    // into the page.
                    if (!result.startsWith("{\"")) {
                        if (!(webView instanceof View)) {
                            webView.loadUrl(result);
                        } else {
                            VdsAgent.loadUrl((View) webView, result);
                        }
                    }
                }
            } catch (Exception e) {
                // Failures are logged and swallowed, so the WebView caller sees only the returned
                // flag.
                e.printStackTrace();
                LogUtil.e(e.getMessage());
            }
        }
        return processed;
    }


    /**
     * react页面获取得话走这个面
     *
     * @throws Exception 抛出异常
     */
    public String actionReact(Activity activity, View rootView, String uri) throws Exception {
        String result = "";
        LogUtil.d("uri:{}", uri);
        // Invalid input returns an empty string instead of throwing.
        if (activity == null || rootView == null || TextUtils.isEmpty(uri)) {
            LogUtil.d("result:{}", result);
            return result;
        }
        Uri parsedUri = Uri.parse(uri);
        String host = parsedUri.getHost();
        String scheme = parsedUri.getScheme();
        // Same key rule as actionWebView, but without the tbopen special case.
        String key = scheme + "://" + host;
        if (mApiMap.containsKey(key)) {
            LogUtil.d("key:{}", key);
            Class<? extends BaseBridgeApi> clazz = mApiMap.get(key);
            LogUtil.d("apiClass:{}", clazz);
            Constructor<? extends BaseBridgeApi> constructor = clazz.getDeclaredConstructor(Activity.class, View.class, String.class);
            constructor.setAccessible(true);
            // Reflection and constructor exceptions propagate to the caller through the throws
            // clause.
            BaseBridgeApi api = constructor.newInstance(activity, rootView, uri);
            LogUtil.d("action");
            result = api.action();
        } else {
            LogUtil.d("api no foude uri:{}", uri);
            // An unknown key throws here, whereas actionWebView returns false for the same case.
            throw new Exception("api no foude");
        }
        LogUtil.d("result:{}", result);
        return result;
    }

}
