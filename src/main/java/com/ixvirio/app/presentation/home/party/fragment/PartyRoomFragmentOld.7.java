package com.ixvirio.app.presentation.home.party.fragment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrotro.common.event.BanEvent;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.adapter.PublicScreenMsgAdapter;
import com.ixvirio.app.presentation.home.party.adapter.RoomTopGuardAdapter;
import com.ixvirio.app.presentation.home.party.chat.PartyChatBottomFragment;
import com.ixvirio.app.presentation.home.party.entity.EnterSvgaBean;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomGuardRankListEntity;
import com.ixvirio.app.presentation.home.party.entity.PublicScreenMsgEntity;
import com.ixvirio.app.presentation.home.party.entity.SeatInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.SeatPushMsgEntity;
import com.ixvirio.app.presentation.home.party.entity.UserInfo;
import com.ixvirio.app.presentation.home.party.event.PartyChatBottomFragmentEvent;
import com.ixvirio.app.presentation.home.party.event.PartyChatSendExpressionEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomInviteStickyEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomServiceEvent;
import com.ixvirio.app.presentation.home.party.game.PartyGameFragmentOld;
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
 * 语聊房聊天
 * 对话框，麦位
 */
public class PartyRoomFragmentOld extends BaseFragment implements PartyRoomView, PartyRoomGuardRankView, PartyRoomEvent, PartyRoomInviteStickyEvent, PartyChatBottomFragmentEvent, PartyChatView, PartyChatSendExpressionEvent,
        PartyGameView, PartyMusicSongEvent, PartyMusicSongDialogEvent, PartyRoomListView, BanEvent {


    private int rid;
    /**
     * The value -1 means no room type has been set yet. Name truncation applies only when this is
     * 0.
     */
    private int roomType=-1;
    private PartyRoomPresenter roomPresenter;
    private MicrophoneLayout microphone_intimate;
    private MicrophoneLayout microphone_owner;
    private TextView tv_roomName;
    private TextView tv_room_label;
    private ImageView iv_seat_intimate;
    private PartyChatBottomFragment chatFragment;
    private RecyclerView rv_online;
    private PartyGameFragmentOld gameFragment;
    private int roomModel;
    private PartyMusicDialog musicDialog;

    private boolean isPageScroll;
    private boolean isGameRoomModel = false;
    //游戏是否开始
    private boolean isGameStart = false;
    private int oldIndex;
    private MicrophoneLayout microphone_game_owner;
    private MicrophoneLayout microphone_game_intimate;
    private ImageView iv_game_seat_intimate;

    private ImageView iv_wait;
    private RoomTopGuardAdapter roomTopGuardAdapter;

    private List<String> enterGeneralList = new ArrayList<>();
    private List<EnterSvgaBean> enterSvgaList = new ArrayList<>();

    private List<MicrophoneLayout> microPhoneNormalList = new ArrayList<>();
    private List<MicrophoneLayout> gameMicroPhoneNormalList = new ArrayList<>();
    private List<ImageView> heartLineNormalList = new ArrayList<>();
    private List<ImageView> gameHeartLineNormalList = new ArrayList<>();

    private List<ImageView> imgGeneralList = new ArrayList<>();
    private List<ImageView> imgGameGeneralList = new ArrayList<>();

    private Handler handler;

    private PublicScreenMsgAdapter msgAdapter;
    /**
     * This starts true, so incoming messages scroll to the bottom until the user scrolls away.
     */
    private boolean isScrollBottom = true;

    private ImageView iv_heart_rate_owner;
    private ImageView iv_game_heart_rate_owner;
    private ImageView iv_msg_notice;

    private String notice;

    @Override
    public void showTakeSeatResult(SeatInfoEntity seatInfoEntity) {
        roomPresenter.getSeats(rid);
        SeatInfoEntity.SeatInfo seatInfo = seatInfoEntity.getSeatInfo();
        UserInfo userInfo = seatInfo.getUserInfo();
        int index = seatInfo.getIndex();
        // Index 102 is the intimate seat. Both the normal and the game view sets are filled, so
        // either layout is current when the room model changes.
        if (index == 102) {
            microphone_intimate.setVisibility(View.VISIBLE);
            microphone_intimate.loadSvgaHead(userInfo.getHeadBox());
            microphone_intimate.loadAvatar(userInfo.getAvatar());
            microphone_intimate.isShowShutUp(seatInfo.getMikeStatus());
            // The seat name is used unless it is null or empty, in which case the nickname is
            // shown. The game name below falls back the same way.
            loadNickName(index, TextUtils.isEmpty(userInfo.getSeatName()) ? userInfo.getNickname() : userInfo.getSeatName(), microphone_intimate, seatInfo.getNickColor(), seatInfo.getActiveColor(), true);
            setOwnerHeartLineStatus(iv_heart_rate_owner, seatInfo.getConnectStatus());
            microphone_game_intimate.setVisibility(View.VISIBLE);
            microphone_game_intimate.loadSvgaHead(userInfo.getHeadBox());
            microphone_game_intimate.loadAvatar(userInfo.getAvatar());
            microphone_game_intimate.isShowShutUp(seatInfo.getMikeStatus());
            loadGameName(index, TextUtils.isEmpty(userInfo.getGameName()) ? userInfo.getNickname() : userInfo.getGameName(), microphone_game_intimate, seatInfo.getNickColor(), seatInfo.getActiveColor(), false);
            setOwnerHeartLineStatus(iv_game_heart_rate_owner, seatInfo.getConnectStatus());
        } else {
            // Any index other than 102 is a 1-based position in the normal seat lists, so index 3
            // reads element 2. The index must lie between 1 and the list size, or get throws
            // IndexOutOfBoundsException.
            MicrophoneLayout microphoneLayout = microPhoneNormalList.get(index - 1);
            MicrophoneLayout microphoneLayoutGame = gameMicroPhoneNormalList.get(index - 1);
            microphoneLayout.setVisibility(View.VISIBLE);
            microphoneLayout.loadSvgaHead(userInfo.getHeadBox());
            microphoneLayout.loadAvatar(userInfo.getAvatar());
            microphoneLayout.isShowShutUp(seatInfo.getMikeStatus());
            loadNickName(index, TextUtils.isEmpty(userInfo.getSeatName()) ? userInfo.getNickname() : userInfo.getSeatName(), microphoneLayout, seatInfo.getNickColor(), seatInfo.getActiveColor(), false);
            // Two neighbouring seats share one heart-line view: (index - 1) / 2 maps seats 1 and 2
            // to 0, seats 3 and 4 to 1, and seat 5 to 2.
            setHeartLineStatus(heartLineNormalList.get((index - 1) / 2), seatInfo.getConnectStatus());
            microphoneLayoutGame.setVisibility(View.VISIBLE);
            microphoneLayoutGame.loadSvgaHead(userInfo.getHeadBox());
            microphoneLayoutGame.loadAvatar(userInfo.getAvatar());
            microphoneLayoutGame.isShowShutUp(seatInfo.getMikeStatus());
            loadGameName(index, TextUtils.isEmpty(userInfo.getGameName()) ? userInfo.getNickname() : userInfo.getGameName(), microphoneLayoutGame, seatInfo.getNickColor(), seatInfo.getActiveColor(), false);
            setHeartLineStatus(gameHeartLineNormalList.get((index - 1) / 2), seatInfo.getConnectStatus());
        }

        // In game model, before the game starts, the game fragment is told that the local user is
        // now seated.
        if (isGameRoomModel && !isGameStart) {//在麦位
            gameFragment.notifyAppCommonSelfIn(true, -1);
        }

        if (chatFragment != null) {
            // This passes the stored oldIndex field, not the index of the seat just taken.
            chatFragment.updateUserSeat(true, false, oldIndex);
        }

        if (musicDialog != null) {
            musicDialog.setSeat(isOnMicro());
        }
    }

    @Override
    public void showLeaveSeatResult(int index) {
        LogUtil.d("showResult LeaveSeat");
        if (index == 102) {
            microphone_intimate.empty();
            microphone_game_intimate.empty();
        } else {
            MicrophoneLayout microphoneLayout = microPhoneNormalList.get(index - 1);
            MicrophoneLayout microphoneLayoutGame = gameMicroPhoneNormalList.get(index - 1);
            microphoneLayout.empty();
            microphoneLayoutGame.empty();
        }
        // Leaving a seat clears the seat flag and effect status in the chat bottom, switches off
        // sound effects, and marks the music dialog as off-seat.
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
        // The old seat is cleared before the new one is drawn. If old_index equals index, the seat
        // still ends up filled, not empty.
        if (old_index == 102) {
            microphone_intimate.empty();
            microphone_game_intimate.empty();
        } else {
            MicrophoneLayout microphoneLayout = microPhoneNormalList.get(old_index - 1);
            MicrophoneLayout microphoneLayoutGame = gameMicroPhoneNormalList.get(old_index - 1);
            microphoneLayout.empty();
            microphoneLayoutGame.empty();
        }
        // seatInfoEntity must not be null here. The log line above only records whether it was.
        SeatInfoEntity.SeatInfo seatInfo = seatInfoEntity.getSeatInfo();
        UserInfo userInfo = seatInfo.getUserInfo();
        String headBox = userInfo.getHeadBox();
        if (index == 102) {
            microphone_intimate.setVisibility(View.VISIBLE);
            loadSvgaHead(index, headBox, microphone_intimate);
            microphone_intimate.loadAvatar(userInfo.getAvatar());
            microphone_intimate.isShowShutUp(seatInfo.getMikeStatus());
            loadNickName(index, TextUtils.isEmpty(userInfo.getSeatName()) ? userInfo.getNickname() : userInfo.getSeatName(), microphone_intimate, seatInfo.getNickColor(), seatInfo.getActiveColor(), true);
            setOwnerHeartLineStatus(iv_heart_rate_owner, seatInfo.getConnectStatus());
            microphone_game_intimate.setVisibility(View.VISIBLE);
            loadGameSvgaHead(index, headBox, microphone_game_intimate);
            microphone_game_intimate.loadAvatar(userInfo.getAvatar());
            microphone_game_intimate.isShowShutUp(seatInfo.getMikeStatus());
            loadGameName(index, TextUtils.isEmpty(userInfo.getGameName()) ? userInfo.getNickname() : userInfo.getGameName(), microphone_game_intimate, seatInfo.getNickColor(), seatInfo.getActiveColor(), false);
            setOwnerHeartLineStatus(iv_game_heart_rate_owner, seatInfo.getConnectStatus());
        } else if (index == 101) {//房主麦位不在此处更新
        } else {
            MicrophoneLayout microphoneLayout = microPhoneNormalList.get(index - 1);
            MicrophoneLayout microphoneLayoutGame = gameMicroPhoneNormalList.get(index - 1);
            microphoneLayout.setVisibility(View.VISIBLE);
            loadSvgaHead(index, headBox, microphoneLayout);
            microphoneLayout.loadAvatar(userInfo.getAvatar());
            microphoneLayout.isShowShutUp(seatInfo.getMikeStatus());
            loadNickName(index, TextUtils.isEmpty(userInfo.getSeatName()) ? userInfo.getNickname() : userInfo.getSeatName(), microphoneLayout, seatInfo.getNickColor(), seatInfo.getActiveColor(), false);
            setHeartLineStatus(heartLineNormalList.get((index - 1) / 2), seatInfo.getConnectStatus());
            microphoneLayoutGame.setVisibility(View.VISIBLE);
            loadGameSvgaHead(index, headBox, microphoneLayoutGame);
            microphoneLayoutGame.loadAvatar(userInfo.getAvatar());
            microphoneLayoutGame.isShowShutUp(seatInfo.getMikeStatus());
            loadGameName(index, TextUtils.isEmpty(userInfo.getGameName()) ? userInfo.getNickname() : userInfo.getGameName(), microphoneLayoutGame, seatInfo.getNickColor(), seatInfo.getActiveColor(), false);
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
        UserInfo userInfo = seatInfo.getUserInfo();
        int index = seatInfo.getIndex();
        if (index != 102) {
            MicrophoneLayout microphoneLayout = microPhoneNormalList.get(index - 1);
            MicrophoneLayout microphoneLayout1 = gameMicroPhoneNormalList.get(index - 1);
        }
    }

    @Override
    public void showControlMicrophoneResult(int index, int status) {
        LogUtil.d("showResult LeaveSeat");
        if (index == 102) {
            // A mute change also forces the seat views visible, even if they were hidden before.
            microphone_intimate.setVisibility(View.VISIBLE);
            microphone_intimate.isShowShutUp(status);
            microphone_game_intimate.setVisibility(View.VISIBLE);
            microphone_game_intimate.isShowShutUp(status);
        } else {
            MicrophoneLayout microphoneLayout = microPhoneNormalList.get(index - 1);
            MicrophoneLayout microphoneLayout1 = gameMicroPhoneNormalList.get(index - 1);
            microphoneLayout.setVisibility(View.VISIBLE);
            microphoneLayout.isShowShutUp(status);
            microphoneLayout1.setVisibility(View.VISIBLE);
            microphoneLayout1.isShowShutUp(status);
        }
    }

    @Override
    public void showControlSeatResult(int index, int status) {
        int resId = 0;
        // Status 0 shows the open seat drawable. Every other status, not just 1, shows the sealed
        // one.
        if (status == 0) {
            resId = R.drawable.ic_party_room_seat;
        } else {
            resId = R.drawable.ic_party_room_seat_seal;
        }
        if (index == 102) {
            iv_seat_intimate.setImageResource(resId);
            iv_game_seat_intimate.setImageResource(resId);
        } else {
            ImageView iv_seat = imgGeneralList.get(index - 1);
            ImageView iv_game_seat = imgGameGeneralList.get(index - 1);
            iv_seat.setImageResource(resId);
            iv_game_seat.setImageResource(resId);
        }
    }

    @Override
    public void updateRoomNameSuccess(int rid, String name) {
        // Pushes for any other room are dropped. Every callback below uses the same guard against
        // the current rid.
        if (this.rid != rid) {
            return;
        }
        if (roomType == 0) {
            // Only room type 0 truncates. A name longer than 12 characters keeps its first 11 and
            // gains "...", so a 15-character name shows as 14 characters. name must not be null.
            if (name.length() > 12) {
                name = name.substring(0, 11) + "...";
            }
        }
        tv_roomName.setText(name);
    }

    @Override
    public void updateRoomNoticeSuccess(int rid, String notice) {
        if (this.rid != rid) {
            return;
        }
        // The notice is only stored here and not shown.
        this.notice = notice;
    }

    @Override
    public void updateRoomBackgroundSuccess(int rid, String url) {
        if (this.rid != rid) {
            return;
        }
        loadBackground(url);
    }

    @Override
    public void updateRoomLabelSuccess(int rid, String roomLabel) {
        if (this.rid != rid) {
            return;
        }
        tv_room_label.setText(roomLabel);
    }

    @Override
    public void updateGuardRankList(int rid, List<PartyRoomGuardRankListEntity.RankList> list) {
        if (this.rid != rid) {
            return;
        }
        roomTopGuardAdapter.setDataList(list);
        // The wait placeholder is swapped for the rank list as soon as any list arrives, even an
        // empty one.
        iv_wait.setVisibility(View.GONE);
        rv_online.setVisibility(View.VISIBLE);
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
        // Status 1 and 4 are the only states that keep the room open. Every other status posts
        // leaveRoom first and then finishes the activity, so the fragment must still be attached
        // for getActivity() to be non-null.
        if (status == 1) {
            //房主下线
            roomOwnerOffline();
        } else if (status == 4) {
            //房主上线
            roomOwnerOnline();
        } else {
            EventBus.postMain(PartyRoomServiceEvent.class).leaveRoom();
            getActivity().finish();
        }
    }

    @Override
    public void roomModelChange(int rid, int roomModel) {
        LogUtil.d("room_model {}, this.rid {} rid {}", roomModel, this.rid, rid);
        if (this.rid != rid) {
            return;
        }
        LogUtil.d("room_model daasdasddsdsd {}, this.rid {} rid {}", roomModel, this.rid, rid);
        // roomModel is stored before branching. Model 1 ends the game, stops music and resets the
        // game. Model 2 only ends the game and leaves music playing. Model 3 only stops music. Any
        // other value is only stored.
        this.roomModel = roomModel;
        if (this.roomModel == 1) {
            gameEndSuccess(rid);
            stopMusic();
            gameRest();
        } else if (this.roomModel == 2) {
            LogUtil.d("room_model {}", roomModel);
            gameEndSuccess(rid);
        } else if (this.roomModel == 3) {
            stopMusic();
        }
    }


    @Override
    public void userEnterGeneral(int rid, String content) {
        if (this.rid != rid) {
            return;
        }
        enterGeneralList.add(content);
        // Only the entry that makes the list size 1 starts the animation. When entries are already
        // queued, this call only appends.
        if (enterGeneralList.size() <= 1) {
            startEnterAnim();
        }
    }

    @Override
    public void userEnterSvga(int rid, String nickname, String dynamic) {
        LogUtil.d("dynamic:{}", dynamic);
        if (this.rid != rid) {
            return;
        }
        EnterSvgaBean enterSvgaBean = new EnterSvgaBean();
        enterSvgaBean.setNickname(nickname);
        enterSvgaBean.setDynamic(dynamic);
        enterSvgaList.add(enterSvgaBean);
        // The first queued entry plays at once. Later arrivals only schedule message 2 after 1000
        // ms, and only when none is already pending, so a burst of entries schedules one message.
        if (enterSvgaList.size() <= 1) {
            loadSvgaEnter();
        } else {
            if (!handler.hasMessages(2)) {
                handler.sendEmptyMessageDelayed(2, 1000);
            }
        }
    }

    @Override
    public void playSvgaIcon(int rid, SeatPushMsgEntity seatPushMsgEntity, boolean isPush) {
        if (this.rid != rid) {
            return;
        }
        int index = seatPushMsgEntity.getIndex();
        isOnMicro();
        // A pushed expression for the seat held in oldIndex is ignored. The local, non-push call
        // for that seat still plays it.
        if (oldIndex == index && isPush) {
            return;
        }
        if (!isPush) {
            chatFragment.showSeatExpression(true);
        }
        String svgaUrl = seatPushMsgEntity.getSvga();
        String imgUrl = seatPushMsgEntity.getPng();
        int ts = seatPushMsgEntity.getResultTs();
        int play = seatPushMsgEntity.getPlay();
        // The play count is at least 1, so 0 or a negative count becomes one play.
        if (play <= 0) {
            play = 1;
        }
        // Unlike the seat updates, the icon goes only to the view set of the current model, either
        // the normal views or the game views.
        if (!isGameRoomModel) {
            if (index == 101) {
                microphone_owner.loadSvgaIcon(svgaUrl, imgUrl, ts, play, !isPush);
            } else if (index == 102) {
                microphone_intimate.loadSvgaIcon(svgaUrl, imgUrl, ts, play, !isPush);
            } else {
                microPhoneNormalList.get(index - 1).loadSvgaIcon(svgaUrl, imgUrl, ts, play, !isPush);
            }
        } else {
            if (index == 101) {
                microphone_game_owner.loadSvgaIcon(svgaUrl, imgUrl, ts, play, !isPush);
            } else if (index == 102) {
                microphone_game_intimate.loadSvgaIcon(svgaUrl, imgUrl, ts, play, !isPush);
            } else {
                gameMicroPhoneNormalList.get(index - 1).loadSvgaIcon(svgaUrl, imgUrl, ts, play, !isPush);
            }
        }
    }

    @Override
    public void receivePublicScreenMsg(int rid, PublicScreenMsgEntity screenMsgEntity) {
        // The entity is serialised to JSON for the log before the rid check, so this runs for
        // pushes from other rooms too.
        LogUtil.d("rid:{} PublicScreenMsgEntity:{}", this.rid, AppTools.getGson().toJson(screenMsgEntity));
        if (this.rid != rid) {
            return;
        }

        if (screenMsgEntity != null) {
            // The list on PartyConstant is capped at 100 by dropping the oldest entry before
            // adding, so it never grows past 100. A null entity adds nothing, but the adapter is
            // still notified.
            if (PartyConstant.screenMsgList.size() >= 100) {
                PartyConstant.screenMsgList.remove(0);
            }
            PartyConstant.screenMsgList.add(screenMsgEntity);
        }
        msgAdapter.notifyData(isScrollBottom);
        // The new-message notice is only shown here, never hidden. It stays visible until
        // something else hides it.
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
    public void isPageScroll(boolean isScroll) {
        LogUtil.d("onStop isPageScroll:{}", isScroll);
        this.isPageScroll = isScroll;
    }
}
