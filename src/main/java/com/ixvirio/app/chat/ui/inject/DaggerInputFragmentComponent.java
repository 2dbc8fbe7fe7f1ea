/*
 * Builds the object graph for the input panel fragment. The Builder collects an
 * ApplicationComponent, a FragmentModule and an InputPanelModule, and the private constructor runs
 * initialize once to wire every Provider and MembersInjector field from them. Providers backed by
 * the application component are small adapter classes that ask it for a value on each get(), while
 * sticker data, the trending use case and the presenter are built by factories chained in
 * dependency order. Three providers are wrapped in DoubleCheck, so the fragment, the trending use
 * case and the presenter are created once per component and reused. The inject methods hand these
 * providers to members injectors that fill a fragment's fields.
 */
package com.ixvirio.app.chat.ui.inject;

import android.content.Context;
import android.os.Handler;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.ixvirio.app.chat.ui.view.input.InputPanelFragment;
import com.ixvirio.app.chat.ui.view.input.InputPanelFragment_MembersInjector;
import com.ixvirio.app.chat.ui.view.input.presentation.InputPanelContact;
import com.ixvirio.app.chat.ui.view.input.presentation.InputPanelPresenterImpl;
import com.ixvirio.app.chat.ui.view.input.presentation.InputPanelPresenterImpl_Factory;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.FragmentModule;
import com.ixvirio.app.common.internal.di.modules.FragmentModule_FragmentFactory;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.common.view.fragment.BaseFragment_MembersInjector;
import com.ixvirio.app.common.view.proxy.FragmentProxy;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor_Factory;
import com.ixvirio.app.data.net.sticker.StickerSearchApi;
import com.ixvirio.app.data.net.sticker.StickerSearchApi_Factory;
import com.ixvirio.app.data.net.sticker.StickerSearchApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.StickerDataRepository;
import com.ixvirio.app.data.repository.StickerDataRepository_Factory;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.data.repository.datasource.sticker.StickerLocalDataSource;
import com.ixvirio.app.data.repository.datasource.sticker.StickerLocalDataSource_Factory;
import com.ixvirio.app.data.repository.datasource.sticker.StickerRemoteDataSource;
import com.ixvirio.app.data.repository.datasource.sticker.StickerRemoteDataSource_Factory;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.sticker.TrendingStickerUseCase;
import com.ixvirio.app.domain.repository.AppModelRepository;
import com.ixvirio.app.domain.repository.StickerRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fields are assigned only inside initialize and are not written again afterwards; they cannot be
 * final because initialize, not the constructor body, assigns them.
 */
public final class DaggerInputFragmentComponent implements InputFragmentComponent {
    private Provider<FragmentProxy> fragmentProxyProvider;
    private Provider<Handler> mainHandlerProvider;
    private MembersInjector<BaseFragment> baseFragmentMembersInjector;
    private Provider<Fragment> fragmentProvider;
    private Provider<Gson> gsonProvider;
    private Provider<AppInfo> appInfoProvider;
    private Provider<AppSettingsRepository> appSettingsRepositoryProvider;
    private MembersInjector<StickerSearchApi> stickerSearchApiMembersInjector;
    private Provider<Context> contextProvider;
    private Provider<UrlCreator> urlCreatorProvider;
    private Provider<AppModelRepository> appModelRepositoryProvider;
    private Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;
    private Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;
    private Provider<StickerSearchApi> stickerSearchApiProvider;
    private Provider<StickerRemoteDataSource> stickerRemoteDataSourceProvider;
    private Provider<StickerLocalDataSource> stickerLocalDataSourceProvider;
    private Provider<StickerDataRepository> stickerDataRepositoryProvider;
    private Provider<StickerRepository> providerStickerRepositoryProvider;
    private Provider<ThreadExecutor> threadExecutorProvider;
    private Provider<PostExecutionThread> postExecutionThreadProvider;
    private Provider<TrendingStickerUseCase> providerTrendingStickerUseCaseProvider;
    private Provider<InputPanelPresenterImpl> inputPanelPresenterImplProvider;
    private Provider<InputPanelContact.Presenter> provideShortVideoPreviewPresenterProvider;
    private Provider<UserConfigRepository> userConfigRepositoryProvider;
    private MembersInjector<InputPanelFragment> inputPanelFragmentMembersInjector;

