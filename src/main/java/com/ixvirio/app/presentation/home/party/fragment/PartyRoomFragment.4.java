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
import com.ixvirio.app.presentation.home.party.dialog.CommonCenterDialog;
import com.ixvirio.app.presentation.home.party.dialog.PartyGameDialog;
import com.ixvirio.app.presentation.home.party.dialog.RoomMoreDialog;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.UserInfo;
import com.ixvirio.app.presentation.home.party.event.PartyChatBottomFragmentEvent;
import com.ixvirio.app.presentation.home.party.event.PartyChatSendExpressionEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomInviteStickyEvent;
import com.ixvirio.app.presentation.home.party.game.PartyGameFragment;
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
 * Party room screen. It routes clicks on the back, room info and more buttons, on the owner,
 * intimate and eight general seats in both normal and game layouts, and on the game and music
 * controls.
 */
public class PartyRoomFragment extends BaseFragment implements PartyRoomView, PartyRoomGuardRankView, PartyRoomEvent, PartyRoomInviteStickyEvent, PartyChatBottomFragmentEvent, PartyChatView, PartyChatSendExpressionEvent, PartyGameView, PartyMusicSongEvent, PartyMusicSongDialogEvent, PartyRoomListView, BanEvent {

    private List<WCContactModel> latelyFriendList;
    private int rid;
    /**
     * -1 until a room type is known; it is passed unchanged to the people list.
     */
    private int roomType = -1;// 房间类型 默认-1

    private ConstraintLayout root;                // Constraintlayout的根布局
    private ImageView iv_back;                  // 回退
    private View rl_roomInfo;                     // 房间号，游客数目
    private ImageView iv_more;                    // 更多按钮

    //房主座位
    private ImageView iv_seat_owner;        // 房主座位的头像
    private ImageView iv_game_seat_owner;   // 游戏模式房主座位的头像
    private MicrophoneLayout microphone_owner;    // 房主座位
    private MicrophoneLayout microphone_game_owner;    // 游戏模式房主座位

    //亲密座位
    private ImageView iv_seat_intimate;     // 亲密座位的头像
    private ImageView iv_game_seat_intimate;     // 游戏模式亲密座位的头像
    private MicrophoneLayout microphone_intimate; // 亲密座位
    private MicrophoneLayout microphone_game_intimate; // 游戏模式亲密座位

    //普通座位
    private ImageView iv_seat_general_one;  // 普通座位的头像
    private ImageView iv_seat_general_two;  // 普通座位的头像
    private ImageView iv_seat_general_three; // 普通座位的头像
    private ImageView iv_seat_general_four; // 普通座位的头像
    private ImageView iv_seat_general_five; // 普通座位的头像
    private ImageView iv_seat_general_six;  // 普通座位的头像
    private ImageView iv_seat_general_seven; // 普通座位的头像
    private ImageView iv_seat_general_eight; // 普通座位的头像

    //普通座位
    private MicrophoneLayout microphone_general_one; // 普通座位
    private MicrophoneLayout microphone_general_two; // 普通座位
    private MicrophoneLayout microphone_general_three;// 普通座位
    private MicrophoneLayout microphone_general_four; // 普通座位
    private MicrophoneLayout microphone_general_five; // 普通座位
    private MicrophoneLayout microphone_general_six;  // 普通座位
    private MicrophoneLayout microphone_general_seven; // 普通座位
    private MicrophoneLayout microphone_general_eight; // 普通座位

    private TextView tv_selectGame;  // 游戏 选择弹框

    private PartyMusicDialog musicDialog;//音乐弹窗
    private BasePopupView popupViewMusic;//音乐弹窗

    //游戏详情
    private PartyGameFragment gameFragment;

    /**
     * Compared against 2 to deny game close and end actions; also passed to the people list.
     */
    private int identity;      // 身份

    //游戏结束
    private TextView tv_gameOver;

    /**
     * Seat index shared by both layouts: 101 is the owner seat, 102 the intimate seat, 1 to 8 the
     * general seats, and -1 means no seat has been clicked yet.
     */
    private int clickSeatIndex = -1;//点击的座位号
    private PartyGamePresenter gamePresenter;
    /**
     * Passed to RoomMoreDialog as its option flag.
     */
    private boolean isOpt;

