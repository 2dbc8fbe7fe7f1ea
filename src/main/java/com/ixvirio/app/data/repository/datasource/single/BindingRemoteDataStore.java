package com.ixvirio.app.data.repository.datasource.single;

import com.ixvirio.app.data.net.single.SingleOldApi;
import com.ixvirio.app.domain.model.single.ShareContent;

import javax.inject.Inject;

import rx.Observable;

/**
 * Network-backed BindingDataStore that copies the server's share bundle into the domain
 * ShareContent.
 */
public class BindingRemoteDataStore implements BindingDataStore {

    private SingleOldApi mSingleOldApi;

    @Inject
    public BindingRemoteDataStore(SingleOldApi singleOldApi) {
        this.mSingleOldApi = singleOldApi;
    }

    @Override
    public Observable<ShareContent> getInviteShareContent() {
        return mSingleOldApi.getInviteShareContent().toObservable()
                .flatMap(shareContentBundleEntity -> {
                    if (shareContentBundleEntity != null) {
                        // Fields are copied one by one, so a field added to ShareContent needs its
                        // own line here.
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
}
