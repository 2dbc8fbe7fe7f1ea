/*
 * Static entry point that keeps SDK-wide state in static fields: the application context, settings
 * store, current Config, login token, server clock offset and task runner. It also opens the trade
 * pages. asyncInit reads the app id and channel from manifest meta-data and sets up native and
 * helper libraries. It then loads the cached Config and token from AppSettings before running
 * InitTask, whose callback marks the SDK initialised and swaps in the fresh Config. Each show
 * method first submits a GetConfigTask to refresh the Config, then builds its Intent from whatever
 * getConfig returns at that moment. The synchronous part of asyncInit must run before other calls,
 * because appSettings and taskHelper are only assigned there.
 */
package com.jalrario.trade.android.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.facebook.soloader.SoLoader;
import com.growingio.android.sdk.agent.VdsAgent;
import com.jalrario.trade.android.sdk.ali.AliAuthorizationActivity;
import com.jalrario.trade.android.sdk.ali.AlibcManager;
import com.jalrario.trade.android.sdk.base.PageConfig;
import com.jalrario.trade.android.sdk.base.TitleBarStyle;
import com.jalrario.trade.android.sdk.base.TradeInitCallback;
import com.jalrario.trade.android.sdk.cron.JuJobManager;
import com.jalrario.trade.android.sdk.crypto.CryptoJNI;
import com.jalrario.trade.android.sdk.crypto.CryptoUtils;
import com.jalrario.trade.android.sdk.model.data.BizError;
import com.jalrario.trade.android.sdk.model.data.Config;
import com.jalrario.trade.android.sdk.model.exception.BizException;
import com.jalrario.trade.android.sdk.model.exception.NetworkException;
import com.jalrario.trade.android.sdk.model.store.AppSettings;
import com.jalrario.trade.android.sdk.model.task.GetConfigTask;
import com.jalrario.trade.android.sdk.model.task.InitTask;
import com.jalrario.trade.android.sdk.navigation.entity.ReactPageEntity;
import com.jalrario.trade.android.sdk.react.codepush.CodePush;
import com.jalrario.trade.android.sdk.task.Code;
import com.jalrario.trade.android.sdk.task.TaskHelper;
import com.jalrario.trade.android.sdk.task.imp.SimpleCallback;
import com.jalrario.trade.android.sdk.tools.UrlTools;
import com.jalrario.trade.android.sdk.utils.cache.CacheUtils;
import com.ixvirio.app.utils.log.LogUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so the fields below are process-wide and shared by all callers and task
 * callbacks.
 */
public class JuTradeSDK {

    /**
     * Values recognised by changeEnvironment; any other string is still stored as env but maps to
     * the production domain.
     */
    public interface Environment {
        String production = "production";
        String dev = "dev";
        String test = "qas";
    }

    /**
     * Set only when InitTask reports SUCCESS, so after a failed init asyncInit can run again.
     */
    private static boolean hasInit = false;
    /**
     * Guards against a second asyncInit while one is pending; cleared when the InitTask callback
     * runs with any code, or when the synchronous setup throws.
     */
    private static boolean initIng = false;
    private static AppSettings appSettings;
    private static Context context;
    /**
     * Default matches the production branch of changeEnvironment; getDomain lets a system property
     * override it.
     */
    private static String domain = "https://api.tradehub.example";
    private static TitleBarStyle titleBarStyle;
    private static String env = Environment.production;
    /**
     * Volatile so a write from any thread, such as a task callback, is seen by readers on other
     * threads.
     */
    private static volatile Config config;
    /**
     * Offset in seconds added to local epoch seconds, persisted under key_int_adjust_ts and
     * restored by asyncInit.
     */
    private static volatile long adjustTime;
    private static volatile String token;
    /**
     * Created in asyncInit; showTradeProduct skips the refresh when it is still null, the show
     * overloads do not check.
     */
    private static TaskHelper taskHelper;

    public static TitleBarStyle getTitleBarStyle() {
        return titleBarStyle;
    }

