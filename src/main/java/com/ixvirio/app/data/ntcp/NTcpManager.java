/*
 * Keeps message sequence numbers in step with the server so that pushes reach the dispatcher in
 * order, pulling any gap from the server first. A background worker takes pushes from a blocking
 * queue, raises maxRemoteSeq to just below each push, and, holding workerLock, waits on
 * finishSyncMissMsg while maxLocalSeq is behind. Gap filling runs on a dedicated HandlerThread: it
 * first reads the server's acknowledged and received seqs, then pulls missing messages in batches
 * of at most 20, reposting itself until caught up and then signalling the worker. maxLocalSeq is
 * persisted in the user cache store and uploaded to the server from time to time.
 */
package com.ixvirio.app.data.ntcp;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixvirio.app.data.net.nchat.MessageApi;
import com.ixvirio.app.data.net.nchat.entity.EmptyV2;
import com.ixvirio.app.data.net.nchat.entity.GetMaxRecvSeqReplyV2;
import com.ixvirio.app.data.net.nchat.entity.MsgV2;
import com.ixvirio.app.data.net.nchat.entity.RecvMsgsReplyV2;
import com.ixvirio.app.data.rxjava.DefaultErrorSubscriber;
import com.ixvirio.app.utils.cachestore.CacheManager;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import rx.Completable;
import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.CompositeException;
import rx.schedulers.Schedulers;

public class NTcpManager {
    /**
     * When true, DefaultErrorObserver logs every error and rethrows runtime failures instead of
     * only reporting them.
     */
    public static boolean DEBUG                                       = false;
    public static final  String TAG                                   = "NTcpManager";
    /**
     * Pushes waiting to be handled; this class only takes from it in the worker loop and clears it
     * on unregister.
     */
    public static        BlockingQueue<MsgV2> xTcpPushBlockingQueue   = new LinkedBlockingQueue<>();
    /**
     * Cache key for the persisted maxLocalSeq; a stored -1 means no seq is known for the user.
     */
    private static       String LOCAL_MAX_RECV_SEQ_KEY                = "LOCAL_MAX_RECV_SEQ_V2";
    /**
     * Last seq the server accepted, compared with maxLocalSeq to decide whether another upload is
     * due.
     */
    private static       long   lastUploadMaxSeq                      = 0L;
    /**
     * Time of the last successful upload; starts at class load, so the ten-minute rule counts from
     * then.
     */
    private static       long   lastUploadMaxSeqTs                    = System.currentTimeMillis();
    private static       int    xtcpConnectionState                   = ConnectionState.DISCONNECTED;

    /**
     * Volatile because it is written by connection callbacks and read on the handler thread.
     */
    private static       volatile boolean      networkIsAvailable       = false;
    private static       ReentrantLock         workerLock                   = new ReentrantLock();
    /**
     * Signalled by the handler thread once maxLocalSeq has caught up with maxRemoteSeq; the worker
     * waits on it while holding workerLock.
     */
    private static       Condition             finishSyncMissMsg            = workerLock.newCondition();
    private static       Subscription          syncMissMsgSubscription      = null;
    private static       Subscription          syncRemoteSeqSubscription    = null;
    private static       Subscription          syncAllDataSubscription      = null;
    /**
     * False until the server's seqs have been read since the last network change or unregister;
     * gap pulls and uploads wait for it.
     */
    private static       volatile boolean      hasSyncRemoteSeq             = false;
    /**
     * Set while a remote-seq query is in flight so repeated posts do not start a second one.
     */
    private static       volatile boolean      remoteSeqSyncing             = false;
    /**
     * Same guard for the missing-message pull; it is only touched on the handler thread.
     */
    private static       boolean      remoteMsgSyncing             = false;
    /**
     * Shared with unregisterNTcp, which sets it to null under workerLock so a woken worker drops
     * the push it held.
     */
    private static       MsgV2 currentPush                          = null;
    private static       NewPushDispatcher pushDispatcher;
    private static       Handler               handler                  = null;
    /**
     * Runs every gap-filling step in order, so the sync flags and seq decisions are not raced by
     * each other.
     */
    private static       HandlerThread         handlerThread            = new HandlerThread("NewSyncMissMsgThread");
    private static       MessageApi messageApi                       = new MessageApi();


