/*
 * Shows a room's requested-song queue in a bottom popup, with play/pause, next, play-mode,
 * lyric-panel and volume controls and a progress bar. The song list comes from
 * PartyMusicSongPresenter into showPointedSongs. The running song arrives through
 * controlPlayActionByService and playback position through musicPlayingProgress; user actions go
 * out through the two presenters or as event-bus posts. The enabled state of each control is
 * worked out again whenever the list or the running song changes. It depends on the caller's role
 * (identify), whether the list is empty, and whether the running song's uid matches the logged-in
 * account. The dialog registers with the event bus in initView and unregisters in onDestroy. The
 * queue, the running-song entity and the last shown progress are kept as fields that these
 * callbacks share.
 */
package com.ixvirio.app.presentation.home.party.music.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.dialog.CommonCenterDialog;
import com.ixvirio.app.presentation.home.party.music.adapter.PartyMusicRequestSongsAdapter;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicRequestSongsEntity;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicRunSongInfoEntity;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicSongsEntity;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongDialogEvent;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongEvent;
import com.ixvirio.app.presentation.home.party.music.event.PartySongUpdateEvent;
import com.ixvirio.app.presentation.home.party.music.presenter.PartyMusicSongInfoPresenter;
import com.ixvirio.app.presentation.home.party.music.presenter.PartyMusicSongPresenter;
import com.ixvirio.app.presentation.home.party.music.view.PartyMusicSongInfoView;
import com.ixvirio.app.presentation.home.party.music.view.PartyMusicSongView;
import com.ixvirio.app.ui.component.view.VerticalSeekBar;

import im.zego.lyricview.model.ZGKTVLyric;
import im.zego.pitchview.model.MusicPitch;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes callbacks from two presenter views and three bus event interfaces; many of these callbacks
 * are left empty because this dialog only reacts to list, running-song, progress, collect and
 * lyric-flag changes.
 */
public class PartyMusicDialog extends BottomPopupView implements PartyMusicSongView, PartyMusicSongEvent, PartyMusicSongInfoView, PartyMusicSongDialogEvent, PartySongUpdateEvent {

    /**
     * Passed unchanged to every presenter request and bus post made here.
     */
    private int rid;
    /**
     * Gates the request-song button, and is sent as the last argument of updateLyricStatus when
     * the lyric panel is turned on.
     */
    private boolean isSeat;



    /**
     * Role value checked through PartyConstant.isRoomOwnerOrAdmin before admin-only actions, and
     * also handed to the adapter.
     */
    private int identify;

    private LinearLayout emptyView;
    private TextView textViewSongCnt;
    private ImageView imageViewPlayAction;
    private ImageView imageViewPlayNext;
    private ImageView imageViewPlayMode;
    private ImageView imageViewPlaySound;
    private ImageView imageViewPlayLyric;
    private ImageView imageViewPlayRequestSong;
    private ProgressBar progressBarMusic;
    private TextView textViewMusicSeek;
    private TextView textViewMusicTime;

    private RecyclerView recyclerViewSongs;
    /**
     * The adapter is built with this same list instance, so clear/addAll here show up in the
     * adapter after notifyDataSetChanged; reassigning the field would break that link.
     */
    private List<PartyMusicRequestSongsEntity.SongsList> songsList;
    private PartyMusicRequestSongsAdapter requestSongsAdapter;
    private PartyMusicSongPresenter songPresenter;
    private PartyMusicSongInfoPresenter songInfoPresenter;

    /**
     * Stays null until the first controlPlayActionByService push, and a later push can set it back
     * to null, so every reader checks for null first.
     */
    private PartyMusicRunSongInfoEntity runSongInfoEntity;

    /**
     * Built on the first volume click and reused afterwards; it is dismissed in onDismiss and
     * onDestroy because it is a separate window anchored to this popup.
     */
    private PopupWindow popupWindowVolume;

