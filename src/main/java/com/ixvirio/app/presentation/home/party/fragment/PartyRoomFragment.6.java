package com.ixvirio.app.presentation.home.party.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dorrotro.common.event.BanEvent;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.chat.PartyChatBottomFragment;
import com.ixvirio.app.presentation.home.party.entity.GetSeatsEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.SeatInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.UserInfo;
import com.ixvirio.app.presentation.home.party.entity.game.GameStatusBean;
import com.ixvirio.app.presentation.home.party.event.PartyChatBottomFragmentEvent;
import com.ixvirio.app.presentation.home.party.event.PartyChatSendExpressionEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomInviteStickyEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomServiceEvent;
import com.ixvirio.app.presentation.home.party.game.PartyGameFragment;
import com.ixvirio.app.presentation.home.party.music.dialog.PartyMusicDialog;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicRunSongInfoEntity;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongDialogEvent;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongEvent;
import com.ixvirio.app.presentation.home.party.music.view.custom.PartyMusicPlayerMenu;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomPresenter;
import com.ixvirio.app.presentation.home.party.view.PartyRoomGuardRankView;
import com.ixvirio.app.presentation.home.party.view.PartyRoomListView;
import com.ixvirio.app.presentation.home.party.view.PartyRoomView;
import com.ixvirio.app.presentation.home.party.view.chat.PartyChatView;
import com.ixvirio.app.presentation.home.party.view.customview.MicrophoneLayout;
import com.ixvirio.app.presentation.home.party.view.game.PartyGameView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartyRoomFragment extends BaseFragment implements PartyRoomView, PartyRoomGuardRankView,
        PartyRoomEvent, PartyRoomInviteStickyEvent,
        PartyChatBottomFragmentEvent, PartyChatView,
        PartyChatSendExpressionEvent, PartyGameView,
        PartyMusicSongEvent, PartyMusicSongDialogEvent, PartyRoomListView, BanEvent {

    private int rid;
    private int roomModel;  //房间类型

    private boolean isGameStart = false;    //游戏是否开始

    private int ownerUid;

    private GetSeatsEntity mSeatsEntity;

    private RoomInfoEntity.UserInfo userInfo;

    private String myPublisherId;

    private int oldIndex;

    private List<GameStatusBean> gameStatusList;
    /**
     * dialog
     */
    private PartyMusicDialog musicDialog;
    private MicrophoneLayout microphone_intimate, microphone_game_intimate;
    private ImageView iv_heart_rate_owner, iv_game_heart_rate_owner;//房主家手环连接状态

    /**
     * svga更新
     */
    private Map<Integer, String> svgaHeadMap;
    private Map<Integer, String> svgaGameHeadMap;
    // 昵称
    private Map<Integer, String> nameMap;
    private Map<Integer, String> gameNameMap;

    /**
     * 麦位layout
     */
    private List<MicrophoneLayout> microPhoneOwnerList = new ArrayList<>();
    private List<MicrophoneLayout> microPhoneNormalList = new ArrayList<>();
    private List<MicrophoneLayout> gameMicroPhoneOwnerList = new ArrayList<>();
    private List<MicrophoneLayout> gameMicroPhoneNormalList = new ArrayList<>();


    private List<ImageView> heartLineNormalList = new ArrayList<>();
    private List<ImageView> gameHeartLineNormalList = new ArrayList<>();

    private List<ImageView> imgOwnerList = new ArrayList<>();
    private List<ImageView> imgGeneralList = new ArrayList<>();

    private List<ImageView> imgOwnerGameList = new ArrayList<>();
    private List<ImageView> imgGameGeneralList = new ArrayList<>();

    private Map<Integer, Boolean> sealStatusMap = new HashMap<>();
    private Map<Integer, Boolean> microPhoneStatusMap = new HashMap<>();

    /**
     * 主麦和普麦
     */
    private List<GetSeatsEntity.MainList> mainList;
    private List<GetSeatsEntity.NormalList> normalList;

    private PartyMusicRunSongInfoEntity runSongInfoEntity;

    private PartyRoomPresenter roomPresenter;

    private PartyGameFragment gameFragment;
    private PartyChatBottomFragment chatFragment;
    private boolean isGameRoomModel = false;
    private boolean isMicOpen = true;//是否自己的mic状态开启

    /**
     * 是否被禁麦
     */
    private boolean isForbidArg;

    /**
     * 音乐
     */
    private PartyMusicPlayerMenu mMusicPlayerMenu;

    @Override
    public void showSeatInfo(int rid, GetSeatsEntity seatsEntity, final boolean isUpdateStream) {
        // Seat results for any room other than the current rid are dropped, so a late reply for a
        // room already left cannot redraw this one.
        if (PartyRoomFragment.this.rid != rid) return;
        mSeatsEntity = seatsEntity;

        mainList = seatsEntity.getMainList();
        normalList = seatsEntity.getNormalList();
        LogUtil.d("showSeatInfo: main size {}, isOnmicro {}", mainList.size(), isOnMicro());

        if (null != gameFragment) {
            gameFragment.setSeatList(mainList, normalList);
        }
        // Runs after setSeatList so the game view already holds the new seats when a user who is
        // no longer seated is taken out of the game.
        if (!isOnMicro() && null != gameFragment) {
            gameFragment.leaveGame();
        }

        // onMicNum is rebuilt from zero on every refresh and counts only seats that carry a user,
        // across both the main and the normal list.
        PartyConstant.onMicNum = 0;
        // Views are picked by list position, so imgOwnerList, imgOwnerGameList,
        // microPhoneOwnerList and gameMicroPhoneOwnerList must each hold at least as many entries
        // as mainList.
        for (int i = 0; i < mainList.size(); i++) {
            GetSeatsEntity.MainList mainMike = mainList.get(i);
            if (mainMike.getStatus() == 1) {
                imgOwnerList.get(i).setImageResource(R.drawable.ic_party_room_seat_seal);
                imgOwnerGameList.get(i).setImageResource(R.drawable.ic_party_room_seat_seal);
                // Main seats are keyed by the server's seat index, while normal seats below are
                // keyed by position plus one.
                sealStatusMap.put(mainList.get(i).getIndex(), true);
            } else {
                imgOwnerList.get(i).setImageResource(R.drawable.ic_party_room_seat);
                imgOwnerGameList.get(i).setImageResource(R.drawable.ic_party_game_seat);
                sealStatusMap.put(mainList.get(i).getIndex(), false);
            }

            MicrophoneLayout microphoneLayout = microPhoneOwnerList.get(i);
            MicrophoneLayout gameMicrophoneLayout = gameMicroPhoneOwnerList.get(i);

            int mikeStatus = mainMike.getMikeStatus();
            if (mikeStatus == 1) {
                microPhoneStatusMap.put(mainList.get(i).getIndex(), true);
                microphoneLayout.setVisibility(View.VISIBLE);
                gameMicrophoneLayout.setVisibility(View.VISIBLE);
            } else {
                microPhoneStatusMap.put(mainList.get(i).getIndex(), false);
                microphoneLayout.empty();
                gameMicrophoneLayout.empty();
            }
            microphoneLayout.isShowShutUp(mikeStatus);
            gameMicrophoneLayout.isShowShutUp(mikeStatus);

            UserInfo userInfo = mainMike.getUserInfo();
            LogUtil.d("userInfo index:{} userInfo:{}", mainList.get(i).getIndex(), userInfo == null);
            // An empty seat is cleared even when mikeStatus is 1, so a seat shows as occupied only
            // if it has a user.
            if (userInfo == null) {
                microphoneLayout.empty();
                gameMicrophoneLayout.empty();
                continue;
            }
            PartyConstant.onMicNum += 1;

            //如果处于禁麦状态
            if (ownerUid == userInfo.getUid()) {
                if (mikeStatus == 1) {
                    isForbidArg = true;
                } else {
                    isForbidArg = false;
                }
            }

            // A blank nickname falls back to the lover id. This value is used for both the seat
            // view and the game view.
            String nickname = TextUtils.isEmpty(userInfo.getNickname()) ?
                    userInfo.getLoverId() : userInfo.getNickname();

            String gameName = TextUtils.isEmpty(userInfo.getGameName()) ?
                    userInfo.getNickname() : userInfo.getGameName();

            LogUtil.d("nickname:{}", nickname);

            String avatar = userInfo.getAvatar();
            microphoneLayout.setVisibility(View.VISIBLE);
            microphoneLayout.loadAvatar(avatar);
            String headBox = userInfo.getHeadBox();
            microphoneLayout.isShowShutUp(mikeStatus);

            gameMicrophoneLayout.setVisibility(View.VISIBLE);
            gameMicrophoneLayout.loadAvatar(avatar);
            /**
             * svga更新
             */
            if (0 == i) {
                loadSvgaHead(101, headBox, microphoneLayout);
                loadNickName(101, nickname, microphoneLayout, mainMike.getNickColor(), mainMike.getActiveColor(), true);
                loadGameSvgaHead(101, headBox, gameMicrophoneLayout);
                loadGameName(101, nickname, gameMicrophoneLayout, mainMike.getNickColor(), mainMike.getActiveColor(), false);
            } else {
                loadSvgaHead(102, headBox, microphoneLayout);
                loadNickName(102, nickname, microphoneLayout, mainMike.getNickColor(), mainMike.getActiveColor(), true);
                loadGameSvgaHead(102, headBox, gameMicrophoneLayout);
                loadGameName(102, nickname, gameMicrophoneLayout, mainMike.getNickColor(), mainMike.getActiveColor(), false);
            }
            gameMicrophoneLayout.isShowShutUp(mikeStatus);

            // 设置房主的手环连接状态
            setOwnerHeartLineStatus(iv_heart_rate_owner, mainMike.getConnectStatus());
            setOwnerHeartLineStatus(iv_game_heart_rate_owner, mainMike.getConnectStatus());

            //处理房主的准备状态
            if (roomModel == 3) {
                for (int j = 0; j < gameStatusList.size(); j++) {
                    GameStatusBean statusBean = gameStatusList.get(j);
                    if (userInfo.getUid() == statusBean.getUid()) {
                        LogUtil.d("showSeatInfo getGameStatus:{} isGameOwner:{} {}", statusBean.getGameStatus(), statusBean.isGameOwner(), statusBean.getUid());
                        gameMicrophoneLayout.updateGameReadyStatus(statusBean.getGameStatus());
                        LogUtil.d("updateGameOwner 1 {} {}", statusBean.isGameOwner(), userInfo.getUid());
                        gameMicrophoneLayout.updateGameOwner(statusBean.isGameOwner(), userInfo.getUid());
                    }
                }
            }
        }

        // imgGeneralList, imgGameGeneralList, microPhoneNormalList and gameMicroPhoneNormalList
        // must each be at least as long as normalList.
        for (int i = 0; i < normalList.size(); i++) {
            GetSeatsEntity.NormalList normalMike = normalList.get(i);
            if (normalMike.getStatus() == 1) {
                imgGeneralList.get(i).setImageResource(R.drawable.ic_party_room_seat_seal);
                imgGameGeneralList.get(i).setImageResource(R.drawable.ic_party_room_seat_seal);
                sealStatusMap.put(i + 1, true);
            } else {
                sealStatusMap.put(i + 1, false);
                imgGeneralList.get(i).setImageResource(R.drawable.ic_party_room_seat);
                imgGameGeneralList.get(i).setImageResource(R.drawable.ic_party_game_seat);
            }

            MicrophoneLayout microphoneLayout = microPhoneNormalList.get(i);
            MicrophoneLayout gameMicrophoneLayout = gameMicroPhoneNormalList.get(i);

            int mikeStatus = normalMike.getMikeStatus();
            LogUtil.e("MikeStatus --- i:{} -- {}", i, mikeStatus);
            if (mikeStatus == 1) {
                microphoneLayout.setVisibility(View.VISIBLE);
                gameMicrophoneLayout.setVisibility(View.VISIBLE);
                microPhoneStatusMap.put(i + 1, true);
            } else {
                microPhoneStatusMap.put(i + 1, false);
                microphoneLayout.empty();
                gameMicrophoneLayout.empty();
            }
            microphoneLayout.isShowShutUp(mikeStatus);
            gameMicrophoneLayout.isShowShutUp(mikeStatus);

            UserInfo userInfo = normalMike.getUserInfo();
            if (userInfo == null) {
                microphoneLayout.empty();
                gameMicrophoneLayout.empty();
                continue;
            }

            PartyConstant.onMicNum += 1;

            //如果处于禁麦状态
            if (ownerUid == userInfo.getUid()) {
                if (mikeStatus == 1) {
                    isForbidArg = true;
                } else {
                    isForbidArg = false;
                }
            }

            String nickname = TextUtils.isEmpty(userInfo.getNickname()) ?
                    userInfo.getLoverId() : userInfo.getNickname();

            String gameName = TextUtils.isEmpty(userInfo.getGameName()) ?
                    userInfo.getNickname() : userInfo.getGameName();

            LogUtil.d("nickname:{}", nickname);

            String avatar = userInfo.getAvatar();
            microphoneLayout.setVisibility(View.VISIBLE);
            microphoneLayout.loadAvatar(avatar);
            String headBox = userInfo.getHeadBox();
            loadSvgaHead(i + 1, headBox, microphoneLayout);
            loadNickName(i + 1, nickname, microphoneLayout, normalMike.getNickColor(), normalMike.getActiveColor(), false);

            gameMicrophoneLayout.setVisibility(View.VISIBLE);
            gameMicrophoneLayout.loadAvatar(avatar);
            loadGameSvgaHead(i + 1, headBox, gameMicrophoneLayout);
            loadGameName(i + 1, nickname, gameMicrophoneLayout, normalMike.getNickColor(), normalMike.getActiveColor(), false);
            // Two neighbouring normal seats share one heart-line view. For example, i = 0 and 1
            // use view 0, and i = 4 and 5 use view 2. The list therefore needs at least ceil(n /
            // 2) entries.
            setHeartLineStatus(heartLineNormalList.get(i / 2), normalMike.getConnectStatus());
            setHeartLineStatus(gameHeartLineNormalList.get(i / 2), normalMike.getConnectStatus());

            //处理房间的准备状态
            LogUtil.d("gameModel:{}", roomModel);
            if (roomModel == 3) {
                for (int j = 0; j < gameStatusList.size(); j++) {
                    GameStatusBean statusBean = gameStatusList.get(j);
                    LogUtil.d("gameModel getUid:{}", statusBean.getUid());
                    if (userInfo.getUid() == statusBean.getUid()) {
                        LogUtil.d("gameModel GameReadyStatus:{}", statusBean.getGameStatus());
                        LogUtil.d("gameModel isGameOwner:{}", statusBean.isGameOwner());
                        gameMicrophoneLayout.updateGameReadyStatus(statusBean.getGameStatus());
                        LogUtil.d("updateGameOwner 2 {} {}", statusBean.isGameOwner(), userInfo.getUid());
                        gameMicrophoneLayout.updateGameOwner(statusBean.isGameOwner(), userInfo.getUid());
                    }
                }
            }
        }

        /**
         * 判断是否上麦
         */
        PartyConstant.party_isOnMicro = isOnMicro();
        LogUtil.d("PartyRoomService party_isOnMicro:{}", PartyConstant.party_isOnMicro);
        if (isUpdateStream) {
            pullAndPushStream();
        }
        // chatFragment is used here without a null check, so it must exist before any seat result
        // arrives.
        chatFragment.updateUserSeat(isOnMicro(), isForbidArg, oldIndex);

        // The lyrics are reset only when a song is known, the menu exists, and the user is not
        // seated.
        if (null != runSongInfoEntity && null != mMusicPlayerMenu) {
            if (!isOnMicro()) {
                //离开座位，重置歌词
                mMusicPlayerMenu.setLyricViewByLeaveSeat();
            }
        }
    }

    /**
     * The frame is reloaded only when it differs from the cached value for this slot. An unchanged
     * frame is just made visible again, so its animation is not restarted. An empty headBox is
     * always passed through so that a cleared frame takes effect. headBox must not be null.
     */
    private void loadSvgaHead(int i, String headBox, MicrophoneLayout microphoneLayout) {
        String oldHead = svgaHeadMap.get(i);
        LogUtil.d("headBox:{} oldHead:{}", headBox, oldHead);
        if (!headBox.equals(oldHead) || TextUtils.isEmpty(headBox)) {
            microphoneLayout.loadSvgaHead(headBox);
            svgaHeadMap.put(i, headBox);
        } else {
            microphoneLayout.letSvgaHeadVisibility();
        }
    }

    /**
     * This is the game-view copy of loadSvgaHead. It has its own cache, so the two views never
     * mask each other's changes.
     */
    private void loadGameSvgaHead(int i, String headBox, MicrophoneLayout microphoneLayout) {
        String oldHead = svgaGameHeadMap.get(i);
        LogUtil.d("headBox:{} oldHead:{}", headBox, oldHead);
        if (!headBox.equals(oldHead) || TextUtils.isEmpty(headBox)) {
            microphoneLayout.loadSvgaHead(headBox);
            svgaGameHeadMap.put(i, headBox);
        } else {
            microphoneLayout.letSvgaHeadVisibility();
        }
    }

    /**
     * A name is set again only when it changed or is empty; otherwise the existing text is just
     * made visible. nickname must not be null. Keys match the svga caches: 101, 102, or the
     * 1-based normal seat.
     */
    private void loadNickName(int index, String nickname, MicrophoneLayout microphoneLayout, String nickColor, String color, boolean isOwner) {
        String oldName = nameMap.get(index);
        LogUtil.d("nickName:{} oldName:{}", nickname, oldName);
        if (!nickname.equals(oldName) || TextUtils.isEmpty(nickname)) {
            microphoneLayout.setName(nickname, nickColor, color, isOwner);    //昵称
            nameMap.put(index, nickname);
        } else {
            microphoneLayout.letNameVisible();
        }
    }

    /**
     * This is the game-view copy of loadNickName. It uses gameNameMap, so an update to one view
     * does not suppress an update to the other.
     */
    private void loadGameName(int index, String nickname, MicrophoneLayout microphoneLayout, String nickColor, String color, boolean isOwner) {
        String oldName = gameNameMap.get(index);
        LogUtil.d("gameName:{} oldName:{}", nickname, oldName);
        if (!nickname.equals(oldName) || TextUtils.isEmpty(nickname)) {
            microphoneLayout.setName(nickname, nickColor, color, isOwner);    //昵称
            gameNameMap.put(index, nickname);
        } else {
            microphoneLayout.letNameVisible();
        }
    }

    /**
     * 拉流推流
     */

    private void pullAndPushStream() {

        // When seated, the user publishes their own stream, plays the seat streams, and stops the
        // general stream. When not seated, all three are reversed.
        if (PartyConstant.party_isOnMicro) {
            // 获取麦克风的开关状态
            isMicOpen = SPTools.getAppSP().getBoolean("sp_microphone_switch", true);
            LogUtil.d("isOnMicro isMicOpen:{} isForbidArg:{}", isMicOpen, isForbidArg);

            EventBus.postMain(PartyRoomServiceEvent.class).startPublisher(myPublisherId);

            //如果处于禁麦状态
            if (isMicOpen && !isForbidArg) {
                EventBus.postMain(PartyRoomServiceEvent.class).muteMicrophone(false);
            } else {
                EventBus.postMain(PartyRoomServiceEvent.class).muteMicrophone(true);
            }
            EventBus.postMain(PartyRoomServiceEvent.class).startSeatPlay();
            EventBus.postMain(PartyRoomServiceEvent.class).stopGeneralPlay(PartyConstant.pullStream);
        } else {
            // 不上麦，开启拉普麦的流
            EventBus.postMain(PartyRoomServiceEvent.class).stopPublisher();
            EventBus.postMain(PartyRoomServiceEvent.class).stopSeatPlay();
            EventBus.postMain(PartyRoomServiceEvent.class).startGeneralPlay(PartyConstant.pullStream);
        }
    }

    /**
     * 显示上麦
     *
     * @param seatInfoEntity 上麦座位信息
     */
    @Override
    public void showTakeSeatResult(SeatInfoEntity seatInfoEntity) {
        // 上麦成功需要重新请求席位信息
        roomPresenter.getSeats(rid);

        SeatInfoEntity.SeatInfo seatInfo = seatInfoEntity.getSeatInfo();
        UserInfo userInfo = seatInfo.getUserInfo();
        int index = seatInfo.getIndex();
        // Index 102 goes to the intimate layouts. Any other index is treated as a 1-based normal
        // seat.
        if (index == 102) {
            // 亲密位
            microphone_intimate.setVisibility(View.VISIBLE);
            microphone_intimate.loadSvgaHead(userInfo.getHeadBox());
            microphone_intimate.loadAvatar(userInfo.getAvatar());
            microphone_intimate.isShowShutUp(seatInfo.getMikeStatus());
            // The seat view prefers seatName over nickname, while the game view prefers nickname
            // over the lover id. Both write the same cache keys that showSeatInfo later reads.
            loadNickName(index, TextUtils.isEmpty(userInfo.getSeatName()) ? userInfo.getNickname() : userInfo.getSeatName(), microphone_intimate, seatInfo.getNickColor(), seatInfo.getActiveColor(), true);
            // 设置房主的手环连接状态
            setOwnerHeartLineStatus(iv_heart_rate_owner, seatInfo.getConnectStatus());

            // 游戏模式
            microphone_game_intimate.setVisibility(View.VISIBLE);
            microphone_game_intimate.loadSvgaHead(userInfo.getHeadBox());
            microphone_game_intimate.loadAvatar(userInfo.getAvatar());
            microphone_game_intimate.isShowShutUp(seatInfo.getMikeStatus());
            loadGameName(index, TextUtils.isEmpty(userInfo.getNickname()) ? userInfo.getLoverId() : userInfo.getNickname(), microphone_game_intimate, seatInfo.getNickColor(), seatInfo.getActiveColor(), false);
            // 设置房主的手环连接状态
            setOwnerHeartLineStatus(iv_game_heart_rate_owner, seatInfo.getConnectStatus());
        } else {
            // 不是亲密位，全是普麦
            MicrophoneLayout generalMicLayout = microPhoneNormalList.get(index - 1);

            MicrophoneLayout gameMicrophoneLayout = gameMicroPhoneNormalList.get(index - 1);

            generalMicLayout.setVisibility(View.VISIBLE);
            generalMicLayout.loadSvgaHead(userInfo.getHeadBox());
            generalMicLayout.loadAvatar(userInfo.getAvatar());
            generalMicLayout.isShowShutUp(seatInfo.getMikeStatus());
            loadNickName(index, TextUtils.isEmpty(userInfo.getSeatName()) ? userInfo.getNickname() : userInfo.getSeatName(), generalMicLayout, seatInfo.getNickColor(), seatInfo.getActiveColor(), false);
            setHeartLineStatus(heartLineNormalList.get((index - 1) / 2), seatInfo.getConnectStatus());

            gameMicrophoneLayout.setVisibility(View.VISIBLE);
            gameMicrophoneLayout.loadSvgaHead(userInfo.getHeadBox());
            gameMicrophoneLayout.loadAvatar(userInfo.getAvatar());
            gameMicrophoneLayout.isShowShutUp(seatInfo.getMikeStatus());
            loadGameName(index, TextUtils.isEmpty(userInfo.getNickname()) ? userInfo.getLoverId() : userInfo.getNickname(), gameMicrophoneLayout, seatInfo.getNickColor(), seatInfo.getActiveColor(), false);
            setHeartLineStatus(gameHeartLineNormalList.get((index - 1) / 2), seatInfo.getConnectStatus());
        }
        //如果是在游戏房间且游戏未开始，通知游戏上麦成功
        if (isGameRoomModel && !isGameStart) {
            gameFragment.notifyAppCommonSelfIn(true, -1);
        }
        if (null != chatFragment) {
            // This always reports the user as seated and not forbidden. The refreshed seat list
            // from getSeats later passes the real forbid state.
            chatFragment.updateUserSeat(true, false, oldIndex);
        }
        if (null != musicDialog) {
            musicDialog.setSeat(isOnMicro());
        }
    }


}