    /**
     * The assert runs only when the JVM has assertions enabled; otherwise a null builder fails on
     * the first field read inside initialize. Only Builder.build calls this constructor, and build
     * has already checked the required parts.
     */
    private DaggerInputFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Returns a fresh Builder with nothing set; build throws unless fragmentModule and
     * applicationComponent are supplied before it.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each field is handed to a factory or injector as soon as it is built, so
     * a provider must be assigned before any line that reads it, or that factory receives null.
     * For example, gsonProvider is set before stickerSearchApiMembersInjector,
     * stickerSearchApiProvider and stickerLocalDataSourceProvider, all of which take it.
     */
    private void initialize(final Builder builder) {
        // Adapters over the application component read nothing at construction; they call the
        // component each time get() is called.
        this.fragmentProxyProvider = new FragmentProxyProvider(builder.applicationComponent);
        this.mainHandlerProvider = new MainHandlerProvider(builder.applicationComponent);
        // Used only by inject(BaseFragment), so it fills just the fragment proxy and the main
        // handler.
        this.baseFragmentMembersInjector =
                BaseFragment_MembersInjector.create(fragmentProxyProvider, mainHandlerProvider);
        // DoubleCheck memoizes the first get(), so every call to fragment() on this component
        // returns the same Fragment produced by the FragmentModule.
        this.fragmentProvider =
                DoubleCheck.provider(FragmentModule_FragmentFactory.create(builder.fragmentModule));
        this.gsonProvider = new GsonProvider(builder.applicationComponent);
        this.appInfoProvider = new AppInfoProvider(builder.applicationComponent);
        this.appSettingsRepositoryProvider =
                new AppSettingsRepositoryProvider(builder.applicationComponent);
        this.stickerSearchApiMembersInjector =
                StickerSearchApi_MembersInjector.create(gsonProvider, appSettingsRepositoryProvider);
        this.contextProvider = new ContextProvider(builder.applicationComponent);
        this.urlCreatorProvider = new UrlCreatorProvider(builder.applicationComponent);
        this.appModelRepositoryProvider = new AppModelRepositoryProvider(builder.applicationComponent);
        // Created here from the settings repository through its factory rather than taken from the
        // application component; without DoubleCheck, this component does not cache it.
        this.xeaHttpParamsProcessorProvider =
                XeaHttpParamsProcessor_Factory.create(appSettingsRepositoryProvider);
        this.httpErrorProcessProxyProvider =
                new HttpErrorProcessProxyProvider(builder.applicationComponent);
        // The chain from StickerSearchApi to the remote data source, StickerDataRepository and
        // StickerRepository uses only uncached factories, so each get() at the end of the chain
        // walks back through every step.
        this.stickerSearchApiProvider =
                StickerSearchApi_Factory.create(
                        contextProvider,
                        xeaHttpParamsProcessorProvider,
                        httpErrorProcessProxyProvider,
                        gsonProvider,
                        appSettingsRepositoryProvider);
        this.stickerRemoteDataSourceProvider =
                StickerRemoteDataSource_Factory.create(stickerSearchApiProvider);
        this.stickerLocalDataSourceProvider = StickerLocalDataSource_Factory.create(gsonProvider);
        this.stickerDataRepositoryProvider =
                StickerDataRepository_Factory.create(
                        stickerRemoteDataSourceProvider, stickerLocalDataSourceProvider);
        // Binds the concrete StickerDataRepository to the StickerRepository type through
        // InputPanelModule; both the trending use case factory and the presenter factory read this
        // provider.
        this.providerStickerRepositoryProvider =
                InputPanelModule_ProviderStickerRepositoryFactory.create(
                        builder.inputPanelModule, stickerDataRepositoryProvider);
        this.threadExecutorProvider = new ThreadExecutorProvider(builder.applicationComponent);
        this.postExecutionThreadProvider =
                new PostExecutionThreadProvider(builder.applicationComponent);
        // Wrapped in DoubleCheck to match its per-fragment scope. The first get() builds one
        // TrendingStickerUseCase from a repository, a thread executor and a post-execution thread,
        // and later gets on this component return that same instance.
        this.providerTrendingStickerUseCaseProvider =
                DoubleCheck.provider(
                        InputPanelModule_ProviderTrendingStickerUseCaseFactory.create(
                                builder.inputPanelModule,
                                providerStickerRepositoryProvider,
                                threadExecutorProvider,
                                postExecutionThreadProvider));
        // Not cached itself: each get() builds a new InputPanelPresenterImpl that receives the
        // shared use case, along with its own get() of the sticker repository and settings
        // repository providers.
        this.inputPanelPresenterImplProvider =
                InputPanelPresenterImpl_Factory.create(
                        providerTrendingStickerUseCaseProvider,
                        providerStickerRepositoryProvider,
                        appSettingsRepositoryProvider);
        // Caching happens here instead. DoubleCheck keeps the first presenter, so two
        // InputPanelFragments injected through the same component share one presenter, while a
        // second component makes another.
        this.provideShortVideoPreviewPresenterProvider =
                DoubleCheck.provider(
                        InputPanelModule_ProvideShortVideoPreviewPresenterFactory.create(
                                builder.inputPanelModule, inputPanelPresenterImplProvider));
        this.userConfigRepositoryProvider = new UserConfigRepositoryProvider(builder.applicationComponent);
        this.inputPanelFragmentMembersInjector =
                InputPanelFragment_MembersInjector.create(
                        fragmentProxyProvider,
                        mainHandlerProvider,
                        provideShortVideoPreviewPresenterProvider,
                        userConfigRepositoryProvider);
    }

