package com.ixvirio.app.presentation.home.party.fragment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.lxj.xpopup.XPopup;
import com.dorrotro.common.event.BanEvent;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.adapter.PublicScreenMsgAdapter;
import com.ixvirio.app.presentation.home.party.adapter.RoomTopGuardAdapter;
import com.ixvirio.app.presentation.home.party.chat.PartyChatBottomFragment;
import com.ixvirio.app.presentation.home.party.dialog.InviteMicrophoneDialog;
import com.ixvirio.app.presentation.home.party.dialog.UserInfoDialog;
import com.ixvirio.app.presentation.home.party.entity.EnterSvgaBean;
import com.ixvirio.app.presentation.home.party.entity.GetSeatsEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomGuardRankListEntity;
import com.ixvirio.app.presentation.home.party.entity.PublicScreenMsgEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.SeatInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.SeatPushMsgEntity;
import com.ixvirio.app.presentation.home.party.entity.UserInfo;
import com.ixvirio.app.presentation.home.party.event.PartyChatBottomFragmentEvent;
import com.ixvirio.app.presentation.home.party.event.PartyChatSendExpressionEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomInviteStickyEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomServiceEvent;
import com.ixvirio.app.presentation.home.party.gift.GiftView;
import com.ixvirio.app.presentation.home.party.music.dialog.PartyMusicDialog;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongDialogEvent;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongEvent;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomPresenter;
import com.ixvirio.app.presentation.home.party.view.PartyRoomGuardRankView;
import com.ixvirio.app.presentation.home.party.view.PartyRoomListView;
import com.ixvirio.app.presentation.home.party.view.PartyRoomView;
import com.ixvirio.app.presentation.home.party.view.chat.PartyChatView;
import com.ixvirio.app.presentation.home.party.view.customview.MicrophoneLayout;
import com.ixvirio.app.presentation.home.party.view.game.PartyGameView;
import java.util.ArrayList;
import java.util.List;

/**
 * Every room callback first compares its rid with the current room and drops events meant for
 * another room. Seat updates are always written to both the normal layout and the game layout, so
 * either one is current when the room model switches.
 */
public class PartyRoomFragment extends BaseFragment implements PartyRoomView, PartyRoomGuardRankView, PartyRoomEvent, PartyRoomInviteStickyEvent, PartyChatBottomFragmentEvent, PartyChatView, PartyChatSendExpressionEvent, PartyGameView, PartyMusicSongEvent, PartyMusicSongDialogEvent, PartyRoomListView, BanEvent {
    private PartyRoomPresenter roomPresenter;
    private GetSeatsEntity mSeatsEntity;
    /**
     * These are replaced from mSeatsEntity every time a user's info is refreshed.
     */
    private List<GetSeatsEntity.MainList> mainList;
    private List<GetSeatsEntity.NormalList> normalList;

    @Override
    public void showLeaveSeatResult(int index) {
        LogUtil.d("showResult LeaveSeat");
        if (index == 102) {
            microphone_intimate.empty();
            microphone_game_intimate.empty();
        } else {
            // Normal seats are numbered from 1, so seat n lives at position n - 1 in both the room
            // list and the game list. Index 102 is the intimate seat.
            MicrophoneLayout microphoneLayout = microPhoneNormalList.get(index - 1);
            MicrophoneLayout gameMicrophoneLayout = gameMicroPhoneNormalList.get(index - 1);
            microphoneLayout.empty();
            gameMicrophoneLayout.empty();
        }

        // After leaving a seat, the chat bar is told the user has no seat (-1) and effects are
        // off, sound effects for the room are turned off, and the music dialog is told the user is
        // off the seat.
        if (chatFragment != null) {
            chatFragment.updateUserSeat(false, false, -1);
            chatFragment.updateEffectStatus(false);
        }
        soundEffectAction(rid, false);
        if (musicDialog != null) {
            musicDialog.setSeat(false);
        }
    }

