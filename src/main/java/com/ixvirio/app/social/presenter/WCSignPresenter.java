/*
 * Fetches the daily sign-in task info and claims sign-in rewards, then forwards the results to an
 * attached MySignView. As in the other presenters, mView is null while detached, and each callback
 * checks it before use. Fetching task info drives a loading indicator, while claiming a reward
 * does not.
 */
package com.ixvirio.app.social.presenter;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.social.repository.WCSignRepository;
import com.ixvirio.app.social.repository.api.WCSignApi;
import com.ixvirio.app.social.repository.datasource.WCSignRemoteDataSource;
import com.ixvirio.app.social.repository.entity.Entity_V1_Daily_DrawSignReward_Resp;
import com.ixvirio.app.social.repository.entity.Entity_V1_Daily_GetSignTaskInfo_Resp;
import com.ixvirio.app.social.view.MySignView;

public class WCSignPresenter implements HasView<MySignView> {

    /**
     * Each presenter builds its own repository chain when the field is initialized.
     */
    private WCSignRepository repository = new WCSignRepository(new WCSignRemoteDataSource(new WCSignApi()));

    /**
     * Null while detached. Callbacks read this field at the moment they run, not when the request
     * was made.
     */
    private  MySignView mView;

    public WCSignPresenter() {
    }

    @Override
    public void setView(MySignView view) {
        LogUtil.d("setView()");
        if (view == null) {
            mView = null;
        } else {
            this.mView = view;
        }
    }

    private boolean isAvailableView() {
        LogUtil.d("isAvailableView() {},{}", mView, mView == null ? "null" : mView);
        return mView != null;
    }


    /**
     * The loader is always shown on start and hidden on success or error. isShowSignDialog is only
     * passed on to the view together with the entity.
     */
    public void get_V1_Daily_GetSignTaskInfo(final boolean isShowSignDialog) {
        repository.get_V1_Daily_GetSignTaskInfo(new DefaultSubscriber<Entity_V1_Daily_GetSignTaskInfo_Resp>() {
            @Override
            public void onStart() {
                super.onStart();
                if (isAvailableView()) mView.showModifyLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isAvailableView()) mView.hideLoading();
            }

            @Override
            public void onNext(Entity_V1_Daily_GetSignTaskInfo_Resp entity) {
                super.onNext(entity);
                if (isAvailableView()){
                    mView.hideLoading();
                    mView.on_V1_Daily_GetSignTaskInfo(entity ,isShowSignDialog);
                }
            }
        });
    }

    /**
     * No loading is shown, and onStart only defers to the superclass. A successful result goes to
     * the view.
     */
    public void get_V1_Daily_DrawSignReward(int sign_id) {
        repository.get_V1_Daily_DrawSignReward(sign_id, new DefaultSubscriber<Entity_V1_Daily_DrawSignReward_Resp>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only a BizException with this error code produces a toast, and it shows whether
                // or not a view is attached. Any other error is left to super.onError.
                if (e instanceof BizException) {
                    BizException exception = (BizException) e;
                    if (exception.getErrorBean().getCode() == 664401) {//今天已经签到过了
                        TipsToastTools.showToast("此设备今天已经签到过了哦");
                    }
                }
            }

            @Override
            public void onNext(Entity_V1_Daily_DrawSignReward_Resp entity) {
                super.onNext(entity);
                if (isAvailableView()) mView.on_V1_Daily_DrawSignReward(entity);
            }
        });
    }
}
