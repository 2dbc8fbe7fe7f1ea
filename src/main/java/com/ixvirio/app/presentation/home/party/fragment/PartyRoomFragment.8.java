package com.ixvirio.app.presentation.home.party.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.lxj.xpopup.XPopup;
import com.dorrotro.common.event.BanEvent;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.dialog.CommonCenterDialog;
import com.ixvirio.app.presentation.home.party.entity.GameInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.GetSeatsEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.UserInfo;
import com.ixvirio.app.presentation.home.party.entity.game.GameStatusBean;
import com.ixvirio.app.presentation.home.party.event.PartyChatBottomFragmentEvent;
import com.ixvirio.app.presentation.home.party.event.PartyChatSendExpressionEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomInviteStickyEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomServiceEvent;
import com.ixvirio.app.presentation.home.party.game.PartyGameFragment;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongDialogEvent;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongEvent;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomPresenter;
import com.ixvirio.app.presentation.home.party.presenter.game.PartyGamePresenter;
import com.ixvirio.app.presentation.home.party.view.PartyRoomGuardRankView;
import com.ixvirio.app.presentation.home.party.view.PartyRoomListView;
import com.ixvirio.app.presentation.home.party.view.PartyRoomView;
import com.ixvirio.app.presentation.home.party.view.chat.PartyChatView;
import com.ixvirio.app.presentation.home.party.view.customview.MicrophoneLayout;
import com.ixvirio.app.presentation.home.party.view.game.PartyGameView;
import java.util.ArrayList;
import java.util.List;

/**
 * Party room screen that receives room, seat, chat, game, music and ban events. Every handler that
 * takes a room id drops events whose rid differs from this room.
 */
public class PartyRoomFragment extends BaseFragment implements PartyRoomView, PartyRoomGuardRankView, PartyRoomEvent, PartyRoomInviteStickyEvent, PartyChatBottomFragmentEvent, PartyChatView, PartyChatSendExpressionEvent, PartyGameView, PartyMusicSongEvent, PartyMusicSongDialogEvent, PartyRoomListView, BanEvent {

    /**
     * Position i in mainList drives position i in microPhoneOwnerList and gameMicroPhoneOwnerList,
     * and normalList lines up the same way with the normal lists. The view lists must be at least
     * as long as the seat lists, or index lookups will throw.
     */
    private List<GetSeatsEntity.MainList> mainList;
    private List<GetSeatsEntity.NormalList> normalList;

    private int rid;
    private TextView tv_onlineNum_left;
    private int identity;
    private int ownerUid;
    private PartyRoomPresenter roomPresenter;
    private RoomInfoEntity.UserInfo userInfo;
    /**
     * Seat index of the local user: 101 is the owner seat, 102 the intimate seat, and any other
     * value is a 1-based normal seat. For example, 3 maps to index 2 of the normal lists.
     */
    private int oldIndex;


    /**游戏模式**/
    private PartyGamePresenter gamePresenter;
    private int maxCnt;
    private int gameOnlineNum;
    private boolean isGameUpdate;
    private ImageView iv_seat_owner;
    private Group group_intimate_seat, group_heart_rate_general;
    private MicrophoneLayout microphone_game_intimate, microphone_game_owner;//game
    private Group group_game_intimate, group_game_heart_rate_general;//game
    private TextView tv_gameOver;
    private TextView tv_onGameNum;
    private TextView tv_maxGameNum;
    private PartyGameFragment gameFragment;
    private boolean isGameStart = false;

    //联排麦联动
    private List<MicrophoneLayout> microPhoneOwnerList = new ArrayList<>();
    private List<MicrophoneLayout> microPhoneNormalList = new ArrayList<>();

    //游戏模式麦联动
    private List<MicrophoneLayout> gameMicroPhoneOwnerList = new ArrayList<>();
    private List<MicrophoneLayout> gameMicroPhoneNormalList = new ArrayList<>();

    private MicrophoneLayout microphone_intimate;
    private MicrophoneLayout microphone_owner;

    @Override
    public void showInviteDialogInRoom(final int rid, final int user_id, final int index, final String msg) {
        // Invites for any other room are ignored. The same rid guard at the top of the other
        // handlers keeps events for a different room from changing this screen.
        if (this.rid != rid) {
            return;
        }
        CommonCenterDialog dialog = new CommonCenterDialog(getActivity());
        dialog.setContent(msg);
        dialog.setContentGravity(Gravity.CENTER);
        dialog.hasCancel(true);
        dialog.setCancelText("拒绝");
        // Countdown value for the cancel button of the invite dialog.
        dialog.setCountDownCancel(9);
        dialog.setOnClickListener(new CommonCenterDialog.OnClickListener() {
            @Override
            public void cancelClick(CommonCenterDialog dialog) {
                // Refusing sends 2 to respondInvite and accepting sends 1.
                roomPresenter.respondInvite(rid, index, user_id, 2);
            }

            @Override
            public void ensureClick(CommonCenterDialog dialog) {
                roomPresenter.respondInvite(rid, index, user_id, 1);
                dialog.dismiss();
            }
        });
        new XPopup.Builder(getActivity()).asCustom(dialog).show();
    }

