package com.ixvirio.app.presentation.home.party.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.lxj.xpopup.XPopup;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.event.BanEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.utils.Utils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.PartyGameConstant;
import com.ixvirio.app.presentation.home.party.adapter.PartySoundEffectAdapter;
import com.ixvirio.app.presentation.home.party.chat.PartyChatBottomFragment;
import com.ixvirio.app.presentation.home.party.dialog.ScrollGuideDialog;
import com.ixvirio.app.presentation.home.party.entity.EnterSvgaBean;
import com.ixvirio.app.presentation.home.party.entity.GameInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatSoundEffectEntity;
import com.ixvirio.app.presentation.home.party.entity.game.GameStatusBean;
import com.ixvirio.app.presentation.home.party.event.PartyChatBottomFragmentEvent;
import com.ixvirio.app.presentation.home.party.event.PartyChatSendExpressionEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomInviteStickyEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomServiceEvent;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongDialogEvent;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongEvent;
import com.ixvirio.app.presentation.home.party.music.view.custom.MarqueeTextView;
import com.ixvirio.app.presentation.home.party.music.view.custom.PartyMusicPlayerMenu;
import com.ixvirio.app.presentation.home.party.view.PartyRoomGuardRankView;
import com.ixvirio.app.presentation.home.party.view.PartyRoomListView;
import com.ixvirio.app.presentation.home.party.view.PartyRoomView;
import com.ixvirio.app.presentation.home.party.view.chat.PartyChatView;
import com.ixvirio.app.presentation.home.party.view.customview.MicrophoneLayout;
import com.ixvirio.app.presentation.home.party.view.game.PartyGameView;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;
import com.ixvirio.app.presentation.home.yiqihai.view.adapter.RecyclerViewSpacesItemDecoration;
import com.ixvirio.app.utils.extras.PermissionJumpManagement;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Party room screen. It handles room events filtered by rid: sound, microphone, effects, game
 * mode, music floating view, entrance notices and the microphone permission flow.
 */
public class PartyRoomFragment extends BaseFragment implements PartyRoomView, PartyRoomGuardRankView, PartyRoomEvent, PartyRoomInviteStickyEvent, PartyChatBottomFragmentEvent, PartyChatView, PartyChatSendExpressionEvent, PartyGameView, PartyMusicSongEvent, PartyMusicSongDialogEvent, PartyRoomListView, BanEvent {

    private PartyChatBottomFragment chatFragment;
    private View cl_microphone;
    private DoubleFragment doubleFragment;
    private RoomInfoEntity roomInfoEntity;

    private TextView tv_selectGame, tv_gameOver, tv_maxGameNum, tv_speak;
    private View ll_game_model;

    private int rid;
    private int identity;
    private View ll_game_operate;
    private boolean isFromMin;
    private boolean isGameRoomModel = false;

    private RelativeLayout rlMusicFloating, rlMusicAvatar;
    private ShapedImageView iv_musicAvatar;
    private MarqueeTextView tv_musicSongName;
    private Animation musicRotateAnimation;

    /**
     * 游戏布局中的麦位
     */
    private List<MicrophoneLayout> gameMicroPhoneOwnerList = new ArrayList<>();
    private List<MicrophoneLayout> gameMicroPhoneNormalList = new ArrayList<>();
    private List<GameStatusBean> gameStatusList;
    private int maxCnt;
    private PartyMusicPlayerMenu mMusicPlayerMenu;

    private View ll_enter_notice;
    private TextView tv_enterName;
    private SVGAImageView svga_enter;
    private LinearLayout linearLayoutSounds;
    private RecyclerView recyclerViewSounds;
    private PartySoundEffectAdapter soundEffectAdapter;
    private RecyclerViewSpacesItemDecoration soundEffectDecor;
    private List<PartyChatSoundEffectEntity.ListBean> soundList;
    private boolean isSoundOpen = true;
    private boolean isMicOpen = true;
    private List<String> enterGeneralList = new ArrayList<>();
    private List<EnterSvgaBean> enterSvgaList = new ArrayList<>();
    private Handler handler;

