/*
 * Runs one one-to-one video call as a service: on creation it joins the media room, starts
 * publishing the local stream, listens for call pushes and local UI broadcasts, and starts a
 * one-second timer. Call progress lives in the shared status in ConsOfAudio, moving from CALLING
 * or CONNECTING to INLINE and then CLOSEING and NONE. Each tick runs, in order, the ringing poll,
 * the duration sync, the balance check, the media-link check, the duration update and the
 * signalling health check, and each step acts only in its own status. Server calls report accept,
 * hang-up and timeouts; the results are sent to the UI as broadcasts. exitTTT ends the call by
 * resetting the counters, stopping audio, unregistering the receiver and stopping the service.
 */
package com.ixvirio.app.presentation.home.yiqihai.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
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
import com.ixvirio.app.presentation.home.yiqihai.entity.VideoCallActionEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.VoiceActionEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.VoiceCallCycleEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.VoiceCallEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.VoiceCallLogicCheckEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.VoiceSyncEntity;
import com.ixvirio.app.presentation.home.yiqihai.event.AudioPushEvent;
import com.ixvirio.app.presentation.home.yiqihai.event.AudioVideoIllegalEvent;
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
 * 1V1视频聊天service
 */
public class WCVideoChatService extends Service implements AudioPushEvent,AudioVideoIllegalEvent {


    /**
     * Set to null once unregistered, so the network callbacks use a null value here to tell that
     * the call has already been torn down.
     */
    CustomAudioBroadCastReceiver customAudioBroadCastReceiver;
    String TAG ="WCVideoChatService 1v1视频通话:";
    /**
     * The timer and its task are replaced together in initVideoChatUniqueTimer and cleared
     * together in cancelTimerSyncAndLogic.
     */
    private Timer mTimerUnique;
    private TimerTask mTaskUnique;
    private String userid;
    AudioManagerUtil mAudioUtilInstance;
    private boolean isVoice = false;
    private boolean badNetTipsShow = false;
    /**
     * Lets logicCheck ask for the balance on the first connected tick without waiting for the
     * interval.
     */
    private boolean isFirstLogicCheck = true;
    /**
     * cycleCallTime counts ringing polls toward call_timeout; intervalTime counts ticks toward
     * call_interval and stays at that limit once reached.
     */
    private int cycleCallTime = 0,intervalTime = 0;
    /**
     * Ticks in a row with no new received command; 15 to 29 raises the bad-network flag and 30
     * ends the call.
     */
    private int localZegoMsgReceiveTime=0;
    /**
     * Ticks in a row with the send-error flag set; the thresholds match the receive counter.
     */
    private int localZegoMsgSendTime=0;
    /**
     * The last value of ConsOfAudio.receiveCommandCount seen by checkReceiveCommand; a larger
     * current value means a new message arrived.
     */
    private int lastReceiveCommandCount = 0;
    /**
     * abc keeps the send-failure branch from calling whenCallInterrupt more than once;
     * whenCallInterrupt sets it back to false.
     */
    private boolean abc = false;
    /**
     * Bad ping results in a row, where no value or one of 800 or more counts as bad; five in a row
     * raise the network flag.
     */
    int badPingTime = 0;

