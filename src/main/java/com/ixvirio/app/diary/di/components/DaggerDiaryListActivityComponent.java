/*
 * Builds the diary-list dependency graph on top of an ApplicationComponent and uses it to inject
 * the diary list and deleted-diary list activities. Builder collects the application component and
 * an optional DiaryActivityModule. The constructor then wires every provider once in initialize,
 * chaining context, settings, HTTP helpers and Gson from the application component into the diary
 * API, data factory, repository and list use case. The data factory, repository and list use case
 * are wrapped in DoubleCheck, so each component instance hands out one cached object of each. The
 * trash, delete-forever and restore use cases are built fresh per injection around that shared
 * repository.
 */
package com.ixvirio.app.diary.di.components;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor_Factory;
import com.ixvirio.app.data.net.diary.DiaryApi_Factory;
import com.ixvirio.app.data.net.diary.DiaryNewApi_Factory;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.DiaryDataRepository_Factory;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.data.repository.datasource.diary.DiaryDataFactory;
import com.ixvirio.app.data.repository.datasource.diary.DiaryDataFactory_Factory;
import com.ixvirio.app.diary.controller.DeleteDiaryListActivity;
import com.ixvirio.app.diary.controller.DeleteDiaryListActivity_MembersInjector;
import com.ixvirio.app.diary.controller.DiaryListActivity;
import com.ixvirio.app.diary.controller.DiaryListActivity_MembersInjector;
import com.ixvirio.app.diary.di.modules.DiaryActivityModule;
import com.ixvirio.app.diary.di.modules.DiaryActivityModule_ProvideDiaryListUseCaseFactory;
import com.ixvirio.app.diary.di.modules.DiaryActivityModule_ProvideDiaryRepositoryFactory;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.diary.DiaryDeleteAndUnrecoverableUseCase;
import com.ixvirio.app.domain.interactor.diary.DiaryListUseCase;
import com.ixvirio.app.domain.interactor.diary.DiaryListUseTrashCase;
import com.ixvirio.app.domain.interactor.diary.DiaryRestoreUseCase;
import com.ixvirio.app.domain.repository.DiaryRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements DiaryListActivityComponent; the suppressed warnings cover the raw and unchecked
 * provider types passed between the factory classes.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerDiaryListActivityComponent implements DiaryListActivityComponent {
    // Kept for the methods that call the application component directly after construction, and
    // assigned last in initialize.
    private ApplicationComponent applicationComponent;

    private AppSettingsRepositoryProvider appSettingsRepositoryProvider;

    private XeaHttpParamsProcessor_Factory xeaHttpParamsProcessorProvider;

    private HttpErrorProcessProxyProvider httpErrorProcessProxyProvider;

    private Provider<Context> contextProvider;

    private GsonProvider gsonProvider;

    private DiaryApi_Factory diaryApiProvider;

    // Memoized by DoubleCheck, so one DiaryDataFactory per component captures the diary API and
    // HTTP helpers.
    private Provider<DiaryDataFactory> diaryDataFactoryProvider;

    private DiaryDataRepository_Factory diaryDataRepositoryProvider;

    // Cached repository shared by the list use case and by every use case built for the
    // deleted-diary screen.
    private Provider<DiaryRepository> provideDiaryRepositoryProvider;

    private ThreadExecutorProvider threadExecutorProvider;

    private PostExecutionThreadProvider postExecutionThreadProvider;

    // Cached, so every DiaryListActivity injected by this component receives the same
    // DiaryListUseCase instance.
    private Provider<DiaryListUseCase> provideDiaryListUseCaseProvider;

    // Private, so instances come only from Builder.build, which has already checked that the
    // application component is set.
    private DaggerDiaryListActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    // Factories capture the provider objects they are given at create time, so each provider must
    // be assigned before any create call that takes it; moving a line above its inputs would pass
    // a still-null field. The chain runs from context and settings, to the HTTP parameter
    // processor, to the diary API, to the data factory and repository, and finally to the list use
    // case.
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each wrapper defers to the application component on every get, so nothing is fetched at
        // this point.
        this.contextProvider = new ContextProvider(builder.applicationComponent);

        this.appSettingsRepositoryProvider =
                new AppSettingsRepositoryProvider(builder.applicationComponent);

        // Not wrapped in DoubleCheck, so this wiring adds no caching for the parameter processor,
        // the diary API or the data repository.
        this.xeaHttpParamsProcessorProvider =
                XeaHttpParamsProcessor_Factory.create(appSettingsRepositoryProvider);

        this.httpErrorProcessProxyProvider =
                new HttpErrorProcessProxyProvider(builder.applicationComponent);

        this.gsonProvider = new GsonProvider(builder.applicationComponent);

        this.diaryApiProvider = DiaryApi_Factory.create(contextProvider,
                xeaHttpParamsProcessorProvider,
                httpErrorProcessProxyProvider,
                gsonProvider,
                appSettingsRepositoryProvider);

        // DiaryNewApi takes no inputs from this graph, hence the argument-less create.
        this.diaryDataFactoryProvider = DoubleCheck.provider(DiaryDataFactory_Factory.create(contextProvider,
                xeaHttpParamsProcessorProvider,
                httpErrorProcessProxyProvider,
                diaryApiProvider,
                DiaryNewApi_Factory.create()));

        this.diaryDataRepositoryProvider =
                DiaryDataRepository_Factory.create(diaryDataFactoryProvider);

        // The module maps the data repository onto the DiaryRepository type, and DoubleCheck makes
        // the first result the only one this component returns.
        this.provideDiaryRepositoryProvider = DoubleCheck.provider(DiaryActivityModule_ProvideDiaryRepositoryFactory.create(builder.diaryActivityModule, diaryDataRepositoryProvider));

        // Executor and post-execution thread feed only the list use case; the trash-screen use
        // cases read them from the application component directly.
        this.threadExecutorProvider = new ThreadExecutorProvider(builder.applicationComponent);

        this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.applicationComponent);

        this.provideDiaryListUseCaseProvider = DoubleCheck.provider(DiaryActivityModule_ProvideDiaryListUseCaseFactory.create(builder.diaryActivityModule, provideDiaryRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));

        this.applicationComponent = builder.applicationComponent;
    }

    @Override
    public void inject(DiaryListActivity targetController) {
        injectDiaryListActivity(targetController);
    }

    @Override
    public void inject(DeleteDiaryListActivity targetController) {
        injectDeleteDiaryListActivity(targetController);
    }

    @Override
    public DiaryRepository diaryRepository() {
        // Returns the same cached instance on every call.
        return provideDiaryRepositoryProvider.get();
    }

    @Override
    public DiaryListUseCase diaryListUseCase() {
        return provideDiaryListUseCaseProvider.get();
    }

    @Override
    public AppSettingsRepository appSettingsRepository() {
        // Delegated on each call; a null from the application component raises
        // NullPointerException with this message instead of being passed on.
        return Preconditions.checkNotNull(applicationComponent.appSettingsRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public UserConfigRepository userConfigRepository() {
        return Preconditions.checkNotNull(applicationComponent.userConfigRepository(), "Cannot return null from a non-@Nullable component method");
    }

    // Only the list use case is injected, and it comes through the DoubleCheck cache, so repeated
    // injections share one object.
    private DiaryListActivity injectDiaryListActivity(DiaryListActivity instance) {
        DiaryListActivity_MembersInjector.injectDiaryListUseCase(instance, provideDiaryListUseCaseProvider.get());

        return instance;
    }

    // Injects three use cases in this order; each call builds a new object, but all three wrap the
    // same cached repository.
    private DeleteDiaryListActivity injectDeleteDiaryListActivity(DeleteDiaryListActivity instance) {
        DeleteDiaryListActivity_MembersInjector.injectDiaryListUseCase(instance, getDiaryListUseTrashCase());
        DeleteDiaryListActivity_MembersInjector.injectDiaryDeleteAndUnrecoverableUseCase(instance, getDiaryDeleteAndUnrecoverableUseCase());
        DeleteDiaryListActivity_MembersInjector.injectDiaryRestoreUseCase(instance, getDiaryRestoreUseCase());

        return instance;
    }

    // Fetches the executor and post-execution thread straight from the application component, with
    // the same null check the provider wrappers use.
    private DiaryListUseTrashCase getDiaryListUseTrashCase() {
        return new DiaryListUseTrashCase(
                provideDiaryRepositoryProvider.get(),
                Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    private DiaryDeleteAndUnrecoverableUseCase getDiaryDeleteAndUnrecoverableUseCase() {
        return new DiaryDeleteAndUnrecoverableUseCase(provideDiaryRepositoryProvider.get(),
                Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    private DiaryRestoreUseCase getDiaryRestoreUseCase() {
        return new DiaryRestoreUseCase(provideDiaryRepositoryProvider.get(),
                Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    }

    // Collects the inputs for one component; neither setter accepts null.
    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private DiaryActivityModule diaryActivityModule;

        private Builder() {
        }

        public DiaryListActivityComponent build() {
            // A missing DiaryActivityModule is replaced by a default instance, but the application
            // component has no default: builder().applicationComponent(appComponent).build()
            // succeeds, while builder().build() throws IllegalStateException naming
            // ApplicationComponent.
            if (diaryActivityModule == null) {
                this.diaryActivityModule = new DiaryActivityModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDiaryListActivityComponent(this);
        }

        @Deprecated
        public Builder activityModule(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder diaryActivityModule(DiaryActivityModule diaryActivityModule) {
            this.diaryActivityModule = Preconditions.checkNotNull(diaryActivityModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    // Each wrapper below holds the application component and re-reads its value on every get,
    // throwing NullPointerException if that value is null.
    private static class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
        private final ApplicationComponent applicationComponent;

        PostExecutionThreadProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public PostExecutionThread get() {
            return Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
        private final ApplicationComponent applicationComponent;

        ThreadExecutorProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ThreadExecutor get() {
            return Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final ApplicationComponent applicationComponent;

        GsonProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class HttpErrorProcessProxyProvider implements Provider<HttpErrorProcessProxy> {
        private final ApplicationComponent applicationComponent;

        HttpErrorProcessProxyProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public HttpErrorProcessProxy get() {
            return Preconditions.checkNotNull(applicationComponent.httpErrorProcessProxy(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppSettingsRepositoryProvider implements Provider<AppSettingsRepository> {
        private final ApplicationComponent applicationComponent;

        AppSettingsRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AppSettingsRepository get() {
            return Preconditions.checkNotNull(applicationComponent.appSettingsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ContextProvider implements Provider<Context> {
        private final ApplicationComponent applicationComponent;

        ContextProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
