package com.ixvirio.app.presentation.home.party.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrotro.common.event.BanEvent;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.adapter.RoomTopGuardAdapter;
import com.ixvirio.app.presentation.home.party.chat.PartyChatBottomFragment;
import com.ixvirio.app.presentation.home.party.entity.GetSeatsEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomGuardRankListEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.UserInfo;
import com.ixvirio.app.presentation.home.party.entity.game.GameStatusBean;
import com.ixvirio.app.presentation.home.party.event.PartyChatBottomFragmentEvent;
import com.ixvirio.app.presentation.home.party.event.PartyChatSendExpressionEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomInviteStickyEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomServiceEvent;
import com.ixvirio.app.presentation.home.party.game.PartyGameFragmentOld;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicRunSongInfoEntity;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongDialogEvent;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongEvent;
import com.ixvirio.app.presentation.home.party.music.view.custom.PartyMusicPlayerMenu;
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
import java.util.Objects;

/**
 * Room screen that draws every seat twice, once in the normal layout and once in the game layout,
 * and keeps both in step on each seat update.
 */
public class PartyRoomFragmentOld extends BaseFragment implements PartyRoomView, PartyRoomGuardRankView, PartyRoomEvent, PartyRoomInviteStickyEvent, PartyChatBottomFragmentEvent, PartyChatView, PartyChatSendExpressionEvent, PartyGameView, PartyMusicSongEvent, PartyMusicSongDialogEvent, PartyRoomListView, BanEvent {

    /**
     * 房间id
     */
    private int rid;
    private int oldIndex;

    private RecyclerView rv_online;
    private ImageView iv_wait;
    private PartyGameFragmentOld gameFragment;
    private PartyChatBottomFragment chatFragment;
    private boolean isMicOpen = true;
    private boolean isForbidArg;
    private String myPublisherId;
    private ImageView iv_heart_rate_owner;
    private ImageView iv_game_heart_rate_owner;

    private int ownerUid;

    /**
     * 在线人员列表
     */
    private RoomTopGuardAdapter roomTopGuardAdapter;
    /**
     * 房主麦序
     */
    private List<MicrophoneLayout> microPhoneOwnerList = new ArrayList<>();
    /**
     * 普通麦序
     */
    private List<MicrophoneLayout> microPhoneNormalList = new ArrayList<>();
    /**
     * 游戏房主麦序
     */
    private List<MicrophoneLayout> gameMicroPhoneOwnerList = new ArrayList<>();
    /**
     * 游戏普通麦序
     */
    private List<MicrophoneLayout> gameMicroPhoneNormalList = new ArrayList<>();
    /**
     * 普通心率线
     */
    private List<ImageView> heartLineNormalList = new ArrayList<>();
    /**
     * 游戏普通心率线
     */
    private List<ImageView> gameHeartLineNormalList = new ArrayList<>();
    /**
     * 房主麦位的状态
     * 封禁、没人、有人
     */
    private List<ImageView> imgOwnerList = new ArrayList<>();
    /**
     * 普通的麦位
     * 封禁、没人、有人
     */
    private List<ImageView> imgGeneralList = new ArrayList<>();
    /**
     * 游戏房主麦位的状态
     * 封禁、没人、有人
     */
    private List<ImageView> imgOwnerGameList = new ArrayList<>();
    /**
     * 游戏普通的麦位
     * 封禁、没人、有人
     */
    private List<ImageView> imgGameGeneralList = new ArrayList<>();

    /**
     * Keyed by seat: main seats use their own getIndex(), normal seats use list position + 1. true
     * means sealed (status 1).
     */
    private Map<Integer, Boolean> sealStatusMap = new HashMap<>();
    /**
     * Same keys as sealStatusMap. true means the seat's mic is closed (mikeStatus 1).
     */
    private Map<Integer, Boolean> microPhoneStatusMap = new HashMap<>();

    private List<GetSeatsEntity.MainList> mainList;
    private List<GetSeatsEntity.NormalList> normalList;
    private GetSeatsEntity mSeatsEntity;

    private PartyMusicPlayerMenu mMusicPlayerMenu;
    private PartyMusicRunSongInfoEntity runSongInfoEntity;

    private RoomInfoEntity.UserInfo userInfo;

    private int roomModel;