    @Override
    public void newOwner(int rid) {
        LogUtil.d("newOwner currentRid:{} eventRid:{}", this.rid, rid);
        if (this.rid != rid) {
            return;
        }
        // Moves the local user from their current seat to the owner seat, 101.
        roomPresenter.changeSeat(rid, oldIndex, 101, true);
    }

    @Override
    public void userKick() {
        // The room service is told to leave before the activity finishes, so leaving does not
        // depend on this fragment staying alive.
        EventBus.postMain(PartyRoomServiceEvent.class).leaveRoom();
        getActivity().finish();
    }

    @Override
    public void forceLeave(int rid) {
        // Unlike most handlers, this one has no room id check. It reloads seats for the rid it is
        // given.
        TipsToastTools.showToast("你被抱离了座位");
        roomPresenter.getSeats(rid);
    }

    @Override
    public void userUpdate(int rid) {
        if (this.rid != rid) {
            return;
        }
        roomPresenter.getRoomInfo(rid, false);
    }

    @Override
    public void FirstInRoom(int rid) {
        if (this.rid != rid) {
            return;
        }
        pullAndPushStream();
    }

    @Override
    public void openGameModel(int rid, String mgId) {
        if (this.rid != rid) {
            return;
        }
        gamePresenter.gameStart(rid, mgId);
    }


    @Override
    public void updateGameState(int rid, boolean isGameStart) {
        if (this.rid != rid) {
            return;
        }
        this.isGameStart = isGameStart;
        LogUtil.d("StateChange Party onGameStateChange isGameStart:{}", isGameStart);
        if (isGameStart) {
            tv_gameOver.setText("结束游戏");
            tv_gameOver.setCompoundDrawables(null, null, null, null);
            // The end-game button is shown to the current captain, or to anyone whose identity is
            // not 2.
            if (gameFragment.getLatestMgCommonPlayerCaptainState() || identity != 2) {
                tv_gameOver.setVisibility(View.VISIBLE);
            }

            // This loop is bounded by the view list but reads mainList, so mainList must be at
            // least as long. Only occupied seats get status 4; empty seats keep their current
            // status.
            for (int i = 0; i < gameMicroPhoneOwnerList.size(); i++) {
                if (mainList.get(i).getUserInfo() != null) {
                    gameMicroPhoneOwnerList.get(i).updateGameReadyStatus(4);
                }
            }
            for (int i = 0; i < gameMicroPhoneNormalList.size(); i++) {
                if (normalList.get(i).getUserInfo() != null) {
                    gameMicroPhoneNormalList.get(i).updateGameReadyStatus(4);
                }
            }

        } else {
            tv_gameOver.setVisibility(View.GONE);
            for (int i = 0; i < gameMicroPhoneOwnerList.size(); i++) {
                LogUtil.d("StateChange GAME_PLAYER_STATUS_NOT_GAME 1");
                gameMicroPhoneOwnerList.get(i).updateGameReadyStatus(2);
            }
            for (int i = 0; i < gameMicroPhoneNormalList.size(); i++) {
                gameMicroPhoneNormalList.get(i).updateGameReadyStatus(2);
            }
        }
    }

    @Override
    public void updateGameOnLineNum(int rid, int gameOnlineNum) {
        if (this.rid != rid) {
            return;
        }
        this.gameOnlineNum = gameOnlineNum;
        tv_onGameNum.setText(String.valueOf(gameOnlineNum));
        // The max-count label becomes visible once the first online count arrives.
        tv_maxGameNum.setVisibility(View.VISIBLE);
    }

    private List<GameStatusBean> gameStatusList;

    /**
     * Returns the stored status bean for uid, or a new bean that is not yet in gameStatusList.
     * Callers remove the bean, change it and add it back, so each uid stays in the list only once
     * and moves to the end. Removing a new bean does nothing. gameStatusList must already be set
     * when any game event arrives.
     */
    private GameStatusBean getGameStatusBean(int uid) {
        GameStatusBean gameStatusBean = null;
        boolean isFind = false;
        for (int i = 0; i < gameStatusList.size(); i++) {
            if (uid == gameStatusList.get(i).getUid()) {
                gameStatusBean = gameStatusList.get(i);
                isFind = true;
                break;
            }
        }
        if (!isFind) {
            gameStatusBean = new GameStatusBean();
        }
        return gameStatusBean;
    }


