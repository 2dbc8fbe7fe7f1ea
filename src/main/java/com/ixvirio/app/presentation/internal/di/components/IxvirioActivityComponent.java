package com.ixvirio.app.presentation.internal.di.components;

import android.app.Activity;
import android.location.LocationManager;

import com.google.gson.Gson;
import com.ixvirio.app.classes.common.webview.WebViewActivity;
import com.ixvirio.app.classes.settings.AboutActivity;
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
import com.ixvirio.app.presentation.internal.di.modules.IxvirioActivityModule;

import dagger.Component;

/**
 * The graph of the app's plain activities (web pages, about, and every BaseActivity), on top of
 * the application graph.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, IxvirioActivityModule.class})
public interface IxvirioActivityComponent extends ActivityComponent {

    Activity activity();

    ApplicationActionProxy applicationActionProxy();

    LocationManager locationManager();

    AppSettingsRepository appSettingsRepository();

    ForumUserInfoCache forumUserInfoCache();

    ForumRepository forumRepository();

    HomeMainCoupleInfoCache homeMainCoupleInfoCache();

    Gson gson();

    void inject(WebViewActivity webViewActivity);

    void inject(BaseActivity baseActivity);

    void inject(AboutActivity aboutActivity);
}
