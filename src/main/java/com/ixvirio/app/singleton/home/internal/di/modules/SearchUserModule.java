/*
 * Dagger bindings for the search-user screen: a presenter built around the search use case, and
 * the data-layer repository exposed under the domain SearchRepository interface.
 */
package com.ixvirio.app.singleton.home.internal.di.modules;

import com.ixvirio.app.data.repository.SearchDataRepository;
import com.ixvirio.app.domain.interactor.single.SearchUserUseCase;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.SearchRepository;
import com.ixvirio.app.singleton.home.presenter.SearchUserPresenter;
import com.ixvirio.app.singleton.home.presenter.impl.SearchUserPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchUserModule {


    /**
     * Scoped per activity, so one component hands the same presenter to every injection site.
     */
    @Provides
    @PerActivity
    public SearchUserPresenter provideSwipingPresenter(SearchUserUseCase userUseCase) {
        return new SearchUserPresenterImpl(userUseCase);
    }

    /**
     * Binds SearchDataRepository as the implementation wherever SearchRepository is requested.
     */
    @Provides
    @PerActivity
    public SearchRepository provideSearchRepository(SearchDataRepository repository) {
        return repository;

    }
}
