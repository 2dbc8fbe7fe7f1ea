/*
 * Use case that fetches the forum ad list from the ad repository as an observable list of AdInfo.
 * Callers pass a Params holding a category and a string map, and buildUseCaseObservable hands both
 * to getForumAdList unchanged. The class carries the PerActivity scope annotation.
 */
package com.ixvirio.app.domain.interactor.ad;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.model.ad.AdInfo;
import com.ixvirio.app.domain.repository.AdRepository;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * 秒论坛的广告列表UseCase
 */
@PerActivity
public class ForumAdListUseCase extends NewUseCase<List<AdInfo>, ForumAdListUseCase.Params> {

    private final AdRepository mAdRepository;

    @Inject
    public ForumAdListUseCase(AdRepository adRepository,
                              ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mAdRepository = adRepository;
    }

    @Override
    protected Observable<List<AdInfo>> buildUseCaseObservable(Params params) {
        // No mapping or filtering happens here, so whatever list the repository emits reaches the
        // subscriber as is.
        return mAdRepository.getForumAdList(params.category, params.params);
    }

    public static final class Params {

        private final int category;
        private final Map<String, String> params;

        private Params(int category, Map<String, String> params) {
            this.category = category;
            // The map reference is stored as given and not copied, so later changes by the caller
            // show up when the observable is built.
            this.params = params;
        }

        public static Params create(int category, Map<String, String> params) {
            return new Params(category, params);
        }
    }
}
