/*
 * Provides a karaoke panel that combines a lyric view, a pitch view, the song name, a play-time
 * label and an original/accompaniment switch. The owner pushes state in: updateLyricView sets
 * which parts are visible and whether to show loading, setupLyric and setStandardPitch load the
 * content, and updateTime and setCurrentPitch drive playback. User actions go out as
 * PartyMusicSongEvent calls posted on the main thread, such as updateLyricStatus when the switch
 * is toggled or the panel is closed, and getPreviousScore when a lyric line ends. rid, isOnMicro
 * and mCurrentProgress are set by one call and read by later ones, so setRid and updateTime should
 * run before the events and pitch updates that use them.
 */
package com.ixvirio.app.presentation.home.party.music.view.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicRunSongInfoEntity;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongEvent;

import im.zego.lyricview.ZegoLyricView;
import im.zego.lyricview.listener.OnLyricLineFinishedListener;
import im.zego.lyricview.model.LineInfo;
import im.zego.lyricview.model.ZGKTVLyric;
import im.zego.pitchview.ZegoPitchView;
import im.zego.pitchview.ZegoPitchViewUIConfig;
import im.zego.pitchview.model.MusicPitch;

import java.util.List;

public class PartyMusicPlayerMenu extends ConstraintLayout {

    private View mRootView;
    private ZegoLyricView mZegoLyricView;
    private ZegoPitchView mPitchView;
    private TextView mSongName;
    private TextView mPlayTime;
    private TextView tvNoLyric;
    private PartySongSwitchView mSongSwitch;
    private RelativeLayout rlDownloading;
    private ImageView mClose;

    /**
     * Last playback position passed to updateTime; it is null until then and again after
     * clearData.
     */
    private Long mCurrentProgress;
    private Long totalTime;
    /**
     * Counts setCurrentPitch calls so that only every second one reaches the pitch view.
     */
    private int mPitchInterval = 0;
    private int mScore = 0;
    /**
     * Song id set by setRid and sent with every updateLyricStatus event.
     */
    private int rid;
    /**
     * Mic state sent with switch events; only the user path of setLyricSwitchView and
     * setLyricViewByLeaveSeat change it.
     */
    private boolean isOnMicro;

    public PartyMusicPlayerMenu(Context context) {
        this(context, null);
    }

    public PartyMusicPlayerMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PartyMusicPlayerMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor preview, nothing is inflated and all child fields stay null.
        if (isInEditMode()) {
            return;
        }

        // Because this view is the root, inflate adds the layout's children to it and returns it,
        // so the lookups in initView search those children.
        mRootView = inflate(context, R.layout.party_music_ktv_music_player_menu, this);
        initView();

