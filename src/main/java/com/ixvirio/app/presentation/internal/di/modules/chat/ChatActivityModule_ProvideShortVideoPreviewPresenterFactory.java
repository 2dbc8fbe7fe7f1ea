/*
 * Supplies ShortVideoPreviewPresenter to a Dagger graph by routing a
 * ShortVideoPreviewPresenterImpl from its provider through
 * ChatActivityModule.provideShortVideoPreviewPresenter. get() calls provideInstance, which
 * resolves the provider. proxyProvideShortVideoPreviewPresenter then invokes the module and
 * null-checks what it returns. Callers depend on the presenter interface while the graph decides
 * which implementation fills it.
 */
package com.ixvirio.app.presentation.internal.di.modules.chat;

import com.ixvirio.app.classes.chat.persenter.ShortVideoPreviewPresenter;
import com.ixvirio.app.classes.chat.persenter.impl.ShortVideoPreviewPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatActivityModule_ProvideShortVideoPreviewPresenterFactory
        implements Factory<ShortVideoPreviewPresenter> {
    private final ChatActivityModule module;

    /**
     * This provider creates or returns the concrete presenter. Whether repeated calls share one
     * presenter depends on that provider, since this factory stores no instance.
     */
    private final Provider<ShortVideoPreviewPresenterImpl> shortVideoPreviewPresenterProvider;

    public ChatActivityModule_ProvideShortVideoPreviewPresenterFactory(
            ChatActivityModule module,
            Provider<ShortVideoPreviewPresenterImpl> shortVideoPreviewPresenterProvider) {
        this.module = module;
        this.shortVideoPreviewPresenterProvider = shortVideoPreviewPresenterProvider;
    }

    @Override
    public ShortVideoPreviewPresenter get() {
        return provideInstance(module, shortVideoPreviewPresenterProvider);
    }

    /**
     * The provider is resolved only when a value is requested, so building the factory does not
     * construct a presenter.
     */
    public static ShortVideoPreviewPresenter provideInstance(
            ChatActivityModule module,
            Provider<ShortVideoPreviewPresenterImpl> shortVideoPreviewPresenterProvider) {
        return proxyProvideShortVideoPreviewPresenter(module,
                shortVideoPreviewPresenterProvider.get());
    }

    public static ChatActivityModule_ProvideShortVideoPreviewPresenterFactory create(
            ChatActivityModule module,
            Provider<ShortVideoPreviewPresenterImpl> shortVideoPreviewPresenterProvider) {
        return new ChatActivityModule_ProvideShortVideoPreviewPresenterFactory(
                module, shortVideoPreviewPresenterProvider);
    }

    /**
     * The module returns the same object it received, typed as the interface. The non-null check
     * catches a null from the provider and reports it with the message below.
     */
    public static ShortVideoPreviewPresenter proxyProvideShortVideoPreviewPresenter(
            ChatActivityModule instance,
            ShortVideoPreviewPresenterImpl shortVideoPreviewPresenter) {
        return Preconditions.checkNotNull(
                instance.provideShortVideoPreviewPresenter(shortVideoPreviewPresenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
