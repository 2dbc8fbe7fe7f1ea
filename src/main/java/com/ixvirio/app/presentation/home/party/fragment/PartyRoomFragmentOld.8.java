package com.ixvirio.app.presentation.home.party.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import com.lxj.xpopup.XPopup;
import com.dorrotro.common.event.BanEvent;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.dialog.CommonCenterDialog;
import com.ixvirio.app.presentation.home.party.dialog.InviteMicrophoneDialog;
import com.ixvirio.app.presentation.home.party.dialog.UserInfoDialog;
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
import com.ixvirio.app.presentation.home.party.game.PartyGameFragmentOld;
import com.ixvirio.app.presentation.home.party.gift.GiftView;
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
 * Room screen for a party room. Room events carry a rid, and most handlers ignore any event whose
 * rid differs from this.rid, so events for another room never touch this screen.
 */
public class PartyRoomFragmentOld extends BaseFragment implements PartyRoomView, PartyRoomGuardRankView, PartyRoomEvent, PartyRoomInviteStickyEvent, PartyChatBottomFragmentEvent, PartyChatView, PartyChatSendExpressionEvent, PartyGameView, PartyMusicSongEvent, PartyMusicSongDialogEvent, PartyRoomListView, BanEvent {

    private   int  rid;
    private   int  identity;
    private   int  roomType = -1;
    private   int                     ownerUid;
    private   RoomInfoEntity.RoomInfo roomInfo;
    private   RoomInfoEntity.UserInfo userInfo;
    private   PartyRoomPresenter      roomPresenter;
    private   PartyGamePresenter      gamePresenter;
    private   GetSeatsEntity                 mSeatsEntity;
    private   List<GetSeatsEntity.MainList>  mainList;
    private   List<GetSeatsEntity.NormalList> normalList;
    /**
     * Seat index of the current user, as used by updateMyselfRadarStatus: 101 is the owner seat,
     * 102 the intimate seat, and any other value is a 1-based normal seat (e.g. 3 maps to list
     * position 2).
     */
    private   int                       oldIndex;
    /**
     * Stays -1 until a seat has been clicked; passed unchanged to UserInfoDialog and to the invite
     * screen.
     */
    private   int                       clickSeatIndex    = -1;
    private                             GiftView giftView;
    /**
     * Seat views are matched to mainList / normalList by list position, so position i in a view
     * list must be the seat at position i in the matching data list.
     */
    private   List<MicrophoneLayout> microPhoneOwnerList = new ArrayList<>();
    private   MicrophoneLayout       microphone_owner;
    private   MicrophoneLayout       microphone_intimate;
    private   List<MicrophoneLayout> microPhoneNormalList      = new ArrayList<>();
    private   PartyGameFragmentOld   gameFragment;
    private   TextView               tv_onGameNum;
    private   TextView               tv_maxGameNum;
    private   TextView               tv_gameOver, tv_onlineNum_left, tv_onlineNum_right;
    private   int                       gameOnlineNum;
    private   int                    maxCnt;
    private   boolean                isGameStart       = false;
    private   boolean                isGameUpdate;
    private   MicrophoneLayout       microphone_game_owner;
    private   MicrophoneLayout       microphone_game_intimate;
    private   List<MicrophoneLayout> gameMicroPhoneOwnerList  = new ArrayList<>();
    private   List<MicrophoneLayout> gameMicroPhoneNormalList = new ArrayList<>();
    /**
     * Holds at most one GameStatusBean per uid, because every handler removes a uid's bean before
     * adding it back.
     */
    private   List<GameStatusBean>   gameStatusList;

