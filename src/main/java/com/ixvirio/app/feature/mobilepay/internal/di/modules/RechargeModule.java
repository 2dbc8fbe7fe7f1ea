package com.ixvirio.app.feature.mobilepay.internal.di.modules;

import android.os.Handler;
import android.os.Looper;

import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.feature.mobilepay.presenter.RechargePresenter;
import com.ixvirio.app.feature.mobilepay.presenter.RechargeStatusPresenter;
import com.ixvirio.app.feature.mobilepay.presenter.impl.RechargePresenterImpl;
import com.ixvirio.app.feature.mobilepay.presenter.impl.RechargeStatusPresenterImpl;

import dagger.Module;
import dagger.Provides;

/**
 * The top-up screens' presenters, and the handler on which the top-up screen asks again.
 */
@Module
public class RechargeModule {

    @Provides
    @PerActivity
    public RechargePresenter provideRechargePresenter(RechargePresenterImpl presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    public RechargeStatusPresenter provideRechargeStatusPresenter(RechargeStatusPresenterImpl presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    public Handler provideHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
