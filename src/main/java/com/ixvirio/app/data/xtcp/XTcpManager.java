/*
 * Keeps one binding to the XPushService process through the IXClientTcp binder and routes every
 * server push and request through it. Pushes from the service are parsed on the binder thread,
 * queued, and handled one at a time by a single worker loop. That loop compares each push's user
 * sequence with maxLocalSeq and maxRemoteSeq and parks on workerLock while a main-thread chain
 * first queries the server's max sequence and then pulls missed messages in batches of up to 20.
 * Requests become XTcpPack frames whose replies are decoded into Rx Observables. init must run
 * before anything binds, a PushDispatcher must be set before pushes arrive, and registerXTcp must
 * run before any sync starts.
 */
package com.ixvirio.app.data.xtcp;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixvirio.app.data.event.NTcpConnectionStateEvent;
import com.ixvirio.app.data.event.XTcpStatusChangedEvent;
import com.ixvirio.app.data.exception.XTcpRequestTimeOutException;
import com.ixvirio.app.data.net.chat.MessageApi;
import com.ixvirio.app.data.ntcp.NTcpManager;
import com.ixvirio.app.data.rxjava.DefaultErrorSubscriber;
import com.ixvirio.app.domain.protocolBuffer.BizError;
import com.ixvirio.app.domain.protocolBuffer.Empty;
import com.ixvirio.app.domain.protocolBuffer.GetMaxRecvSeqReply;
import com.ixvirio.app.domain.protocolBuffer.HeaderType;
import com.ixvirio.app.domain.protocolBuffer.Msg;
import com.ixvirio.app.domain.protocolBuffer.RecvMsgsReply;
import com.ixvirio.app.domain.protocolBuffer.ReplyPb;
import com.ixvirio.app.domain.protocolBuffer.XTcpHeader;
import com.ixvirio.app.utils.cachestore.CacheManager;
import com.ixvirio.app.xtcp.IOnXtcpCallBack;
import com.ixvirio.app.xtcp.IPushListener;
import com.ixvirio.app.xtcp.IXClientTcp;
import com.ixvirio.app.xtcp.InvalidCodecTypeException;
import com.ixvirio.app.xtcp.XPushService;
import com.ixvirio.app.xtcp.XTcpPack;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.URLEncoder;
import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import rx.Completable;
import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.exceptions.CompositeException;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Every member is static and no instance is created in this code, so its state is shared by the
 * binder callbacks, the worker thread, the main thread and the disk IO threads that touch it.
 */
public class XTcpManager {

    /**
     * Unbounded queue fed by pushStoreListener on binder threads and drained only by the worker
     * loop started in init; unregisterXTcp clears it to drop pushes that have not been handled
     * yet.
     */
    public static BlockingQueue<XTcpPush> xTcpPushBlockingQueue = new LinkedBlockingQueue<>();
    /**
     * Holds work submitted while clientTcp is null; callAfterConnectedService fills it and
     * onServiceConnected drains it.
     */
    public static BlockingQueue<Runnable> xTcpRequestQueue = new LinkedBlockingQueue<>();

    /**
     * 账号uid
     */
    private static int uId;
    /**
     * accessToken
     */
    private static String accessToken;
    /**
     * 时间差
     */
    private static long adjustTs;
    /**
     * ip服务器地址
     */
    private static String ipServerUrl;
    /**
     * 加密key
     */
    private static String secretKey;
    /**
     * 本地最大SeqId的key
     */
    private static String LOCAL_MAX_RECV_SEQ_KEY = "LOCAL_MAX_RECV_SEQ";
    /**
     * 是否在后台
     */
    private static boolean isOnBackground = false;

    /**
     * 最后一次同步服务器的序列号
     */
    private static long lastUploadMaxSeq = 0;
    /**
     * 最后一次同步服务器的时间戳
     */
    private static long lastUploadMaxSeqTs = System.currentTimeMillis();

    /**
     * The push the worker is handling. It is set outside workerLock but nulled by unregisterXTcp
     * while holding workerLock, so a worker that wakes after unregistration sees null and skips
     * the push.
     */
    private static XTcpPush currentPush;

    /**
     * Holds a ConnectionState value written by setXtcpConnectionState; setNetworkIsAvailable reads
     * it to choose which status event to post.
     */
    private static int xtcpConnectionState = ConnectionState.DISCONNECTED;

    /**
     * Gates the whole sync chain: processSyncMissMsgRequest and retrySyncMissMsg do nothing while
     * it is false.
     */
    private static volatile boolean networkIsAvailable = false;

    /**
     * Guards maxRemoteSeq updates and the worker's check-then-wait on the sequence gap;
     * finishSyncMissMsg is signalled only through wakePushProcessThread.
     */
    private static ReentrantLock workerLock = new ReentrantLock();
    private static Condition finishSyncMissMsg = workerLock.newCondition();
    /**
     * True once a queryMaxRecv reply has been applied. Each network change while registered, and
     * each unregister, sets it back to false, so the chain asks the server again before pulling
     * messages.
     */
    private static volatile boolean hasSyncRemoteSeq = false;

    private static Application applicationContext;

    /**
     * Highest user sequence handled on this device, with -1 meaning nothing cached. Changes go
     * through saveMaxLocalRecvSeq, which also persists them, except during unregister.
     */
    private static volatile long maxLocalSeq;
    /**
     * Highest sequence known to exist on the server. Raised through updateRemoteMaxSeq; it is
     * assigned directly only when the server's real value is below the local one, and on
     * unregister.
     */
    private static volatile long maxRemoteSeq;

    /**
     * Each flag allows one request of its kind in flight at a time; the request's callbacks clear
     * it, and so does unSubscriptionWhenUnregister.
     */
    private static volatile boolean remoteSeqSyncing = false;
    private static boolean remoteMsgSyncing = false;

    /**
     * The boolean each dispatch returns chooses between an immediate sequence upload and the
     * throttled one in uploadLocalMaxSeqIfNeed.
     */
    private static PushDispatcher pushDispatcher;

    /**
     * Kept only so unSubscriptionWhenUnregister can cancel a chain that is still running.
     */
    private static Subscription syncAllDataSubscription;
    private static Subscription syncMissMsgSubscription;
    private static Subscription syncRemoteSeqSubscription;

    /**
     * Set by registerXtcpService after the remote register call returns; until then a network
     * change starts no sync.
     */
    private static volatile boolean hasRegister = false;

    private static MessageApi messageApi = new MessageApi();

    /**
     * Binder proxy to the push service, null while unbound. It is volatile so a reader that copies
     * it once, as getXTcpConnected does, gets a consistent reference.
     */
    private static volatile IXClientTcp clientTcp;