    @Override
    public void showChangeSeatResult(int old_index, int index, SeatInfoEntity seatInfoEntity) {
        LogUtil.d("ChangeSeat old_index:{} index:{} seatInfoEntity:{}", old_index, index, seatInfoEntity == null);
        // The old seat is emptied before the new one is filled, so if old_index equals index the
        // seat ends up filled again.
        if (old_index == 102) {
            microphone_intimate.empty();
            microphone_game_intimate.empty();
        } else {
            MicrophoneLayout microphoneLayout = microPhoneNormalList.get(old_index - 1);
            MicrophoneLayout gameMicrophoneLayout = gameMicroPhoneNormalList.get(old_index - 1);
            microphoneLayout.empty();
            gameMicrophoneLayout.empty();
        }

        // seatInfoEntity and its seat info are dereferenced without a check, so a change result
        // must carry the seated user.
        SeatInfoEntity.SeatInfo seatInfo = seatInfoEntity.getSeatInfo();
        UserInfo userInfo = seatInfo.getUserInfo();//坐下用户信息
        String headBox = userInfo.getHeadBox();
        if (index == 102) {
            microphone_intimate.setVisibility(View.VISIBLE);
            loadSvgaHead(102, headBox, microphone_intimate);
            microphone_intimate.loadAvatar(userInfo.getAvatar());
            microphone_intimate.isShowShutUp(seatInfo.getMikeStatus());

            // The room layout shows the seat name and falls back to the nickname; the game layout
            // below shows the nickname and falls back to the lover id.
            loadNickName(102, TextUtils.isEmpty(userInfo.getSeatName()) ? userInfo.getNickname() : userInfo.getSeatName(), microphone_intimate, seatInfo.getNickColor(), seatInfo.getActiveColor(), true);
            setOwnerHeartLineStatus(iv_heart_rate_owner, seatInfo.getConnectStatus());

            microphone_game_intimate.setVisibility(View.VISIBLE);
            loadGameSvgaHead(102, headBox, microphone_game_intimate);
            microphone_game_intimate.loadAvatar(userInfo.getAvatar());
            microphone_game_intimate.isShowShutUp(seatInfo.getMikeStatus());

            loadGameName(102, TextUtils.isEmpty(userInfo.getNickname()) ? userInfo.getLoverId() : userInfo.getNickname(), microphone_game_intimate, seatInfo.getNickColor(), seatInfo.getActiveColor(), false);
            setOwnerHeartLineStatus(iv_game_heart_rate_owner, seatInfo.getConnectStatus());
        } else if (index == 101) {

        } else {
            MicrophoneLayout microphoneLayout = microPhoneNormalList.get(index - 1);
            MicrophoneLayout gameMicrophoneLayout = gameMicroPhoneNormalList.get(index - 1);

            microphoneLayout.setVisibility(View.VISIBLE);
            loadSvgaHead(index, headBox, microphoneLayout);
            microphoneLayout.loadAvatar(userInfo.getAvatar());
            microphoneLayout.isShowShutUp(seatInfo.getMikeStatus());
            loadNickName(index, TextUtils.isEmpty(userInfo.getSeatName()) ? userInfo.getNickname() : userInfo.getSeatName(), microphoneLayout, seatInfo.getNickColor(), seatInfo.getActiveColor(), false);
            // Heart lines sit between seat pairs, so seats 1 and 2 share entry 0 and seats 3 and 4
            // share entry 1; for index 5, (5 - 1) / 2 = 2.
            setHeartLineStatus(heartLineNormalList.get((index - 1) / 2), seatInfo.getConnectStatus());

            gameMicrophoneLayout.setVisibility(View.VISIBLE);
            loadGameSvgaHead(index, headBox, gameMicrophoneLayout);
            gameMicrophoneLayout.loadAvatar(userInfo.getAvatar());
            gameMicrophoneLayout.isShowShutUp(seatInfo.getMikeStatus());
            loadGameName(index, TextUtils.isEmpty(userInfo.getNickname()) ? userInfo.getLoverId() : userInfo.getNickname(), gameMicrophoneLayout, seatInfo.getNickColor(), seatInfo.getActiveColor(), false);
            setHeartLineStatus(gameHeartLineNormalList.get((index - 1) / 2), seatInfo.getConnectStatus());
        }
    }

    @Override
    public void updateClickUserInfo(UserInfo userInfo) {
        updateThisUser(userInfo);
    }

    @Override
    public void showCheckSeatStatusResult(SeatInfoEntity seatInfoEntity) {
        SeatInfoEntity.SeatInfo seatInfo = seatInfoEntity.getSeatInfo();
        UserInfo userInfo = seatInfo.getUserInfo();//坐下用户信息
        int index = seatInfo.getIndex();
        if (index == 102) {

        } else {
            MicrophoneLayout microphoneLayout = microPhoneNormalList.get(index - 1);
            MicrophoneLayout gameMicrophoneLayout = gameMicroPhoneNormalList.get(index - 1);

        }
    }