    private List<GameStatusBean> gameStatusList;
    /**
     * Cache of the last head box loaded per slot key: 101 for the first main seat, 102 for other
     * main seats, 1.. for normal seats. An unchanged value only re-shows the existing frame
     * instead of reloading it.
     */
    private Map<Integer, String> svgaHeadMap;
    private Map<Integer, String> svgaGameHeadMap;
    private Map<Integer, String> nameMap;
    private Map<Integer, String> gameNameMap;

    @Override
    public void doFollowActionErr(int action, Throwable throwable) {
        // An empty message means no toast is shown. The follow label is still reset below.
        String errorMessage = PartyCommon.commonRequestErr(getActivity(), true, 663911, throwable);
        if (!errorMessage.isEmpty()) {
            TipsToastTools.showToast(errorMessage);
        }
        // Sets the label back after a failed request: false after action 1, true after action 2.
        // Other actions leave it as it is.
        if (action == 1) {
            setFollowCheckBoxText(false);
        } else if (action == 2) {
            setFollowCheckBoxText(true);
        }
    }

    @Override
    public void showGuardRankList(PartyRoomGuardRankListEntity partyRoomGuardRankListEntity, int ranking_type) {
        // A null or empty rank list shows the waiting image. The adapter keeps whatever data it
        // had before.
        if (partyRoomGuardRankListEntity != null && partyRoomGuardRankListEntity.getRank_list() != null && partyRoomGuardRankListEntity.getRank_list().size() > 0) {
            roomTopGuardAdapter.setDataList(partyRoomGuardRankListEntity.getRank_list());
            iv_wait.setVisibility(View.GONE);
            rv_online.setVisibility(View.VISIBLE);
        } else {
            iv_wait.setVisibility(View.VISIBLE);
            rv_online.setVisibility(View.GONE);
        }
    }
    @Override
    public void showSeatInfo(int rid, GetSeatsEntity getSeatsEntity, boolean isUpdateStream) {
        // 别的房间，不处理
        if (this.rid != rid) {
            // Updates for another room arrive here too. Handling them would draw the wrong seats.
            return;
        }
        mSeatsEntity = getSeatsEntity;
        mainList = getSeatsEntity.getMainList();
        normalList = getSeatsEntity.getNormalList();
        LogUtil.d("showSeatInfo: main size {}, isOnmicro {}", mainList.size(), isOnMicro());
        if (Objects.nonNull(gameFragment)) {
            gameFragment.setSeatList(mainList, normalList);
        }
        // Runs after setSeatList, so the game fragment has the new seats when a user who is off
        // the mic is made to leave the game.
        if (!isOnMicro() && Objects.nonNull(gameFragment)) {
            gameFragment.leaveGame();

        }
        // Reset before both loops. Each occupied seat in main or normal adds 1, so two filled main
        // seats and three filled normal seats give 5.
        PartyConstant.onMicNum = 0;
        //更新房主房位图标和语音特效
        for (int i = 0; i < mainList.size(); i++) {
            GetSeatsEntity.MainList mainListBean = mainList.get(i);
            // Index i is shared by mainList, imgOwnerList, imgOwnerGameList, microPhoneOwnerList
            // and gameMicroPhoneOwnerList. Each view list needs at least mainList.size() entries.
            if (mainList.get(i).getStatus() == 1) {
                imgOwnerList.get(i).setImageResource(R.drawable.ic_party_room_seat_seal);
                imgOwnerGameList.get(i).setImageResource(R.drawable.ic_party_room_seat_seal);
                sealStatusMap.put(mainList.get(i).getIndex(), true);
            } else {
                imgOwnerList.get(i).setImageResource(R.drawable.ic_party_room_seat);
                imgOwnerGameList.get(i).setImageResource(R.drawable.ic_party_room_seat);
                sealStatusMap.put(mainList.get(i).getIndex(), false);
            }

            MicrophoneLayout microPhoneOwner = microPhoneOwnerList.get(i);
            MicrophoneLayout gameMicroPhoneOwner = gameMicroPhoneOwnerList.get(i);

            //房主麦状态，1闭麦中，0正常
            int mikeStatus = mainListBean.getMikeStatus();
            // A closed mic keeps the layout visible. An open mic with no user falls through to
            // empty() twice, which is harmless.
            if (mikeStatus == 1) {
                microPhoneStatusMap.put(mainList.get(i).getIndex(), true);
                microPhoneOwner.setVisibility(View.VISIBLE);
                gameMicroPhoneOwner.setVisibility(View.VISIBLE);

            } else {
                microPhoneStatusMap.put(mainList.get(i).getIndex(), false);
                microPhoneOwner.empty();
                gameMicroPhoneOwner.empty();
            }
            microPhoneOwner.isShowShutUp(mikeStatus);
            gameMicroPhoneOwner.isShowShutUp(mikeStatus);
            //用户userInfo
            UserInfo userInfoBean = mainListBean.getUserInfo();
            LogUtil.d("userInfo index:{} userInfo:{}", mainList.get(i).getIndex(), userInfoBean == null);
            if (null == userInfoBean) {
                microPhoneOwner.empty();
                gameMicroPhoneOwner.empty();
            } else {
                //PartyConstant.onMicNum 为麦上人数
                PartyConstant.onMicNum++;
                // Only a seat holding the owner changes isForbidArg. If the owner is on no seat,
                // the previous value carries over into the stream muting.
                if (ownerUid == userInfoBean.getUid()) {
                    if (mikeStatus == 1) {
                        isForbidArg = true;
                    } else {
                        isForbidArg = false;
                    }
                }
                String userNickName = userInfoBean.getNickname();
                String seatName = userInfoBean.getSeatName();
                // An empty seat or game name falls back to the nickname. The nickname must then be
                // non-null, because the load helpers call equals on it.
                if (TextUtils.isEmpty(seatName)) {
                    seatName = userNickName;
                }
                String gameName = userInfoBean.getGameName();
                if (TextUtils.isEmpty(gameName)) {
                    gameName = userNickName;
                }
                String avatar = userInfoBean.getAvatar();

                //房主房位刷新
                microPhoneOwner.setVisibility(View.VISIBLE);
                microPhoneOwner.loadAvatar(avatar);
                String headBox = userInfoBean.getHeadBox();
                microPhoneOwner.isShowShutUp(mikeStatus);
                //房主房位头像框刷新
                gameMicroPhoneOwner.setVisibility(View.VISIBLE);
                gameMicroPhoneOwner.loadAvatar(avatar);
                // The first main seat uses cache key 101 and every other main seat shares 102.
                // This keeps them apart from normal seat keys, which start at 1.
                if (i == 0) {
                    loadSvgaHead(101,headBox,microPhoneOwner);
                    loadNickName(101,seatName, microPhoneOwner, mainListBean.getNickColor(), mainListBean.getActiveColor(), true);
                    loadGameSvgaHead(101,headBox,gameMicroPhoneOwner);
                    loadGameName(101,gameName, gameMicroPhoneOwner, mainListBean.getNickColor(), mainListBean.getActiveColor(), false);
                } else {
                    loadSvgaHead(102,headBox,microPhoneOwner);
                    loadNickName(102,seatName, microPhoneOwner, mainListBean.getNickColor(), mainListBean.getActiveColor(), true);
                    loadGameSvgaHead(102,headBox,gameMicroPhoneOwner);
                    loadGameName(102,gameName, gameMicroPhoneOwner, mainListBean.getNickColor(), mainListBean.getActiveColor(), false);
                }
                gameMicroPhoneOwner.isShowShutUp(mikeStatus);

                // Both heart-rate lines belong to the owner and are driven by whichever occupied
                // main seat is processed last.
                setOwnerHeartLineStatus(iv_heart_rate_owner, mainListBean.getConnectStatus());
                setOwnerHeartLineStatus(iv_game_heart_rate_owner, mainListBean.getConnectStatus());
                // In mode 3, gameStatusList must be non-null. Every entry with a matching uid is
                // applied, so the last match wins.
                if (roomModel == 3) {
                    for (int j = 0; j < gameStatusList.size(); j++) {
                        GameStatusBean bean = gameStatusList.get(j);
                        if (userInfoBean.getUid() == bean.getUid()) {
                            gameMicroPhoneOwner.updateGameReadyStatus(bean.getGameStatus());
                            gameMicroPhoneOwner.updateGameOwner(bean.isGameOwner());
                        }
                    }
                }
            }
        }
        //更新普通麦位
        for (int i = 0; i < normalList.size(); i++) {
            GetSeatsEntity.NormalList normalListBean = normalList.get(i);
            // Normal seats are keyed by position + 1. The seat at i = 3 is stored and cached under
            // key 4.
            if (normalList.get(i).getStatus() == 1) {
                imgGeneralList.get(i).setImageResource(R.drawable.ic_party_room_seat_seal);
                imgGameGeneralList.get(i).setImageResource(R.drawable.ic_party_room_seat_seal);
                sealStatusMap.put(i + 1, true);
            } else {
                sealStatusMap.put(i + 1, false);
                imgGeneralList.get(i).setImageResource(R.drawable.ic_party_room_seat);
                imgGameGeneralList.get(i).setImageResource(R.drawable.ic_party_room_seat);
            }

            MicrophoneLayout microPhoneNormal = microPhoneNormalList.get(i);
            MicrophoneLayout gameMicroPhoneNormal = gameMicroPhoneNormalList.get(i);
            int mikeStatus = normalListBean.getMikeStatus();
            LogUtil.e("MikeStatus --- i:{} -- {}", i, mikeStatus);
            if (mikeStatus == 1) {
                microPhoneNormal.setVisibility(View.VISIBLE);
                gameMicroPhoneNormal.setVisibility(View.VISIBLE);
                microPhoneStatusMap.put(i + 1, true);
            } else {
                microPhoneStatusMap.put(i + 1, false);
                microPhoneNormal.empty();
                gameMicroPhoneNormal.empty();
            }

            microPhoneNormal.isShowShutUp(mikeStatus);
            gameMicroPhoneNormal.isShowShutUp(mikeStatus);

            UserInfo userInfoBean = normalListBean.getUserInfo();
            if (null == userInfoBean) {
                microPhoneNormal.empty();
                gameMicroPhoneNormal.empty();
            } else {
                //PartyConstant.onMicNum 为麦上人数
                PartyConstant.onMicNum++;
                if (ownerUid == userInfoBean.getUid()) {
                    if (mikeStatus == 1) {
                        isForbidArg = true;
                    } else {
                        isForbidArg = false;
                    }
                }
                String userNickName = userInfoBean.getNickname();
                String seatName = userInfoBean.getSeatName();
                if (TextUtils.isEmpty(seatName)) {
                    seatName = userNickName;
                }
                String gameName = userInfoBean.getGameName();
                if (TextUtils.isEmpty(gameName)) {
                    gameName = userNickName;
                }
                String avatar = userInfoBean.getAvatar();
                //普通麦位刷新
                microPhoneNormal.setVisibility(View.VISIBLE);
                microPhoneNormal.loadAvatar(avatar);
                String headBox = userInfoBean.getHeadBox();
                loadSvgaHead(i + 1,headBox,microPhoneNormal);

                loadNickName(i + 1,seatName, microPhoneNormal, normalListBean.getNickColor(), normalListBean.getActiveColor(), false);
                //游戏麦位刷新
                gameMicroPhoneNormal.setVisibility(View.VISIBLE);
                gameMicroPhoneNormal.loadAvatar(avatar);
                loadGameSvgaHead(i + 1,headBox,gameMicroPhoneNormal);
                loadGameName(i + 1,gameName, gameMicroPhoneNormal, normalListBean.getNickColor(), normalListBean.getActiveColor(), false);

                setHeartLineStatus(heartLineNormalList.get(i / 2), normalListBean.getConnectStatus());
                setHeartLineStatus(gameHeartLineNormalList.get(i / 2), normalListBean.getConnectStatus());

                LogUtil.d("gameModel:{}", roomModel);
                if (roomModel == 3) {
                    for (int j = 0; j < gameStatusList.size(); j++) {
                        GameStatusBean bean = gameStatusList.get(j);
                        LogUtil.d("gameModel getUid:{}", bean.getUid());
                        if (userInfoBean.getUid() == bean.getUid()) {
                            LogUtil.d("gameModel GameReadyStatus:{}", bean.getGameStatus());
                            LogUtil.d("gameModel isGameOwner:{}", bean.isGameOwner());
                            gameMicroPhoneNormal.updateGameReadyStatus(bean.getGameStatus());
                            gameMicroPhoneNormal.updateGameOwner(bean.isGameOwner());
                        }
                    }
                }

            }
        }
        //拉流
        PartyConstant.party_isOnMicro = isOnMicro();
        // Must be set before pullAndPushStream, which reads this static rather than calling
        // isOnMicro().
        LogUtil.d("PartyRoomService party_isOnMicro:{}", PartyConstant.party_isOnMicro);
        // With isUpdateStream false, seats are redrawn but publishing and playback are left as
        // they were.
        if (isUpdateStream) {
            pullAndPushStream();
        }
        //更新聊天室信息
        chatFragment.updateUserSeat(isOnMicro(),isForbidArg,oldIndex);
        // Only the off-mic case changes the lyric view. Going on mic leaves it untouched here.
        if (runSongInfoEntity != null && mMusicPlayerMenu!=null) {
            if(!isOnMicro()){
                //用户下了主播位，歌词更新为没麦的状态
                mMusicPlayerMenu.setLyricViewByLeaveSeat();
            }
        }
    }

