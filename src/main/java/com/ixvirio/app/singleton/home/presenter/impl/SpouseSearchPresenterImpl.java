/*
 * Drives the partner-binding screen: sending and cancelling bind invitations and fetching the
 * invite code, pending invite list, share content and unbind tips, each pushed to the
 * SpouseSearchView. Network calls go through an AccountApi built in the constructor, while share
 * content comes from an injected use case that destroy disposes. Every result arrives in a
 * DefaultSubscriber callback that calls the view, so setView must run before any request. A flag
 * lets only one bind application be in flight at a time.
 */
package com.ixvirio.app.singleton.home.presenter.impl;

import com.google.gson.JsonObject;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.entity.InviteUserEntity;
import com.dorrotro.feature.account.repository.entity.InviteUserListEntity;
import com.dorrotro.feature.account.repository.entity.UnbindTipsEntity;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.domain.interactor.single.GetInviteShareContentUseCase;
import com.ixvirio.app.domain.model.single.ShareContent;
import com.ixvirio.app.singleton.home.model.ShareContentModel;
import com.ixvirio.app.singleton.home.model.mapper.ShareContentModelMapper;
import com.ixvirio.app.singleton.home.presenter.SpouseSearchPresenter;
import com.ixvirio.app.singleton.home.view.SpouseSearchView;

import javax.inject.Inject;

public class SpouseSearchPresenterImpl implements SpouseSearchPresenter {

    private SpouseSearchView view;
    private GetInviteShareContentUseCase getInviteShareContentUseCase;
    private AccountApi accountApi;
    /**
     * Set when an invite request is sent and cleared in its onNext or onError. While it is set,
     * further applyForBinding calls are dropped silently.
     */
    private boolean isApplyingBinding;

    @Inject
    public SpouseSearchPresenterImpl(GetInviteShareContentUseCase getInviteShareContentUseCase) {
        this.getInviteShareContentUseCase = getInviteShareContentUseCase;
        // Built directly rather than injected, so each presenter gets its own AccountApi.
        accountApi = new AccountApi();
    }

    @Override
    public void setView(SpouseSearchView view) {
        this.view = view;
    }

    @Override
    public void applyForBinding(final String id) {
        if (!isApplyingBinding) {
            isApplyingBinding = true;
            accountApi.invite(id).subscribe(new DefaultSubscriber<InviteUserEntity>() {
                @Override
                public void onNext(InviteUserEntity result) {
                    super.onNext(result);
                    // A null result sends nothing to the view but still clears the flag below.
                    if (result != null) {
                        view.onBindApplySend(result);
                    }
                    isApplyingBinding = false;
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Only the exception message reaches the view, and getMessage may return null.
                    view.onBindApplyFailed(e.getMessage());
                    isApplyingBinding = false;
                }
            });
        }
    }

    @Override
    public void getApplyingBinding() {
    }

    @Override
    public void cancelBindingApply(String id) {
        // Only success is handled here, and an error goes to DefaultSubscriber's own onError.
        accountApi.inviteCancel(id).subscribe(new DefaultSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                view.onBindCanceled();
            }
        });
    }

    /**
     * 获取邀请码
     */
    @Override
    public void getInviteCode() {
        accountApi.getInviteCode().subscribe(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String result) {
                super.onNext(result);
                if (!StringUtils.isEmpty(result)) {
                    // The result is a JSON object string expected to hold the invite_code and
                    // expire keys.
                    JsonObject json = AppTools.getGson().fromJson(result, JsonObject.class);
                    if (json != null) {
                        String inviteCode = json.get("invite_code").getAsString();
                        long expire = json.get("expire").getAsLong();
                        // expire is treated as seconds and handed over in milliseconds, so 3600
                        // becomes 3600000.
                        view.onReceiveInviteCode(inviteCode, expire * 1000);
                    }
                }
            }
        });
    }

    /**
     * 获取邀请列表
     */
    @Override
    public void getInviteList() {
        accountApi.inviteRequest().subscribe(new DefaultSubscriber<InviteUserListEntity>() {
            @Override
            public void onNext(InviteUserListEntity result) {
                super.onNext(result);
                // A null entity or a null list leaves the view untouched, while an empty list is
                // still passed on.
                if (result == null || result.getRequestsList() == null) return;
                view.onGetInviteList(result.getRequestsList());
            }
        });
    }

    @Override
    public void getShareContent() {
        getInviteShareContentUseCase.execute(new DefaultSubscriber<ShareContent>() {
            // Holds the mapped model between onNext and onCompleted. If several items arrive, the
            // last non-null one wins.
            private ShareContentModel shareContent;

            @Override
            public void onNext(ShareContent content) {
                super.onNext(content);
                if (content != null) {
                    shareContent = ShareContentModelMapper.transform(content);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The view is told only on completion and only when an item was mapped. The error
                // path never calls the view.
                if (shareContent != null) {
                    view.onGetShareContent(shareContent);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, new Object());
    }

    @Override
    public void getUnbindTips() {
        accountApi.getUnbindTips().subscribe(new DefaultSubscriber<UnbindTipsEntity>() {
            @Override
            public void onNext(UnbindTipsEntity unbindTipsEntity) {
                super.onNext(unbindTipsEntity);
                // The entity is passed straight through, even when it is null.
                view.onUpdateUnbindTips(unbindTipsEntity);
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        // Disposal covers only the use case, and calls made through accountApi are not tracked by
        // this presenter.
        getInviteShareContentUseCase.dispose();
    }

}
