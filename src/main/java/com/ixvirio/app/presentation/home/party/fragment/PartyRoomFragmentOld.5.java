package com.ixvirio.app.presentation.home.party.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import com.lxj.xpopup.XPopup;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.event.BanEvent;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.common.utils.StatusBarUtil;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.PartyRoomService;
import com.ixvirio.app.presentation.home.party.adapter.PartySoundEffectAdapter;
import com.ixvirio.app.presentation.home.party.adapter.PublicScreenMsgAdapter;
import com.ixvirio.app.presentation.home.party.chat.PartyChatBottomFragment;
import com.ixvirio.app.presentation.home.party.dialog.CommonBottomDialog;
import com.ixvirio.app.presentation.home.party.dialog.CommonCenterDialog;
import com.ixvirio.app.presentation.home.party.dialog.UserInfoDialog;
import com.ixvirio.app.presentation.home.party.entity.GetSeatsEntity;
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
 * Party room screen. Seat indexes use one scheme throughout: 101 and 102 are mainList[0] and
 * mainList[1], and any other value n is normalList[n - 1], so ordinary seats count from 1.
 */
public class PartyRoomFragmentOld extends BaseFragment implements PartyRoomView, PartyRoomGuardRankView,PartyRoomEvent, PartyRoomInviteStickyEvent, PartyChatBottomFragmentEvent, PartyChatView, PartyChatSendExpressionEvent, PartyGameView, PartyMusicSongEvent, PartyMusicSongDialogEvent, PartyRoomListView, BanEvent {
    private int rid;//房间id
    /**
     * -1 means the type is not known yet. showRoomInfo sets it at most once, and only when the
     * server reports type 1.
     */
    private int roomType = -1;//房间类型
    private View cl_microphone;
    private String notice;
    private TextView tv_roomNum;
    private TextView tv_roomName;
    private TextView tv_attention;
    private TextView tv_onlineNum_left;
    private TextView tv_onlineNum_right;
    private TextView tv_room_label;
    private boolean isShowAttentionDialog = true;
    private Handler handler;



    private PartyRoomPresenter roomPresenter;
    private PartyChatBottomFragment chatFragment;       // 房间底部fragment
    private PartySoundEffectAdapter soundEffectAdapter; //音效适配器
    private PublicScreenMsgAdapter msgAdapter;//公屏适配器
    private PartyMusicDialog musicDialog;
    private PartyGamePresenter gamePresenter;
    /**
     * The seat the current user sits on, in the same index scheme. Only isOnMicro sets it, so that
     * check must run before changeSeat reads it.
     */
    private int oldIndex;
    private int identity;//用户身份标识
    private int ownerUid;
    private RoomInfoEntity roomInfoEntity;
    private RoomInfoEntity.RoomInfo roomInfo;
    private RoomInfoEntity.UserInfo userInfo;
    private boolean public_screen;
    private String myPublisherId;//自己的流ID
    private List<GetSeatsEntity.MainList> mainList;
    private List<GetSeatsEntity.NormalList> normalList;

    private int roomModel;
    private int love_seat;
    private boolean isOpt;
    /**
     * -1 until a seat is clicked. headClick, seatClick and the admin actions all read this value.
     */
    private int clickSeatIndex = -1;//点击的麦位index
    private int targetUid;//操作麦位的用户id
    private int targetMicStatus;//操作麦位的用户麦克风状态

    /**
     * Keyed by seat index in the same scheme as clickSeatIndex.
     */
    private Map<Integer, Boolean> sealStatusMap = new HashMap<>();//麦位封闭状态
    private Map<Integer, Boolean> microPhoneStatusMap = new HashMap<>();//麦位禁麦状态