    /**
     * Last applied total and position; updatePlayProgress compares against them to drop backward
     * jumps within the same song.
     */
    private long progressTotal;
    private long progressCurrent;
    /**
     * Measured once when the volume popup is built, and used as a negative offset so the popup
     * sits above the volume icon.
     */
    private int popShowHeight;

    /**
     * Only stores arguments; the views, adapter and presenters are created later in onCreate.
     */
    public PartyMusicDialog(Context context, int rid, boolean isSeat, int identify) {
        super(context);
        this.rid = rid;
        this.isSeat = isSeat;
        this.identify = identify;
    }

    public boolean isSeat() {
        return isSeat;
    }

    public void setSeat(boolean seat) {
        this.isSeat = seat;
    }

    public int getIdentify() {
        return identify;
    }

    public void setIdentify(int identify) {
        if (this.identify != identify) {
            this.identify = identify;
            // Before onCreate the adapter does not exist yet, so only the field changes; initView
            // then passes the current value into the new adapter.
            if (requestSongsAdapter != null) {
                requestSongsAdapter.setIdentify(identify);
                //动态更新K歌面板权限
                updateViewByPermission();
            }
        }
        this.identify = identify;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_party_music;
    }

    /**
     * initView must come first because it creates songsList and the adapter that the presenter
     * callbacks started in initData write into; bindListen wires the buttons last.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        initData();
        bindListen();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so bus events stop reaching a destroyed view.
        EventBus.unregister(this);
        if (popupWindowVolume != null) {
            popupWindowVolume.dismiss();
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (popupWindowVolume != null) {
            popupWindowVolume.dismiss();
        }
    }

    /**
     * When the window becomes visible again, the stored position is drawn again. Same total and
     * same position pass the back-jump check in updatePlayProgress, so the view is refreshed.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            if (runSongInfoEntity != null) {
                updatePlayProgress(progressTotal, progressCurrent);
            }
        }
    }

    /**
     * Refreshes the rows and broadcasts a progress request each time the popup opens. This class's
     * own getMusicProgress is a no-op; progress comes back through musicPlayingProgress.
     */
    @Override
    protected void onShow() {
        requestSongsAdapter.notifyDataSetChanged();
        EventBus.postMain(PartyMusicSongEvent.class).getMusicProgress();
        super.onShow();
    }

    private void initView() {
        textViewSongCnt = findViewById(R.id.tv_songCnt);
        imageViewPlayAction = findViewById(R.id.iv_playAction);
        imageViewPlayNext = findViewById(R.id.iv_playNext);
        imageViewPlayMode = findViewById(R.id.iv_playMode);
        imageViewPlaySound = findViewById(R.id.iv_playSound);
        imageViewPlayLyric = findViewById(R.id.iv_playLyric);
        imageViewPlayRequestSong = findViewById(R.id.iv_requestSong);
        progressBarMusic = findViewById(R.id.musicProgress);
        textViewMusicSeek = findViewById(R.id.tv_musicSeek);
        textViewMusicTime = findViewById(R.id.tv_musicTime);

        emptyView = findViewById(R.id.ll_empty);
        recyclerViewSongs = findViewById(R.id.rv_songs);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        songsList = new ArrayList<>();
        // The raw cast holds because songsList was created as an ArrayList on the line above.
        requestSongsAdapter = new PartyMusicRequestSongsAdapter((ArrayList) songsList, identify);
        requestSongsAdapter.setClickListener(new PartyMusicRequestSongsAdapter.OnItemClickListener() {
            @Override
            public void onSongsClearClick() {
                clearSongForListClick();
            }

            @Override
            public void onItemClick(int position) {
                songItemClick(position);
            }

            @Override
            public void onSetTopClick(int position) {
                // Non-admins are ignored without any message; songPresenter exists by now because
                // clicks can only happen after onCreate has finished.
                if (!PartyConstant.isRoomOwnerOrAdmin(identify)) {
                    return;
                }
                // The refreshed list is fetched in putTopSuccess once the server confirms.
                songPresenter.putTopSong(rid, songsList.get(position).getSong_id());
            }

            @Override
            public void onCollectClick(int position) {
                collectSong(position);
            }

            @Override
            public void onDeleteClick(int position) {
                removeSongForList(position);
            }
        });

        recyclerViewSongs.setLayoutManager(layoutManager);
        recyclerViewSongs.setAdapter(requestSongsAdapter);

        EventBus.register(this);
    }

