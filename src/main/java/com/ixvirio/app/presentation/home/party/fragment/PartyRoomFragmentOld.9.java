package com.ixvirio.app.presentation.home.party.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.lxj.xpopup.XPopup;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.event.BanEvent;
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

public class PartyRoomFragmentOld extends BaseFragment implements PartyRoomView, PartyRoomGuardRankView, PartyRoomEvent,
        PartyRoomInviteStickyEvent, PartyChatBottomFragmentEvent, PartyChatView, PartyChatSendExpressionEvent,
        PartyGameView, PartyMusicSongEvent, PartyMusicSongDialogEvent, PartyRoomListView, BanEvent {

    private TextView tv_gameOver;
    private TextView tv_selectGame;

    private boolean isGameRoomModel = false;
    //语音和闭麦状态(默认开启)
    private boolean isSoundOpen = true;
    private boolean isMicOpen = true;
    private PartyChatBottomFragment chatFragment;

    private RecyclerViewSpacesItemDecoration soundEffectDecor;
    private PartySoundEffectAdapter soundEffectAdapter;
    private List<PartyChatSoundEffectEntity.ListBean> soundList;//音效列表
    private LinearLayout linearLayoutSounds;//音效布局
    private RecyclerView recyclerViewSounds;//音效列表布局
    private TextView tv_maxGameNum;

    private int rid;
    private int identity;
    private int maxCnt;
    private int ownerUid;

    private List<String> enterGeneralList = new ArrayList<>();
    private List<EnterSvgaBean> enterSvgaList = new ArrayList<>();
    private View cl_microphone;
    private View ll_game_operate;
    private ImageView iv_seat_owner;
    private Handler handler;
    private Group group_intimate_seat;
    private Group group_heart_rate_general;
    private Group group_game_intimate;
    private Group group_game_heart_rate_general;
    private SVGAImageView svga_enter;
    private TextView tv_enterName;
    private View ll_enter_notice;
    private RelativeLayout rlMusicFloating;
    private RelativeLayout rlMusicAvatar;
    /**
     * 旋转动画
     */
    private Animation musicRotateAnimation;
    private ShapedImageView iv_musicAvatar;
    private MarqueeTextView tv_musicSongName;
    private List<GameStatusBean> gameStatusList;
    private List<MicrophoneLayout> gameMicroPhoneOwnerList = new ArrayList<>();
    private List<MicrophoneLayout> gameMicroPhoneNormalList = new ArrayList<>();
    private View ll_game_model;

    /**
     * love_seat works like two flags. 0 shows neither seat group, 1 shows the intimate groups, 2
     * shows the heart-rate groups, and 3 shows both, for the normal and game layouts alike. Any
     * other value leaves the groups and layout params unchanged, but the owner seat is still made
     * visible.
     */
    private void settingLoverSeat(int love_seat) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_seat_owner.getLayoutParams();
        switch (love_seat) {
            case 0://都不展示
                layoutParams.circleConstraint = R.id.view_only;
                iv_seat_owner.setLayoutParams(layoutParams);
                group_intimate_seat.setVisibility(View.GONE);
                group_heart_rate_general.setVisibility(View.GONE);

                group_game_intimate.setVisibility(View.GONE);
                group_game_heart_rate_general.setVisibility(View.GONE);
                break;
            case 1://只展示亲密几人旗
                // The owner seat is detached from the circle constraint whenever the intimate
                // group is shown, and it is re-centred on view_only otherwise.
                layoutParams.circleConstraint = -1;
                iv_seat_owner.setLayoutParams(layoutParams);
                group_intimate_seat.setVisibility(View.VISIBLE);
                group_heart_rate_general.setVisibility(View.GONE);

                group_game_intimate.setVisibility(View.VISIBLE);
                group_game_heart_rate_general.setVisibility(View.GONE);
                break;
            case 2://展示普通头像+圆圈
                layoutParams.circleConstraint = R.id.view_only;
                iv_seat_owner.setLayoutParams(layoutParams);
                group_intimate_seat.setVisibility(View.GONE);
                group_heart_rate_general.setVisibility(View.VISIBLE);

                group_game_intimate.setVisibility(View.GONE);
                group_game_heart_rate_general.setVisibility(View.VISIBLE);
                break;
            case 3://展示普通头像+几人旗 + 圆圈
                layoutParams.circleConstraint = -1;
                iv_seat_owner.setLayoutParams(layoutParams);
                group_intimate_seat.setVisibility(View.VISIBLE);
                group_heart_rate_general.setVisibility(View.VISIBLE);

                group_game_intimate.setVisibility(View.VISIBLE);
                group_game_heart_rate_general.setVisibility(View.VISIBLE);
                break;
        }
        iv_seat_owner.setVisibility(View.VISIBLE);
    }

    /**
     * Status 0 to 2 selects one of three images. Any other value keeps the current image.
     */
    private void setHeartLineStatus(ImageView iv_heart_line, int status) {
        switch (status) {
            case 0:
                iv_heart_line.setImageResource(R.drawable.ic_party_heart_rate_general_one);
                break;
            case 1:
                iv_heart_line.setImageResource(R.drawable.ic_party_heart_rate_general_two);
                break;
            case 2:
                iv_heart_line.setImageResource(R.drawable.ic_party_heart_rate_general_three);
                break;
        }
    }

    /**
     * This matches setHeartLineStatus but uses the owner images.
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
        // An empty queue does nothing. The head entry at index 0 is only read here and stays in
        // the list.
        if (enterSvgaList.size() == 0) {
            return;
        }
        EnterSvgaBean bean = enterSvgaList.get(0);
        // The nickname bitmap is built before parsing so the callback can capture it. The key
        // "VipPlayerName" must match the image layer name inside the SVGA file, or the name is not
        // drawn.
        Bitmap enterNameBitmap = PartyCommon.createEnterNameBitmap(bean.getNickname());
        SVGAParser parser = new SVGAParser(getActivity());
        URL url = null;
        try {
            url = new URL(bean.getDynamic());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                dynamicEntity.setDynamicImage(enterNameBitmap, "VipPlayerName");
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                svga_enter.setImageDrawable(drawable);
                svga_enter.startAnimation();
                svga_enter.setVisibility(View.VISIBLE);
                if (enterSvgaList.size() > 1) {
                    // A follow-up message 2 is queued only while more than one entrance effect is
                    // waiting, and never while one is already pending, so repeated completions
                    // cannot stack duplicate timers.
                    if (!handler.hasMessages(2)) {
                        handler.sendEmptyMessageDelayed(2, 1000);
                    }
                }
            }

            @Override
            public void onError() {

            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(@Nullable List<? extends File> list) {

            }
        });
    }

    private void startEnterAnim() {
        if (enterGeneralList.size() == 0) {
            return;
        }
        tv_enterName.setText(enterGeneralList.get(0));
        ll_enter_notice.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_in);
        // This overrides whatever duration the bottom_in resource declares.
        anim.setDuration(800);
        ll_enter_notice.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The delay depends on the backlog: with at most one name queued the banner stays
                // for 3500 ms, but with more names waiting the next step comes after 500 ms. The
                // hasMessages check keeps a single pending message 0.
                if (enterGeneralList.size() <= 1) {
                    if (!handler.hasMessages(0)) {
                        handler.sendEmptyMessageDelayed(0, 3500);
                    }
                } else {
                    if (!handler.hasMessages(0)) {
                        handler.sendEmptyMessageDelayed(0, 500);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void soundEffectAction(int rid, boolean isOpen) {
        // Events carry a room id, and those for any room other than this one are ignored.
        if (this.rid != rid) {
            return;
        }
        if (!isOpen) {
            linearLayoutSounds.setVisibility(View.GONE);
        } else {
            linearLayoutSounds.setVisibility(View.VISIBLE);
            soundEffectAdapter.initZegoEffectSound();
        }
    }

    @Override
    public void chatDialogAction(int rid, int dialogHeight, boolean isOpen) {
        if (this.rid != rid) {
            return;
        }
        // A non-positive height means the chat dialog takes no space, so the sound panel follows
        // isOpen. A positive height always hides it.
        if (dialogHeight <= 0) {
            linearLayoutSounds.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            soundEffectAdapter.notifyDataSetChanged();
        } else {
            linearLayoutSounds.setVisibility(View.GONE);
        }
    }

    @Override
    public void soundAction(int rid, boolean isOpen) {
        if (this.rid != rid) {
            return;
        }
        LogUtil.d("soundAction {}", isOpen);
        this.isSoundOpen = isOpen;
        // The service takes a mute flag, so it receives the inverse of the open state.
        EventBus.postMain(PartyRoomServiceEvent.class).muteSpeaker(!isSoundOpen);
        if (isSoundOpen) {
            // 0 is stored while sound is on, and the muted room's rid is stored while it is off.
            SPTools.getAppSP().put("sp_sound_room_rid", 0);
        } else {
            SPTools.getAppSP().put("sp_sound_room_rid", rid);
        }
    }

    @Override
    public void microPhoneAction(int rid, boolean isOpen) {
        if (this.rid != rid) {
            return;
        }
        LogUtil.d("microPhoneAction {}", isOpen);
        this.isMicOpen = isOpen;
        // As with the speaker, the service receives the inverse of the open state.
        EventBus.postMain(PartyRoomServiceEvent.class).muteMicrophone(!isMicOpen);
    }

    @Override
    public void showEffectSounds(PartyChatSoundEffectEntity effectEntity) {
        // A null entity or an empty list returns early, and the current sounds stay as they are.
        if (effectEntity == null || effectEntity.getList().size() <= 0) {
            return;
        }
        soundList.clear();
        soundList.addAll(effectEntity.getList());

        // The decoration is created once, using the item count from the first non-empty list.
        // Later lists of another size keep that first count.
        if (soundEffectDecor == null) {
            soundEffectDecor = new RecyclerViewSpacesItemDecoration(getActivity(), soundList.size(), 12, 4);
            recyclerViewSounds.addItemDecoration(soundEffectDecor);
        }

        soundEffectAdapter.setPlaySvga(effectEntity.getPlay_svga());
        soundEffectAdapter.notifyDataSetChanged();
        if (chatFragment != null) {
            chatFragment.setEffectSounds(effectEntity);
        }
    }

    @Override
    public void showExpressionFinish() {//表情播放完毕
        if (chatFragment == null) {
            return;
        }
        chatFragment.showSeatExpression(false);
    }

    private void startGame(long mgId, boolean isAuto, int gameType) {
        isGameRoomModel = true;
        // Identity 2 never gets the select-game and game-over buttons.
        if (identity != 2) {
            tv_selectGame.setVisibility(View.VISIBLE);
            tv_gameOver.setVisibility(View.VISIBLE);
        }
        cl_microphone.setVisibility(View.GONE);
        ll_game_operate.setVisibility(View.VISIBLE);
        ll_game_model.setVisibility(View.VISIBLE);
        LogUtil.d("isAuto startGame:{} this.rid:{}", isAuto, rid);
        // The ratio is looked up by the mgId rendered as a string, so a game missing from ratioMap
        // passes null.
        showFragment(mgId, isAuto, PartyGameConstant.ratioMap.get(String.valueOf(mgId)), gameType);
    }

    @Override
    public void gameEndSuccess(int rid) {
        // Seat game state is cleared before the microphone layout becomes visible again.
        gameRest();
        ll_game_operate.setVisibility(View.GONE);
        ll_game_model.setVisibility(View.GONE);
        cl_microphone.setVisibility(View.VISIBLE);
        removeFragment();
    }

    /**
     * 是否是房主打开的，需要展示添加按钮
     *
     * @param rid
     * @param entity
     */
    @Override
    public void showGameInfo(int rid, GameInfoEntity entity, int uid) {
        LogUtil.d("isAuto rid:{} this.rid:{}", rid, this.rid);
        if (this.rid != rid) {
            return;
        }
        // Leftover seat state from a previous game is cleared before the new one starts.
        gameRest();
        GameInfoEntity.GameInfo gameInfo = entity.getGameInfo();
        //设置对局次数
        maxCnt = gameInfo.getMaxCnt();
        // The value is shown as a suffix, so maxCnt 5 displays as "/5".
        tv_maxGameNum.setText("/" + maxCnt);
        // isAuto is true only when the user who opened the game is the room owner.
        startGame(gameInfo.getMgId(), gameInfo.getOpenUid() == ownerUid, gameInfo.getType());
    }

    /**
     * The flow runs in this order. If permission is already granted, go straight to the guide. If
     * the user refused before, show the settings dialog. Otherwise ask first. Every branch ends at
     * the scroll guide except cancelling the first prompt.
     */
    private void showPermissionDialog() {
        if (hasPermissionAudio()) {
            showScrollGuideDialog();
            return;
        }
        // An absent key counts as not refused.
        boolean isRefuse = SPTools.getAppSP().getBoolean("sp_audio_permission_refuse");
        if (isRefuse) {
            //已经拒绝过了
            showPermissionDeniedDialog();
            return;
        }
        ConfirmDialog chooseDialog = new ConfirmDialog(getContext());
        chooseDialog.hasCancelButton();
        chooseDialog.setTitle("\u201c\u5c0f\u6069\u7231\u201d\u60f3\u8bbf\u95ee\u60a8\u7684\u9ea6\u514b\u98ce");
        chooseDialog.setMessage("为了您能正常使用语音与小伙伴交流玩耍，需要您开启麦克风");
        chooseDialog.setConfirmText("好");
        chooseDialog.setCancelText("不允许");
        chooseDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                // Recording the refusal makes the next call show the denied dialog instead of this
                // prompt.
                SPTools.getAppSP().put("sp_audio_permission_refuse", true);
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                requestPermissionAudio();
            }
        });
        chooseDialog.show();
    }

    @Override
    public void onPermissionAllowWithAudio() {
        super.onPermissionAllowWithAudio();
        showScrollGuideDialog();
    }

    /**
     * 展示上下滑动升级提示
     */
    private void showScrollGuideDialog() {
        //第一次进入
        boolean scrollGuideFirst = SPTools.getAppSP().getBoolean("sp_scroll_guide_first", true);
        // The guide is shown once. The flag is cleared before the popup opens, so a dismissed or
        // interrupted popup is not shown again.
        if (scrollGuideFirst) {
            SPTools.getAppSP().put("sp_scroll_guide_first", false);
            int[] screenSize = DisplayHelper.getRealScreenSize(Utils.getApp());
            new XPopup.Builder(getActivity())
                    .popupWidth(screenSize[0])
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .hasShadowBg(false)
                    .asCustom(new ScrollGuideDialog(getActivity()))
                    .show();
        }
    }

    /**
     * 拒绝权限
     */
    private void showPermissionDeniedDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.hasCancelButton();
        confirmDialog.setTitle("无法访问麦克风");
        confirmDialog.setMessage("你没有开启麦克风，无法和小伙伴畅聊哦");
        confirmDialog.setConfirmText("开启麦克风");
        confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
                showScrollGuideDialog();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                // The guide is queued before leaving for system settings.
                showScrollGuideDialog();
                PermissionJumpManagement.goToSetting(getActivity());
            }
        });
        confirmDialog.show();
    }

    @Override
    public void onPermissionDeniedWithAudio() {
        showScrollGuideDialog();
        // Both denial paths mark the permission as refused, so the next showPermissionDialog goes
        // to the settings dialog.
        SPTools.getAppSP().put("sp_audio_permission_refuse", true);
    }

    @Override
    public void onPermissionDeniedAndNeverAskWithAudio() {
        showScrollGuideDialog();
        SPTools.getAppSP().put("sp_audio_permission_refuse", true);
    }

    private boolean hasPermissionAudio() {
        // Before API 23 there are no runtime permissions, so audio counts as granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.RECORD_AUDIO) ==
                        PackageManager.PERMISSION_GRANTED;
    }

    private void startMusic() {
        LogUtil.d("startMusic:postMain rid {}", rid);
        EventBus.postMain(PartyMusicSongEvent.class).getRunSongInfo(rid);
        if (chatFragment != null) {
            chatFragment.updateMusicIsOpen(true);
        }
    }

    private void stopMusic() {
        // The floating player is hidden here, then the chat panel is told, and only then is the
        // music service asked to close.
        updateMusicFloating(false, false, "", "");
        if (chatFragment != null) {
            chatFragment.updateMusicIsOpen(false);
        }
        EventBus.postMain(PartyMusicSongEvent.class).openMusicAction(rid, false);
    }

    private void gameRest() {
        // gameStatusList must already be set, since it is cleared unconditionally.
        for (int i = 0; i < gameMicroPhoneOwnerList.size(); i++) {
            gameMicroPhoneOwnerList.get(i).emptyGame();
        }
        for (int i = 0; i < gameMicroPhoneNormalList.size(); i++) {
            gameMicroPhoneNormalList.get(i).emptyGame();
        }
        gameStatusList.clear();
    }

    /**
     * When isStopMusicResume is true the floating view is hidden. Otherwise it stays visible at
     * half alpha with the placeholder title.
     */
    private void closeMusicAnimation(boolean isStopMusicResume) {
        if (isStopMusicResume) {
            rlMusicFloating.setVisibility(View.GONE);
        }
        rlMusicAvatar.clearAnimation();
        rlMusicAvatar.setAlpha(0.5f);
        tv_musicSongName.setText("暂无歌曲");
        iv_musicAvatar.setImageDrawable(null);

        updateLyricView(false, true);
    }

    private void updateMusicAnimation(boolean isPlaying) {
        if (!isPlaying) {
            rlMusicAvatar.clearAnimation();
            return;
        }
        // The rotation is loaded once and reused. The linear interpolator keeps the spin speed
        // constant instead of easing at each cycle.
        if (musicRotateAnimation == null) {
            musicRotateAnimation = AnimationUtils.loadAnimation(Utils.getApp(), R.anim.anim_rotate);
            musicRotateAnimation.setInterpolator(new LinearInterpolator());
        }
        rlMusicAvatar.startAnimation(musicRotateAnimation);
    }

}