    /**
     * Sends a click on an empty seat to seatClick. A click on an occupied seat opens a user info
     * dialog whose type depends on identity and the seat.
     */
    private void headClick() {
        GetSeatsEntity.MainList mainUser = null;
        GetSeatsEntity.NormalList normalUser = null;
        LogUtil.d("qwer isMySelf:{} clickSeatIndex:{}", isMySelf(), clickSeatIndex);
        // targetUid and targetMicStatus change only when the seat is occupied. For an empty seat
        // they keep their earlier values.
        if (clickSeatIndex == 101) {
            mainUser = mainList.get(0);
            if (mainUser.getUserInfo() != null) {
                targetUid = mainList.get(0).getUserInfo().getUid();
                targetMicStatus = mainList.get(0).getMikeStatus();
            }
        } else if (clickSeatIndex == 102) {
            mainUser = mainList.get(1);
            if (mainUser.getUserInfo() != null) {
                targetUid = mainList.get(1).getUserInfo().getUid();
                targetMicStatus = mainList.get(1).getMikeStatus();
            }
        } else {
            normalUser = normalList.get(clickSeatIndex - 1);
            if (normalUser.getUserInfo() != null) {
                targetUid = normalList.get(clickSeatIndex - 1).getUserInfo().getUid();
                targetMicStatus = normalList.get(clickSeatIndex - 1).getMikeStatus();
            }
        }
        if ((mainUser != null && mainUser.getUserInfo() == null) || (normalUser != null && normalUser.getUserInfo() == null)) {//无人状态
            //点击麦位
            seatClick();
        } else {//有人状态
            //如果点击的是自己
            if (isMySelf()) {
                if (identity == 0) {
                    roomPresenter.getUserInfo(targetUid, targetMicStatus, rid, UserInfoDialog.Type.OWNER_ROOM_OWNER);
                } else {
                    roomPresenter.getUserInfo(targetUid, targetMicStatus, rid, UserInfoDialog.Type.OWNER_OTHER);
                }
            } else {//点击的是别人
                // Unless identity is 2, main seat 101 opens the normal dialog and every other seat
                // opens the admin one. Identity 2 always gets the normal dialog.
                if(identity != 2){
                    if(clickSeatIndex == 101){
                        roomPresenter.getUserInfo(targetUid, targetMicStatus, rid, UserInfoDialog.Type.OTHER_NORMAL);
                    }else {
                        roomPresenter.getUserInfo(targetUid, targetMicStatus, rid, UserInfoDialog.Type.OTHER_ADMIN);
                    }
                }else {
                    roomPresenter.getUserInfo(targetUid, targetMicStatus, rid, UserInfoDialog.Type.OTHER_NORMAL);
                }
            }
        }
    }

    /**
     * 点击麦位
     */
    private void seatClick() {
        //如果没有实名认证
        if (!AccountManager.getAccount().isCert()
                && PartyCommon.getRoomConfig().getCertCheckBean().isMike()) {
            EventBus.postMain(RealNameCheckEvent.class).realName();
            return;
        }
        // Both maps must already hold an entry for clickSeatIndex, because each value is unboxed
        // into a primitive boolean.
        boolean isSealSeat = sealStatusMap.get(clickSeatIndex);//是否封闭麦位
        boolean isCloseMicro = microPhoneStatusMap.get(clickSeatIndex);//是否禁麦
        List<String> list = new ArrayList<>();

        //如果是普通用户,点击的是空麦位
        if (identity == 2) {
            if (isSealSeat) {
                return;
            }
            LogUtil.d("qwer isOnMicro:{}", isOnMicro());
            if (isOnMicro()) {
                //弹框 是否换到此麦位
                showChangeSeatDialog();
            } else {
                roomPresenter.takeSeat(rid, clickSeatIndex, 0);
            }
        } else if (identity == 1) {
            if (!isSealSeat) {
                if (isOnMicro()) {
                    // These labels are matched by text in adminDialogClick, so they must stay
                    // identical to its case strings.
                    list.add("换到此麦位");
                } else {
                    list.add("上麦");
                }
            }
            showOwnerDialog(isSealSeat, isCloseMicro, list);
        } else if (identity == 0) {
            showOwnerDialog(isSealSeat, isCloseMicro, list);
        }
    }

    /**
     * 换到此麦位确认
     */
    private void showChangeSeatDialog() {
        CommonCenterDialog dialog = new CommonCenterDialog(getActivity());
        dialog.setContent("是否换到此麦位");
        dialog.hasCancel(true);
        dialog.setOnEnsureClickListener(new CommonCenterDialog.OnEnsureClickListener() {
            @Override
            public void ensureClick(CommonCenterDialog dialog) {
                dialog.dismiss();
                // oldIndex comes from the latest isOnMicro call. Every path that reaches this
                // dialog calls isOnMicro first.
                roomPresenter.changeSeat(rid, oldIndex, clickSeatIndex, false);
            }
        });
        new XPopup.Builder(getActivity()).asCustom(dialog).show();
    }

