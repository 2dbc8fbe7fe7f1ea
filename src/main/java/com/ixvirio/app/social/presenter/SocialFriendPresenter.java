/*
 * Presenter that sends friend-related requests through a repository and hands the results to a
 * SocialFriendView. setView must be called before any response arrives, because each callback
 * calls the view without a null check.
 */
package com.ixvirio.app.social.presenter;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;
import com.ixvirio.app.social.repository.entity.AddFriAlertEntity;
import com.ixvirio.app.social.view.SocialFriendView;

public class SocialFriendPresenter {
    private final PartyMixerRepository repository;
    private SocialFriendView view;

    public SocialFriendPresenter() {
        // Builds the request chain once per presenter: API, then remote data source, then
        // repository.
        PartyMixerApi partyMixerApi = new PartyMixerApi();
        PartyMixerRemoteDataSource partyMixerRemoteDataSource = new PartyMixerRemoteDataSource(partyMixerApi);
        repository = new PartyMixerRepository(partyMixerRemoteDataSource);
    }

    public void setView(SocialFriendView view) {
        this.view = view;
    }

    /**
     * 获取添加好友的弹窗信息
     */
    public void getAddFriAlert(boolean alert) {
        // Only a successful result reaches the view; errors are left to DefaultSubscriber's own
        // onError.
        repository.getAddFriAlert(alert, new DefaultSubscriber<AddFriAlertEntity>() {
            @Override
            public void onNext(AddFriAlertEntity addFriAlertEntity) {
                super.onNext(addFriAlertEntity);
                view.showAddFriAlert(addFriAlertEntity);
            }
        });
    }

    /**
     * 关注/添加/解除好友
     * @param to_uid    -   对方用户id
     * @param op        -   操作
     */
    public void doFollowAction(int type, long to_uid, int op, String message) {
        // op is captured and passed back in both callbacks, so the view can tell which action
        // finished or failed.
        repository.doFollowAction(type, to_uid, op, message, new DefaultSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                view.doFollowActionSuccess(op);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.doFollowActionErr(op, e);
            }
        });
    }
}
