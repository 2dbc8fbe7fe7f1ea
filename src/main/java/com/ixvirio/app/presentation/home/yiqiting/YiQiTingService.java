/*
 * Runs the shared-listening session as a foreground service. On creation it logs the user into the
 * audio room, starts pulling the CDN stream, enters the room through the presenter and starts a
 * repeating status sync. It registers on the event bus and implements the YiQiTingServiceEvent
 * callbacks, which start, stop or end playback. Ending playback also leaves the room and stops
 * both this service and the party room service. The stream id, room id and pull URL are read from
 * static fields of ConsOfAudio and YiQiTingConstant, so they must be set before the service is
 * created.
 */
package com.ixvirio.app.presentation.home.yiqiting;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.base.BaseService;
import com.dorrotro.common.tools.NotificationTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.ServiceUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.PartyRoomService;
import com.ixvirio.app.presentation.home.yiqihai.utils.AudioManagerUtil;
import com.ixvirio.app.presentation.home.yiqihai.utils.ConsOfAudio;
import com.ixvirio.app.presentation.home.yiqiting.activity.YiQiTingActivity;
import com.ixvirio.app.presentation.home.yiqiting.activity.YiQiTingPresenter;
import com.ixvirio.app.presentation.home.yiqiting.event.YiQiTingServiceEvent;

public class YiQiTingService extends BaseService implements YiQiTingServiceEvent {
    private static final int HANDLE_LOVER_IS_IN = 1;
    private String userid;
    private YiQiTingPresenter presenter;
    private boolean isVoice = true;
    private String CHANNEL_ID_STRING = "YiQiTing_service";
    private AudioManagerUtil manager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.register(this);
        LogUtil.e("yiqiting onCreate");
        userid = AccountManager.getAccount().getUid() + "";
        // This must run before any event callback, because startPlay, pausePlay and stopPlay all
        // use manager, which is first assigned here.
        zgLoginAndPush();
        presenter = new YiQiTingPresenter();
        presenter.enterRoom();
        // Starts the sync loop. The presenter must be created first,
        // because each tick calls presenter.syncStatus().
        handler.sendEmptyMessage(HANDLE_LOVER_IS_IN);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.e("yiqiting onStartCommand");
        // The id 10002 is shared by the posted notification, the startForeground call and the
        // pending intent's request code.
        NotificationCompat.Builder createBuilder = createBuilder();
        NotificationTools.notify(10002, createBuilder);
        startForeground(10002, createBuilder.build());
        return super.onStartCommand(intent, 1, startId);
    }

    private void zgLoginAndPush() {
        LogUtil.e("yiqiting 即构zgLoginAndPush");
        manager = AudioManagerUtil.getInstance(true);
        manager.startLoginRoom(AccountManager.getAccount().getUid() + "", ConsOfAudio.roomId);
        manager.setEventHandler(AccountManager.getAccount().getUid() + "");
        manager.openSpeark(true);
        /** 初始化音乐文件, 处理版权逻辑 */
        manager.initCopyrightedMusic();
        LogUtil.d("playing_stream_id create:{}", ConsOfAudio.playing_stream_id);
        manager.startPlayingByUrl(isVoice, ConsOfAudio.playing_stream_id, YiQiTingConstant.cdn_pull_url, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        manager.stopPlay(ConsOfAudio.playing_stream_id);
        // Removing all pending messages ends the sync loop; without this the handler would keep
        // calling presenter.syncStatus after the service is gone.
        handler.removeCallbacksAndMessages(null);
        EventBus.unregister(this);
        LogUtil.e("yiqiting onDestroy");
    }

    /**
     * Each HANDLE_LOVER_IS_IN message syncs status and then reschedules itself after sync_interval
     * seconds, for example 5 × 1000L = 5000 ms. The interval is reread on every tick, so a changed
     * value applies from the next cycle.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what==HANDLE_LOVER_IS_IN){
                presenter.syncStatus();
                handler.sendEmptyMessageDelayed(HANDLE_LOVER_IS_IN, YiQiTingConstant.sync_interval * 1000L);
            }
            return false;
        }
    });

    @Override
    public void startPlay() {
        // Restarts pulling with the current static stream id and URL, so a URL changed since the
        // last start is picked up here.
        manager.startPlayingByUrl(isVoice, ConsOfAudio.playing_stream_id, YiQiTingConstant.cdn_pull_url, null);

    }

    @Override
    public void pausePlay() {
        LogUtil.d("playing_stream_id stop:{}", ConsOfAudio.playing_stream_id);
        // Pausing stops the pull entirely; resuming goes through startPlay, which begins a new
        // pull rather than continuing the old one.
        manager.stopPlay(ConsOfAudio.playing_stream_id);
    }

    @Override
    public void stopPlay() {
        // Order: stop audio, leave the room, then stopSelf. That leads to onDestroy, which stops
        // the pull, clears the sync loop and unregisters from the bus.
        manager.audioStop(ConsOfAudio.playing_stream_id);
        presenter.leaveRoom();
        stopSelf();
        ServiceUtils.stopService(PartyRoomService.class);
    }

    private NotificationCompat.Builder createBuilder() {
        Intent intent = new Intent(Utils.getApp(), YiQiTingActivity.class);
        int flag;
        // From Android 12 (API 31, S) a PendingIntent must state its mutability explicitly, so
        // FLAG_MUTABLE is added only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 10002, intent, flag);
        return NotificationTools.createDefaultNotificationBuilder(10002)
                .setContentIntent(pendingIntent)
                .setContentTitle("正在一起听音乐")
                .setContentText("点击返回房间")
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setSmallIcon(R.mipmap.ic_launcher);
    }
}