    @Override
    public void onCreate() {
        // The order below matters: the repository and receiver must exist before the timer fires,
        // and the timer reads mAudioUtilInstance, which zgLoginAndPush assigns just after the
        // timer is scheduled.
        super.onCreate();
        LogUtil.e(TAG+"-------onCreate");
        ConsOfAudio.isQuickMatch = true;
        ConsOfAudio.isZegoMsgSendError = false;



        // Host lookup is network I/O, so it runs on its own thread and only fills ipStr later.
        threadToGetIp();

        userid = AccountManager.getAccount().getUid()+"";

        mWCAudioChatRepository = new WCAudioChatRepository(new WCAudioChatRemoteDataSource(new WCAudioChatApi()));

        EventBus.register(this);
        registCustomAudioBroadcast();
        initVideoChatUniqueTimer();
        zgLoginAndPush();
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
    /**
     * Dotted IP of the API host, written by the lookup thread and read by getPingValue; it stays
     * null until the lookup succeeds.
     */
    public static String ipStr;

    private void registCustomAudioBroadcast() {
        // The receiver is reused if one exists, so only one instance is ever registered by this
        // method.
        if (customAudioBroadCastReceiver == null)
            customAudioBroadCastReceiver = new CustomAudioBroadCastReceiver();

        LogUtil.e(TAG+":registCustomAudioBroadcast");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("OVO_VIDEO_ACCEPT");
        intentFilter.addAction("OVO_VIDEO_KILL");
        intentFilter.addAction("OVO_VIDEO_HANGUP");

        intentFilter.addAction("com.wucai.app.CAMERA_CHANGE");
        intentFilter.addAction("VIDEO_OPEN_CAMERA");
        intentFilter.addAction("VIDEO_CLOSE_CAMERA");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(customAudioBroadCastReceiver,intentFilter,Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Before Android 13 the flag is not known: a permission only this app holds keeps other
            // apps' broadcasts out.
            registerReceiver(customAudioBroadCastReceiver,intentFilter,getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION",null);
        }
    }
    class CustomAudioBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e(TAG+"收到广播:"+intent.getAction());
            String action = intent.getAction();
            // Only the six actions in the filter reach here; any other action matches no case and
            // is ignored.
            switch (action){
                case "OVO_VIDEO_ACCEPT":
                    postVideoCallAction(0);//接受
                    break;
                case "OVO_VIDEO_KILL":
                    exitTTT();
                    break;
                case "OVO_VIDEO_HANGUP":
                    //挂断
                    ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CLOSEING;
                    postVideoCallAction(1);//挂断
                    exitTTT();
                    break;
                case "com.wucai.app.CAMERA_CHANGE":
                    //改变摄像头，前置和后置 切换
                    mAudioUtilInstance.isFrontCamera = !mAudioUtilInstance.isFrontCamera;
                    mAudioUtilInstance.userFrontCamera(mAudioUtilInstance.isFrontCamera);
                    break;
                case "VIDEO_OPEN_CAMERA":
                    //打开摄像头
                    mAudioUtilInstance.enableCamera(true);
                    break;
                case "VIDEO_CLOSE_CAMERA":
                    //关闭摄像头
                    mAudioUtilInstance.enableCamera(false);
                    break;
            }

        }
    }

    @Override
    public void onVoiceCallEvent(VoiceCallEntity voiceInviteEntity, boolean isVoice) {

    }
    @Override
    public void onVoiceActionEvent(VoiceActionEntity voiceActionEntity, boolean isVoice) {
        // Pushes for other rooms are dropped, so a late push from an earlier call cannot change
        // this call.
        if (voiceActionEntity == null||!voiceActionEntity.room_id.equals(ConsOfAudio.roomId)){
            return;
        }


        // This service handles video only; audio-call pushes are left to other listeners.
        if(isVoice) return;


        LogUtil.e("视频通话onVoiceActionEvent操收到推送:"+voiceActionEntity.toString());
        if(voiceActionEntity.action==0){
            //开始拉流
            if(ConsOfAudio.mAudioChatStatus == AudioChatStatusEnum.CONNECTING) return;
            int times = voiceActionEntity.times;
            mAudioUtilInstance.startPlaying(false,ConsOfAudio.playing_stream_id,ConsOfAudio.otherTextureView);
            ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CONNECTING;
            // times asks for a recharge tip (2 or 1), but a tip is not shown while the bad-network
            // tip is up.
            if(voiceActionEntity.times==2){//提示充值
                if(!ConsOfAudio.FLAG_OVO_NETWORKBAD_TIPS){
                    sendCustomBroadcast("OVO_VOICE_RECHARGE_TIP_SHOW2");
                }


            }else if(voiceActionEntity.times==1){
                if(!ConsOfAudio.FLAG_OVO_NETWORKBAD_TIPS){
                    sendCustomBroadcast("OVO_VOICE_RECHARGE_TIP_SHOW1");
                }
            }
        }else{
            //挂断
            if(ConsOfAudio.mAudioChatStatus!=AudioChatStatusEnum.CLOSEING){
                // INLINE means the call was connected, so the other side hung up; before that, the
                // push means the other side declined.
                if(ConsOfAudio.mAudioChatStatus == AudioChatStatusEnum.INLINE){
                    //对方点击挂断
                    sendCustomBroadcast("OVO_VIDEO_TA_HUANGUP");
                }else{
                    //对方拒绝
                    sendCustomBroadcast("OVO_VIDEO_TA_REFUSE");
                }
                ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CLOSEING;
                exitTTT();
            }

        }

    }
    WCAudioChatRepository mWCAudioChatRepository;
    @Override
    public void onVoiceSyncEvent(VoiceSyncEntity voiceSyncEntity, boolean isVoice) {

    }

