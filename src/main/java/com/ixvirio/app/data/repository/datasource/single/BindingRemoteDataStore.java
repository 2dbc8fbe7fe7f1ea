/*
 * Remote binding data store that turns network API calls into RxJava Observables for the binding
 * flow (invite code, apply, cancel, pending invites, accept, reject, release) and for love info,
 * verify info, platform unbinding and the guide video. Most calls adapt the API result with
 * toObservable, then either unwrap the payload with getData or reduce a BaseEntity to its
 * isSuccess flag, so callers receive plain entities or booleans. Calls are split between
 * BindingApi and SingleOldApi, and the store holds no state beyond those two injected APIs.
 */
package com.ixvirio.app.data.repository.datasource.single;

import com.ixvirio.app.data.entity.account.LoveInfoEntity;
import com.ixvirio.app.data.entity.base.BaseEntity;
import com.ixvirio.app.data.entity.single.BindingSpouseEntity;
import com.ixvirio.app.data.entity.single.GuideVideoEntity;
import com.ixvirio.app.data.entity.single.InviteCodeEntity;
import com.ixvirio.app.data.entity.single.VerifyInfoEntity;
import com.ixvirio.app.data.net.single.BindingApi;
import com.ixvirio.app.data.net.single.SingleOldApi;
import com.ixvirio.app.domain.model.single.GuideVideo;
import com.ixvirio.app.domain.model.single.ShareContent;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class BindingRemoteDataStore implements BindingDataStore {

    private BindingApi mBindingApi;
    private SingleOldApi mSingleOldApi;

    @Inject
    public BindingRemoteDataStore(BindingApi bindingApi, SingleOldApi singleOldApi) {
        this.mBindingApi = bindingApi;
        this.mSingleOldApi = singleOldApi;
    }

    @Override
    public Observable<ShareContent> getInviteShareContent() {
        // The share bundle is copied field by field into a domain ShareContent. A null bundle
        // gives an empty Observable that completes with no items instead of emitting null, so
        // subscribers must handle the no-item case.
        return mSingleOldApi.getInviteShareContent().toObservable()
                .flatMap(shareContentBundleEntity -> {
                    if (shareContentBundleEntity != null) {
                        ShareContent shareContent = new ShareContent();
                        shareContent.setTitle(shareContentBundleEntity.getTitle());
                        shareContent.setContent(shareContentBundleEntity.getContent());
                        shareContent.setShortContent(shareContentBundleEntity.getShortContent());
                        shareContent.setImageUrl(shareContentBundleEntity.getImageUrl());
                        shareContent.setThumbUrl(shareContentBundleEntity.getThumbUrl());
                        return Observable.just(shareContent);
                    } else {
                        return Observable.empty();
                    }
                });
    }

    public Observable<InviteCodeEntity> getInviteCode() {
        return mBindingApi.getInviteCode().toObservable().map(bundle -> bundle.getData());
    }

    public Observable<BindingSpouseEntity> applyBinding(String inviteCode) {
        return mBindingApi.applyBinding(inviteCode).toObservable().map(bundle -> bundle.getData());
    }

    public Observable<Boolean> cancelBinding(String inviteCode) {
        // The Boolean is the response's own isSuccess flag; acceptBinding, rejectBinding and
        // releaseBinding reduce their responses the same way.
        return mBindingApi.cancelBinding(inviteCode).toObservable().map(BaseEntity::isSuccess);
    }

    /**
     * The applications to bind that wait for an answer.
     */
    public Observable<List<BindingSpouseEntity>> getInviteList() {
        return mBindingApi.getInviteList().toObservable().map(bundle -> bundle.getData());
    }

    public Observable<Boolean> acceptBinding(long id) {
        return mBindingApi.acceptBinding(id).toObservable().map(BaseEntity::isSuccess);
    }

    public Observable<Boolean> rejectBinding(long id) {
        return mBindingApi.rejectBinding(id).toObservable().map(BaseEntity::isSuccess);
    }

    public Observable<Boolean> releaseBinding() {
        return mBindingApi.releaseBinding().toObservable().map(BaseEntity::isSuccess);
    }

    public Observable<LoveInfoEntity> getLoveInfo() {
        return mSingleOldApi.getLoveInfo().toObservable().map(bundle -> bundle.getData());
    }

    /**
     * Unlike the neighbouring calls, verify info and unbind responses are passed on without a
     * getData unwrap, because the API already yields VerifyInfoEntity.
     */
    public Observable<VerifyInfoEntity> getVerifyInfo() {
        return mSingleOldApi.getVerifyInfo().toObservable();
    }

    public Observable<VerifyInfoEntity> unbindPlatform(String platform) {
        return mSingleOldApi.unbindPlatform(platform).toObservable();
    }

    public Observable<GuideVideoEntity> getGuideVideo() {
        return mBindingApi.getGuideVideoInfo().toObservable().map(bundle -> bundle.getData());
    }

    /**
     * Returns the API's Observable directly, with no toObservable adaptation or mapping, so
     * whatever the download emits reaches the caller unchanged.
     */
    public Observable<GuideVideo> downloadGuideVideo(GuideVideo video) {
        return mBindingApi.downloadGuideVideo(video);
    }
}
