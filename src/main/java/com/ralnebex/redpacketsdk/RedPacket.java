/*
 * A singleton that sets up the red packet SDK and keeps its access token current. initRedPacket
 * must run first: it stores the host callback, initialises preferences, files, config and a Volley
 * queue, and records the auth method. initRPToken then either reuses the stored token or refreshes
 * it when the token is missing, expired or tied to another user, using one of three auth flows.
 * Each flow saves the token and user id, calls onTokenSuccess and then refreshes settings. The
 * shared cancelled flag gates whether token results are applied.
 */
package com.ralnebex.redpacketsdk;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ralnebex.redpacketsdk.bean.TokenData;
import com.ralnebex.redpacketsdk.contract.AuthTokenContract;
import com.ralnebex.redpacketsdk.contract.RPTokenContract;
import com.ralnebex.redpacketsdk.contract.SettingContract;
import com.ralnebex.redpacketsdk.presenter.impl.RPAuthTokenPresenter;
import com.ralnebex.redpacketsdk.presenter.impl.RPTokenPresenter;
import com.ralnebex.redpacketsdk.presenter.impl.SettingPresenter;
import com.ralnebex.redpacketsdk.utils.FileUtil;
import com.ralnebex.redpacketsdk.utils.RPLog;
import com.ralnebex.redpacketsdk.utils.RPPreferenceManager;
import com.ralnebex.redpacketsdk.utils.RedPacketConfig;
import com.ralnebex.redpacketsdk.utils.RequestUtil;

public final class RedPacket {

    /**
     * These are filled only for AUTH_METHOD_EASEMOB in initSdk. They stay empty otherwise and are
     * used to fill blank org and app names in the host's TokenData.
     */
    private String orgName = "";
    private String appName = "";
    /**
     * Created in initSdk. Until then, addToRequestQueue tags requests but does not queue them.
     */
    private RequestQueue requestQueue;
    private final String logTag = "RedPacket";

    private RPInitRedPacketCallback initCallback;

    private RPTokenPresenter rpTokenPresenter;

    private RPAuthTokenPresenter authTokenPresenter;

    /**
     * Reset to false by initRPToken. While it is true, requestRPToken ignores token successes and
     * requestAuthToken ignores the host's token data, although error callbacks still fire.
     */
    private boolean cancelled = false;

    /**
     * Holder idiom: the JVM creates INSTANCE when getInstance first loads this class.
     */
    private static class SingletonHolder {
        public final static RedPacket INSTANCE = new RedPacket();
    }

    public RedPacket() {

    }

    public static RedPacket getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The preference manager is initialised before the auth method is stored in it. authMethod
     * must be non-null because equals is called on it.
     */
    private void initSdk(Context context, String authMethod) {
        RPPreferenceManager.init(context);
        FileUtil.init(context);
        RedPacketConfig.getInstance().init(context);
        requestQueue = Volley.newRequestQueue(context);
        RPPreferenceManager.getInstance().setAuthMethod(authMethod);
        if (authMethod.equals("AUTH_METHOD_EASEMOB")) {
            orgName = RedPacketConfig.getInstance().getOrgName(context);
            appName = RedPacketConfig.getInstance().getAppName(context);
        }
    }

    /**
     * A null or empty tag becomes "VolleyRequestTag", so every queued request carries a tag.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(TextUtils.isEmpty(tag) ? "VolleyRequestTag" : tag);
        if (requestQueue != null) {
            requestQueue.add(req);
        }
    }

    private void setInitCallback(RPInitRedPacketCallback initCallback) {
        this.initCallback = initCallback;
    }

    /**
     * Each call creates a new presenter and replaces the field. On success, the token is saved and
     * the user id is taken from appUserId for EASEMOB or userName for YTX. Then onTokenSuccess
     * fires before the settings refresh starts.
     */
    private void requestRPToken(final TokenData tokenData, final String authMethod, final RPTokenCallback callback) {
        rpTokenPresenter = new RPTokenPresenter();
        rpTokenPresenter.attach(new RPTokenContract.View() {
            @Override
            public void onTokenError(String error_code, String error_description) {
                RPLog.log(logTag, "Request RPToken Error : " + error_description);
                callback.onError(error_code, error_description);
            }

            @Override
            public void onTokenSuccess(String rpToken) {
                if (!cancelled) {
                    RPLog.log(logTag, "Request RPToken Success");
                    RPPreferenceManager.getInstance().setRPToken(rpToken);
                    if (authMethod.equals("AUTH_METHOD_EASEMOB")) {
                        RPPreferenceManager.getInstance().setAppUserId(tokenData.appUserId);
                    } else if (authMethod.equals("AUTH_METHOD_YTX")) {
                        RPPreferenceManager.getInstance().setAppUserId(tokenData.userName);
                    }
                    callback.onTokenSuccess();
                    updateSetting(callback);
                }
            }
        });
        rpTokenPresenter.initRPToken(tokenData);
    }

    /**
     * EASEMOB asks the host for token data, while YTX takes it from RequestUtil. Any other method
     * does nothing and never calls the callback. Example: if the host returns an empty orgName, it
     * is replaced by the org name read from config in initSdk.
     */
    private void fetchTokenData(final String authMethod, final RPTokenCallback callback) {
        if (authMethod.equals("AUTH_METHOD_EASEMOB")) {
            initCallback.initTokenData(new RPValueCallback<TokenData>() {
                @Override
                public void onSuccess(TokenData tokenData) {
                    if (TextUtils.isEmpty(tokenData.orgName)) {
                        tokenData.orgName = orgName;
                    }
                    if (TextUtils.isEmpty(tokenData.appName)) {
                        tokenData.appName = appName;
                    }
                    tokenData.authMethod = authMethod;
                    RPLog.log(logTag, "Init TokenData Success , TokenData : " + tokenData.toString());
                    requestRPToken(tokenData, authMethod, callback);
                }

                @Override
                public void onError(String error_code, String error_description) {
                    callback.onError(error_code, error_description);
                    RPLog.log(logTag, "Init TokenData Error : " + error_description);
                }
            });
        } else if (authMethod.equals("AUTH_METHOD_YTX")) {
            TokenData tokenData = RequestUtil.getInstance().getTokenData();
            tokenData.authMethod = authMethod;
            requestRPToken(tokenData, authMethod, callback);
        }
    }

