package com.ixvirio.app.common.internal.di.modules;

import com.ixvirio.app.common.UIThread;
import com.ixvirio.app.domain.executor.PostExecutionThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePostExecutionThreadFactory implements Factory<PostExecutionThread> {
    private final ApplicationModule module;
    private final Provider<UIThread> uiThreadProvider;

    public ApplicationModule_ProvidePostExecutionThreadFactory(ApplicationModule module, Provider<UIThread> uiThreadProvider) {
        this.module = module;
        this.uiThreadProvider = uiThreadProvider;
    }

    @Override
    public PostExecutionThread get() {
        return provideInstance(module, uiThreadProvider);
    }

    public static PostExecutionThread provideInstance(ApplicationModule module, Provider<UIThread> uiThreadProvider) {
        return proxyProvidePostExecutionThread(module, uiThreadProvider.get());
    }

    public static ApplicationModule_ProvidePostExecutionThreadFactory create(ApplicationModule module, Provider<UIThread> uiThreadProvider) {
        return new ApplicationModule_ProvidePostExecutionThreadFactory(module, uiThreadProvider);
    }

    public static PostExecutionThread proxyProvidePostExecutionThread(ApplicationModule instance, UIThread uiThread) {
        return Preconditions.checkNotNull(instance.providePostExecutionThread(uiThread), "Cannot return null from a non-@Nullable @Provides method");
    }
}
