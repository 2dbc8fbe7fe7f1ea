/*
 * Use case that loads forum banner ads. It passes a string map of request parameters straight to
 * AdRepository.getForumBannerAds and returns the observable list of AdInfo. Its parameter type is
 * the raw map rather than a Params holder, so callers do no wrapping.
 */
package com.ixvirio.app.domain.interactor.ad;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.ad.AdInfo;
import com.ixvirio.app.domain.repository.AdRepository;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class ForumBannerAdsUseCase extends NewUseCase<List<AdInfo>, Map<String, String>> {

    private final AdRepository mAdRepository;

    @Inject
    public ForumBannerAdsUseCase(AdRepository mAdRepository,
                                 ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mAdRepository = mAdRepository;
    }

    @Override
    protected Observable<List<AdInfo>> buildUseCaseObservable(Map<String, String> map) {
        // The map is forwarded without checks, so a null map reaches the repository as null.
        return mAdRepository.getForumBannerAds(map);
    }
}
