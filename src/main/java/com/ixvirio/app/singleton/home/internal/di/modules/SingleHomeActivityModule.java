package com.ixvirio.app.singleton.home.internal.di.modules;

import com.ixvirio.app.data.repository.BindingDataRepository;
import com.ixvirio.app.data.repository.HomeStreetDataRepository;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.BindingRepository;
import com.ixvirio.app.domain.repository.HomeStreetRepository;
import com.ixvirio.app.singleton.home.presenter.BindingAcceptPresenter;
import com.ixvirio.app.singleton.home.presenter.GuideVideoPresenter;
import com.ixvirio.app.singleton.home.presenter.impl.BindingAcceptPresenterImpl;
import com.ixvirio.app.singleton.home.presenter.impl.GuideVideoPresenterImpl;

import dagger.Binds;

@dagger.Module
public abstract class SingleHomeActivityModule {

    @PerActivity
    @Binds
    public abstract HomeStreetRepository provideHomeStreetRepository(HomeStreetDataRepository homeStreetDataRepository);

    @PerActivity
    @Binds
    public abstract BindingRepository provideBindingRepository(BindingDataRepository dataRepository);

    @PerActivity
    @Binds
    public abstract GuideVideoPresenter provideGuideVideoPresenter(GuideVideoPresenterImpl guideVideoPresenterImpl);

    @PerActivity
    @Binds
    public abstract BindingAcceptPresenter provideBindingAcceptPresenter(BindingAcceptPresenterImpl bindingAcceptPresenterImpl);
}
