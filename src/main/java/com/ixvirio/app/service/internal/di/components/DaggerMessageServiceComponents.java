/*
 * Assembles the dependencies MessageService needs and injects a SyncLoveTrackUseCase into it.
 * Application-owned values are read from an ApplicationComponent through small adapter providers:
 * thread executors, context, settings repository, HTTP error proxy and Gson. initialize builds the
 * love-track API, sync implementation, data sources and repository on top of those. The repository
 * and use case are wrapped in DoubleCheck, so each is created lazily on first request and then
 * shared by every later inject call on the same component. Builder must receive the application
 * component before build.
 */
package com.ixvirio.app.service.internal.di.components;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor_Factory;
import com.ixvirio.app.data.net.loveTrack.LoveTrackApi_Factory;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.datasource.loveTrack.LoveTrackDataRepository_Factory;
import com.ixvirio.app.data.repository.datasource.loveTrack.LoveTrackDataSyncImpl_Factory;
import com.ixvirio.app.data.repository.datasource.loveTrack.LoveTrackLocalDataSource_Factory;
import com.ixvirio.app.data.repository.datasource.loveTrack.LoveTrackRemoteDataSource_Factory;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.loveTrack.SyncLoveTrackUseCase;
import com.ixvirio.app.domain.repository.LoveTrackRepository;
import com.ixvirio.app.service.MessageService;
import com.ixvirio.app.service.MessageService_MembersInjector;
import com.ixvirio.app.service.internal.di.module.MessageServiceModule_ProvideSyncLoveTrackUseCaseFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageServiceComponents implements MessageServiceComponents {
    /**
     * Unscoped repository factory, reached only through provideLoveTrackRepositoryProvider, which
     * caches its result.
     */
    private LoveTrackDataRepository_Factory loveTrackDataRepositoryProvider;

    /**
     * Typed as the LoveTrackRepository interface, the type the use case factory takes.
     */
    private Provider<LoveTrackRepository> provideLoveTrackRepositoryProvider;

    private Provider<SyncLoveTrackUseCase> provideSyncLoveTrackUseCaseProvider;

    private ApplicationComponentThreadExecutorProvider threadExecutorProvider;

    private ApplicationComponentPostExecutionThreadProvider postExecutionThreadProvider;

    private ApplicationComponentContextProvider contextProvider;

    /**
     * Shared by the sync implementation and remote data source factories; it is not wrapped in
     * DoubleCheck here, so any reuse of instances is up to the factory itself.
     */
    private LoveTrackApi_Factory loveTrackApiProvider;

    private XeaHttpParamsProcessor_Factory xeaHttpParamsProcessorProvider;

    private ApplicationComponentAppSettingsRepositoryProvider appSettingsRepositoryProvider;

    private ApplicationComponentHttpErrorProcessProxyProvider httpErrorProcessProxyProvider;

    private ApplicationComponentGsonProvider gsonProvider;

    private LoveTrackDataSyncImpl_Factory loveTrackDataSyncImplProvider;

    private LoveTrackRemoteDataSource_Factory loveTrackRemoteDataSourceProvider;

    private DaggerMessageServiceComponents(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is created after every provider it takes as an argument; moving a line earlier
     * would pass a still-null field into a factory. Only providers are wired here, and the
     * dependencies themselves are produced when get is called.
     */
    private void initialize(final Builder builder) {

        this.threadExecutorProvider = new ApplicationComponentThreadExecutorProvider(builder.applicationComponent);

        this.postExecutionThreadProvider = new ApplicationComponentPostExecutionThreadProvider(builder.applicationComponent);

        this.contextProvider = new ApplicationComponentContextProvider(builder.applicationComponent);

        this.appSettingsRepositoryProvider = new ApplicationComponentAppSettingsRepositoryProvider(builder.applicationComponent);

        // The params processor depends only on the app settings repository.
        this.xeaHttpParamsProcessorProvider = XeaHttpParamsProcessor_Factory.create(appSettingsRepositoryProvider);

        this.httpErrorProcessProxyProvider = new ApplicationComponentHttpErrorProcessProxyProvider(builder.applicationComponent);

        this.gsonProvider = new ApplicationComponentGsonProvider(builder.applicationComponent);

        // Five application-level inputs meet here; appSettingsRepositoryProvider reaches the API
        // both directly and through the params processor.
        this.loveTrackApiProvider = LoveTrackApi_Factory.create(
                contextProvider,
                xeaHttpParamsProcessorProvider,
                httpErrorProcessProxyProvider,
                gsonProvider,
                appSettingsRepositoryProvider);

        this.loveTrackDataSyncImplProvider = LoveTrackDataSyncImpl_Factory.create(
                loveTrackApiProvider);

        this.loveTrackRemoteDataSourceProvider =
                LoveTrackRemoteDataSource_Factory.create(
                        loveTrackApiProvider,
                        loveTrackDataSyncImplProvider);

        // The local data source factory takes no arguments, so it is created inline instead of
        // being kept in a field.
        this.loveTrackDataRepositoryProvider = LoveTrackDataRepository_Factory.create(
                LoveTrackLocalDataSource_Factory.create(),
                loveTrackRemoteDataSourceProvider, loveTrackDataSyncImplProvider);

        // The raw Provider cast lets a factory of the concrete repository serve as
        // Provider<LoveTrackRepository>; DoubleCheck then gives one repository per component,
        // built on first use.
        this.provideLoveTrackRepositoryProvider =
                DoubleCheck.provider((Provider) loveTrackDataRepositoryProvider);

        // Also cached by DoubleCheck, so the executors and repository are fetched only when the
        // use case is first needed.
        this.provideSyncLoveTrackUseCaseProvider =
                DoubleCheck.provider(
                        MessageServiceModule_ProvideSyncLoveTrackUseCaseFactory.create(
                                threadExecutorProvider,
                                postExecutionThreadProvider,
                                provideLoveTrackRepositoryProvider));
    }

    @Override
    public void inject(MessageService messageService) {
        injectMessageService(messageService);
    }

    private MessageService injectMessageService(MessageService instance) {
        // Each inject call reads the cached use case, so every MessageService injected by this
        // component gets the same instance.
        MessageService_MembersInjector.injectSyncLoveTrackUseCase(instance, provideSyncLoveTrackUseCaseProvider.get());
        return instance;
    }

    /**
     * Reachable only through builder(), since its constructor is private.
     */
    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public MessageServiceComponents build() {
            // Fails early with an IllegalStateException naming the missing ApplicationComponent
            // type, rather than building adapters that would hold null.
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMessageServiceComponents(this);
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // Passing null throws at once instead of at build time; returns this so calls can be
            // chained.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    /**
     * Adapts ApplicationComponent.threadExecutor() to a Provider for the use case factory.
     */
    private static class ApplicationComponentThreadExecutorProvider implements Provider<ThreadExecutor> {
        private final ApplicationComponent applicationComponent;

        ApplicationComponentThreadExecutorProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ThreadExecutor get() {
            // Asks the application component on every get and keeps nothing; a null result throws
            // NullPointerException with the message below.
            return Preconditions.checkNotNull(
                    applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the post-execution thread to the use case factory, with the same per-call lookup
     * and null check.
     */
    private static class ApplicationComponentPostExecutionThreadProvider implements Provider<PostExecutionThread> {
        private final ApplicationComponent applicationComponent;

        ApplicationComponentPostExecutionThreadProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public PostExecutionThread get() {
            return Preconditions.checkNotNull(
                    applicationComponent.postExecutionThread(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the application Context to the love-track API factory.
     */
    private static class ApplicationComponentContextProvider implements Provider<Context> {
        private final ApplicationComponent applicationComponent;

        ApplicationComponentContextProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used twice in initialize: by the params processor factory and directly by the API factory.
     */
    private static class ApplicationComponentAppSettingsRepositoryProvider implements Provider<AppSettingsRepository> {
        private final ApplicationComponent applicationComponent;

        ApplicationComponentAppSettingsRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AppSettingsRepository get() {
            return Preconditions.checkNotNull(
                    applicationComponent.appSettingsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Gives the API factory its HTTP error proxy; a null from the application component fails here
     * rather than later inside the API.
     */
    private static class ApplicationComponentHttpErrorProcessProxyProvider implements Provider<HttpErrorProcessProxy> {
        private final ApplicationComponent applicationComponent;

        ApplicationComponentHttpErrorProcessProxyProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public HttpErrorProcessProxy get() {
            return Preconditions.checkNotNull(
                    applicationComponent.httpErrorProcessProxy(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Passes the application's Gson instance to the API factory and rejects null like the other
     * adapters.
     */
    private static class ApplicationComponentGsonProvider implements Provider<Gson> {
        private final ApplicationComponent applicationComponent;

        ApplicationComponentGsonProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
