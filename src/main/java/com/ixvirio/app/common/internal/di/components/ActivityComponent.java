package com.ixvirio.app.common.internal.di.components;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;

import com.google.gson.Gson;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.common.view.activity.TitleBarActivity;
import com.ixvirio.app.common.view.proxy.FragmentProxy;
import com.ixvirio.app.data.cache.ForumUserInfoCache;
import com.ixvirio.app.data.cache.HomeMainCoupleInfoCache;
import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.AccountRepository;
import com.ixvirio.app.domain.repository.AdRepository;
import com.ixvirio.app.domain.repository.AppModelRepository;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.domain.repository.ImageRepository;
import com.ixvirio.app.domain.repository.UserRepository;

import dagger.Component;

/**
 * A base component upon which fragment's components may depend. Activity-level components
 * extend this component and expose, from the application component, what every screen uses.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    //Exposed to sub-graphs.
    Context context();

    BaseApplication application();

    ThreadExecutor threadExecutor();

    PostExecutionThread postExecutionThread();

    UserConfigRepository userConfigRepository();

    HttpErrorProcessProxy httpErrorProcessProxy();

    DatabaseFactory databaseFactory();

    ClassicFaceFactory classicFaceFactory();

    ImageRepository imageRepository();

    AppSettingsRepository appSettingsRepository();

    Gson gson();

    void inject(BaseActivity baseActivity);

    /**
     * Fills a title bar screen's settings and session; only the base component does.
     */
    default void inject(TitleBarActivity titleBarActivity) {
    }

    // The application component's bindings: activity components that don't expose them hand on
    // the application's.
    default FragmentProxy fragmentProxy() {
        return application().getComponent().fragmentProxy();
    }

    default Handler mainHandler() {
        return application().getComponent().mainHandler();
    }

    default UserRepository userRepository() {
        return application().getComponent().userRepository();
    }

    default ApplicationActionProxy applicationActionProxy() {
        return application().getComponent().applicationActionProxy();
    }

    default LocationManager locationManager() {
        return application().getComponent().locationManager();
    }

    default ForumUserInfoCache forumUserInfoCache() {
        return application().getComponent().forumUserInfoCache();
    }

    default ForumRepository forumRepository() {
        return application().getComponent().forumRepository();
    }

    default AccountRepository accountRepository() {
        return application().getComponent().accountRepository();
    }

    default AppInfo appInfo() {
        return application().getComponent().appInfo();
    }

    default AppModelRepository appModelRepository() {
        return application().getComponent().appModelRepository();
    }

    default UrlCreator urlCreator() {
        return application().getComponent().urlCreator();
    }

    default AdRepository adRepository() {
        return application().getComponent().adRepository();
    }

    default HomeMainCoupleInfoCache homeMainCoupleInfoCache() {
        return application().getComponent().homeMainCoupleInfoCache();
    }

    /**
     * The screen of the component, from its ActivityModule. A component built without one (the
     * single-user settings and search screens') holds no activity to give.
     */
    default Activity activity() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " holds no activity");
    }
}