    private void initData() {
        songPresenter = new PartyMusicSongPresenter(getContext());
        songPresenter.setView(this);
        // The result arrives asynchronously in showPointedSongs.
        songPresenter.getPointedSongList(rid);


        songInfoPresenter = new PartyMusicSongInfoPresenter();
        songInfoPresenter.setView(this);

        // Broadcast request for the current running song; this class's own getRunSongInfo is a
        // no-op, and running-song state is applied in controlPlayActionByService.
        EventBus.postMain(PartyMusicSongEvent.class).getRunSongInfo(rid);
    }

    private void bindListen() {
        findViewById(R.id.iv_dialogClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //播放/暂停
        imageViewPlayAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                musicPlayActionClick();
            }
        });
        //下一首
        imageViewPlayNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSongNextClick();
            }
        });
        //播放模式
        imageViewPlayMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the permission check in songPlayModeClick. It stays true until
                // updatePlayModeView next hits a known mode and shows the toast once, even if the
                // click itself sent nothing.
                isClickPlayMode = true;
                songPlayModeClick();
            }
        });
        //K歌面板开关
        imageViewPlayLyric.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                musicLyricClick();
            }
        });
        //点歌
        imageViewPlayRequestSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不在座位上不能点歌
                if (!isSeat) {
                    TipDialogTools.showError(getContext(), "不在座位上不能点歌");
                    return;
                }
                // Only reached while isSeat is true; users who are not seated get an error tip
                // instead.
                Router.Party.createPartyMusicSongActivityStation().start(getContext());
            }
        });
        //调音量
        imageViewPlaySound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                musicVolumeChangeClick();
            }
        });
    }

    /**
     * Shared between the play-mode click and updatePlayModeView so a mode toast appears only after
     * a user click, not after every server push.
     */
    boolean isClickPlayMode = false;

    /**
     * The empty-list check comes first, so even an owner or admin gets disabled buttons when the
     * queue is empty. With songs present, owner/admin gets everything enabled. A user whose uid
     * matches the running song gets play/pause and next but no mode change. Everyone else gets all
     * of them disabled.
     */
    private void updateViewByPermission() {
        if (songsList.size() <= 0) {
            //没有歌曲禁用所有操作
            setPlayActionEnabled(false);
            setPlayModeEnabled(false);
            return;
        }
        if (PartyConstant.isRoomOwnerOrAdmin(identify)) {
            //有权限
            setPlayActionEnabled(true);
            setPlayModeEnabled(true);
            return;
        }
        if (musicBySelf()) {
            //点的自己歌曲
            setPlayActionEnabled(true);
            setPlayModeEnabled(false);
            return;
        }
        setPlayActionEnabled(false);
        setPlayModeEnabled(false);
    }

    /**
     * A disabled button is both non-clickable and drawn at half opacity; the two always change
     * together.
     */
    private void setPlayModeEnabled(boolean action) {
        if (action) {
            imageViewPlayMode.setEnabled(true);
            imageViewPlayMode.setAlpha(1F);
        } else {
            imageViewPlayMode.setEnabled(false);
            imageViewPlayMode.setAlpha(0.5F);
        }
    }

    /**
     * Play/pause and next are always enabled or disabled together.
     */
    private void setPlayActionEnabled(boolean action) {
        if (action) {
            imageViewPlayAction.setEnabled(true);
            imageViewPlayAction.setAlpha(1F);

            imageViewPlayNext.setEnabled(true);
            imageViewPlayNext.setAlpha(1F);
        } else {
            imageViewPlayAction.setEnabled(false);
            imageViewPlayAction.setAlpha(0.5F);

            imageViewPlayNext.setEnabled(false);
            imageViewPlayNext.setAlpha(0.5F);
        }
    }

    /**
     * Treats a null list like an empty one and shows the placeholder.
     */
    private void updateEmptyView() {
        if (songsList == null || songsList.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * The icon follows the persisted "sp_music_lyric" flag (default false). The button is usable
     * only when a running song with a non-null id exists.
     */
    private void updateMusicLyricView() {
        if (SPTools.getAppSP().getBoolean("sp_music_lyric", false)) {
            //K歌面板已打开
            imageViewPlayLyric.setImageResource(R.drawable.ic_party_music_play_song_open);
        } else {
            imageViewPlayLyric.setImageResource(R.drawable.ic_party_music_play_song_forbid);
        }

        if (runSongInfoEntity == null || runSongInfoEntity.getSong_id() == null) {
            imageViewPlayLyric.setAlpha(0.5F);
            imageViewPlayLyric.setEnabled(false);
        } else {
            imageViewPlayLyric.setAlpha(1F);
            imageViewPlayLyric.setEnabled(true);
        }
    }

    private void updateSongSoundView() {
        // The null check comes first, so musicPlaying is never called on a null entity here;
        // volume is adjustable only by the user whose song is playing.
        if (runSongInfoEntity == null || !musicBySelf() || !musicPlaying()) {
            imageViewPlaySound.setAlpha(0.5F);
            imageViewPlaySound.setEnabled(false);
        } else {
            imageViewPlaySound.setAlpha(1F);
            imageViewPlaySound.setEnabled(true);
        }
    }

    /**
     * Mode codes are 0, 1 and 2 as in the cases below. Any other value leaves the icon unchanged
     * and does not clear isClickPlayMode.
     */
    private void updatePlayModeView() {
        if (runSongInfoEntity == null) {
            return;
        }
        switch (runSongInfoEntity.getPlay_model()) {
            case 1:
                if (isClickPlayMode) {
                    isClickPlayMode = false;
                    TipsToastTools.showToast("单曲循环");
                }
                //单曲
                imageViewPlayMode.setImageResource(R.drawable.ic_party_music_single_circulation);
                break;
            case 2:
                if (isClickPlayMode) {
                    isClickPlayMode = false;
                    TipsToastTools.showToast("随机播放");
                }
                //随机
                imageViewPlayMode.setImageResource(R.drawable.ic_party_music_play_rand);
                break;
            case 0:
                if (isClickPlayMode) {
                    isClickPlayMode = false;
                    TipsToastTools.showToast("列表循环");
                }
                //列表
                imageViewPlayMode.setImageResource(R.drawable.ic_party_music_list_circulation);
                break;
        }
    }

    /**
     * With no running song, the paused icon is shown.
     */
    private void updateSongPlayingView() {
        if (runSongInfoEntity == null) {
            imageViewPlayAction.setImageResource(R.drawable.ic_party_music_pause_action);
            return;
        }

        if (musicPlaying()) {
            //播放中
            imageViewPlayAction.setImageResource(R.drawable.ic_party_music_play_action);
        } else {
            //暂停状态
            imageViewPlayAction.setImageResource(R.drawable.ic_party_music_pause_action);
        }
    }

    /**
     * Skips an update only when the total is unchanged and the new position is positive but behind
     * the stored one. Example: stored 200000/50000, update 200000/48000 is dropped. Update
     * 200000/0 or a different total is applied.
     */
    private void updatePlayProgress(long total, long progress) {
        if (total == progressTotal && progress > 0 && progress < progressCurrent) {
            return;
        }
        progressCurrent = progress;
        progressTotal = total;
        progressBarMusic.setMax((int) total);
        progressBarMusic.setProgress((int) progress);
        textViewMusicSeek.setText(PartyCommon.millisToString(progress));
        textViewMusicTime.setText(PartyCommon.millisToString(total));
    }

    /**
     * A getIs_play() value of 0 means playing; any other value means paused. Every caller in this
     * class checks runSongInfoEntity for null before calling.
     */
    private boolean musicPlaying() {
        if (runSongInfoEntity.getIs_play() == 0) {
            return true;
        }
        return false;
    }

    private boolean musicBySelf() {
        if (runSongInfoEntity == null) {
            return false;
        }
        // Compares the uid on the running song with the logged-in account's uid.
        return runSongInfoEntity.getUid() == AccountManager.getAccount().getUid();
    }

    /**
     * The adapter gets the new running song so it can mark that row. Position is cleared only when
     * the song id changed, so a pause/resume push keeps the bar where it was.
     */
    private void updateRunSongInfoLogic(boolean isSameIds) {
        requestSongsAdapter.setRunSongInfoEntity(runSongInfoEntity);
        requestSongsAdapter.notifyDataSetChanged();
        //根据权限验证面板
        updateViewByPermission();
        //更新K歌面板按钮
        updateMusicLyricView();
        //更新播放模式
        updatePlayModeView();
        //更新播放状态
        updateSongPlayingView();
        //更新音量按钮状态
        updateSongSoundView();
        if (!isSameIds) {
            resetProgress();
        }
    }

    private void songItemClick(int position) {
        // Clicking the row that is already playing does nothing.
        if (runSongInfoEntity != null && songsList.get(position).getSong_id().equals(runSongInfoEntity.getSong_id())) {
            return;
        }
        if (!PartyConstant.isRoomOwnerOrAdmin(identify)) {
            return;
        }
        //播放点击的歌曲
        songInfoPresenter.updateRunSongInfo(rid, songsList.get(position).getSong_id(), 4, 0);
    }

    private void songDeleteClick(int position) {
        // Deletion is allowed for owner/admin or for the user who requested that song.
        if (!PartyConstant.isRoomOwnerOrAdmin(identify) && songsList.get(position).getUser_id() != AccountManager.getAccount().getUid()) {
            return;
        }
        songPresenter.musicManageDelete(rid, songsList.get(position).getSong_id(), position);
    }

    /**
     * The icon is not flipped here; it changes when the server pushes the updated running-song
     * info back through controlPlayActionByService.
     */
    private void musicPlayActionClick() {
        if (runSongInfoEntity == null) {
            return;
        }
        if (musicPlaying()) {
            songInfoPresenter.updateRunSongInfo(rid, runSongInfoEntity.getSong_id(), 1, 1);
        } else {
            songInfoPresenter.updateRunSongInfo(rid, runSongInfoEntity.getSong_id(), 1, 0);
        }
    }

    /**
     * Flips the persisted flag and the icon at once, then broadcasts the new state. Closing always
     * passes false as the last argument; opening passes isSeat.
     */
    private void musicLyricClick() {
        if (SPTools.getAppSP().getBoolean("sp_music_lyric", false)) {
            //关闭K歌面板
            TipsToastTools.showToast("已关闭K歌面板");
            imageViewPlayLyric.setImageResource(R.drawable.ic_party_music_play_song_forbid);
            SPTools.getAppSP().put("sp_music_lyric", false);
            EventBus.postMain(PartyMusicSongEvent.class).updateLyricStatus(rid, false, true, false);
        } else {
            TipsToastTools.showToast("已打开K歌面板");

            imageViewPlayLyric.setImageResource(R.drawable.ic_party_music_play_song_open);
            SPTools.getAppSP().put("sp_music_lyric", true);
            //打开K歌面板
            EventBus.postMain(PartyMusicSongEvent.class).updateLyricStatus(rid, true, true, isSeat);
        }
    }

    /**
     * Cycles 0 to 1 to 2 and back to 0, with unknown values going to 0. The icon and toast update
     * only when the new mode comes back in the running-song info.
     */
    private void songPlayModeClick() {
        //有权限
        if (!PartyConstant.isRoomOwnerOrAdmin(identify)) {
            return;
        }
        if (runSongInfoEntity == null) {
            return;
        }
        int switchStatus = 0;
        switch (runSongInfoEntity.getPlay_model()) {
            case 0:
                //列表循环切单曲
                switchStatus = 1;
                break;
            case 1:
                //单曲切随机
                switchStatus = 2;
                break;
            case 2:
                //随机切列表循环
                switchStatus = 0;
                break;
            default:
                //其他都是列表循环
                switchStatus = 0;
                break;
        }
        songInfoPresenter.controlSwitch(rid, 2, switchStatus);
    }

    private void musicVolumeChangeClick() {
        if (popupWindowVolume != null) {
            // Reuses the existing popup and its first measured height instead of inflating again.
            popupWindowVolume.showAsDropDown(imageViewPlaySound, 0, -popShowHeight);
            return;
        }
        // Inflated with the application context, since a PopupWindow view does not need this
        // dialog's context.
        View viewPop = LayoutInflater.from(Utils.getApp()).inflate(R.layout.dialog_party_music_volume, null);
        popupWindowVolume = new PopupWindow(viewPop, SizeUtils.dp2px(40), SizeUtils.dp2px(126));
        popupWindowVolume.setFocusable(false);
        popupWindowVolume.setOutsideTouchable(true);
        //按pop的高度上移，显示在音量图标上方
        viewPop.measure(0, 0);
        popShowHeight = viewPop.getMeasuredHeight();
        popupWindowVolume.showAsDropDown(imageViewPlaySound, 0, -popShowHeight);

        VerticalSeekBar seekBarMusicVolume = viewPop.findViewById(R.id.seekBarMusicVolume);
        // A missing or non-positive stored volume falls back to 140 and is written back, so later
        // reads see a valid value.
        int defaultProgress = SPTools.getAppSP().getInt("sp_music_volume", 140);
        if (defaultProgress <= 0) {
            defaultProgress = 140;
            SPTools.getAppSP().put("sp_music_volume", 140);
        }
        seekBarMusicVolume.setProgress(defaultProgress);
        // Pushes the stored volume to the player when the popup is built, so playback matches the
        // slider from the start.
        EventBus.postMain(PartyMusicSongEvent.class).updatePlayVolume(defaultProgress);
        seekBarMusicVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change is both persisted and broadcast, including changes set from code.
                SPTools.getAppSP().put("sp_music_volume", progress);
                EventBus.postMain(PartyMusicSongEvent.class).updatePlayVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * The position captured here is used only after the user confirms, so the list should not be
     * replaced in between.
     */
    private void removeSongForList(int position) {
        CommonCenterDialog centerDialog = new CommonCenterDialog(getContext());
        centerDialog.hasCancel(true);
        centerDialog.setContent("确定删除该歌曲？");
        centerDialog.setOnEnsureClickListener(new CommonCenterDialog.OnEnsureClickListener() {
            @Override
            public void ensureClick(CommonCenterDialog dialog) {
                dialog.dismiss();
                songDeleteClick(position);
            }
        });
        new XPopup.Builder(getContext()).hasStatusBarShadow(false).isLightStatusBar(true)
                .asCustom(centerDialog).show();
    }

    private void clearSongForListClick() {
        CommonCenterDialog centerDialog = new CommonCenterDialog(getContext());
        centerDialog.hasCancel(true);
        centerDialog.setContent("确定清空当前歌曲列表吗？");
        centerDialog.setOnEnsureClickListener(new CommonCenterDialog.OnEnsureClickListener() {
            @Override
            public void ensureClick(CommonCenterDialog dialog) {
                dialog.dismiss();
                // After confirmation, the presenter is called with position 0; list and progress
                // updates come through later callbacks.
                songPresenter.musicManageDelete(rid, "", 0);
            }
        });
        new XPopup.Builder(getContext()).hasStatusBarShadow(false).isLightStatusBar(true)
                .asCustom(centerDialog).show();
    }

    /**
     * Zeroing the stored values means the next musicPlayingProgress is always applied, because the
     * back-jump check needs a positive position below progressCurrent. The bar's max is left as it
     * was.
     */
    private void resetProgress() {
        progressCurrent = 0;
        progressTotal = 0;
        progressBarMusic.setProgress(0);
        textViewMusicSeek.setText("0:00");
        textViewMusicTime.setText("0:00");
    }

    private void playSongNextClick() {
        if (runSongInfoEntity == null) {
            return;
        }
        // Skipping is allowed for owner/admin or for the user who requested the running song.
        if (!PartyConstant.isRoomOwnerOrAdmin(identify) && !musicBySelf()) {
            return;
        }
        songInfoPresenter.updateRunSongInfo(rid, runSongInfoEntity.getSong_id(), 3, 0);
    }

    private void collectSong(int position) {
        PartyMusicRequestSongsEntity.SongsList songs = songsList.get(position);
        // The row is flipped and redrawn before the request, so the UI reacts at once;
        // collectActionErr restores the old state if the request fails.
        if (songs.isIs_collect()) {
            //当前收藏状态--》外网取消收藏
            songsList.get(position).setIs_collect(false);
            requestSongsAdapter.notifyDataSetChanged();
            songPresenter.collectMusicAction(songs.getSong_id(), songs.getSong_name(), songs.getSinger_name(), false, songs.isChannel(), position);
        } else {
            //当前没收藏--》外网收藏
            songsList.get(position).setIs_collect(true);
            requestSongsAdapter.notifyDataSetChanged();
            songPresenter.collectMusicAction(songs.getSong_id(), songs.getSong_name(), songs.getSinger_name(), true, songs.isChannel(), position);
        }
    }

    @Override
    public void showPointedSongs(PartyMusicRequestSongsEntity entity) {
        //刷新已点歌曲列表
        songsList.clear();
        if (entity != null) {
            //保存在歌曲列表播放的SVGA信息
            requestSongsAdapter.setPlaySvga(entity.getPlay_svga());
            songsList.addAll(entity.getList());
        }
        requestSongsAdapter.notifyDataSetChanged();
        // These run after the list has been replaced, because they read its size.
        updateEmptyView();
        updateViewByPermission();
        updateMusicLyricView();

        SpannableString songCntText = new SpannableString("已点" + songsList.size() + "首");
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FD5068"));
        // Colours only the digits after the two-character prefix. For example, with 12 songs the
        // span covers indexes 2 to 4, which is the "12".
        songCntText.setSpan(redSpan, 2, String.valueOf(songsList.size()).length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textViewSongCnt.setText(songCntText);
    }

    @Override
    public void showMusicSongList(PartyMusicSongsEntity entity, int listType) {

    }

    /**
     * Only the closing case is handled: progress and list are cleared and the popup is dismissed.
     */
    @Override
    public void openMusicAction(int rid, boolean isOpen) {
        if (!isOpen) {
            resetProgress();
            showPointedSongs(null);
            //k歌房被关房，面板隐藏
            dismiss();
        }
    }

    @Override
    public void songsUpdate() {
        //请求最新列表
        songPresenter.getPointedSongList(rid);
    }

    @Override
    public void currSongUpdate(boolean isForce) {

    }

    @Override
    public void updateLyricStatus(int rid, boolean isOpen, boolean isOriginal, boolean isOnMicro) {
        // The flag has already been written by whoever posted, so redrawing from storage is
        // enough.
        updateMusicLyricView();
    }

    @Override
    public void updateLyricSwitchView(int rid, boolean isOriginal, boolean isAction) {

    }

    @Override
    public void addLyricScore(int rid, int score) {

    }

    /**
     * Only progress is reset, after 600 ms on the text view's handler; the list itself is
     * refreshed through songsUpdate or other pushes.
     */
    @Override
    public void manageDeleteSuccess(String songId, int position) {
        //删除后延迟重置进度
        textViewMusicSeek.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetProgress();
            }
        }, 600);
    }

    @Override
    public void collectActionSuccess(String songId, boolean action, int position) {

    }

    @Override
    public void collectUpdate(String songId, boolean collected) {
        // Every row with a matching id has its flag set; tarIndex ends up on the last match, and
        // set() writes that same object back in place.
        boolean needUpdate = false;
        PartyMusicRequestSongsEntity.SongsList tarSongs = null;
        //更新对应歌曲的收藏状态
        int tarIndex = 0;
        for (int i = 0; i < songsList.size(); i++) {
            if (songsList.get(i).getSong_id().equals(songId)) {
                //需要更新
                tarSongs = songsList.get(i);
                tarSongs.setIs_collect(collected);
                needUpdate = true;
                tarIndex = i;
            }
        }
        if (needUpdate) {
            songsList.set(tarIndex, tarSongs);
            requestSongsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void collectActionErr(String songId, boolean action, int position) {
        // The row is found by its id, as a pushed list may have replaced it.
        for (PartyMusicRequestSongsEntity.SongsList song : songsList) {
            if (song.getSong_id().equals(songId)) {
                // Restores the state from before the optimistic flip in collectSong.
                song.setIs_collect(!action);
            }
        }
        requestSongsAdapter.notifyDataSetChanged();
    }

    @Override
    public void latelyUpdate() {

    }

    /**
     * No-op here; position arrives through musicPlayingProgress.
     */
    @Override
    public void getMusicProgress() {

    }

    @Override
    public void updatePlayVolume(int progress) {

    }

    @Override
    public void setLyricToView(int rid, ZGKTVLyric lyric, boolean isOriginal) {

    }

    @Override
    public void getPreviousScore() {

    }

    @Override
    public void pointSongSuccess(String songId, int position) {

    }

    @Override
    public void getRunSongInfo(int rid) {

    }

    @Override
    public void showRunSongInfo(PartyMusicRunSongInfoEntity entity) {

    }

    @Override
    public void setStandardPitch(int rid, List<MusicPitch> pitches) {

    }

    @Override
    public void setCurrentPitch(int rid, int mCurrentPitch) {

    }

    @Override
    public void putTopSuccess() {
        // Reloads the queue so the song moved to the top appears in its new place.
        songPresenter.getPointedSongList(rid);
    }

    @Override
    public void updateRunSongSuccess(int rid, String songId, int action, int status) {

    }

    @Override
    public void controlSwitchSuccess(int rid, int type, int status) {

    }

    /**
     * Two non-empty, equal song ids count as the same song. If either id is empty or either entity
     * is null, the song counts as different and progress is reset. Example: a push with the same
     * id after a pause keeps the bar.
     */
    @Override
    public void controlPlayActionByService(int rid, PartyMusicRunSongInfoEntity entity) {
        boolean isSame = false;
        //同一首歌时不重置进度
        if (entity != null && runSongInfoEntity != null && !StringUtils.isEmpty(entity.getSong_id()) && !StringUtils.isEmpty(runSongInfoEntity.getSong_id())) {
            if (entity.getSong_id().equals(runSongInfoEntity.getSong_id())) {
                isSame = true;
            }
        }
        // A null entity is stored as-is; the update methods then show the idle state.
        runSongInfoEntity = entity;
        updateRunSongInfoLogic(isSame);
    }

    @Override
    public void musicPlayingProgress(int rid, long totalDuration, long progress) {
        // With no known duration, the position is forced to 0, and updatePlayProgress always
        // applies a zero position.
        if (totalDuration <= 0) {
            //无播放时间，初始进度条
            progress = 0;
        }
        //同一首歌回退的进度不刷新显示
        updatePlayProgress(totalDuration, progress);
    }

    @Override
    public void pointSongSuccess(PartyMusicSongsEntity.SongsList song) {
        // Saves the requested song through PartyCommon.
        PartyCommon.dealSaveLatelySongs(song);
    }

    /**
     * Clears progress and the queue like a room close, but leaves the popup open.
     */
    @Override
    public void ownerLeave() {
        resetProgress();
        showPointedSongs(null);
    }


}