    /**
     * Passed to the service at registration. A reply with status code 401 goes straight to the
     * dispatcher and does not pass through the sequencing queue; any other reply is only logged.
     */
    private static IOnXtcpCallBack loginListener = new IOnXtcpCallBack.Stub() {
        @Override
        public void onReceiveResponse(XTcpPack receivePack) throws RemoteException {
            XTcpPush xTcpPush = XTcpPush.parsePush(receivePack);
            LogUtil.d("xeatcp loginResponse -> {}", xTcpPush);
            // parsePush can return null, so the null check must come before the header is read.
            if(xTcpPush != null && xTcpPush.getHeader().getStatusCode() == 401){
                pushDispatcher.dispatchXTcpPush(xTcpPush);
            }
        }

        @Override
        public void onSendFailed(String e) throws RemoteException {
        }
    };

    /**
     * Registered on every bind. It only parses and enqueues, so all ordering by sequence happens
     * on the single worker thread.
     */
    private static IPushListener pushStoreListener = new IPushListener.Stub() {
        @Override
        public void onReceiveMsg(XTcpPack receivePack) {
            try {
                LogUtil.d("xeatcp receivePack -> {}", receivePack);
                XTcpPush xTcpPush = XTcpPush.parsePush(receivePack);
                if (xTcpPush != null) {
                    LogUtil.d("xeatcp beforePush {}", xTcpPush);
                    // LinkedBlockingQueue built without a capacity has a bound of
                    // Integer.MAX_VALUE, so put returns at once in practice.
                    xTcpPushBlockingQueue.put(xTcpPush);
                    LogUtil.d("xeatcp afterPush {}", xTcpPush);
                }
            } catch (InterruptedException e) {
                LogUtil.e(e.getMessage());
            }
        }

        @Override
        public void onNetworkDelay(long perSecondDelayMillis) throws RemoteException {

        }

        @Override
        public void onConnectionState(int connectionState) throws RemoteException {
            LogUtil.d("xeatcp onConnectionState -> {}", connectionState);
            // Connection state from the service is what drives networkIsAvailable and the sync
            // chain.
            setXtcpConnectionState(connectionState);
        }
    };

    private static ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // This block holds the class lock, so it cannot interleave with saveMaxLocalRecvSeq or
            // onServiceDisconnected. Register first when a token exists, then attach the push
            // listener and replay the background state. Requests queued while unbound are drained
            // last, in FIFO order, after the class lock is released.
            synchronized (XTcpManager.class) {
                clientTcp = IXClientTcp.Stub.asInterface(iBinder);
                try {
                    if (!StringUtils.isEmpty(getAccessToken())) {
                        registerXtcpService();
                    }
                    clientTcp.registerReceiveListener(pushStoreListener);
                    clientTcp.notifyAppBackgroundChange(isOnBackground);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            // Android delivers ServiceConnection callbacks on the main thread, so queued requests
            // and registrations run there, now that clientTcp is set.
            while (!xTcpRequestQueue.isEmpty()) {
                xTcpRequestQueue.poll().run();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            synchronized (XTcpManager.class) {
                clientTcp = null;
                // With clientTcp null, calls made before the rebind finishes are queued by
                // callAfterConnectedService rather than run.
                Completable.fromAction(() -> bindXPushService()).subscribeOn(Schedulers.io()).subscribe();
            }
        }
    };

    /**
     * Values from the service; setXtcpConnectionState counts anything above DISCONNECTED, so
     * CONNECTING as well, as network available.
     */
    public interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
    }