    @Override
    public Fragment fragment() {
        return fragmentProvider.get();
    }

    @Override
    public void inject(BaseFragment baseFragment) {
        baseFragmentMembersInjector.injectMembers(baseFragment);
    }

    @Override
    public void inject(InputPanelFragment inputPanelFragment) {
        inputPanelFragmentMembersInjector.injectMembers(inputPanelFragment);
    }

    /**
     * Collects the component's dependencies. Each setter rejects null at once and returns the
     * builder for chaining, and a later call to the same setter replaces the earlier value.
     */
    public static final class Builder {
        private ApplicationComponent applicationComponent;
        private FragmentModule fragmentModule;
        private InputPanelModule inputPanelModule;

        private Builder() {}

        /**
         * Checks run in this order: FragmentModule first, then a default InputPanelModule if none
         * was given, then ApplicationComponent, so if both required parts are missing the
         * exception names FragmentModule. The default module is stored on the builder, so a second
         * build reuses it, yet each build returns a new component with its own cached fragment,
         * use case and presenter.
         */
        public InputFragmentComponent build() {
            if (fragmentModule == null) {
                throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
            }
            if (inputPanelModule == null) {
                this.inputPanelModule = new InputPanelModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerInputFragmentComponent(this);
        }

        public Builder fragmentModule(FragmentModule fragmentModule) {
            // Preconditions.checkNotNull throws NullPointerException for a null argument, so the
            // "must be set" message in build appears only when the setter was never called.
            this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        public Builder inputPanelModule(InputPanelModule inputPanelModule) {
            this.inputPanelModule = Preconditions.checkNotNull(inputPanelModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    /**
     * Each adapter below keeps the application component and defers to it on every get(), adding
     * no caching of its own. checkNotNull turns a null result from the component into a
     * NullPointerException carrying the message shown.
     */
    private static class FragmentProxyProvider implements Provider<FragmentProxy> {
        private final ApplicationComponent applicationComponent;

        FragmentProxyProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public FragmentProxy get() {
            // A null from fragmentProxy() surfaces here at injection time, inside the members
            // injector, not when the component is built.
            return Preconditions.checkNotNull(
                    applicationComponent.fragmentProxy(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class MainHandlerProvider implements Provider<Handler> {
        private final ApplicationComponent applicationComponent;

        MainHandlerProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Handler get() {
            return Preconditions.checkNotNull(
                    applicationComponent.mainHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final ApplicationComponent applicationComponent;

        GsonProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppInfoProvider implements Provider<AppInfo> {
        private final ApplicationComponent applicationComponent;

        AppInfoProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AppInfo get() {
            return Preconditions.checkNotNull(
                    applicationComponent.appInfo(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppSettingsRepositoryProvider implements Provider<AppSettingsRepository> {
        private final ApplicationComponent applicationComponent;

        AppSettingsRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AppSettingsRepository get() {
            return Preconditions.checkNotNull(
                    applicationComponent.appSettingsRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ContextProvider implements Provider<Context> {
        private final ApplicationComponent applicationComponent;

        ContextProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(
                    applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class UrlCreatorProvider implements Provider<UrlCreator> {
        private final ApplicationComponent applicationComponent;

        UrlCreatorProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UrlCreator get() {
            return Preconditions.checkNotNull(
                    applicationComponent.urlCreator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppModelRepositoryProvider implements Provider<AppModelRepository> {
        private final ApplicationComponent applicationComponent;

        AppModelRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AppModelRepository get() {
            return Preconditions.checkNotNull(
                    applicationComponent.appModelRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class HttpErrorProcessProxyProvider implements Provider<HttpErrorProcessProxy> {
        private final ApplicationComponent applicationComponent;

        HttpErrorProcessProxyProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public HttpErrorProcessProxy get() {
            return Preconditions.checkNotNull(
                    applicationComponent.httpErrorProcessProxy(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
        private final ApplicationComponent applicationComponent;

        ThreadExecutorProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ThreadExecutor get() {
            return Preconditions.checkNotNull(
                    applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
        private final ApplicationComponent applicationComponent;

        PostExecutionThreadProvider(ApplicationComponent applicationComponent) {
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
     * Read only by the InputPanelFragment injector; the BaseFragment injector does not take it.
     */
    private static class UserConfigRepositoryProvider implements Provider<UserConfigRepository> {
        private final ApplicationComponent applicationComponent;

        UserConfigRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UserConfigRepository get() {
            return Preconditions.checkNotNull(
                    applicationComponent.userConfigRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
