/*
 * Runs one 1v1 voice call as a started Android service, keeping the call state in the static
 * ConsOfAudio.mAudioChatStatus, which it shares with the call screens. onCreate sets up the call
 * in order: it resolves the server IP on a background thread, builds the repository, subscribes to
 * push events and local broadcasts, starts a one-second timer, then logs into the room and starts
 * publishing. The state moves through CALLING, CONNECTING, INLINE, CLOSEING and NONE. Push events,
 * broadcasts from the UI, server replies and timer ticks all drive these changes, and the service
 * tells the UI through action-only broadcasts. Every exit path ends in exitTTT, which resets the
 * counters, stops playback, invalidates the timer and calls stopSelf.
 */
package com.ixvirio.app.presentation.home.yiqihai.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.constant.Constant;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.presentation.home.yiqihai.AudioChatAction;
import com.ixvirio.app.presentation.home.yiqihai.AudioChatStatusEnum;
import com.ixvirio.app.presentation.home.yiqihai.entity.AudioVoiceIllegalEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.VoiceActionEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.VoiceCallCycleEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.VoiceCallEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.VoiceCallLogicCheckEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.VoiceSyncEntity;
import com.ixvirio.app.presentation.home.yiqihai.event.AudioPushEvent;
import com.ixvirio.app.presentation.home.yiqihai.event.AudioVoiceIllegalEvent;
import com.ixvirio.app.presentation.home.yiqihai.repository.WCAudioChatApi;
import com.ixvirio.app.presentation.home.yiqihai.repository.WCAudioChatRemoteDataSource;
import com.ixvirio.app.presentation.home.yiqihai.repository.WCAudioChatRepository;
import com.ixvirio.app.presentation.home.yiqihai.utils.AudioManagerUtil;
import com.ixvirio.app.presentation.home.yiqihai.utils.ConsOfAudio;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述：ovo 类似于约吗 的1v1语音聊天
 */

public class WCVoiceChatService extends Service implements AudioPushEvent, AudioVoiceIllegalEvent {
    private boolean isBGMplaying = false;
    String TAG = "WCVoiceChatService 1v1语音通话:";
    WCAudioChatRepository mWCAudioChatRepository;
    /**
     * Passed as the first argument to startPublisher and startPlaying, and never reassigned in
     * this class.
     */
    private boolean isVoice = true;//是否语音

    AudioManagerUtil mAudioUtilInstance;

    /**
     * Counts timer ticks between cycle-call requests in xunhu and returns to 0 each time a request
     * fires.
     */
    private int intervalTime  = 0 ;

    /**
     * Current account uid as a string, used for the room login and the event handler in
     * zgLoginAndPush.
     */
    private String userid;

    /**
     * Lets logicCheck post one check on its first INLINE tick, whatever the interval.
     */
    private boolean isFirstLogicCheck = true;

    /**
     * Returning null means the service can only be started, never bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Written by the background thread in getIpByHostName and read by getPingValue. It stays null
     * until a lookup succeeds.
     */
    public static String ipStr;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.e(TAG+"-------onCreate");
        // Stays true for the service's lifetime and is cleared in onDestroy.
        ConsOfAudio.isQuickMatch =true;
        // Clears any send error left from an earlier call so checkNetworkStatusOfChat starts
        // counting from zero.
        ConsOfAudio.isZegoMsgSendError = false;
        //1.获取服务器ip地址
         threadToGetIp();
        //2.获取自己的id
        userid = AccountManager.getAccount().getUid()+"";
        //3.创建数据仓库
        mWCAudioChatRepository = new WCAudioChatRepository(new WCAudioChatRemoteDataSource(new WCAudioChatApi()));
        //4.注册eventbus
        EventBus.register(this);
        //5.注册广播
        registCustomAudioBroadcast();
        //6.开启1s循环的定时任务
        initVoiceChatUniqueTimer();
        //7.即构的登录 发布 拉流
        zgLoginAndPush();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    CustomAudioBroadCastReceiver customAudioBroadCastReceiver;