    /**
     * Status 0, 1 and 2 select the three heart-line images. Any other value leaves the current
     * image unchanged.
     */
    private void setOwnerHeartLineStatus(ImageView iv_heart_line, int status) {
        switch (status) {
            case 0:
                iv_heart_line.setImageResource(R.drawable.ic_party_heart_rate_owner_one);
                break;
            case 1:
                iv_heart_line.setImageResource(R.drawable.ic_party_heart_rate_owner_two);
                break;
            case 2:
                iv_heart_line.setImageResource(R.drawable.ic_party_heart_rate_owner_three);
                break;
        }
    }

    private void loadSvgaEnter() {
        // Nothing is parsed when no SVGA entrance is queued.
        if (enterSvgaList.size() == 0) {
            return;
        }
        EnterSvgaBean enterSvgaBean = enterSvgaList.get(0);
        // The nickname bitmap is built before the asynchronous parse starts, so onComplete uses
        // the bitmap for the entry that was at the head when loading began.
        Bitmap enterNameBitmap = PartyCommon.createEnterNameBitmap(enterSvgaBean.getNickname());
        URL url = null;
        try {
            url = new URL(enterSvgaBean.getDynamic());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        SVGAParser parser = new SVGAParser(getActivity());
        parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                // The bitmap fills the dynamic image slot keyed "VipPlayerName" in the SVGA file.
                // A file without that key plays without the nickname.
                dynamicEntity.setDynamicImage(enterNameBitmap, "VipPlayerName");
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                svga_enter.setImageDrawable(drawable);
                svga_enter.startAnimation();
                svga_enter.setVisibility(View.VISIBLE);
                // Only the SVGA callback schedules the next entrance, and only when another entry
                // is queued behind the one now playing. The hasMessages(2) check keeps a repeat
                // completion from stacking a second message 2, so at most one follow-up is pending
                // at a time.
                if (enterSvgaList.size() > 1 && !handler.hasMessages(2)) {
                    handler.sendEmptyMessageDelayed(2, 1000);
                }
            }

            @Override
            public void onError() {

            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(List<? extends File> list) {

            }
        });

    }

    /**
     * 显示用户进场动画
     */
    private void startEnterAnim() {
        // An empty queue shows nothing, and no follow-up message is scheduled.
        if (enterGeneralList.size() == 0) {
            return;
        }
        // The head entry is shown but not removed here. The list size read in onAnimationEnd still
        // counts it.
        tv_enterName.setText(enterGeneralList.get(0));
        ll_enter_notice.setVisibility(View.VISIBLE);
        Animation topAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_in);
        topAnimation.setDuration(800);
        topAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LogUtil.d("Animation topAnimation end:{}", enterGeneralList.size());
                LogUtil.d("Animation topAnimation end:{}", handler.hasMessages(0));
                // With only the current entry queued, the notice stays about 3.5 s before message
                // 0 fires. With more waiting, the gap drops to 0.5 s so the queue drains faster.
                if (enterGeneralList.size() <= 1) {
                    LogUtil.d("Animation topAnimation 3500");
                    handler.sendEmptyMessageDelayed(0, 3500);
                } else {
                    LogUtil.d("Animation topAnimation 500");
                    handler.sendEmptyMessageDelayed(0, 500);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ll_enter_notice.startAnimation(topAnimation);
        LogUtil.d("Animation topAnimation start");
    }


    /**
     * 是否显示音效面板
     */
    @Override
    public void soundEffectAction(int rid, boolean isOpen) {
        // Room events are broadcast. Calls carrying another room's rid are ignored so one room's
        // fragment never changes another's state.
        if (this.rid != rid) {
            return;
        }
        if (!isOpen) {
            linearLayoutSounds.setVisibility(View.GONE);
            return;
        }
        linearLayoutSounds.setVisibility(View.VISIBLE);
        soundEffectAdapter.initZegoEffectSound();
    }

    @Override
    public void chatDialogAction(int rid, int chatDialogHeight, boolean effectIsOpen) {
        if (this.rid != rid) {
            return;
        }
        // A height of zero or less means the chat dialog is closed. The effects panel then follows
        // effectIsOpen. While the dialog is open the panel stays hidden whatever effectIsOpen
        // says.
        if (chatDialogHeight <= 0) {
            linearLayoutSounds.setVisibility(effectIsOpen ? View.VISIBLE : View.GONE);
            soundEffectAdapter.notifyDataSetChanged();
        } else {
            linearLayoutSounds.setVisibility(View.GONE);
        }
    }

    /**
     * 是否打开声音
     */
    @Override
    public void soundAction(int rid, boolean isOpen) {
        if (this.rid != rid) {
            return;
        }
        LogUtil.d("soundAction {}", isOpen);
        isSoundOpen = isOpen;
        // The service event takes a mute flag, so it is the inverse of isOpen.
        EventBus.postMain(PartyRoomServiceEvent.class).muteSpeaker(!isOpen);

        // The stored value is the rid of the room whose sound is off, or 0 when sound is on. Only
        // the last toggled room is remembered.
        if (isSoundOpen) {
            SPTools.getAppSP().put("sp_sound_room_rid", 0);
        } else {
            SPTools.getAppSP().put("sp_sound_room_rid", this.rid);
        }
    }


    /**
     * 是否打开麦克风
     */
    @Override
    public void microPhoneAction(int rid, boolean isOpen) {
        if (this.rid != rid) {
            return;
        }
        LogUtil.d("microPhoneAction {}", isOpen);
        isMicOpen = isOpen;
        EventBus.postMain(PartyRoomServiceEvent.class).muteMicrophone(!isOpen);
    }

    /**
     * 显示音效资源
     */
    @Override
    public void showEffectSounds(PartyChatSoundEffectEntity entity) {
        // A null entity or an empty list leaves the current sound list and adapter untouched.
        if (entity != null && entity.getList().size() > 0) {
            soundList.clear();
            soundList.addAll(entity.getList());
            // The spacing decoration is added once only. Adding it on every refresh would stack
            // the spacing, and it is sized with the item count of the first non-empty list.
            if (null == soundEffectDecor) {
                soundEffectDecor = new RecyclerViewSpacesItemDecoration(getActivity(), soundList.size(), 12, 4);
                recyclerViewSounds.addItemDecoration(soundEffectDecor);
            }
            soundEffectAdapter.setPlaySvga(entity.getPlay_svga());
            soundEffectAdapter.notifyDataSetChanged();
            if (null != chatFragment) {
                chatFragment.setEffectSounds(entity);
            }
        }
    }

    @Override
    public void showExpressionFinish() {
        if (null != chatFragment) {
            chatFragment.showSeatExpression(false);
        }
    }


    /**
     * 显示游戏信息
     */
    @Override
    public void showGameInfo(int rid, GameInfoEntity gameInfoEntity, int mstate) {
        LogUtil.d("isAuto rid:{} this.rid:{}", rid, this.rid);
        if (this.rid != rid) {
            return;
        }
        GameInfoEntity.GameInfo gameInfo = gameInfoEntity.getGameInfo();
        maxCnt = gameInfo.getMaxCnt();
        tv_maxGameNum.setText("/" + maxCnt);

        long mgId = gameInfo.getMgId();
        LogUtil.d("isFromMin:{}", isFromMin);
        // isAuto is the negation of (isFromMin || isOpt()). A room reopened from the minimized
        // state, or one where isOpt() is true, never auto-starts the game.
        startGame(mgId, isFromMin || roomInfoEntity.isOpt() ? false : true, gameInfo.getType(), gameInfo);
    }

    private void startGame(long mgId, boolean isAuto, int gameType, GameInfoEntity.GameInfo info) {
        doubleFragment.setData(rid, info);
        isGameRoomModel = true;
        // For any identity other than 2, the select-game and end-game controls are shown, and the
        // end-game label loses its drawable.
        if (identity != 2) {
            tv_selectGame.setVisibility(View.VISIBLE);
            tv_gameOver.setText("结束游戏");
            tv_gameOver.setCompoundDrawables(null, null, null, null);
        }
        cl_microphone.setVisibility(View.GONE);
        ll_game_operate.setVisibility(View.VISIBLE);
        ll_game_model.setVisibility(View.VISIBLE);
        tv_speak.setText(info.getPlayTips());
        LogUtil.d("isAuto startGame:{} this.rid:{}", isAuto, this.rid);
        // The ratio is looked up by the game id as a string. An id missing from ratioMap passes
        // null.
        showFragment(mgId, isAuto, PartyGameConstant.ratioMap.get(String.valueOf(mgId)),
                gameType, info);
    }

    @Override
    public void gameEndSuccess(int rid) {
        // Seat game state and the status list are cleared before the game views hide and the
        // fragment is removed.
        gameRest();
        ll_game_operate.setVisibility(View.GONE);
        ll_game_model.setVisibility(View.GONE);
        cl_microphone.setVisibility(View.VISIBLE);
        removeFragment();
    }

    private void showPermissionDialog() {
        // Permission flow: granted goes straight to the guide. A stored refusal shows the settings
        // prompt instead of asking again. Otherwise an explanatory dialog comes before the system
        // request.
        if (hasPermissionAudio()) {
            showScrollGuideDialog();
        } else {
            Boolean isRefuse = SPTools.getAppSP().getBoolean("sp_audio_permission_refuse");
            if (isRefuse) {
                showPermissionDeniedDialog();
                return;
            }
            ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
            confirmDialog.hasCancelButton();
            confirmDialog.setTitle("“示例应用”想访问您的麦克风");
            confirmDialog.setMessage("为了您能正常使用语音与小伙伴交流玩耍，需要您开启麦克风");
            confirmDialog.setConfirmText("好");
            confirmDialog.setCancelText("不允许");
            confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                    requestPermissionAudio();
                }

                @Override
                public void onCancel(Dialog dialog) {
                    // Declining here counts as a refusal, so the next entry shows the settings
                    // prompt rather than this dialog.
                    SPTools.getAppSP().put("sp_audio_permission_refuse", true);
                    dialog.dismiss();
                }
            });
            confirmDialog.show();
        }
    }

    @Override
    public void onPermissionAllowWithAudio() {
        super.onPermissionAllowWithAudio();
        showScrollGuideDialog();
    }

    private void showScrollGuideDialog() {
        // The flag defaults to false. The guide appears only while the stored value is true, and
        // it is cleared at once so the guide shows a single time.
        Boolean isFirst = SPTools.getAppSP().getBoolean("sp_scroll_guide_first", false);
        if (isFirst) {
            SPTools.getAppSP().put("sp_scroll_guide_first", false);
            // Real screen size includes system bars, so the popup spans the full physical width.
            int[] size = DisplayHelper.getRealScreenSize(Utils.getApp());
            int screenWidth = size[0];
            new XPopup.Builder(getActivity())
                    .popupWidth(screenWidth)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .hasShadowBg(false)
                    .asCustom(new ScrollGuideDialog(getActivity()))
                    .show();
        }
    }

    private void showPermissionDeniedDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.hasCancelButton();
        confirmDialog.setTitle("无法访问麦克风");
        confirmDialog.setMessage("你没有开启麦克风，无法和小伙伴畅聊哦");
        confirmDialog.setConfirmText("开启麦克风");
        confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                // The guide is shown on both buttons, so leaving the permission prompt always ends
                // at the guide.
                showScrollGuideDialog();
                PermissionJumpManagement.goToSetting(getActivity());
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
                showScrollGuideDialog();
            }
        });
        confirmDialog.show();
    }

    @Override
    public void onPermissionDeniedWithAudio() {
        // A denial from the system dialog is stored like a cancel, so later entries skip the
        // request and show the settings prompt.
        showScrollGuideDialog();
        SPTools.getAppSP().put("sp_audio_permission_refuse", true);
    }

    @Override
    public void onPermissionDeniedAndNeverAskWithAudio() {
        showScrollGuideDialog();
        SPTools.getAppSP().put("sp_audio_permission_refuse", true);
    }

    private boolean hasPermissionAudio() {
        // Below API 23, RECORD_AUDIO is granted at install, so no runtime check is needed.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    private void startMusic() {
        LogUtil.d("startMusic:postMain rid {}", rid);
        EventBus.postMain(PartyMusicSongEvent.class).getRunSongInfo(rid);
        if (null != chatFragment) {
            chatFragment.updateMusicIsOpen(true);
        }
    }

    private void stopMusic() {
        // Empty strings with isOpen false take the close path, which hides the floating view and
        // resets the placeholder.
        updateMusicFloating(false, false, "", "");
        if (null != chatFragment) {
            chatFragment.updateMusicIsOpen(false);
        }
        EventBus.postMain(PartyMusicSongEvent.class).openMusicAction(rid, false);
    }

    /**
     * 重置游戏相关麦位
     */
    private void gameRest() {

        for (int i = 0; i < gameMicroPhoneOwnerList.size(); i++) {
            gameMicroPhoneOwnerList.get(i).emptyGame();
        }

        for (int i = 0; i < gameMicroPhoneNormalList.size(); i++) {
            gameMicroPhoneNormalList.get(i).emptyGame();
        }
        gameStatusList.clear();
    }


    /**
     * Closed music hides the floating view. Open music with a missing icon or song text keeps the
     * view but shows the dimmed placeholder.
     */
    private void updateMusicFloating(boolean isOpen, boolean isPlaying, String singerIcon, String songInfo) {
        if (!isOpen) {
            closeMusicAnimation(true);
            return;
        }
        rlMusicFloating.setVisibility(View.VISIBLE);

        if (singerIcon.isEmpty() || songInfo.isEmpty()) {
            closeMusicAnimation(false);
            return;
        }

        rlMusicAvatar.setAlpha(1.0f);
        GlideApp.with(getContext()).load(new GlideUriBuilder(singerIcon).build()).into(iv_musicAvatar);
        tv_musicSongName.setText(songInfo);
        // The marquee only scrolls while the text view is selected and focused. These calls run
        // after a 0.5 s delay.
        tv_musicSongName.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_musicSongName.setSelected(true);
                tv_musicSongName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tv_musicSongName.requestFocus();
                tv_musicSongName.onWindowFocusChanged(true);
                tv_musicSongName.setFocusableInTouchMode(true);
            }
        }, 500);
        updateMusicAnimation(isPlaying);
        if (isPlaying) {
            // Lyrics are shown only while a song plays and the stored lyric preference is on.
            // Without the player menu or its switch, the lyric switch is treated as on.
            if (SPTools.getAppSP().getBoolean("sp_music_lyric", false)) {
                if (null != mMusicPlayerMenu && null != mMusicPlayerMenu.getSongSwitch()) {
                    updateLyricView(true, mMusicPlayerMenu.getSongSwitch().isChecked());
                    EventBus.postMain(PartyMusicSongEvent.class).updateLyricStatus(rid, true, mMusicPlayerMenu.getSongSwitch().isChecked(), isOnMicro());
                } else {
                    updateLyricView(true, true);
                    EventBus.postMain(PartyMusicSongEvent.class).updateLyricStatus(rid, true, true, isOnMicro());
                }
            }
        }

    }

    private void closeMusicAnimation(boolean isCloseFloat) {
        if (isCloseFloat) {
            rlMusicFloating.setVisibility(View.GONE);
        }
        rlMusicAvatar.clearAnimation();
        // Half alpha marks the no-song state. The playing path restores it to 1.0.
        rlMusicAvatar.setAlpha(0.5f);
        tv_musicSongName.setText("暂无歌曲");
        iv_musicAvatar.setImageDrawable(null);
        updateLyricView(false, true);
    }

    /**
     * 开启或停止头像旋转动画
     */
    private void updateMusicAnimation(boolean isPlaying) {
        if (!isPlaying) {
            rlMusicAvatar.clearAnimation();
            return;
        }
        // The rotation is loaded once and reused across play and pause.
        if (null == musicRotateAnimation) {
            musicRotateAnimation = AnimationUtils.loadAnimation(Utils.getApp(), R.anim.anim_rotate);
            LinearInterpolator interpolator = new LinearInterpolator();    //设置动画插值器，匀速旋转
            musicRotateAnimation.setInterpolator(interpolator);
        }
        rlMusicAvatar.startAnimation(musicRotateAnimation);
    }

}
