/*
 * Wires the dependencies of the chat input fragment. initialize chains factories that feed a
 * presenter: lookups on the parent activity graph, HTTP parameter processing, the sticker search
 * API, remote and local sticker sources, the sticker repository, and the trending-sticker use
 * case. The nested provider classes turn the parent's provision methods into Provider objects;
 * each call to get asks the parent again and rejects null. The Builder must receive a
 * FragmentModule and the parent graph before build. After that, inject gives an InputFragment the
 * cached presenter and the parent's user-config repository.
 */
package com.ixvirio.app.presentation.internal.di.components.chat;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.ixvirio.app.classes.chat.input.InputFragment;
import com.ixvirio.app.classes.chat.input.InputFragment_MembersInjector;
import com.ixvirio.app.classes.chat.persenter.InputPresenter;
import com.ixvirio.app.classes.chat.persenter.impl.InputPresenterImpl_Factory;
import com.ixvirio.app.common.internal.di.modules.FragmentModule;
import com.ixvirio.app.common.internal.di.modules.FragmentModule_FragmentFactory;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor_Factory;
import com.ixvirio.app.data.net.sticker.StickerSearchApi_Factory;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.StickerDataRepository_Factory;
import com.ixvirio.app.data.repository.datasource.sticker.StickerLocalDataSource_Factory;
import com.ixvirio.app.data.repository.datasource.sticker.StickerRemoteDataSource_Factory;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.sticker.TrendingStickerUseCase;
import com.ixvirio.app.presentation.internal.di.modules.chat.ChatFragmentModule;
import com.ixvirio.app.presentation.internal.di.modules.chat.ChatFragmentModule_ProvideShortVideoPreviewPresenterFactory;
import com.ixvirio.app.presentation.internal.di.modules.chat.ChatFragmentModule_ProviderStickerRepositoryFactory;
import com.ixvirio.app.presentation.internal.di.modules.chat.ChatFragmentModule_ProviderTrendingStickerUseCaseFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChatFragmentComponent implements ChatFragmentComponent {
    private AppSettingsRepositoryProvider appSettingsRepositoryProvider;

    /**
     * The parent graph is kept so that injection can read userConfigRepository directly, without a
     * Provider wrapper.
     */
    private ChatActivityComponent chatActivityComponent;

    private ContextProvider contextProvider;

    private Provider<Fragment> fragmentProvider;

    private GsonProvider gsonProvider;

    private HttpErrorProcessProxyProvider httpErrorProcessProxyProvider;

    private InputPresenterImpl_Factory inputPresenterImplProvider;

    private PostExecutionThreadProvider postExecutionThreadProvider;

    /**
     * This provider caches one presenter for this component; other providers are created unscoped
     * or cached only where they are wrapped with DoubleCheck.
     */
    private Provider<InputPresenter> provideShortVideoPreviewPresenterProvider;

    private ChatFragmentModule_ProviderStickerRepositoryFactory providerStickerRepositoryProvider;

    private Provider<TrendingStickerUseCase> providerTrendingStickerUseCaseProvider;

    private StickerDataRepository_Factory stickerDataRepositoryProvider;

    private StickerLocalDataSource_Factory stickerLocalDataSourceProvider;

    private StickerRemoteDataSource_Factory stickerRemoteDataSourceProvider;

    private StickerSearchApi_Factory stickerSearchApiProvider;

    private ThreadExecutorProvider threadExecutorProvider;

    private XeaHttpParamsProcessor_Factory xeaHttpParamsProcessorProvider;

    /**
     * The constructor is private, so only Builder.build, after checking required inputs, can
     * create an instance.
     */
    private DaggerChatFragmentComponent(Builder builder){
        initialize(builder);
    }

    public static Builder builder(){
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // DoubleCheck.provider builds the fragment on the first get and returns that same object
        // on every later get.
        this.fragmentProvider = DoubleCheck.provider(FragmentModule_FragmentFactory.create(builder.fragmentModule));
        this.contextProvider = new ContextProvider(builder.chatActivityComponent);
        this.appSettingsRepositoryProvider = new AppSettingsRepositoryProvider(builder.chatActivityComponent);
        // Plain factories like this one build a new object on every get, so each sticker search
        // API gets its own params processor.
        this.xeaHttpParamsProcessorProvider = XeaHttpParamsProcessor_Factory.create(appSettingsRepositoryProvider);
        this.httpErrorProcessProxyProvider = new HttpErrorProcessProxyProvider(builder.chatActivityComponent);
        this.gsonProvider = new GsonProvider(builder.chatActivityComponent);
        this.stickerSearchApiProvider = StickerSearchApi_Factory.create(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, gsonProvider, appSettingsRepositoryProvider);
        this.stickerRemoteDataSourceProvider = StickerRemoteDataSource_Factory.create(stickerSearchApiProvider);
        this.stickerLocalDataSourceProvider = StickerLocalDataSource_Factory.create(gsonProvider);
        this.stickerDataRepositoryProvider = StickerDataRepository_Factory.create(stickerRemoteDataSourceProvider, stickerLocalDataSourceProvider);
        this.providerStickerRepositoryProvider = ChatFragmentModule_ProviderStickerRepositoryFactory.create(builder.chatFragmentModule, stickerDataRepositoryProvider);
        this.threadExecutorProvider = new ThreadExecutorProvider(builder.chatActivityComponent);
        this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.chatActivityComponent);
        // The use case is cached, so every presenter built by this component shares one
        // TrendingStickerUseCase instance.
        this.providerTrendingStickerUseCaseProvider = DoubleCheck.provider(ChatFragmentModule_ProviderTrendingStickerUseCaseFactory.create(builder.chatFragmentModule, providerStickerRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
        this.inputPresenterImplProvider = InputPresenterImpl_Factory.create(providerTrendingStickerUseCaseProvider, providerStickerRepositoryProvider, appSettingsRepositoryProvider);
        // Because this is cached, two InputFragments injected through one component instance
        // receive the same presenter object.
        this.provideShortVideoPreviewPresenterProvider = DoubleCheck.provider(ChatFragmentModule_ProvideShortVideoPreviewPresenterFactory.create(builder.chatFragmentModule, inputPresenterImplProvider));
        this.chatActivityComponent = builder.chatActivityComponent;
    }

    @Override
    public Fragment fragment() {
        // Returns the single fragment cached from FragmentModule.
        return fragmentProvider.get();
    }

    @Override
    public void inject(InputFragment inputFragment) {
        injectInputFragment(inputFragment);
    }

    private InputFragment injectInputFragment(InputFragment instance) {
        // The first call here builds the whole chain on demand: the presenter, the use case, the
        // repository, both data sources, the search API, and the parent lookups.
        InputFragment_MembersInjector.injectMPresenter(instance, provideShortVideoPreviewPresenterProvider.get());
        // If the parent returns null, checkNotNull throws NullPointerException with this message
        // instead of injecting null.
        InputFragment_MembersInjector.injectMUserConfigRepository(instance, Preconditions.checkNotNull(chatActivityComponent.userConfigRepository(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(BaseFragment baseFragment) {
    }

    /**
     * Collects the parent graph and modules. Each setter may be called more than once, and the
     * last value wins.
     */
    public static final class Builder {
        private ChatActivityComponent chatActivityComponent;

        private ChatFragmentModule chatFragmentModule;

        private FragmentModule fragmentModule;

        private Builder(){
        }

        /**
         * fragmentModule and chatActivityComponent are required, but chatFragmentModule defaults
         * to a new instance. For example,
         * builder().fragmentModule(m).chatActivityComponent(c).build() succeeds, while leaving out
         * c throws IllegalStateException.
         */
        public ChatFragmentComponent build() {
            if(fragmentModule == null)
                throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
            if(chatFragmentModule == null)
                chatFragmentModule = new ChatFragmentModule();
            if(chatActivityComponent == null)
                throw new IllegalStateException(ChatActivityComponent.class.getCanonicalName() + " must be set");
            return new DaggerChatFragmentComponent(this);
        }

        public Builder fragmentModule(FragmentModule fragmentModule){
            // A null argument fails here with NullPointerException, so the null checks in build
            // only catch setters that were never called.
            this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        public Builder chatFragmentModule(ChatFragmentModule chatFragmentModule){
            this.chatFragmentModule = Preconditions.checkNotNull(chatFragmentModule);
            return this;
        }

        public Builder chatActivityComponent(ChatActivityComponent chatActivityComponent){
            this.chatActivityComponent = Preconditions.checkNotNull(chatActivityComponent);
            return this;
        }
    }

    /**
     * Does not cache; each get calls the parent's context() again, so whether the same object
     * comes back depends on the parent.
     */
    private static class ContextProvider implements Provider<Context> {
        private final ChatActivityComponent chatActivityComponent;

        ContextProvider(ChatActivityComponent chatActivityComponent){
            this.chatActivityComponent = chatActivityComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(chatActivityComponent.context(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Gives the parent's settings repository to three consumers: the params processor, the search
     * API and the presenter factory.
     */
    private static class AppSettingsRepositoryProvider implements Provider<AppSettingsRepository> {
        private final ChatActivityComponent chatActivityComponent;

        AppSettingsRepositoryProvider(ChatActivityComponent chatActivityComponent){
            this.chatActivityComponent = chatActivityComponent;
        }

        @Override
        public AppSettingsRepository get() {
            return Preconditions.checkNotNull(chatActivityComponent.appSettingsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the HTTP error handler used only by the sticker search API factory.
     */
    private static class HttpErrorProcessProxyProvider implements Provider<HttpErrorProcessProxy> {
        private final ChatActivityComponent chatActivityComponent;

        HttpErrorProcessProxyProvider(ChatActivityComponent chatActivityComponent){
            this.chatActivityComponent = chatActivityComponent;
        }

        @Override
        public HttpErrorProcessProxy get() {
            return Preconditions.checkNotNull(chatActivityComponent.httpErrorProcessProxy(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the JSON converter shared by the search API and the local sticker source.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final ChatActivityComponent chatActivityComponent;

        GsonProvider(ChatActivityComponent chatActivityComponent){
            this.chatActivityComponent = chatActivityComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(chatActivityComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the executor that the cached use case receives once, when it is first built.
     */
    private static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
        private final ChatActivityComponent chatActivityComponent;

        ThreadExecutorProvider(ChatActivityComponent chatActivityComponent){
            this.chatActivityComponent = chatActivityComponent;
        }

        @Override
        public ThreadExecutor get() {
            return Preconditions.checkNotNull(chatActivityComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the post-execution thread, which is also read only once, when the cached use case
     * is first built.
     */
    private static class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
        private final ChatActivityComponent chatActivityComponent;

        PostExecutionThreadProvider(ChatActivityComponent chatActivityComponent){
            this.chatActivityComponent = chatActivityComponent;
        }

        @Override
        public PostExecutionThread get() {
            return Preconditions.checkNotNull(chatActivityComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
