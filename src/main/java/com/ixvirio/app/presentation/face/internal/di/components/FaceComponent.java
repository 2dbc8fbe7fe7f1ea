package com.ixvirio.app.presentation.face.internal.di.components;

import android.app.Activity;
import android.location.LocationManager;

import com.google.gson.Gson;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.internal.di.components.ActivityComponent;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.data.cache.ForumUserInfoCache;
import com.ixvirio.app.data.cache.HomeMainCoupleInfoCache;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.presentation.face.internal.di.modules.FaceCollectionModule;
import com.ixvirio.app.presentation.face.view.activity.FaceCollectionManagerActivity;

import dagger.Component;

/**
 * The graph of the collected faces screen, on top of the application graph.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, FaceCollectionModule.class})
public interface FaceComponent extends ActivityComponent {

    Activity activity();

    ApplicationActionProxy applicationActionProxy();

    LocationManager locationManager();

    AppSettingsRepository appSettingsRepository();

    ForumUserInfoCache forumUserInfoCache();

    ForumRepository forumRepository();

    HomeMainCoupleInfoCache homeMainCoupleInfoCache();

    Gson gson();

    void inject(FaceCollectionManagerActivity view);

    void inject(BaseActivity baseActivity);
}
