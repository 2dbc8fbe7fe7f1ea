/*
 * Drives a party room screen by sending room, seat, follow and message requests through two
 * repositories and passing each result to the attached PartyRoomView. Entering a room with
 * isContinue set chains the loads: enterRoom, then getRoomInfo, then getRoomSetting, then
 * getSeats, and each step starts only from the previous step's success callback. Room info,
 * settings and the seat list are also written to static PartyConstant fields, so other code can
 * read the latest copy. Seat changes reload the seat list, and taking or leaving a seat also
 * requests a stream mix. setRoomView must be called before any response arrives, because the
 * callbacks use roomView without a null check.
 */
package com.ixvirio.app.presentation.home.party.presenter;

import android.content.Context;
import android.content.Intent;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.ServiceUtils;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.PartyRoomService;
import com.ixvirio.app.presentation.home.party.dialog.UserInfoDialog;
import com.ixvirio.app.presentation.home.party.entity.GetSeatsEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettings;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettingsInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.PublicScreenMsgEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.SeatInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.UserInfo;
import com.ixvirio.app.presentation.home.party.event.PartyRoomActivityEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomServiceEvent;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsApi;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsRepository;
import com.ixvirio.app.presentation.home.party.view.PartyFloatingUtils;
import com.ixvirio.app.presentation.home.party.view.PartyRoomView;