    @Override
    public void showUserInfo(UserInfo userInfo, UserInfoDialog.Type type, int targetMicStatus) {
        // Opens the profile dialog for the clicked seat, then writes the newer user info into the
        // seat list.
        UserInfoDialog userInfoDialog = new UserInfoDialog(getActivity(), giftView, rid,
                roomPresenter, type, userInfo, clickSeatIndex, targetMicStatus);
        userInfoDialog.setDialogClick(new UserInfoDialog.DialogClick() {
            @Override
            public void changeListener() {
                // The people screen gets the owner uid and this user's uid, opened in invite mode
                // for the clicked seat.
                ArrayList<Integer> integers = new ArrayList<>();
                integers.add((int) roomInfo.getOwnerUid());
                integers.add(userInfo.getUid());
                Router.Party.
                        createPartyRoomPeopleActivityStation().
                        setRid(rid).
                        setRoomType(roomType).
                        setIdentity(identity).
                        setMicroUsers(integers).
                        setIsInvite(true).
                        setIndex(clickSeatIndex).
                        start(getActivity());
            }
        });
        new XPopup.Builder(getActivity())
                .asCustom(userInfoDialog)
                .show();
        // Runs after show() so the seat refresh does not wait for the dialog.
        updateThisUser(userInfo);
    }

    /*
     * 用最新的用户信息刷新所在的麦位
     * */
    private void updateThisUser(UserInfo userInfo) {
        // Returns before any seat data has arrived, so nothing is refreshed.
        if (mSeatsEntity == null) {
            return;
        }
        int uid = userInfo.getUid();
        // Refreshes the cached lists from the latest seat entity before searching them.
        mainList = mSeatsEntity.getMainList();
        normalList = mSeatsEntity.getNormalList();
        // Main seats are searched before normal seats; only the first seat with this uid is
        // updated and redrawn.
        for (int i = 0; i < mainList.size(); i++) {
            UserInfo userInfo1 = mainList.get(i).getUserInfo();
            if (userInfo1==null){
                continue;
            }
            if (userInfo1.getUid() == uid) {
                mainList.get(i).setUserInfo(userInfo);
                showSeatInfo(rid, mSeatsEntity, false);
                return;
            }
        }

        for (int i = 0; i < normalList.size(); i++) {
            UserInfo userInfo1 = normalList.get(i).getUserInfo();
            if (userInfo1==null){
                continue;
            }
            if (userInfo1.getUid() == uid) {
                normalList.get(i).setUserInfo(userInfo);
                showSeatInfo(rid, mSeatsEntity, false);
                return;
            }
        }
    }


    /*
     * @description 上麦–麦位邀请上麦
     * */
    @Override
    public void showInviteDialog(int rid, int user_id, int index, String msg) {
        if (this.rid != rid) {
            return;
        }
        int countTime = PartyConstant.SP_INVITE_TIME;
        LogUtil.d("countTime:{}", countTime);
        // The invite popup is shown only while PartyConstant.SP_INVITE_TIME is above zero.
        if (countTime > 0) {
            InviteMicrophoneDialog inviteMicrophoneDialog = new InviteMicrophoneDialog(getActivity(), rid, user_id, index, msg);
            // Full screen width and not closed by back or outside touch, so the user must answer;
            // click-through keeps the room behind it usable.
            new XPopup
                    .Builder(getActivity())
                    .popupWidth(DisplayHelper.getScreenWidth(Utils.getApp()))
                    .hasStatusBarShadow(false)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .isClickThrough(true)
                    .hasShadowBg(false)
                    .asCustom(inviteMicrophoneDialog)
                    .show();
        }
    }