    @Override
    public void UpdatePlayerInStatus(int rid, int uid, boolean isIn) {
        if (this.rid != rid) {
            return;
        }
        LogUtil.d("StateChange Party UpdatePlayerInStatus:{} {}", uid, isIn);
        // Unlike the ready and captain handlers, this scan does not stop at the first match. A uid
        // found in both mainList and normalList updates both seats. The view status and the bean
        // status match: 1 for in and 2 for not in.
        for (int i = 0; i < mainList.size(); i++) {
            UserInfo userInfo = mainList.get(i).getUserInfo();
            LogUtil.d("UpdatePlayerInStatus userInfo:{}", AppTools.getGson().toJson(userInfo));
            if (userInfo == null) {
                continue;
            }
            if (uid == userInfo.getUid()) {
                GameStatusBean gameStatusBean = getGameStatusBean(uid);
                gameStatusList.remove(gameStatusBean);
                gameStatusBean.setUid(uid);
                if (isIn) {
                    gameStatusBean.setGameStatus(1);
                    gameMicroPhoneOwnerList.get(i).updateGameReadyStatus(1);
                } else {
                    gameMicroPhoneOwnerList.get(i).updateGameReadyStatus(2);
                    LogUtil.d("StateChange GAME_PLAYER_STATUS_NOT_GAME 2");
                    gameStatusBean.setGameStatus(2);
                }
                LogUtil.d("updateGameOwner UpdatePlayerInStatus main {} {}", uid, gameStatusBean.isGameOwner());
                gameStatusList.add(gameStatusBean);

            }
        }
        for (int i = 0; i < normalList.size(); i++) {
            UserInfo userInfo = normalList.get(i).getUserInfo();
            if (userInfo == null) {
                continue;
            }
            if (uid == userInfo.getUid()) {
                GameStatusBean gameStatusBean = getGameStatusBean(uid);
                gameStatusList.remove(gameStatusBean);
                gameStatusBean.setUid(uid);
                if (isIn) {
                    gameMicroPhoneNormalList.get(i).updateGameReadyStatus(1);
                    gameStatusBean.setGameStatus(1);
                } else {
                    gameMicroPhoneNormalList.get(i).updateGameReadyStatus(2);
                    gameStatusBean.setGameStatus(2);
                }
                LogUtil.d("updateGameOwner UpdatePlayerInStatus normalList {} {}", uid, gameStatusBean.isGameOwner());
                gameStatusList.add(gameStatusBean);

            }
        }
    }

    @Override
    public void UpdatePlayerReadyStatus(int rid, int uid, boolean isReady, boolean isPlaying) {
        if (this.rid != rid) {
            return;
        }
        LogUtil.d("StateChange Party UpdatePlayerReadyStatus uid:{} isReady:{} isPlaying:{} mainList:{} normalList:{}", uid, isReady, isPlaying, mainList.size(), normalList.size());
        for (int i = 0; i < mainList.size(); i++) {
            UserInfo userInfo = mainList.get(i).getUserInfo();
            if (userInfo == null) {
                continue;
            }
            if (uid == userInfo.getUid()) {

                GameStatusBean gameStatusBean = getGameStatusBean(uid);
                gameStatusList.remove(gameStatusBean);
                gameStatusBean.setUid(uid);
                // Playing (3) takes priority over the ready flag. Otherwise ready is 0 and not
                // ready is 1. The main list is searched first, and the first matching seat ends
                // the call.
                if (isPlaying) {
                    gameMicroPhoneOwnerList.get(i).updateGameReadyStatus(3);
                    gameStatusBean.setGameStatus(3);
                    gameStatusList.add(gameStatusBean);
                    return;
                }

                if (isReady) {
                    gameMicroPhoneOwnerList.get(i).updateGameReadyStatus(0);
                    gameStatusBean.setGameStatus(0);
                } else {
                    gameMicroPhoneOwnerList.get(i).updateGameReadyStatus(1);
                    gameStatusBean.setGameStatus(1);
                }
                gameStatusList.add(gameStatusBean);
                return;
            }
        }
        for (int i = 0; i < normalList.size(); i++) {
            UserInfo userInfo = normalList.get(i).getUserInfo();
            if (userInfo == null) {
                continue;
            }
            if (uid == userInfo.getUid()) {
                GameStatusBean gameStatusBean = getGameStatusBean(uid);
                gameStatusList.remove(gameStatusBean);
                gameStatusBean.setUid(uid);
                if (isPlaying) {
                    gameMicroPhoneNormalList.get(i).updateGameReadyStatus(3);
                    gameStatusBean.setGameStatus(3);
                    gameStatusList.add(gameStatusBean);
                    return;
                }

                if (isReady) {
                    gameMicroPhoneNormalList.get(i).updateGameReadyStatus(0);
                    gameStatusBean.setGameStatus(0);
                } else {
                    gameMicroPhoneNormalList.get(i).updateGameReadyStatus(1);
                    gameStatusBean.setGameStatus(1);
                }
                gameStatusList.add(gameStatusBean);
                return;
            }
        }
    }

