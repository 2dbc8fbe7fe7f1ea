package com.ixvirio.app.feature.mobilepay.internal.di.components;

import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.data.store.LocalStore;
import com.ixvirio.app.feature.mobilepay.internal.di.modules.RechargeModule;
import com.ixvirio.app.feature.mobilepay.presenter.impl.RechargePresenterImpl;
import com.ixvirio.app.feature.mobilepay.presenter.impl.RechargeStatusPresenterImpl;
import com.ixvirio.app.feature.mobilepay.view.activity.RechargeOptionsActivity;
import com.ixvirio.app.feature.mobilepay.view.activity.RechargeOptionsActivity_MembersInjector;
import com.ixvirio.app.feature.mobilepay.view.activity.RechargeStatusActivity;
import com.ixvirio.app.feature.mobilepay.view.activity.RechargeStatusActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * The top-up screens' component on an ApplicationComponent: each screen gets its presenter from
 * the RechargeModule, and the top-up screen its handler and the user's flags.
 */
public final class RechargeComponentBuilder implements RechargeStatusComponent {
  private final RechargeModule rechargeModule;

  private RechargeComponentBuilder(Builder builder) {
    this.rechargeModule = builder.rechargeModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(RechargeOptionsActivity activity) {
    RechargeOptionsActivity_MembersInjector.injectPresenter(activity,
        rechargeModule.provideRechargePresenter(new RechargePresenterImpl()));
    RechargeOptionsActivity_MembersInjector.injectHandler(activity, rechargeModule.provideHandler());
    RechargeOptionsActivity_MembersInjector.injectPreferences(activity, new LocalStore());
  }

  @Override
  public void inject(RechargeStatusActivity activity) {
    RechargeStatusActivity_MembersInjector.injectPresenter(activity,
        rechargeModule.provideRechargeStatusPresenter(new RechargeStatusPresenterImpl()));
  }

  public static final class Builder {
    private RechargeModule rechargeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public RechargeStatusComponent build() {
      if (rechargeModule == null) {
        this.rechargeModule = new RechargeModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new RechargeComponentBuilder(this);
    }

    /** The screen's module: nothing of this component is made from it. */
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder rechargeModule(RechargeModule rechargeModule) {
      this.rechargeModule = Preconditions.checkNotNull(rechargeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