    private RoomInfoEntity.UserInfo userInfo;//个人信息
    private RoomInfoEntity.RoomInfo roomInfo;//房间信息
    private RoomInfoEntity roomInfoEntity;//房间信息

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            // Leaving the room finishes the hosting activity, not just this fragment.
            getActivity().finish();
        } else if (id == R.id.rl_roomInfo) {
            // Opens the people list for this room; isInvite is false because it is opened from the
            // room info bar, not from an invite.
            Router.Party.createPartyRoomPeopleActivityStation().setRid(rid).setRoomType(roomType)
                    .setIdentity(identity).setIsInvite(false).start(getActivity());
        } else if (id == R.id.iv_more) {//更多
            // 按房间类型和身份算出的高度与身份，弹窗实际未使用
            RoomMoreDialog.Identity login;
            int height;
            // Room type 0 selects the GENERAL identities; any other type selects the HEIGHT ones.
            // User identity 0 is the owner, 1 an admin, and anything else a user.
            if (roomInfo.getRoomType() == 0) {
                if (userInfo.getIdentity() == 0) {
                    height = SizeUtils.dp2px(261) + MyStatusBarUtil.getStatusBarHeight(getActivity());
                    login = RoomMoreDialog.Identity.GENERAL_OWNER;
                } else {
                    if (isOpt) {
                        height = SizeUtils.dp2px(261) + MyStatusBarUtil.getStatusBarHeight(getActivity());
                    } else {
                        height = SizeUtils.dp2px(187) + MyStatusBarUtil.getStatusBarHeight(getActivity());
                    }
                    login = RoomMoreDialog.Identity.GENERAL_USER;
                }
            } else {
                height = SizeUtils.dp2px(261) + MyStatusBarUtil.getStatusBarHeight(getActivity());
                if (userInfo.getIdentity() == 0) {
                    login = RoomMoreDialog.Identity.HEIGHT_OWNER;
                    if (isOpt) {
                        height = SizeUtils.dp2px(335) + MyStatusBarUtil.getStatusBarHeight(getActivity());
                    }
                } else if (userInfo.getIdentity() == 1) {
                    login = RoomMoreDialog.Identity.HEIGHT_ADMIN;
                } else {
                    login = RoomMoreDialog.Identity.HEIGHT_USER;
                }
            }
            // The dialog is always built with the PARK identity and the current isOpt and friend
            // list. Because it is destroyed on dismiss, each click creates a fresh one.
            RoomMoreDialog maptrix = new RoomMoreDialog(getActivity(), root, RoomMoreDialog.Identity.PARK, isOpt, roomInfoEntity, latelyFriendList);
            // The popup is full screen width and 187dp plus the status bar tall. For example, at
            // density 2 with a 48px bar, that is 374 + 48 = 422px.
            XPopup.Builder dialog = new XPopup.Builder(getActivity())
                    .popupWidth(DisplayHelper.getScreenWidth(getActivity()))
                    .popupHeight(SizeUtils.dp2px(187) + MyStatusBarUtil.getStatusBarHeight(getActivity()))
                    .shadowBgColor(Color.parseColor("#B3000000"))
                    .isDestroyOnDismiss(true)
                    .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
                    .hasShadowBg(false);
            dialog.asCustom(maptrix).show();
        } else {//座位
            // The normal and game-mode views of one seat map to the same index, so either layout
            // reaches the same handler. Avatar images go to seatClick() and microphone layouts go
            // to headClick().
            if (id == R.id.iv_seat_owner || id == R.id.iv_game_seat_owner) {//房主座位
                // A fast repeated click returns before clickSeatIndex is written, so the index
                // from the last accepted click stays in place.
                if (PartyCommon.isFastClick()) {
                    return;
                }
                // The index must be set before seatClick() runs, since the call takes no argument.
                clickSeatIndex = 101;
                seatClick();
            } else if (id == R.id.iv_seat_intimate || id == R.id.iv_game_seat_intimate) {//亲密座位
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 102;
                seatClick();
            } else if (id == R.id.iv_seat_general_one || id == R.id.iv_game_seat_general_one) {//普通座位一
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 1;
                seatClick();
            } else if (id == R.id.iv_seat_general_two || id == R.id.iv_game_seat_general_two) {//普通座位二
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 2;
                seatClick();
            } else if (id == R.id.iv_seat_general_three || id == R.id.iv_game_seat_general_three) {//普通座位三
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 3;
                seatClick();
            } else if (id == R.id.iv_seat_general_four || id == R.id.iv_game_seat_general_four) {//普通座位四
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 4;
                seatClick();
            } else if (id == R.id.iv_seat_general_five || id == R.id.iv_game_seat_general_five) {//普通座位五
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 5;
                seatClick();
            } else if (id == R.id.iv_seat_general_six || id == R.id.iv_game_seat_general_six) {//普通座位六
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 6;
                seatClick();
            } else if (id == R.id.iv_seat_general_seven || id == R.id.iv_game_seat_general_seven) {//普通座位七
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 7;
                seatClick();
            } else if (id == R.id.iv_seat_general_eight || id == R.id.iv_game_seat_general_eight) {//普通座位八
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 8;
                seatClick();
            } else if (id == R.id.microphone_owner || id == R.id.microphone_game_owner) {//房主头像
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 101;
                headClick();
            } else if (id == R.id.microphone_intimate || id == R.id.microphone_game_intimate) {//亲密座
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 102;
                headClick();
            } else if (id == R.id.microphone_general_one || id == R.id.microphone_game_one) {//麦位一
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 1;
                headClick();
            } else if (id == R.id.microphone_general_two || id == R.id.microphone_game_two) {//麦位二
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 2;
                headClick();
            } else if (id == R.id.microphone_general_three || id == R.id.microphone_game_three) {//麦位三
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 3;
                headClick();
            } else if (id == R.id.microphone_general_four || id == R.id.microphone_game_four) {//麦位四
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 4;
                headClick();
            } else if (id == R.id.microphone_general_five || id == R.id.microphone_game_five) {//麦位五
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 5;
                headClick();
            } else if (id == R.id.microphone_general_six || id == R.id.microphone_game_six) {//麦位六
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 6;
                headClick();
            } else if (id == R.id.microphone_general_seven || id == R.id.microphone_game_seven) {//麦位七
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 7;
                headClick();
            } else if (id == R.id.microphone_general_eight || id == R.id.microphone_game_eight) {//麦位八
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 8;
                headClick();
            } else if (id == R.id.tv_gameOver) {
                // The action is chosen by the button's current label, so any change to the texts
                // set on tv_gameOver must keep "关闭游戏" or "结束游戏" in them.
                String trim = tv_gameOver.getText().toString();
                CommonCenterDialog mCommonCenterDialog = new CommonCenterDialog(getActivity());
                mCommonCenterDialog.setContentGravity(Gravity.CENTER);
                mCommonCenterDialog.hasCancel(true);
                if (trim.contains("关闭游戏")) {
                    // Identity 2 may never close a game.
                    if (identity == 2) {
                        TipsToastTools.showToast("没有相关权限");
                        return;
                    }
                    mCommonCenterDialog.setContent("确定关闭游戏吗？");
                    mCommonCenterDialog.setOnEnsureClickListener(new CommonCenterDialog.OnEnsureClickListener() {
                        @Override
                        public void ensureClick(CommonCenterDialog dialog) {
                            dialog.dismiss();
                            gamePresenter.gameEnd(rid);
                        }
                    });
                } else if (trim.contains("结束游戏")) {
                    LogUtil.d("identity:{} CaptainState：{}", identity == 2, !gameFragment.getLatestMgCommonPlayerCaptainState());
                    // Identity 2 may end a game only while holding the captain state; every other
                    // identity may always end it.
                    if (identity == 2 && !gameFragment.getLatestMgCommonPlayerCaptainState()) {
                        TipsToastTools.showToast("没有相关权限");
                        return;
                    }
                    mCommonCenterDialog.setContent("中途结束游戏没有奖励哦~");
                    mCommonCenterDialog.setEnsureText("结束游戏");
                    mCommonCenterDialog.setEnsureBold(true);
                    mCommonCenterDialog.setOnEnsureClickListener(new CommonCenterDialog.OnEnsureClickListener() {
                        @Override
                        public void ensureClick(CommonCenterDialog dialog) {
                            dialog.dismiss();
                            // The captain state is read again on confirm, because it can change
                            // while the dialog is open.
                            if (gameFragment.getLatestMgCommonPlayerCaptainState()) {
                                // A captain first reports that it is no longer playing, then sends
                                // the end notice.
                                gameFragment.notifyAppCommonSelfPlaying(false);
                                gameFragment.notifyAppCommonSelfEnd();
                            } else {
                                LogUtil.d("sendBroadcastMessage");
                                // A non-captain reports "not playing" only if it is actually in a
                                // game, then finishes the game as owner.
                                if (gameFragment.isOnGame()) {
                                    gameFragment.notifyAppCommonSelfPlaying(false);
                                }
                                gameFragment.ownerFinishGame();
                            }
                        }
                    });
                }
                // Touching outside and pressing back are both disabled, so the dialog closes only
                // through its own buttons. When the label holds neither phrase, the dialog is
                // still shown with just the center gravity and cancel button set above.
                new XPopup.Builder(getActivity()).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(mCommonCenterDialog).show();
            } else if (id == R.id.tv_selectGame) {
                // Picking a game requires a seat; without one an error tip is shown and no dialog
                // opens.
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
            } else if (id == R.id.rl_musicFloating) {
                // The music popup is built once and reused on later clicks, so its dialog keeps
                // its state between openings.
                if (popupViewMusic == null) {
                    // The seat flag and identity passed here are only the values at first
                    // creation.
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
                                    // These are refreshed before every show, because the user's
                                    // identity and seat can change after the popup was built.
                                    musicDialog.setIdentify(userInfo.getIdentity());
                                    musicDialog.setSeat(isOnMicro());
                                }
                            })
                            .asCustom(musicDialog);
                }
                popupViewMusic.show();
            }
        }
    }

    //关闭游戏
    private void setCloseGameText() {
        tv_gameOver.setText("关闭游戏");
        // The icon is given explicit 10dp square bounds, because setCompoundDrawables draws with
        // the bounds already set on the drawable.
        Drawable drawable1 = getActivity().getResources().getDrawable(R.drawable.ic_party_game_close);
        tv_gameOver.setCompoundDrawablePadding(SizeUtils.dp2px(2));
        drawable1.setBounds(0, 0, (int) SizeUtils.dp2px(10), (int) SizeUtils.dp2px(10));
        tv_gameOver.setCompoundDrawables(drawable1, null, null, null);
    }
}
