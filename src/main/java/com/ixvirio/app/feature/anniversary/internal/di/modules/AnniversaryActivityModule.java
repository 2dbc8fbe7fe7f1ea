/*
 * Dagger module that tells an activity-scoped graph which implementation to hand out for each
 * anniversary presenter interface and for the anniversary repository. Each @Binds method is
 * abstract, so Dagger builds the parameter type itself through its @Inject constructor and returns
 * it as the interface type. @PerActivity keeps one shared instance per scoped component rather
 * than a new one per injection.
 */
package com.ixvirio.app.feature.anniversary.internal.di.modules;

import com.ixvirio.app.data.repository.AnniversaryDataRepository;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.AnniversaryRepository;
import com.ixvirio.app.feature.anniversary.presenter.AnniversaryAddPresenter;
import com.ixvirio.app.feature.anniversary.presenter.AnniversaryBackgroundPresenter;
import com.ixvirio.app.feature.anniversary.presenter.AnniversaryDetailPresenter;
import com.ixvirio.app.feature.anniversary.presenter.AnniversaryListPresenter;
import com.ixvirio.app.feature.anniversary.presenter.impl.AnniversaryAddPresenterImpl;
import com.ixvirio.app.feature.anniversary.presenter.impl.AnniversaryBackgroundPresenterImpl;
import com.ixvirio.app.feature.anniversary.presenter.impl.AnniversaryDetailPresenterImpl;
import com.ixvirio.app.feature.anniversary.presenter.impl.AnniversaryListPresenterImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AnniversaryActivityModule {

    /**
     * Screens that inject AnniversaryListPresenter receive AnniversaryListPresenterImpl; changing
     * the parameter type here is enough to swap the implementation for every caller in this scope.
     */
    @PerActivity
    @Binds
    public abstract AnniversaryListPresenter provideAnniversaryListPresenter(AnniversaryListPresenterImpl anniversaryListPresenter);

    @PerActivity
    @Binds
    public abstract AnniversaryDetailPresenter provideAnniversaryDetailPresenter(AnniversaryDetailPresenterImpl detailPresenterImpl);

    @PerActivity
    @Binds
    public abstract AnniversaryAddPresenter provideAnniversaryAddPresenter(AnniversaryAddPresenterImpl addPresenterImpl);

    @PerActivity
    @Binds
    public abstract AnniversaryBackgroundPresenter provideAnniversaryBackgroundPresenter(AnniversaryBackgroundPresenterImpl backgroundPresenterImpl);

    /**
     * Any injection of AnniversaryRepository within this scope resolves to the single scoped
     * AnniversaryDataRepository.
     */
    @PerActivity
    @Binds
    public abstract AnniversaryRepository provideAnniversaryRepository(AnniversaryDataRepository dataRepository);
}