    @Override
    public void showControlMicrophoneResult(int index, int status) {
        LogUtil.d("showResult LeaveSeat");
        if (index == 102) {
            // Applying a microphone status also makes the seat visible in both layouts.
            microphone_intimate.setVisibility(View.VISIBLE);
            microphone_intimate.isShowShutUp(status);

            microphone_game_intimate.setVisibility(View.VISIBLE);
            microphone_game_intimate.isShowShutUp(status);
        } else {
            MicrophoneLayout microphoneLayout = microPhoneNormalList.get(index - 1);
            MicrophoneLayout gameMicrophoneLayout = gameMicroPhoneNormalList.get(index - 1);


            microphoneLayout.setVisibility(View.VISIBLE);
            microphoneLayout.isShowShutUp(status);

            gameMicrophoneLayout.setVisibility(View.VISIBLE);
            gameMicrophoneLayout.isShowShutUp(status);

        }
    }

    @Override
    public void showControlSeatResult(int index, int status) {
        //0开锁 1加锁
        int ic_lock = 0;
        // Status 0 means unlocked; any other value shows the sealed-seat image.
        if (status == 0) {
            ic_lock = R.drawable.ic_party_game_seat;
        } else {
            ic_lock = R.drawable.ic_party_room_seat_seal;
        }
        if (index == 102) {
            iv_seat_intimate.setImageResource(ic_lock);
            iv_game_seat_intimate.setImageResource(ic_lock);
        } else {
            ImageView imageView = imgGeneralList.get(index - 1);
            ImageView gameImagView = imgGameGeneralList.get(index - 1);
            imageView.setImageResource(ic_lock);
            gameImagView.setImageResource(ic_lock);
        }
    }

    private RoomTopGuardAdapter roomTopGuardAdapter;

    private Handler handler;
    private List<String> enterGeneralList = new ArrayList<>();
    private List<EnterSvgaBean> enterSvgaList = new ArrayList<>();
    private boolean isGameRoomModel = false;

    @Override
    public void updateRoomNameSuccess(int rid, String name) {
        if (this.rid != rid) {
            return;
        }
        String _roomName = name;
        // For room type 0, names over 12 characters keep their first 11 and gain "..."; a
        // 15-character name becomes 11 characters plus "...".
        if (roomType == 0) {
            if (name.length() > 12) {
                _roomName = name.substring(0, 11) + "...";
            }
        }
        tv_roomName.setText(_roomName);
    }

    private String notice;

    @Override
    public void updateRoomNoticeSuccess(int rid, String notice) {
        if (this.rid != rid) {
            return;
        }
        this.notice = notice;
    }

    @Override
    public void updateRoomBackgroundSuccess(int rid, String backgroud) {
        if (this.rid != rid) {
            return;
        }
        loadBackground(backgroud);
    }

    @Override
    public void updateRoomLabelSuccess(int rid, String label) {
        if (this.rid != rid) {
            return;
        }
    }


    @Override
    public void updateGuardRankList(int rid, List<PartyRoomGuardRankListEntity.RankList> rankLists) {
        if (this.rid != rid) {
            return;
        }
        roomTopGuardAdapter.setDataList(rankLists);
    }

    @Override
    public void seatUpdate(int rid) {
        if (this.rid != rid) {
            return;
        }
        LogUtil.d("seatUpdate");
        roomPresenter.getSeats(rid);
    }

    @Override
    public void setUpdate(int rid) {
        if (this.rid != rid) {
            return;
        }
        roomPresenter.getRoomSetting(rid, true);
    }

    @Override
    public void roomStatusChange(int rid, int status) {
        if (this.rid != rid) {
            return;
        }
        // Status 1 closes the room for the time being and 4 restores it. Any other value posts a
        // leave event and finishes the activity.
        if (status == 1) {
            // 房主掉线 房间暂时关闭
            roomOwnerOffline();
        } else if (status == 4) {
            // 房主又上线 恢复正常状态
            roomOwnerOnline();
        } else {
            // 其他状态 离开房间
            EventBus.postMain(PartyRoomServiceEvent.class).leaveRoom();
            getActivity().finish();
        }

    }

    private int roomModel;

    @Override
    public void roomModelChange(int rid, int room_model) {
        LogUtil.d("room_model {}, this.rid {} rid {}", room_model, this.rid, rid);
        if (this.rid != rid) {
            return;
        }
        LogUtil.d("room_model daasdasddsdsd {}, this.rid {} rid {}", room_model, this.rid, rid);
        // The model is stored even for values other than 1, 2 and 3, which trigger no other
        // action. Model 1 ends the game, stops music and resets the game; 2 only ends the game; 3
        // only stops music.
        roomModel = room_model;
        if (room_model == 1) {
            gameEndSuccess(rid);
            stopMusic();
            gameRest();
        } else if (room_model == 2) {
            LogUtil.d("room_model {}", room_model);
            gameEndSuccess(rid);
        } else if (room_model == 3) {
            stopMusic();
        }
    }

