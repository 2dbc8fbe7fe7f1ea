/*
 * Keeps a single static binding to XPushService and routes the game process's TCP work through the
 * IXGameTcp interface that the binding returns. registerXTcp stores the login credentials, then on
 * an io thread calls checkClientTcp, which binds if needed and blocks until onServiceConnected
 * publishes clientTcp and wakes waiters with notifyAll. On connect, the credentials are registered
 * with loginListener and pushStoreListener is installed. sendXTcpRequest, gameResume and gamePause
 * use the same clientTcp, and onServiceDisconnected clears it and rebinds while a token is stored.
 * All state is static and guarded by the class monitor, and init must supply the Application
 * before anything binds.
 */
package com.ixvirio.app.data.xtcp;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.dorrotro.common.event.account.AccountLogoutEvent;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.xtcp.IOnXtcpCallBack;
import com.ixvirio.app.xtcp.IPushListener;
import com.ixvirio.app.xtcp.IXGameTcp;
import com.ixvirio.app.xtcp.XPushService;
import com.ixvirio.app.xtcp.XTcpPack;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidParameterException;
import java.util.Map;

import rx.Completable;
import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * 客户端XTcpConnection的主要管理类
 */
public class XTcpManagerForGame {

    public static final String TAG = "XTcpManager";
    public static boolean DEBUG = false;
    /**
     * Android delivers these callbacks on the main thread. They take the class monitor, which a
     * thread blocked in checkClientTcp has released through wait(), so they can hand clientTcp to
     * that thread.
     */
    private static ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            synchronized (XTcpManagerForGame.class) {
                clientTcp = IXGameTcp.Stub.asInterface(service);
                try {
                    // Credentials are registered here only when a non-empty token is already
                    // stored. registerXTcp relies on this to skip a second register for a fresh
                    // binding.
                    if (!StringUtils.isEmpty(getAccessToken())) {
                        LogUtil.d("accesstoken");
                        clientTcp.register(getAccessToken(),
                                getSecretKey(),
                                getAdjustTs(),
                                getIpServerUrl(),
                                getuId(),
                                loginListener);


                    }
                    // The push listener is installed on every connect. A listener set with
                    // setPushStoreListener after binding reaches the service only after the next
                    // reconnect.
                    clientTcp.registerReceiveListener(pushStoreListener);
                } catch (RemoteException e) {
                    // A failed remote call is only logged; clientTcp stays set and waiters are
                    // still woken below.
                    e.printStackTrace();
                }
                // Wakes every thread blocked in checkClientTcp, and each one rechecks clientTcp in
                // its loop.
                XTcpManagerForGame.class.notifyAll();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (XTcpManagerForGame.class) {
                clientTcp = null;
                // The rebind runs on an io thread because checkClientTcp blocks until the next
                // connect, and that connect is delivered on the main thread.
                if (getAccessToken() != null) {
                    Completable.fromAction(() -> checkClientTcp())
                            .subscribeOn(Schedulers.io())
                            .subscribe();
                }
            }
        }
    };

    private static Subscription remoteSeqSubscribe;
    /**
     * Written through setXtcpConnectionState or setNetworkIsAvailable; volatile so readers on
     * other threads see the latest value.
     */
    private static volatile boolean networkIsAvailable;//网络的连接状态
    private static PushDispatcher pushDispatcher;

    /**
     * Null until a binding connects, and null again after a disconnect. Callers read it without
     * the lock, so they copy it into a local before use.
     */
    private static volatile IXGameTcp clientTcp;
    /**
     * 推送的监听接口
     */
    private static IPushListener pushStoreListener = null;

    public static IPushListener getPushStoreListener() {
        return pushStoreListener;
    }

    public static void setPushStoreListener(IPushListener pushStoreListener) {
        XTcpManagerForGame.pushStoreListener = pushStoreListener;
    }

    private static int uId;
    private static String accessToken;
    private static long adjustTs;
    /**
     * Starts empty rather than null, so register receives an empty URL until setIpServerUrl runs.
     */
    private static String ipServerUrl = "";
    private static String secretKey;
    private static Application applicationContext;

    public static int getuId() {
        return uId;
    }

    public static void setuId(int uId) {
        XTcpManagerForGame.uId = uId;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setAccessToken(String accessToken) {
        XTcpManagerForGame.accessToken = accessToken;
    }

    public static long getAdjustTs() {
        return adjustTs;
    }

    /**
     * A new offset triggers re-registration when a non-empty token is stored; with a null or empty
     * token the value is only stored.
     */
    public static void setAdjustTs(long adjustTs) {
        XTcpManagerForGame.adjustTs = adjustTs;
        if (!StringUtils.isEmpty(getAccessToken())) {
            registerXTcp(getAccessToken(), getSecretKey(), getAdjustTs(), getuId());
        }
    }

    public static String getIpServerUrl() {
        return ipServerUrl;
    }

    public static void setIpServerUrl(String ipServerUrl) {
        XTcpManagerForGame.ipServerUrl = ipServerUrl;
    }

    public static String getSecretKey() {
        return secretKey;
    }

    public static void setSecretKey(String secretKey) {
        XTcpManagerForGame.secretKey = secretKey;
    }

    public static boolean isNetworkIsAvailable() {
        return networkIsAvailable;
    }

    /**
     * Any positive state counts as available, and zero or negative counts as unavailable; for
     * example 2 gives true and -1 gives false.
     */
    public static void setXtcpConnectionState(int state) {
        if (state > 0) {
            setNetworkIsAvailable(true);
        } else {
            setNetworkIsAvailable(false);
        }
    }

    public static void setNetworkIsAvailable(boolean networkIsAvailable) {
        // Only an actual change is written and logged, so repeated reports of the same state stay
        // silent.
        if (XTcpManagerForGame.networkIsAvailable != networkIsAvailable) {
            XTcpManagerForGame.networkIsAvailable = networkIsAvailable;
            LogUtil.d("networkAvailable = {}", networkIsAvailable);
        }
    }

    public static void setPushDispatcher(PushDispatcher pushDispatcher) {
        XTcpManagerForGame.pushDispatcher = pushDispatcher;
    }

    /**
     * Must run before any binding, since bindXPushService passes this Application to bindService.
     */
    public static void init(Application applicationContext) {
        XTcpManagerForGame.applicationContext = applicationContext;
    }

    private static IOnXtcpCallBack loginListener = new IOnXtcpCallBack.Stub() {//创建一个回调
        @Override
        public void onReceiveResponse(XTcpPack receivePack) throws RemoteException {
            XTcpPush loginResponse = XTcpPush.parsePush(receivePack);
            LogUtil.d("loginResponse -> {}", loginResponse);
            // A response whose header has status code 401 logs the account out through the event
            // bus on the main thread.
            if (loginResponse.getHeader().getStatusCode() == 401) {
                EventBus.postMain(AccountLogoutEvent.class).onLogout();//退出登录
            }
        }

        @Override
        public void onSendFailed(String errorMessage) throws RemoteException {

        }
    };

    //检查连接是否可用
    private static void checkClientTcp() {
        // Double-checked: the unlocked test skips the monitor once connected, and the locked test
        // stops two threads from binding at the same time.
        if (clientTcp == null) {
            synchronized (XTcpManagerForGame.class) {
                if (clientTcp == null) {
                    bindXPushService();
                    try {
                        while (clientTcp == null) {
                            // wait() releases the class monitor so onServiceConnected can enter
                            // and publish clientTcp, and the loop repeats after a spurious wakeup.
                            // Calling this on the main thread would block the same thread that
                            // delivers the connect callback.
                            XTcpManagerForGame.class.wait();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Restores the interrupt flag and returns with clientTcp possibly still
                        // null, which callers check.
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
    }
    //初始化
    public static void registerXTcp(String accessToken, String secretKey, long adjustTs, int uId) {
        // The values are stored before the null check, so a null token still overwrites the
        // previous credentials before the exception is thrown.
        setAccessToken(accessToken);
        setSecretKey(secretKey);
        // Assigned directly instead of through setAdjustTs, because setAdjustTs would call
        // registerXTcp again and recurse now that the token is set.
        XTcpManagerForGame.adjustTs = adjustTs;
        setuId(uId);

        if (getAccessToken() != null) {
            Completable.fromAction(() -> {
                // Records whether a connection existed before checkClientTcp, which tells whether
                // onServiceConnected will have registered the credentials.
                boolean wasBound = clientTcp != null;
                checkClientTcp();
                LogUtil.d("accessToken = {}, ajustTs = {}, ipServerUrl = {}", getAccessToken(), getAdjustTs(), getIpServerUrl());
                // If a connection already existed, the credentials are registered below. A new
                // binding with a non-empty token returns, because the connect callback registered
                // them. A new binding with an empty token registers here, since the callback
                // skipped it. An interrupt that leaves no connection also returns.
                IXGameTcp tcp = clientTcp;
                // A new connection already registered a non-empty token in onServiceConnected.
                if (tcp == null || (!wasBound && !StringUtils.isEmpty(getAccessToken()))) {
                    return;
                }
                //需要通过远程服务登录 注册   回调  登录的监听
                try {
                    tcp.register(getAccessToken(), getSecretKey(), getAdjustTs(), getIpServerUrl(), getuId(), loginListener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }).subscribeOn(Schedulers.io())
                    .subscribe();
        } else {
            // Thrown synchronously on the caller's thread, unlike remote failures, which are only
            // logged on the io thread.
            throw new InvalidParameterException("AccessToken must not be null!");
        }

    }

    private static boolean bindXPushService() {
        //进入服务
        return bindGameXPushService(applicationContext, serviceConnection);
    }

    //利用回调来监听
    private static boolean bindGameXPushService(Context context, ServiceConnection serviceConn) {
        //打开服务
        Intent intent = new Intent(context, XPushService.class);
        // The action separates this binding from the one using "client_action". bindService
        // returns false when the service cannot be bound.
        intent.setAction("game_action");
        return context.bindService(intent, serviceConn, Context.BIND_AUTO_CREATE);
    }

    private static boolean bindClientXPushService(Context context, ServiceConnection serviceConn) {
        //打开服务
        Intent intent = new Intent(context, XPushService.class);
        intent.setAction("client_action");
        return context.bindService(intent, serviceConn, Context.BIND_AUTO_CREATE);
    }

    public static Observable<XTcpPack> sendXTcpRequest(XTcpPack requestBuilder) {
        // Nothing is sent until subscription, and each subscription sends the pack again.
        // sendXTcpPack runs on the subscribing thread and can block in checkClientTcp, so
        // subscribe off the main thread.
        Observable<XTcpPack> networkTask = Observable.unsafeCreate(subscriber -> {
            try {
                sendXTcpPack(requestBuilder, new IOnXtcpCallBack.Stub() {
                    @Override
                    public void onReceiveResponse(XTcpPack receivePack) throws RemoteException {
                        // The first response ends the stream with one onNext followed by
                        // onCompleted.
                        subscriber.onNext(receivePack);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onSendFailed(String errorMessage) throws RemoteException {
                        // A send failure reaches the subscriber as a plain Exception carrying the
                        // service's message.
                        subscriber.onError(new Exception(errorMessage));
                    }
                });
            } catch (RemoteException e) {
                // Remote failures, including the not-connected case from sendXTcpPack, are
                // delivered through onError instead of being thrown.
                subscriber.onError(e);
            }
        });
        return networkTask;
    }

    //通知远程服务恢复
    public static void gameResume() {
        Completable.fromAction(() -> {
            // No binding is attempted, so while disconnected the notification is dropped.
            if (clientTcp != null) {
                try {
                    clientTcp.gameResume();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    //通知远程服务启动暂停服务
    public static void gamePause() {
        Completable.fromAction(() -> {
            // As in gameResume, the call is skipped while unbound and errors are only logged.
            if (clientTcp != null) {
                try {
                    clientTcp.gamePause();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    //远程传递方法
    private static void sendXTcpPack(XTcpPack requestPack, IOnXtcpCallBack listener) throws RemoteException {
        //跨进程交互需要 先检查是否连接服务
        checkClientTcp();
        // Read once into a local because onServiceDisconnected can null the field between the
        // check and the call.
        IXGameTcp tcp = clientTcp;
        if (tcp == null) {
            throw new RemoteException("XPushService not connected");
        }
        //远程调用客户端服务的 发送数据
        tcp.gameSend(requestPack, listener);
    }
    //URL编码
    private static String getEncodeURI(String path, Map<String, String> paramMap) throws UnsupportedEncodingException {
        // A null or empty map returns the path unchanged, with no trailing question mark.
        if (paramMap == null || paramMap.size() < 1) {
            return path;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(path);
        builder.append("?");
        // Example: path "/p" with entries a→"1" then "x y"→"z" gives "/p?a=1&x+y=z". The order
        // follows the map's iteration order, and keys and values are encoded as UTF-8.
        int index = 0;
        for (Map.Entry<String, String> param : paramMap.entrySet()) {
            if (index > 0) {
                builder.append("&");
            }
            builder.append(URLEncoder.encode(param.getKey(), "UTF-8"));
            builder.append("=");
            builder.append(URLEncoder.encode(param.getValue(), "UTF-8"));
            index++;
        }
        return builder.toString();
    }
}
