package com.ixvirio.app.common.internal.di.components;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.common.internal.di.modules.ActivityModule_ActivityFactory;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.common.view.activity.TitleBarActivity;
import com.ixvirio.app.common.view.activity.TitleBarActivity_MembersInjector;
import com.ixvirio.app.data.config.AppConfig;
import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.manager.SessionManager;
import com.ixvirio.app.domain.repository.ImageRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The base activity component on an ApplicationComponent: the screen from its ActivityModule,
 * everything else handed on from the parent.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<Activity> activityProvider;

  private ApplicationComponent applicationComponent;

  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public Context context() {
    return Preconditions.checkNotNull(
        applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BaseApplication application() {
    return Preconditions.checkNotNull(
        applicationComponent.application(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ThreadExecutor threadExecutor() {
    return Preconditions.checkNotNull(
        applicationComponent.threadExecutor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PostExecutionThread postExecutionThread() {
    return Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UserConfigRepository userConfigRepository() {
    return Preconditions.checkNotNull(
        applicationComponent.userConfigRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HttpErrorProcessProxy httpErrorProcessProxy() {
    return Preconditions.checkNotNull(
        applicationComponent.httpErrorProcessProxy(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DatabaseFactory databaseFactory() {
    return Preconditions.checkNotNull(
        applicationComponent.databaseFactory(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ClassicFaceFactory classicFaceFactory() {
    return Preconditions.checkNotNull(
        applicationComponent.classicFaceFactory(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ImageRepository imageRepository() {
    return Preconditions.checkNotNull(
        applicationComponent.imageRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppSettingsRepository appSettingsRepository() {
    return Preconditions.checkNotNull(
        applicationComponent.appSettingsRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Gson gson() {
    return Preconditions.checkNotNull(
        applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(BaseActivity baseActivity) {}

  @Override
  public void inject(TitleBarActivity titleBarActivity) {
    injectTitleBarActivity(titleBarActivity);
  }

  private TitleBarActivity injectTitleBarActivity(TitleBarActivity instance) {
    TitleBarActivity_MembersInjector.injectAppConfig(instance, new AppConfig());
    TitleBarActivity_MembersInjector.injectSessionManager(instance, new SessionManager());
    return instance;
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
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
