package com.ixvirio.app.common.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dorrotro.common.app.BaseCompatActivity;
import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.internal.di.components.ActivityComponent;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.components.DaggerActivityComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.common.view.proxy.ActivityProxy;

import javax.inject.Inject;

/**
 * Base of the app's activities, on the shared layer's activity: it keeps the activity in the
 * {@link AppManager}'s stack and hands its lifecycle to the {@link ActivityProxy}.
 */
public abstract class BaseActivity extends BaseCompatActivity {

    @Inject
    protected AppManager mAppManager;

    @Inject
    protected ActivityProxy mActivityProxy;

    @Inject
    protected ApplicationActionProxy mActionProxy;

    /**
     * The component of the screen, set by the subclass that builds one, else built on first use
     * from the application component; its fragments reach it through {@link #getActivityComponent()}.
     */
    protected ActivityComponent mActivityComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeInjector();
        mAppManager.addActivity(this);
        mActivityProxy.onCreate(this, savedInstanceState);
    }

    /**
     * The status bar is set up once the screen's onCreate has set its content, which it may look up.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setStatusBar();
    }

    /**
     * Fills the injected fields from the application component, then runs
     * {@link #initInjector()}. A subclass that overrides this injects itself through its own
     * component, which sets these fields too.
     */
    protected void initializeInjector() {
        ApplicationComponent component = getApplicationComponent();
        mAppManager = component.appManager();
        mActivityProxy = component.activityProxy();
        mActionProxy = component.applicationActionProxy();
        initInjector();
    }

    /**
     * Where a subclass injects its own fields after the base ones are set.
     */
    protected void initInjector() {
    }

    public ActivityComponent getActivityComponent() {
        if (mActivityComponent == null) {
            mActivityComponent = DaggerActivityComponent.builder()
                    .applicationComponent(getApplicationComponent())
                    .activityModule(getActivityModule())
                    .build();
        }
        return mActivityComponent;
    }

    /**
     * Sets up the status bar of the screen; the base leaves the theme's.
     */
    public void setStatusBar() {
    }

    /**
     * The application's component, for screens and helpers that take what it holds.
     */
    public ApplicationComponent getComponent() {
        return getApplicationComponent();
    }

    protected ApplicationComponent getApplicationComponent() {
        return ((BaseApplication) getApplication()).getComponent();
    }

    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mActivityProxy.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mActivityProxy.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mActivityProxy.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mActivityProxy.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mActivityProxy.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAppManager.removeActivity(this);
        mActivityProxy.onDestory(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mActivityProxy.onLowMemory(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mActivityProxy.onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mActivityProxy.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mActivityProxy.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        mActivityProxy.startActivity(this, intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        mActivityProxy.startActivityForResult(this, intent, requestCode, options);
    }
}
