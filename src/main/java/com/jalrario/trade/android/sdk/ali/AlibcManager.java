/*
 * Wraps the Alibc trade and login SDK behind a lazily created singleton. initSDK starts
 * asynchronous initialisation, the login helpers delegate to AlibcLogin, and showCart and
 * showOrder open library pages and relay results to an optional caller callback.
 * createAliTradeShowParams maps an integer open type to show parameters and is shared with
 * AliWebPageActivity. The host activity must forward onActivityResult here so the auth library's
 * CallbackContext receives login results.
 */
package com.jalrario.trade.android.sdk.ali;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.ixvirio.app.utils.log.LogUtil;

public class AlibcManager {

    private static AlibcManager instance;
    /**
     * Set before the async call starts, so repeated initSDK calls do nothing while init is pending
     * or done; onFailure resets it so a later call retries.
     */
    public static boolean isInit = false;

    protected AlibcManager() {

    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static AlibcManager getInstance() {
        if (instance == null) {
            instance = new AlibcManager();
        }
        return instance;
    }

    public void initSDK(Application application) {
        if (!isInit) {
            isInit = true;
            try {
                AlibcTradeSDK.asyncInit(application, new AlibcTradeInitCallback() {
                    @Override
                    public void onSuccess() {
                        // These SDK settings are applied only after a successful init.
                        AlibcTradeSDK.setForceH5(false);
                        AlibcTradeSDK.setSyncForTaoke(false);
                        LogUtil.d("end init success Ali SDK");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtil.d("init Ali SDK fault code = {} msg = {}", code, msg);
                        isInit = false;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Session getAliUserInfo() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        return alibcLogin.getSession();
    }

    public boolean isLogin() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        boolean isLogin = false;
        // Reports false when there is no login instance or when isLogin throws.
        if (alibcLogin != null) {
            try {
                isLogin = alibcLogin.isLogin();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isLogin;
    }

    public void loginTaobao(AliLoginCallback loginCallback) {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        if (alibcLogin != null) {
            // When no login instance exists the callback is never invoked.
            alibcLogin.showLogin(loginCallback);
        }
    }

    public void logoutTaobao(AliLoginCallback logoutCallback) {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        if (alibcLogin != null) {
            alibcLogin.logout(logoutCallback);
        }
    }

    public void showCart(final Activity activity, AlibcTradeCallback callback) {
        AlibcBasePage alibcBasePage = new AlibcMyCartsPage();
        // Open type 0 gives OpenType.Auto; the two nulls are the taoke and extra parameters, which
        // are left unset.
        AlibcTrade.show(activity, alibcBasePage, createAliTradeShowParams(0), null, null,
                new AlibcTradeCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtil.d("showCart onFailure code:{}, message:{}", code, msg);
                        // The caller's callback is optional; without one, failures are only
                        // logged.
                        if (callback != null) {
                            callback.onFailure(code, msg);
                        }
                    }

                    @Override
                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                        if (callback != null) {
                            callback.onTradeSuccess(tradeResult);
                        }
                    }
                });
    }

    public void showOrder(final Activity activity, AliTradeCallback callback) {
        AlibcBasePage alibcBasePage = new AlibcMyOrdersPage(0, true);
        // Results are relayed as in showCart, except that the caller passes an AliTradeCallback.
        AlibcTrade.show(activity, alibcBasePage, createAliTradeShowParams(0), null, null,
                new AlibcTradeCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtil.d("showOrder onFailure code:{}, message:{}", code, msg);
                        if (callback != null) {
                            callback.onFailure(code, msg);
                        }
                    }

                    @Override
                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                        if (callback != null) {
                            callback.onTradeSuccess(tradeResult);
                        }
                    }
                });
    }

    /**
     * The mapping is 0 to Auto, 1 to Native and 2 to H5, all with true; any other value, including
     * negatives, gives H5 with false.
     */
    public static AlibcShowParams createAliTradeShowParams(int openType) {
        AlibcShowParams alibcShowParams;
        switch (openType) {
            case 0:
                alibcShowParams = new AlibcShowParams(OpenType.Auto, true);
                break;
            case 1:
                // 唤起手机淘宝显示
                alibcShowParams = new AlibcShowParams(OpenType.Native, true);
                break;
            case 2:
                // 用webView打开
                alibcShowParams = new AlibcShowParams(OpenType.H5, true);
                break;
            default:
                alibcShowParams = new AlibcShowParams(OpenType.H5, false);
                break;
        }
        return alibcShowParams;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Must be called from the host activity's onActivityResult, or login flows started by
        // loginTaobao will not complete.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }
}
