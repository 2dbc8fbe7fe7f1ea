/*
 * Serves a party room's in-room screen. It fetches room info, settings, seats and the full text of
 * public-screen messages, checks that the user is still in a party, sends broadcasts and moves
 * seats. The constructor builds two repositories: room and seat calls go through
 * PartyMixerRepository, and settings go through PartySettingsRepository. Results are written into
 * PartyRoomSettings or PartyConstant where shown, and then passed to eventView, which is not
 * null-checked, so setEventView must come first. A successful seat change by the owner starts
 * fresh room info, settings and seat requests.
 */
package com.ixvirio.app.presentation.home.party.presenter;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.entity.GetSeatsEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettings;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettingsInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.PublicScreenMsgEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.SeatInfoEntity;
import com.ixvirio.app.presentation.home.party.event.PartyRoomEvent;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsApi;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsRepository;
import com.ixvirio.app.presentation.home.party.view.PartyEventView;
import com.ixvirio.app.presentation.home.party.view.PartyFloatingUtils;

import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class PartyEventPresenter {
    private PartyEventView eventView;
    private final PartyMixerRepository roomRepository;
    private final PartySettingsRepository settingsRepository;

    public PartyEventPresenter() {
        roomRepository = new PartyMixerRepository(new PartyMixerRemoteDataSource(new PartyMixerApi()));
        settingsRepository = new PartySettingsRepository(new PartySettingsRemoteDataSource(new PartySettingsApi()));
    }

    public void setEventView(PartyEventView eventView) {
        this.eventView = eventView;
    }

    public void getRoomInfo(final int rid, final boolean isShow) {
        roomRepository.getRoomInfo(rid, new DefaultSubscriber<RoomInfoEntity>() {
            @Override
            public void onNext(RoomInfoEntity resp) {
                super.onNext(resp);
                // The stored room settings are updated from the entry response before the view
                // draws it.
                PartyRoomSettings.updateRoomInfoByEnter(resp);
                eventView.showRoomInfo(resp, isShow);
            }
        });
    }

    public void getRoomSetting(final int rid) {
        settingsRepository.getRoomSettingsInfo(new DefaultSubscriber<PartyRoomSettingsInfoEntity>() {
            @Override
            public void onNext(PartyRoomSettingsInfoEntity entity) {
                super.onNext(entity);
                // The room type is taken from the response, while the room id comes from the
                // caller.
                PartyRoomSettings.updateRoomInfoByFresh(entity, entity.getRoom_type(), rid);
                // Each PartyConstant setter runs before its matching PartyFloatingUtils update,
                // first for the icon and then for the name.
                PartyConstant.setRoomAvatarUrl(entity.getIcon());
                PartyFloatingUtils.updateRoomIcon();
                PartyConstant.setRoomName(entity.getRoom_name());
                PartyFloatingUtils.updateRoomName();
                eventView.showRoomSettingInfo(entity);
            }
        }, rid);
    }

    public void getSeats(final int rid) {
        roomRepository.getSeats(rid, new DefaultSubscriber<GetSeatsEntity>() {
            @Override
            public void onNext(GetSeatsEntity resp) {
                super.onNext(resp);
                eventView.showSeatInfo(resp);
            }
        });
    }

    /**
     * Fetches the full public-screen message by the entity's seq. If "content" contains a "{", it
     * is parsed as a nested PublicScreenMsgEntity, whose content and detail replace the outer
     * ones, unless it cannot be parsed, in which case the content is kept as plain text. The passed
     * entity is changed in place and then given to the view. A failure to parse the response
     * drops the message without telling the view.
     */
    public void getPublicByMsg(final int rid, final PublicScreenMsgEntity entity) {
        roomRepository.getPublicByMsg(rid, entity.getSeq(), new DefaultSubscriber<String>() {
            @Override
            public void onNext(String resp) {
                super.onNext(resp);
                try {
                    JSONObject json = new JSONObject(resp);
                    // optString gives "" when the key is missing, and "" has no "{", so the outer
                    // content becomes empty. For example,
                    // {"content":"{\"content\":\"hi\",\"detail\":\"d\"}"} sets content "hi" and
                    // detail "d". {"content":"hello"} sets "hello" and leaves detail unchanged.
                    String content = json.optString("content");

                    if (content.contains("{")) {
                        try {
                            PublicScreenMsgEntity scEntity = AppTools.getGson().fromJson(content, PublicScreenMsgEntity.class);
                            // content is reassigned only after fromJson succeeds, so on a parse
                            // failure the raw string, braces included, is kept.
                            content = scEntity.getContent();
                            String detail = scEntity.getDetail();
                            entity.setDetail(detail);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                    }
                    entity.setContent(content);
                    eventView.receivePublicScreenMsg(rid, entity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void checkUserIsInParty() {
        roomRepository.checkUserIsInParty( new DefaultSubscriber<RoomInfoEntity>() {
            @Override
            public void onNext(RoomInfoEntity resp) {
                super.onNext(resp);
                LogUtil.d("checkUserIsInParty response");
                // The user counts as out of the party when the response is null, has no room info,
                // or has a rid of 0 or less. A kick event is then posted on the main thread, and
                // the floating view is hidden and then removed. A valid room leaves everything as
                // it is.
                if (resp == null || resp.getRoomInfo() == null || resp.getRoomInfo().getRid() <= 0) {
                    LogUtil.d("checkUserIsInParty leave");
                    EventBus.postMain(PartyRoomEvent.class).userKick();
                    PartyFloatingUtils.hideFloatingView();
                    PartyFloatingUtils.removeFloatingView();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors go to the shared PartyCommon handler with the current activity, not to
                // the view.
                PartyCommon.commonRequestErr(AppUtils.currentActivity(), true, 0 , e);
            }
        });
    }

    public void sendBroadcast(int rid, int type) {
        // The repository takes type before rid, which is the reverse of this method's parameters.
        roomRepository.sendBroadcast(type, rid, new DefaultSubscriber<>());
    }

    public void changeSeat(int rid, int old_index, int index, boolean isOwner) {
        roomRepository.changeSeat(rid, old_index, index, new DefaultSubscriber<SeatInfoEntity>() {
            @Override
            public void onNext(SeatInfoEntity resp) {
                super.onNext(resp);
                // The view gets the old index, the new index and the response. The three refresh
                // requests below start in this order, and each reports to the view through its own
                // callback.
                eventView.showChangeSeatResult(old_index, index, resp);
                if (isOwner) {
                    getRoomInfo(rid, true);
                    getRoomSetting(rid);
                    getSeats(rid);
                }
            }
        });
    }

}
