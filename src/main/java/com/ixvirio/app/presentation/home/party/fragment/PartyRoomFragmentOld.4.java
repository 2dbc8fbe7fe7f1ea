package com.ixvirio.app.presentation.home.party.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.dorrotro.common.event.BanEvent;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.dialog.AnnouncementDialog;
import com.ixvirio.app.presentation.home.party.dialog.CommonCenterDialog;
import com.ixvirio.app.presentation.home.party.dialog.GuardDialog;
import com.ixvirio.app.presentation.home.party.dialog.PartyGameDialog;
import com.ixvirio.app.presentation.home.party.dialog.RoomMoreDialog;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.event.PartyChatBottomFragmentEvent;
import com.ixvirio.app.presentation.home.party.event.PartyChatSendExpressionEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomInviteStickyEvent;
import com.ixvirio.app.presentation.home.party.game.PartyGameFragmentOld;
import com.ixvirio.app.presentation.home.party.music.dialog.PartyMusicDialog;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongDialogEvent;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongEvent;
import com.ixvirio.app.presentation.home.party.presenter.game.PartyGamePresenter;
import com.ixvirio.app.presentation.home.party.view.PartyRoomGuardRankView;
import com.ixvirio.app.presentation.home.party.view.PartyRoomListView;
import com.ixvirio.app.presentation.home.party.view.PartyRoomView;
import com.ixvirio.app.presentation.home.party.view.chat.PartyChatView;
import com.ixvirio.app.presentation.home.party.view.customview.MicrophoneLayout;
import com.ixvirio.app.presentation.home.party.view.game.PartyGameView;
import com.ixvirio.app.presentation.home.yiqihai.utils.MyStatusBarUtil;
import com.ixvirio.app.social.chat.model.WCContactModel;
import java.util.List;

/**
 * Room screen that routes every tap on its toolbar, seats, microphones, game and music controls.
 * It also receives room, chat, game, music and ban callbacks through the interfaces it implements.
 */
