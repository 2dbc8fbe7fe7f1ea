/*
 * Wraps the Baichuan trade SDK behind a lazily created singleton. initSDK stores an interceptor
 * and starts asynchronous SDK init on a new thread, the login methods delegate to AlibcLogin, and
 * the show methods build a page, show params and optional taoke pid before calling
 * AlibcTrade.show. The static isInited flag and aliInterceptor are shared by every call, and
 * creatAliTradeShowParams reads the interceptor, so initSDK should run before pages are shown if
 * native opening is wanted. The host must forward onActivityResult so that CallbackContext
 * receives activity results.
 */
package com.alibaba.sdk.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.ixvirio.app.utils.log.LogUtil;

public class AlibcManager {
    /**
     * Created on the first getInstance call and kept for the process; the constructor is
     * protected, so subclasses can also create instances.
     */
    private static AlibcManager instance;
    public static boolean isInited = false;
    /**
     * Read by creatAliTradeShowParams on every page show; while it is null, pages fall back to H5.
     */
    public static AliInterceptor aliInterceptor = null;

    protected AlibcManager() {

    }

    /**
     * 获取实例
     *
     * @return
     */
    public static AlibcManager getInstance() {
        if (instance == null) {
            instance = new AlibcManager();
        }
        return instance;
    }

