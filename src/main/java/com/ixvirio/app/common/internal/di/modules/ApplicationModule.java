/*
 * Dagger module holding the application-wide bindings: the application object itself, listeners
 * and a face factory supplied by the application, and the mapping of each cache, database,
 * repository and executor interface onto its implementation. BaseApplication fills it through the
 * nested Builder, and the component calls the @Provides methods, choosing each by its return type.
 * Methods marked @Singleton are called once per component and their result is reused; values taken
 * from the Builder are fixed when the module is built. Implementation classes received as
 * parameters are themselves obtained from the component.
 */
package com.ixvirio.app.common.internal.di.modules;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.dorrotro.common.tools.AppTools;
import com.ixvirio.app.common.UIThread;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.application.proxy.AppLifecycleManager;
import com.ixvirio.app.common.application.proxy.listener.ApplicationProxyListener;
import com.ixvirio.app.common.application.proxy.listener.ApplicationActionProxyListener;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.common.view.proxy.listener.ActivityProxyListener;
import com.ixvirio.app.common.view.proxy.listener.FragmentProxyListener;
import com.ixvirio.app.data.cache.AppModelCache;
import com.ixvirio.app.data.cache.ForumSettingCache;
import com.ixvirio.app.data.cache.ForumUserInfoCache;
import com.ixvirio.app.data.cache.HomeAppsCache;
import com.ixvirio.app.data.cache.HomeMainCoupleInfoCache;
import com.ixvirio.app.data.cache.impl.AppModelCacheImpl;
import com.ixvirio.app.data.cache.impl.ForumSettingCacheImpl;
import com.ixvirio.app.data.cache.impl.ForumUserInfoCacheImpl;
import com.ixvirio.app.data.cache.impl.HomeAppsCacheImpl;
import com.ixvirio.app.data.cache.impl.HomeMainCoupleInfoCacheImpl;
import com.ixvirio.app.data.database.apps.AppsDatabase;
import com.ixvirio.app.data.database.apps.impl.AppsDatabaseImpl;
import com.ixvirio.app.data.database.logger.LoggerDatabase;
import com.ixvirio.app.data.database.logger.impl.LoggerDatabaseImpl;
import com.ixvirio.app.data.database.notification.NotificationDatabase;
import com.ixvirio.app.data.database.notification.impl.NotificationDatabaseImpl;
import com.ixvirio.app.data.executor.JobExecutor;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.UrlCreatorImpl;
import com.ixvirio.app.data.net.address.XeaEnvironment;
import com.ixvirio.app.data.repository.AccountDataRepository;
import com.ixvirio.app.data.repository.AdDataRepository;
import com.ixvirio.app.data.repository.AppModelDataRepository;
import com.ixvirio.app.data.repository.ForumDataRepository;
import com.ixvirio.app.data.repository.ForumSettingDataRepository;
import com.ixvirio.app.data.repository.ForumUserDataRepository;
import com.ixvirio.app.data.repository.ImageDataRepository;
import com.ixvirio.app.data.repository.LoggerDataRepository;
import com.ixvirio.app.data.repository.NotificationDataRepository;
import com.ixvirio.app.data.repository.UploadTokenDataRepository;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.net.http.HttpErrorProcessProxyListener;
import com.ixvirio.app.domain.repository.AccountRepository;
import com.ixvirio.app.domain.repository.AdRepository;
import com.ixvirio.app.domain.repository.AppModelRepository;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.domain.repository.ForumUserRepository;
import com.ixvirio.app.domain.repository.ImageRepository;
import com.ixvirio.app.domain.repository.LoggerRepository;
import com.ixvirio.app.domain.repository.NotificationRepository;
import com.ixvirio.app.domain.repository.UploadTokenRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {
    /**
     * All fields copy Builder values once; a value never set on the Builder stays null here.
     */
    private final BaseApplication mApplication;
    private final ApplicationActionProxyListener mApplicationActionProxyListener;
    private final HttpErrorProcessProxyListener mHttpErrorProcessProxyListener;
    private final ClassicFaceFactory mClassicFaceFactory;
    private final ActivityProxyListener mActivityProxyListener;
    private final FragmentProxyListener mFragmentProxyListener;
    private final ApplicationProxyListener mApplicationProxyListener;

    public ApplicationModule(Builder builder) {
        mApplication = builder.application;
        mApplicationActionProxyListener = builder.applicationActionProxyListener;
        mHttpErrorProcessProxyListener = builder.httpErrorProcessProxyListener;
        mClassicFaceFactory = builder.classicFaceFactory;
        mActivityProxyListener = builder.activityProxyListener;
        mFragmentProxyListener = builder.fragmentProxyListener;
        // Copies each field with no null checks, so a missing value only shows up when its binding
        // is first requested.
        mApplicationProxyListener = builder.applicationProxyListener;
    }

    @Provides
    @Singleton
    Context provideContext() {
        // Anyone asking for a Context gets the application, so injected objects can hold it
        // without keeping an activity alive.
        return mApplication;
    }

    @Provides
    @Singleton
    BaseApplication provideApplication() {
        // The same object as provideContext, exposed under its own type for classes that need
        // BaseApplication itself, such as the lifecycle manager below.
        return mApplication;
    }

    @Provides
    @Singleton
    LocationManager provideLocationManager() {
        // Looked up once from the system services and then shared, because of @Singleton.
        return (LocationManager) mApplication.getSystemService(Context.LOCATION_SERVICE);
    }

    @Provides
    @Singleton
    ApplicationActionProxyListener provideApplicationActionProxyListener() {
        // Listener handed in by the application subclass through the Builder, shared as is.
        return mApplicationActionProxyListener;
    }

    @Provides
    @Singleton
    HttpErrorProcessProxyListener provideHttpErrorProcessProxyListener() {
        return mHttpErrorProcessProxyListener;
    }

    @Provides
    @Singleton
    ClassicFaceFactory provideClassicFaceFactory() {
        // If the Builder got no face factory this returns null, and
        // ApplicationModule_ProvideClassicFaceFactoryFactory then throws a NullPointerException
        // saying a non-@Nullable @Provides method cannot return null.
        return mClassicFaceFactory;
    }

    @Provides
    @Singleton
    Gson provideGson() {
        // Reuses whatever AppTools.getGson returns, cached for the component by @Singleton.
        return AppTools.getGson();
    }

    @Provides
    AppsDatabase provideAppsDatabase(AppsDatabaseImpl appsDatabaseImpl) {
        return appsDatabaseImpl;
    }

    @Provides
    @Singleton
    ForumSettingCache provideForumProfileCache(ForumSettingCacheImpl forumProfileCache) {
        return forumProfileCache;
    }


    @Provides
    @Singleton
    ForumRepository provideForumRepository(ForumDataRepository forumDataRepository) {
        // Each repository binding here only maps the domain interface to its data-layer class and
        // adds no behaviour; swapping an implementation means changing the parameter type of one
        // method.
        return forumDataRepository;
    }

    @Provides
    @Singleton
    ForumSettingRepository provideForumSettingRepository(ForumSettingDataRepository forumSettingDataRepository) {
        return forumSettingDataRepository;
    }

    @Provides
    @Singleton
    ForumUserInfoCache provideForumUserInfoCache(ForumUserInfoCacheImpl forumUserInfoCacheImpl) {
        return forumUserInfoCacheImpl;
    }

    @Provides
    @Singleton
    ForumUserRepository provideForumUserRepository(ForumUserDataRepository forumUserDataRepository) {
        return forumUserDataRepository;
    }

    @Provides
    @Singleton
    HomeMainCoupleInfoCache provideHomeMainCoupleInfoCache(HomeMainCoupleInfoCacheImpl homeMainCoupleInfoCacheImpl) {
        return homeMainCoupleInfoCacheImpl;
    }

    @Provides
    @Singleton
    ImageRepository provideImageRepository(ImageDataRepository imageDataRepository) {
        return imageDataRepository;
    }

    @Provides
    @Singleton
    PostExecutionThread providePostExecutionThread(UIThread uiThread) {
        // Binds the PostExecutionThread interface to UIThread, so code asking for the interface
        // gets that class.
        return uiThread;
    }

    @Provides
    @Singleton
    ThreadExecutor provideThreadExecutor(JobExecutor jobExecutor) {
        // Binds ThreadExecutor to JobExecutor, one instance shared by every object that asks for
        // it.
        return jobExecutor;
    }

    @Provides
    @Singleton
    UploadTokenRepository uploadTokenRepository(UploadTokenDataRepository repository) {
        return repository;
    }

    @Provides
    @Singleton
    ActivityProxyListener provideActivityProxyListener() {
        return mActivityProxyListener;
    }

    @Provides
    @Singleton
    FragmentProxyListener provideFragmentProxyListener() {
        return mFragmentProxyListener;
    }

    @Provides
    @Singleton
    ApplicationProxyListener provideApplicationProxyListener() {
        // Only non-null if the Builder's applicationProxyListener setter was called before build.
        return mApplicationProxyListener;
    }

    @Provides
    @Singleton
    Handler provideHandler() {
        // One Handler bound to the main looper, so anything posted through it runs on the UI
        // thread whatever thread posts it.
        return new Handler(Looper.getMainLooper());
    }

    @Provides
    @Singleton
    AppInfo provideAppInfo() {
        // Built once from AppTools and shared.
        return AppInfo.fromAppTools();
    }

    @Provides
    @Singleton
    UrlCreator provideUrlCreator(UrlCreatorImpl urlCreator) {
        return urlCreator;
    }

    @Provides
    @Singleton
    XeaEnvironment provideXeaEnvironment() {
        // Created with its no-argument constructor; @Singleton keeps one for the component.
        return new XeaEnvironment();
    }

    @Provides
    @Singleton
    AppLifecycleManager foregroundChangedManager(BaseApplication application) {
        // Gets the application from provideApplication above, and the single manager made here is
        // what BaseApplication receives in mAppLifecycleManager.
        return new AppLifecycleManager(application);
    }

    @Provides
    @Singleton
    AppModelCache provideAppModelCache(AppModelCacheImpl appModelCache) {
        return appModelCache;
    }

    @Provides
    @Singleton
    HomeAppsCache provideHomeAppsCache(HomeAppsCacheImpl homeAppsCacheImpl) {
        return homeAppsCacheImpl;
    }

    @Provides
    @Singleton
    AppModelRepository provideAppModelRepository(AppModelDataRepository appModelDataRepository) {
        return appModelDataRepository;
    }

    @Provides
    @Singleton
    AccountRepository provideAccountRepository(AccountDataRepository repository) {
        return repository;
    }

    @Provides
    @Singleton
    AdRepository adRepository(AdDataRepository repository) {
        return repository;
    }

    @Provides
    @Singleton
    NotificationDatabase provideNotificationDatabase(NotificationDatabaseImpl notificationDatabase) {
        return notificationDatabase;
    }

    @Provides
    @Singleton
    NotificationRepository provideNotificationRepository(NotificationDataRepository notificationDataRepository) {
        return notificationDataRepository;
    }

    @Provides
    @Singleton
    LoggerDatabase providesLoggerDatabase(LoggerDatabaseImpl loggerDatabaseImpl) {
        return loggerDatabaseImpl;
    }

    @Provides
    @Singleton
    LoggerRepository providesLoggerRespository(LoggerDataRepository loggerDataRepository) {
        return loggerDataRepository;
    }

    /**
     * Collects the module's inputs; setters return the builder for chaining and may be called in
     * any order, and any left out leave the matching field null.
     */
    public static class Builder {
        private BaseApplication application;
        private ApplicationActionProxyListener applicationActionProxyListener;
        private HttpErrorProcessProxyListener httpErrorProcessProxyListener;
        private ClassicFaceFactory classicFaceFactory;
        private ActivityProxyListener activityProxyListener;
        private FragmentProxyListener fragmentProxyListener;
        private ApplicationProxyListener applicationProxyListener;

        public Builder application(BaseApplication application) {
            this.application = application;
            return this;
        }

        public Builder applicationActionProxyListener(ApplicationActionProxyListener listener) {
            this.applicationActionProxyListener = listener;
            return this;
        }

        public Builder httpErrorProcessProxyListener(HttpErrorProcessProxyListener listener) {
            this.httpErrorProcessProxyListener = listener;
            return this;
        }

        public Builder classicFaceFactory(ClassicFaceFactory classicFaceFactory) {
            this.classicFaceFactory = classicFaceFactory;
            return this;
        }

        public Builder activityProxyListener(ActivityProxyListener listener) {
            this.activityProxyListener = listener;
            return this;
        }

        public Builder fragmentProxyListener(FragmentProxyListener listener) {
            this.fragmentProxyListener = listener;
            return this;
        }

        public Builder applicationProxyListener(ApplicationProxyListener listener) {
            this.applicationProxyListener = listener;
            return this;
        }

        public ApplicationModule build() {
            // Values are read at this call; later setter calls on the same Builder do not change a
            // module already built.
            return new ApplicationModule(this);
        }
    }
}