    @Override
    public void userEnterGeneral(int rid, String nickname) {
        if (this.rid != rid) {
            return;
        }

        enterGeneralList.add(nickname);
        // Only the first queued name starts the entry animation; later names just join the list,
        // so a running animation is not restarted.
        if (enterGeneralList.size() <= 1) {
            startEnterAnim();
        }
    }

    @Override
    public void userEnterSvga(int rid, String nickname, String svga) {
        LogUtil.d("dynamic:{}", svga);
        if (this.rid != rid) {
            return;
        }
        EnterSvgaBean enterSvgaBean = new EnterSvgaBean();
        enterSvgaBean.setNickname(nickname);
        enterSvgaBean.setDynamic(svga);
        enterSvgaList.add(enterSvgaBean);
        if (enterSvgaList.size() <= 1) {
            loadSvgaEnter();
        } else {
            // Message 2 is posted only if none is pending, so a burst of entries leaves at most
            // one delayed message, one second out.
            if (!handler.hasMessages(2)) {
                handler.sendEmptyMessageDelayed(2, 1000L);
            }
        }
    }


    private int oldIndex;

    @Override
    public void playSvgaIcon(int rid, SeatPushMsgEntity msgEntity, boolean isAnim) {
        if (this.rid != rid) {
            return;
        }
        int index = msgEntity.getIndex();
        isOnMicro();
        // A repeated animated icon for the same seat as oldIndex is skipped. isOnMicro runs before
        // this check, so it runs even for skipped events.
        if (oldIndex == index && isAnim) {
            return;
        }
        if (!isAnim) {
            chatFragment.showSeatExpression(true);
        }
        String svga = msgEntity.getSvga();
        String png = msgEntity.getPng();
        int resultTs = msgEntity.getResultTs();
        int play = msgEntity.getPlay();
        // A play count of zero or less is raised to 1, so the icon plays at least once.
        if (play <= 0) {
            play = 1;
        }
        // Only the layout set matching isGameRoomModel gets the icon; the other set is left as is.
        if (!isGameRoomModel) {// 非游戏房间

            if (index == 101) {
                microphone_owner.loadSvgaIcon(svga, png, resultTs, play, !isAnim);
            } else if (index == 102) {
                microphone_intimate.loadSvgaIcon(svga, png, resultTs, play, !isAnim);
            } else {
                microPhoneNormalList.get(index - 1).loadSvgaIcon(svga, png, resultTs, play, !isAnim);
            }
        } else {
            if (index == 101) {
                microphone_game_owner.loadSvgaIcon(svga, png, resultTs, play, !isAnim);
            } else if (index == 102) {
                microphone_game_intimate.loadSvgaIcon(svga, png, resultTs, play, !isAnim);
            } else {
                gameMicroPhoneNormalList.get(index - 1).loadSvgaIcon(svga, png, resultTs, play, !isAnim);
            }
        }
    }

    private GiftView giftView;
    private int rid;
    private RoomInfoEntity.RoomInfo roomInfo;

    private int identity;
    /**
     * -1 until a room type is known. Only type 0 shortens long room names.
     */
    private int roomType = -1;


    private PublicScreenMsgAdapter msgAdapter;
    private boolean isScrollBottom = true;
    private boolean isPageScroll;