    /**
     * 初始化
     *
     * @param application
     */
    public void initSDK(final Application application, AliInterceptor interceptor) {

        // isInited is set before the async init completes, so a second call while init is pending
        // does nothing. A failed init or destroyAliTradeSDK clears it, which lets a later initSDK call retry.
        if (!isInited) {
            // Only the interceptor from the first accepted call is kept. Later calls' interceptors
            // are ignored unless init has failed or the SDK was destroyed.
            aliInterceptor = interceptor;
            isInited = true;
            // asyncInit is launched from a new thread, so initSDK returns at once and the success
            // or failure callback arrives later.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d("start init Ali SDK 1");
                    AlibcTradeSDK.asyncInit(application, new AlibcTradeInitCallback() {
                        @Override
                        public void onSuccess() {
                            LogUtil.d("end init success Ali SDK");
                            // These SDK-wide settings are applied only after init succeeds, so a
                            // failed init leaves them unset.
                            AlibcTradeSDK.setForceH5(true);
                            AlibcTradeSDK.setSyncForTaoke(false);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            LogUtil.d("init Ali SDK fault code = {} msg = {}", code, msg);
                            // The interceptor is not reset here, so creatAliTradeShowParams keeps
                            // using it even though init failed.
                            isInited = false;
                        }
                    });
                    // Logged as soon as asyncInit returns, which need not wait for either
                    // callback.
                    LogUtil.d("start init Ali SDK 2");
                }
            }).start();
        }
    }

    /**
     * 获取用户信息用于判断用户是否授权
     *
     * @return Session
     */
    public Session getAliUserInfo() {
        // Returns the session as AlibcLogin holds it, with no login check, so callers inspect it
        // themselves.
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        return alibcLogin.getSession();
    }

    /**
     * 判断是否已登录
     *
     * @return
     */
    public boolean isLogin() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        boolean isLogin = false;
        // A null login instance or any exception from isLogin is reported as false rather than
        // thrown.
        if (alibcLogin != null) {
            try {
                isLogin = alibcLogin.isLogin();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isLogin;
    }

    /**
     * 跳转淘宝登陆授权页面
     *
     * @param loginCallback
     */
    public void LoginTaobao(final AliLoginCallback loginCallback) {
        LogUtil.d("LoginTaobao");
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // If AlibcLogin has no instance, nothing happens and loginCallback is never invoked;
        // LoginOutTaobao behaves the same way.
        if (alibcLogin != null) {
            alibcLogin.showLogin(loginCallback);
        }

    }

    /**
     * 退出淘宝用户的授权账号
     *
     * @param logoutCallback
     */
    public void LoginOutTaobao(final AliLoginCallback logoutCallback) {
        LogUtil.d("LoginOutTaobao");
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        if (alibcLogin != null) {
            alibcLogin.logout(logoutCallback);
        }
    }

    /**
     * 展示网页
     *
     * @param activity
     * @param url         百川通过url组装对应的page page的构造可以参阅AlibcPage的javadoc
     * @param pid         合作伙伴备案的账号
     * @param aliCallBack
     */
    public void showPage(Activity activity, String url, String pid, AliTradeCallback aliCallBack) {
        // A null or empty url makes the call a no-op, and aliCallBack is never invoked.
        if (!TextUtils.isEmpty(url)) {
            AlibcBasePage alibcBasePage = new AlibcPage(url);
            AlibcTaokeParams alibcTaokeParams = null;
            // Taoke params are built only when a pid is given; otherwise null is passed and the
            // page opens without a pid.
            if (!TextUtils.isEmpty(pid)) {
                alibcTaokeParams = new AlibcTaokeParams();
                alibcTaokeParams.setPid(pid);
            }
            try {
                // Uses the interceptor-driven show params; exceptions from show are logged and
                // swallowed, so the callback may never be called.
                AlibcTrade.show(activity, alibcBasePage, creatAliTradeShowParams(), alibcTaokeParams, null, aliCallBack);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(true, e.getMessage());
            }
        }
    }

    /**
     * 展示商品
     *
     * @param activity
     * @param itemId      商品id
     * @param pid         合作伙伴备案的账号
     * @param openType
     * @param aliCallBack
     */
    public void showProduct(final Activity activity, String itemId, String pid, int openType, final AliTradeCallback aliCallBack) {
        if (!TextUtils.isEmpty(itemId)) {
            AlibcBasePage alibcBasePage = new AlibcDetailPage(itemId);
            AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams();
            // Unlike showPage, taoke params are always created here, even when pid is null or
            // empty.
            alibcTaokeParams.setPid(pid);
            AlibcShowParams aliTradeShowParams;
            // openType 0, 1 and 2 choose Auto, Native and H5, each with true; any other value,
            // such as -1 or 3, falls back to creatAliTradeShowParams, which follows the
            // interceptor.
            switch (openType) {
                case 0:
                    aliTradeShowParams = new AlibcShowParams(OpenType.Auto, true);
                    break;
                case 1:
                    aliTradeShowParams = new AlibcShowParams(OpenType.Native, true);
                    break;
                case 2:
                    aliTradeShowParams = new AlibcShowParams(OpenType.H5, true);
                    break;
                default:
                    aliTradeShowParams = creatAliTradeShowParams();
                    break;
            }
            try {
                AlibcTrade.show(activity, alibcBasePage, aliTradeShowParams, alibcTaokeParams, null, aliCallBack);

            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(e.getMessage());
            }
        }
    }

    /**
     * 展示购物车
     *
     * @param activity
     * @param aliCallBack
     */
    public void showCart(Activity activity, final AliTradeCallback aliCallBack) {
        AlibcBasePage alibcBasePage = new AlibcMyCartsPage();
        // Wrapping aliCallBack allows it to be null, and success is routed to onSuccess. Unlike
        // showPage and showProduct, exceptions from show are not caught here.
        AlibcTrade.show(activity, alibcBasePage, creatAliTradeShowParams(), null, null, new AlibcTradeCallback() {
            @Override
            public void onFailure(int i, String msg) {
                if (aliCallBack != null) {
                    aliCallBack.onFailure(i, msg);
                }
            }

            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                if (aliCallBack != null) {
                    aliCallBack.onSuccess(alibcTradeResult);
                }
            }
        });
    }

    /**
     * 展示订单
     *
     * @param activity
     * @param aliCallBack
     */
    public void showOrder(Activity activity, final AliTradeCallback aliCallBack) {
        AlibcBasePage alibcBasePage = new AlibcMyOrdersPage(0, true);
        // Same null-tolerant wrapping and uncaught show call as showCart.
        AlibcTrade.show(activity, alibcBasePage, creatAliTradeShowParams(), null, null, new AlibcTradeCallback() {
            @Override
            public void onFailure(int i, String msg) {

                if (aliCallBack != null) {
                    aliCallBack.onFailure(i, msg);
                }
            }

            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                if (aliCallBack != null) {
                    aliCallBack.onSuccess(alibcTradeResult);
                }
            }
        });

    }

    /**
     * The interceptor is queried on every call, so its answer can change between page shows.
     */
    public static AlibcShowParams creatAliTradeShowParams() {
        boolean isNative = false;
        if (null != aliInterceptor) {
            isNative = aliInterceptor.isNative();
        }
        LogUtil.d("isNative = {}", isNative);
        AlibcShowParams showParams;
        if (isNative) {
            showParams = new AlibcShowParams(OpenType.Native, true);
        } else {
            // With no interceptor, isNative stays false and the result is (H5, false); an
            // interceptor returning true gives (Native, true).
            showParams = new AlibcShowParams(OpenType.H5, false);
        }

        return showParams;
    }

    /**
     * 对onActivityResult的处理是必须要做到的
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Must be called from the host Activity's onActivityResult; without it, CallbackContext is
        // never given the result.
        CallbackContext.onActivityResult(requestCode, resultCode, intent);
    }

    // 销毁全局状态
    public void destroyAliTradeSDK() {
        // isInited is cleared here, so a later initSDK call initialises the SDK again.
        AlibcTradeSDK.destory();
        // aliInterceptor is left as is; the next accepted initSDK call replaces it.
        isInited = false;
    }

}
