package com.ixvirio.app.presentation.home.party.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import com.lxj.xpopup.XPopup;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.event.BanEvent;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.common.utils.StatusBarUtil;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.PartyRoomService;
import com.ixvirio.app.presentation.home.party.adapter.PartySoundEffectAdapter;
import com.ixvirio.app.presentation.home.party.adapter.PublicScreenMsgAdapter;
import com.ixvirio.app.presentation.home.party.adapter.RoomTopGuardAdapter;
import com.ixvirio.app.presentation.home.party.chat.PartyChatBottomFragment;
import com.ixvirio.app.presentation.home.party.dialog.CommonBottomDialog;
import com.ixvirio.app.presentation.home.party.dialog.CommonCenterDialog;
import com.ixvirio.app.presentation.home.party.dialog.UserInfoDialog;
import com.ixvirio.app.presentation.home.party.entity.GetSeatsEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomGuardRankListEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettingsInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.UserInfo;
import com.ixvirio.app.presentation.home.party.event.PartyChatBottomFragmentEvent;
import com.ixvirio.app.presentation.home.party.event.PartyChatSendExpressionEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomActivityEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomInviteStickyEvent;
import com.ixvirio.app.presentation.home.party.event.RealNameCheckEvent;
import com.ixvirio.app.presentation.home.party.music.dialog.PartyMusicDialog;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongDialogEvent;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongEvent;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomPresenter;
import com.ixvirio.app.presentation.home.party.presenter.game.PartyGamePresenter;
import com.ixvirio.app.presentation.home.party.view.PartyRoomGuardRankView;
import com.ixvirio.app.presentation.home.party.view.PartyRoomListView;
import com.ixvirio.app.presentation.home.party.view.PartyRoomView;
import com.ixvirio.app.presentation.home.party.view.chat.PartyChatView;
import com.ixvirio.app.presentation.home.party.view.game.PartyGameView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Party room screen: shows room info and seats, and turns seat taps into presenter calls. Seats
 * are addressed as 101 and 102 for the first two mainList entries, and as 1-based indexes (n maps
 * to normalList[n - 1]) for the rest.
 */
