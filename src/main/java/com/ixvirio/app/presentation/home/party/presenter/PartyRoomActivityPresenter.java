/*
 * Loads the rooms for one label and passes the response to the view set through setView, which
 * must be set first because it is not null-checked.
 */
package com.ixvirio.app.presentation.home.party.presenter;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.ixvirio.app.presentation.home.party.entity.RoomListInfoEntity;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;
import com.ixvirio.app.presentation.home.party.view.PartyRoomActivityView;

public class PartyRoomActivityPresenter {
    private PartyMixerRepository roomRepository;
    private PartyRoomActivityView mView;
    public PartyRoomActivityPresenter() {
        roomRepository = new PartyMixerRepository(new PartyMixerRemoteDataSource(new PartyMixerApi()));
    }

    public void setView(PartyRoomActivityView view) {
        mView = view;
    }

    public void getRoomListByLabel(String label) {
        // Only the label varies. The first two arguments are fixed at -1 and 1.
        roomRepository.getRoomList(-1, 1, label, new DefaultSubscriber<RoomListInfoEntity>() {
            @Override
            public void onNext(RoomListInfoEntity resp) {
                super.onNext(resp);
                mView.ShowRoomList(resp);
            }
        });
    }
}
