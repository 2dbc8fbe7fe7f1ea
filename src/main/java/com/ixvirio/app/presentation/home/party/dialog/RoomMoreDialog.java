/*
 * Builds a room's "more" popup: a grid of menu labels picked by the viewer's Identity and the
 * operator flag, with each tap routed by matching the label text. Taps open other screens or
 * follow-up dialogs, post event-bus events, or call presenters. Presenter results come back
 * through the view callbacks, which update the shared roomInfoEntity counters and switches and
 * refresh the header or the adapter. Confirmation dialogs opened after dismiss() are posted with a
 * delay of this popup's animation time plus 50 ms. EventBus registration made in onCreate is
 * undone in onDismiss.
 */
package com.ixvirio.app.presentation.home.party.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PositionPopupView;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.ChatActivity;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.activity.PartyRoomActivity;
import com.ixvirio.app.presentation.home.party.adapter.GridViewMoreDialogAdapter;
import com.ixvirio.app.presentation.home.party.entity.InviteCheckLoverVerEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyFollowUpdateSettingEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomBanTypesEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.event.GameExitEvent;
import com.ixvirio.app.presentation.home.party.event.PartyMoreDialogEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomServiceEvent;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomMoreDialogPresenter;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;
import com.ixvirio.app.presentation.home.party.view.PartyRoomMoreDialogView;
import com.ixvirio.app.presentation.home.party.view.PartyRoomMoreInviteView;
import com.ixvirio.app.presentation.home.yiqihai.utils.MyStatusBarUtil;
import com.ixvirio.app.social.chat.model.WCContactModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房间更多弹窗
 */
public class RoomMoreDialog extends PositionPopupView implements PartyMoreDialogEvent, PartyRoomMoreDialogView, PartyRoomMoreInviteView {

    /**
     * Presenter bound as the room view in initData; it serves the fan-call, recommend-card and
     * push-setting requests and reports back through the success callbacks below.
     */
    private PartyRoomMoreDialogPresenter partyRoomMoreDialogPresenter;
    private View rl_parent;
    private TextView tv_name;
    private TextView tv_room_label;
    /**
     * Menu labels in display order, filled once by initData before the adapter is built. The click
     * handler dispatches on exact string equality, so a label changed here must be changed there
     * too.
     */
    private List<String> list = new ArrayList<>();
    private GridViewMoreDialogAdapter adapter;
    private ViewGroup root;
    /**
     * Chooses which label set initData builds; it has no other use in this class.
     */
    private Identity identity;
    /**
     * When true, a ban entry is added at the end of the menu, whatever the identity.
     */
    private boolean operator;
    /**
     * Shared with the adapter and updated by the success callbacks, so limit checks made later see
     * the remaining counts and the call switch from the latest response.
     */
    private RoomInfoEntity roomInfoEntity;
    private RoomInfoEntity.RoomInfo roomInfo;
    private List<WCContactModel> latelyFriendList;

    /**
     * Second presenter instance, bound only as the invite view; the partner-invite check reports
     * to inviteCheckSuccess through it.
     */
    private final PartyRoomMoreDialogPresenter moreDialogPresenter;

    /**
     * roomInfoEntity is dereferenced at once to read roomInfo, so it must be non-null. initData
     * runs here, so the label list is complete before onCreate hands it to the adapter.
     */
    public RoomMoreDialog(Context context, ViewGroup root, Identity identity, boolean operator, RoomInfoEntity roomInfoEntity, List<WCContactModel> latelyFriendList) {
        super(context);
        this.root = root;
        this.identity = identity;
        this.roomInfoEntity = roomInfoEntity;
        this.roomInfo = roomInfoEntity.getRoomInfo();
        this.operator = operator;
        this.latelyFriendList = latelyFriendList;
        moreDialogPresenter = new PartyRoomMoreDialogPresenter(getContext());
        moreDialogPresenter.setInviteView(this);
        initData();
    }

