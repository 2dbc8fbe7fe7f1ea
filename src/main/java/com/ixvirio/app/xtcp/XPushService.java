/*
 * Runs a background service that drives a TCP session through the static XClientApi calls and
 * exposes it over two binders, a client one and a game one, chosen by the bind intent's action.
 * The register method of each binder stores its own login callback, initializes the library,
 * installs the shared clientCallback, reports an offline network if there is one, and registers
 * with loginResponse, which passes the reply to whichever login callbacks are set. Pushes,
 * connection states and delay readings flow through clientCallback to the app and game listeners
 * kept in fields. A connectivity receiver forwards network availability, and a static timer thread
 * reconnects about every 30 seconds when the link or keep-alive is unhealthy, until onDestroy
 * clears its flag.
 */
package com.ixvirio.app.xtcp;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.net.XClientApi;
import com.dorrotro.lib.net.XInitializeCallback;
import com.dorrotro.lib.net.XPacket;
import com.dorrotro.lib.net.XRegisterInfo;
import com.dorrotro.lib.net.XTcpClientCallback;
import com.dorrotro.lib.net.XTcpResponse;
import com.dorrotro.lib.utils.ProcessUtils;
import com.dorrotro.lib.xlog.XLog;

import java.util.concurrent.Executors;

public class XPushService extends Service {

    public static final String TAG = "XPushService";

    /**
     * Static lock shared by every instance of the service and by the timer thread. The timer waits
     * on it and destroyConnectStatusCheckTimer notifies it.
     */
    private static Object START_CONNECTSTATUSCHECK_LOCK = new Object();

    /**
     * Both binders are built once in onCreate and returned by onBind.
     */
    private Binder mClientBinder;
    private Binder mGameBinder;

    /**
     * onBind matches these actions. Any other action, or none, gets the client binder.
     */
    public static final String CLIENT_ACTION = "client_action";
    public static final String GAME_ACTION   = "game_action";

    /**
     * Loop condition for the timer thread: startConnectStatusCheckTimer sets it to true and
     * destroyConnectStatusCheckTimer sets it to false. Because it is static, it is shared by every
     * instance.
     */
    public static boolean isOpenConnectStatusCheckTimer = true;

    /**
     * Set by the register method of the matching binder, and each new register replaces the
     * previous callback. loginResponse reads both fields.
     */
    private IOnXtcpCallBack appLoginCallBack;
    private IOnXtcpCallBack gameLoginCallBack;

    /**
     * Set and cleared through each binder's registerReceiveListener and unregisterReceiveListener.
     * clientCallback copies each field to a local before the null check, so a clear between the
     * check and the call cannot cause a null dereference.
     */
    private IPushListener appPushListener;
    private IPushListener gamePushListener;

    /**
     * Last delay reported by onNetworkDelay, 0 until the first report. It is replayed to a game
     * listener as soon as that listener registers.
     */
    private long networkDelay = 0;

