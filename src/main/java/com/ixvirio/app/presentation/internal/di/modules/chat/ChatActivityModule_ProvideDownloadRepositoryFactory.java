/*
 * Provides DownloadRepository to a Dagger graph by wrapping
 * ChatActivityModule.provideDownloadRepository in a Factory. get() passes through provideInstance,
 * which takes a DownloadDataRepository from its provider. It then goes through
 * proxyProvideDownloadRepository, which calls the module and null-checks the result. The factory
 * itself keeps only the module and provider, so per-activity sharing is applied outside it.
 */
package com.ixvirio.app.presentation.internal.di.modules.chat;

import com.ixvirio.app.data.repository.DownloadDataRepository;
import com.ixvirio.app.domain.repository.DownloadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatActivityModule_ProvideDownloadRepositoryFactory
        implements Factory<DownloadRepository> {
    private final ChatActivityModule module;

    /**
     * This provider is read lazily, once for each get(). It is also the binding through which the
     * privacy download use case receives its repository.
     */
    private final Provider<DownloadDataRepository> downloadDataRepositoryProvider;

    public ChatActivityModule_ProvideDownloadRepositoryFactory(
            ChatActivityModule module,
            Provider<DownloadDataRepository> downloadDataRepositoryProvider) {
        this.module = module;
        this.downloadDataRepositoryProvider = downloadDataRepositoryProvider;
    }

    @Override
    public DownloadRepository get() {
        return provideInstance(module, downloadDataRepositoryProvider);
    }

    public static DownloadRepository provideInstance(
            ChatActivityModule module,
            Provider<DownloadDataRepository> downloadDataRepositoryProvider) {
        return proxyProvideDownloadRepository(module, downloadDataRepositoryProvider.get());
    }

    public static ChatActivityModule_ProvideDownloadRepositoryFactory create(
            ChatActivityModule module,
            Provider<DownloadDataRepository> downloadDataRepositoryProvider) {
        return new ChatActivityModule_ProvideDownloadRepositoryFactory(
                module, downloadDataRepositoryProvider);
    }

    /**
     * The module returns its argument untouched, so the value is the provider's object typed as
     * DownloadRepository. The check turns a null into a NullPointerException with the message
     * below.
     */
    public static DownloadRepository proxyProvideDownloadRepository(
            ChatActivityModule instance,
            DownloadDataRepository downloadDataRepository) {
        return Preconditions.checkNotNull(
                instance.provideDownloadRepository(downloadDataRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
