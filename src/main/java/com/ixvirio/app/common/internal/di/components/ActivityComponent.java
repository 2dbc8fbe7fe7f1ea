package com.ixvirio.app.common.internal.di.components;

import android.content.Context;
import android.os.Handler;

import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.common.view.proxy.FragmentProxy;
import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.internal.di.PerActivity;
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
}