public class PartyRoomFragmentOld extends BaseFragment implements PartyRoomView, PartyRoomGuardRankView,
        PartyRoomEvent, PartyRoomInviteStickyEvent, PartyChatBottomFragmentEvent,
        PartyChatView, PartyChatSendExpressionEvent, PartyGameView, PartyMusicSongEvent,
        PartyMusicSongDialogEvent, PartyRoomListView, BanEvent {

    private PartyGameFragmentOld gameFragment;

    private BasePopupView popupViewMusic;
    private PartyMusicDialog musicDialog;
    private BasePopupView basePopupViewGuard;
    private GuardDialog guardDialog;
    private PartyGamePresenter gamePresenter;

    /**
     * 房间信息
     */
    private int rid;
    private int roomType = -1;
    private RoomInfoEntity.RoomInfo roomInfo;
    private RoomInfoEntity.UserInfo userInfo;
    private RoomInfoEntity roomInfoEntity;

    /**
     * Runs the base click handling first, then dispatches on the view id. The normal layout and
     * the game layout share a branch whenever they show the same seat.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            getActivity().finish();
        } else if (viewId == R.id.rl_roomInfo || viewId == R.id.tv_onlineNum_right) {
            Router.Party.createPartyRoomPeopleActivityStation()
                    .setRid(rid)
                    .setRoomType(roomType)
                    .setIdentity(identity)
                    .setIsInvite(false)
                    .start(getActivity());
        } else if (viewId == R.id.iv_more) {
            // Height is the fixed dp body plus the status bar height. A room type of 0 gives 261dp
            // for the owner, and 261dp or 187dp for others depending on isOpt. Any other type
            // gives 261dp, rising to 335dp only for an owner with isOpt set.
            int popupViewHeight;
            RoomMoreDialog.Identity dialogIdentity;
            // Uses the type from roomInfo, not the roomType field passed to the people screen
            // above. Both need to be set before this tap.
            if (roomInfo.getRoomType() == 0) {
                if (userInfo.getIdentity() == 0) {
                    popupViewHeight = SizeUtils.dp2px(261) + MyStatusBarUtil.getStatusBarHeight(getActivity());
                    dialogIdentity = RoomMoreDialog.Identity.GENERAL_OWNER;
                } else {
                    popupViewHeight = isOpt ? SizeUtils.dp2px(261) + MyStatusBarUtil.getStatusBarHeight(getActivity()) :
                            SizeUtils.dp2px(187) + MyStatusBarUtil.getStatusBarHeight(getActivity());
                    dialogIdentity = RoomMoreDialog.Identity.GENERAL_USER;
                }
            } else {
                popupViewHeight = SizeUtils.dp2px(261) + MyStatusBarUtil.getStatusBarHeight(getActivity());
                // Identity 0 is the owner and 1 the admin. Admin only has its own dialog identity
                // when the room type is not 0.
                if (userInfo.getIdentity() == 0) {
                    dialogIdentity = RoomMoreDialog.Identity.HEIGHT_OWNER;
                    if (isOpt) {
                        popupViewHeight = SizeUtils.dp2px(335) + MyStatusBarUtil.getStatusBarHeight(getActivity());
                    }
                } else if (userInfo.getIdentity() == 1) {
                    dialogIdentity = RoomMoreDialog.Identity.HEIGHT_ADMIN;
                } else {
                    dialogIdentity = RoomMoreDialog.Identity.HEIGHT_USER;
                }
            }
            RoomMoreDialog roomMoreDialog = new RoomMoreDialog(getActivity(), root, dialogIdentity,
                    isOpt, roomInfoEntity, latelyFriendList);
            new XPopup.Builder(getActivity())
                    .popupWidth(DisplayHelper.getScreenWidth(getActivity()))
                    .popupHeight(popupViewHeight)
                    .shadowBgColor(Color.parseColor("#B3000000"))
                    .hasStatusBarShadow(false)
                    .isLightStatusBar(true)
                    .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
                    .hasShadowBg(false)
                    .asCustom(roomMoreDialog)
                    .show();
        } else if (viewId == R.id.ll_announcement) {
            new XPopup.Builder(getActivity())
                    .hasStatusBarShadow(false)
                    .isLightStatusBar(true)
                    .asCustom(new AnnouncementDialog(getActivity(), notice))
                    .show();
        } else if (viewId == R.id.iv_wait) {
            // The guard dialog and its popup are built once and reused. The room info given to the
            // constructor is only the first one seen.
            if (guardDialog == null) {
                guardDialog = new GuardDialog(getActivity(), roomInfo);
            }
            if (basePopupViewGuard == null) {
                basePopupViewGuard = new XPopup.Builder(getActivity())
                        .enableDrag(false)
                        .hasStatusBarShadow(false)
                        .isLightStatusBar(true)
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .asCustom(guardDialog);
            }
            // Pushes the current room info on every show so the reused dialog does not keep the
            // values it was built with.
            guardDialog.updateRoomInfo(roomInfo);
            basePopupViewGuard.show();
        } else if (viewId == R.id.iv_seat_owner || viewId == R.id.iv_game_seat_owner) {
            // A fast repeat tap returns before clickSeatIndex changes, so the index from the
            // previous tap stays in place.
            if (PartyCommon.isFastClick())
                return;
            // Owner seat is 101 and intimate seat is 102. General seats use 1 to 8. The index is
            // stored in the field because seatClick and headClick take no argument.
            clickSeatIndex = 101;
            seatClick();
        } else if (viewId == R.id.iv_seat_intimate || viewId == R.id.iv_game_seat_intimate) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 102;
            seatClick();
        } else if (viewId == R.id.iv_seat_general_one || viewId == R.id.iv_game_seat_general_one) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 1;
            seatClick();
        } else if (viewId == R.id.iv_seat_general_two || viewId == R.id.iv_game_seat_general_two) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 2;
            seatClick();
        } else if (viewId == R.id.iv_seat_general_three || viewId == R.id.iv_game_seat_general_three) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 3;
            seatClick();
        } else if (viewId == R.id.iv_seat_general_four || viewId == R.id.iv_game_seat_general_four) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 4;
            seatClick();
        } else if (viewId == R.id.iv_seat_general_five || viewId == R.id.iv_game_seat_general_five) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 5;
            seatClick();
        } else if (viewId == R.id.iv_seat_general_six || viewId == R.id.iv_game_seat_general_six) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 6;
            seatClick();
        } else if (viewId == R.id.iv_seat_general_seven || viewId == R.id.iv_game_seat_general_seven) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 7;
            seatClick();
        } else if (viewId == R.id.iv_seat_general_eight || viewId == R.id.iv_game_seat_general_eight) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 8;
            seatClick();
        } else if (viewId == R.id.microphone_owner || viewId == R.id.microphone_game_owner) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 101;
            headClick();
        } else if (viewId == R.id.microphone_intimate || viewId == R.id.microphone_game_intimate) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 102;
            headClick();
        } else if (viewId == R.id.microphone_general_one || viewId == R.id.microphone_game_one) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 1;
            headClick();
        } else if (viewId == R.id.microphone_general_two || viewId == R.id.microphone_game_two) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 2;
            headClick();
        } else if (viewId == R.id.microphone_general_three || viewId == R.id.microphone_game_three) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 3;
            headClick();
        } else if (viewId == R.id.microphone_general_four || viewId == R.id.microphone_game_four) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 4;
            headClick();
        } else if (viewId == R.id.microphone_general_five || viewId == R.id.microphone_game_five) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 5;
            headClick();
        } else if (viewId == R.id.microphone_general_six || viewId == R.id.microphone_game_six) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 6;
            headClick();
        } else if (viewId == R.id.microphone_general_seven || viewId == R.id.microphone_game_seven) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 7;
            headClick();
        } else if (viewId == R.id.microphone_general_eight || viewId == R.id.microphone_game_eight) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 8;
            headClick();
        } else if (viewId == R.id.tv_gameOver) {
            // The action is chosen from the button's current label. setCloseGameText switches the
            // label, so the next tap takes the close branch.
            String state = tv_gameOver.getText().toString();
            CommonCenterDialog dialog = new CommonCenterDialog(getActivity());
            dialog.setContentGravity(Gravity.CENTER);
            dialog.hasCancel(true);
            if (state.contains("关闭游戏")) {
                //无权限
                if (identity == 2) {
                    TipsToastTools.showToast("没有相关权限");
                    return;
                }
                dialog.setContent("确定关闭游戏吗？");
                dialog.setOnEnsureClickListener(new CommonCenterDialog.OnEnsureClickListener() {
                    @Override
                    public void ensureClick(CommonCenterDialog dialog) {
                        dialog.dismiss();
                        gamePresenter.gameEnd(rid);
                    }
                });
            } else if (state.contains("结束游戏")) {
                LogUtil.d("identity:{} CaptainState：{}", identity == 2, !gameFragment.getLatestMgCommonPlayerCaptainState());
                //无权限
                if (identity == 2 && !gameFragment.getLatestMgCommonPlayerCaptainState()) {
                    TipsToastTools.showToast("没有相关权限");
                    return;
                }
                dialog.setContent("确定结束游戏吗？");
                dialog.setOnEnsureClickListener(new CommonCenterDialog.OnEnsureClickListener() {
                    @Override
                    public void ensureClick(CommonCenterDialog dialog) {
                        dialog.dismiss();
                        // Only the captain sends the self end to the game. Anyone else just logs,
                        // yet the label still switches to close.
                        if (gameFragment.getLatestMgCommonPlayerCaptainState()) {
                            gameFragment.notifyAppCommonSelfEnd();
                        }else {
                            LogUtil.d("sendBroadcastMessage");
                        }
                        setCloseGameText();
                    }
                });
            }
            new XPopup.Builder(getActivity())
                    .hasStatusBarShadow(false)
                    .isLightStatusBar(true)
                    .asCustom(dialog)
                    .show();
        } else if (viewId == R.id.tv_selectGame) {
            // A game can only be picked while the user is on a seat.
            if (!isOnMicro()) {
                TipDialogTools.showError(getActivity(), "不在座位上不能游戏哦");
                return;
            }
            new XPopup.Builder(getContext())
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(false)
                    .enableDrag(false)
                    .hasStatusBarShadow(false)
                    .asCustom(new PartyGameDialog(getContext(), rid))
                    .show();
        } else if (viewId == R.id.rl_musicFloating) {
            //点击音乐弹窗
            if (popupViewMusic == null) {
                musicDialog = new PartyMusicDialog(getContext(), rid, isOnMicro(), userInfo.getIdentity());
                popupViewMusic = new XPopup.Builder(getContext())
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .hasShadowBg(false)
                        .enableDrag(false)
                        .hasStatusBarShadow(false)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void beforeShow(BasePopupView popupView) {
                                super.beforeShow(popupView);
                                // 刷新用户身份和麦位
                                musicDialog.setIdentify(userInfo.getIdentity());
                                musicDialog.setSeat(isOnMicro());
                            }
                        })
                        .asCustom(musicDialog);
            }
            popupViewMusic.show();
        }
    }

    /**
     * Resets the game button to its close state: the close label, plus a 10dp square icon on the
     * left with 2dp padding.
     */
    private void setCloseGameText() {
        tv_gameOver.setText("关闭游戏");
        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.ic_party_game_close);
        tv_gameOver.setCompoundDrawablePadding(SizeUtils.dp2px(2));
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set before
        // the call or the icon has no size.
        drawable.setBounds(0, 0, SizeUtils.dp2px(10), SizeUtils.dp2px(10));
        tv_gameOver.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * -1 until the first seat or microphone tap. After that it always holds the last tapped seat's
     * index.
     */
    private int clickSeatIndex = -1;
    /**
     * Compared against 2 to deny game close and game end. This field is separate from
     * userInfo.getIdentity(), which drives the more dialog.
     */
    private int identity;
    /**
     * Enlarges the more dialog and is passed into it. It affects the general user and the owner of
     * a non-zero room type.
     */
    private boolean isOpt;
    private String notice;

    /**
     * 好友List
     */
    private List<WCContactModel> latelyFriendList;

    /**
     * Root layout handed to the more dialog.
     */
    private ConstraintLayout root;
    private ImageView iv_back, iv_more, iv_wait;
    private View rl_roomInfo, ll_announcement;
    private TextView tv_onlineNum_right, tv_gameOver, tv_selectGame;

    private MicrophoneLayout microphone_game_owner, microphone_game_intimate;
    private MicrophoneLayout microphone_owner, microphone_intimate,
            microphone_general_one, microphone_general_two,
            microphone_general_three, microphone_general_four,
            microphone_general_five, microphone_general_six,
            microphone_general_seven, microphone_general_eight;

    private ImageView iv_seat_owner, iv_seat_intimate,
            iv_seat_general_one, iv_seat_general_two,
            iv_seat_general_three, iv_seat_general_four,
            iv_seat_general_five, iv_seat_general_six,
            iv_seat_general_seven, iv_seat_general_eight;

    private ImageView iv_game_seat_owner, iv_game_seat_intimate;

}
