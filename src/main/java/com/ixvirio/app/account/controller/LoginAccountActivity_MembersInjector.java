/*
 * Fills in the three BaseActivity dependencies of a LoginAccountActivity under dagger's
 * MembersInjector contract. The providers are captured once, at construction, either directly or
 * through create. Each injectMembers call passes all three to BaseActivity_MembersInjector's
 * static inject methods, and no per-instance state is kept.
 */
package com.ixvirio.app.account.controller;

import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.view.activity.BaseActivity_MembersInjector;
import com.ixvirio.app.common.view.proxy.ActivityProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginAccountActivity_MembersInjector implements MembersInjector<LoginAccountActivity> {
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<ActivityProxy> mActivityProxyProvider;
    private final Provider<ApplicationActionProxy> mActionProxyProvider;

    public LoginAccountActivity_MembersInjector(Provider<AppManager> appManagerProvider, Provider<ActivityProxy> activityProxyProvider, Provider<ApplicationActionProxy> actionProxyProvider) {
           // These assertions run only when the JVM has assertions enabled; otherwise a null
           // provider is stored as given.
           assert appManagerProvider != null;
           this.mAppManagerProvider = appManagerProvider;
           assert activityProxyProvider != null;
           this.mActivityProxyProvider = activityProxyProvider;
           assert actionProxyProvider != null;
           this.mActionProxyProvider = actionProxyProvider;
    }

    public static MembersInjector<LoginAccountActivity> create(Provider<AppManager> appManagerProvider, Provider<ActivityProxy> activityProxyProvider, Provider<ApplicationActionProxy> actionProxyProvider) {
        return new LoginAccountActivity_MembersInjector(appManagerProvider, activityProxyProvider, actionProxyProvider);
    }

    @Override
    public void injectMembers(LoginAccountActivity instance) {
        // A null target is rejected up front with a fixed message before any delegate call runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectMAppManager(instance, this.mAppManagerProvider);
            BaseActivity_MembersInjector.injectMActivityProxy(instance, this.mActivityProxyProvider);
            BaseActivity_MembersInjector.injectMActionProxy(instance, this.mActionProxyProvider);
        }
    }
}
