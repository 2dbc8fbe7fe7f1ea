/*
 * Lists a room's admins and applies admin changes through a PartySettingsRepository. Successful
 * results go to the view set through setRoomAdminsView, which is not null-checked. Both error
 * overrides only call super.onError, so the view never hears about a failure.
 */
package com.ixvirio.app.presentation.home.party.presenter;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.ixvirio.app.presentation.home.party.entity.PartyManageAdminEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomAdminsListEntity;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsApi;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsRepository;
import com.ixvirio.app.presentation.home.party.view.PartyRoomAdminsView;

public class PartyRoomAdminsPresenter {
    private PartyRoomAdminsView roomAdminsView;
    private final PartySettingsRepository settingsRepository;

    public PartyRoomAdminsPresenter() {
        settingsRepository = new PartySettingsRepository(new PartySettingsRemoteDataSource(new PartySettingsApi()));
    }

    public void setRoomAdminsView(PartyRoomAdminsView roomAdminsView) {
        this.roomAdminsView = roomAdminsView;
    }

    public void getRoomAdmins(final int rid) {
        // The subscriber comes first and the room id is passed after it, as the repository takes
        // them.
        settingsRepository.getRoomAdmins(new DefaultSubscriber<PartyRoomAdminsListEntity>() {
            @Override
            public void onNext(PartyRoomAdminsListEntity resp) {
                super.onNext(resp);
                roomAdminsView.showRoomAdmins(resp);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, rid);
    }
    public void doManageAdmins(final PartyManageAdminEntity entity) {
        // The response carries no data, so the result is known only from the request that was
        // sent.
        settingsRepository.doManageRoomAdmin(new DefaultSubscriber<Void>(){
            @Override
            public void onNext(Void resp) {
                super.onNext(resp);
                // On success the view gets back the same entity that was sent, so it can apply the
                // change itself.
                roomAdminsView.roomAdminsActionSuccess(entity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, entity);
    }
}