    /**
     * Delivers the register response to whichever login callbacks are set, app first. A
     * RemoteException from the app callback is caught on its own, so the game callback is still
     * reached for that packet.
     */
    private XTcpResponse loginResponse = new XTcpResponse() {
        @Override
        public void onMessage(XPacket packet) {
            super.onMessage(packet);
            try {
                XLog.logD("", 0, "", "beforeOnReceivePush");
                if (appLoginCallBack != null) {
                    try {
                        appLoginCallBack.onReceiveResponse(new XTcpPack(packet.getHeaderCodecId(), packet.getHeader(), packet.getBodyCodecId(), packet
                                .getBody()));
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        Log.e(TAG, "remoteException", e);
                        XLog.logE("", 0, "", "receivePushException" + e.getMessage());
                    }
                }

                // A RemoteException from the game callback goes to the outer catch, which only
                // logs it.
                if (gameLoginCallBack != null) {
                    gameLoginCallBack.onReceiveResponse(new XTcpPack(packet.getHeaderCodecId(), packet.getHeader(), packet.getBodyCodecId(), packet
                            .getBody()));
                }
                XLog.logD("", 0, "", "beforeOnReceivePush");
            } catch (RemoteException e) {
                e.printStackTrace();
                Log.e(TAG, "remoteException", e);
                XLog.logE("", 0, "", "receivePushException" + e.getMessage());
            }
        }

    };
    /**
     * The single library callback installed by both register paths. It sends each event to the app
     * listener first and then the game listener, catching each RemoteException separately so a
     * dead app listener does not block delivery to the game listener.
     */
    private XTcpClientCallback clientCallback = new XTcpClientCallback() {

        @Override
        public void onMessage(XPacket packet) {
            super.onMessage(packet);
            // The pack is built once and the same object is handed to both listeners.
            XTcpPack pack = com.ixvirio.app.xtcp.XTcpPack.newBuilder().setBody(packet.getBody())
                    .setBodyCodecType(packet.getBodyCodecId())
                    .setHead(packet.getHeader()).setHeadCodecType(packet.getHeaderCodecId()).build();
            IPushListener appListener = appPushListener;
            if (appListener != null) {
                try {
                    appListener.onReceiveMsg(pack);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            IPushListener gameListener = gamePushListener;
            if (gameListener != null) {
                try {
                    gameListener.onReceiveMsg(pack);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onConnectionState(int status) {
            super.onConnectionState(status);
            IPushListener appListener = appPushListener;
            if (appListener != null) {
                try {
                    appListener.onConnectionState(status);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            IPushListener gameListener = gamePushListener;
            if (gameListener != null) {
                try {
                    gameListener.onConnectionState(status);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onNetworkDelay(long microSecond) {
            super.onNetworkDelay(microSecond);
            // Stored before forwarding so that a game listener registering later still receives
            // this value. Only the game listener gets delay updates.
            networkDelay = microSecond;
            IPushListener gameListener = gamePushListener;
            if (gameListener != null) {
                try {
                    gameListener.onNetworkDelay(microSecond);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

    };

    /**
     * On each connectivity broadcast, reports 1 if an active network is available and 0 otherwise.
     */
    private BroadcastReceiver networkStateBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (isNetworkAvailable()) {
                XClientApi.XNetWorkStatus(1);
            } else {
                XClientApi.XNetWorkStatus(0);
            }
        }
    };

    /**
     * Reports only the offline case and sends nothing when a network is available.
     */
    private void notifyUnavailableNetwork() {
        if (!isNetworkAvailable()) {
            XClientApi.XNetWorkStatus(0);
        }
    }

    /**
     * Returns false when there is no ConnectivityManager, no active network or an unavailable one,
     * or when any exception is thrown during the lookup.
     */
    private boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                return activeNetworkInfo != null && activeNetworkInfo.isAvailable() ? true : false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Starts the service with an explicit intent for this class. Calling it again while the
     * service runs only delivers another onStartCommand.
     */
    public static void startXPushService(Context context) {
        Intent intent = new Intent(context, XPushService.class);
        context.startService(intent);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The receiver is registered here and unregistered in onDestroy, so it lives exactly as
        // long as the service.
        AppTools.registerReceiver(true, networkStateBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        mClientBinder = new IXClientTcp.Stub() {
            @Override
            public void register(String token, String secreteKey, long offsetTs, String serverUrl, int uid, final IOnXtcpCallBack loginCallBack)
                    throws RemoteException {
                // Stored before initialization so that loginResponse can reach this callback when
                // the register reply arrives.
                appLoginCallBack = loginCallBack;
                final XRegisterInfo registerInfo = new XRegisterInfo();
                registerInfo.setToken(token);
                registerInfo.setServerUrl(serverUrl);
                registerInfo.setOffsetTs(offsetTs);
                registerInfo.setSecretKey(secreteKey);
                registerInfo.setUid(uid);
                // Along with the caller's arguments, the library gets this service's cache
                // directory as its user cache path.
                registerInfo.setUserCachePath(getCacheDir().getAbsolutePath());
                XLog.logD("", 0, "", "XInitialize");
                XClientApi.XInitialize(new XInitializeCallback() {
                    @Override
                    public void onComplete(boolean success) {
                        // The steps below run whatever success reports: install clientCallback,
                        // report the offline state, then register with loginResponse.
                        super.onComplete(success);
                        XClientApi.XSetClientCallback(clientCallback);
                        // Called before XRegister, so an offline state reaches the library before
                        // registration starts.
                        notifyUnavailableNetwork();
                        XClientApi.XRegister(registerInfo, loginResponse);
                    }
                });
            }

            @Override
            public void notifyAppBackgroundChange(boolean onBackground) {
                // true maps to XToBackground and false to XToForeground.
                if (onBackground) {
                    XClientApi.XToBackground();
                } else {
                    XClientApi.XToForeground();
                }
            }

            @Override
            public void unRegister() throws RemoteException {
                XClientApi.XUnRegister();
            }

            @Override
            public void clientSend(final XTcpPack pack, final IOnXtcpCallBack callBack) throws RemoteException {
                // Shares the send path with gameSend, which passes true.
                send(pack, callBack, false);
            }

            @Override
            public void registerReceiveListener(IPushListener callBack) throws RemoteException {
                // Replaces any previous app listener, since only one is kept.
                appPushListener = callBack;
            }

            @Override
            public void unregisterReceiveListener() throws RemoteException {
                appPushListener = null;
            }

            @Override
            public boolean xTcpConnected() throws RemoteException {
                return XClientApi.XConnected();
            }

            @Override
            public boolean xTcpKeepAliveHealth() throws RemoteException {
                return XClientApi.XKeepAliveHealth();
            }

        };

        // Mirrors the client binder's register but stores gameLoginCallBack. Both paths call
        // XInitialize and XRegister with the same shared loginResponse.
        mGameBinder = new IXGameTcp.Stub() {
            @Override
            public void register(String token, String secreteKey, long offsetTs, String serverUrl, int uid, final IOnXtcpCallBack loginCallBack) {
                gameLoginCallBack = loginCallBack;
                final XRegisterInfo registerInfo = new XRegisterInfo();
                registerInfo.setToken(token);
                registerInfo.setServerUrl(serverUrl);
                registerInfo.setOffsetTs(offsetTs);
                registerInfo.setSecretKey(secreteKey);
                registerInfo.setUid(uid);
                registerInfo.setUserCachePath(getCacheDir().getAbsolutePath());
                XLog.logD("", 0, "", "XInitialize");
                XClientApi.XInitialize(new XInitializeCallback() {
                    @Override
                    public void onComplete(boolean success) {
                        super.onComplete(success);
                        XClientApi.XSetClientCallback(clientCallback);
                        notifyUnavailableNetwork();
                        XClientApi.XRegister(registerInfo, loginResponse);
                    }
                });
            }

            @Override
            public void unRegister() {

            }

            @Override
            public void gameSend(XTcpPack pack, IOnXtcpCallBack callBack) throws RemoteException {
                send(pack, callBack, true);
            }

            @Override
            public void registerReceiveListener(IPushListener callBack) throws RemoteException {
                gamePushListener = callBack;
                // Replays the last known delay straight away, for example 0 if none has been
                // reported yet. callBack must not be null, because it is called without a check.
                callBack.onNetworkDelay(networkDelay);
            }

            @Override
            public void unregisterReceiveListener() throws RemoteException {
                gamePushListener = null;
            }

            @Override
            public void gameResume() {
                XClientApi.XOnGameResume();
            }

            @Override
            public void gamePause() {
                XClientApi.XOnGamePause();
            }
        };
        // The timer starts only after both binders exist, and it runs on its own thread until
        // destroyConnectStatusCheckTimer stops it.
        startConnectStatusCheckTimer();
    }

    /**
     * Turns the pack into an XPacket, sends it, and routes the library's reply to callBack.
     * callBack is called without a null check, so callers must pass one.
     */
    private void send(final XTcpPack pack, final IOnXtcpCallBack callBack, boolean isFromGame) {
        XPacket packet = new XPacket();
        // A missing head or body is replaced by a zero-length array with the pack's codec type, so
        // a pack with a null head sends an empty header.
        packet.setHeader(pack.getHeadCodecType(), (pack.getHead() != null) ? pack.getHead() : new byte[0]);
        packet.setBody(pack.getBodyCodecType(), (pack.getBody() != null) ? pack.getBody() : new byte[0]);
        XLog.logD("", 0, "clientSend", "beforeOnReceiveResponse");
        XClientApi.XSendPacket(packet, new XTcpResponse() {
            @Override
            public void onMessage(XPacket xPacket) {
                super.onMessage(xPacket);
                try {
                    XLog.logD("", 0, "", "beforeOnReceiveResponse");
                    callBack.onReceiveResponse(new XTcpPack(xPacket.getHeaderCodecId(), xPacket.getHeader(), xPacket.getBodyCodecId(), xPacket
                            .getBody()));
                    XLog.logD("", 0, "", "afterOnReceiveResponse");
                } catch (RemoteException e) {
                    e.printStackTrace();
                    XLog.logE("", 0, "", "receiveResponseException" + e.getMessage());
                    Log.e(TAG, "remoteException", e);
                }
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A null intent or null action falls through to the client binder.
        String action = null;
        if (intent != null) {
            action = intent.getAction();
        }
        if (action != null) {
            switch (action) {
                case CLIENT_ACTION:
                    return mClientBinder;
                case GAME_ACTION:
                    return mGameBinder;
            }
        }
        return mClientBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver and the library registration are torn down first, then the timer flag is
        // cleared and its thread is woken.
        AppTools.unregisterReceiver(true, networkStateBroadcastReceiver);
        XClientApi.XUnRegister();
        // 关闭连接状态循环检查定时器
        destroyConnectStatusCheckTimer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it has been killed. The
        // intent argument is not used.
        return START_STICKY;
    }

    /**
     * Each call submits a loop to a new single-thread executor. The loop checks its flag after
     * each wait, so it exits once the flag is false when it wakes.
     */
    public static void startConnectStatusCheckTimer() {
        isOpenConnectStatusCheckTimer = true;
        Executors.newSingleThreadExecutor().submit(() -> {
            while (isOpenConnectStatusCheckTimer) {
                synchronized (START_CONNECTSTATUSCHECK_LOCK) {
                    try {
                        // wait releases the lock while sleeping. A notifyAll or spurious wakeup
                        // ends it early, and the reconnect below is skipped once the flag is
                        // cleared.
                        START_CONNECTSTATUSCHECK_LOCK.wait(30 * 1000);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Status is logged before and after the reconnect decision, and each log line
                    // queries XConnected and XKeepAliveHealth again.
                    LogUtil.d("xeatcp 当前进程ID:{} XTcp 连接状态是否连接:{} 心跳发送正常:{}",
                            ProcessUtils.getCurrentProcessName(),
                            XClientApi.XConnected(),
                            XClientApi.XKeepAliveHealth());
                    // A reconnect happens unless the link is both connected and keep-alive
                    // healthy. For example, a connected link whose keep-alive is failing still
                    // triggers XReConnect.
                    if (isOpenConnectStatusCheckTimer && !(XClientApi.XConnected() && XClientApi.XKeepAliveHealth())) {
                        LogUtil.d("xeatcp XTcp 重连");
                        XClientApi.XReConnect();
                    }
                    LogUtil.d("xeatcp 当前进程ID:{} XTcp 连接状态是否连接:{} 心跳发送正常:{}", ProcessUtils.getCurrentProcessName(),
                            XClientApi.XConnected(), XClientApi.XKeepAliveHealth());
                }
            }
        });
    }

    /**
     * 关闭连接状态循环定时器
     */
    public void destroyConnectStatusCheckTimer() {
        // The flag is cleared before notifyAll, so the woken loop sees false in both the reconnect
        // check and the while condition. Since the flag is static, this stops the loop for every
        // instance.
        isOpenConnectStatusCheckTimer = false;
        synchronized (START_CONNECTSTATUSCHECK_LOCK) {
            START_CONNECTSTATUSCHECK_LOCK.notifyAll();
        }
    }
}
