/*
 * Loads and saves a party room's settings through PartySettingsRepository and reports each result
 * to the attached PartyRoomSettingsView. A load also stores the settings in the shared
 * PartyConstant field and converts them, through PartyRoomSettings, into the RoomInfoEntity the
 * view displays. setView must be called before responses arrive.
 */
package com.ixvirio.app.presentation.home.party.presenter;

import android.content.Context;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettings;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettingsInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettingsUpdateEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsApi;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsRepository;
import com.ixvirio.app.presentation.home.party.view.PartyRoomSettingsView;

public class PartyRoomSettingsPresenter {

    private PartySettingsRepository settingsRepository;
    private Context context;
    private PartyRoomSettingsView settingsView;

    public PartyRoomSettingsPresenter(Context context) {

        this.context = context;

        PartySettingsRemoteDataSource settingsDataSource = new PartySettingsRemoteDataSource(new PartySettingsApi());
        settingsRepository = new PartySettingsRepository(settingsDataSource);
    }

    public void setView(PartyRoomSettingsView view) {
        this.settingsView = view;
    }

    /**
     * 房间配置信息
     */
    public void getRoomSettingsInfo(int rid) {
        settingsRepository.getRoomSettingsInfo(new DefaultSubscriber<PartyRoomSettingsInfoEntity>() {
            @Override
            public void onNext(PartyRoomSettingsInfoEntity entity) {
                super.onNext(entity);
                PartyConstant.roomSettingsInfoEntity = entity;
                // The view receives the RoomInfoEntity that PartyRoomSettings returns, not the raw
                // settings entity.
                RoomInfoEntity roomInfo = PartyRoomSettings.updateRoomInfoByFresh(entity, entity.getRoom_type(), rid);
                settingsView.showRoomSettingInfo(roomInfo);
            }
        }, rid);
    }

    /***
     * 编辑房间信息
     */
    public void updateRoomSettingsInfo(PartyRoomSettingsUpdateEntity entity) {
        // The same update entity goes to the view on success and on failure, so the screen knows
        // which values the outcome refers to.
        settingsRepository.updateRoomSettingsInfo(new DefaultSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                settingsView.doUpdateRoomSettingSuccess(entity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                settingsView.doUpdateRoomSettingErr(entity);
            }
        }, entity);
    }

}
