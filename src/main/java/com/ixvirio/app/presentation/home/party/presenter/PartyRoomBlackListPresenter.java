/*
 * Shows a room's blacklist and applies blacklist changes through a PartySettingsRepository.
 * Results go to the view set through setView, which must be set first because it is not
 * null-checked. Neither request overrides onError, so the view is not told about failures.
 */
package com.ixvirio.app.presentation.home.party.presenter;

import android.content.Context;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.ixvirio.app.presentation.home.party.entity.PartyManageBlackEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomBlackListEntity;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsApi;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsRepository;
import com.ixvirio.app.presentation.home.party.view.PartyRoomBlackListView;

public class PartyRoomBlackListPresenter {
    private PartyRoomBlackListView blackListView;
    private Context context;
    private PartySettingsRepository settingsRepository;

    public PartyRoomBlackListPresenter(Context context) {
        this.context = context;
        settingsRepository = new PartySettingsRepository(new PartySettingsRemoteDataSource(new PartySettingsApi()));
    }

    public void setView(PartyRoomBlackListView view) {
        blackListView = view;
    }

    public void getRoomBlackList(int rid) {
        // The room id follows the subscriber in the repository call.
        settingsRepository.getRoomBlackList(new DefaultSubscriber<PartyRoomBlackListEntity>() {
            @Override
            public void onNext(PartyRoomBlackListEntity resp) {
                super.onNext(resp);
                blackListView.showRoomBlackList(resp);
            }
        }, rid);
    }

    public void doManageRoomBlack(final PartyManageBlackEntity entity) {
        settingsRepository.doManageRoomBlack(new DefaultSubscriber<Void>(){
            @Override
            public void onNext(Void resp) {
                super.onNext(resp);
                // The change has no response body, so the view receives the entity it asked for
                // and updates itself from that.
                blackListView.roomBlackListActionSuccess(entity);
            }
        }, entity);
    }
}