    /**
     * Reuses one receiver instance. On Android 13 and later it is registered with
     * RECEIVER_NOT_EXPORTED, so only broadcasts from this app reach it. It also hears the
     * service's own speark_on broadcast sent in zgLoginAndPush.
     */
    private void registCustomAudioBroadcast() {
        if (customAudioBroadCastReceiver == null)
            customAudioBroadCastReceiver = new CustomAudioBroadCastReceiver();
        LogUtil.e(TAG+":registCustomAudioBroadcast");
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.wucai.app.micphone_on");
        filter.addAction("com.wucai.app.micphone_off");
        filter.addAction("com.wucai.app.speark_on");
        filter.addAction("com.wucai.app.speark_off");
        filter.addAction("OVO_VOICE_ACCEPT");
        filter.addAction("OVO_VOICE_KILL");
        filter.addAction("OVO_VOICE_HANGUP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(customAudioBroadCastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(customAudioBroadCastReceiver, filter);
        }

    }

    @Override
    public void onVoiceCallEvent(VoiceCallEntity voiceEntity, boolean isShowNotification) {

    }

    /**
     * Ignores events for any other room and events with isShowNotification false. Action 0 means
     * the peer accepted: playback of the peer stream starts and the state becomes CONNECTING, so
     * the timer's connect check takes over. Any other action ends the call, and the broadcast sent
     * depends on whether the call was still ringing or already in progress.
     */
    @Override
    public void onVoiceActionEvent(VoiceActionEntity voiceEntity, boolean isShowNotification) {
        if (voiceEntity != null) {
            if (!voiceEntity.room_id.equals(ConsOfAudio.roomId)) return;
            if (isShowNotification) {
                LogUtil.e("语音通话onVoiceActionEvent收到推送:" + voiceEntity.action+"------"+ConsOfAudio.mAudioChatStatus);
                if (voiceEntity.action == 0) {

                    //1.处于连接中    无反应
                    if (ConsOfAudio.mAudioChatStatus != AudioChatStatusEnum.CONNECTING){
                        //1.拉流 2.切换状态
                        int times = voiceEntity.times;
                        //拉流
                        mAudioUtilInstance.startPlaying(isVoice, ConsOfAudio.playing_stream_id, null);
                        //切换状态
                        ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CONNECTING;
                        // times carries the minutes of balance left. Values 2 and 1 raise the
                        // matching recharge tip, unless the bad-network tip is already showing.
                        if(voiceEntity.times == 2){
                            //弹出提示 余额2分钟
                            if(!ConsOfAudio.FLAG_OVO_NETWORKBAD_TIPS){
                                sendCustomBroadcast("OVO_VOICE_RECHARGE_TIP_SHOW2");
                            }
                        }else if(voiceEntity.times == 1){
                            //弹出提示 余额1分钟
                            if(!ConsOfAudio.FLAG_OVO_NETWORKBAD_TIPS){
                                sendCustomBroadcast("OVO_VOICE_RECHARGE_TIP_SHOW1");
                            }
                        }
                    }
                } else{
                    // Outgoing call still ringing, so the peer refused it.
                    if(ConsOfAudio.mAudioChatStatus == AudioChatStatusEnum.CALLING){
                        //1.关闭状态
                        ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CLOSEING;
                        //通知页面 对方拒绝
                        sendCustomBroadcast("OVO_VOICE_TA_REFUSE");
                        exitTTT();
                    } else if(ConsOfAudio.mAudioChatStatus == AudioChatStatusEnum.INLINE){
                        //1.关闭状态
                        ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CLOSEING;
                        //通知页面 对方挂断
                        sendCustomBroadcast("OVO_VOICE_TA_HUANGUP");
                        exitTTT();
                    } else{
                        //2.退出
                        ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CLOSEING;
                        exitTTT();
                    }

                }
            }
        }
    }

    @Override
    public void onVoiceSyncEvent(VoiceSyncEntity voiceEntity, boolean isShowNotification) {

    }