    @Override
    public void receivePublicScreenMsg(int rid, PublicScreenMsgEntity msgEntity) {
        LogUtil.d("rid:{} PublicScreenMsgEntity:{}", this.rid, AppTools.getGson().toJson(msgEntity));
        if (this.rid != rid) {
            return;
        }
        if (msgEntity != null) {
            // The shared screen list keeps at most 100 messages: at 100 the oldest is removed
            // before the new one is appended. A null entity is not stored, but the adapter still
            // refreshes.
            if (PartyConstant.screenMsgList.size() >= 100) {
                PartyConstant.screenMsgList.remove(0);
            }
            PartyConstant.screenMsgList.add(msgEntity);
        }
        msgAdapter.notifyData(isScrollBottom);
        // When the user has scrolled away from the bottom, the new-message marker is shown instead
        // of jumping to the newest message.
        if (!isScrollBottom) {
            iv_msg_notice.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showInviteTakeSeatSuc(int rid) {
        if (this.rid != rid) {
            return;
        }
        TipDialogTools.showOk(getActivity(), "邀请成功，等待对方回应");
    }

    @Override
    public void isPageScroll(boolean isScrolling) {
        LogUtil.d("onStop isPageScroll:{}", isScrolling);
        isPageScroll = isScrolling;
    }

    @Override
    public void showUserInfo(UserInfo userInfo, UserInfoDialog.Type type, int status) {
        UserInfoDialog dialog = new UserInfoDialog(getActivity(), giftView, rid, roomPresenter, type, userInfo, clickSeatIndex, status);
        dialog.setDialogClick(new UserInfoDialog.DialogClick() {

            @Override
            public void changeListener() {
                ArrayList<Integer> microUserList = new ArrayList<>();
                // The people list opens in invite mode, with the owner and the clicked user as its
                // micro users, targeting the seat that was clicked.
                microUserList.add((int) roomInfo.getOwnerUid());
                microUserList.add(userInfo.getUid());
                Router.Party.createPartyRoomPeopleActivityStation().setRid(rid).setRoomType(roomType).setIdentity(identity).setMicroUsers(microUserList).setIsInvite(true).setIndex(clickSeatIndex).start(getActivity());
            }
        });
        new XPopup.Builder(getActivity())
                .asCustom(dialog)
                .show();
        updateThisUser(userInfo);
    }

    private void updateThisUser(UserInfo userInfo) {
        // Nothing happens until seats have been loaded. Only the first seat holding this uid is
        // updated, main seats before normal seats, and then every seat is redrawn from
        // mSeatsEntity.
        if (mSeatsEntity == null) {
            return;
        }
        int user_id = userInfo.getUid();
        mainList = mSeatsEntity.getMainList();
        normalList = mSeatsEntity.getNormalList();
        for (int i = 0; i < mainList.size(); i++) {
            UserInfo mainUserInfo = mainList.get(i).getUserInfo();
            // Seats without a user are skipped.
            if (mainUserInfo != null && mainUserInfo.getUid() == user_id) {
                mainList.get(i).setUserInfo(userInfo);
                showSeatInfo(rid, mSeatsEntity, false);
                return;
            }
        }
        for (int i = 0; i < normalList.size(); i++) {
            UserInfo normalUserInfo = normalList.get(i).getUserInfo();
            if (normalUserInfo != null && normalUserInfo.getUid() == user_id) {
                normalList.get(i).setUserInfo(userInfo);
                showSeatInfo(rid, mSeatsEntity, false);
                return;
            }
        }
    }

    @Override
    public void showInviteDialog(int rid, int invite_user_id, int mike_index, String msg) {
        if (this.rid != rid) {
            return;
        }
        int countTime = PartyConstant.SP_INVITE_TIME;
        LogUtil.d("countTime:{}", countTime);
        // The invite dialog appears only when SP_INVITE_TIME is above zero. It spans the screen
        // width, cannot be dismissed by an outside touch or back press, and lets touches pass
        // through to the room.
        if (countTime > 0) {
            InviteMicrophoneDialog dialog = new InviteMicrophoneDialog(getActivity(), rid, invite_user_id, mike_index, msg);
            new XPopup.Builder(getActivity())
                    .popupWidth(DisplayHelper.getScreenWidth(Utils.getApp()))
                    .hasStatusBarShadow(false)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .isClickThrough(true)
                    .hasShadowBg(false)
                    .asCustom(dialog)
                    .show();
        }
    }


    private PartyMusicDialog musicDialog;
    private PartyChatBottomFragment chatFragment;
    private TextView tv_roomName;

    /**
     * Stays -1 until a seat is clicked. It is passed to the user dialog and to the invite screen.
     */
    private int clickSeatIndex = -1;

    // 房主位
    private MicrophoneLayout microphone_owner;
    private ImageView iv_heart_rate_owner;
    private MicrophoneLayout microphone_game_owner;
    private ImageView iv_game_heart_rate_owner;

    private MicrophoneLayout microphone_intimate;
    private MicrophoneLayout microphone_game_intimate;
    private ImageView iv_seat_intimate;
    private ImageView iv_game_seat_intimate;

    private ImageView iv_msg_notice;

    private List<MicrophoneLayout> microPhoneNormalList = new ArrayList<>();
    private List<MicrophoneLayout> gameMicroPhoneNormalList = new ArrayList<>();
    private List<ImageView> heartLineNormalList = new ArrayList<>();
    private List<ImageView> gameHeartLineNormalList = new ArrayList<>();

    private List<ImageView> imgGeneralList = new ArrayList<>();
    private List<ImageView> imgGameGeneralList = new ArrayList<>();

}