    /**
     * Values are ordered so that anything above DISCONNECTED counts as network available.
     */
    public interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING   = 1;
        int CONNECTED    = 2;
    }

    public static boolean isNetworkIsAvailable() {
        return networkIsAvailable;
    }

    public static int getXtcpConnectionState() {
        return xtcpConnectionState;
    }

    public static void setXtcpConnectionState(int connectionState) {
        LogUtil.d("ntcp 连接状态：{}", connectionState);
        xtcpConnectionState = connectionState;
        // CONNECTING counts as available too, so a sync can start while the connection is still
        // being set up.
        if (connectionState > ConnectionState.DISCONNECTED) {
            setNetworkIsAvailable(true);
        } else {
            setNetworkIsAvailable(false);
        }
    }

    /**
     * 这个方法只调用一次
     */
    public static void init(Application applicationContext) {
        LogUtil.d("ntcp 初始化");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        startProcessPushWorkerThread();
    }

    public static void setNetworkIsAvailable(boolean networkIsAvailable) {
        LogUtil.d("current networkAvailable = {}, networkIsAvailable = {}", NTcpManager.networkIsAvailable, networkIsAvailable);
        // Only an actual change triggers work; a repeated true does not restart the sync.
        if (NTcpManager.networkIsAvailable != networkIsAvailable) {
            NTcpManager.networkIsAvailable = networkIsAvailable;
            syncRemoteSeqWhenNetAvailable();
        }
    }

    /**
     * 取消掉全部的请求
     */
    private static void unSubscriptionWhenUnregister() {
        if (syncAllDataSubscription != null) {
            syncAllDataSubscription.unsubscribe();
        }
        if (syncRemoteSeqSubscription != null) {
            syncRemoteSeqSubscription.unsubscribe();
            remoteSeqSyncing = false;
        }
        if (syncMissMsgSubscription != null) {
            syncMissMsgSubscription.unsubscribe();
            remoteMsgSyncing = false;
        }
    }

    /**
     * 网络可用时重新同步远程seq并拉漏
     */
    private static void syncRemoteSeqWhenNetAvailable() {
        if (isNetworkIsAvailable()) {
            LogUtil.d("ntcp syncRemoteSeqWhenNetAvailable 拉漏");
            hasSyncRemoteSeq = false;
            sendSyncMissMsgRequest();
        }
    }

    /**
     * 开启推送处理线程
     */
    private static synchronized void startProcessPushWorkerThread() {
        Completable.fromAction(() -> {
            while (true) {
                try {
                    LogUtil.d("ntcp blockingQueue　开始等待");
                    //阻塞获取
                    currentPush = xTcpPushBlockingQueue.take();
                    LogUtil.d("ntcp blockingQueue　结束等待");
                    // Treats the push as proof that every earlier seq exists; for example, push
                    // 105 with local 100 raises remote to 104, so seqs 101 to 104 are pulled
                    // before 105 is dispatched.
                    updateRemoteMaxSeq(currentPush.getSeq() - 1);
                    try {
                        workerLock.lock();
                        LogUtil.d("ntcp 是否需要拉取丢失消息：{}", isNeedSyncMissMsg());
                        // The loop rechecks after each wake-up, because signalAll is sent only
                        // when the handler sees no gap, and the state can change again before this
                        // thread reacquires the lock. Without network the handler returns early,
                        // so the wait lasts until the network comes back.
                        while (isNeedSyncMissMsg()) {
                            sendSyncMissMsgRequest();
                            LogUtil.d("ntcp sendSyncMissMsgRequest await");
                            finishSyncMissMsg.await();
                        }
                        //处理并分发消息
                        if (currentPush == null) {
                            LogUtil.d("ntcp continue跳出当前循环");
                            continue;
                        }
                        LogUtil.d("ntcp getUserSeq {} 本地seq {}", currentPush.getSeq(), maxLocalSeq);
                        if (currentPush.getSeq() != 0) {
                            // Only the next seq in order is dispatched here; local is raised after
                            // dispatch so a failing dispatch leaves the seq to be fetched again.
                            if (currentPush.getSeq() == maxLocalSeq + 1) {
                                //可以放心处理，并分发给其他模块
                                LogUtil.d("ntcp pushSeq == maxLocalSeq + 1 : 新的消息");
                                boolean isNeedUploadSeq = pushDispatcher.dispatchNTcpPush(currentPush);
                                updateLocalMaxSeq(maxLocalSeq + 1);
                                if (isNeedUploadSeq) {
                                    uploadMaxRecvSeq();
                                } else {
                                    uploadLocalMaxSeqIfNeed();
                                }

                            } else if (currentPush.getSeq() <= maxLocalSeq) {
                                //忽略,过期推送
                                LogUtil.d("ntcp pushSeq <= maxLocalSeq : 过期的消息，忽略");
                            } else {
                                //交给拉漏逻辑处理
                                LogUtil.d("ntcp pushSeq > maxLocalSeq + 1 : 可能遗漏部分新消息，需要通过漏消息逻辑拉取");
                            }
                        } else {
                            //不含有UserSeq的推送消息
                            LogUtil.d("ntcp 不含有UserSeq的推送消息");
                            boolean isNeedUploadSeq = pushDispatcher.dispatchNTcpPush(currentPush);
                            if (isNeedUploadSeq) {
                                uploadMaxRecvSeq();
                            } else {
                                uploadLocalMaxSeqIfNeed();
                            }
                        }
                    } catch (InterruptedException | RuntimeException e) {
                        e.printStackTrace();
                    } finally {
                        workerLock.unlock();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io()).toObservable().subscribe(new DefaultErrorObserver<Object>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 处理拉漏消息请求
     */
    private static void sendSyncMissMsgRequest() {
        handler.post(() -> processSyncMissMsgRequest());
    }

    /**
     * 延时处理拉漏消息请求
     */
    private static void sendSyncMissMsgRequestWithDelay(int second) {
        // A delay of 0 still posts, so an error that is not a BizException is retried on the next
        // handler pass.
        handler.postDelayed(() -> processSyncMissMsgRequest(), second * 1000);
    }

    /**
     * 处理拉漏逻辑
     */
    private static void processSyncMissMsgRequest() {
        //没有网络时不处理
        if (!isNetworkIsAvailable()) {
            return;
        }
        LogUtil.d("ntcp processSyncMissMsgRequest 1 拉漏 {}", hasSyncRemoteSeq);
        if (!hasSyncRemoteSeq) {
            if (!remoteSeqSyncing) {
                remoteSeqSyncing = true;
                // The subscriber's onNext runs after doOnNext has already updated the seqs, so the
                // repost moves on to the pull branch.
                syncRemoteSeqSubscription = sendSyncRemoteSeqRequest()
                        .subscribe(new DefaultErrorObserver<GetMaxRecvSeqReplyV2>() {
                            @Override
                            public void onError(Throwable e) {
                                LogUtil.e("ntcp sendSyncRemoteSeqRequest Failed {}", e.getMessage());
                                remoteSeqSyncing = false;
                                retrySyncMissMsg(e);
                                super.onError(e);
                            }

                            @Override
                            public void onNext(GetMaxRecvSeqReplyV2 getMaxRecvSeqReply) {
                                super.onNext(getMaxRecvSeqReply);
                                LogUtil.d("ntcp getMaxRecvSeqReply {}", getMaxRecvSeqReply);
                                remoteSeqSyncing = false;
                                sendSyncMissMsgRequest();
                            }
                        });
            }
        } else {
            if (isNeedSyncMissMsg()) {
                LogUtil.d("ntcp processSyncMissMsgRequest 3 isNeedSyncMissMsg 拉漏聊天消息 {}", remoteMsgSyncing);
                if (!remoteMsgSyncing) {
                    remoteMsgSyncing = true;
                    // The batch starts at maxLocalSeq and ends at maxRemoteSeq, read at this
                    // moment; later raises of remote are picked up by the repost after completion.
                    syncMissMsgSubscription = sendSyncMissMsgRequest(maxLocalSeq, maxRemoteSeq).
                            subscribe(new DefaultErrorObserver<RecvMsgsReplyV2>() {
                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                    LogUtil.d("ntcp processSyncMissMsgRequest 3 isNeedSyncMissMsg 拉漏聊天消息");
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
                // Reached only when local has caught up, which is the sole place that wakes the
                // waiting worker.
                wakePushProcessThread();
            }
        }
    }

    public static void setPushDispatcher(NewPushDispatcher pushDispatcher) {
        NTcpManager.pushDispatcher = pushDispatcher;
    }

    /**
     * Loads the stored seq for the current user; -1 when none is stored makes the first server
     * reply set local directly from the server's ack seq.
     */
    public static void registerNTcp() {
        maxLocalSeq = CacheManager.getUserCacheStore().getLong(LOCAL_MAX_RECV_SEQ_KEY, -1);
        lastUploadMaxSeq = maxLocalSeq;
    }

    /**
     * 是否需要拉取丢失的消息
     */
    private static boolean isNeedSyncMissMsg() {
        LogUtil.d("ntcp 本地最大序号seq={} 线上最大序号seq={}", maxLocalSeq, maxRemoteSeq);
        return maxLocalSeq < maxRemoteSeq;
    }


    /**
     * 本地远程数据跟服务器同步
     */
    private static Observable<GetMaxRecvSeqReplyV2> sendSyncRemoteSeqRequest() {
        LogUtil.d("ntcp sendSyncRemoteSeqRequest Start");
        return messageApi.queryMaxRecv()
                .observeOn(AndroidSchedulers.from(handlerThread.getLooper()))
                .doOnNext(getMaxRecvSeqReplyV2 -> {
                    hasSyncRemoteSeq = true;
                    long localInServer = getMaxRecvSeqReplyV2.getAck_seq();
                    long remoteInServer = getMaxRecvSeqReplyV2.getReceived_seq();
                    LogUtil.d("ntcp sendSyncRemoteSeqRequest Success. 应答remoteLocal = {} 最大remoteReal = {} 本地maxLocalSeq = {}",
                            getMaxRecvSeqReplyV2.getAck_seq(), getMaxRecvSeqReplyV2.getReceived_seq(), maxLocalSeq);
                    // No local record, for example after unregister: adopt ack as local and
                    // received as remote, so the gap between them is pulled.
                    if (maxLocalSeq == -1) {
                        //本地没有maxSeq
                        LogUtil.d("ntcp sendSyncRemoteSeqRequest maxRecvSeqReply = {}", getMaxRecvSeqReplyV2);
                        updateLocalMaxSeq(getMaxRecvSeqReplyV2.getAck_seq());
                        updateRemoteMaxSeq(getMaxRecvSeqReplyV2.getReceived_seq());
                    } else if (getMaxRecvSeqReplyV2.getAck_seq() > getMaxRecvSeqReplyV2.getReceived_seq()) {
                        //应答seq大于接收seq时local值无效，以real作为local
                        LogUtil.d("ntcp sendSyncRemoteSeqRequest getMaxRecvSeqReply.getAckSeq() == maxLocalSeq : 无效的local值，以real作为local");
                        remoteInServer = getMaxRecvSeqReplyV2.getReceived_seq();
                        LogUtil.d("ntcp 上报 seq uploadMaxRecvSeq localInServer:{}", remoteInServer);
                        messageApi.uploadMaxRecvSeq(remoteInServer)
                                .subscribe(new DefaultErrorSubscriber());
                        updateLocalMaxSeq(remoteInServer);
                        updateRemoteMaxSeq(remoteInServer);
                    } else if (localInServer > maxLocalSeq) {
                        LogUtil.d("ntcp sendSyncRemoteSeqRequest localInServer > maxLocalSeq : 有另一个设备获取了一些推送，并更新了remoteLocalsSeq");
                        saveMaxLocalRecvSeq(maxLocalSeq, getMaxRecvSeqReplyV2.getAck_seq());
                        updateRemoteMaxSeq(getMaxRecvSeqReplyV2.getReceived_seq());
                    } else if (maxLocalSeq > localInServer) {
                        // Local is ahead of the server ack but behind received, so local is kept
                        // and remote is raised to pull the rest.
                        if (maxLocalSeq < remoteInServer) {
                            LogUtil.d("ntcp sendSyncRemoteSeqRequest getMaxRecvSeqReply.getReceivedSeq() > maxLocalSeq : 以当前设备为准，并拉取服务器遗漏的信息");
                            updateRemoteMaxSeq(getMaxRecvSeqReplyV2.getReceived_seq());
                        } else if (maxLocalSeq > remoteInServer) {
                            LogUtil.d("ntcp sendSyncRemoteSeqRequest getMaxRecvSeqReply.getReceivedSeq() < maxLocalSeq : 本地无效，以远程为准");
                            saveMaxLocalRecvSeq(maxLocalSeq, getMaxRecvSeqReplyV2.getAck_seq());
                            maxRemoteSeq = getMaxRecvSeqReplyV2.getReceived_seq();
                        } else {
                            LogUtil.d("ntcp sendSyncRemoteSeqRequest getMaxRecvSeqReply.getReceivedSeq() == maxLocalSeq : 没有漏消息");
                            uploadMaxRecvSeq();
                        }
                    } else {
                        // Local matches the ack, so only a differing received seq raises remote
                        // and starts a pull.
                        if (maxLocalSeq != remoteInServer) {
                            LogUtil.d("ntcp sendSyncRemoteSeqRequest getMaxRecvSeqReply.getAckSeq() == maxLocalSeq : 直接获取MissMsg");
                            updateRemoteMaxSeq(getMaxRecvSeqReplyV2.getReceived_seq());
                        } else {
                            LogUtil.d("ntcp sendSyncRemoteSeqRequest getMaxRecvSeqReply.getAckSeq() == maxLocalSeq == getReceivedSeq : 没有漏消息");
                        }
                    }
                    LogUtil.d("ntcp lastUploadMaxSeq lastUploadMaxSeq:{} lastUploadMaxSeq:{}", lastUploadMaxSeq, maxLocalSeq);
                    // Assumes the server already holds this value, so uploadLocalMaxSeqIfNeed
                    // counts the next 20 seqs from here.
                    lastUploadMaxSeq = maxLocalSeq;
                });
    }

    /**
     * 重试拉漏逻辑
     */
    private static void retrySyncMissMsg(Throwable e) {
        if (isNetworkIsAvailable()) {
            int retryTime = 0;
            if (e instanceof BizException) {
                BizException bizException = (BizException) e;
                // Integer division groups codes by hundreds: 503 / 100 = 5 waits 60 seconds, while
                // 404 / 100 = 4 waits 5 seconds.
                if (bizException.getErrorBean().getCode() / 100 == 5) {
                    retryTime = 60;
                } else {
                    retryTime = 5;
                }
            } else {
                retryTime = 0;
            }
            //延时后重新拉取
            sendSyncMissMsgRequestWithDelay(retryTime);
        }
    }

    /**
     * 用户加载丢失的消息
     */
    private static Observable<RecvMsgsReplyV2> sendSyncMissMsgRequest(long localRecvSeq, long remotePushSeq) {
        // The batch size is the gap capped at 20; for example local 100 and remote 150 gives 50,
        // capped to 20.
        final int localLimit = (int) (remotePushSeq - localRecvSeq);
        LogUtil.d("limit = {}", localLimit);
        LogUtil.d("sendSyncMissMsgRequest isNeedSyncMissMsg 拉漏聊天消息 localRecvSeq:{} remotePushSeq:{} limit:{}", localRecvSeq, remotePushSeq, localLimit);
        int limit = localLimit;
        if (localLimit > 20) {
            limit = 20;
        }
        LogUtil.d("localRecvSeq:{} limit:{}", localRecvSeq, limit);
        final int fetchLimit = limit;
        return messageApi.getRecvMsg(localRecvSeq, limit)
                .observeOn(AndroidSchedulers.from(handlerThread.getLooper()))
                .doOnNext(recvMsgsReply -> {
                    boolean hasUploadMaxRecvSeq = false;
                    List<Long> seqList = recvMsgsReply.getRecv_seqs();
                    List<MsgV2> msgList = recvMsgsReply.getMsgs();
                    LogUtil.d("拉漏聊天消息 remotePushSeq = {} localRecvSeq = {} seqList = {},  msgList = {}", remotePushSeq, localRecvSeq, seqList, msgList);
                    //逐条分发
                    if (seqList != null) {
                        for (int i = 0; i < seqList.size(); i++) {
                            Long seq = seqList.get(i);
                            MsgV2 msg = msgList.get(i);
                            boolean temp = pushDispatcher.dispatchNTcpPush(msg);
                            if (!hasUploadMaxRecvSeq) {
                                // Keeps true once any dispatched message asks for an immediate
                                // upload.
                                hasUploadMaxRecvSeq = temp;
                            }
                        }
                    }
                    //记录
                    updateLocalMaxSeq(localRecvSeq + fetchLimit);
                    if (hasUploadMaxRecvSeq) {
                        uploadMaxRecvSeq();
                    } else {
                        uploadLocalMaxSeqIfNeed();
                    }
                });
    }

    public static void unregisterNTcp() {
        try {
            workerLock.lock();
            xTcpPushBlockingQueue.clear();
            currentPush = null;
            hasSyncRemoteSeq = false;
            maxRemoteSeq = 0;
            maxLocalSeq = -1;
            resetMaxLocalRecvSeq();
            unSubscriptionWhenUnregister();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            workerLock.unlock();
        }
    }

    /**
     * Highest seq handled on this device, -1 when unknown; written through saveMaxLocalRecvSeq so
     * the stored copy matches.
     */
    private static volatile long maxLocalSeq  = 0;
    /**
     * Highest seq known to exist on the server or implied by a push; local below it means a gap to
     * pull.
     */
    private static volatile long maxRemoteSeq = 0;

    /**
     * 仅当当前seq等于预期值时保存新的seq
     */
    private static synchronized boolean saveMaxLocalRecvSeq(long expectMaxSeq, long updateMaxSeq) {
        LogUtil.d("ntcp saveMaxLocalRecvSeq expectMaxSeq:{} updateMaxSeq:{}", expectMaxSeq, updateMaxSeq);
        if (expectMaxSeq == maxLocalSeq) {
            maxLocalSeq = updateMaxSeq;
            CacheManager.getUserCacheStore().save(LOCAL_MAX_RECV_SEQ_KEY, maxLocalSeq);
            LogUtil.d("ntcp saveMaxSeq success. maxLocalSeq = {}", maxLocalSeq);
            return true;
        } else {
            LogUtil.d("ntcp saveMaxSeq failed current = {}, expect = {}, update = {}, retry!", maxLocalSeq, expectMaxSeq, updateMaxSeq);
            return false;
        }
    }

    /**
     * Only the stored value is reset; the in-memory field is set by the caller.
     */
    private static void resetMaxLocalRecvSeq() {
        CacheManager.getUserCacheStore().save(LOCAL_MAX_RECV_SEQ_KEY, -1);
    }

    /**
     * 唤醒等待拉漏完成的推送处理线程
     */
    private static void wakePushProcessThread() {
        LogUtil.d("ntcp 获取当前锁，唤醒其他锁");
        try {
            workerLock.lock();
            finishSyncMissMsg.signalAll();
        } finally {
            LogUtil.d("ntcp 释放锁");
            workerLock.unlock();
        }
    }

    /**
     * The value is captured before the request, so a later change to local does not alter what is
     * recorded as uploaded.
     */
    public static void uploadMaxRecvSeq() {
        LogUtil.d("上报 seq uploadMaxRecvSeq:{}", maxLocalSeq);
        final long uploadSeq = maxLocalSeq;
        messageApi.uploadMaxRecvSeq(uploadSeq)
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultErrorObserver<EmptyV2>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Recorded only on success, so after a failed upload the next check in
                        // uploadLocalMaxSeqIfNeed tries again.
                        lastUploadMaxSeqTs = System.currentTimeMillis();
                        lastUploadMaxSeq = uploadSeq;
                    }
                });
    }

    /**
     * Uploads once the server seqs are known and local is more than 20 past the last upload or ten
     * minutes (600000 ms) have passed; for example last upload 100 and local 121 gives 21, which
     * triggers it.
     */
    private static void uploadLocalMaxSeqIfNeed() {
        long diffSeq = maxLocalSeq - lastUploadMaxSeq;
        long diffTs = System.currentTimeMillis() - lastUploadMaxSeqTs;
        //大于二十或者最晚上报时间大于10分钟
        if (hasSyncRemoteSeq && (diffSeq > 20 || diffTs > 10 * 60 * 1000)) {
            uploadMaxRecvSeq();
        }
    }

    /**
     * Only raises local: retries the compare-and-set until it succeeds or another writer has
     * already reached update; for example current 100 and update 104 persists 104 on the first
     * try.
     */
    private static void updateLocalMaxSeq(long update) {
        LogUtil.d("ntcp updateLocalMaxSeq update:{}", update);
        for (; ; ) {
            long currentSeq = maxLocalSeq;
            if (update <= currentSeq) {
                break;
            } else {
                if (saveMaxLocalRecvSeq(currentSeq, update)) {
                    break;
                } else {
                    continue;
                }
            }
        }
    }

    /**
     * Only raises remote, under workerLock; the lock is reentrant, so calls from the worker while
     * it holds it still work.
     */
    private static void updateRemoteMaxSeq(long update) {
        LogUtil.d("ntcp 更新远程seq：{} {}", maxRemoteSeq, update);
        try {
            workerLock.lock();
            for (; ; ) {
                long currentSeq = maxRemoteSeq;
                if (currentSeq < update) {
                    maxRemoteSeq = update;
                } else {
                    break;
                }
            }
        } finally {
            workerLock.unlock();
        }
    }

    /**
     * Public entry that forces a re-read of the server seqs, but only while the network is
     * available.
     */
    public static void forceSyncRemoteSeq() {
        syncRemoteSeqWhenNetAvailable();
    }

    /**
     * Subscriber with empty success callbacks, used for requests where only failures matter.
     */
    private static class DefaultErrorObserver<T> extends Subscriber<T> implements Observer<T> {
        public void onNext(T t) {
        }

        public void onCompleted() {
        }

        public void onError(Throwable e) {
            boolean throwDebug = false;
            // Every runtime failure, including CompositeException, goes to crash reporting;
            // checked exceptions are only logged, and only in debug.
            if (e instanceof RuntimeException) {
                throwDebug = true;
                CrashReport.postCatchedException(e);
            }
            if (DEBUG) {
                //调试模式下RuntimeException直接抛出，CompositeException中含有RuntimeException或Error时抛出
                Log.e("DefaultErrorObserver", "onError", e);
                if (throwDebug) {
                    // A composite is rethrown only if it wraps a RuntimeException or Error, so
                    // composites of checked failures are just logged.
                    if (e instanceof CompositeException) {
                        CompositeException compositeException = (CompositeException) e;
                        for (Throwable throwable : compositeException.getExceptions()) {
                            if (throwable instanceof RuntimeException || throwable instanceof Error) {
                                throw new RuntimeException(e);
                            }
                        }
                    } else {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