    /*
     * @description 上麦-房间内邀请上麦
     * */
    @Override
    public void showInviteDialogInRoom(int rid, int user_id, int index, String msg) {
        if (this.rid != rid) {
            return;
        }
        CommonCenterDialog commonCenterDialog = new CommonCenterDialog(getActivity());
        commonCenterDialog.setContent(msg);
        commonCenterDialog.setContentGravity(Gravity.CENTER);
        commonCenterDialog.hasCancel(true);
        commonCenterDialog.setCancelText("拒绝");
        // The reject button counts down from 9.
        commonCenterDialog.setCountDownCancel(9);
        commonCenterDialog.setOnClickListener(new CommonCenterDialog.OnClickListener() {
            @Override
            public void cancelClick(CommonCenterDialog dialog) {
                // Answer code 2 means refuse and 1 means accept. Only the accept path dismisses
                // the dialog here.
                roomPresenter.respondInvite(rid, index, user_id, 2);
            }

            @Override
            public void ensureClick(CommonCenterDialog dialog) {
                roomPresenter.respondInvite(rid, index, user_id, 1);
                dialog.dismiss();
            }
        });
        new XPopup.Builder(getActivity())
                .asCustom(commonCenterDialog)
                .show();
    }

    /*
     * @description 成为房主，换到房主麦位
     * */
    @Override
    public void newOwner(int rid) {
        LogUtil.d("newOwner currentRid:{} eventRid:{}", this.rid, rid);
        if (this.rid != rid) {
            return;
        }
        // Moves the new owner from the seat they hold to the owner seat, 101.
        roomPresenter.changeSeat(rid, oldIndex,
                101, true);
    }

    /**
     * @description 踢出房间
     */
    @Override
    public void userKick() {
        // Leave the room through the service before finishing the activity.
        EventBus.postMain(PartyRoomServiceEvent.class).leaveRoom();
        getActivity().finish();
    }

    /**
     * 抱离座位
     */
    @Override
    public void forceLeave(int rid) {
        // Does not compare rid; reloads seats for the rid it is given so the seat layout drops the
        // user.
        TipsToastTools.showToast("你被抱离了座位");
        roomPresenter.getSeats(rid);
    }

    /**
     * @description 刷新房间信息
     */
    @Override
    public void userUpdate(int rid) {
        if (this.rid != rid) {
            return;
        }
        roomPresenter.getRoomInfo(rid, false);
    }

    /**
     * @description 推流拉流
     */
    @Override
    public void FirstInRoom(int rid) {
        if (this.rid != rid) {
            return;
        }
        pullAndPushStream();
    }

