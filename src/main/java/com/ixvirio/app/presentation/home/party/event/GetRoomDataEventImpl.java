/*
 * Loads what is needed to open a party room, then starts the room screen. A request runs as a
 * chain of callbacks: getRoomInfo, then getRoomSettingInfo, then either takeSeat followed by
 * getSeatInfo or getSeatInfo directly. Each response is stored in static PartyConstant fields and
 * also serialized to JSON. getSeatInfo hands the three JSON strings, rid, room type, password and
 * background to the room station. A loading dialog is shown at the start and dismissed through the
 * event bus on every path that ends the chain.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.party.PartyRoomActivityStation;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.entity.GetSeatsEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettings;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettingsInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.SeatInfoEntity;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsApi;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsRepository;

public class GetRoomDataEventImpl implements GetRoomDataEvent{

    /**
     * Each instance builds its own repository chains; roomRepository serves room info, seats and
     * taking a seat, and settingsRepository serves the room settings.
     */
    private PartyMixerRepository roomRepository = new PartyMixerRepository(new PartyMixerRemoteDataSource(new PartyMixerApi()));
    private PartySettingsRepository settingsRepository = new PartySettingsRepository(new PartySettingsRemoteDataSource(new PartySettingsApi()));

    /**
     * Taken from the room-info response; getSeatInfo uses it to choose the station's from value
     * and passes it on as the room type.
     */
    private int roomType;
    /**
     * JSON snapshots of the three responses, made with the Gson from AppTools and passed to the
     * room screen as strings.
     */
    private String roomInfoStr,roomSettingInfoStr,seatInfoStr;
    /**
     * Copied from the latest GetRoomDataEvent call; the callbacks read these fields when they run,
     * so a second call before a chain ends changes the values that earlier chain goes on to use.
     */
    private int rid;
    private boolean isCreate;
    private boolean isFirstIn;
    /**
     * Starts empty. The four-argument overload sets it, the three-argument overload clears it,
     * and it is cleared after the room screen starts.
     */
    private String password = "";

    /**
     * Shows the loading dialog through the event bus before the first request, then starts the
     * chain at getRoomInfo.
     */
    @Override
    public void GetRoomDataEvent(int rid, boolean isCreate, boolean isFirstIn) {
        this.rid = rid;
        this.isCreate = isCreate;
        this.isFirstIn = isFirstIn;
        this.password = "";
        EventBus.postMain(EnterRoomLoadDialogEvent.class).showLoadDialog();
        getRoomInfo();
    }

    /**
     * Same flow as the three-argument overload, but the given password reaches the room station
     * through setPassword.
     */
    @Override
    public void GetRoomDataEvent(int rid, boolean isCreate, boolean isFirstIn, String password) {
        this.rid = rid;
        this.isCreate = isCreate;
        this.isFirstIn = isFirstIn;
        this.password = password;
        EventBus.postMain(EnterRoomLoadDialogEvent.class).showLoadDialog();
        getRoomInfo();
    }

    private void enterRoom() {
        roomRepository.enterRoom(rid, password, new DefaultSubscriber<RoomInfoEntity>() {
            @Override
            public void onNext(RoomInfoEntity roomInfoEntity) {
                super.onNext(roomInfoEntity);
                RoomInfoEntity.RoomInfo roomInfo = roomInfoEntity.getRoomInfo();
                // 进入房间
                PartyConstant.setRoomName(roomInfo.getRoomName());
                PartyConstant.setRoomAvatarUrl(roomInfo.getRoomAva());
                PartyConstant.setRoomRid(roomInfo.getRid());
                PartyConstant.setRoomType(roomInfo.getRoomType());
                PartyConstant.setRoomOwnId(roomInfo.getOwnerUid());
                LogUtil.d("enterRoomSuc background id:{}",roomInfo.getBackGround());
                PartyConstant.setBackgroundId(roomInfo.getBackGround());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
            }
        });
    }

    /**
     * 获取房间信息
     */
    private void getRoomInfo() {
        // First request of the chain. On success it fills the shared PartyConstant state and calls
        // getRoomSettingInfo; on a null body or an error it closes the dialog and the chain stops
        // there.
        roomRepository.getRoomInfo(rid, new DefaultSubscriber<RoomInfoEntity>() {
            @Override
            public void onNext(RoomInfoEntity roomInfoEntity) {
                super.onNext(roomInfoEntity);
                if (roomInfoEntity == null) {
                    dismissLoading();
                    return;
                }
                // Stored before the settings request so that later steps can read it, such as the
                // background lookup in getSeatInfo.
                PartyConstant.roomInfoEntity = roomInfoEntity;

                PartyConstant.setRoomName(roomInfoEntity.getRoomInfo().getRoomName());
                PartyConstant.setRoomAvatarUrl(roomInfoEntity.getRoomInfo().getRoomAva());
                PartyConstant.setRoomRid(roomInfoEntity.getRoomInfo().getRid());
                PartyConstant.setRoomType(roomInfoEntity.getRoomInfo().getRoomType());
                PartyConstant.setRoomOwnId(roomInfoEntity.getRoomInfo().getOwnerUid());
                LogUtil.d("enterRoomSuc background id:{}",roomInfoEntity.getRoomInfo().getBackGround());
                PartyConstant.setBackgroundId(roomInfoEntity.getRoomInfo().getBackGround());
                // Taken from the response's rid, not from the requested rid field.
                PartyConstant.running_rid = roomInfoEntity.getRoomInfo().getRid();
                LogUtil.d("PartyFloatingUtils2 roomInfoEntity:{} roomSettingsInfoEntity:{} seatsEntity:{}",
                        PartyConstant.roomInfoEntity == null,
                        PartyConstant.roomSettingsInfoEntity == null,
                        PartyConstant.seatsEntity == null);
                PartyRoomSettings.updateRoomInfoByEnter(roomInfoEntity);
                roomType = roomInfoEntity.getRoomInfo().getRoomType();
                roomInfoStr = AppTools.getGson().toJson(roomInfoEntity);
                // identity 为 0 且房间不在线时上麦
                boolean isTakeSeat = roomInfoEntity.getUserInfo().getIdentity() == 0 && !roomInfoEntity.getRoomInfo().isOnline();
                // Example: identity 0 in a room that is not online gives true, so takeSeat sends
                // 101 as the seat argument; any other identity, or an online room, gives false and
                // -1.
                getRoomSettingInfo(isTakeSeat);
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                super.onError(e);
            }
        });
    }

    /**
     * 获取房间设置信息
     */
    private void getRoomSettingInfo(boolean isTakeSeat) {
        // Second request; rid goes as the last argument after the subscriber. isTakeSeat matters
        // only if the branch below reaches takeSeat.
        settingsRepository.getRoomSettingsInfo(new DefaultSubscriber<PartyRoomSettingsInfoEntity>() {
            @Override
            public void onNext(PartyRoomSettingsInfoEntity settingsInfoEntity) {
                super.onNext(settingsInfoEntity);
                if (settingsInfoEntity == null) {
                    dismissLoading();
                    return;
                }
                PartyConstant.roomSettingsInfoEntity = settingsInfoEntity;
                LogUtil.d("PartyFloatingUtils3 roomInfoEntity:{} roomSettingsInfoEntity:{} seatsEntity:{}",
                        PartyConstant.roomInfoEntity == null,
                        PartyConstant.roomSettingsInfoEntity == null,
                        PartyConstant.seatsEntity == null);
                PartyRoomSettings.updateRoomInfoByFresh(settingsInfoEntity,
                        settingsInfoEntity.getRoom_type(),
                        rid);
                roomSettingInfoStr = AppTools.getGson().toJson(settingsInfoEntity);
                LogUtil.d("isTakeSeat:{}",isTakeSeat);
                // Skips takeSeat when the room is restored from minimized state, or when the
                // account's isCert is false and the room config's cert check has isMike set.
                // Example: an uncertified account with that flag on goes straight to getSeatInfo,
                // and isTakeSeat is ignored.
                if (PartyConstant.isFromMinimize || (!AccountManager.getAccount().isCert() && PartyCommon.getRoomConfig().getCertCheckBean().isMike())) {
                    getSeatInfo();
                } else {
                    takeSeat(isTakeSeat);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
            }
        }, rid);
    }

    /**
     * 获取麦位信息
     */
    private void getSeatInfo() {
        // Last request and the only step that opens the room screen. It is reached from
        // getRoomSettingInfo, from a takeSeat success, or from takeSeat's 663935 error.
        roomRepository.getSeats(rid, new DefaultSubscriber<GetSeatsEntity>() {
            @Override
            public void onNext(GetSeatsEntity getSeatsEntity) {
                super.onNext(getSeatsEntity);
                // Dismissed before the null check, so the dialog closes whether or not seats
                // arrived.
                dismissLoading();
                if (getSeatsEntity == null) {
                    return;
                }
                PartyConstant.seatsEntity = getSeatsEntity;
                LogUtil.d("PartyFloatingUtils4 roomInfoEntity:{} roomSettingsInfoEntity:{} seatsEntity:{}",
                        PartyConstant.roomInfoEntity == null,
                        PartyConstant.roomSettingsInfoEntity == null,
                        PartyConstant.seatsEntity == null);

                seatInfoStr = AppTools.getGson().toJson(getSeatsEntity);
                PartyRoomActivityStation station = Router.Party.createPartyRoomActivityStation();
                // from is set only for a newly created room of type 1; for example, isCreate true
                // with roomType 2 leaves it unset.
                if (isCreate && roomType == 1){
                    station.setFrom("createHeight");
                }
                // The background comes from the PartyConstant copy stored in getRoomInfo, and the
                // station starts from the activity that AppUtils reports as current.
                station.setRid(rid)
                        .setRoomInfo(roomInfoStr)
                        .setRoomSettingInfo(roomSettingInfoStr)
                        .setSeatInfo(seatInfoStr)
                        .setIsFirstIn(isFirstIn)
                        .setRoomType(roomType)
                        .setPassword(password)
                        .setBackground(PartyConstant.roomInfoEntity.getRoomInfo().getBackGround())
                        .start(AppUtils.currentActivity());
                // Cleared once the room screen has started so it is not resent.
                password = "";
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
            }
        });
    }

    /**
     * 上麦
     */
    private void takeSeat(boolean isTakeSeat) {
        // The third argument 0 and the fourth false are fixed; only the seat argument changes with
        // isTakeSeat.
        roomRepository.takeSeat(rid,
                isTakeSeat ? 101 : -1,
                0,
                false, new DefaultSubscriber<SeatInfoEntity>() {
                    @Override
                    public void onNext(SeatInfoEntity seatInfoEntity) {
                        super.onNext(seatInfoEntity);
                        // On a null response the dialog is closed here, getSeatInfo still runs,
                        // and it closes the dialog again.
                        if (seatInfoEntity == null) dismissLoading();
                        getSeatInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        // After a business error with code 663935 the chain still moves on to
                        // getSeatInfo, so the room screen can open. Any other error ends the chain
                        // with the dialog closed.
                        if (e instanceof BizException && ((BizException) e).getErrorBean().getCode() == 663935) {
                            getSeatInfo();
                        }
                    }
                });
    }

    /**
     * Counterpart of the showLoadDialog post made by both entry overloads, sent through
     * EventBus.postMain.
     */
    private void dismissLoading(){
        EventBus.postMain(EnterRoomLoadDialogEvent.class).dismissLoadDialog();
    }


}
