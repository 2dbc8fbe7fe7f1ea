/*
 * Loads a room's online users and acts on them by kicking selected users or inviting one onto a
 * seat. Each request reports success to the view set through setView, which must be called first.
 * Failures get no handling here beyond the base subscriber.
 */
package com.ixvirio.app.presentation.home.party.presenter;

import android.content.Context;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.ixvirio.app.presentation.home.party.activity.PartyRoomPeopleActivity;
import com.ixvirio.app.presentation.home.party.entity.OnlineUserListEntity;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;
import com.ixvirio.app.presentation.home.party.view.PartyRoomPeopleView;

import java.util.List;

public class PartyRoomPeoplePresenter {
    private PartyRoomPeopleView mView;
    private final PartyMixerRepository repository;

    private Context context;

    public PartyRoomPeoplePresenter(Context context) {
        this.context = context;
        this.repository = new PartyMixerRepository(new PartyMixerRemoteDataSource(new PartyMixerApi()));
    }

    public void setView(PartyRoomPeopleView view) {
        mView = view;
    }

    public void getOnlineUser(int rid) {
        repository.getRoomOnlineUser(rid, new DefaultSubscriber<OnlineUserListEntity>() {
            @Override
            public void onNext(OnlineUserListEntity roomOnlineUser) {
                super.onNext(roomOnlineUser);
                // The entity is passed on unchecked, so the view receives whatever the repository
                // delivers.
                mView.showOnlineUserList(roomOnlineUser);

            }
        });
    }

    /**
     * kickUserIds is forwarded unchanged. The response string is ignored, and the view only hears
     * that the deletion went through, not which users were removed.
     */
    public void kickUser(int rid, List<PartyRoomPeopleActivity.DeleteBean> kickUserIds) {
        repository.kickUser(rid, kickUserIds, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                mView.showDeleteSuc();
            }
        });
    }

    public void checkNameExamine() {
        // No request is made here; the view is called at once on the caller's thread.
        mView.showCheckNameExamineResult();
    }

    /**
     * rid, index and id are forwarded unchanged. The response is ignored, and only success reaches
     * the view.
     */
    public void inviteTakeSeat(int rid, int index, long id) {
        repository.inviteTakeSeat(rid, index, id, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                mView.showInviteTakeSeatResult();
            }
        });
    }
}
