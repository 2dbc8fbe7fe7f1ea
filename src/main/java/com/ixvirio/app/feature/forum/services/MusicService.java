package com.ixvirio.app.feature.forum.services;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.manager.PlaybackStage;
import com.lzx.starrysky.utils.TimerTaskManager;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.base.BaseService;
import com.dorrotro.common.constant.Constant;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.data.entity.university.PlayEntity;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.feature.forum.repository.UniversityRepository;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频播放服务
 */

public class MusicService extends BaseService implements OnPlayerEventListener {

    private UniversityRepository mUniversityRepository;
    private TimerTaskManager mTimerTask;
    /**
     * Set when a start is reported and cleared when an end is reported, so one start is never
     * closed by two end reports.
     */
    private boolean isStart;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Passes Service.START_STICKY as the flags argument to BaseService and returns whatever
        // BaseService returns.
        return super.onStartCommand(intent, Service.START_STICKY, startId);
    }

    public static void start(Context context) {
        //仅在应用处于前台时启动
        if (AppUtils.isAppForeground())
            context.startService(new Intent(context, MusicService.class));
    }

    private void initView() {
        mTimerTask = new TimerTaskManager();
        // Each tick writes playing position divided by duration to the floating player; for
        // example, 30000 of 120000 gives a progress of 0.25. Ticks run only between
        // startToUpdateProgress and stopToUpdateProgress.
        mTimerTask.setUpdateProgressTask(() -> {
            long pos = StarrySky.with().getPlayingPosition();
            long duration = StarrySky.with().getDuration();
            long buffer = StarrySky.with().getBufferedPosition();
            GlobalPlayUtils.get().getGlobalPlay().setProgress((float) pos / duration);
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Promotes the service to the foreground as soon as it is created.
        AppTools.startForeground(this, 0);
        LogUtil.d("music service regitster");
        mUniversityRepository = new UniversityRepository(new RemoteDatasource(new ForumApi()));
        // 订阅状态回调
        try {
            // Registered under the tag "College_Service", and onDestroy removes the listener by
            // the same tag, so both strings must stay equal.
            StarrySky.with().addPlayerEventListener(this, "College_Service");
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("music service destroy");
        // 取消监听
        try {
            StarrySky.with().removePlayerEventListener("College_Service");
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTimerTask.removeUpdateProgressTask();
        // Leaves the floating player showing its paused state after the service is gone.
        GlobalPlayUtils.get().getGlobalPlay().pause();
    }

    public void onPlayError(String s) {
        mTimerTask.stopToUpdateProgress();
    }

    public void onMusicSwitch(SongInfo songInfo) {
        LogUtil.d("music service Switch");
    }

    public void onPlayCompletion(SongInfo songInfo) {
        LogUtil.d("music service Completion={}", isStart);
        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.college.play.finish", songInfo.getSongId());
        mTimerTask.stopToUpdateProgress();
        GlobalPlayUtils.get().getGlobalPlay().pause();
        // Reports an end only if a start was reported and Constant.isMove is clear. The lesson id
        // comes from Integer.valueOf on the song id, which throws NumberFormatException if the id
        // is not numeric.
        if (isStart && !Constant.isMove) {
            LogUtil.d("music service Completion upload success");
            List<PlayEntity> list = new ArrayList<>();
            PlayEntity playEntity = new PlayEntity();
            playEntity.setLesson_id(Integer.valueOf(StarrySky.with().getNowPlayingSongId()));
            playEntity.setPlay_on(false);
            playEntity.setStart_ts(0L);
            // Timestamps are whole seconds from currentTimeMillis; for example, 5999 ms gives 5.
            // An end report sends 0 as start_ts.
            playEntity.setEnd_ts(System.currentTimeMillis() / 1000);
            list.add(playEntity);
            mUniversityRepository.postMusicStatus(new DefaultSubscriber<String>() {
            }, list);
            // Cleared so that a later pause or completion does not report the same play a second
            // time.
            isStart = false;
        }
        // Constant.isMove is cleared on every completion, whether or not an end was reported.
        Constant.isMove = false;
    }

    public void onPlayerPause() {
        LogUtil.d("music service pause");
        mTimerTask.stopToUpdateProgress();
        GlobalPlayUtils.get().getGlobalPlay().pause();
        // Unlike completion, a pause also needs Constant.isCurrentMusic. It clears the shared
        // flags only when it actually sends the report.
        if (isStart && !Constant.isMove && Constant.isCurrentMusic) {
            LogUtil.d("music service Completion upload success");
            List<PlayEntity> list = new ArrayList<>();
            PlayEntity playEntity = new PlayEntity();
            playEntity.setLesson_id(Integer.valueOf(StarrySky.with().getNowPlayingSongId()));
            playEntity.setPlay_on(false);
            playEntity.setStart_ts(0L);
            playEntity.setEnd_ts(System.currentTimeMillis() / 1000);
            list.add(playEntity);
            mUniversityRepository.postMusicStatus(new DefaultSubscriber<String>() {
            }, list);
            isStart = false;
            Constant.isMove = false;
            Constant.isCurrentMusic = false;
        }
    }

    public void onPlayerStart() {
        LogUtil.d("music service start={}", GlobalPlayUtils.get().getGlobalPlay());
        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.college.play.click", StarrySky.with().getNowPlayingSongInfo().getSongId());
        // Set before the start report so that the matching pause or completion can send the end
        // record.
        isStart = true;
        mTimerTask.startToUpdateProgress(1000L);
        // Shows the couple photo from the account on the floating player.
        GlobalPlayUtils.get().getGlobalPlay().play(AccountManager.getAccount().getCoupleInfo().getCouplePhoto());
        List<PlayEntity> list = new ArrayList<>();
        PlayEntity playEntity = new PlayEntity();
        playEntity.setLesson_id(Integer.valueOf(StarrySky.with().getNowPlayingSongInfo().getSongId()));
        playEntity.setPlay_on(true);
        // A start report carries the current time in seconds as start_ts and 0 as end_ts.
        playEntity.setStart_ts(System.currentTimeMillis() / 1000);
        playEntity.setEnd_ts(0L);
        list.add(playEntity);
        mUniversityRepository.postMusicStatus(new DefaultSubscriber<String>() {
        }, list);
    }

    public void onPlayerStop() {
        LogUtil.d("music service stop");
        // A stop clears Constant.isMove but sends no end report and leaves isStart unchanged.
        Constant.isMove = false;
        mTimerTask.stopToUpdateProgress();
        GlobalPlayUtils.get().getGlobalPlay().pause();
    }

    /**
     * 判断Service是否启动
     *
     * @param context
     */
    public static boolean isServiceExisted(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service.
        List<ActivityManager.RunningServiceInfo> runningServices = am.getRunningServices(Integer.MAX_VALUE);
        if (runningServices.size() <= 0) {
            return false;
        }
        for (int i = 0; i < runningServices.size(); i++) {
            // 得到当前正在运行的服务名,如果有名字相等的服务，则返回true
            if (runningServices.get(i).service.getClassName().equals("com.ixvirio.app.feature.forum.services.MusicService")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPlaybackStageChange(PlaybackStage stage) {
        if (StarrySky.with().getNowPlayingSongInfo() != null && StarrySky.with().getNowPlayingSongUrl().startsWith("android.resource://")) {
            switch (stage.getStage()) {
                case "IDLE":
                    break;
                case "PAUSE":
                    break;
                case "PLAYING": {
                    SPTools.getUserSP().remove("sp_sleep_count_down_pause_music");
                    break;
                }
                case "SWITCH":
                    SPTools.getUserSP().remove("sp_sleep_count_down_pause_music");
                    break;
                case "ERROR":
                    break;
            }
        } else {
            LogUtil.d("onPlaybackStageChange");
            switch (stage.getStage()) {
                case "IDLE":
                    // IDLE counts as a completion unless the stage says playback was stopped.
                    if (!stage.isStop()) {
                        this.onPlayCompletion(stage.getSongInfo());
                    } else {
                        this.onPlayerStop();
                    }
                    break;
                case "PAUSE":
                    this.onPlayerPause();
                    break;
                case "PLAYING":
                    this.onPlayerStart();
                    break;
                case "SWITCH":
                    this.onMusicSwitch(stage.getSongInfo());
                    break;
                case "ERROR":
                    this.onPlayError(stage.getErrorMsg());
                    break;
            }
        }
    }
}
