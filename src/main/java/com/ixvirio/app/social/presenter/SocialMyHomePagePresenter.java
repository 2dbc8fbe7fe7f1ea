/*
 * Presenter that adds a user to, or removes a user from, the block list. Each request shows a
 * loading state when it starts and hides it on error or success. On success it notifies the view
 * and posts a main-thread ContactDbEvent so that user's contact info is refreshed. Every view call
 * is skipped while no view is attached.
 */
package com.ixvirio.app.social.presenter;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.social.chat.event.ContactDbEvent;
import com.ixvirio.app.social.chat.event.DeleteMsgEvent;
import com.ixvirio.app.social.repository.SocialMyHomePageRepository;
import com.ixvirio.app.social.repository.api.SocialMyHomePageApi;
import com.ixvirio.app.social.repository.datasource.SocialMyHomePageRemoteDataSource;
import com.ixvirio.app.social.view.MyHomePageView;

public class SocialMyHomePagePresenter implements HasView<MyHomePageView> {

    private MyHomePageView mView;

    private SocialMyHomePageRepository repository;


    public SocialMyHomePagePresenter(){
        this.repository = new SocialMyHomePageRepository(new SocialMyHomePageRemoteDataSource(new SocialMyHomePageApi()));
    }

    @Override
    public void setView(MyHomePageView view) {
        LogUtil.d("setView({})",view);
        // Null detaches the view; every callback checks isAvailableView before touching mView.
        if(view == null){
            mView = null;
            return;
        }

        mView = view;
    }

    private boolean isAvailableView(){
        return mView != null;
    }

    /**
     * 黑名单
     */
    public void get_V1_Block_Do(final long target_uid){
        // target_uid is captured by the callbacks, which pass it to the contact event after a
        // success.
        repository.get_V1_Block_Do(target_uid,new DefaultSubscriber<String>(){
            @Override
            public void onStart() {
                super.onStart();
                LogUtil.d("onStart()");
                if(isAvailableView()){
                    mView.showModifyLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.d("onError()");
                if(isAvailableView()){
                    mView.hideLoading();
                }
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                LogUtil.d("onNext({})",s);
                if(isAvailableView()){
                    mView.hideLoading();
                    mView.on_V1_Block_Do();
                    // Posted only while a view is attached, so a block confirmed after the view
                    // detaches does not refresh the contact info.
                    EventBus.postMain(ContactDbEvent.class).onUpdateContactsInfo(target_uid, "");
                }
            }
        });
    }

    /**
     * 取消黑名单
     */
    public void get_V1_Block_Remove(final long target_uid){
        repository.get_V1_Block_Remove(target_uid,new DefaultSubscriber<String>(){
            @Override
            public void onStart() {
                super.onStart();
                LogUtil.d("onStart()");
                if(isAvailableView()){
                    mView.showModifyLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.d("onError()");
                if(isAvailableView()){
                    mView.hideLoading();
                }

            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                // This DeleteMsgEvent is posted before the view check, so it fires on every
                // successful removal even with no view, unlike the ContactDbEvent below.
                EventBus.postMain(DeleteMsgEvent.class).onBlcokContact(target_uid, false);

                LogUtil.d("onNext({})",s);
                if(isAvailableView()){
                    mView.hideLoading();
                    mView.on_V1_Block_Remove();
                    EventBus.postMain(ContactDbEvent.class).onUpdateContactsInfo(target_uid, "");
                }
            }
        });
    }
}