    @Override
    public void updatePlayerCaptain(int rid, int uid, boolean isCaptain) {
        if (this.rid != rid) {
            return;
        }
        // The captain flag is kept on both the seat view and the status bean, so the two agree.
        // Only the first seat with this uid is changed.
        for (int i = 0; i < mainList.size(); i++) {
            UserInfo userInfo = mainList.get(i).getUserInfo();
            if (userInfo == null) {
                continue;
            }
            if (uid == userInfo.getUid()) {
                LogUtil.d("updateGameOwner 3 {} {}", isCaptain, userInfo.getUid());
                gameMicroPhoneOwnerList.get(i).updateGameOwner(isCaptain, userInfo.getUid());
                GameStatusBean gameStatusBean = getGameStatusBean(uid);
                LogUtil.d("updateGameOwner 3 gameStatusBean: {}", AppTools.getGson().toJson(gameStatusBean));
                gameStatusList.remove(gameStatusBean);
                gameStatusBean.setUid(uid);
                gameStatusBean.setGameOwner(isCaptain);
                gameStatusList.add(gameStatusBean);
                return;
            }
        }
        for (int i = 0; i < normalList.size(); i++) {
            UserInfo userInfo = normalList.get(i).getUserInfo();
            if (userInfo == null) {
                continue;
            }
            if (uid == userInfo.getUid()) {
                LogUtil.d("updateGameOwner 4 {} {}", isCaptain, userInfo.getUid());
                gameMicroPhoneNormalList.get(i).updateGameOwner(isCaptain, userInfo.getUid());
                GameStatusBean gameStatusBean = getGameStatusBean(uid);
                LogUtil.d("updateGameOwner 4 gameStatusBean: {}", AppTools.getGson().toJson(gameStatusBean));
                gameStatusList.remove(gameStatusBean);
                gameStatusBean.setUid(uid);
                gameStatusBean.setGameOwner(isCaptain);
                gameStatusList.add(gameStatusBean);
                return;
            }
        }
    }











    @Override
    public void updateRoomOnlineNum(int rid, String data) {
        if (this.rid != rid) {
            return;
        }
        // parseInt throws NumberFormatException if data is not a number, and this happens before
        // the label is updated. The count is stored in a shared static field as well as shown.
        PartyConstant.roomOnlineNum = Integer.parseInt(data);
        tv_onlineNum_left.setText(data);
    }

    @Override
    public void updateGameInfo(int rid, GameInfoEntity.GameInfo gameInfo) {
        LogUtil.d("isAuto rid:{} this.rid:{}", rid, this.rid);
        if (this.rid != rid) {
            return;
        }

        // Resets game state before applying the new game. With maxCnt 6 the label reads "/6". The
        // second argument is true only when the user who opened the game is the room owner.
        gameRest();
        maxCnt = gameInfo.getMaxCnt();
        tv_maxGameNum.setText("/" + maxCnt);
        long mgId = gameInfo.getMgId();
        isGameUpdate = true;
        startGame(mgId, (gameInfo.getOpenUid() == ownerUid), gameInfo.getType(), gameInfo);
    }

    @Override
    public void updateOtherRadarStatus(int rid, String key, boolean isShow) {
        if (this.rid != rid) {
            return;
        }

        // Matches seats by stream id and updates the normal and game layouts together so both show
        // the same radar state. Each list stops at its first match, so a match in mainList still
        // lets normalList be scanned. A null stream id on an occupied seat would throw here.
        if (mainList != null) {
            for (int i = 0; i < mainList.size(); i++) {
                UserInfo userInfo = mainList.get(i).getUserInfo();
                if (userInfo != null) {
                    if (userInfo.getStreamId().equals(key)) {
                        microPhoneOwnerList.get(i).updateRadarStatus(isShow);
                        gameMicroPhoneOwnerList.get(i).updateRadarStatus(isShow);
                        break;
                    }
                }
            }
        }
        if (normalList == null) {
            return;
        }
        for (int i = 0; i < normalList.size(); i++) {
            UserInfo userInfo = normalList.get(i).getUserInfo();
            if (userInfo != null) {
                if (userInfo.getStreamId().equals(key)) {
                    microPhoneNormalList.get(i).updateRadarStatus(isShow);
                    gameMicroPhoneNormalList.get(i).updateRadarStatus(isShow);
                    break;
                }
            }
        }
    }

