/*
 * Offers to unlock a song by watching a rewarded video ad and shows a countdown meanwhile. Tapping
 * unlock stops any playing music, requests ad tactics for the fixed site value, and closes the
 * dialog. The ad result then arrives asynchronously and is reported to the backend through
 * UniversityRepository. On a completed view the song is marked in the StarrySky playlist, played,
 * and the music station screen is opened; otherwise the song is marked differently and the failure
 * is reported.
 */
package com.ixvirio.app.feature.forum.view.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.dorrotro.common.api.http.AdApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.constant.UmengConstant;
import com.dorrotro.common.entity.ad.RewardAdTacticsEntity;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.RewardVideoHelper;
import com.dorrotro.lib.ui.widget.dialog.UIDialog;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.common.utils.TimeUtil;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.repository.UniversityRepository;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;

public class MusicUnlockDialog extends UIDialog implements View.OnClickListener {

    private View mView;
    private RelativeLayout mUnlock;
    private TextView mTomorrow;
    private TextView mTime;
    /**
     * Used both for toasts and as the host activity for the rewarded video, so it must be a
     * BaseCompatActivity when ad tactics arrive or the cast in onNext throws.
     */
    private Context mContext;
    private static final int SITE = 1500;
    private UniversityRepository mUniversityRepository;
    private SongInfo mSongInfo;
    private CountDownTimer countDownTimer;
    private final AdApi adApi;

    private final RewardVideoHelper rewardVideoHelper;

    public MusicUnlockDialog(Context context, final SongInfo info, final long endTime) {
        super(context);
        this.mContext = context;
        this.mSongInfo=info;
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_music_unlock, null);
        mTime = mView.findViewById(R.id.tv_time);
        mUnlock = mView.findViewById(R.id.re_unlock);
        mTomorrow = mView.findViewById(R.id.tv_tomorrow);
        setContentView(mView);
        adApi = new AdApi();
        rewardVideoHelper = new RewardVideoHelper();
        mUniversityRepository = new UniversityRepository(new RemoteDatasource(new ForumApi()));
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Counts down to one day after endTime, read as epoch seconds: if endTime lies two hours
        // in the past, the timer runs for 22 hours and ticks every second.
        countDownTimer = new CountDownTimer(endTime * 1000 + TimeUnit.DAYS.toMillis(1) - System.currentTimeMillis(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the remaining time as whole seconds, formatted by TimeUtil.
                mTime.setText(TimeUtil.formatProgress((int) millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
        mUnlock.setOnClickListener(this);
        mTomorrow.setOnClickListener(this);

    }

    @Override
    public void dismiss() {
        // The countdown ends with the dialog, whichever way it is closed.
        countDownTimer.cancel();
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == mUnlock) {
            if (StarrySky.with().isPlaying()) {
                StarrySky.with().stopMusic();
            }
            // The ad request outlives the dialog, and its callbacks keep using this dialog's
            // fields after dismiss below returns.
            getvideoAd();
            this.dismiss();
        } else if (v == mTomorrow) {
            this.dismiss();
        }
    }

    /**
     * 获取广告源
     */
    private void getvideoAd() {
        // Counts the click in analytics, tagged with the song id, before the tactics request is
        // sent.
        MobclickAgent.onEvent(getContext(),"com.ixvirio.college.unlock.click", UmengConstant.reportParamsAd(mSongInfo.getSongId()));
        Map<String, Integer> map = new HashMap<>();
        map.put("site", SITE);
        Subscriber<List<RewardAdTacticsEntity>> subscriber = new Subscriber<List<RewardAdTacticsEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed tactics request only shows a toast; no video is shown and nothing is
                // posted to the backend.
                Toast.makeText(mContext, "网络不给力，请稍后再试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(List<RewardAdTacticsEntity> rewardAdTacticsEntities) {
                rewardVideoHelper.showRewardVideo((BaseCompatActivity) mContext, rewardAdTacticsEntities, new RewardVideoHelper.OnResultListener() {
                    @Override
                    public void onSuccess(boolean isReward, int platfrom) {
                        //观看视频成功，提交后台状态
                        mUniversityRepository.postAd(new DefaultSubscriber<String>() { }, mSongInfo.getSongId(), true);
                        // Analytics takes the unit id from the first returned tactic, so the list
                        // must hold at least one entry here.
                        MobclickAgent.onEvent(getContext(),"com.ixvirio.college.unlock.success", UmengConstant.reportParams(rewardAdTacticsEntities.get(0).getUnitId()));
                        // Rebuilds the playlist, setting favorites to 2 on each entry whose song
                        // id equals this song's, then hands the new list to the player before
                        // playing this song.
                        List<SongInfo> songInfoList = new ArrayList<>();
                        for (SongInfo songInfo : StarrySky.with().getPlayList()) {
                            if (songInfo.getSongId().equals(mSongInfo.getSongId())) {
                                songInfo.setFavorites(2);
                            }
                            songInfoList.add(songInfo);
                        }
                        StarrySky.with().updatePlayList(songInfoList);
                        StarrySky.with().playMusicByInfo(mSongInfo);
                        Router.Home.createMusicStation().setIsInnerClick(true).start(mContext);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        //观看视频未达到要求
                        mSongInfo.setFavorites(1);
                        mUniversityRepository.postAd(new DefaultSubscriber<String>() {
                        }, mSongInfo.getSongId(), false);
                    }
                });

            }

        };
        adApi.getVideoTactics(map).subscribe(subscriber);
    }


}
