package com.ixvirio.app.classes.settings.inject.components;

import com.ixvirio.app.classes.settings.SettingFeedbackActivity;
import com.ixvirio.app.classes.settings.SettingFeedbackActivity_MembersInjector;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor_Factory;
import com.ixvirio.app.data.net.base.LogApi_Factory;

import dagger.internal.Preconditions;

/**
 * Component of the feedback screen: builds its LogApi from the application component.
 */
public final class DaggerSingleSettingActivityComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerSingleSettingActivityComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(SettingFeedbackActivity instance) {
    SettingFeedbackActivity_MembersInjector.injectLogApi(instance,
        LogApi_Factory.provideInstance(
            applicationComponent::context,
            XeaHttpParamsProcessor_Factory.create(applicationComponent::appSettingsRepository),
            applicationComponent::httpErrorProcessProxy,
            applicationComponent::gson,
            applicationComponent::appSettingsRepository));
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /** Both parts are required; a missing one throws IllegalStateException. */
    public DaggerSingleSettingActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSingleSettingActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