    private void loadSvgaHead(int index,String headBox,MicrophoneLayout microphoneLayout) {
        String oldHead = svgaHeadMap.get(index);
        LogUtil.d("headBox:{} oldHead:{}", headBox, oldHead);
        // headBox must be non-null. An empty headBox always takes the reload branch, so an empty
        // frame is never treated as already shown.
        if (headBox.equals(oldHead) && !TextUtils.isEmpty(headBox)) {
            microphoneLayout.letSvgaHeadVisibility();
        } else {
            microphoneLayout.loadSvgaHead(headBox);
            svgaHeadMap.put(index, headBox);
        }
    }

    /**
     * Same rule as loadSvgaHead but with its own cache, so the game layout reloads independently
     * of the normal one.
     */
    private void loadGameSvgaHead(int index,String headBox,MicrophoneLayout microphoneLayout) {
        String oldHead = svgaGameHeadMap.get(index);
        LogUtil.d("headBox:{} oldHead:{}", headBox, oldHead);
        if (headBox.equals(oldHead) && !TextUtils.isEmpty(headBox)) {
            microphoneLayout.letSvgaHeadVisibility();
        } else {
            microphoneLayout.loadSvgaHead(headBox);
            svgaGameHeadMap.put(index, headBox);
        }
    }

    private void loadNickName(int index,String nickName,MicrophoneLayout microphoneLayout, String nameColor, String lightColor,boolean isHost){
        String oldName = nameMap.get(index);
        LogUtil.d("nickName:{} oldName:{}", nickName, oldName);
        // nickName must be non-null. A changed name is drawn with the passed colours, while an
        // unchanged one only made visible keeps the colours it had before.
        if (nickName.equals(oldName) && !TextUtils.isEmpty(nickName)) {
            microphoneLayout.letNameVisible();
        } else {
            microphoneLayout.setName(nickName, nameColor, lightColor, isHost);
            nameMap.put(index, nickName);
        }
    }

