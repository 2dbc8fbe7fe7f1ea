/*
 * Base Android application that builds the app-wide Dagger component on start and exposes both the
 * component and itself through static getters. onCreate records the instance, then builds the
 * component from an ApplicationModule filled by five abstract getters that subclasses implement,
 * then injects this object's own fields. The static fields stay null until onCreate has run, so
 * callers reached earlier get null.
 */
package com.ixvirio.app.common.application;

import com.ixvirio.app.common.application.proxy.AppLifecycleManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.application.proxy.listener.ApplicationActionProxyListener;
import com.ixvirio.app.common.internal.di.HasComponent;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.components.DaggerApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.common.view.proxy.listener.ActivityProxyListener;
import com.ixvirio.app.common.view.proxy.listener.FragmentProxyListener;
import com.ixvirio.app.domain.net.http.HttpErrorProcessProxyListener;

import javax.inject.Inject;

public abstract class BaseApplication extends com.dorrotro.common.base.BaseApplication implements HasComponent<ApplicationComponent> {
    private static ApplicationComponent mApplicationComponent;
    private static BaseApplication application;

    /**
     * Supplied by the component during initializeInjector; null before that.
     */
    @Inject
    protected ApplicationActionProxy mActionProxy;

    /**
     * Whether the app is in the foreground (its activities tell it as they resume and pause).
     */
    @Inject
    public AppLifecycleManager mAppLifecycleManager;

    @Override
    protected void onCreate(String processName) {
        super.onCreate(processName);
        // Set before the component is built, so code run during injection can already reach
        // getApplication.
        this.application = this;
        this.initializeInjector();
        this.initializeDetectionComponent();
    }

    public static BaseApplication getApplication() {
        return application;
    }

    protected void initializeInjector() {
        // The abstract getters run here, before inject(this), so a subclass must not read
        // mActionProxy or mAppLifecycleManager from them; both are still null at this point.
        this.mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule.Builder()
                        .application(this)
                        .applicationActionProxyListener(getApplicationActionProxyListener())
                        .httpErrorProcessProxyListener(getHttpErrorProcessProxyListener())
                        .classicFaceFactory(getClassicFaceFactory())
                        .activityProxyListener(getActivityProxyListener())
                        .fragmentProxyListener(getFragmentProxyListener())
                        .build())
                .build();
        // Fills the @Inject fields of this object from the component just built.
        mApplicationComponent.inject(this);
    }

    @Override
    public ApplicationComponent getComponent() {
        return mApplicationComponent;
    }

    /**
     * Same component as getComponent, reachable without an instance; null before onCreate.
     */
    public static ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }


    private void initializeDetectionComponent() {
    }

    protected abstract ApplicationActionProxyListener getApplicationActionProxyListener();

    protected abstract HttpErrorProcessProxyListener getHttpErrorProcessProxyListener();

    protected abstract ClassicFaceFactory getClassicFaceFactory();

    protected abstract ActivityProxyListener getActivityProxyListener();

    protected abstract FragmentProxyListener getFragmentProxyListener();
}