    public static void setTitleBarStyle(TitleBarStyle style) {
        titleBarStyle = style;
    }

    /**
     * Convenience overload that takes the app id and channel from manifest meta-data and passes no
     * extra parameters.
     */
    public static void asyncInit(Application context, String app_secret, TradeInitCallback callback) {
        asyncInit(context, app_secret, callback, null);
    }

    /**
     * When either meta-data value is missing or empty, an error is logged and the method returns
     * without ever calling callback. If the metaData bundle itself is absent, the resulting
     * exception is caught and logged with the same message.
     */
    private static void asyncInit(Application context, String app_secret, TradeInitCallback callback, Map<String, String> extra) {
        LogUtil.d("asyncInit hasAppSecret = {}", !TextUtils.isEmpty(app_secret));
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object appIdValue = appInfo.metaData.get("JUTRADE_APP_ID");
            Object channelValue = appInfo.metaData.get("JUTRADE_CHANNEL");
            // String.valueOf lets a numeric meta-data value, which the manifest parser stores as
            // an Integer, still be used as a string id.
            String appid = appIdValue == null ? "" : String.valueOf(appIdValue);
            String channel = channelValue == null ? "" : String.valueOf(channelValue);
            LogUtil.d("appid = {}， channel = {}", appid, channel);
            if (TextUtils.isEmpty(appid) || TextUtils.isEmpty(channel)) {
                LogUtil.e("请在AndroidManifest.xml的 meta-data 配置JUTRADE_APP_ID，JUTRADE_CHANNEL");
                return;
            }
            asyncInit(context, appid, channel, app_secret, callback, extra);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("请在AndroidManifest.xml的 meta-data 配置JUTRADE_APP_ID，JUTRADE_CHANNEL");
        }
    }

    /**
     * Repeat calls are ignored while an init is pending or after one succeeded, and such calls
     * never invoke their callback.
     */
    public static void asyncInit(final Application context, String appId, String channel, String app_secret, TradeInitCallback callback, Map<String, String> extra) {
        if (hasInit || initIng) {
            return;
        }
        // Set before any setup so that a nested or repeated call returns at the check above.
        initIng = true;
        try {
            TaskHelper.setDebug(false);
            SoLoader.init(context, false);
            CodePush.getInstance().initialize(context);
            // Stored before the config and token are loaded because later steps, such as
            // JuJobManager.update, read it through getContext().
            JuTradeSDK.context = context;
            // The version string from the native crypto init is sent as the a_ver extra. When the
            // caller supplies a map, that map itself is modified.
            String ver = CryptoJNI.init(context);
            if (extra == null) {
                extra = new HashMap<>();
            }
            extra.put("a_ver", ver);
            //初始化Utils
            CacheUtils.init(context);
            //初始化默认参数
            DefaultParams.getInstance().init(context, appId, channel, app_secret);
            DefaultParams.getInstance().setExtra(extra);
            //初始化百川
            AlibcManager.getInstance().initSDK(context);

            // Must be assigned before getCacheConfig, initToken and the adjustTime read, which all
            // go through getAppSettings().
            appSettings = new AppSettings(context);

            // The cached or default Config is published at once, so getConfig is non-null before
            // the network task finishes; the same object is handed to InitTask.
            Config localConfig = getCacheConfig();
            config = localConfig;
            initToken();
            adjustTime = getAppSettings().getLong("key_int_adjust_ts", 0);
            taskHelper = new TaskHelper();
            taskHelper.execute(new InitTask(localConfig), new SimpleCallback<Config>() {
                @Override
                public void onPostExecute(Object task, Code code, Exception error, Config result) {
                    // Cleared for every result code, so a later asyncInit can retry when hasInit
                    // stays false.
                    initIng = false;
                    if (code == Code.SUCCESS) {
                        hasInit = true;
                        // A null result keeps the cached Config that was published during setup.
                        if (result != null) {
                            updateConfig(result);
                        }
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        JuJobManager.getInstance().update(getContext());
                        thirdSdkInit(context);
                    } else if (code == Code.EXCEPTION) {
                        if (callback != null) {
                            if (error instanceof BizException) {
                                BizError bizError = ((BizException) error).getError();
                                callback.onFailure(bizError.getCode(), bizError.getMessage());
                            } else if (error instanceof NetworkException) {
                                callback.onFailure(0, "网络请求失败");
                            } else {
                                callback.onFailure(-1, "未知错误");
                            }
                            if (error != null) {
                                LogUtil.e(error.getMessage());
                            }
                        }
                        // With a stored token, the job manager update and the third-party init
                        // still run even though the init request failed.
                        if (isLogin()) {
                            JuJobManager.getInstance().update(getContext());
                            thirdSdkInit(context);
                        }
                    }
                }
            });
        } catch (RuntimeException | Error e) {
            initIng = false;
            throw e;
        }
    }

    public static AppSettings getAppSettings() {
        return appSettings;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Only the Alibc SDK and the task helper are torn down; hasInit, the Config, the token and the
     * settings keep their values.
     */
    public static void unInit() {
        AlibcTradeSDK.destory();
        if (taskHelper != null) {
            taskHelper.destroy();
        }
    }

    /**
     * The switch needs a non-null env. The chosen domain only takes effect through getDomain, and
     * only while the app.server system property is unset.
     */
    public static void changeEnvironment(String env) {
        LogUtil.d("changeEnvironment env :{}", env);
        switch (env) {
            case Environment.dev:
                domain = "http://203.0.113.10";
                break;
            case Environment.production:
                domain = "https://api.tradehub.example";
                break;
            case Environment.test:
                domain = "http://203.0.113.10";
                break;
            default:
                domain = "https://api.tradehub.example";
                break;
        }
        JuTradeSDK.env = env;
        LogUtil.d("changeEnvironment domain :{}", domain);
    }

    public static String getEnvironment() {
        return env;
    }

    /**
     * A set app.server system property wins over the domain chosen by changeEnvironment.
     */
    public static String getDomain() {
        return System.getProperty("app.server", domain);
    }

    /**
     * Opens nothing when no Config is held. Since asyncInit publishes a default Config, a call
     * after setup always reaches the mode check.
     */
    public static void showMain(Context context) {
        Config local = getConfig();
        LogUtil.d("showMain config = {}", local);
        if (local != null) {
            // Any mode other than "web" takes the React branch, which runs only on API 16 and
            // above; on older devices nothing is opened.
            if (local.getMainMode().equals("web")) {
                String url = local.getIndex();
                LogUtil.d("showMain index = {}", url);
                if (!TextUtils.isEmpty(url)) {
                    PageConfig pageConfig = new PageConfig();
                    pageConfig.setDefaultTitle(local.getIndexTitle());
                    pageConfig.setTitleBarButtons(local.getTitleBarButtons());
                    // A null third argument with a PageConfig fourth resolves to the deprecated
                    // (url, jsUrl, pageConfig) overload, so jsUrl is null there.
                    JuTradeSDK.show(context, url, null, pageConfig);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                PageConfig cfg = new PageConfig();
                cfg.setDefaultTitle(local.getIndexTitle());
                cfg.setTitleBarButtons(local.getTitleBarButtons());
                ReactPageEntity e = new ReactPageEntity();
                e.setModule("react-trade");
                e.setTitle(local.getIndexTitle());
                e.setPageConfig(cfg);
                Intent intent = new Intent();
                intent.putExtra("params", e);
                // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK
                // on Android.
                if (!(context instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.setClass(context, TradeReactActivity.class);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Always opens in web mode with the Config's tbProductLink as the base URL.
     */
    public static void showTBProduct(Context context, String params) {
        Config local = getConfig();
        LogUtil.d("showProduct config = {}", local);
        LogUtil.d("showProduct params:{}", params);
        String productDetailUrl = local.getTbProductLink();
        JuTradeSDK.showProduct(context, "web", productDetailUrl, params);
    }

    /**
     * Mode and base URL come from the Config's main mode and productDetail link, and params may
     * still override the mode.
     */
    public static void showProduct(Context context, String params) {
        Config local = getConfig();
        LogUtil.d("showProduct config = {}", local);
        LogUtil.d("showProduct params:{}", params);
        String mode = local.getMainMode();
        String productDetailUrl = local.getProductDetail();
        JuTradeSDK.showProduct(context, mode, productDetailUrl, params);
    }

    public static void showProduct(Context context, String mode, String productDetailUrl, String params) {
        showTradeProduct(context, mode, productDetailUrl, params);
    }

    /**
     * The refresh result is applied only in its callback; the page below is built from the Config
     * held at this point.
     */
    private static void showTradeProduct(Context context, String mode, String productDetailUrl, String params) {
        LogUtil.d("showProduct mode:{} productUrl:{} params:{}", mode, productDetailUrl, params);
        if (taskHelper != null) {
            taskHelper.execute(new GetConfigTask(JuTradeSDK.getConfig()), new SimpleCallback<Config>() {
                @Override
                public void onPostExecute(Object task, Code code, Exception error, Config result) {
                    if (code == Code.SUCCESS && result != null) {
                        updateConfig(result);
                    }
                }
            });
        }
        Config local = getConfig();
        // Nothing opens when no Config is held or params is empty. Invalid JSON is caught and
        // printed, and nothing opens then either.
        if (local != null && !TextUtils.isEmpty(params)) {
            try {
                JSONObject obj = new JSONObject(params);
                // A "mode" key in params overrides the caller's mode, and it is also copied into
                // the query string below.
                if (obj.has("mode")) {
                    mode = obj.optString("mode");
                }
                switch (mode) {
                    case "react":
                        break;
                    case "web":
                    default:
                        LogUtil.d("productDetailUrl:{}", productDetailUrl);
                        if (!TextUtils.isEmpty(productDetailUrl)) {
                            // Each JSON key becomes a query pair in the object's iteration order.
                            // For example, base P with {"id":"7","sku":"a"} yields P?id=7&sku=a,
                            // and {} yields P?.
                            StringBuilder builder = new StringBuilder(productDetailUrl + "?");
                            Iterator<String> it = obj.keys();
                            while (it.hasNext()) {
                                String key = it.next();
                                String value = obj.optString(key);
                                // The separator is appended only when another key follows, so the
                                // last pair has no trailing &.
                                if (it.hasNext()) {
                                    builder.append(String.format("%s=%s&", key, value));
                                } else {
                                    builder.append(String.format("%s=%s", key, value));
                                }
                            }
                            LogUtil.d("fullUrl:{}", builder.toString());
                            JuTradeSDK.show(context, builder.toString());
                        }
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes "" as jsUrl and a null PageConfig, so the deprecated overload builds the PageConfig
     * from the current Config.
     */
    public static void show(Context context, String url) {
        show(context, url, "", null);
    }

    /**
     * The injected script URL comes from the bundle's extra_js_url entry, or "" when there is no
     * bundle. Unlike the deprecated overload, this one leaves the default title as given.
     */
    public static void show(final Context context, String url, PageConfig pageConfig, Bundle bundle) {
        taskHelper.execute(new GetConfigTask(JuTradeSDK.getConfig()), new SimpleCallback<Config>() {
            @Override
            public void onPostExecute(Object task, Code code, Exception error, Config result) {
                if (code == Code.SUCCESS && result != null) {
                    updateConfig(result);
                }
            }
        });
        Config local = JuTradeSDK.getConfig();
        if (pageConfig == null) {
            pageConfig = new PageConfig();
            if (local != null) {
                pageConfig.setTitleBarButtons(local.getTitleBarButtons());
            }
        } else {
            String[] buttons = pageConfig.getTitleBarButtons();
            // Caller-supplied buttons are kept; the Config's buttons are used only when the array
            // is null or empty.
            if (local != null && (buttons == null || buttons.length == 0)) {
                pageConfig.setTitleBarButtons(local.getTitleBarButtons());
            }
        }
        // The activity receives the client classes themselves and creates the WebView and Chrome
        // clients from them.
        Intent intent = new Intent(context, TradeWebActivity.class);
        intent.putExtra("extra_class_webViewClient",
                TradeWebViewClient.class);
        intent.putExtra("extra_class_webChromeClient",
                TradeWebChromeClient.class);
        intent.putExtra("extra_titleBar_config", pageConfig);
        intent.putExtra("extra_main_url", url);

        intent.putExtra("extra_js_url",
                bundle != null ? bundle.getString("extra_js_url", "") : "");
        intent.putExtra("extra_bundle", bundle);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Deprecated
    public static void show(final Context context, String url, String jsUrl, PageConfig pageConfig) {
        taskHelper.execute(new GetConfigTask(JuTradeSDK.getConfig()), new SimpleCallback<Config>() {
            @Override
            public void onPostExecute(Object task, Code code, Exception error, Config result) {
                if (code == Code.SUCCESS && result != null) {
                    updateConfig(result);
                }
            }
        });
        Intent intent = new Intent(context, TradeWebActivity.class);
        intent.putExtra("extra_class_webViewClient",
                TradeWebViewClient.class);
        intent.putExtra("extra_class_webChromeClient",
                TradeWebChromeClient.class);
        Config local = JuTradeSDK.getConfig();
        if (pageConfig == null) {
            pageConfig = new PageConfig();
            if (local != null) {
                pageConfig.setTitleBarButtons(local.getTitleBarButtons());
            }
        } else {
            // A blank default title is filled with the Config's index title, and only when the
            // caller supplied a PageConfig.
            if (local != null && TextUtils.isEmpty(pageConfig.getDefaultTitle())) {
                pageConfig.setDefaultTitle(local.getIndexTitle());
            }
            String[] buttons = pageConfig.getTitleBarButtons();
            if (local != null && (buttons == null || buttons.length == 0)) {
                pageConfig.setTitleBarButtons(local.getTitleBarButtons());
            }
        }
        intent.putExtra("extra_titleBar_config", pageConfig);
        intent.putExtra("extra_main_url", url);
        intent.putExtra("extra_js_url", jsUrl);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * A logged-in user sees the configured cart URL in the web page, or the SDK's own cart when
     * none is set. Otherwise the authorization activity starts with type 0, and its result goes to
     * the caller's onActivityResult under requestCode.
     */
    public static void showCartWithAuthorization(Activity activity, int requestCode) {
        if (AlibcManager.getInstance().isLogin()) {
            Config config = JuTradeSDK.getConfig();
            if (config != null && (!TextUtils.isEmpty(config.getTbCartUrl()))) {
                JuTradeSDK.show(activity, config.getTbCartUrl());
            } else {
                AlibcManager.getInstance().showCart(activity, null);
            }
        } else {
            toAuthorization(activity, 0, requestCode);
        }
    }

    /**
     * Same flow as the cart, using the order URL and authorization type 1.
     */
    public static void showOrderWithAuthorization(Activity activity, int requestCode) {
        if (AlibcManager.getInstance().isLogin()) {
            Config config = JuTradeSDK.getConfig();
            if (config != null && (!TextUtils.isEmpty(config.getTbOrderUrl()))) {
                JuTradeSDK.show(activity, config.getTbOrderUrl());
            } else {
                AlibcManager.getInstance().showOrder(activity, null);
            }
        } else {
            toAuthorization(activity, 1, requestCode);
        }
    }

    private static void toAuthorization(Activity activity, int authorizationType, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, AliAuthorizationActivity.class);
        intent.putExtra("jutrade_author_type", authorizationType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Local epoch seconds plus the stored offset, for example 1000 s locally with an offset of 5
     * gives 1005.
     */
    public static long getCurrentAdjustTime() {
        return System.currentTimeMillis() / 1000 + adjustTime;
    }

    public static Config getConfig() {
        return config;
    }

    public static String getToken() {
        return token;
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(token);
    }

    /**
     * Never returns null: a missing, empty or unparsable stored JSON yields a default Config, and
     * parse errors are only printed.
     */
    private static Config getCacheConfig() {
        Config local = null;
        try {
            String localConfigJson = getAppSettings().getString("key_config_json", "");
            if (!TextUtils.isEmpty(localConfigJson)) {
                JSONObject object = new JSONObject(localConfigJson);
                local = GetConfigTask.parseConfig(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (local == null) {
            local = new Config();
        }
        return local;
    }

    /**
     * Replaces only the in-memory reference. Unlike updateAdjustTime, nothing is persisted here,
     * so the next asyncInit starts from the stored JSON again.
     */
    public static void updateConfig(Config config) {
        JuTradeSDK.config = config;
    }

    /**
     * Persisted so that the next asyncInit restores the same offset before any server response
     * arrives.
     */
    public static void updateAdjustTime(long adjustTime) {
        JuTradeSDK.adjustTime = adjustTime;
        getAppSettings().setLong("key_int_adjust_ts", adjustTime);
    }

    /**
     * Attaches the trade clients to the caller's own WebView and loads the URL. It returns quietly
     * on a null activity or view, an empty URL, or a finishing activity.
     */
    public static void show(Activity activity, WebView view, String url) {
        LogUtil.d("url = {}", url);
        if (activity == null || view == null || TextUtils.isEmpty(url)
                || activity.isFinishing()) {
            return;
        }
        LogUtil.d("show url = {}", url);
        view.setWebViewClient(new TradeWebViewClient(activity, null));
        TradeWebChromeClient webChromeClient = new TradeWebChromeClient(activity);
        if (view instanceof WebView) {
            VdsAgent.setWebChromeClient(view, webChromeClient);
        } else {
            view.setWebChromeClient(webChromeClient);
        }
        // The URL is passed through UrlTools.constructBaseParams before loading, so the loaded
        // address can differ from the one logged above.
        url = UrlTools.constructBaseParams(url);
        if (view instanceof View) {
            VdsAgent.loadUrl((View) view, url);
        } else {
            view.loadUrl(url);
        }
    }

    /**
     * Requires appSettings, so it must be called after the synchronous part of asyncInit.
     */
    public static void updateToken(String token) {
        LogUtil.d("hasToken = {}", !TextUtils.isEmpty(token));
        // Both the stored, encrypted copy and the in-memory value read by getToken() and isLogin()
        // are updated here.
        JuTradeSDK.token = token;
        getAppSettings().setString("key_string_token", CryptoUtils.encryptToLocal(token));
    }

    /**
     * Reads the value updateToken stored under the same key; with nothing stored the empty default
     * is what gets decrypted.
     */
    private static void initToken() {
        token = CryptoUtils.decryptFromJson(appSettings.getString("key_string_token", ""));
        LogUtil.d("hasToken = {}", !TextUtils.isEmpty(token));
    }

    /**
     * AlibcManager.initSDK also runs during the synchronous setup; this call repeats it after
     * InitTask completes.
     */
    private static void thirdSdkInit(Application context) {
        AlibcManager.getInstance().initSDK(context);
    }

    /**
     * Returns the script URL of the first plugin map, in list order, that has a key occurring in
     * url, or null when nothing matches. For example, with [{"cart":"A"},{"order":"B"}] and a url
     * containing "order", the result is B. A matched key whose value is empty does not stop the
     * search, so a later map can supply the result.
     */
    static String matchJsUrl(String url) {
        LogUtil.d("matchJsUrl url = {}", url);
        List<Map<String, String>> maps = config.getJsPlugin();
        String jsUrl = null;
        if (maps != null) {
            for (Map<String, String> itemMap : maps) {
                Iterator<String> it = itemMap.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    if (url.contains(key)) {
                        jsUrl = itemMap.get(key);
                        break;
                    }
                }
                if (!TextUtils.isEmpty(jsUrl)) {
                    break;
                }
            }
        }
        LogUtil.d("matchJsUrl jsUrl = {}", jsUrl);
        return jsUrl;
    }
}