import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class PartyRoomPresenter {

    private Context context;
    private PartyRoomView roomView;
    /**
     * Serves every room, seat, user, message and stat request; only the settings read uses the
     * other repository.
     */
    private final PartyMixerRepository roomRepository;
    private final PartySettingsRepository settingsRepository;

    /**
     * Each presenter builds its own repositories here; no view is attached until setRoomView is
     * called.
     */
    public PartyRoomPresenter(Context context) {
        this.context = context;

        PartyMixerRemoteDataSource dataSource = new PartyMixerRemoteDataSource(new PartyMixerApi());
        roomRepository = new PartyMixerRepository(dataSource);
        //settings 接口
        PartySettingsRemoteDataSource settingsDataSource = new PartySettingsRemoteDataSource(new PartySettingsApi());
        settingsRepository = new PartySettingsRepository(settingsDataSource);
    }

    public void setRoomView(PartyRoomView roomView) {
        this.roomView = roomView;
    }

    /**
     * 广播开始和结束时
     */
    public void sendBroadcast(int rid, int type) {
        // The repository takes type first and rid second, the reverse of this method's parameters;
        // the response is not used.
        roomRepository.sendBroadcast(type, rid, new DefaultSubscriber<>());
    }

    /***
     * 获取聊天室基础信息初始化room
     */
    public void enterRoom(int rid, String pwd, boolean isContinue) {
        roomRepository.enterRoom(rid, pwd, new DefaultSubscriber<RoomInfoEntity>() {
            @Override
            public void onNext(RoomInfoEntity entity) {
                super.onNext(entity);
                // The view sees the entry result before the chained room-info request is even
                // started.
                roomView.enterRoomSuc(entity);
                if (isContinue) {
                    // Passing true keeps the chain going, so settings and then seats load after
                    // room info.
                    getRoomInfo(rid, true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed entry is reported as a main-thread event to the activity, not through
                // roomView.
                EventBus.postMain(PartyRoomActivityEvent.class).scrolledException();
            }
        });
    }

    /***
     * 获取聊天室离开接口
     */
    public void leaveRoom(int rid) {
        // Success only calls through to the default handler; nothing is shown.
        roomRepository.leaveRoom(rid, new DefaultSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
            }
        });
    }

    /***
     * 获取聊天室基础信息
     */
    public void getRoomInfo(int rid, boolean isContinue) {
        roomRepository.getRoomInfo(rid, new DefaultSubscriber<RoomInfoEntity>() {
            @Override
            public void onNext(RoomInfoEntity entity) {
                super.onNext(entity);
                // The shared copy is assigned before the view is told, so anything reading
                // PartyConstant.roomInfoEntity from showRoomInfo already sees this entity.
                PartyConstant.roomInfoEntity = entity;
                PartyRoomSettings.updateRoomInfoByEnter(entity);
                roomView.showRoomInfo(rid, entity);
                // Callers such as changeSeat pass false, so this refresh stops here and does not
                // reload settings or seats.
                if (!isContinue) return;
                getRoomSetting(rid, true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 房间配置信息
     */
    public void getRoomSetting(int rid, boolean isContinue) {
        // This repository call takes the subscriber first and rid last.
        settingsRepository.getRoomSettingsInfo(new DefaultSubscriber<PartyRoomSettingsInfoEntity>() {
            @Override
            public void onNext(PartyRoomSettingsInfoEntity entity) {
                super.onNext(entity);
                PartyConstant.roomSettingsInfoEntity = entity;
                roomView.showRoomSettingInfo(rid, entity);
                // The view shows the settings before PartyRoomSettings is refreshed from them,
                // using the room type carried in the entity itself.
                PartyRoomSettings.updateRoomInfoByFresh(entity, entity.getRoom_type(), rid);
                // Last step of the enter chain; the seat list is loaded only after the settings
                // arrive.
                if (isContinue)
                    getSeats(rid);
            }
        }, rid);
    }

    /**
     * 关注或取消关注
     */
    public void doFollowAction(int type, long targetId, int isFollow) {
        // An empty string goes in as the fourth argument. isFollow is passed back to the view on
        // both success and error, so it knows which action the outcome belongs to.
        roomRepository.doFollowAction(type, targetId, isFollow, "", new DefaultSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                roomView.doFollowActionSuccess(isFollow);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                roomView.doFollowActionErr(isFollow, e);
            }
        });
    }

    /**
     * 检测当前用户是否在趴队中，查询当前所在的房间信息[房间号,是否断连(控制是否显示断连图片)]
     */
    public void checkUserIsInParty() {
        roomRepository.checkUserIsInParty(new DefaultSubscriber<RoomInfoEntity>() {
            @Override
            public void onNext(RoomInfoEntity entity) {
                super.onNext(entity);
                // A null entity, null room info, or a rid of zero or less all count as the user
                // not being in any room.
                if (entity == null || entity.getRoomInfo() == null || entity.getRoomInfo().getRid() <= 0) {
                    //当前用户不在派对中
                    LogUtil.d("checkUserIsInParty leave");
                    LogUtil.d("checkUserIsInParty leave");
                    //通知关闭
                    EventBus.postMain(PartyRoomEvent.class).userKick();
                    PartyFloatingUtils.hideFloatingView();
                    PartyFloatingUtils.removeFloatingView();
                } else if (entity.isDisconnected()) {
                    //存在当前房间,需要重连
                    if (ServiceUtils.isServiceRunning(PartyRoomService.class)) {
                        //重连
                        EventBus.postMain(PartyRoomServiceEvent.class).resetConnect();
                    } else {
                        //启动重连音视频
                        Intent intent = new Intent(AppUtils.currentActivity(), PartyRoomService.class);
                        intent.putExtra("data", AppTools.getGson().toJson(entity));
                        AppTools.startService(intent);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /***
     * 获取聊天室麦位接口
     */
    public void getSeats(int rid) {
        roomRepository.getSeats(rid, new DefaultSubscriber<GetSeatsEntity>() {
            @Override
            public void onNext(GetSeatsEntity getSeatsEntity) {
                super.onNext(getSeatsEntity);
                // The seat list is cached in the shared static field before the view renders it.
                PartyConstant.seatsEntity = getSeatsEntity;
                roomView.showSeatInfo(rid, getSeatsEntity, true);
            }
        });
    }

    /**
     * 用户上麦
     */
    public void takeSeat(int rid, int seat_index, int target_uid) {
        // The fourth argument is always true here.
        roomRepository.takeSeat(rid, seat_index, target_uid, true, new DefaultSubscriber<SeatInfoEntity>() {
            @Override
            public void onNext(SeatInfoEntity entity) {
                super.onNext(entity);
                roomView.showTakeSeatResult(entity);
                // The seat reload and the mix request start one after the other without waiting
                // for each other.
                getSeats(rid);
                mixStream(rid);
            }
        });
    }

    /**
     * 用户下麦
     */
    public void leaveSeat(int rid, int seat_index, int target_uid) {
        roomRepository.leaveSeat(rid, seat_index, target_uid, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                // Same refresh as after taking a seat, but here the view is told about the result
                // last.
                getSeats(rid);
                mixStream(rid);
                roomView.showLeaveSeatResult(seat_index);
            }
        });
    }

    /**
     * 用户换麦/管理员移麦
     */
    public void changeSeat(int rid, int old_index, int new_index, boolean isOwner) {
        roomRepository.changeSeat(rid, old_index, new_index, new DefaultSubscriber<SeatInfoEntity>() {
            @Override
            public void onNext(SeatInfoEntity entity) {
                super.onNext(entity);
                roomView.showChangeSeatResult(old_index, new_index, entity);
                getSeats(rid);
                // Room info and settings are reloaded with isContinue false, so neither restarts
                // the chain; seats were already requested just above.
                if (isOwner) {//刷新房间信息&&刷新配置接口
                    getRoomInfo(rid, false);
                    getRoomSetting(rid, false);
                }
            }
        });
    }

    /***
     * 查询麦位状态
     */
    public void checkSeatStatus(int rid, int seat_index) {
        roomRepository.checkSeatStatus(rid, seat_index, new DefaultSubscriber<SeatInfoEntity>() {
            @Override
            public void onNext(SeatInfoEntity entity) {
                super.onNext(entity);
                roomView.showCheckSeatStatusResult(entity);
            }
        });
    }

    /**
     * 上麦邀请接口
     */
    public void inviteTakeSeat(int rid, int seat_index, int invite_uid) {
        roomRepository.inviteTakeSeat(rid, seat_index, invite_uid, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                // The response is ignored and nothing reaches the view.
                super.onNext(s);
            }
        });
    }

    /**
     * 用户回复上麦邀请接口
     */

    public void respondInvite(int rid, int seat_index, int user_id, int action) {
        roomRepository.respondInvite(rid, seat_index, user_id, action, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);

            }
        });
    }

    /**
     * 房主、管理员对麦位上的用户静麦/取消静麦
     */
    public void controlMicrophone(int rid, int seat_index, int mic_type) {
        roomRepository.controlMicrophone(rid, seat_index, mic_type, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                // The view gets the requested mic_type at once, and the seat reload then brings
                // the server's current state.
                roomView.showControlMicrophoneResult(seat_index, mic_type);
                getSeats(rid);
            }
        });
    }

    /**
     * 房主、管理员锁定/解锁麦位
     */
    public void controlSeat(int rid, int seat_index, int seatStatus) {
        roomRepository.controlSeat(rid, seat_index, seatStatus, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                // Same pattern as controlMicrophone: report the requested status, then reload
                // seats.
                roomView.showControlSeatResult(seat_index, seatStatus);
                getSeats(rid);
            }
        });
    }

    /**
     * 合流接口
     */

    public void mixStream(int rid) {
        // The response is ignored; takeSeat and leaveSeat call this after the seat list changes.
        roomRepository.mixStream(rid, new DefaultSubscriber<>());
    }

    /***
     * 获取公屏消息详细内容
     */

    public void getPublicByMsg(int rid, PublicScreenMsgEntity entity) {
        // The message is looked up by its seq. The reply is a JSON object whose "content" may
        // itself be a serialized message.
        roomRepository.getPublicByMsg(rid, entity.getSeq(), new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                try {
                    JSONObject jo = new JSONObject(s);

                    String content = jo.optString("content");
                    // Any brace triggers an attempt to read content as a nested
                    // PublicScreenMsgEntity. For {"content":"hi","detail":"d"}, content becomes
                    // "hi" and detail "d" is copied onto entity. Text that Gson cannot parse
                    // throws JsonSyntaxException and stays unchanged.
                    if (content.contains("{")) {
                        try {
                            PublicScreenMsgEntity publicScreenMsgEntity = AppTools.getGson().fromJson(content, PublicScreenMsgEntity.class);
                            content = publicScreenMsgEntity.getContent();
                            String detail = publicScreenMsgEntity.getDetail();
                            entity.setDetail(detail);
                        } catch (JsonSyntaxException e) {
                            // not a nested message, keep it as plain text
                        }
                    }
                    // The entity passed in is changed in place and then handed to the view.
                    entity.setContent(content);
                    roomView.receivePublicScreenMsg(rid, entity);
                } catch (JSONException e) {
                    // If the outer reply is not JSON, only the stack trace is printed and the view
                    // gets nothing.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取用户信息，弹出层
     */

    public void getUserInfo(int target, int mic_status, int rid, UserInfoDialog.Type type) {
        //弹层
        BasePopupView loadingPopupView = new XPopup.Builder(AppUtils.currentActivity())
                .hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .hasStatusBarShadow(false)
                .isLightStatusBar(true)
                .asLoading()
                .setTitle("请稍等...")
                .show();
        // The loading popup was shown on the current activity and cannot be closed by touch or
        // back, so both callbacks dismiss it.
        roomRepository.getUserInfo(target, rid, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                try {
                    // Dismissed before parsing, so the popup closes even if the JSON turns out to
                    // be invalid.
                    loadingPopupView.dismiss();
                    JSONObject jo = new JSONObject(s);
                    String userInfoStr = jo.optString("user_info");
                    // "user_info" holds a nested JSON string that is parsed separately. A null
                    // result is not shown.
                    UserInfo userInfo = AppTools.getGson().fromJson(userInfoStr, UserInfo.class);
                    if (userInfo != null) {
                        roomView.showUserInfo(userInfo, type, mic_status);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Without this, a failed request would leave the loading popup on screen.
                loadingPopupView.dismiss();
            }
        });
    }

    public void uploadTaskDo() {
        // Always sends the fixed arguments 15 and 0; the response is ignored.
        roomRepository.uploadTaskDo(15, 0, new DefaultSubscriber<>());
    }

    /*
     *  记录用户点击事件
     */

    public void doStat(String event_key, int rid, int tab_id) {
        // Sends event_key and tab_id with the fixed values 0 and 1; the response is ignored.
        roomRepository.doStat(event_key, 0, 1, tab_id, new DefaultSubscriber<>());
    }
}