public class PartyRoomFragment extends BaseFragment implements PartyRoomView,
        PartyRoomGuardRankView, PartyRoomEvent, PartyRoomInviteStickyEvent,
        PartyChatBottomFragmentEvent, PartyChatView, PartyChatSendExpressionEvent,
        PartyGameView, PartyMusicSongEvent, PartyMusicSongDialogEvent, PartyRoomListView, BanEvent {

    private String notice;
    private boolean public_screen;

    private RoomInfoEntity roomInfoEntity;
    private RoomInfoEntity.RoomInfo roomInfo;
    private RoomInfoEntity.UserInfo userInfo;
    private TextView tv_roomName;              //房间名称
    private TextView tv_roomNum;
    private TextView tv_onlineNum_left;
    /**
     * -1 means no type has been taken from room info yet; see showRoomInfo.
     */
    private int roomType=-1;
    private int identity;
    private boolean isOpt;
    private int roomModel;
    private int love_seat;
    /**
     * Seat index of the user's current seat, in the same 101/102/1-based scheme. It is written
     * only by isOnMicro(), so that must run before oldIndex is read.
     */
    private int oldIndex;

    private List<GetSeatsEntity.MainList> mainList;
    private List<GetSeatsEntity.NormalList> normalList;

    private int targetUid;
    private int targetMicStatus;
    private View cl_microphone;
    private PartyChatBottomFragment chatFragment;
    private RoomTopGuardAdapter roomTopGuardAdapter;
    private PublicScreenMsgAdapter msgAdapter;
    /**
     * Stays -1 until a seat is tapped. The seat helpers assume a real seat index, because -1 would
     * map to normalList[-2].
     */
    private int clickSeatIndex = -1;
    private Map<Integer, Boolean> sealStatusMap = new HashMap<>();
    private Map<Integer, Boolean> microPhoneStatusMap = new HashMap<>();
    private PartySoundEffectAdapter soundEffectAdapter;
    private PartyMusicDialog musicDialog;
    private boolean isShowAttentionDialog = true;
    private Handler handler;
    private int rid;

    private String myPublisherId;
    private int ownerUid;
    private PartyGamePresenter gamePresenter;
    private PartyRoomPresenter roomPresenter;

    /**
     * 头像点击
     */
    private void headClick() {
        LogUtil.d("qwer isMySelf:{} clickSeatIndex:{}", isMySelf(), clickSeatIndex);
        GetSeatsEntity.MainList mainListDto = null;
        GetSeatsEntity.NormalList normalListDto = null;
        if (clickSeatIndex == 101) {
            mainListDto = mainList.get(0);
            if (mainList.get(0).getUserInfo() != null) {
                targetUid = mainList.get(0).getUserInfo().getUid();
                targetMicStatus = mainList.get(0).getMikeStatus();
            }
        } else if (clickSeatIndex == 102) {
            mainListDto = mainList.get(1);
            if (mainList.get(1).getUserInfo() != null) {
                targetUid = mainList.get(1).getUserInfo().getUid();
                targetMicStatus = mainList.get(1).getMikeStatus();
            }

        } else {
            normalListDto = normalList.get(clickSeatIndex - 1);
            if (normalList.get(clickSeatIndex - 1).getUserInfo() != null) {
                targetUid = normalList.get(clickSeatIndex - 1).getUserInfo().getUid();
                targetMicStatus = normalList.get(clickSeatIndex - 1).getMikeStatus();
            }
        }
        // An empty seat opens the take/manage flow. An occupied one loads that user's card.
        // targetUid and targetMicStatus are only refreshed for occupied seats.
        if ((mainListDto != null && mainListDto.getUserInfo() == null) || (normalListDto != null && normalListDto.getUserInfo() == null)) {
            seatClick();
        } else {
            if (isMySelf()) {
                if (identity == 0) {
                    roomPresenter.getUserInfo(targetUid, targetMicStatus, rid, UserInfoDialog.Type.OWNER_ROOM_OWNER);
                } else {
                    roomPresenter.getUserInfo(targetUid, targetMicStatus, rid, UserInfoDialog.Type.OWNER_OTHER);
                }
            } else {
                // Identities other than 2 get the admin card for every seat except 101. Identity 2
                // always gets the normal card.
                if (identity != 2) {
                    if (clickSeatIndex == 101) {
                        roomPresenter.getUserInfo(targetUid, targetMicStatus, rid, UserInfoDialog.Type.OTHER_NORMAL);
                    } else {
                        roomPresenter.getUserInfo(targetUid, targetMicStatus, rid, UserInfoDialog.Type.OTHER_ADMIN);
                    }
                } else {
                    roomPresenter.getUserInfo(targetUid, targetMicStatus, rid, UserInfoDialog.Type.OTHER_NORMAL);
                }
            }
        }
    }


    /**
     * 座位点击
     */
    private void seatClick() {
        // Uncertified users are stopped only when the room config demands certification for taking
        // a mic.
        if (!AccountManager.getAccount().isCert()) {
            if (PartyCommon.getRoomConfig().getCertCheckBean().isMike()) {
                EventBus.postMain(RealNameCheckEvent.class).realName();
                return;
            }
        }
        // Both maps must already hold an entry for clickSeatIndex, since each value is unboxed
        // straight into a boolean.
        boolean isSeal = sealStatusMap.get(clickSeatIndex);
        boolean isMute = microPhoneStatusMap.get(clickSeatIndex);
        List<String> list = new ArrayList<>();
        // Identity 2 gets no menu: a closed seat does nothing, otherwise the tap moves or takes
        // the seat directly.
        if (identity == 2) {
            if (isSeal) {
                return;
            }
            //已上麦
            LogUtil.d("qwer isOnMicro:{}", isOnMicro());
            if (isOnMicro()) {
                showChangeSeatDialog();
            } else {
                roomPresenter.takeSeat(rid, clickSeatIndex, 0);
            }

        } else if (identity == 1) {
            // Identity 1 may also take or move to an open seat. Identity 0 only gets the
            // management entries added by showOwnerDialog.
            if (!isSeal) {
                // This call also refreshes oldIndex, which the "换到此麦位" entry later passes to
                // changeSeat.
                if (isOnMicro()) {
                    list.add("换到此麦位");
                } else {
                    list.add("上麦");
                }
            }
            showOwnerDialog(isSeal, isMute, list);
        } else if (identity == 0) {
            showOwnerDialog(isSeal, isMute, list);
        }
    }

    /**
     * 换座位dialog
     */
    private void showChangeSeatDialog() {
        CommonCenterDialog dialog = new CommonCenterDialog(getActivity());
        dialog.setContent("是否换到此麦位");
        dialog.hasCancel(true);
        dialog.setOnEnsureClickListener(new CommonCenterDialog.OnEnsureClickListener() {
            @Override
            public void ensureClick(CommonCenterDialog dialog) {
                dialog.dismiss();
                // oldIndex comes from the isOnMicro() call made before this dialog was shown.
                roomPresenter.changeSeat(rid, oldIndex, clickSeatIndex, false);

            }
        });
        new XPopup.Builder(getActivity()).asCustom(dialog).show();
    }


    /**
     * 房管和房主dialog
     */
    private void showOwnerDialog(boolean isSeal, boolean isMute, List<String> list) {
        if (isSeal) {
            list.add("打开座位");
        } else {
            list.add("封闭座位");
        }
        if (isMute) {
            list.add("解除禁麦");
        } else {
            list.add("禁麦");
        }
        list.add("邀请上麦");
        CommonBottomDialog adminBottomDialog = new CommonBottomDialog(getActivity(), list);
        adminBottomDialog.setItemClickListener(new CommonBottomDialog.ItemClickListener() {
            @Override
            public void itemClick(CommonBottomDialog dialog, List<String> list, int position) {
                dialog.dismiss();
                adminDialogClick(adminBottomDialog, list, position);
            }
        });

        new XPopup.Builder(getActivity()).asCustom(adminBottomDialog).show();
    }


    /**
     * 房管和房主的dialog点击
     */
    private void adminDialogClick(CommonBottomDialog adminBottomDialog, List<String> list, int position) {
        // Dispatches on the label text, not the position, so entries that appear only sometimes do
        // not shift the actions. For controlSeat and controlMicrophone, 1 closes or mutes and 0
        // opens or unmutes.
        switch (list.get(position)) {
            case "封闭座位":
                roomPresenter.controlSeat(rid, clickSeatIndex, 1);
                break;
            case "打开座位":
                roomPresenter.controlSeat(rid, clickSeatIndex, 0);
                break;
            case "禁麦":
                roomPresenter.controlMicrophone(rid, clickSeatIndex, 1);
                break;
            case "解除禁麦":
                roomPresenter.controlMicrophone(rid, clickSeatIndex, 0);
                break;
            case "换到此麦位":
                showChangeSeatDialog();
                break;
            case "上麦":
                roomPresenter.takeSeat(rid, clickSeatIndex, 0);
                break;
            case "邀请上麦":
                ArrayList<Integer> microUsers = new ArrayList<>();
                // Only the room owner's uid is passed as a mic user here.
                microUsers.add((int) roomInfo.getOwnerUid());
                Router.Party.createPartyRoomPeopleActivityStation()
                        .setRid(rid)
                        .setRoomType(roomType)
                        .setIdentity(identity)
                        .setMicroUsers(microUsers)
                        .setIsInvite(true)
                        .setIndex(clickSeatIndex)
                        .start(getActivity());
                break;
        }
    }

    /**
     * Uids of all occupied seats, main seats first. Returns an empty list when both seat lists are
     * null.
     */
    private ArrayList<Integer> getMicroUserList() {
        ArrayList<Integer> microUsers = new ArrayList<>();
        if (mainList != null) {
            LogUtil.d("getMicroUserList, size {}", mainList.size());
            for (int i = 0; i < mainList.size(); i++) {
                UserInfo userInfo = mainList.get(i).getUserInfo();
                if (userInfo != null) {
                    microUsers.add(userInfo.getUid());
                }
            }
        }
        if (normalList != null) {
            LogUtil.d("getMicroUserList, size {}", normalList.size());
            for (int i = 0; i < normalList.size(); i++) {
                UserInfo userInfo = normalList.get(i).getUserInfo();
                if (userInfo != null) {
                    microUsers.add(userInfo.getUid());
                }
            }
        }
        return microUsers;
    }

    /**
     * 自己是否已经上麦
     */
    private boolean isOnMicro() {
        if (mainList == null) {
            return false;
        }
        for (int i = 0; i < mainList.size(); i++) {
            UserInfo userInfo = mainList.get(i).getUserInfo();
            if (userInfo != null) {
                if (userInfo.getUid() == ownerUid) {
                    // Main seat positions 0 and 1 map back to 101 and 102. Normal seats map to i +
                    // 1, so position 0 becomes seat 1.
                    if (i == 0) {
                        oldIndex = 101;
                    } else {
                        oldIndex = 102;
                    }
                    myPublisherId = userInfo.getStreamId();
                    return true;
                }
            }
        }
        if (normalList == null) {
            return false;
        }
        for (int i = 0; i < normalList.size(); i++) {
            UserInfo userInfo = normalList.get(i).getUserInfo();
            if (userInfo != null) {
                if (userInfo.getUid() == ownerUid) {
                    oldIndex = i + 1;
                    myPublisherId = userInfo.getStreamId();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是自己吗
     */
    private boolean isMySelf() {
        int mUid = -1;
        if (clickSeatIndex == 101) {
            if (mainList.get(0).getUserInfo() == null) {
                return false;
            }
            mUid = mainList.get(0).getUserInfo().getUid();
        } else if (clickSeatIndex == 102) {
            if (mainList.get(1).getUserInfo() == null) {
                return false;
            }
            mUid = mainList.get(1).getUserInfo().getUid();
        } else {
            if (normalList.get(clickSeatIndex - 1).getUserInfo() == null) {
                return false;
            }
            mUid = normalList.get(clickSeatIndex - 1).getUserInfo().getUid();
        }
        if (mUid != ownerUid) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * title 状态栏沉接处理
     */
    private void resetStatusBar(View view) {
        View view_statusBar = view.findViewById(com.ixvirio.app.R.id.view_statusBar);
        // Alpha 0 leaves the status bar fully transparent over the title area.
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, view_statusBar);
    }

    @Override
    public void enterRoomSuc(RoomInfoEntity entity) {
        roomInfo = entity.getRoomInfo();
        PartyConstant.setRoomName(roomInfo.getRoomName());
        PartyConstant.setRoomAvatarUrl(roomInfo.getRoomAva());
        PartyConstant.setRoomRid(roomInfo.getRid());
        PartyConstant.setRoomType(roomInfo.getRoomType());
        PartyConstant.setRoomOwnId(roomInfo.getOwnerUid());

        LogUtil.d("enterRoomSuc background id:{}", roomInfo.getBackGround());
        PartyConstant.setBackgroundId(roomInfo.getBackGround());
        PartyConstant.running_rid = roomInfo.getRid();
        Intent intent = new Intent(getActivity(),  PartyRoomService.class);
        intent.putExtra("data", AppTools.getGson().toJson(entity));
        AppTools.startService(intent);
    }

    @Override
    public void showRoomInfo(final int rid, RoomInfoEntity roomInfoEntity) {
        LogUtil.d("showRoomInfo rid {}", rid);
        // Drops results for a room other than the one this fragment shows.
        if (this.rid != rid) {
            return;
        }
        this.roomInfoEntity = roomInfoEntity;
        roomInfo = roomInfoEntity.getRoomInfo();
        PartyConstant.setRoomName(roomInfo.getRoomName());
        PartyConstant.setRoomAvatarUrl(roomInfo.getRoomAva());
        PartyConstant.setRoomRid(roomInfo.getRid());
        PartyConstant.setRoomType(roomInfo.getRoomType());
        PartyConstant.setRoomOwnId(roomInfo.getOwnerUid());
        PartyConstant.setBackgroundId(roomInfo.getBackGround());
        PartyConstant.running_rid = roomInfo.getRid();

        roomInfo = roomInfoEntity.getRoomInfo();
        userInfo = roomInfoEntity.getUserInfo();
        // roomType is latched only from -1 and only for type 1, so dealHeightRoomTitle runs at
        // most once. Other types leave the field unchanged.
        if (roomType == -1 && roomInfo.getRoomType() == 1) {
            roomType = roomInfo.getRoomType();
            dealHeightRoomTitle();
        }
        identity = userInfo.getIdentity();
        if (msgAdapter != null) {
            msgAdapter.setIdentity(identity);
        }

        isOpt = roomInfoEntity.isOpt();
        roomModel = roomInfoEntity.getRoomModel();
        // Room-list scrolling, and loading of rooms with the same label, are enabled for every
        // identity except 0, and never in model 3.
        if (identity != 0 && roomModel != 3) {
            String label = roomInfo.getLabel();
            EventBus.postMain(PartyRoomActivityEvent.class).Scroll(true);
            EventBus.postMain(PartyRoomActivityEvent.class).getRoomListByLabel(label);
        } else {
            EventBus.postMain(PartyRoomActivityEvent.class).Scroll(false);
        }

        // Model 1 shows mics without music, model 2 shows mics with music, and model 3 loads game
        // info and stops music.
        if (roomModel == 1) {
            cl_microphone.setVisibility(View.VISIBLE);
            stopMusic();
        } else if (roomModel == 2) {
            cl_microphone.setVisibility(View.VISIBLE);
            startMusic();
        } else if (roomModel == 3) {
            gamePresenter.getGameInfo(rid, 0);
            stopMusic();
        }
        PartyConstant.pullStream = roomInfoEntity.getRoomInfo().getPullStream();
        tv_roomNum.setText(roomInfo.getRoomId() + "房间");
        int onlineNum = roomInfo.getOnlineCnt();
        PartyConstant.roomOnlineNum = onlineNum;
        tv_onlineNum_left.setText(String.valueOf(onlineNum));

        // The flag is cleared before scheduling, so later refreshes never queue a second message.
        // Message 1 fires 60 s later, only for unfollowed type-1 rooms and identity other than 0.
        if (isShowAttentionDialog && !roomInfo.isIsFollow()) {
            if (identity != 0) {
                if (roomType == 1) {
                    isShowAttentionDialog = false;
                    handler.sendEmptyMessageDelayed(1, 60 * 1000);
                }
            }
        }
        // Views created elsewhere may not exist yet, so each update is skipped while they are
        // null.
        if (chatFragment != null) {
            chatFragment.setRoomInfoEntity(roomInfoEntity, soundEffectAdapter);
        }
        if (musicDialog != null) {
            musicDialog.setIdentify(userInfo.getIdentity());
        }
    }

    @Override
    public void showRoomSettingInfo(int rid, PartyRoomSettingsInfoEntity settingsInfo) {
        if (this.rid != rid) {
            return;
        }

        String backgroundUrl = PartyCommon.getBackgroundUrl(settingsInfo.getBack_ground());
        LogUtil.d("mingParty showRoomSettingInfo backgroundUrl:{}", backgroundUrl);
        loadBackground(backgroundUrl);
        String roomName = settingsInfo.getRoom_name();
        // Only in type-0 rooms, names longer than 12 characters keep their first 11 plus "...".
        // For example, a 15-character name shows as 14 characters.
        if (roomType == 0 && roomName.length() > 12) {
            roomName = roomName.substring(0, 11) + "...";
        }

        tv_roomName.setText(roomName);
        notice = settingsInfo.getNotice();
        public_screen = settingsInfo.isPublic_screen();
        love_seat = settingsInfo.getLove_seat();
        settingLoverSeat(love_seat);
        if (chatFragment != null) {
            LogUtil.d("公屏1234 {}", settingsInfo.isPublic_screen());
            chatFragment.updatePublicScreen(settingsInfo.isPublic_screen());
        }
    }

    @Override
    public void showGuardRankList(PartyRoomGuardRankListEntity guardRankListEntity, int rankTypes) {
        // A null or empty rank list leaves the adapter's previous data in place. rankTypes is not
        // used.
        if (guardRankListEntity != null
                && guardRankListEntity.getRank_list() != null
                && guardRankListEntity.getRank_list().size() > 0) {
            roomTopGuardAdapter.setDataList(guardRankListEntity.getRank_list());

        }

    }
}
