/*
 * Bridges one Flutter method channel to native code. initMethodPlugin creates the static channel
 * once and installs a handler that switches on the method name. Cache, config, account and http
 * config requests are answered here. Most other requests are posted through EventBus.postMain to
 * event interfaces, which receive the call and result and reply themselves. Replies are JSON
 * strings built by the create helpers, holding a boolean success and an optional result.
 * invokeMethod sends calls the other way and does nothing until initMethodPlugin has run.
 */
package com.dorrotro.common.flutter;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FlutterChannel {

    private final static String TAG = "FlutterChannel";

    /**
     * Shared by both invokeMethod overloads; it stays null until initMethodPlugin runs.
     */
    private static MethodChannel mChannel;
    private static final String CHANNEL = "com.ixvirio.app/xeaMethod";
    public static final String OTHER_CHANNEL = "com.ixvirio.app/tabbarMethod";

    public static final String NATIVE_TO_INIT = "initData";//数据初始化
    private static final String FLUTTER_TO_CONFIG = "getConfig";//获取一些配置
    private static final String FLUTTER_TO_DOWNLOAD_IMG = "downloadImage";//原生下载网络图片
    private static final String FLUTTER_TO_IMAGEUPLOAD = "localImageUpload";//图片上传

    public static final String NATIVE_TO_LINK = "gardenLink";
    public static final String NATIVE_TO_TAB = "gardenTab";
    public static final String NATIVE_TO_TOUCHBACK = "touchBack";
    public static final String NATIVE_TO_BACK = "navigatorPop";
    public static final String NATIVE_TO_DATA_FETCH = "gardenDataFetch";

    public static final String NATIVE_TO_GARDEN_AD_CLEAR = "gardenAdClear";//清空广告

    public static final String NATIVE_TO_GET_ROUTER_LIST = "get_flutter_router_name_list";//获取本地路由表

    /**
     * flutter 自定义缓存
     */
    private static final String FLUTTER_TO_CACHE = "cache";


    private static final String FLUTTER_TO_LOADING = "changeModel";

    //支付
    private static final String FLUTTER_TO_PAY = "openPay";
    //查询图片广告
    private static final String FLUTTER_TO_QUERYIMGADS = "queryImgAds";
    //显示图片广告
    private static final String FLUTTER_TO_SHOWIMGADS = "showImgAds";
    //点击图片广告表面
    private static final String FLUTTER_TO_CLICKIMGADS = "clickImgAds";
    //获取账户数据
    private static final String FLUTTER_TO_ACCOUNT = "getAccount";
    private static final String FLUTTER_TO_UPLOAD_IMG = "uploadImage";
    //原生需要签名
    private static final String FLUTTER_TO_SIGNATURE = "signature";

    //分享图片
    private static final String FLUTTER_TO_SHARE_IMG = "shareImageBase64";

    private static final String FLUTTER_TO_ADS = "getAdParams";

    //数据埋点
    private static final String FLUTTER_TO_UMENGEVENT = "uMengEvent";

    //图像选择
    private static final String FLUTTER_TO_IMAGEPICKER = "imagePicker";

    //更新红点数据

    private static final String FLUTTER_TO_REDPOINT = "updateRedPoint";

    //日期选择

    private static final String FLUTTER_TO_DATE_PICKER = "datePicker";

    private static final String FLUTTER_TO_COUPLE_LIST_SEND_IM = "CoupleListSendIM";

    /**
     * http 配置
     */
    private static final String FLUTTER_TO_HTTP_CONFIG = "httpConfig";




    /**
     * 注册MethodChannel
     */
    public static void initMethodPlugin(FlutterEngine flutterEngine) {
        // The channel is created only with the first engine passed. Later calls reuse it and only
        // replace its handler.
        if (mChannel == null) {
            mChannel = new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL, StandardMethodCodec.INSTANCE);
        }
        mChannel.setMethodCallHandler((call, result) -> {
            LogUtil.e("karma flutter channel:{}  args: {}", call.method, call.arguments);
            switch (call.method) {
                case FLUTTER_TO_DOWNLOAD_IMG:
                    EventBus.postMain(FlutterShowLoveEvent.class).flutterDownloadImage(call, result);
                    break;
                case FLUTTER_TO_CACHE:
                    try {
                        // Arguments are read through toString and parsed as JSON with type, key
                        // and, for a set, value.
                        String cacheJson = call.arguments.toString();
                        JSONObject object = new JSONObject(cacheJson);
                        String type = object.getString("type");
                        String key = object.getString("key");
                        // A get replies with the stored string under result; createSuccessJson
                        // leaves result out when that string is empty. Any type other than get or
                        // set receives no reply.
                        if ("get".equals(type)) {
                            LogUtil.d("karma 缓存数据={}", createSuccessJson(SPTools.getUserSP().getString(key)));
                            result.success(createSuccessJson(SPTools.getUserSP().getString(key)));
                        } else if ("set".equals(type)) {
                            String value = object.getString("value");
                            SPTools.getUserSP().put(key, value);
                            result.success(createSuccessJson());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case FLUTTER_TO_SIGNATURE:
                    // Both event interfaces are given the same call and result object.
                    EventBus.postMain(FlutterEnaiGardenEvent.class).flutterGardenSign(call, result);
                    EventBus.postMain(FlutterShowLoveEvent.class).flutterSign(call, result);
                    break;

                case FLUTTER_TO_CONFIG:
                    try {
                        JSONObject jsonObject = new JSONObject();
                        LogUtil.e("主题id{}", SPTools.getUserSP().getLong("theme_id"));
                        // The theme sent is theme_id minus 5, with 101 used when that goes
                        // negative: a stored 7 gives 2, and a stored 3 gives 101.
                        jsonObject.put("theme", (SPTools.getUserSP().getLong("theme_id") - 5) < 0 ? 101 : (SPTools.getUserSP().getLong("theme_id") - 5));

                        // Environment 1 is reported as dev; every other value is reported as
                        // production.
                        if (AppTools.getEnvironment() == 1) {
                            jsonObject.put("env", "dev");
                        } else {
                            jsonObject.put("env", "production");
                        }

                        jsonObject.put("app_ver_", AppTools.getAppInfo().getAppVersionName());
                        jsonObject.put("auth_type_", "xea");
                        jsonObject.put("channel", AppTools.getAppInfo().getChannel());
                        jsonObject.put("device_id", AppTools.getAppInfo().getDeviceId());
                        jsonObject.put("device_mod_", AppTools.getAppInfo().getDevice());
                        jsonObject.put("device_pf_", AppTools.getAppInfo().getOS());
                        jsonObject.put("device_ver_", AppTools.getAppInfo().getDeviceVersion());
                        // jb, net_ and provider_ are sent empty here, unlike in the request
                        // parameters, and imsi repeats the device id.
                        jsonObject.put("jb", "");
                        jsonObject.put("lang", AppTools.getAppInfo().getLang());
                        jsonObject.put("net_", "");
                        jsonObject.put("provider_", "");
                        jsonObject.put("imsi", AppTools.getAppInfo().getDeviceId());

                        result.success(createSuccessJson(jsonObject));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // These two methods are recognised, but no reply is sent for them.
                case FLUTTER_TO_LOADING:
                case FLUTTER_TO_REDPOINT:

                    break;
                case FLUTTER_TO_PAY:
                    EventBus.postMain(FlutterShowLoveEvent.class).flutterPay(call, result);
                    break;
                case FLUTTER_TO_ACCOUNT:
                    // When no account is logged in, the reply is the error envelope with success
                    // false.
                    if (AccountManager.isLogin()) {
                        Account account = AccountManager.getAccount();
                        // The Gson output is parsed again into a JSONObject so the account nests
                        // as an object under result rather than as a string.
                        String json = AppTools.getGson().toJson(account);
                        LogUtil.d("账户数据={}", json);
                        try {
                            result.success(createSuccessJson(new JSONObject(json)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        result.success(createErrorJson());
                    }
                    break;
                case FLUTTER_TO_SHOWIMGADS:
                    EventBus.postMain(FlutterEnaiGardenEvent.class).flutterGardenShowAd(call, result);
                    break;
                case FLUTTER_TO_UPLOAD_IMG:
                    EventBus.postMain(FlutterEnaiGardenEvent.class).flutterGardenUploadImage(call, result);
                    break;
                case FLUTTER_TO_QUERYIMGADS:
                    EventBus.postMain(FlutterEnaiGardenEvent.class).flutterGardenQueryAd(call, result);
                    break;
                case FLUTTER_TO_CLICKIMGADS:
                    EventBus.postMain(FlutterEnaiGardenEvent.class).flutterGardenClickAd(call, result);
                    break;
                case FLUTTER_TO_IMAGEPICKER:
                    EventBus.postMain(FlutterShowLoveEvent.class).flutterImagePick(call, result);
                    break;
                case FLUTTER_TO_IMAGEUPLOAD:
                    EventBus.postMain(FlutterShowLoveEvent.class).flutterImageUpload(call, result);
                    break;
                case FLUTTER_TO_SHARE_IMG:
                    EventBus.postMain(FlutterShareImgEvent.class).ShareImg(call, result);
                    break;
                case FLUTTER_TO_ADS:
                    EventBus.postMain(FlutterEnaiGardenEvent.class).flutterGardenGetAdParams(call, result);
                    break;
                case FLUTTER_TO_UMENGEVENT:
                    EventBus.postMain(FlutterEnaiGardenEvent.class).flutterGardenUmeng(call, result);
                    break;
                case FLUTTER_TO_DATE_PICKER:
                    EventBus.postMain(FlutterEvent.class).datePicker(call, result);
                    break;
                case FLUTTER_TO_COUPLE_LIST_SEND_IM:
                    EventBus.postMain(FlutterCoupleListEvent.class).sendIM(call, result);
                    break;

                case FLUTTER_TO_HTTP_CONFIG:
                    // Expects JSON whose type is config or user; any other type still succeeds,
                    // with an empty result object.
                    String http_c = call.arguments.toString();
                    JSONObject httpcJson = null;
                    String http_type = "";
                    try {
                        httpcJson = new JSONObject(http_c);
                        http_type = httpcJson.getString("type");
                        JSONObject returnJson = new JSONObject();
                        if (http_type.equals("config")) {

                            // Environment 1 selects the test gateway host, the same rule that
                            // getConfig uses.
                            if (AppTools.getEnvironment() == 1) {
                                returnJson.put("host", "https://gwqas.couple-app.example/");
                            } else {
                                returnJson.put("host", "https://gw.couple-app.example/");
                            }

                            returnJson.put("authType", "xea");
                            returnJson.put("deviceId", AppTools.getAppInfo().getUUID());

                        } else if (http_type.equals("user")) {

                            // Reads the current account without checking whether anyone is logged
                            // in.
                            returnJson.put("accessToken", AccountManager.getAccount().getAccessToken());
                            returnJson.put("sigSecret", AccountManager.getAccount().getSigSecret());

                        }
                        LogUtil.d("FLUTTER_TO_HTTP_CONFIG :{}", http_type);
                        result.success(createSuccessJson(returnJson));
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                    break;
                default:
                    //其他默认返回
                    result.notImplemented();
                    break;
            }

        });
    }

    /**
     * Native调用Flutter
     */
    public static void invokeMethod(String method, Object arguments) {
        // Calls made before initMethodPlugin are dropped without any error.
        if (mChannel != null) {
            mChannel.invokeMethod(method, arguments);
        }
    }

    /**
     * When the channel is missing, the call is dropped and the result callback is never invoked.
     */
    public static void invokeMethod(String method, Object arguments, MethodChannel.Result result) {
        if (mChannel != null) {
            mChannel.invokeMethod(method, arguments, result);
        }
    }


    /**
     * Wraps the list as result.list inside the success envelope.
     */
    public static String createSuccessImgJson(JSONArray list) {
        JSONObject dataJson = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            dataJson.put("list", list);
            object.put("success", true);
            object.put("result", dataJson);
        } catch (JSONException e) {
            LogUtil.e(e.getMessage());
        }

        return object.toString();
    }

    /**
     * Success envelope with result.type set to the given pay type.
     */
    public static String createPaySuccessJson(int type) {
        LogUtil.d("支付结果={}", type);
        JSONObject dataJson = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            dataJson.put("type", type);
            object.put("success", true);
            object.put("result", dataJson);
        } catch (JSONException e) {
            LogUtil.e(e.getMessage());
        }

        return object.toString();
    }

    /**
     * Envelope holding only success true.
     */
    public static String createSuccessJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("success", true);
        } catch (JSONException e) {
            LogUtil.e(e.getMessage());
        }

        return object.toString();
    }

    /**
     * An empty or null string leaves out the result key.
     */
    public static String createSuccessJson(String result) {
        JSONObject object = new JSONObject();
        try {
            if (!StringUtils.isEmpty(result))
                object.put("result", result);
            object.put("success", true);
        } catch (JSONException e) {
            LogUtil.e(e.getMessage());
        }

        return object.toString();
    }

    /**
     * A null object leaves result out; an empty object is still included.
     */
    public static String createSuccessJson(JSONObject result) {
        JSONObject object = new JSONObject();
        try {
            if (result != null)
                object.put("result", result);
            object.put("success", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object.toString();
    }

    public static String createSuccessJson(JSONArray result) {
        JSONObject object = new JSONObject();
        try {
            if (result != null)
                object.put("result", result);
            object.put("success", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object.toString();
    }

    /**
     * Envelope holding only success false.
     */
    public static String createErrorJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("success", false);
        } catch (JSONException e) {
            LogUtil.e(e.getMessage());
        }

        return object.toString();
    }
}
