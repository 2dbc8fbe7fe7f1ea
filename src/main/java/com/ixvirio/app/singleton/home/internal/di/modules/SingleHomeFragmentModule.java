package com.ixvirio.app.singleton.home.internal.di.modules;

import com.ixvirio.app.domain.internal.di.PerFragment;
import com.ixvirio.app.singleton.home.presenter.SpouseSearchPresenter;
import com.ixvirio.app.singleton.home.presenter.impl.SpouseSearchPresenterImpl;

import dagger.Binds;

@dagger.Module
public abstract class SingleHomeFragmentModule {

    @PerFragment
    @Binds
    public abstract SpouseSearchPresenter provideSpouseSearchPresenter(SpouseSearchPresenterImpl spouseSearchPresenterImpl);
}