    /**
     * @description 开启游戏模式
     */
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
        // Status 4 is set only on seats that have a user. Indexing mainList / normalList with the
        // game view positions needs those lists to be at least as long as the view lists.
        if (isGameStart) {
            tv_gameOver.setText("结束游戏");
            tv_gameOver.setCompoundDrawables(null, null, null, null);
            //队长才显示结束游戏
            if (gameFragment.getLatestMgCommonPlayerCaptainState()) {
                tv_gameOver.setVisibility(View.VISIBLE);
            }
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
            // When the game stops, every game seat goes back to status 2, empty or not.
            setCloseGameText();
            for (int i = 0; i < gameMicroPhoneOwnerList.size(); i++) {
                LogUtil.d("StateChange GAME_PLAYER_STATUS_NOT_GAME 1");
                gameMicroPhoneOwnerList.get(i).updateGameReadyStatus(2);
            }
            for (int i = 0; i < gameMicroPhoneNormalList.size(); i++) {
                gameMicroPhoneNormalList.get(i).updateGameReadyStatus(2);
            }
            // The end-game button is hidden on stop only when identity is 2.
            if (identity == 2) {
                tv_gameOver.setVisibility(View.GONE);
            }
        }
    }

    /**
     * @description 更新在玩人数
     */
    @Override
    public void updateGameOnLineNum(int rid, int gameOnlineNum) {
        if (this.rid != rid) {
            return;
        }
        this.gameOnlineNum = gameOnlineNum;
        tv_onGameNum.setText(String.valueOf(this.gameOnlineNum));
    }

    /**
     * Never returns null. When uid is not in gameStatusList, the bean returned is new and not yet
     * in the list; callers add it themselves.
     */
    private GameStatusBean getGameStatusBean(int uid) {
        boolean isHas = false;
        GameStatusBean gameStatusBean = null;
        for (int j = 0; j < gameStatusList.size(); j++) {
            if (uid == gameStatusList.get(j).getUid()) {
                isHas = true;
                gameStatusBean = (gameStatusList.get(j));
                break;
            }
        }
        if (!isHas) {
            gameStatusBean = new GameStatusBean();
        }
        return gameStatusBean;
    }

    /**
     * @description 更新玩家是否加入游戏的状态
     * @param: uid 用户id isIn 是否已加入游戏
     */
    @Override
    public void UpdatePlayerInStatus(int rid, int uid, boolean isIn) {
        if (this.rid != rid) {
            return;
        }
        // Status 1 marks a player who joined the game, 2 one who did not. The view and the stored
        // bean are always given the same code.
        LogUtil.d("StateChange Party UpdatePlayerInStatus:{} {}", uid, isIn);
        for (int i = 0; i < mainList.size(); i++) {
            UserInfo userInfo = mainList.get(i).getUserInfo();
            if (userInfo == null) {
                continue;
            }
            if (uid == userInfo.getUid()) {
                GameStatusBean gameStatusBean = getGameStatusBean(uid);
                // Remove-then-add keeps one bean per uid and moves it to the end of the list. For
                // a new bean the remove does nothing.
                gameStatusList.remove(gameStatusBean);
                gameStatusBean.setUid(uid);
                if (isIn) {
                    gameMicroPhoneOwnerList.get(i).updateGameReadyStatus(1);
                    gameStatusBean.setGameStatus(1);
                } else {
                    gameMicroPhoneOwnerList.get(i).updateGameReadyStatus(2);
                    LogUtil.d("StateChange GAME_PLAYER_STATUS_NOT_GAME 2");
                    gameStatusBean.setGameStatus(2);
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
                if (isIn) {
                    gameMicroPhoneNormalList.get(i).updateGameReadyStatus(1);
                    gameStatusBean.setGameStatus(1);
                } else {
                    gameMicroPhoneNormalList.get(i).updateGameReadyStatus(2);
                    gameStatusBean.setGameStatus(2);
                }
                gameStatusList.add(gameStatusBean);
                return;
            }
        }
    }

    @Override
    public void UpdatePlayerReadyStatus(int rid, int uid, boolean isReady, boolean isPlaying) {
        if (this.rid != rid) {
            return;
        }
        // Logging mainList.size() assumes the seat lists are already loaded.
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
                // Playing takes precedence over ready: 3 is playing, 0 is ready, 1 is joined but
                // not ready.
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
        for (int i = 0; i < mainList.size(); i++) {
            UserInfo userInfo = mainList.get(i).getUserInfo();
            if (userInfo == null) {
                continue;
            }
            if (uid == userInfo.getUid()) {
                // Captain status is shown only on the game seat views, then stored in the uid's
                // bean.
                gameMicroPhoneOwnerList.get(i).updateGameOwner(isCaptain);
                GameStatusBean gameStatusBean = getGameStatusBean(uid);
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
                gameMicroPhoneNormalList.get(i).updateGameOwner(isCaptain);
                GameStatusBean gameStatusBean = getGameStatusBean(uid);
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
        // data must be a decimal integer. Integer.parseInt throws before either label changes, and
        // the count is also kept in the shared PartyConstant.roomOnlineNum.
        PartyConstant.roomOnlineNum = Integer.parseInt(data);
        tv_onlineNum_left.setText("在线：" + data);
        tv_onlineNum_right.setText(data);
    }

    /**
     * 开始游戏
     */
    @Override
    public void updateGameInfo(int rid, GameInfoEntity.GameInfo gameInfo) {
        boolean isAuto;
        // Logged before the rid check so calls for other rooms show up too.
        LogUtil.d("isAuto rid:{} this.rid:{}", rid, this.rid);
        if (this.rid != rid) {
            return;
        }
        // Game state is reset before the new maximum player count is shown.
        gameRest();
        maxCnt = gameInfo.getMaxCnt();
        tv_maxGameNum.setText("/" + maxCnt);
        long mgId = gameInfo.getMgId();
        isGameUpdate = true;
        //由房主开启的游戏为自动模式
        if (gameInfo.getOpenUid() == ownerUid) {
            isAuto = true;
        } else {
            isAuto = false;
        }
        startGame(mgId, isAuto, gameInfo.getType());
    }

    @Override
    public void updateOtherRadarStatus(int rid, String key, boolean isShow) {
        if (this.rid != rid) {
            return;
        }
        // Either list may still be null before seats load; the search matches a seat by its user's
        // stream id.
        if (mainList != null) {
            for (int i = 0; i < mainList.size(); i++) {
                UserInfo userInfo = mainList.get(i).getUserInfo();
                if (userInfo == null) {
                    continue;
                }
                if (userInfo.getStreamId().equals(key)) {
                    // The normal layout and the game layout both get the change so they stay the
                    // same.
                    microPhoneOwnerList.get(i).updateRadarStatus(isShow);
                    gameMicroPhoneOwnerList.get(i).updateRadarStatus(isShow);
                    break;
                }
            }
        }
        if (normalList == null) {
            return;
        }
        for (int i = 0; i < normalList.size(); i++) {
            UserInfo userInfo = normalList.get(i).getUserInfo();
            if (userInfo == null) {
                continue;
            }
            if (userInfo.getStreamId().equals(key)) {
                microPhoneNormalList.get(i).updateRadarStatus(isShow);
                gameMicroPhoneNormalList.get(i).updateRadarStatus(isShow);
                break;
            }
        }
    }

    @Override
    public void updateMyselfRadarStatus(int rid, boolean isShow) {
        if (this.rid != rid) {
            return;
        }
        // Only a user who is on a seat has a radar of their own to update.
        if (isOnMicro()) {
            if (oldIndex == 101) {
                microphone_owner.updateRadarStatus(isShow);
                microphone_game_owner.updateRadarStatus(isShow);
            } else if (oldIndex == 102) {
                microphone_intimate.updateRadarStatus(isShow);
                microphone_game_intimate.updateRadarStatus(isShow);
            } else {
                // Normal seats are 1-based in oldIndex, hence the minus one.
                microPhoneNormalList.get(oldIndex - 1).updateRadarStatus(isShow);
                gameMicroPhoneNormalList.get(oldIndex - 1).updateRadarStatus(isShow);
            }
        }
    }


    @Override
    public void goneRadar(String deleteStreamID) {
        LogUtil.e("goneRadar deleteStreamID:{}", deleteStreamID);
        if (mainList != null) {
            for (int i = 0; i < mainList.size(); i++) {
                UserInfo userInfo = mainList.get(i).getUserInfo();
                if (userInfo == null) {
                    continue;
                }
                LogUtil.e("goneRadar getStreamId:{}", userInfo.getStreamId());
                if (userInfo.getStreamId().equals(deleteStreamID)) {
                    microPhoneOwnerList.get(i).radarStop();
                    gameMicroPhoneOwnerList.get(i).radarStop();
                    return;
                }
            }
        }
        if (normalList == null) {
            return;
        }
        for (int i = 0; i < normalList.size(); i++) {
            UserInfo userInfo = normalList.get(i).getUserInfo();
            if (userInfo == null) {
                continue;
            }
            if (userInfo.getStreamId().equals(deleteStreamID)) {
                microPhoneNormalList.get(i).radarStop();
                gameMicroPhoneNormalList.get(i).radarStop();
                return;
            }
        }
    }

    /**
     * 违规禁止，离开房间
     */
    @Override
    public void illegalForbid() {
        // Leave the room through the service first, then close the screen, the same as a kick.
        EventBus.postMain(PartyRoomServiceEvent.class).leaveRoom();
        getActivity().finish();
    }
}