    public static int getuId() {
        return uId;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setAccessToken(String accessToken) {
        XTcpManager.accessToken = accessToken;
    }

    public static long getAdjustTs() {
        return adjustTs;
    }

    /**
     * With a token present this re-runs the whole registerXTcp, which also reloads maxLocalSeq
     * from the cache and registers NTcp again.
     */
    public static void setAdjustTs(long adjustTs) {
        XTcpManager.adjustTs = adjustTs;
        if(!StringUtils.isEmpty(getAccessToken())){
            XTcpManager.registerXTcp(XTcpManager.getAccessToken(),
                    XTcpManager.getSecretKey(), XTcpManager.getAdjustTs(), XTcpManager.getuId());
        }
    }

    public static String getIpServerUrl() {
        return ipServerUrl;
    }

    public static void setIpServerUrl(String ipServerUrl) {
        XTcpManager.ipServerUrl = ipServerUrl;
    }

    public static String getSecretKey() {
        return secretKey;
    }

    public static boolean isNetworkIsAvailable() {
        return networkIsAvailable;
    }

    /**
     * Must come before any bind, because bindXPushService uses the stored Application. Each call
     * starts another worker loop.
     */
    public static void init(Application applicationContext) {
        XTcpManager.applicationContext = applicationContext;
        startProcessPushWorkerThread();
    }

    /**
     * Acts only when the value changes. The event follows the current xtcpConnectionState, so
     * CONNECTING posts nothing; the sync chain then restarts. Example: false to true with state
     * CONNECTED posts onConnected, stores true and runs syncRemoteSeqWhenNetAvailable.
     */
    public static void setNetworkIsAvailable(boolean networkIsAvailable) {
        if (XTcpManager.networkIsAvailable != networkIsAvailable) {
            if (xtcpConnectionState == ConnectionState.CONNECTED) {
                EventBus.postMain(XTcpStatusChangedEvent.class).onConnected();
            } else if (xtcpConnectionState == ConnectionState.DISCONNECTED) {
                EventBus.postMain(XTcpStatusChangedEvent.class).onDisconnected();
            }
            XTcpManager.networkIsAvailable = networkIsAvailable;
            LogUtil.d("xeatcp networkAvailable = {}", networkIsAvailable);
            syncRemoteSeqWhenNetAvailable();
        }
    }

    /**
     * Cancelling a chain skips its callbacks, so each in-progress flag is cleared here; otherwise
     * the next registration could never start that kind of request again.
     */
    private static void unSubscriptionWhenUnregister() {
        if (null != syncAllDataSubscription) {
            syncAllDataSubscription.unsubscribe();
            XTcpRequestManager.setIsInSyncing(false);
        }
        if (null != syncRemoteSeqSubscription) {
            syncRemoteSeqSubscription.unsubscribe();
            remoteSeqSyncing = false;
        }
        if (null != syncMissMsgSubscription) {
            syncMissMsgSubscription.unsubscribe();
            remoteMsgSyncing = false;
        }
    }

    /**
     * Public entry to restart the chain from the remote max-sequence query; it has the same
     * network and registration conditions.
     */
    public static void forceSyncRemoteSeq() {
        syncRemoteSeqWhenNetAvailable();
    }

    private static void syncRemoteSeqWhenNetAvailable() {
        LogUtil.d("xeatcp syncRemoteSeqWhenNetAvailable");
        if (XTcpManager.isNetworkIsAvailable() && XTcpManager.isNetworkIsAvailable() && hasRegister) {
            // Clearing the flag makes the next processSyncMissMsgRequest query the server's max
            // sequence before it flushes data or pulls messages.
            hasSyncRemoteSeq = false;
            sendSyncMissMsgRequest();
        }
    }


    /**
     * 开启消息处理 工作线程
     */
    private static synchronized void startProcessPushWorkerThread() {
        LogUtil.d("xeatcp startProcessPushWorkerThread");
        // The loop never exits, so this Completable holds one io-scheduler thread for the life of
        // the process. Example: maxLocalSeq 5 and a push with userSeq 9 raise maxRemoteSeq to 8.
        // The worker starts the chain and waits; the chain pulls 6 to 8 and, finding no gap, wakes
        // it. Push 9 then equals 8 + 1 and is dispatched.
        Completable.fromAction(() -> {
            LogUtil.d("xeatcp rx线程开启");
            while (true) {
                LogUtil.d("xeatcp rx线程循环");
                try {
                    LogUtil.d("xeatcp blockingQueue　开始等待");
                    XTcpPush takenPush = xTcpPushBlockingQueue.take();
                    currentPush = takenPush;
                    LogUtil.d("xeatcp blockingQueue　结束等待");

                    // Minus one because only the sequences before this push count as missing; a
                    // push without a user sequence passes -1, which never raises maxRemoteSeq
                    // because it is reset to 0, not below.
                    updateRemoteMaxSeq(takenPush.getUserSeq() - 1);
                    LogUtil.d("xeatcp updateRemoteMaxSeq");

                    try {
                        LogUtil.d("xeatcp worker lock: {}", isNeedSyncMissMsg());
                        workerLock.lock();
                        // A while loop, not an if, because the wait can end without the gap being
                        // closed; each pass posts the chain again before waiting. await releases
                        // workerLock, so sync callbacks can update maxRemoteSeq meanwhile.
                        while (isNeedSyncMissMsg()) {
                            sendSyncMissMsgRequest();
                            LogUtil.d("xeatcp sendSyncMissMsgRequest await");
                            finishSyncMissMsg.await();
                        }

                        // unregisterXTcp may have run while the worker waited; continue still
                        // passes through the finally block, so the lock is released.
                        if (currentPush == null) {
                            LogUtil.d("xeatcp continue跳出当前循环");
                            continue;
                        }

                        LogUtil.d("xeatcp getUserSeq {}", currentPush.getUserSeq());

                        if (currentPush.getUserSeq() != 0) { //包含UserSeq 的新消息
                            if (currentPush.getUserSeq() == (maxLocalSeq + 1)) { // 最新消息
                                LogUtil.d("xeatcp pushSeq == maxLocalSeq + 1 : 新的消息");
                                // Dispatch runs while workerLock is held, so updateRemoteMaxSeq
                                // calls from other threads block until the push is handled.
                                boolean dispatch = pushDispatcher.dispatchXTcpPush(currentPush);
                                updateLocalMaxSeq(maxLocalSeq + 1);
                                if (dispatch) {
                                    uploadMaxRecvSeq();
                                } else {
                                    uploadLocalMaxSeqIfNeed();
                                }
                            } else if (currentPush.getUserSeq() <= maxLocalSeq) { // 过期消息
                                LogUtil.d("xeatcp pushSeq <= maxLocalSeq : 过期的消息，忽略");
                            } else { // 漏失消息 UserSeq 与 本地最新同步序号不连续
                                LogUtil.d("xeatcp pushSeq > maxLocalSeq + 1 : 可能遗漏部分新消息，需要通过漏消息逻辑拉取");
                            }
                        } else { // 不含有UserSeq 的推送消息
                            boolean dispatch = pushDispatcher.dispatchXTcpPush(currentPush);
                            LogUtil.d("xeatcp 不含有UserSeq的推送消息:{}", dispatch);
                            if (dispatch) {
                                uploadMaxRecvSeq();
                            } else {
                                uploadLocalMaxSeqIfNeed();
                            }
                        }
                    } catch (InterruptedException | RuntimeException e) {
                        LogUtil.e("xeatcp InterruptedException:{}", e.getMessage());
                    } finally {
                        LogUtil.d("xeatcp worker unlock");
                        workerLock.unlock();
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io())
                .toObservable()
                .subscribe(new DefaultErrorObserver<Object>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        LogUtil.d("xeatcp rx线程onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.d("xeatcp rx线程onError: {}", e.getMessage());
                    }
                });
    }

    /**
     * Every step of the sync chain re-enters through here, so each decision in
     * processSyncMissMsgRequest runs on the main thread even when the previous step finished on a
     * disk IO thread.
     */
    private static void sendSyncMissMsgRequest() {
        LogUtil.d("xeatcp sendSyncMissMsgRequest");
        AppTools.getAppExecutors().mainThread().execute(() -> processSyncMissMsgRequest());
    }

    /**
     * Seconds become milliseconds for the main handler, for example 60 becomes 60000.
     */
    private static void sendSyncMissMsgRequestWithDelay(int second) {
        LogUtil.d("xeatcp sendSyncMissMsgRequestWithDelay:{}", second);
        AppTools.mainHandler().postDelayed(() -> processSyncMissMsgRequest(), second * 1000);
    }

    /**
     * Takes one step and lets that step's success callback call it again. Priority goes remote
     * max-sequence query, then XTcpRequestManager's pending data, then missed messages, and
     * otherwise a wake-up for the worker. Example: after a query that sets local 5 and remote 30,
     * two passes pull 20 and then 5 messages, and a fourth finds no gap and wakes the worker.
     */
    private static void processSyncMissMsgRequest() {
        LogUtil.d("xeatcp 网络是否可用：{}", isNetworkIsAvailable());
        // Offline, the worker is not woken and stays parked until setNetworkIsAvailable restarts
        // the chain.
        if(!isNetworkIsAvailable()){
            return;
        }
        if (!hasSyncRemoteSeq) {
            LogUtil.d("xeatcp processSyncMissMsgRequest01: {}", remoteSeqSyncing);
            // A call made while a query is in flight does nothing; the pending reply's onNext
            // re-enters the chain instead.
            if(!remoteSeqSyncing){
                LogUtil.d("xeatcp processSyncMissMsgRequest02");
                LogUtil.d("xeatcp syncRemoteSeqSubscription");
                remoteSeqSyncing = true;
                syncRemoteSeqSubscription = sendSyncRemoteSeqRequest()
                        .subscribe(new DefaultErrorObserver<GetMaxRecvSeqReply>() {
                            @Override
                            public void onError(Throwable e) {
                                // The flag is cleared before the retry is scheduled so that the
                                // delayed step can issue a new query.
                                remoteSeqSyncing = false;
                                LogUtil.d("xeatcp sendSyncRemoteSeqRequest Failed: {}", remoteSeqSyncing);
                                retrySyncMissMsg(e);
                                super.onError(e);
                            }

                            @Override
                            public void onNext(GetMaxRecvSeqReply getMaxRecvSeqReply) {
                                super.onNext(getMaxRecvSeqReply);
                                remoteSeqSyncing = false;
                                LogUtil.d("xeatcp sendSyncRemoteSeqRequest success: {}", remoteSeqSyncing);
                                sendSyncMissMsgRequest();
                            }
                        });
            }

        } else if (XTcpRequestManager.isNeedSyncData()) {
            LogUtil.d("xeatcp processSyncMissMsgRequest03");
            LogUtil.d("xeatcp isNeedSyncData");
            // While a data sync runs, nothing else is started; that sync re-enters the chain when
            // it completes.
            if (!XTcpRequestManager.isIsInSyncing()) {
                syncAllDataSubscription = XTcpRequestManager.syncAllNeedSyncData()
                        .observeOn(Schedulers.from(AppTools.getAppExecutors().diskIO()))
                        .subscribe(new DefaultErrorObserver<Object>() {
                            @Override
                            public void onCompleted() {
                                sendSyncMissMsgRequest();
                                super.onCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // This failure uses a fixed 30 second delay rather than
                                // retrySyncMissMsg.
                                AppTools.mainHandler().postDelayed(() -> sendSyncMissMsgRequest(), 30 * 1000);
                                super.onError(e);
                            }
                        });
            }
        } else if (isNeedSyncMissMsg()) {
            LogUtil.d("xeatcp processSyncMissMsgRequest04");
            LogUtil.d("xeatcp isNeedSyncMissMsg");
            // As with the sequence query, only one message pull is in flight at a time.
            if(!remoteMsgSyncing){
                LogUtil.d("xeatcp processSyncMissMsgRequest05");
                remoteMsgSyncing = true;
                // Passes the current values; the overload caps the batch at 20 and advances
                // maxLocalSeq.
                syncMissMsgSubscription = sendSyncMissMsgRequest(maxLocalSeq, maxRemoteSeq)
                        .subscribe(new DefaultErrorObserver<RecvMsgsReply>() {
                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                // doOnNext has already moved maxLocalSeq forward by the time this
                                // runs, so the next step sees only what is left of the gap.
                                remoteMsgSyncing = false;
                                sendSyncMissMsgRequest();
                            }

                            @Override
                            public void onError(Throwable e) {
                                remoteMsgSyncing = false;
                                retrySyncMissMsg(e);
                                super.onError(e);
                            }
                        });
            }

        } else {
            LogUtil.d("xeatcp processSyncMissMsgRequest06");
            LogUtil.d("xeatcp wakePushProcessThread");
            // Reached only with no gap, no pending data and the remote sequence known, which are
            // the conditions the worker waits for.
            wakePushProcessThread();
        }
    }


    public static void setPushDispatcher(PushDispatcher pushDispatcher) {
        XTcpManager.pushDispatcher = pushDispatcher;
    }

    /**
     * Means the service is bound; whether its socket is up is what getXTcpConnected asks the
     * service.
     */
    private static boolean isClientTcpConnected() {
        return clientTcp != null;
    }

    /**
     * Runs at once when bound; otherwise queues the work and asks for a bind, so each call made
     * while unbound issues its own bindService.
     */
    private static void callAfterConnectedService(Runnable runnable) {
        if (isClientTcpConnected()) {
            runnable.run();
        } else {
            try {
                xTcpRequestQueue.put(runnable);
                bindXPushService();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public static void registerXTcp(String accessToken, String secretKey, long adjustTs, int uId) {
        // A missing cache entry gives -1, and lastUploadMaxSeq starts from the same value so that
        // the throttled upload counts from here.
        maxLocalSeq = CacheManager.getUserCacheStore().getLong(LOCAL_MAX_RECV_SEQ_KEY, -1);
        lastUploadMaxSeq = maxLocalSeq;
        XTcpManager.accessToken = accessToken;
        XTcpManager.secretKey = secretKey;
        XTcpManager.adjustTs = adjustTs;
        XTcpManager.uId = uId;
        // The credentials are stored before this check, so a null token is kept while the
        // exception stops the bind and the NTcp registration.
        if (getAccessToken() == null) throw new InvalidParameterException("AccessToken must not be null!");
        // While a token is set, onServiceConnected also registers on each later rebind.
        callAfterConnectedService(() -> {
            try {
                registerXtcpService();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        });
        // NTcp registration runs at once and does not wait for the binding above.
        NTcpManager.registerNTcp();
    }

    private static void registerXtcpService() throws RemoteException {
        LogUtil.d("xeatcp ajustTs = {}, ipServerUrl = {}", getAdjustTs(), getIpServerUrl());
        // clientTcp must be non-null, which callAfterConnectedService and onServiceConnected
        // ensure; hasRegister is set only if this remote call returns without throwing.
        clientTcp.register(getAccessToken(), getSecretKey(), getAdjustTs(), getIpServerUrl(), getuId(), loginListener);
        hasRegister = true;
    }

    /**
     * 是否需要同步错过的消息
     */
    private static boolean isNeedSyncMissMsg() {
        // Example: after unregisterXTcp, local -1 and remote 0 count as a gap of one.
        return maxLocalSeq < maxRemoteSeq;
    }

    /**
     * 同步服务器SeqId
     */
    private static Observable<GetMaxRecvSeqReply> sendSyncRemoteSeqRequest() {
        LogUtil.d("xeatcp sendSyncRemoteSeqRequest Start");
        // The reply's local is the sequence last uploaded to the server and real is the newest
        // sequence there. callbackLocalSeq keeps the value read at the start, so
        // saveMaxLocalRecvSeq skips its write if the worker moved maxLocalSeq meanwhile. Example:
        // local 10, reply local 15 and real 20 give local 15 and remote 20, and the chain then
        // pulls 5 messages.
        return messageApi
                .queryMaxRecv()
                .observeOn(Schedulers.from(AppTools.getAppExecutors().diskIO()))
                .doOnNext(getMaxRecvSeqReply -> {
                    // Set before the branches run and before onNext re-enters the chain, so that
                    // step goes on to the data and message stages.
                    hasSyncRemoteSeq = true;
                    long callbackLocalSeq = maxLocalSeq;
                    LogUtil.d("xeatcp sendSyncRemoteSeqRequest Success. remoteLocal = {} remoteReal = {} maxLocalSeq = {}",
                            getMaxRecvSeqReply.getLocal(), getMaxRecvSeqReply.getReal(), maxLocalSeq);
                    if (maxLocalSeq == -1) {
                        LogUtil.d("xeatcp sendSyncRemoteSeqRequest maxRecvSeqReply = {}", getMaxRecvSeqReply);
                        // 本地没有缓存记录时，以远程的 real 值作为本地和远程的序号
                        updateLocalMaxSeq(getMaxRecvSeqReply.getReal());
                        // A device with no cached record starts at the server's real value and
                        // does not pull older history.
                        updateRemoteMaxSeq(getMaxRecvSeqReply.getReal());
                    } else if (getMaxRecvSeqReply.getLocal() <= getMaxRecvSeqReply.getReal()) {// 服务器记录的local 序列号不大于 real 序列号，认为服务器数据有效
                        if (maxLocalSeq < getMaxRecvSeqReply.getLocal()) { // 服务器Local Seq 比本地序号大，有另外一台设备接收过新消息
                            LogUtil.d("xeatcp sendSyncRemoteSeqRequest localInServer > maxLocalSeq : 有另外一个设备获取了一些推送，并更新了remoteLocalsSeq");
                            saveMaxLocalRecvSeq(callbackLocalSeq, getMaxRecvSeqReply.getLocal());
                            updateRemoteMaxSeq(getMaxRecvSeqReply.getReal());
                        } else if (maxLocalSeq > getMaxRecvSeqReply.getLocal()) { // 服务器Local seq 比本地序号小
                            // Example: local 12, reply local 10 and real 20 keep local 12 and
                            // raise remote to 20, so 8 messages are pulled.
                            if (maxLocalSeq < getMaxRecvSeqReply.getReal()) { // 从服务器拉取漏失消息
                                LogUtil.d("xeatcp sendSyncRemoteSeqRequest getMaxRecvSeqReply.getReal() > maxLocalSeq : 以当前设备为准，并拉取服务器遗漏的信息");
                                updateRemoteMaxSeq(getMaxRecvSeqReply.getReal());
                            } else if (maxLocalSeq > getMaxRecvSeqReply.getReal()) {// 服务器Real seq 比本地序号还小 ，本地序号无效
                                LogUtil.d("xeatcp sendSyncRemoteSeqRequest getMaxRecvSeqReply.getReal() < maxLocalSeq : 本地无效，以远程为准");
                                // Example: local 30, reply local 10 and real 20 reset local to 10
                                // and set remote to 20 directly, which can lower it, leaving a gap
                                // of 10.
                                saveMaxLocalRecvSeq(callbackLocalSeq, getMaxRecvSeqReply.getLocal());
                                maxRemoteSeq = getMaxRecvSeqReply.getReal();
                            } else { // 本地序号就是最新序号
                                LogUtil.d("xeatcp sendSyncRemoteSeqRequest getMaxRecvSeqReply.getReal() == maxLocalSeq : 没有漏消息");
                                uploadMaxRecvSeq();
                            }
                        } else {// 本地序号和服务器序号相当 直接拉实时消息
                            if (maxLocalSeq != getMaxRecvSeqReply.getReal()) {
                                LogUtil.d("xeatcp sendSyncRemoteSeqRequest getMaxRecvSeqReply.getLocal() == maxLocalSeq : 直接获取MissMsg");
                                updateRemoteMaxSeq(getMaxRecvSeqReply.getReal());
                            } else {
                                LogUtil.d("xeatcp sendSyncRemoteSeqRequest getMaxRecvSeqReply.getLocal() == maxLocalSeq == getReal : 没有漏消息");

                            }
                        }
                    } else {
                        LogUtil.d("xeatcp sendSyncRemoteSeqRequest getMaxRecvSeqReply.getLocal() == maxLocalSeq : 无效的local值，以real作为local");
                        long maxReal = getMaxRecvSeqReply.getReal();
                        // The server is corrected to its own real value. updateLocalMaxSeq only
                        // raises, so a local value above real is left where it is.
                        messageApi.uploadMaxRecvSeq(maxReal).subscribe(new DefaultErrorSubscriber<>());
                        updateLocalMaxSeq(maxReal);
                        updateRemoteMaxSeq(maxReal);
                    }
                    // Whatever value the branches leave becomes the base for the throttled
                    // upload's count of 20.
                    lastUploadMaxSeq = maxLocalSeq;
                })
                .doOnError(
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                LogUtil.d("xeatcp 错误信息：{}", throwable.toString());
                            }
                        }
                );
    }

    /**
     * Retry delays in seconds: 60 for a 5xx status, 10 when the reply used the JSON codec, and 3
     * for any other error, an XTcpResponseErrorException with a non-5xx status among them. With no
     * network nothing is scheduled; setNetworkIsAvailable restarts the chain when the connection
     * returns.
     */
    private static void retrySyncMissMsg(Throwable e) {
        if (isNetworkIsAvailable()) {
            int delay = 3;
            if (e instanceof XTcpResponseErrorException) {
                // Integer division by 100 picks out status codes from 500 to 599: 503 gives 5, 499
                // gives 4.
                if (((XTcpResponseErrorException) e).getxTcpHeader().getStatusCode() / 100 == 5) {
                    delay = 60;
                }

            } else if (e instanceof UnsupportedOperationException) {
                delay = 10;
            } else {
                delay = 3;
            }
            sendSyncMissMsgRequestWithDelay(delay);
        }
    }

    /**
     * 同步错过的消息
     */
    private static Observable<RecvMsgsReply> sendSyncMissMsgRequest(long localRecvSeq, long remotePushSeq) {
        // The batch is the gap capped at 20. Example: local 5 and remote 40 request 20 messages
        // after sequence 5.
        int limit = (int) (remotePushSeq - localRecvSeq);
        LogUtil.d("xeatcp limit = {}", limit);
        if (limit > 20) limit = 20;
        final int requestLimit = limit;
        return messageApi
                .getRecvMsg(localRecvSeq, limit)
                .observeOn(Schedulers.from(AppTools.getAppExecutors().diskIO()))
                .doOnNext(recvMsgsReply -> {
                    boolean needUpload = false;
                    List<Long> recvSeqList = recvMsgsReply.getRecvSeqsList();
                    List<Msg> msgList = recvMsgsReply.getMsgsList();
                    LogUtil.d("xeatcp remotePushSeq = {} localRecvSeq = {} seqList = {},  msgList = {}", remotePushSeq,
                            localRecvSeq,
                            recvSeqList,
                            msgList);

                    // recvSeqList and msgList are paired by index, and each pair is dispatched as
                    // its own push; a single dispatch returning true is enough to make the upload
                    // immediate.
                    if (recvSeqList != null) {
                        for (int i = 0; i < recvSeqList.size(); i++) {
                            Long seq = recvSeqList.get(i);
                            Msg msg = msgList.get(i);
                            boolean dispatch = pushDispatcher.dispatchXTcpPush(XTcpPush.parsePush(msg, seq));
                            if (!needUpload && dispatch) {
                                needUpload = true;
                            }
                        }
                    }
                    // The local max moves by the requested count whatever the reply held, for
                    // example 5 + 20 = 25, so the next pass starts after the whole requested
                    // range.
                    updateLocalMaxSeq(localRecvSeq + requestLimit);
                    if (needUpload) {
                        uploadMaxRecvSeq();
                    } else {
                        uploadLocalMaxSeqIfNeed();
                    }
                });
    }


    /**
     * 注销
     */
    public static void unregisterXTcp() {
        // NTcp unregistration happens at once; the rest waits for the binding. It holds workerLock
        // so the worker is either parked in await or not in its critical section while the
        // sequence state is reset. Clearing the token stops later rebinds from registering again.
        NTcpManager.unregisterNTcp();
        callAfterConnectedService(() -> {
            try {
                workerLock.lock();
                setAccessToken(null);
                xTcpPushBlockingQueue.clear();
                currentPush = null;
                hasSyncRemoteSeq = false;
                hasRegister = false;
                maxRemoteSeq = 0;
                maxLocalSeq = -1;
                resetMaxLocalRecvSeq();
                unSubscriptionWhenUnregister();
                clientTcp.unRegister();
            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                workerLock.unlock();
            }
        });
    }

    /**
     * Depends on the Application stored by init.
     */
    private static boolean bindXPushService() {
        return bindClientXPushService(applicationContext, serviceConnection);
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running; the boolean is what bindService
     * returns, and the connection itself arrives later through serviceConnection.
     */
    private static boolean bindClientXPushService(Context context, ServiceConnection serviceConnection) {
        LogUtil.d("xeatcp 推送服务重连");
        Intent service = new Intent(context, XPushService.class);
        service.setAction("client_action");
        return context.bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 存储本地最大序列号，仅当当前值等于 expectMaxSeq 时更新
     *
     * @param expectMaxSeq 期望的当前值
     * @param updateMaxSeq 要写入的新值
     * @return 是否更新成功
     */
    private static synchronized boolean saveMaxLocalRecvSeq(long expectMaxSeq, long updateMaxSeq) {
        // A compare-and-set on the class monitor, the same one the serviceConnection callbacks
        // hold. A false return tells updateLocalMaxSeq to read again and retry; the other caller
        // ignores it.
        if (expectMaxSeq == maxLocalSeq) {
            maxLocalSeq = updateMaxSeq;
            CacheManager.getUserCacheStore().save(LOCAL_MAX_RECV_SEQ_KEY, maxLocalSeq);
            LogUtil.d("xeatcp saveMaxSeq success. maxLocalSeq = {}", maxLocalSeq);
            return true;
        }
        LogUtil.d("xeatcp saveMaxSeq failed current = {}, expect = {}, update = {}, retry!", maxLocalSeq, expectMaxSeq, updateMaxSeq);
        return false;
    }

    private static void resetMaxLocalRecvSeq() {
        // Only the cache is reset; unregisterXTcp sets the field to -1 itself.
        CacheManager.getUserCacheStore().save(LOCAL_MAX_RECV_SEQ_KEY, -1);
    }

    /**
     * signalAll needs workerLock held; the woken worker re-checks the gap before it touches the
     * push.
     */
    private static void wakePushProcessThread() {
        try {
            workerLock.lock();
            finishSyncMissMsg.signalAll();
        } finally {
            workerLock.unlock();
        }
    }


    public static void uploadMaxRecvSeq() {
        // The value is read before the request is sent, so lastUploadMaxSeq records what was
        // actually sent even if maxLocalSeq moves before completion. On failure nothing is
        // recorded, and the throttled check will fire again.
        long uploadSeq = maxLocalSeq;
        messageApi.uploadMaxRecvSeq(uploadSeq)
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultErrorObserver<Empty>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        lastUploadMaxSeqTs = System.currentTimeMillis();
                        lastUploadMaxSeq = uploadSeq;
                    }
                });
    }

    private static void uploadLocalMaxSeqIfNeed(){
        // Only after the remote sequence has been applied. Example: last upload 100 and local 121
        // give 21 > 20, so it uploads; at 120 it waits for the count or for the 600000 ms window.
        if(hasSyncRemoteSeq && ((maxLocalSeq - lastUploadMaxSeq) > 20
                || (System.currentTimeMillis() - lastUploadMaxSeqTs) > 600000)){ // 累计20条则更新一次服务器  每间隔十分钟更新一次服务器
            uploadMaxRecvSeq();
        }
    }

    private static void updateLocalMaxSeq(long update) {
        // Only raises: with local 10, an update to 8 leaves the loop without a write. If another
        // thread changes the value between the read and the save, the compare fails and the loop
        // reads again.
        long expectMaxSeq;
        do {
            expectMaxSeq = maxLocalSeq;
        } while (update > expectMaxSeq && !saveMaxLocalRecvSeq(expectMaxSeq, update));
    }

    private static void updateRemoteMaxSeq(long update) {
        // Takes the same lock as the worker's gap check, so a raise cannot slip between that check
        // and its await, and it blocks while the worker dispatches.
        LogUtil.d("updateRemoteMaxSeq {}", update);
        try {
            workerLock.lock();
            if (maxRemoteSeq < update) {
                maxRemoteSeq = update;
            }
        } finally {
            workerLock.unlock();
        }
    }


    /**
     * 发送xtcp请求
     *
     * @param uri            xtcp 请求接口地址
     * @param queryParamMap  拼接到url中的参数
     * @param requestPbBody  pb请求body的
     * @param <REQ>          pb请求body类型
     * @return 应答为 Empty 的 Observable
     */
    public static <REQ extends AbstractMessageLite> Observable<Empty> sendXTcpRequest(String uri, Map<String, String> queryParamMap,
                                                                                      REQ requestPbBody) {
        // For calls whose reply has no body of interest; parsing still goes through Empty's
        // parser.
        return sendXTcpRequest(uri, queryParamMap, requestPbBody, Empty.class);
    }

    /**
     * 发送xtcp请求
     *
     * @param uri             xtcp 请求接口地址
     * @param queryParamMap   拼接到url中的参数
     * @param requestPbBody   pb请求body的
     * @param responsePbClass pb应答body的类型
     * @param <REQ>           pb请求body类型
     * @param <RESQ>          pb应答body类型
     * @return 泛型解析出pb类型 即body
     */
    public static <REQ extends AbstractMessageLite, RESQ extends AbstractMessageLite>
    Observable<RESQ> sendXTcpRequest(String uri, Map<String, String> queryParamMap,
                                     REQ requestPbBody, final Class<RESQ> responsePbClass) {

        // Each subscription builds and sends a new frame. The 60 second timeout ends the stream
        // with an error and unsubscribes, after which the check in onReceiveResponse drops a late
        // reply.
        return Observable.<RESQ>create(subscriber -> {
            String encodedUri = uri;
            try {
                // Query parameters are URL-encoded into the URI; an encoding failure is reported,
                // and the frame is still built with the unencoded URI.
                encodedUri = getEncodeURI(uri, queryParamMap);
            } catch (UnsupportedEncodingException e) {
                subscriber.onError(e);
            }

            XTcpHeader xTcpHeader = XTcpHeader.newBuilder()
                    .setUri(encodedUri)
                    .setType(HeaderType.PULL)
                    .build();
            LogUtil.d(" xtcp header = {}", xTcpHeader);

            // 编码类型 112: protobuf, 106: json
            XTcpPack.XTcpPackBuilder xTcpPackBuilder = XTcpPack.newBuilder()
                    .setHeadCodecType(112)
                    .setHead(xTcpHeader.toByteArray());

            // Only the protobuf body codec is sent; a reply with the JSON codec becomes
            // UnsupportedOperationException.
            xTcpPackBuilder.setBodyCodecType(112);

            if (requestPbBody != null) {
                xTcpPackBuilder.setBody(requestPbBody.toByteArray());
                LogUtil.d("xtcp body = \n{}", requestPbBody);
            } else {
                // A null request body is sent as zero bytes.
                xTcpPackBuilder.setBody(new byte[]{});
            }

            XTcpPack xTcpPack = xTcpPackBuilder.build();

            // The stub crosses the binder, so these callbacks run on binder threads, not on the
            // caller's thread.
            sendXTcpPack(xTcpPack, new IOnXtcpCallBack.Stub() {
                @Override
                public void onSendFailed(String e) throws RemoteException {
                    // The service's failure text is wrapped in a plain Exception, which
                    // retrySyncMissMsg treats with its default 3 second delay.
                    subscriber.onError(new Exception(e));
                }

                @Override
                public void onReceiveResponse(XTcpPack receivePack) throws RemoteException {
                    if (subscriber.isUnsubscribed()) return;
                    LogUtil.d("xeatcp HeadCodecType:{}", receivePack.getHeadCodecType());
                    LogUtil.d("xeatcp body code :{}  body length:{}", receivePack.getBodyCodecType(), receivePack.getBody() == null ? "null" : receivePack.getBody().length);
                    XTcpHeader xTcpHeader;
                    switch (receivePack.getHeadCodecType()) {
                        case 112:
                            try {
                                xTcpHeader = XTcpHeader.parseFrom(receivePack.getHead());
                                LogUtil.d("xeatcp xTcpHeader = {}", xTcpHeader.toString());
                            } catch (InvalidProtocolBufferException e) {
                                subscriber.onError(e);
                                return;
                            }

                            // Status 10002 means a timeout. The body is parsed with the request
                            // type's static parser() through reflection; a null request body is
                            // reported without a parsed body.
                            if (xTcpHeader.getStatusCode() == 10002) {//请求超时
                                if (requestPbBody == null) {
                                    subscriber.onError(new XTcpRequestTimeOutException("Request time out."));
                                    return;
                                }
                                try {
                                    // Generated protobuf classes expose a static parser(), called
                                    // here through reflection on the request's runtime class; the
                                    // parsed body travels on the exception for the caller to
                                    // inspect.
                                    Parser<REQ> parser = (Parser<REQ>) (
                                            requestPbBody.getClass()
                                                    .getMethod("parser"))
                                            .invoke(null);
                                    REQ requestBody = parser.parseFrom(receivePack.getBody());
                                    XTcpRequestTimeOutException xTcpRequestTimeOutException = new XTcpRequestTimeOutException("Request time out. request body ->\n" + requestBody.toString());
                                    xTcpRequestTimeOutException.setRequestBody(requestBody);
                                    subscriber.onError(xTcpRequestTimeOutException);
                                } catch (IllegalAccessException | InvocationTargetException | InvalidProtocolBufferException | NoSuchMethodException e) {
                                    subscriber.onError(e);
                                }
                                return;
                            }

                            // An empty body leaves isSuccess false. A 200 status with no body
                            // therefore still ends in XTcpBizErrorException, carrying an empty
                            // BizError.
                            RESQ reply = null;
                            boolean isSuccess = false;
                            String log = "";
                            BizError bizError = BizError.newBuilder().build();
                            LogUtil.d("xeatcp receivePack.getBodyCodecType:{}", receivePack.getBodyCodecType());
                            switch (receivePack.getBodyCodecType()) {
                                case 112:
                                    try {
                                        if (receivePack.getBody() != null && receivePack.getBody().length > 0) {
                                            // Replies are wrapped in ReplyPb: a success flag, a
                                            // BizError and the inner message bytes, parsed here
                                            // with the response class's parser.
                                            ReplyPb replyPb = ReplyPb.parseFrom(receivePack.getBody());
                                            isSuccess = replyPb.getSuccess();
                                            bizError = replyPb.getError();
                                            log = replyPb.toString();
                                            Parser<RESQ> parser = (Parser<RESQ>) (
                                                    responsePbClass.getMethod("parser"))
                                                    .invoke(null);
                                            LogUtil.d("replyPb = {}", replyPb.toString());
                                            reply = parser.parseFrom(replyPb.getPb());
                                        } else {
                                            reply = (RESQ) ((responsePbClass.getMethod("getDefaultInstance")).invoke(null));
                                        }
                                    } catch (IllegalAccessException | InvalidProtocolBufferException | InvocationTargetException | NoSuchMethodException e) {
                                        subscriber.onError(e);
                                        return;
                                    }
                                    break;
                                case 106:
                                    // log is still empty here, so a null body gives an empty text
                                    // in the message.
                                    String unexpectedBody = receivePack.getBody() != null ? Arrays.toString(receivePack.getBody()) : log;
                                    subscriber.onError(new UnsupportedOperationException("不支持解析json类型的数据。Body : " + unexpectedBody));
                                    return;
                                case 0:
                                    subscriber.onError(new InvalidCodecTypeException("Unset Body Codec Type!"));
                                    return;
                                default:
                                    subscriber.onError(new InvalidCodecTypeException("Unknown Body Codec Type : " + receivePack.getBodyCodecType()));
                                    return;
                            }

                            // Only status 200 with success emits a value, exactly one, then
                            // completes. Any other status gives XTcpResponseErrorException with
                            // the header, whose status retrySyncMissMsg reads to pick its delay.
                            if (xTcpHeader.getStatusCode() == 200) {
                                if (isSuccess) {
                                    subscriber.onNext(reply);
                                    subscriber.onCompleted();
                                } else {
                                    subscriber.onError(new XTcpBizErrorException("业务出错 \nrespond head\n" + xTcpHeader.toString() + "\nrespond body\n" + log, bizError));
                                }
                            } else {
                                subscriber.onError(new XTcpResponseErrorException("请求错误 \nrespond head\n" + xTcpHeader.toString() + "\nrespond body\n" + log, xTcpHeader));
                            }
                            break;
                        case 106:
                            // The head bytes go into the message using the platform default
                            // charset.
                            subscriber.onError(new UnsupportedOperationException("不支持解析json类型的数据。 Header ： " + new String(receivePack.getHead())));
                            return;
                        case 0:
                            subscriber.onError(new InvalidCodecTypeException("Unset Head Codec Type!"));
                            return;
                        default:
                            subscriber.onError(new InvalidCodecTypeException("Unknown Head Codec Type : " + receivePack.getHeadCodecType()));
                    }
                }
            }, subscriber);
        }).timeout(60, TimeUnit.SECONDS);
    }

    /**
     * Runs at once or after the bind; a RemoteException from the send goes to the request's
     * subscriber instead of being thrown.
     */
    private static void sendXTcpPack(XTcpPack xTcpPack, IOnXtcpCallBack iOnXTcpCallBack, Subscriber subscriber) {
        callAfterConnectedService(() -> {
            try {
                clientTcp.clientSend(xTcpPack, iOnXTcpCallBack);
            } catch (RemoteException e) {
                subscriber.onError(e);
                LogUtil.e(e.getMessage());
            }
        });
    }

    /**
     * A null or empty map returns the URI unchanged. Pairs follow the map's iteration order and
     * URLEncoder turns spaces into plus signs, so "/a" with k mapped to "v w" becomes "/a?k=v+w".
     */
    private static String getEncodeURI(String uri, Map<String, String> queryParamMap) throws UnsupportedEncodingException {
        if (queryParamMap != null && queryParamMap.size() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(uri).append("?");
            int i = 0;
            for (Map.Entry<String, String> entry : queryParamMap.entrySet()) {
                if (i > 0) sb.append("&");
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=")
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                i++;
            }
            uri = sb.toString();
        }
        return uri;
    }

    public static void onAppBackgroundChange(boolean background) {
        // Stored even while unbound, because onServiceConnected sends the saved value after each
        // bind.
        isOnBackground = background;
        if (isClientTcpConnected()) {
            try {
                clientTcp.notifyAppBackgroundChange(isOnBackground);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public static int getXtcpConnectionState() {
        return xtcpConnectionState;
    }

    /**
     * CONNECTING and CONNECTED both count as network available, since only values above zero do.
     * The new state also goes to NTcpManager and to subscribers of NTcpConnectionStateEvent.
     */
    public static void setXtcpConnectionState(int xtcpConnectionState) {
        XTcpManager.xtcpConnectionState = xtcpConnectionState;
        if (xtcpConnectionState > 0) {
            LogUtil.d("xeatcp 网络可用");
            XTcpManager.setNetworkIsAvailable(true);
        } else {
            LogUtil.d("xeatcp 网络不可用");
            XTcpManager.setNetworkIsAvailable(false);
        }
        NTcpManager.setXtcpConnectionState(xtcpConnectionState);
        EventBus.postMain(NTcpConnectionStateEvent.class).onConnectionStatusChanged(xtcpConnectionState);
    }

    public static boolean getXTcpConnected(){
        // The volatile field is copied once so that a disconnect between the null check and the
        // call cannot make it null here.
        IXClientTcp tcp = clientTcp;
        if (tcp == null) return false;
        try {
            return tcp.xTcpConnected();
        } catch (RemoteException e) {
            return false;
        }
    }

    public static boolean getXTcpKeepAliveHealth(){
        try {
            // A RemoteException, such as from a dead service process, is reported as false.
            return clientTcp.xTcpKeepAliveHealth();
        } catch (RemoteException e) {
            return false;
        }
    }

    //-------------------------- Private Observer

    private static class DefaultErrorObserver<T> extends Subscriber<T> implements Observer<T> {

        /**
         * Notifies the Observer that the {@link Observable} has experienced an error condition.
         * <p>
         * If the {@link Observable} calls this method, it will not thereafter call {@link #onNext} or
         * {@link #onCompleted}.
         */
        @Override
        public void onError(Throwable e) {
            LogUtil.d("xeatcp onError:{}", e.getMessage());
            // Each chain's observer calls super.onError, so every error is logged here and every
            // RuntimeException also goes to the crash reporter as a caught exception; checked
            // exceptions such as RemoteException are only logged.
            boolean runtimeException = e instanceof RuntimeException;
            if (runtimeException) {
                CrashReport.postCatchedException(e);
            }

            if (AppTools.isDebug() && AppTools.getBuildType().equals("develop")) { // 只在开发版本输出 RX 订阅错误
                LogUtil.d("xeatcp DefaultErrorObserver:{}", e.getMessage());
                if (runtimeException && e instanceof CompositeException) {
                    for (Throwable throwable : ((CompositeException) e).getExceptions()) {
                        if (!(throwable instanceof RuntimeException)) {
                            boolean isError = throwable instanceof Error;
                        }
                    }
                }
            }
        }

        /**
         * Notifies the Observer that the {@link Observable} has finished sending push-based notifications.
         * <p>
         * The {@link Observable} will not call this method if it calls {@link #onError}.
         */
        @Override
        public void onCompleted() {

        }

        /**
         * Provides the Observer with a new item to observe.
         * <p>
         * The {@link Observable} may call this method 0 or more times.
         * <p>
         * The {@code Observable} will not call this method again after it calls either {@link #onCompleted} or
         * {@link #onError}.
         */
        @Override
        public void onNext(T t) {

        }
    }

}