    /**
     * 房主麦位弹框
     *
     * @param isSealSeat   是否封闭麦位
     * @param isCloseMicro 是否禁麦
     * @param userAction   操作
     */
    private void showOwnerDialog(boolean isSealSeat, boolean isCloseMicro, List<String> userAction) {
        if (isSealSeat) {
            userAction.add("打开座位");
        } else {
            userAction.add("封闭座位");
        }

        if (isCloseMicro) {
            userAction.add("解除禁麦");
        } else {
            userAction.add("禁麦");
        }
        userAction.add("邀请上麦");

        CommonBottomDialog adminBottomDialog = new CommonBottomDialog(getActivity(), userAction);

        adminBottomDialog.setItemClickListener(new CommonBottomDialog.ItemClickListener() {
            @Override
            public void itemClick(CommonBottomDialog dialog, List<String> list, int index) {
                dialog.dismiss();
                adminDialogClick(adminBottomDialog, list, index);
            }
        });

        new XPopup.Builder(getActivity()).asCustom(adminBottomDialog).show();
    }

    /**
     * 管理操作弹框点击事件
     *
     * @param adminBottomDialog 弹框
     * @param list              所有操作
     * @param index             所有操作点击index
     */
    private void adminDialogClick(CommonBottomDialog adminBottomDialog, List<String> list, int index) {
        // The action is chosen by the label text, not its position, because the list content
        // depends on the seat state and the caller.
        switch (list.get(index)) {
            case "打开座位":
                // For controlSeat, 0 opens the seat and 1 seals it.
                roomPresenter.controlSeat(rid, clickSeatIndex, 0);
                break;
            case "封闭座位":
                roomPresenter.controlSeat(rid, clickSeatIndex, 1);
                break;
            case "禁麦":
                // For controlMicrophone, 1 mutes the seat and 0 unmutes it.
                roomPresenter.controlMicrophone(rid, clickSeatIndex, 1);
                break;
            case "解除禁麦":
                roomPresenter.controlMicrophone(rid, clickSeatIndex, 0);
                break;
            case "邀请上麦":
                ArrayList<Integer> userListUid = new ArrayList<>();
                // The picker receives only the room owner's uid in its micro user list. This needs
                // roomInfo, which is set once room info has arrived.
                userListUid.add(Integer.valueOf((int) roomInfo.getOwnerUid()));
                Router.Party.createPartyRoomPeopleActivityStation()
                        .setRid(rid)
                        .setRoomType(roomType)
                        .setIdentity(identity)
                        .setMicroUsers(userListUid)
                        .setIsInvite(true)
                        .setIndex(clickSeatIndex)
                        .start(getActivity());
                break;
            case "上麦":
                roomPresenter.takeSeat(rid, clickSeatIndex, 0);
                break;
            case "换到此麦位":
                showChangeSeatDialog();
                break;
            default:
                break;
        }
    }


    /**
     * 获取麦上的所有用户
     */
    private ArrayList<Integer> getMicroUserList() {
        ArrayList<Integer> userListUid = new ArrayList<>();
        //获取麦上用户信息
        if (mainList != null) {
            LogUtil.d("getMicroUserList, size {}", mainList.size());
            for (int i = 0; i < mainList.size(); i++) {
                UserInfo microUserInfo = mainList.get(i).getUserInfo();
                if (microUserInfo != null) {
                    userListUid.add(microUserInfo.getUid());
                }
            }
        }
        //获取嘉宾用户信息
        if (normalList != null) {
            LogUtil.d("getMicroUserList, size {}", normalList.size());
            for (int i = 0; i < normalList.size(); i++) {
                UserInfo microUserInfo = normalList.get(i).getUserInfo();
                if (microUserInfo != null) {
                    userListUid.add(microUserInfo.getUid());
                }
            }
        }
        return userListUid;
    }

    /**
     * 判断自己是否在麦上
     */
    private boolean isOnMicro() {
        if (mainList == null) {
            return false;
        }
        for (int i = 0; i < mainList.size(); i++) {
            UserInfo userInfo = mainList.get(i).getUserInfo();
            if (userInfo == null || userInfo.getUid() != ownerUid) {
                continue;
            }
            // Main seat positions 0 and 1 become indexes 101 and 102.
            if (i == 0) {
                oldIndex = 101;
            } else {
                oldIndex = 102;
            }
            myPublisherId = userInfo.getStreamId();
            return true;
        }
        if (normalList == null) {
            return false;
        }
        for (int i = 0; i < normalList.size(); i++) {
            UserInfo userInfo = normalList.get(i).getUserInfo();
            if (userInfo == null || userInfo.getUid() != ownerUid) {
                continue;
            }
            // Ordinary seat positions are stored 1-based, so position 0 becomes index 1.
            oldIndex = i + 1;
            myPublisherId = userInfo.getStreamId();
            return true;

        }
        return false;
    }