    /**
     * Appends labels in the order the grid shows them. For example, HEIGHT_ADMIN with isIsFollow()
     * true gives 7 entries, and 8 when operator is set. PARK gets no invite-friends entry and only
     * gets the partner-invite entry.
     */
    private void initData() {

        switch (identity) {
            case PARK://游客
                list.add("邀请另一半");
                list.add("举报房间");
                list.add("退出房间");
                break;
            case HEIGHT_OWNER://高级 房主
                list.add("邀请好友");
                list.add("粉丝列表");
                list.add("举报房间");
                list.add("退出房间");
                list.add("礼物音效");
                list.add("房间设置");
                list.add("推荐卡");
                list.add("召集粉丝");
                break;
            case HEIGHT_ADMIN://高级管理员
                list.add("邀请好友");
                list.add("粉丝列表");
                list.add("举报房间");
                list.add("退出房间");
                list.add("礼物音效");
                // The push-switch entry is offered only when roomInfo reports the room as
                // followed.
                if (roomInfo.isIsFollow()) {
                    list.add("召集推送");
                }
                list.add("房间设置");
                break;
            case HEIGHT_USER://高级用户
                list.add("邀请好友");
                list.add("粉丝列表");
                list.add("举报房间");
                list.add("退出房间");
                list.add("礼物音效");
                if (roomInfo.isIsFollow()) {
                    list.add("召集推送");
                }
                break;
            case GENERAL_OWNER://普通 房主
                list.add("邀请好友");
                list.add("礼物音效");
                list.add("举报房间");
                list.add("退出房间");
                list.add("房间设置");
                break;
            case GENERAL_USER://普通用户
                list.add("邀请好友");
                list.add("礼物音效");
                list.add("举报房间");
                list.add("退出房间");
                break;
        }
        // Added after the switch, so the ban entry is always last.
        if (operator)
            list.add("封禁");
        partyRoomMoreDialogPresenter = new PartyRoomMoreDialogPresenter(getContext());
        partyRoomMoreDialogPresenter.setRoomView(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_party_room_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The status bar spacer is resized to the device's status bar height so the content starts
        // below it.
        rl_parent = findViewById(R.id.rl_parent);
        View statusBar = findViewById(R.id.statusBar);
        int statusBarHeight = MyStatusBarUtil.getStatusBarHeight(getContext());
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusBar.setLayoutParams(layoutParams);

        tv_name = findViewById(R.id.tv_name);
        tv_room_label = findViewById(R.id.tv_room_label);
        TextView tv_roomNum = findViewById(R.id.tv_roomNum);
        FrameLayout fl_close = findViewById(R.id.fl_close);
        GridView gridView = findViewById(R.id.gridView);

        tv_name.setText(roomInfo.getRoomName());
        tv_room_label.setText(roomInfo.getLabel());
        // Shows the numeric room id followed by a room suffix. The rid field, not roomId, is what
        // every request in this class uses.
        tv_roomNum.setText(roomInfo.getRoomId() + "房间");

        fl_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list directly, which matches because the adapter is built from
                // the same list.
                String s = list.get(position);
                if (s.equals("邀请另一半")) {
                    // Sends the stored partner uid together with the room rid. The answer comes
                    // back in inviteCheckSuccess, and the popup stays open.
                    moreDialogPresenter.inviteCheck(AccountManager.getAccount().getCoupleInfo().getLoverUid(), roomInfo.getRid());
                    return;
                }
                if (s.equals("邀请好友")) {
                    dismiss();
                    // This popup is dismissed first. The invite dialog receives the recent-friend
                    // list passed to the constructor.
                    new XPopup.Builder(getContext()).dismissOnTouchOutside(true)
                            .shadowBgColor(Color.parseColor("#B3000000"))
                            .hasStatusBarShadow(false)
                            .isLightStatusBar(true)
                            .asCustom(new PartyRoomInviteDialog(getContext(), latelyFriendList, roomInfo.getRid())).show();
                    return;
                }
                if (s.equals("粉丝列表")) {
                    Router.Party.createPartyRoomFansActivityStation()
                            .setRid(roomInfo.getRid())
                            .start(getContext());
                    dismiss();
                    return;
                }
                if (s.equals("举报房间")) {
                    PartyReportDialog.showDialog(getContext(), roomInfo.getRid(), 2);
                    return;
                }
                if (s.equals("退出房间")) {
                    // Leaving goes through a GameExitEvent on the main thread rather than through
                    // leaveRoom below.
                    EventBus.postMain(GameExitEvent.class).onGameExit(true);
                    dismiss();
                    return;
                }
                if (s.equals("礼物音效")) {
                    // Per-user preference that defaults to enabled. Each tap flips the stored
                    // value, but a toast is shown only when it turns the effect off.
                    String giftEffect = "sp_room_gift_sound_effect";
                    boolean isOpen = SPTools.getUserSP().getBoolean(giftEffect, true);
                    if (isOpen) {
                        TipsToastTools.showToast("已关闭礼物音效");
                    }
                    SPTools.getUserSP().put(giftEffect, !isOpen);
                    // Redraws the grid items after the preference has been written.
                    adapter.notifyDataSetChanged();
                    return;
                }
                if (s.equals("房间设置")) {
                    Router.Party.createPartyRoomSettingsActivityStation()
                            .setRoomType(roomInfo.getRoomType())
                            .setRoomId(roomInfo.getRid())
                            .start(getContext());
                    dismiss();
                    return;
                }
                if (s.equals("推荐卡")) {
                    // dismiss() runs first, and the method then delays its confirmation until the
                    // dismiss animation has had time to run.
                    dismiss();
                    userRecommendCard();
                    return;
                }
                if (s.equals("召集粉丝")) {
                    dismiss();
                    callFans();
                    return;
                }
                if (s.equals("召集推送")) {
                    // Menu stays open. The new state is reported through updateCallSettingSuccess.
                    updateFollowPushSetting();
                    return;
                }
                if (s.equals("封禁")) {
                    showForbidDialog();
                }
            }
        });
        gridView.setAdapter(adapter = new GridViewMoreDialogAdapter(getContext(), list, roomInfoEntity));
        EventBus.register(this);
    }

    /**
     * Refuses when the room has a password or no calls are left today. Otherwise it shows a
     * confirmation with the daily total and remaining count, and on confirm sends the call request
     * for this room's rid.
     */
    public void callFans() {
        if (roomInfo.isPassword()) {
            TipDialogTools.showError(getContext(), "使用该功能请先关闭房间密码~");
            return;
        }
        if (roomInfoEntity.getCallLeftCnt() <= 0) {
            TipDialogTools.showError(getContext(), "今日召集粉丝次数已用完");
            return;
        }
        CommonCenterDialog dialog = new CommonCenterDialog(getContext());
        dialog.hasCancel(true);
        dialog.setTitle("确定发送消息召集粉丝吗？");
        dialog.setContent("每天可使用 " + roomInfoEntity.getCallTotal() + " 次，还剩 " + roomInfoEntity.getCallLeftCnt() + " 次");
        dialog.setOnClickListener(new CommonCenterDialog.OnClickListener() {
            @Override
            public void cancelClick(CommonCenterDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void ensureClick(CommonCenterDialog dialog) {
                // Checked again on confirm, because the count can be changed by callFansSuccess
                // while the dialog is open.
                if (roomInfoEntity.getCallLeftCnt() <= 0) {
                    TipDialogTools.showError(getContext(), "今日召集粉丝次数已用完");
                    dialog.dismiss();
                    return;
                }
                dialog.dismiss();
                partyRoomMoreDialogPresenter.callFans(roomInfo.getRid());
            }
        });
        // Waits for this popup's animation duration plus 50 ms before showing the confirmation.
        // The caller has already started dismissing, so the new popup opens after that animation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new XPopup.Builder(getContext())
                        .shadowBgColor(Color.parseColor("#B3000000"))
                        .hasStatusBarShadow(false)
                        .isLightStatusBar(true)
                        .asCustom(dialog).show();
            }
        }, getAnimationDuration() + 50);
    }

    /**
     * Same flow as callFans, but for recommend cards and their own daily total and remaining
     * count. Here the request is sent before the confirmation is dismissed.
     */
    public void userRecommendCard() {
        if (roomInfo.isPassword()) {
            TipDialogTools.showError(getContext(), "使用该功能请先关闭房间密码~");
            return;
        }
        if (roomInfoEntity.getRecommendLeftCnt() <= 0) {
            TipDialogTools.showError(getContext(), "今日推荐卡次数已用完");
            return;
        }
        CommonCenterDialog dialog = new CommonCenterDialog(getContext());
        dialog.hasCancel(true);
        dialog.setTitle("确定使用推荐卡吗？");
        dialog.setContent("每天可使用 " + roomInfoEntity.getRecommendTotal() + " 次，还剩 " + roomInfoEntity.getRecommendLeftCnt() + " 次");
        dialog.setOnClickListener(new CommonCenterDialog.OnClickListener() {
            @Override
            public void cancelClick(CommonCenterDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void ensureClick(CommonCenterDialog dialog) {
                if (roomInfoEntity.getRecommendLeftCnt() <= 0) {
                    TipDialogTools.showError(getContext(), "今日推荐卡次数已用完");
                    dialog.dismiss();
                    return;
                }
                partyRoomMoreDialogPresenter.userRecommendCard(roomInfo.getRid());
                dialog.dismiss();
            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new XPopup.Builder(getContext())
                        .shadowBgColor(Color.parseColor("#B3000000"))
                        .hasStatusBarShadow(false)
                        .isLightStatusBar(true)
                        .asCustom(dialog).show();
            }
        }, getAnimationDuration() + 50);
    }

    /**
     * Toggles the room's call-push switch by sending only the is_call field. A current getIsCall()
     * of 0 sends 1, and any other value sends 0; for example, 1 sends 0.
     */
    public void updateFollowPushSetting() {
        PartyFollowUpdateSettingEntity updateSettingEntity = new PartyFollowUpdateSettingEntity();
        List<String> updateFields = new ArrayList<>();
        updateFields.add("is_call");
        updateSettingEntity.setUpdate_field(updateFields);
        updateSettingEntity.setIs_call(0);
        updateSettingEntity.setRid(roomInfo.getRid());
        if (roomInfoEntity.getIsCall() == 0) {
            updateSettingEntity.setIs_call(1);
        }
        partyRoomMoreDialogPresenter.updateFollowSetting(updateSettingEntity);
    }

    /**
     * Asks for confirmation and then posts a leave event to the room service and finishes the
     * host. getContext() must be a PartyRoomActivity or the cast throws.
     */
    public void leaveRoom() {
        CommonCenterDialog dialog = new CommonCenterDialog(getContext());
        dialog.setContent("确定退出吗？");
        dialog.hasCancel(true);
        // For room type 1, when the current uid equals PartyConstant.ROOM_OWN_UID, a longer
        // left-aligned warning with 21 margins replaces the short prompt.
        if (roomInfo.getRoomType() == 1) {
            if (PartyConstant.ROOM_OWN_UID == AccountManager.getAccount().getUid()) {
                dialog.setContentGravity(0);
                dialog.setContentLeftMargin(21);
                dialog.setContentRightMargin(21);
                dialog.setContent("退出房间后，麦上所有人会被抱起，房间内用户不可再上麦，确定退出吗？");
            }
        }
        dialog.setOnClickListener(new CommonCenterDialog.OnClickListener() {
            @Override
            public void cancelClick(CommonCenterDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void ensureClick(CommonCenterDialog dialog) {
                dialog.dismiss();
                EventBus.postMain(PartyRoomServiceEvent.class).leaveRoom();
                ((PartyRoomActivity) getContext()).finish();
            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new XPopup.Builder(getContext())
                        .hasStatusBarShadow(false)
                        .isLightStatusBar(true)
                        .shadowBgColor(Color.parseColor("#B3000000"))
                        .asCustom(dialog).show();
            }
        }, getAnimationDuration() + 50);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Pairs with the register call in onCreate so this popup stops receiving events once it
        // closes.
        EventBus.unregister(this);
    }

    @Override
    public void updateRoomNameSuccess(String content) {
        tv_name.setText(content);
    }

    @Override
    public void updateRoomLabelSuccess(String content) {
        tv_room_label.setText(content);
    }

    /**
     * Shows a toast for the new state, then stores the value on the shared entity and hands it to
     * the adapter, so the next toggle computes the opposite value from it.
     */
    @Override
    public void updateCallSettingSuccess(int is_call) {
        if (is_call == 0) {
            TipsToastTools.showToast("已关闭房间召集推送");
        } else {
            TipsToastTools.showToast("已开启房间召集推送");
        }
        roomInfoEntity.setIsCall(is_call);
        adapter.setRoomInfoEntity(roomInfoEntity);
    }

    /**
     * total is stored as the remaining recommend count on both this entity and the cached room
     * entity, if one exists, so later limit checks and reopened menus see it. An event also tells
     * the room to refresh for this rid.
     */
    @Override
    public void userRecommendCardSuccess(int total) {
        EventBus.postMain(PartyRoomEvent.class).userUpdate(roomInfo.getRid());
        TipDialogTools.showOk(getContext(), "推荐成功！房间内容越优质，推荐效果越好。");
        roomInfoEntity.setRecommendLeftCnt(total);
        RoomInfoEntity roomCache = PartyCommon.getCommonRoomCache();
        if (roomCache != null) {
            roomCache.setRecommendLeftCnt(total);
            PartyCommon.saveRoomCache(roomCache);
        }
    }

    /**
     * 封禁弹窗
     */
    private void showForbidDialog() {
        // Both lists are filled when the ban-type request answers. titles begins with a header
        // entry, and the ban names follow in banTypes order.
        List<RoomBanTypesEntity.BanTypes> banTypes = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("选择操作");
        PartyMixerRepository mixerRepository = new PartyMixerRepository(new PartyMixerRemoteDataSource(new PartyMixerApi()));
        mixerRepository.getBanTypesInfo(new DefaultSubscriber<RoomBanTypesEntity>() {
            @Override
            public void onNext(RoomBanTypesEntity model) {
                super.onNext(model);
                // A null model or type list makes the method do nothing, and no dialog is shown.
                if (model == null || model.getBan_types() == null) {
                    return;
                }
                banTypes.clear();
                banTypes.addAll(model.getBan_types());
                for (int i = 0; i < banTypes.size(); i++) {
                    titles.add(banTypes.get(i).getName());
                }
                CommonBottomDialog dialog = new CommonBottomDialog(getContext(), titles);
                dialog.setHasTitle(true);
                dialog.setItemClickListener(new CommonBottomDialog.ItemClickListener() {
                    @Override
                    public void itemClick(CommonBottomDialog commonBottomDialog, List<String> titles, int position) {
                        commonBottomDialog.dismiss();
                        // The picked position is used directly as the index into banTypes, and the
                        // repository is passed on for the ban request.
                        showForbidEnsureDialog(mixerRepository, banTypes, position);
                    }
                });
                new XPopup.Builder(getContext())
                        .hasStatusBarShadow(false)
                        .isLightStatusBar(true)
                        .shadowBgColor(Color.parseColor("#B3000000"))
                        .asCustom(dialog)
                        .show();
            }
        });
    }

    /**
     * 确认封禁弹窗
     */
    private void showForbidEnsureDialog(PartyMixerRepository mixerRepository, List<RoomBanTypesEntity.BanTypes> banTypes, int position) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.setMessage("确定 " + banTypes.get(position).getName() + "?");
        confirmDialog.setMessageColor(Color.parseColor("#030303"));
        confirmDialog.setMessageBold(true);
        confirmDialog.setMessageSize(17);
        confirmDialog.hasCancelButton();
        confirmDialog.setCancelText("取消");
        confirmDialog.setCancelTextColor(Color.parseColor("#007AFF"));
        confirmDialog.setConfirmText("确定");
        confirmDialog.setEnsureBold(true);
        confirmDialog.setConfirmTextColor(Color.parseColor("#007AFF"));
        confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                // Guards against a missing room or a non-positive rid before the request is sent.
                if (roomInfo == null || roomInfo.getRid() <= 0) {
                    TipDialogTools.showError(getContext(), "操作出错");
                    dialog.dismiss();
                    return;
                }
                mixerRepository.banUserDo(new DefaultSubscriber<Void>() {
                    @Override
                    public void onNext(Void model) {
                        super.onNext(model);
                        // Closes the confirmation only when the ban request emits a result.
                        dialog.dismiss();
                    }
                }, roomInfo.getRid(), banTypes.get(position).getTypes());
            }
        });
        confirmDialog.show();
    }

    @Override
    public void callFansSuccess(int total) {
        TipDialogTools.showOk(getContext(), "召集粉丝成功");
        roomInfoEntity.setCallLeftCnt(total);
        RoomInfoEntity roomCache = PartyCommon.getCommonRoomCache();
        if (roomCache != null) {
            roomCache.setCallLeftCnt(total);
            PartyCommon.saveRoomCache(roomCache);
        }

    }

    @Override
    public void inviteCheckSuccess(InviteCheckLoverVerEntity data, long targetUid) {
        if (data == null) {
            TipDialogTools.showError(getContext(), "发送邀请失败");
            return;
        }
        if (targetUid != AccountManager.getAccount().getCoupleInfo().getLoverUid()) {
            TipsToastTools.showToast("邀请成功");
            return;
        }
        if (data.isIs_ok() && !TextUtils.isEmpty(data.getTips()))
            TipDialogTools.showOk(getContext(), data.getTips());
        if (!data.isIs_ok()) {
            TipDialogTools.showError(getContext(), TextUtils.isEmpty(data.getTips()) ? "发送邀请失败" : data.getTips());
            return;
        }
        // An accepted check still needs invite text, which is sent as a chat message.
        if (StringUtils.isEmpty(data.getInvite_text())) {
            TipDialogTools.showError(getContext(), "发送邀请失败");
            return;
        }
        try {
            JSONObject json = new JSONObject();
            // The invite text is wrapped in JSON with a fixed type string and passed to
            // ChatActivity.sendCommMsg. The success toast appears only if building the JSON did
            // not throw.
            json.put("type", "101");
            json.put("content", data.getInvite_text());
            ChatActivity.sendCommMsg(json.toString());
            TipsToastTools.showToast("邀请成功");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Viewer roles that decide which labels initData puts in the menu. PARK is the visitor role,
     * and the HEIGHT and GENERAL values split owners, admins and users by room tier.
     */
    public enum Identity {
        HEIGHT_OWNER,//高级房主
        HEIGHT_ADMIN,//高级管理
        HEIGHT_USER,//高级用户
        GENERAL_OWNER,//普通房主
        GENERAL_USER,//普通用户
        PARK//游客
    }
}