    /**
     * 视频通话 在呼叫过程中 请求接口
     */
    private void postVideoCallCycle() {
        LogUtil.e("循呼请求");
        // Polls the server about the outgoing call; status "0" means keep ringing, "2" means the
        // server timed it out, and any other value ends the call as a failure.
        mWCAudioChatRepository.postVideoCallCycle( ConsOfAudio.other_id, new DefaultSubscriber<VoiceCallCycleEntity>() {
            @Override
            public void onNext(VoiceCallCycleEntity voiceCallCycleEntity) {
                super.onNext(voiceCallCycleEntity);

                LogUtil.d("循呼onNext({})",voiceCallCycleEntity.toString());
                if(voiceCallCycleEntity.getStatus().equals("2")){
                    //接口挂断了，超时了。
                    ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CLOSEING;
                    //弹出提示框
                    sendCustomBroadcast("OVO_VIDEO_TIMEOUT");
                    // Action 2 reports the timeout to the server before tearing down.
                    postVideoCallAction(2);

                    cycleCallTime = 0;
                    exitTTT();
                }else if(!voiceCallCycleEntity.getStatus().equals("0")){
                    sendCustomBroadcast("OVO_CYCLECALL_FAIL");//循呼失败
                    exitTTT();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.d("循呼onError({})",e.toString());
            }
        });
    }

    /**
     * 发送了全局广播
     * @param action 要发送广播的类型
     */
    private void sendCustomBroadcast(String action) {
        // The intent has an action only, with no package or extras, so any receiver registered for
        // that action gets it.
        Intent intent = new Intent();
        intent.setAction(action);
        sendBroadcast(intent);
    }

    /**
     * 初始化唯一的定时任务，每秒执行一次
     */
    private void initVideoChatUniqueTimer() {
        LogUtil.e("---开启唯一定时任务---");
        // Any timer still running is cancelled first, so one task runs at a time.
        cancelTimerSyncAndLogic();
        // The shared timestamp is the task's identity: the task keeps its own copy and stops
        // itself once the shared value changes, which exitTTT and any new timer cause.
        Constant.supeiVoiceTimerTs = new Date().getTime()/1000;
        final Long execDateTs = Constant.supeiVoiceTimerTs;
        mTimerUnique = new Timer();
        mTaskUnique = new TimerTask() {
            @Override
            public void run() {

                if (execDateTs != Constant.supeiVoiceTimerTs) {
                    cancelTimerSyncAndLogic();
                    return;//已不是最新的timer，退出。
                }
                // The order matters within a tick: logicCheck runs before
                // updateConnectTimeAndSendCustomMsg, so it sees the duration from the previous
                // tick.
                xunhu();
                syncCheck();//同步时间
                logicCheck();//业务
                checkZegoConnectStatus();
                updateConnectTimeAndSendCustomMsg();
                checkNetworkStatusOfChat();//检查通话中的网络状况
            }
        };
        // Starts now and repeats every 1000 ms on the Timer's own thread, not the main thread, so
        // every tick step runs off the UI thread.
        mTimerUnique.schedule(mTaskUnique,new Date(),1000);
    }

    /**
     * 检验轮呼状态
     */
    private void xunhu() {
        // Example with call_interval 3 and call_timeout 30: ticks 1 to 3 only count, then every
        // tick rings and polls, and the 30th poll ends the call locally.
        if(ConsOfAudio.mAudioChatStatus == AudioChatStatusEnum.CALLING){
            //呼叫中
            if(intervalTime < ConsOfAudio.call_interval){
                intervalTime++;
            }else{
                //发送广播
                sendCustomBroadcast("OVO_VOICE_RINGING");
                //请求接口
                postVideoCallCycle();
                cycleCallTime++;
                // The local limit ends the call even if the server never answers with status "2".
                if(cycleCallTime >=ConsOfAudio.call_timeout){
                    //本地判断超时
                    ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CLOSEING;
                    sendCustomBroadcast("OVO_VIDEO_TIMEOUT");
                    postVideoCallAction(2);

                    cycleCallTime = 0;
                    exitTTT();
                }

            }
        }
    }

    /**
     * 检验即构链接状态
     */
    private void checkZegoConnectStatus(){
        // Each connecting tick tells the UI to keep showing the ringing state until the media link
        // is up.
        if(ConsOfAudio.mAudioChatStatus == AudioChatStatusEnum.CONNECTING){
            sendCustomBroadcast("com.wucai.app.display_ringing");
            if(!mAudioUtilInstance.getPushAndPullStatus()){
                LogUtil.e("定时器:即构推拉流异常-----------");
                // Starts at -1 from zgLoginAndPush, so with connect_timeout 10 the call ends on
                // the 12th failing tick, when the value reaches 11.
                ConsOfAudio.localZegoConnectTime ++ ;//每次加1
                if(ConsOfAudio.localZegoConnectTime > ConsOfAudio.connect_timeout){
                    //连接超时
                    ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CLOSEING;
                    // Action 3 tells the server the media connection timed out.
                    postVideoCallAction(3);
                    exitTTT();
                }
            }else{
                LogUtil.e("定时器:即构推拉流正常++++++++++++");
                //推拉流是正常的
                if(ConsOfAudio.mAudioChatStatus != AudioChatStatusEnum.INLINE){
                    ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.INLINE;
                    // The caller stops its ringing music and shows the connected layout; the
                    // answering side only refreshes its screen.
                    if(ConsOfAudio.isOVOSender){
                        sendCustomBroadcast("OVO_VIDEO_CLOSEBGM");
                        sendCustomBroadcast("OVO_VIDEO_SHOW_SUCCESS_LAYOUT");
                        sendCustomBroadcast("OVO_VIDEO_SENDER_TIPS");
                    }else {
                        sendCustomBroadcast("OVO_VIDEO_ACCEPT_SUCCESS");//接收端刷新界面

                    }
                }
            }

        }
    }
    /**
     * Checks signalling health once per tick while connected: send errors are counted first, and
     * the receive side is checked only when sending works.
     */
    private void checkNetworkStatusOfChat(){
        if(ConsOfAudio.mAudioChatStatus == AudioChatStatusEnum.INLINE){
            if(ConsOfAudio.isZegoMsgSendError){
                localZegoMsgSendTime ++ ;
                LogUtil.d("通话状态收发信令检查----------发送异常");
                // 15 to 29 bad ticks in a row only set the flag, which also hides the recharge
                // tips; at 30 the call ends.
                if(localZegoMsgSendTime>=15 && localZegoMsgSendTime < 30){

                    //通話網絡不好
                    ConsOfAudio.FLAG_OVO_NETWORKBAD_TIPS = true;
                }else if(localZegoMsgSendTime >= 30){

                    if(!abc){
                        whenCallInterrupt(false);//主动挂断通话
                        abc = true;
                    }
                }
            }else{
                // One good tick resets the send count, so only failures in a row lead to the
                // hang-up.
                localZegoMsgSendTime = 0;//发送状态是正常的，将超时次数置零
                    if(!ConsOfAudio.isZegoMsgSendError){
                        checkReceiveCommand();
                    }
            }
        }
    }
    private void checkReceiveCommand() {
        // The shared counter grows as messages arrive; any growth since the last tick counts as
        // proof the link is alive and clears the warning.
        if(lastReceiveCommandCount < ConsOfAudio.receiveCommandCount){
            lastReceiveCommandCount = ConsOfAudio.receiveCommandCount;
            localZegoMsgReceiveTime = 0;
            //清除网络差的提示
            clearBadNetTips();
        }else{
            LogUtil.d("通话状态收发信令检查---------接收异常");

            localZegoMsgReceiveTime++;
            if(localZegoMsgReceiveTime >=15&&localZegoMsgReceiveTime<30){
                ConsOfAudio.FLAG_OVO_NETWORKBAD_TIPS = true;
                //通話網絡不好
            }else if(localZegoMsgReceiveTime >=30){
                // Unlike the send branch, this has no abc guard; whenCallInterrupt's own CLOSEING
                // check stops a second hang-up.
                whenCallInterrupt(false);//主动挂断通话
            }
        }
    }
    private void clearBadNetTips() {
        // Only sends the clear broadcast when the flag was set, so a healthy call does not send it
        // every tick.
        if(ConsOfAudio.FLAG_OVO_NETWORKBAD_TIPS){
            sendCustomBroadcast("com.wucai.app.CLEAR_BAD_NETWORK_TIPS");
            ConsOfAudio.FLAG_OVO_NETWORKBAD_TIPS = false;
        }
    }

    /**通话中断时挂断*/
    private void whenCallInterrupt(boolean isSender){
        // The CLOSEING check makes a second call a no-op, since this can be reached from more than
        // one tick path.
        if(ConsOfAudio.mAudioChatStatus != AudioChatStatusEnum.CLOSEING){
            ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CLOSEING;
            abc = false;
            // Action 1 reports the hang-up to the server, sending the current duration with it.
            postVideoCallAction(1);
            // Resets only the counter that led to the interrupt; exitTTT then resets both.
            if(isSender){
                localZegoMsgSendTime = 0;//发送端超时
            }else{
                localZegoMsgReceiveTime = 0;
            }

            sendCustomBroadcast("OVO_CALL_INTERRUPTED");
            exitTTT();
        }

    }


    /**退出通话并停止服务*/
    private void exitTTT(){
        // exitTTT can be called from the receiver on the main thread, from the timer thread and
        // from network callbacks, so each step here has to work no matter which thread calls it.
        ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CLOSEING;
        ConsOfAudio.success_connect_time = 0;
        ConsOfAudio.sync_count = 0;
        localZegoMsgSendTime=0;
        localZegoMsgReceiveTime=0;
        lastReceiveCommandCount = 0;

        mAudioUtilInstance.isOtherCameraOpen = true;

        // Stops the pulled stream named by playing_stream_id.
        mAudioUtilInstance.audioStop(ConsOfAudio.playing_stream_id);
        // The timer is stopped by changing the shared timestamp, not by cancelling it, so the
        // current tick can finish its other steps; the next tick sees the change and cancels
        // itself.
        Constant.supeiVoiceTimerTs = new Date().getTime()/1000;//使当前定时任务失效
        // Unregistering also sets the receiver field to null, which the postVideoCallAction
        // callbacks check to skip work once the call has ended.
        destoryRegistedReceiver();
        ConsOfAudio.FLAG_OVO_NETWORKBAD_TIPS = false;
        // Set last, after the temporary CLOSEING above, so a new call starts from NONE.
        ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.NONE;
        stopSelf();
    }

    /**
     * 按同步间隔定时同步通话状态
     */
    private void syncCheck() {
        // Counts only while a call is active; sync_interval must not be zero, or the modulo throws
        // ArithmeticException.
        if(!(ConsOfAudio.mAudioChatStatus == AudioChatStatusEnum.NONE ||ConsOfAudio.mAudioChatStatus == AudioChatStatusEnum.CLOSEING)){
            ConsOfAudio.sync_count ++ ;
            // With sync_interval 10 the duration is reported on active ticks 10, 20, 30 and so on.
            if(ConsOfAudio.sync_count % ConsOfAudio.sync_interval == 0){
                postVideoCallStatusSync();
            }
        }
    }
    private void updateConnectTimeAndSendCustomMsg() {
        if (ConsOfAudio.mAudioChatStatus == AudioChatStatusEnum.INLINE) {
            // One tick is one second, so this counter is the call length in seconds; it is sent
            // with the sync and the hang-up calls.
            ConsOfAudio.success_connect_time ++;
            LogUtil.e("时长:" + ConsOfAudio.success_connect_time);
            // The UI gets the remote camera state every second rather than only when it changes.
            if (mAudioUtilInstance.isOtherCameraOpen) {
                sendCustomBroadcast("VIDEO_OTHERCAMERA_OPEN");
            } else {
                sendCustomBroadcast("VIDEO_OTHERCAMERA_CLOSE");
            }
            sendCustomBroadcast("OVO_VIDEO_UPDATE_TIME");
            if (mAudioUtilInstance != null) {
                // Sends the per-second custom message whose receipt the other side counts as proof
                // the link is alive.
                mAudioUtilInstance.setSendCustomCommandMessageEvent();
            }
        }
    }
    /**获取ping值*/
    private void getPingValue(){
        String value = new String();
        try {
            // Runs the system ping once against the resolved IP, so this blocks until ping exits;
            // if ipStr is still null the command targets "null".
            Process process = Runtime.getRuntime().exec("/system/bin/ping -c 1 " + ipStr);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = new String();
            while ((line = bufferedReader.readLine()) != null) {
                // Parses the summary line "rtt min/avg/max/mdev = 12.345/23.456/..." by taking the
                // first slash from index 20, which ends the min value, up to the next dot, giving
                // "23", the whole milliseconds of the average.
                if (line.contains("avg")) {
                    int i = line.indexOf("/", 20);
                    int j = line.indexOf(".", i);
                    System.out.println("延迟:"+line.substring(i + 1, j));
                    value = line.substring(i + 1, j);
                }
            }
            // No summary line, such as when every packet was lost, counts as a bad ping.
            if(value==null||"".equals(value)){
                badPingTime ++;
            }else{
                // One good ping below 800 ms resets the streak and clears any shown network
                // warning.
                if(Integer.parseInt(value) >= 800){
                    badPingTime ++;
                }else{
                    badPingTime = 0;//网络正常
                    clearBadNetTips();
                }
            }

            if(badPingTime >= 5){
                //显示网络差的原因
                ConsOfAudio.FLAG_OVO_NETWORKBAD_TIPS = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**逻辑检验（已接通的状态, 定时获取m值 00 01 02等提示主播充值）*/
    private void logicCheck() {
        // Fires only while connected; logic_check_interval must be nonzero for the modulo.
        if(ConsOfAudio.mAudioChatStatus == AudioChatStatusEnum.INLINE){
            //连接上之后的逻辑检验
            if(isFirstLogicCheck){
                postVideoCallLogicCheck();
                isFirstLogicCheck = false;
            }
            if(ConsOfAudio.success_connect_time%ConsOfAudio.logic_check_interval == 0){
                postVideoCallLogicCheck();
            }
        }
    }

    /**
     * 视频通话 接听或挂断 请求接口
     */
    private void postVideoCallAction(final int action) {
        LogUtil.d("1v1视频接听 action:"+action);
        // Action codes used in this service are 0 accept, 1 hang-up, 2 ringing timeout and 3 media
        // connect timeout; the current duration goes with each as a string.
        mWCAudioChatRepository.postVideoCallAction(ConsOfAudio.other_id,action, ConsOfAudio.success_connect_time+"", new DefaultSubscriber<VideoCallActionEntity>() {
            @Override
            public void onNext(VideoCallActionEntity voiceCallActionEntity) {
                super.onNext(voiceCallActionEntity);

                LogUtil.e("1v1视频接听/挂断接口返回onNext({}):"+action+"---房间id:"+ConsOfAudio.roomId+"---对方id:"+ConsOfAudio.other_id+"---推流:"+ConsOfAudio.publish_stream_id+"---拉流:"+ConsOfAudio.playing_stream_id);
                // A successful accept starts media on the answering side; any other successful
                // action ends the call here, if it has not ended already.
                if(action == AudioChatAction.ON){
                    //开始拉流
                    if(ConsOfAudio.mAudioChatStatus == AudioChatStatusEnum.CONNECTING) return;
                    ConsOfAudio.OVO_VIDEO_TIPS_TEXT = voiceCallActionEntity.tips;
                    //刷新界面
                    sendCustomBroadcast("OVO_VIDEO_ACCEPT_SUCCESS");
                    Message message = Message.obtain();
                    message.arg1 = 1;
                    //延迟500ms后开始预览和拉流
                    handler.sendMessageDelayed(message,500);

                }else if(customAudioBroadCastReceiver != null){
                    //挂断
                    ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CLOSEING;
                    sendCustomBroadcast("OVO_VOICE_KILL");
                    sendCustomBroadcast("OVO_VOICE_ACCEPT_FAIL");
                    exitTTT();
                }





            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.d("onErrorpostVoiceCallAction({})",e.toString());
                // An error after teardown is ignored; otherwise any failed action, accept or
                // hang-up, reports failure to the UI and ends the call.
                if (customAudioBroadCastReceiver == null) return;
                ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CONNECTING;
                sendCustomBroadcast("OVO_VOICE_ACCEPT_FAIL");
                exitTTT();
            }
        });
    }
    /**业务逻辑检测*/
    private void postVideoCallLogicCheck() {
        mWCAudioChatRepository.postVideoCallLogicCheck(new DefaultSubscriber<VoiceCallLogicCheckEntity>() {
            @Override
            public void onNext(VoiceCallLogicCheckEntity voiceAlgorithmEntity) {
                super.onNext(voiceAlgorithmEntity);
                LogUtil.e("业务逻辑检测:"+voiceAlgorithmEntity.toString());
                // min is the remaining balance signal: 2 and 1 show recharge tips, 0 or less ends
                // the call, and values above 2 do nothing.
                if(voiceAlgorithmEntity!=null&&voiceAlgorithmEntity.getMin()<=2){

                    if(voiceAlgorithmEntity.getMin()==2){
                        if(!ConsOfAudio.FLAG_OVO_NETWORKBAD_TIPS){
                            sendCustomBroadcast("OVO_VOICE_RECHARGE_TIP_SHOW2");
                        }
                    }else if(voiceAlgorithmEntity.getMin()==1){
                        if(!ConsOfAudio.FLAG_OVO_NETWORKBAD_TIPS){
                            sendCustomBroadcast("OVO_VOICE_RECHARGE_TIP_SHOW1");
                        }
                    }else{
                        //余额不足挂断
                        whenGoldNotEnought();
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.d("onErrorpostVideoCallLogicCheck({})",e.toString());
            }
        });
    }


    /**
     *余额不足，务必要挂断
     */
    private void whenGoldNotEnought() {
        // Tells the user, reports a hang-up to the server, tells the UI and tears down, in that
        // order.
        TipsToastTools.showToast("通话时长不足");
        ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CLOSEING;
        postVideoCallAction(1);
        sendCustomBroadcast("com.wucai.app.gold_not_enough");
        exitTTT();
    }

    /**
     * 视频通话 在通话过程中 同步时长
     */
    private void postVideoCallStatusSync() {
        //同步时长
        mWCAudioChatRepository.postVideoCallStatusSync(ConsOfAudio.other_id, ConsOfAudio.success_connect_time, new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                LogUtil.e("同步成功({})",o.toString());
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Resets the shared flags that onCreate set, so a later service starts from defaults; the
        // timer is cancelled here directly.
        EventBus.unregister(this);
        ConsOfAudio.isZegoMsgSendError = false;
        LogUtil.e(TAG+"==========onDestroy");
        cancelTimerSyncAndLogic();//销毁掉定时器
        ConsOfAudio.isQuickMatch = false;
        ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.NONE;
        super.onDestroy();
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * 取消timer
     */
    private synchronized void cancelTimerSyncAndLogic() {
        // Runs until both are cleared; the method is synchronized so two threads cannot cancel and
        // schedule at once.
        while (mTimerUnique != null || mTaskUnique != null) {
            if (mTaskUnique != null) {
                mTaskUnique.cancel();
                mTaskUnique = null;
            }
            if (mTimerUnique != null) {
                mTimerUnique.cancel();
                // purge drops the cancelled task from the timer's queue.
                mTimerUnique.purge();
                mTimerUnique = null;
            }
        }
    }
    /**
     * 即构服务器进行推拉流， 监听处理消息
     */
    private void zgLoginAndPush() {
        LogUtil.e("即构zgLoginAndPush");
        // -1 gives the connect check one extra tick of grace before the timeout count starts.
        ConsOfAudio.localZegoConnectTime = -1;
        ConsOfAudio.success_connect_time = 0;
        // The getInstance call may return null; media setup is skipped then, and later calls on
        // mAudioUtilInstance would fail.
        mAudioUtilInstance = AudioManagerUtil.getInstance(false);
        if(mAudioUtilInstance!=null){
            // Login comes before publishing; only the caller previews now, and the answering side
            // previews after its accept succeeds.
            mAudioUtilInstance.startLoginRoom(userid,ConsOfAudio.roomId);
            mAudioUtilInstance.setEventHandler(userid);
            mAudioUtilInstance.openSpeark(true);
            mAudioUtilInstance.enableCamera(true);
            if(ConsOfAudio.isOVOSender) mAudioUtilInstance.startPreview(ConsOfAudio.myTextureView);
            sendCustomBroadcast("com.wucai.app.speark_on");//打开扬声器
            mAudioUtilInstance.startPublisher(false,ConsOfAudio.publish_stream_id);
        }
    }
    /**
     * Built with no Looper, so it binds to the thread that creates the service, which is the main
     * thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 1 is the delayed start-media message sent after a successful accept.
            if(msg.arg1 == 1){
                mAudioUtilInstance.startPreview(ConsOfAudio.myTextureView);
                mAudioUtilInstance.startPlaying(false,ConsOfAudio.playing_stream_id,ConsOfAudio.otherTextureView);
                ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CONNECTING;
            }
        }
    };






    @Override
    public void onVideoAudioVoiceIllegal(AudioVoiceIllegalEntity audioVoiceIllegalEntity) {

    }


    private static void threadToGetIp() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                getIpByHostName();
            }
        }).start();
    }

    private static void getIpByHostName() {
        try {
            // Takes the configured API URL and keeps only what follows its last slash, so a base
            // URL with no path gives a bare host name.
            String hostName = AppTools.getNetExecutors().getHttpExecutor().getHostName("serverApiURL");
            hostName = hostName.substring(hostName.lastIndexOf("/")+1, hostName.length());
            InetAddress address = InetAddress.getByName(hostName);
            byte[] bytes = address.getAddress();
            String ip = "";
            // Each byte is masked with 255 to read it as unsigned, so -64 becomes 192, and the
            // values are joined with dots.
            for (int x = 0; x < bytes.length; x++) {
                if (x > 0) {
                    ip += ".";
                }
                ip += bytes[x] & 255;
            }
            ipStr = ip;
            Log.e("IP Address",ip);
        } catch (UnknownHostException e) {
            System.out.println("Host not found: " + e.getMessage());
        }
    }
    /**
     * Synchronized and null-safe, so a second teardown does not unregister twice, which would
     * throw IllegalArgumentException.
     */
    private synchronized void destoryRegistedReceiver() {
        if (customAudioBroadCastReceiver != null) {
            unregisterReceiver(customAudioBroadCastReceiver);
            customAudioBroadCastReceiver = null;
        }
    }
    /**
     * Does the same teardown as exitTTT but cancels the timer right away instead of letting the
     * next tick see a new timestamp.
     */
    private void exit() {
        ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CLOSEING;
        ConsOfAudio.success_connect_time = 0;
        ConsOfAudio.sync_count = 0;
        localZegoMsgSendTime=0;
        localZegoMsgReceiveTime=0;
        lastReceiveCommandCount = 0;

        mAudioUtilInstance.isOtherCameraOpen = true;

        mAudioUtilInstance.audioStop(ConsOfAudio.playing_stream_id);
        cancelTimerSyncAndLogic();
        destoryRegistedReceiver();
        ConsOfAudio.FLAG_OVO_NETWORKBAD_TIPS = false;
        ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.NONE;
        stopSelf();
    }

}