    /**
     * 判断是否是自己
     *
     * @return boolean
     */
    private boolean isMySelf() {
        if (clickSeatIndex == 101) {
            UserInfo mainUserInfo = mainList.get(0).getUserInfo();
            if (mainUserInfo == null) {
                return false;
            }
            if (mainUserInfo.getUid() == ownerUid) {
                return true;
            }
        } else if (clickSeatIndex == 102) {
            UserInfo normalUserInfo0 = mainList.get(1).getUserInfo();
            if (normalUserInfo0 == null) {
                return false;
            }
            if (normalUserInfo0.getUid() == ownerUid) {
                return true;
            }
        } else {
            UserInfo normalUserInfo1 = normalList.get(clickSeatIndex - 1).getUserInfo();
            if (normalUserInfo1 == null) {
                return false;
            }
            if (normalUserInfo1.getUid() == ownerUid) {
                return true;
            }
        }
        return false;
    }

    private void resetStatusBar(View view) {
        View statusBarView = view.findViewById(com.ixvirio.app.R.id.view_statusBar);
        // An alpha of 0 makes the status bar fully transparent over statusBarView.
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, statusBarView);
    }

    /**
     * 房间已经进入成功了
     */
    @Override
    public void enterRoomSuc(RoomInfoEntity roomInfoEntity) {
        this.roomInfo = roomInfoEntity.getRoomInfo();
        PartyConstant.setRoomName(roomInfo.getRoomName());
        PartyConstant.setRoomAvatarUrl(roomInfo.getRoomAva());
        PartyConstant.setRoomRid(roomInfo.getRid());
        PartyConstant.setRoomType(roomInfo.getRoomType());
        PartyConstant.setRoomOwnId(roomInfo.getOwnerUid());
        LogUtil.d("enterRoomSuc background id:{}", roomInfo.getBackGround());
        PartyConstant.setBackgroundId(roomInfo.getBackGround());
        PartyConstant.running_rid = roomInfo.getRid();

        Intent intent = new Intent(getActivity(), PartyRoomService.class);
        intent.putExtra("data", AppTools.getGson().toJson(roomInfoEntity));
        AppTools.startService(intent);



    }

    @Override
    public void showRoomInfo(int rid, RoomInfoEntity roomInfoEntity) {
        LogUtil.d("showRoomInfo rid {}", rid);
        // Results for a room other than the current rid are dropped.
        if (this.rid != rid) {
            return;
        }

        this.roomInfoEntity = roomInfoEntity;

        this.roomInfo = roomInfoEntity.getRoomInfo();
        PartyConstant.setRoomName(roomInfo.getRoomName());
        PartyConstant.setRoomAvatarUrl(roomInfo.getRoomAva());
        PartyConstant.setRoomRid(roomInfo.getRid());
        PartyConstant.setRoomType(roomInfo.getRoomType());
        PartyConstant.setRoomOwnId(roomInfo.getOwnerUid());
        PartyConstant.setBackgroundId(roomInfo.getBackGround());
        PartyConstant.running_rid = roomInfo.getRid();

        roomInfo = roomInfoEntity.getRoomInfo();
        userInfo = roomInfoEntity.getUserInfo();
        // The title layout is adjusted once, on the first report of a type-1 room. Later refreshes
        // leave roomType unchanged.
        if(roomType == -1 && roomInfo.getRoomType() == 1) {
            roomType = roomInfo.getRoomType();
            dealHeightRoomTitle();
        }
        identity = userInfo.getIdentity();
        //同步身份到公屏适配器
        if (msgAdapter != null) {
            msgAdapter.setIdentity(identity);
        }

        //房主是否在线, 无房主状态
        if (!roomInfo.isOnline() && userInfo.getIdentity() != 0) {
            roomOwnerOffline();
        }

        this.isOpt = roomInfoEntity.isOpt();
        this.roomModel = roomInfoEntity.getRoomModel();

        // Room scrolling and the label-based room list are enabled only when identity is not 0 and
        // roomModel is not 3.
        if(identity != 0 && roomModel != 3){
            EventBus.postMain(PartyRoomActivityEvent.class).Scroll(true);
            EventBus.postMain(PartyRoomActivityEvent.class).getRoomListByLabel(roomInfo.getLabel());
        }else {
            EventBus.postMain(PartyRoomActivityEvent.class).Scroll(false);
        }

        // Model 1 shows the mic panel and stops music. Model 2 shows it and starts music. Model 3
        // loads the game list and stops music.
        if (roomModel == 1) {
            cl_microphone.setVisibility(View.VISIBLE);
            stopMusic();
        } else if (roomModel == 2) {
            cl_microphone.setVisibility(View.VISIBLE);
            startMusic();
        } else if (roomModel == 3) {
            //获取游戏列表
            gamePresenter.getGameInfo(rid, 0);
            stopMusic();
        }

        if (identity == 0) {
            tv_attention.setVisibility(View.GONE);
        } else {
            // Users whose identity is not 0 see the follow button only in type-1 rooms. Otherwise
            // its visibility is left unchanged.
            if (roomInfoEntity.getRoomInfo().getRoomType() == 1) {
                tv_attention.setVisibility(View.VISIBLE);
            }
        }
        PartyConstant.pullStream = roomInfoEntity.getRoomInfo().getPullStream();

        tv_roomNum.setText(roomInfo.getRoomId() + "房间");
        int onlineNum = roomInfo.getOnlineCnt();
        PartyConstant.roomOnlineNum = onlineNum;
        tv_onlineNum_left.setText("在线：" + onlineNum);
        tv_onlineNum_right.setText(String.valueOf(onlineNum));

        setFollowCheckBoxText(roomInfo.isIsFollow());

        //首次60秒后，关注弹窗提醒
        if (isShowAttentionDialog && !roomInfo.isIsFollow() && identity != 0 && roomType == 1) {
            isShowAttentionDialog = false;
            handler.sendEmptyMessageDelayed(1, 1000 * 60);
        }

        if (chatFragment != null) {
            chatFragment.setRoomInfoEntity(roomInfoEntity, soundEffectAdapter);
        }

        //设置身份
        if (musicDialog != null) {
            musicDialog.setIdentify(userInfo.getIdentity());
        }
    }

    //设置关注状态
    private void setFollowCheckBoxText(boolean isFollow) {
        if (isFollow) {
            if (roomInfo != null) {
                roomInfo.setIsFollow(true);
            }
            tv_attention.setBackgroundResource(com.ixvirio.app.R.drawable.bg_party_btn_attention_select);
            tv_attention.setTextColor(Color.parseColor("#80FFFFFF"));
            tv_attention.setText("已关注");
        } else {
            if (roomInfo != null) {
                roomInfo.setIsFollow(false);
            }
            tv_attention.setBackgroundResource(com.ixvirio.app.R.drawable.bg_party_btn_attention_normal);
            tv_attention.setTextColor(Color.parseColor("#FD5068"));
            tv_attention.setText("关注");
        }
    }

    @Override
    public void showRoomSettingInfo(int rid, PartyRoomSettingsInfoEntity settingsInfo) {
        if (this.rid != rid) {
            return;
        }
        String imgUrl = PartyCommon.getBackgroundUrl(settingsInfo.getBack_ground());
        LogUtil.d("mingParty showRoomSettingInfo backgroundUrl:{}", imgUrl);
        loadBackground(imgUrl);
        String roomName = settingsInfo.getRoom_name();
        // Only type-0 rooms truncate names longer than 12 characters, to the first 11 plus "...".
        // For example, a 15-character name becomes 11 characters plus "...", 14 in all, while a
        // 12-character name is kept whole.
        if(roomType == 0 && roomName.length() > 12) {//一对一ui不同，截取字符串长度
            roomName = roomName.substring(0, 11) + "...";
        }
        tv_roomName.setText(roomName);
        tv_room_label.setText(settingsInfo.getLabel());
        this.notice = settingsInfo.getNotice();
        this.public_screen = settingsInfo.isPublic_screen();
        this.love_seat = settingsInfo.getLove_seat();
        settingLoverSeat(love_seat);

        if (chatFragment != null) {
            LogUtil.d("公屏1234 {}", settingsInfo.isPublic_screen());
            chatFragment.updatePublicScreen(settingsInfo.isPublic_screen());
        }
    }

    @Override
    public void doFollowActionSuccess(int action) {
        if (action == 1) {//关注成功
            setFollowCheckBoxText(true);
            roomInfoEntity.getRoomInfo().setIsFollow(true);
            PartyConstant.roomInfoEntity.getRoomInfo().setIsFollow(true);
            TipDialogTools.showOk(getActivity(),"关注成功");

            // Cancels the pending follow reminder, so it does not appear after the user has
            // already followed.
            if (handler.hasMessages(1)) {
                handler.removeMessages(1);
            }
        } else if (action == 2) {//取消关注成功
            roomInfoEntity.getRoomInfo().setIsFollow(false);
            PartyConstant.roomInfoEntity.getRoomInfo().setIsFollow(false);
            setFollowCheckBoxText(false);
            TipsToastTools.showToast("取消关注成功");
        }
    }


}
