/*
 * Dagger members injector for RedPacketActivity. It keeps one provider per injected field and, on
 * injectMembers, fills the inherited BaseActivity and LightTitleBarActivity fields first, then the
 * activity's own useCase. The generated component passes the five providers in through create.
 */
package com.ixvirio.app.redpacket.controller;

import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.view.activity.BaseActivity_MembersInjector;
import com.ixvirio.app.common.view.activity.LightTitleBarActivity_MembersInjector;
import com.ixvirio.app.common.view.proxy.ActivityProxy;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.interactor.UseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPacketActivity_MembersInjector implements MembersInjector<RedPacketActivity> {
    private final Provider<AppManager> mAppManagerProvider;

    private final Provider<ActivityProxy> mActivityProxyProvider;

    private final Provider<ApplicationActionProxy> mActionProxyProvider;

    private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

    private final Provider<UseCase> useCaseProvider;

    public RedPacketActivity_MembersInjector(
            Provider<AppManager> mAppManagerProvider,
            Provider<ActivityProxy> mActivityProxyProvider,
            Provider<ApplicationActionProxy> mActionProxyProvider,
            Provider<UserConfigRepository> mUserConfigRepositoryProvider,
            Provider<UseCase> useCaseProvider) {
        // The asserts only check for null when assertions are enabled; otherwise a null provider
        // fails later in injectMembers.
        assert mAppManagerProvider != null;
        this.mAppManagerProvider = mAppManagerProvider;
        assert mActivityProxyProvider != null;
        this.mActivityProxyProvider = mActivityProxyProvider;
        assert mActionProxyProvider != null;
        this.mActionProxyProvider = mActionProxyProvider;
        assert mUserConfigRepositoryProvider != null;
        this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }

    /**
     * Static factory used by the component; same argument order as the constructor.
     */
    public static MembersInjector<RedPacketActivity> create(Provider<AppManager> mAppManagerProvider,
                                                            Provider<ActivityProxy> mActivityProxyProvider, Provider<ApplicationActionProxy> mActionProxyProvider, Provider<UserConfigRepository> mUserConfigRepositoryProvider,
                                                            Provider<UseCase> useCaseProvider) {
        return new RedPacketActivity_MembersInjector(mAppManagerProvider, mActivityProxyProvider,
                mActionProxyProvider, mUserConfigRepositoryProvider, useCaseProvider);
    }

    @Override
    public void injectMembers(RedPacketActivity instance) {
        // Explicit null check, so a null activity fails with a clear message instead of deep in a
        // base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The three BaseActivity fields receive the providers themselves, while the later fields
        // receive values from get().
        BaseActivity_MembersInjector.injectMAppManager(instance, mAppManagerProvider);
        BaseActivity_MembersInjector.injectMActivityProxy(instance, mActivityProxyProvider);
        BaseActivity_MembersInjector.injectMActionProxy(instance, mActionProxyProvider);
        // Superclass fields are filled before the subclass field, matching the class hierarchy
        // order.
        LightTitleBarActivity_MembersInjector.injectMUserConfigRepository(
                instance, mUserConfigRepositoryProvider.get());
        // Writes the protected field directly, which works because this injector is in the same
        // package as the activity; each call takes a new get() from the provider.
        instance.useCase = useCaseProvider.get();
    }
}
