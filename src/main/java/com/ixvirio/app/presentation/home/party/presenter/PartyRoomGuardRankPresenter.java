/*
 * Fetches a room's guard ranking through the party repository and hands it to the attached view.
 * The constructor builds its own repository chain. setView must be called before getGuardRankList,
 * because the success callback calls the view directly. rankTypes is passed back with the result
 * so the view can tell which ranking it received.
 */
package com.ixvirio.app.presentation.home.party.presenter;

import android.content.Context;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomGuardRankListEntity;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;
import com.ixvirio.app.presentation.home.party.view.PartyRoomGuardRankView;

public class PartyRoomGuardRankPresenter {
    private PartyRoomGuardRankView mView;
    private Context context;
    private final PartyMixerRepository repository;

    public PartyRoomGuardRankPresenter(Context context) {
        this.context = context;
        this.repository = new PartyMixerRepository(new PartyMixerRemoteDataSource(new PartyMixerApi()));
    }

    public void setView(PartyRoomGuardRankView view) {
        mView = view;
    }

    public void getGuardRankList(int rid, int rankTypes, boolean query) {
        repository.getGuardRankList(rid, rankTypes, query,
                new DefaultSubscriber<PartyRoomGuardRankListEntity>() {
                    @Override
                    public void onNext(PartyRoomGuardRankListEntity guardRankListEntity) {
                        super.onNext(guardRankListEntity);
                        // rankTypes is captured from the request, so when several rankings are
                        // requested one after another, each response is still matched to its own
                        // type.
                        mView.showGuardRankList(guardRankListEntity,rankTypes);
                    }
                });
    }
}