    /**
     * Polls the server while ringing. Status "2" means the server's ring time ran out, and the
     * call is reported with action 2 (timeout) and closed. Status "0" means keep ringing. Any
     * other status only broadcasts a failure, and the state does not change. Request errors are
     * only logged.
     */
    private void postVoiceCallCycle() {
        LogUtil.e("循呼请求");
        mWCAudioChatRepository.postVoiceCallCycle(ConsOfAudio.other_id, new DefaultSubscriber<VoiceCallCycleEntity>() {
            @Override
            public void onNext(VoiceCallCycleEntity voiceCallCycleEntity) {
                super.onNext(voiceCallCycleEntity);
                LogUtil.d("循呼onNext({})", voiceCallCycleEntity.toString());
                //1.如果循环呼叫时间到达 主动取消
                if (voiceCallCycleEntity.getStatus().equals("2")) {
                    //通知电话超时
                    ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CLOSEING;
                    sendCustomBroadcast("OVO_VOICE_TIMEOUT");
                    //通知系统超时挂断 1挂断 2超时 3即构异常
                    postVoiceCallAction(2);
                    cycleCallTime = 0;
                    exitTTT();
                } else if (voiceCallCycleEntity.getStatus().equals("0")) {
                    //正常响铃 不做处理
                } else {
                    //系统异常 返回异常提示
                    sendCustomBroadcast("OVO_CYCLECALL_FAIL");
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.d("循呼onError({})", e.toString());
            }
        });
    }

    /**
     * Sends an implicit broadcast that carries only the action string, so both the screens and
     * this service's own receiver can match it.
     */
    private void sendCustomBroadcast(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        sendBroadcast(intent);
    }

    /**
     * Counts cycle requests, not seconds, and is compared with ConsOfAudio.call_timeout.
     */
    private int cycleCallTime = 0;
    /**
     * Consecutive INLINE ticks with a message-send error. It drives the 15-tick tip and the
     * 30-tick hang-up.
     */
    private int localZegoMsgSendTime = 0;
    /**
     * Consecutive INLINE ticks in which ConsOfAudio.receiveCommandCount did not grow.
     */
    private int localZegoMsgReceiveTime = 0;
    /**
     * Last value of ConsOfAudio.receiveCommandCount seen by checkReceiveCommand.
     */
    private int lastReceiveCommandCount = 0;
    /**
     * Consecutive failed or slow pings, reset by a ping under 800 ms.
     */
    int badPingTime = 0;
    private Timer mTimerUnique;
    private TimerTask mTaskUnique;

    /**
     * Cancels any earlier timer, then stamps Constant.supeiVoiceTimerTs in seconds and captures
     * that stamp in the task. Each tick compares the two, and exitTTT re-stamps the field so the
     * loop can be ended from any thread.
     */
    private void initVoiceChatUniqueTimer() {
        LogUtil.e("---开启唯一定时任务---");
        cancelTimerSyncAndLogic();

        Constant.supeiVoiceTimerTs = new Date().getTime() / 1000;
        final Long execDateTs = Constant.supeiVoiceTimerTs;
        mTimerUnique = new Timer();
        mTaskUnique = new TimerTask() {
            @Override
            public void run() {
                //唯一化校验: 时间戳被重置后 定时任务自动取消
                if (execDateTs != Constant.supeiVoiceTimerTs) {
                    cancelTimerSyncAndLogic();
                } else {
                    //1.同步通话状态
                    syncCheck();
                    //2.业务逻辑检测
                    logicCheck();
                    //3.检测即构连接状态
                    checkZegoConnectStatus();
                    //4.累加通话时长 刷新界面并发送自定义指令
                    updateConnectTimeAndSendCustomMsg();
                    //5.检测收发信令 异常时主动挂断
                    checkNetworkStatusOfChat();
                    //6.循呼请求
                    xunhu();
                }
            }
        };
        // The first run is immediate and later runs come every 1000 ms, all on the Timer's own
        // thread rather than the main thread.
        mTimerUnique.schedule(mTaskUnique, new Date(), 1 * 1000);
    }


    /**
     * 循呼计时 状态
     */
    private void xunhu(){
        /**
         * 1.当前是呼叫中状态 才进行 1s 1次
         */
        if (ConsOfAudio.mAudioChatStatus == AudioChatStatusEnum.CALLING){
            if (intervalTime<ConsOfAudio.call_interval){
                intervalTime++;
            }else{
                intervalTime = 0;
                //请求 服务器
                sendCustomBroadcast("OVO_VOICE_RINGING");
                postVoiceCallCycle();
                cycleCallTime++;
                if (cycleCallTime >= ConsOfAudio.call_timeout){
                    ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CLOSEING;
                    //执行挂断操作
                    sendCustomBroadcast("OVO_VOICE_TIMEOUT");
                    postVoiceCallAction(2);
                    cycleCallTime = 0;
                    exitTTT();
                }
            }
        }

    }

    /**
     * 即构 长时间连接不上 则挂断
     * 即构连接成功 切换ui
     */
    private void checkZegoConnectStatus(){

        /**
         * 1.只有连接中才进行推流拉流检测
         */
        if (ConsOfAudio.mAudioChatStatus == AudioChatStatusEnum.CONNECTING){
            //发送 请求连接 广播
            sendCustomBroadcast("com.wucai.app.display_ringing");
            if (!mAudioUtilInstance.getPushAndPullStatus()) {
                LogUtil.e("定时器:即构推拉流异常-----------");
                ConsOfAudio.localZegoConnectTime++;
                if (ConsOfAudio.localZegoConnectTime > ConsOfAudio.connect_timeout) {
                    //异常 异常
                    ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CLOSEING;
                    postVoiceCallAction(3);
                    exitTTT();
                }
            }else {
                LogUtil.e("定时器:即构推拉流正常++++++++++++");
                if (ConsOfAudio.mAudioChatStatus != AudioChatStatusEnum.INLINE) {
                    ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.INLINE;
                    //发送连接成功的广播
                    sendCustomBroadcast("OVO_VOICE_ACCEPT_SUCCESS");
                    //发送 背景关闭的广播
                    sendCustomBroadcast("OVO_VOICE_CLOSEBGM");
                    sendCustomBroadcast("OVO_VIDEO_SENDER_TIPS");
                    //连接成功  显示底部
                    sendCustomBroadcast("OVO_BOTTOM_SETTING");
                }
            }
        }
    }


    /**
     * 通话中检测信令收发 15次异常提示网络不佳 30次挂断通话
     */
    private void checkNetworkStatusOfChat(){

        if (ConsOfAudio.mAudioChatStatus == AudioChatStatusEnum.INLINE) {
            if (ConsOfAudio.isZegoMsgSendError) {//发送信令报错
                localZegoMsgSendTime++;
                LogUtil.d("通话状态收发信令检查----------发送异常");
                if (localZegoMsgSendTime >= 15 && localZegoMsgSendTime < 30) {
                    ConsOfAudio.FLAG_OVO_NETWORKBAD_TIPS = true;
                } else if (localZegoMsgSendTime >= 30) {
                    //发生挂断
                    whenCallInterrupt(true);
                }
            } else {//发送正常 检查接收
                localZegoMsgSendTime = 0;
                checkReceiveCommand();
            }
        }
    }

    /**
     * ConsOfAudio.receiveCommandCount is advanced elsewhere. Any growth since the last tick counts
     * as a sign of life, which resets the counter and clears the tip. For example, if the count
     * stays at 42 for 30 ticks, the call is interrupted with action 1.
     */
    private void checkReceiveCommand() {
        if (lastReceiveCommandCount < ConsOfAudio.receiveCommandCount) {
            lastReceiveCommandCount = ConsOfAudio.receiveCommandCount;
            localZegoMsgReceiveTime = 0;
            //清除掉网络问题提示
            clearBadNetTips();
        } else {//没有收到新的信令
            LogUtil.d("通话状态收发信令检查---------接收异常");
            localZegoMsgReceiveTime++;
            if (localZegoMsgReceiveTime >= 15 && localZegoMsgReceiveTime < 30) {
                ConsOfAudio.FLAG_OVO_NETWORKBAD_TIPS = true;
            } else if (localZegoMsgReceiveTime >= 30) {
                //主动挂断
                whenCallInterrupt(false);
            }
        }
    }

    //消除网络问题的提示
    private void clearBadNetTips() {
        // Broadcasts only when the flag was set, so healthy ticks send nothing.
        if (ConsOfAudio.FLAG_OVO_NETWORKBAD_TIPS) {
            sendCustomBroadcast("com.wucai.app.CLEAR_BAD_NETWORK_TIPS");
            ConsOfAudio.FLAG_OVO_NETWORKBAD_TIPS = false;
        }
    }

    /**
     * 设置状态与刷新时间
     */
    private void whenCallInterrupt(boolean sendOrReceive) {
        if (ConsOfAudio.mAudioChatStatus != AudioChatStatusEnum.CLOSEING) {
            ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CLOSEING;
            //通知 系统 通话意外挂断
            postVoiceCallAction(1);
            if (sendOrReceive) { //true:发送的检测 false:接收的检测
                localZegoMsgSendTime = 0;
            } else {
                localZegoMsgReceiveTime = 0;
            }

            sendCustomBroadcast("OVO_CALL_INTERRUPTED");
            //退出页面
            exitTTT();
        }
    }

    /**
     * 当1V1语音通话状态不处于未开始状态
     * 并不处于关闭状态
     */
    private void syncCheck() {
        //ConsOfAudio.sync_count:自增量  sync_interval:上报间隔
        if (ConsOfAudio.mAudioChatStatus != AudioChatStatusEnum.NONE && ConsOfAudio.mAudioChatStatus != AudioChatStatusEnum.CLOSEING) {
            ConsOfAudio.sync_count++;
            if (ConsOfAudio.sync_count % ConsOfAudio.sync_interval == 0) {
                voiceSyncStatus();
            }
        }
    }

    /**
     * 仅在1V1语音通话状态的情况下生效
     * 成功连接后 每次1s +1
     * 通知自定义消息
     * 更新定时器连接时间
     */
    private void updateConnectTimeAndSendCustomMsg() {

        if (ConsOfAudio.mAudioChatStatus == AudioChatStatusEnum.INLINE) {
            ConsOfAudio.success_connect_time++;
            LogUtil.e("时长:"+ConsOfAudio.success_connect_time);
            sendCustomBroadcast("OVO_VOICE_UPDATE_TIME");
            if (mAudioUtilInstance !=null)
                mAudioUtilInstance.setSendCustomCommandMessageEvent();
        }
    }

    /**
     * ping 服务器ip 延迟过高时累计次数
     */
    private void getPingValue() {
        String line = new String();
        try {
            Process pro = Runtime.getRuntime().exec("/system/bin/ping -c 1 " + ipStr);
            BufferedReader buf = new BufferedReader(new InputStreamReader(pro.getInputStream()));
            String result = new String();
            while ((line = buf.readLine()) != null)
                if (line.contains("avg")) {
                    int i = line.indexOf("/", 20);
                    int j = line.indexOf(".", i);
                    System.out.println("延迟:" + line.substring(i + 1, j));
                    result = line.substring(i + 1, j);
                }
            // An empty result, for example when no "avg" line appears, counts as a bad ping.
            if (result != null && !result.equals("") && Integer.parseInt(result) < 800) {
                badPingTime = 0;
                clearBadNetTips();
            } else {
                badPingTime++;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //通话中 首次及每隔logic_check_interval秒执行逻辑核查
    private void logicCheck() {

        if (ConsOfAudio.mAudioChatStatus == AudioChatStatusEnum.INLINE) {
            if (isFirstLogicCheck) {
                postVoiceCallLogicCheck();
                isFirstLogicCheck = false;
            }
            if (ConsOfAudio.success_connect_time % ConsOfAudio.logic_check_interval == 0) {
                postVoiceCallLogicCheck();
            }
        }
    }

    /**
     * Reports action 1 so the server records the end of the call, then tells the UI the balance is
     * used up before leaving.
     */
    private void whenGoldNotEnought() {
        TipsToastTools.showToast("通话时长不足");
        ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CLOSEING;
        postVoiceCallAction(1);
        //通话时长不足 退出
        sendCustomBroadcast("com.wucai.app.gold_not_enough");
        exitTTT();
    }

    /**
     * synchronized because the timer thread and the main thread can both call it. After one pass
     * both fields are null, so the loop ends.
     */
    private synchronized void cancelTimerSyncAndLogic() {
        while (mTimerUnique != null || mTaskUnique != null) {
            if (mTaskUnique != null) {
                mTaskUnique.cancel();//将原任务从队列中移除
                mTaskUnique = null;
            }

            if (mTimerUnique != null) {
                mTimerUnique.cancel();
                mTimerUnique.purge();//从计时器队列中移除已取消的任务
                mTimerUnique = null;
            }

        }
    }

    /**
     * Resets the per-call counters before login. Only publishing starts here. Playback of the peer
     * stream waits for acceptance, either in onVoiceActionEvent or in the ON reply of
     * postVoiceCallAction.
     */
    private void zgLoginAndPush() {
        //初始化 登录 推流
        LogUtil.e("即构zgLoginAndPush");
        ConsOfAudio.localZegoConnectTime = -1;
        ConsOfAudio.success_connect_time = 0;
        mAudioUtilInstance = AudioManagerUtil.getInstance(true);
        mAudioUtilInstance.startLoginRoom(userid,ConsOfAudio.roomId);
        mAudioUtilInstance.setEventHandler(userid);
        mAudioUtilInstance.openSpeark(true);
        // Also reaches this service's own receiver, which calls openSpeark(true) again.
        sendCustomBroadcast("com.wucai.app.speark_on");
        //1.推流
        mAudioUtilInstance.startPublisher(isVoice, ConsOfAudio.publish_stream_id);
    }

    /**
     * Reports the action with the elapsed seconds sent as a string. In the shown callers, 0 is
     * accept and 1, 2 and 3 end the call. Callers that end the call usually run exitTTT before the
     * reply arrives, so the reply runs it again. destoryRegistedReceiver's null check keeps that
     * repeat harmless.
     */
    private void postVoiceCallAction(final int action) {
        mWCAudioChatRepository.postVoiceCallAction(ConsOfAudio.other_id, action, ConsOfAudio.success_connect_time + "", new DefaultSubscriber() {
            @Override
            public void onNext(Object entity) {
                super.onNext(entity);
                LogUtil.e("1v1语音接听/挂断接口返回onNext({})" + action +"---房间id:"+ConsOfAudio.roomId+"---对方id:"+ConsOfAudio.other_id+"---推流:"+ConsOfAudio.publish_stream_id+"---拉流:"+ConsOfAudio.playing_stream_id+"状态:"+ConsOfAudio.mAudioChatStatus);
                // On a successful accept, playback starts and the state becomes CONNECTING. The
                // ACCEPT_SUCCESS broadcast is sent only on the first switch.
                if (action == AudioChatAction.ON) {
                    //1.拉流
                    mAudioUtilInstance.startPlaying(isVoice, ConsOfAudio.playing_stream_id, null);
                    //2.切换连接状态
                    if (ConsOfAudio.mAudioChatStatus != AudioChatStatusEnum.CONNECTING) {
                        sendCustomBroadcast("OVO_VOICE_ACCEPT_SUCCESS");
                        ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CONNECTING;
                    }
                } else {
                    // A non-ON reply while ringing or connecting counts as a failed accept. In
                    // NONE state nothing happens.
                    if (ConsOfAudio.mAudioChatStatus == AudioChatStatusEnum.CALLING || ConsOfAudio.mAudioChatStatus == AudioChatStatusEnum.CALLED || ConsOfAudio.mAudioChatStatus == AudioChatStatusEnum.CONNECTING) {
                        ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CLOSEING;
                        sendCustomBroadcast("OVO_VOICE_ACCEPT_FAIL");
                        exitTTT();
                    } else if (ConsOfAudio.mAudioChatStatus == AudioChatStatusEnum.INLINE || ConsOfAudio.mAudioChatStatus == AudioChatStatusEnum.CLOSEING) {
                        //已经处于通话状态 挂断语音通话
                        exitTTT();
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                LogUtil.d("onErrorpostVoiceCallAction({})", ex.toString());
                // Any request error ends the call, and only the ringing states also tell the UI
                // the accept failed.
                if (ConsOfAudio.mAudioChatStatus == AudioChatStatusEnum.CALLING || ConsOfAudio.mAudioChatStatus == AudioChatStatusEnum.CALLED) {
                    ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CLOSEING;
                    sendCustomBroadcast("OVO_VOICE_ACCEPT_FAIL");
                    exitTTT();
                } else {
                    exitTTT();
                }
            }
        });
    }

    /**
     * getMin is read as minutes left. Values 2 and 1 show tips, values of 0 or below end the call,
     * and values above 2 do nothing.
     */
    private void postVoiceCallLogicCheck() {
        mWCAudioChatRepository.postVoiceCallLogicCheck(new DefaultSubscriber<VoiceCallLogicCheckEntity>() {
            @Override
            public void onNext(VoiceCallLogicCheckEntity entity) {
                super.onNext(entity);
                LogUtil.e("业务逻辑检测:" + entity.toString());
                if (entity != null && entity.getMin() <= 2) {
                    //通话时长不足 发送余额不足的广播
                    if (entity.getMin() == 2) {
                        if (!ConsOfAudio.FLAG_OVO_NETWORKBAD_TIPS) {
                            sendCustomBroadcast("OVO_VOICE_RECHARGE_TIP_SHOW2");
                        }
                    } else if (entity.getMin() == 1) {
                        //发送广播通知  弹出提示
                        if (!ConsOfAudio.FLAG_OVO_NETWORKBAD_TIPS) {
                            sendCustomBroadcast("OVO_VOICE_RECHARGE_TIP_SHOW1");
                        }
                    } else {
                        //其它 就是额度与时间彻底为0
                        whenGoldNotEnought();
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                LogUtil.d("onErrorpostVoiceCallLogicCheck({})", ex.toString());
            }
        });
    }


    /**
     * Reports the elapsed seconds to the server. The reply is only logged.
     */
    private void voiceSyncStatus() {
        //数据同步
        mWCAudioChatRepository.postVoiceCallStatusSync(ConsOfAudio.other_id, ConsOfAudio.success_connect_time, new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                LogUtil.e("同步成功({})", o.toString());
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
            }
        });
    }

    /**
     * Cancels the timer directly, because the service can be destroyed without exitTTT having
     * re-stamped it.
     */
    @Override
    public void onDestroy() {
        ConsOfAudio.isZegoMsgSendError = false;
        LogUtil.e(TAG + "==========onDestroy");
        cancelTimerSyncAndLogic();
        EventBus.unregister(this);
        ConsOfAudio.isQuickMatch =false;
        ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.NONE;
        super.onDestroy();
    }

    /**
     * Performs the DNS lookup on a new thread because Android forbids network access on the main
     * thread.
     */
    private static void threadToGetIp() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                getIpByHostName();
            }
        }).start();
    }

    /**
     * IP处理
     */
    private static void getIpByHostName() {
        try {
            String domain = AppTools.getNetExecutors().getHttpExecutor().getHostName("serverApiURL");
            domain = domain.substring(domain.lastIndexOf("/") + 1, domain.length());
            InetAddress googleAddr = InetAddress.getByName(domain);
            byte[] ipAddr = googleAddr.getAddress();
            String ip = "";
            for (int i = 0; i < ipAddr.length; i++) {
                if (i > 0) {
                    ip += ".";
                }
                ip += ipAddr[i] & 0xFF;
            }
            ipStr = ip;
            Log.e("IP Address",ip);
        } catch (UnknownHostException e) {
            System.out.println("Host not found: " + e.getMessage());
        }
    }

    /**
     * Registered without a handler, so onReceive runs on the main thread, while the timer ticks
     * run on the Timer thread.
     */
    class CustomAudioBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e(TAG + "收到广播:" + intent.getAction());
            switch (intent.getAction()) {
                case "com.wucai.app.micphone_on"://麦克风打开
                    // The on action passes true and the off action passes false to closeMicPhone.
                    mAudioUtilInstance.closeMicPhone(true);
                    break;
                case "com.wucai.app.micphone_off"://麦克风关闭
                    mAudioUtilInstance.closeMicPhone(false);
                    break;
                case "com.wucai.app.speark_on"://扬声器打开
                    mAudioUtilInstance.openSpeark(true);
                    break;
                case "com.wucai.app.speark_off"://扬声器关闭
                    mAudioUtilInstance.openSpeark(false);
                    break;
                case "OVO_VOICE_ACCEPT"://接听
                    // The state changes only when the server replies, inside postVoiceCallAction.
                    postVoiceCallAction(0);
                    break;
                case "OVO_VOICE_KILL"://直接退出
                    // Ends the call locally without reporting anything to the server.
                    exitTTT();
                    break;
                case "OVO_VOICE_HANGUP"://挂断

                    // Sets CLOSEING first so the timer checks stop acting on this call before the
                    // report and exit.
                    ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CLOSEING;
                    postVoiceCallAction(1);
                    exitTTT();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The null check makes repeated calls harmless. Unregistering a receiver that is not
     * registered would throw IllegalArgumentException.
     */
    private void destoryRegistedReceiver() {
        //取消 广播接受者的注册
        if (customAudioBroadCastReceiver != null) {
            unregisterReceiver(customAudioBroadCastReceiver);
            customAudioBroadCastReceiver = null;
        }
    }

    /**
     * Same teardown as exitTTT, except that it cancels the timer directly instead of re-stamping
     * the shared timestamp.
     */
    private void exit() {
        ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CLOSEING;
        ConsOfAudio.success_connect_time = 0;
        ConsOfAudio.sync_count = 0;
        localZegoMsgSendTime = 0;
        localZegoMsgReceiveTime = 0;
        lastReceiveCommandCount = 0;
        mAudioUtilInstance.audioStop(ConsOfAudio.playing_stream_id);
        cancelTimerSyncAndLogic();
        destoryRegistedReceiver();
        ConsOfAudio.FLAG_OVO_NETWORKBAD_TIPS = false;
        ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.NONE;
        stopSelf();
    }

    /**
     * Sets CLOSEING while tearing down so checks that run in the meantime do nothing, and ends in
     * NONE. stopSelf then leads to onDestroy.
     */
    private void exitTTT() {
        ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CLOSEING;
        ConsOfAudio.success_connect_time = 0;
        ConsOfAudio.sync_count = 0;
        localZegoMsgSendTime = 0;
        localZegoMsgReceiveTime = 0;
        lastReceiveCommandCount = 0;
        mAudioUtilInstance.audioStop(ConsOfAudio.playing_stream_id);

        //重置时间戳 使定时任务在下次执行时自行取消
        Constant.supeiVoiceTimerTs = new Date().getTime() / 1000;
        destoryRegistedReceiver();
        ConsOfAudio.FLAG_OVO_NETWORKBAD_TIPS = false;

        ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.NONE;
        stopSelf();

    }


    @Override
    public void onAudioVoiceIllegal(AudioVoiceIllegalEntity entity) {

    }

}
