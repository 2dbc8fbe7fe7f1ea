package com.ixvirio.app.common.internal.di.modules;

import com.ixvirio.app.domain.net.http.HttpErrorProcessProxyListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideHttpErrorProcessProxyListenerFactory implements Factory<HttpErrorProcessProxyListener> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideHttpErrorProcessProxyListenerFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public HttpErrorProcessProxyListener get() {
        return provideInstance(module);
    }

    public static HttpErrorProcessProxyListener provideInstance(ApplicationModule module) {
        return proxyProvideHttpErrorProcessProxyListener(module);
    }

    public static ApplicationModule_ProvideHttpErrorProcessProxyListenerFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideHttpErrorProcessProxyListenerFactory(module);
    }

    public static HttpErrorProcessProxyListener proxyProvideHttpErrorProcessProxyListener(ApplicationModule instance) {
        return Preconditions.checkNotNull(instance.provideHttpErrorProcessProxyListener(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