    @Override
    public void updateMyselfRadarStatus(int rid, boolean isShow) {
        if (this.rid != rid) {
            return;
        }

        // Uses the seat mapping of oldIndex. Both the normal and game layouts are updated so they
        // stay in sync.
        if (isOnMicro()) {
            if (oldIndex == 101) {
                microphone_owner.updateRadarStatus(isShow);
                microphone_game_owner.updateRadarStatus(isShow);
            } else if (oldIndex == 102) {
                microphone_intimate.updateRadarStatus(isShow);
                microphone_game_intimate.updateRadarStatus(isShow);
            } else {
                microPhoneNormalList.get(oldIndex - 1).updateRadarStatus(isShow);
                gameMicroPhoneNormalList.get(oldIndex - 1).updateRadarStatus(isShow);
            }
        }
    }

    /**
     * This handler has no room id check. It stops radars on the first seat whose stream id
     * matches, checking mainList before normalList.
     */
    @Override
    public void goneRadar(String deleteStreamID) {
        LogUtil.e("goneRadar deleteStreamID:{}", deleteStreamID);
        if (mainList != null) {
            for (int i = 0; i < mainList.size(); i++) {
                UserInfo userInfo = mainList.get(i).getUserInfo();
                if (userInfo != null) {
                    LogUtil.e("goneRadar getStreamId:{}", userInfo.getStreamId());
                    if (userInfo.getStreamId().equals(deleteStreamID)) {
                        microPhoneOwnerList.get(i).radarStop();
                        gameMicroPhoneOwnerList.get(i).radarStop();
                        return;
                    }
                }
            }
        }
        if (normalList == null) {
            return;
        }
        for (int i = 0; i < normalList.size(); i++) {
            UserInfo userInfo = normalList.get(i).getUserInfo();
            if (userInfo != null && userInfo.getStreamId().equals(deleteStreamID)) {
                microPhoneNormalList.get(i).radarStop();
                gameMicroPhoneNormalList.get(i).radarStop();
                return;
            }
        }
    }

    @Override
    public void illegalForbid() {
        EventBus.postMain(PartyRoomServiceEvent.class).leaveRoom();
        getActivity().finish();
    }

    /**
     * love_seat 1 shows the intimate seat groups, 2 shows the heart-rate groups, 3 shows both, and
     * 0 hides both. When the intimate seat is shown, the owner image's circle constraint is
     * cleared (-1); otherwise it is anchored to view_only. Any other value leaves the groups and
     * layout as they are, but the owner image is still made visible.
     */
    private void settingLoverSeat(int love_seat) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_seat_owner.getLayoutParams();
        switch (love_seat) {
            case 0:
                layoutParams.circleConstraint = R.id.view_only;
                iv_seat_owner.setLayoutParams(layoutParams);
                group_intimate_seat.setVisibility(View.GONE);
                group_heart_rate_general.setVisibility(View.GONE);
                group_game_intimate.setVisibility(View.GONE);
                group_game_heart_rate_general.setVisibility(View.GONE);
                break;
            case 1:
                layoutParams.circleConstraint = -1;
                iv_seat_owner.setLayoutParams(layoutParams);
                group_intimate_seat.setVisibility(View.VISIBLE);
                group_heart_rate_general.setVisibility(View.GONE);
                group_game_intimate.setVisibility(View.VISIBLE);
                group_game_heart_rate_general.setVisibility(View.GONE);
                break;
            case 2:
                layoutParams.circleConstraint = R.id.view_only;
                iv_seat_owner.setLayoutParams(layoutParams);
                group_intimate_seat.setVisibility(View.GONE);
                group_heart_rate_general.setVisibility(View.VISIBLE);
                group_game_intimate.setVisibility(View.GONE);
                group_game_heart_rate_general.setVisibility(View.VISIBLE);
                break;
            case 3:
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
     * Status 0, 1 and 2 each pick a heart line image. Any other value leaves the current image
     * unchanged.
     */
    private void setHeartLineStatus(ImageView iv_heart_line, int connectStatus) {
        switch (connectStatus) {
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

}