    /**
     * The SIGN flow takes the host's token data, sets autoRegister to "1", and exchanges it
     * through RPAuthTokenPresenter, storing appUserId as the user id. initCallback must already
     * have been set by initRedPacket.
     */
    private void requestAuthToken(final RPTokenCallback callback) {
        initCallback.initTokenData(new RPValueCallback<TokenData>() {
            @Override
            public void onSuccess(final TokenData tokenData) {
                if (!cancelled) {
                    tokenData.autoRegister = "1";
                    RPLog.log(logTag, "Init TokenData Success , TokenData : " + tokenData.toString());
                    authTokenPresenter = new RPAuthTokenPresenter();
                    authTokenPresenter.attach(new AuthTokenContract.View() {
                        @Override
                        public void onAuthTokenError(String error_code, String error_description) {
                            callback.onError(error_code, error_description);
                            RPLog.log(logTag, "Request RPToken Error : " + error_description);
                        }

                        @Override
                        public void onAuthTokenSuccess(String rpToken) {
                            RPLog.log(logTag, "Request RPToken Success");
                            RPPreferenceManager.getInstance().setRPToken(rpToken);
                            RPPreferenceManager.getInstance().setAppUserId(tokenData.appUserId);
                            callback.onTokenSuccess();
                            updateSetting(callback);
                        }
                    });
                    authTokenPresenter.initAuthToken(tokenData);
                }
            }

            @Override
            public void onError(String error_code, String error_description) {
                callback.onError(error_code, error_description);
                RPLog.log(logTag, "Init TokenData Error : " + error_description);
            }
        });
    }

    /**
     * Reads back the auth method that initSdk stored in preferences. A method other than the three
     * handled leaves the callback uncalled.
     */
    private void refreshRPToken(final RPTokenCallback callback) {
        String authMethod = RPPreferenceManager.getInstance().getAuthMethod();
        if (authMethod.equals("AUTH_METHOD_EASEMOB") || authMethod.equals("AUTH_METHOD_YTX")) {
            fetchTokenData(authMethod, callback);
        } else if (authMethod.equals("AUTH_METHOD_SIGN")) {
            requestAuthToken(callback);
        }
    }

    /**
     * Checks in order: no stored token means refresh; an expired token means refresh; a different
     * user means the cache is cleared and then refreshed; otherwise the local token is used.
     * Example: an expiry time 1000 ms in the past triggers a refresh.
     */
    public void initRPToken(String currentUserId, final RPTokenCallback callback) {
        cancelled = false;
        if (!TextUtils.isEmpty(RPPreferenceManager.getInstance().getRPToken())) {
            RPLog.log(logTag, "RPToken Expired Time Left : " + (RPPreferenceManager.getInstance().getTokenExpiresTime() - System.currentTimeMillis()));
            if (System.currentTimeMillis() > RPPreferenceManager.getInstance().getTokenExpiresTime()) {
                RPLog.log(logTag, "RPToken Expired , Refresh RPToken");
                refreshRPToken(callback);
            } else {
                RPLog.log(logTag, "Checking Account Status...");
                // currentUserId must be non-null because equals is called on it.
                boolean accountChange = !currentUserId.equals(RPPreferenceManager.getInstance().getAppUserId());
                RPLog.log(logTag, "Account Status :" + (accountChange ? "Account is Changed" : "Account is not Changed"));
                if (accountChange) {
                    RPLog.log(logTag, "Account is Changed , Request RPToken From Server");
                    // Clears the previous account's cached preferences before fetching a token for
                    // the new user.
                    RPPreferenceManager.getInstance().clearCache();
                    refreshRPToken(callback);
                } else {
                    RPLog.log(logTag, "Use Local RPToken");
                    // Settings are refreshed once they are older than two hours
                    if (System.currentTimeMillis() - RPPreferenceManager.getInstance().getSettingExpiresTime() > 7200000L) {
                        RPLog.log(logTag, "Setting Expired ,Update Setting");
                        updateSetting(callback);
                    }
                    callback.onTokenSuccess();
                }
            }
        } else {
            RPLog.log(logTag, "RPToken Not Exist , Request From Server");
            refreshRPToken(callback);
        }
    }

    /**
     * Setting errors are only logged. The callback hears of settings only through
     * onSettingSuccess.
     */
    private void updateSetting(final RPTokenCallback callback) {
        SettingPresenter presenter = new SettingPresenter();
        presenter.attach(new SettingContract.View() {
            @Override
            public void onSettingError(String error_code, String error_description) {
                RPLog.log(logTag, "init setting error :" + error_description);
            }

            @Override
            public void onSettingSuccess() {
                callback.onSettingSuccess();
            }
        });
        presenter.initSetting();
    }

    /**
     * Must be called before initRPToken: it stores the host callback and then initialises the SDK
     * for the given auth method.
     */
    public void initRedPacket(Context context, String authMethod, RPInitRedPacketCallback callback) {
        setInitCallback(callback);
        initSdk(context, authMethod);
    }

    /**
     * Sets the static RPLog.debug flag, which every RedPacket instance shares.
     */
    public void setDebugMode(boolean debug) {
        RPLog.debug = debug;
    }

}