        // Must run after initView, because the listeners are attached to the views that initView
        // looks up.
        initListener();
    }

    private void initView() {
        mZegoLyricView = mRootView.findViewById(R.id.lyric_view);
        mPitchView = mRootView.findViewById(R.id.ktv_pitch);
        mSongName = mRootView.findViewById(R.id.song_name);
        mPlayTime = mRootView.findViewById(R.id.play_time);
        mSongSwitch = mRootView.findViewById(R.id.song_switch);
        mClose = mRootView.findViewById(R.id.iv_close);
        rlDownloading = mRootView.findViewById(R.id.rl_downloadLoading);
        tvNoLyric = mRootView.findViewById(R.id.tv_noLyric);
        //初始化歌词
        mZegoLyricView.setHighLightTextSizeSp(20);
        mZegoLyricView.setDefaultTextSizeSp(17);
        mZegoLyricView.setHighLightTextColor(Color.parseColor("#FD5068"));
        mZegoLyricView.setDefaultTextColor(Color.parseColor("#FFFFFF"));
        mZegoLyricView.setLineSpaceDp(30);

        // 初始化 PitchView 的参数。
        ZegoPitchViewUIConfig config = new ZegoPitchViewUIConfig();
        config.setStandardPitchColor(Color.parseColor("#CCFFFFFF"));
        config.setHitPitchColor(Color.parseColor("#FD5068"));
        config.setStandardPitchColor(Color.parseColor("#CCFFFFFF"));
        config.setStaffColor(Color.parseColor("#4DFFFFFF"));
        mPitchView.setUIConfig(config);

    }

    private void initListener() {
        mClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                musicLyricClick();
            }
        });
        switchListen();

        mZegoLyricView.setOnLyricFinishLineListener(new OnLyricLineFinishedListener() {
            @Override
            public void onLyricLineFinished(int index, LineInfo lineInfo) {
                if(mSongSwitch.isChecked()) {        //处于原唱状态
                    return;
                }

                // mCurrentProgress is unboxed here, so updateTime must have set it before any line
                // finishes.
                if(mPitchView.getPitchStartTime() < mCurrentProgress) {      //当前播放进度已超过pitch的开始时间，获取上一句的得分
                    EventBus.postMain(PartyMusicSongEvent.class).getPreviousScore();
                }

            }
        });
    }

    /**
     * Maps the toggle directly onto updateLyricStatus(rid, true, isChecked, isOnMicro);
     * setLyricSwitchView removes and reinstalls this listener around changes that must not post an
     * event.
     */
    private void switchListen() {
        mSongSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {     //开启原唱
                    EventBus.postMain(PartyMusicSongEvent.class).updateLyricStatus(rid, true, true, isOnMicro);
                }else{              //切换成伴唱
                    EventBus.postMain(PartyMusicSongEvent.class).updateLyricStatus(rid, true, false, isOnMicro);
                }
            }
        });
    }

    private void showLoading() {
        rlDownloading.setVisibility(VISIBLE);
        // While disabled, PartySongSwitchView.setChecked always turns the switch on, so any
        // programmatic toggle during loading selects the original vocal.
        mSongSwitch.setEnabled(false);
    }

    private void hideLoading() {
        rlDownloading.setVisibility(GONE);
        mSongSwitch.setEnabled(true);
    }

    /**
     * 关闭clickImageview
     */
    private void musicLyricClick() {
        // Acts only while the stored lyric preference is true: it stores false and posts
        // updateLyricStatus with false as its second argument. Otherwise the click does nothing.
        boolean uMusicLyric = SPTools.getAppSP().getBoolean("sp_music_lyric", false);
        if (uMusicLyric){
            SPTools.getAppSP().put("sp_music_lyric", false);
            EventBus.postMain(PartyMusicSongEvent.class).updateLyricStatus(rid,false, true, isOnMicro);
        }
    }

    /**
     * 设置speed
     */
    private static void setTime(TextView view, Long currentTime, Long totalTime) {
        // Either time missing shows the zero placeholder rather than a partial string.
        if (currentTime == null || totalTime == null) {
            setText(view, "00:00 / 00:00");
            return;
        }
        String currentSpeedStr = String.format("%s / %s", PartyCommon.millisToString(currentTime, "mm:ss"), PartyCommon.millisToString(totalTime, "mm:ss"));
        setText(view, currentSpeedStr);
    }

    private static void setText(TextView view, CharSequence text) {
        if (view == null) {
            return;
        }
        // Skips the update when the label already shows this text, so repeated progress ticks with
        // the same second do not rewrite it.
        if (view.getText().equals(text)) {
            return;
        }
        view.setText(text);
    }

    /**
     * 设置歌曲rid
     * @param rid
     */
    public void setRid(int rid) {
        this.rid = rid;
    }

    /**
     * 设置歌词界面的整个UI
     * @param isMySelf
     * @param showSwitchSwitchView
     * @param runSongInfoEntity
     */
    public void updateLyricView(boolean isMySelf, boolean isOnMicro, boolean showSwitchSwitchView, boolean isOnSwitchStatus, PartyMusicRunSongInfoEntity runSongInfoEntity) {
        // clearData also forces the switch back to original through the non-user path, so no event
        // is posted.
        if(!showSwitchSwitchView) {     //关闭原唱和伴唱menu界面

            hideLoading();      //隐藏menu的加载区
            clearData();
            return;
        }

        // Only the user whose song is playing can toggle between original and accompaniment.
        if(isMySelf) {      //属于我监听的原唱和伴唱--显示伴唱开关
            mSongSwitch.setVisibility(VISIBLE);
        }else{
            mSongSwitch.setVisibility(GONE);
        }

        // A singer on the mic in accompaniment mode waits for pitch data; setStandardPitch hides
        // this loading area again.
        if(isOnMicro && !isOnSwitchStatus) {       //我在麦位上,并且当前是伴唱的开启状态
            showLoading();
        }else{
            mPitchView.setVisibility(INVISIBLE);
            hideLoading();
        }

        // runSongInfoEntity is dereferenced here, so it must not be null whenever the panel is
        // shown.
        setSongName(runSongInfoEntity.getSong_name());      //设置歌曲名称
    }

    /**
     * 设置原唱和伴唱的状态
     * @param isOnSwitchStatus
     * @param isUserAction
     * @param isOnMicro
     */
    public void setLyricSwitchView(boolean isOnSwitchStatus, boolean isUserAction, boolean isOnMicro) {
        // Removing the listener before setChecked and restoring it afterwards syncs the switch to
        // remote state without posting an event back.
        if(!isUserAction) {     //非用户操作，只同步开关状态
            mSongSwitch.setOnCheckedChangeListener(null);
            mSongSwitch.setChecked(isOnSwitchStatus);
            switchListen();
            if(isOnSwitchStatus){
                mPitchView.setVisibility(INVISIBLE);
            }
            return;
        }

        // isOnMicro is updated only on this user-driven path.
        this.isOnMicro = isOnMicro;
        if(isOnSwitchStatus) {      //原唱开关打开
            mPitchView.setVisibility(INVISIBLE);        //隐藏掉pitch
            // The Switch notifies only when its state changes, so if it is already on, the event
            // is posted directly; otherwise setChecked(true) fires the listener, which posts the
            // same event.
            if(mSongSwitch.isChecked()) {
                EventBus.postMain(PartyMusicSongEvent.class).updateLyricStatus(rid, true, true, isOnMicro);
            }else{
                mSongSwitch.setChecked(true);
            }
        }else{
            // The same rule applies when turning the switch off. When the user is not on the mic,
            // nothing is changed or sent.
            if(isOnMicro) {     //如果我在麦位上需要联动开启伴唱开关
                if(mSongSwitch.isChecked()) {
                    mSongSwitch.setChecked(false);
                }else{
                    EventBus.postMain(PartyMusicSongEvent.class).updateLyricStatus(rid, true, false, isOnMicro);
                }
            }
        }

    }

    /**
     * 当用户离开在坐，自动的pitch跳转
     */
    public void setLyricViewByLeaveSeat() {
        // Acts only while the lyric preference is on and the pitch view is visible, which happens
        // only after setStandardPitch.
        boolean lyricSp = SPTools.getAppSP().getBoolean("sp_music_lyric", false);
        if(!lyricSp) {
            return;
        }

        if(mPitchView.getVisibility() != VISIBLE) {
            return;
        }

        if(!mSongSwitch.isChecked()) {
            // isOnMicro is cleared first, so the listener that setChecked(true) fires sends the
            // original-vocal event with isOnMicro false.
            isOnMicro = false;
            mSongSwitch.setChecked(true);
        }



    }

    /**
     * 设置歌词数据
     */
    public void setupLyric(ZGKTVLyric data) {
        // Without lyric data the placeholder label is shown, and the lyric view keeps whatever it
        // held before.
        if (data == null) {
            tvNoLyric.setVisibility(VISIBLE);
            return;
        }
        tvNoLyric.setVisibility(GONE);
        mZegoLyricView.setupLyric(data);
    }

    /**
     * 设置pitch的标准音
     *
     * @param path
     */
    public void setStandardPitch(List<MusicPitch> path) {
        // The arrival of pitch data ends loading, re-enables the switch and shows the pitch view.
        hideLoading();
        tvNoLyric.setVisibility(GONE);
        mPitchView.setVisibility(VISIBLE);
        mPitchView.setStandardPitch(path);
    }

    /**
     * 设置pitch的音频音
     *
     * @param current
     */
    public void setCurrentPitch(int current) {
        // Example: the 1st call raises the count to 1 and returns; the 2nd raises it to 2, resets
        // it to 0 and forwards the value. Half of the samples are dropped.
        mPitchInterval += 1;
        if (mPitchInterval < 2) {
            return;
        }
        mPitchInterval = 0;
        // Pairs the sampled pitch with the position from the most recent updateTime call.
        mPitchView.setCurrentSongProgress(mCurrentProgress, current);
    }

    /**
     * setLyricScore
     *
     * @param score
     */
    public void setLyricScore(int score) {
        // Goes straight to the pitch view; mScore is neither read nor changed here.
        mPitchView.addScore(score);
    }

    /**
     * Resets the name and time, clears the stored progress and switches back to original with the
     * pitch hidden, without posting an event.
     */
    public void clearData() {
        mSongName.setText("");
        mPlayTime.setText("00:00 / 00:00");
        mCurrentProgress = null;
        totalTime = null;
        setLyricSwitchView(true, false, false);
    }

    /**
     * updateTime
     */
    public void updateTime(Long time, Long totalTime) {
        // Stored for setCurrentPitch and the line-finished check.
        mCurrentProgress = time;
        this.totalTime = totalTime;
        setTime(mPlayTime, time, totalTime);
    }

    public void setSongName(String songName) {
        mSongName.setText(songName);
    }

    public PartySongSwitchView getSongSwitch() {
        return mSongSwitch;
    }

    public ZegoLyricView getLyricView() {
        return mZegoLyricView;
    }

    public ZegoPitchView getPitchView() {
        return mPitchView;
    }

    /**
     * Only held for the owner; nothing in this class reads it.
     */
    public void setScore(int score) {
        mScore = score;
    }

    public int getScore() {
        return mScore;
    }
}
