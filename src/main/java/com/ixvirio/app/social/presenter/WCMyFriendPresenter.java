/*
 * Presenter that loads the friend list page by page, keyed by the last friend's id, and hands each
 * page to the MyFriendView held by AbsWCPresenter.
 */
package com.ixvirio.app.social.presenter;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.social.repository.WCMyFriendRepository;
import com.ixvirio.app.social.repository.api.WCMyFriendApi;
import com.ixvirio.app.social.repository.datasource.WCMyFriendRemoteDataSource;
import com.ixvirio.app.social.repository.entity.Entity_V1_Friend_List_Resp;
import com.ixvirio.app.social.view.MyFriendView;

public class WCMyFriendPresenter extends IWCPresenter.AbsWCPresenter<MyFriendView> {

    private WCMyFriendRepository repository;

    public WCMyFriendPresenter(){
        this.repository = new WCMyFriendRepository(new WCMyFriendRemoteDataSource(new WCMyFriendApi()));
    }

    /**
     * Each successful, non-empty page immediately requests the next one, starting after its last
     * friend. The chain stops at a null or empty list, on an error, or once no view is attached.
     * For example, a page ending with friend id 57 triggers get_V1_Friend_List(57).
     */
    public void get_V1_Friend_List(final long last_id){
        repository.get_V1_Friend_List(last_id,new DefaultSubscriber<Entity_V1_Friend_List_Resp>(){
            @Override
            public void onStart() {
                super.onStart();
                LogUtil.d("onStart()");
                // Runs for every page in the chain, so the loading indicator is shown again before
                // each page.
                if(isAvailableView()){
                    mView.showLoading();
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
            public void onNext(Entity_V1_Friend_List_Resp entity) {
                super.onNext(entity);
                LogUtil.d("onNext({})",entity);
                if(isAvailableView()){
                    mView.hideLoading();
                    // Each page arrives in its own call, so the view receives the list in pieces
                    // rather than all at once.
                    mView.on_V1_Friend_List(entity);


                    // 以最后一个好友的id继续拉取下一页
                    if(entity != null && entity.list != null && entity.list.size() > 0){
                        Entity_V1_Friend_List_Resp._Friend last_Friend = entity.list.get(entity.list.size() - 1);
                        get_V1_Friend_List(last_Friend.id);
                    }
                }
            }
        });
    }
}