    /**
     * Uses gameNameMap, separate from nameMap, because the game layout shows the game name rather
     * than the seat name.
     */
    private void loadGameName(int index,String nickName,MicrophoneLayout microphoneLayout, String nameColor, String lightColor,boolean isHost){
        String oldName = gameNameMap.get(index);
        LogUtil.d("gameName:{} oldName:{}", nickName, oldName);
        if (nickName.equals(oldName) && !TextUtils.isEmpty(nickName)) {
            microphoneLayout.letNameVisible();
        } else {
            microphoneLayout.setName(nickName, nameColor, lightColor, isHost);
            gameNameMap.put(index, nickName);
        }
    }

/*
* 拉流
* */
private void pullAndPushStream() {
    // On mic: publish and play seat streams, stop the general stream. Off mic: the reverse. The
    // two branches must stay mirror images.
    if (PartyConstant.party_isOnMicro) {
        // A missing switch value counts as on.
        isMicOpen = SPTools.getAppSP().getBoolean("sp_microphone_switch", true);
        LogUtil.d("isOnMicro isMicOpen:{} isForbidArg:{}", isMicOpen, isForbidArg);
        // Publishing always starts first. Muting is applied afterwards, so being on mic never
        // means the mic is audible by itself.
        EventBus.postMain(PartyRoomServiceEvent.class).startPublisher(myPublisherId);
        // Sound goes out only when the local switch is on and the owner's seat mic is not closed.
        // Either one turning off mutes.
        if (isMicOpen && !isForbidArg) {
            EventBus.postMain(PartyRoomServiceEvent.class).muteMicrophone(false);
        } else {
            EventBus.postMain(PartyRoomServiceEvent.class).muteMicrophone(true);
        }
        // Seat playback starts before general playback of PartyConstant.pullStream is stopped.
        EventBus.postMain(PartyRoomServiceEvent.class).startSeatPlay();
        EventBus.postMain(PartyRoomServiceEvent.class).stopGeneralPlay(PartyConstant.pullStream);

    } else {
        EventBus.postMain(PartyRoomServiceEvent.class).stopPublisher();
        EventBus.postMain(PartyRoomServiceEvent.class).stopSeatPlay();
        EventBus.postMain(PartyRoomServiceEvent.class).startGeneralPlay(PartyConstant.pullStream);
    }
}
}
