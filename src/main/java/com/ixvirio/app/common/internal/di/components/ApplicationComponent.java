package com.ixvirio.app.common.internal.di.components;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;

import com.google.gson.Gson;
import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.application.proxy.AppLifecycleManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.application.proxy.ApplicationProxy;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.common.view.proxy.ActivityProxy;
import com.ixvirio.app.common.view.proxy.FragmentProxy;
import com.ixvirio.app.data.cache.AppModelCache;
import com.ixvirio.app.data.cache.ForumSettingCache;
import com.ixvirio.app.data.cache.ForumUserInfoCache;
import com.ixvirio.app.data.cache.HomeAppsCache;
import com.ixvirio.app.data.cache.HomeMainCoupleInfoCache;
import com.ixvirio.app.data.cache.UserCache;
import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.address.HttpAddressManager;
import com.ixvirio.app.data.net.upload.FilesBatchUploadApi;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.AccountRepository;
import com.ixvirio.app.domain.repository.AdRepository;
import com.ixvirio.app.domain.repository.AppModelRepository;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.domain.repository.ForumUserRepository;
import com.ixvirio.app.domain.repository.ImageRepository;
import com.ixvirio.app.domain.repository.LoggerRepository;
import com.ixvirio.app.domain.repository.UploadTokenRepository;
import com.ixvirio.app.domain.repository.UserRepository;

import javax.inject.Singleton;

import dagger.Component;

/**
 * A component whose lifetime is the life of the application. It exposes the app-wide objects
 * to the components of the screens that depend on it.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    void inject(BaseApplication baseApplication);

    //Exposed to sub-graphs.
    Context context();

    BaseApplication application();

    ThreadExecutor threadExecutor();

    PostExecutionThread postExecutionThread();

    ApplicationActionProxy applicationActionProxy();

    ApplicationProxy applicationProxy();

    ActivityProxy activityProxy();

    FragmentProxy fragmentProxy();

    AppManager appManager();

    Handler mainHandler();

    AppLifecycleManager appLifecycleManager();

    LocationManager locationManager();

    AppInfo appInfo();

    UrlCreator urlCreator();

    HttpAddressManager httpAddressManager();

    HomeMainCoupleInfoCache homeMainCoupleInfoCache();

    ForumUserInfoCache forumUserInfoCache();

    UserCache userCache();

    AppModelCache appModelCache();

    HomeAppsCache homeAppsCache();

    UserConfigRepository userConfigRepository();

    AppSettingsRepository appSettingsRepository();

    HttpErrorProcessProxy httpErrorProcessProxy();

    DatabaseFactory databaseFactory();

    FilesBatchUploadApi filesBatchUploadApi();

    ClassicFaceFactory classicFaceFactory();

    ImageRepository imageRepository();

    ForumSettingCache forumProfileCache();

    ForumSettingRepository forumSettingRepository();

    ForumUserRepository forumUserRepository();

    ForumRepository forumRepository();

    AppModelRepository appModelRepository();

    AccountRepository accountRepository();

    UserRepository userRepository();

    AdRepository adRepository();

    LoggerRepository loggerRepository();

    Gson gson();

    UploadTokenRepository uploadTokenRepository();
}
