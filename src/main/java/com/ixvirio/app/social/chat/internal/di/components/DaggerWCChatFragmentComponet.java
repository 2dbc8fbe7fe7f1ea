/*
 * Implements WCChatFragmentComponet by wiring a chain of providers that ends in the
 * InputPanelFragment presenter. The Builder must receive the activity component, which supplies
 * context, settings, Gson, HTTP error handling and executors through small adapter providers,
 * while the fragment module defaults to a new instance. initialize links the sticker search API
 * and a local data source into a sticker repository, the repository and executors into a
 * trending-sticker use case, and those plus settings into InputPresenterImpl. inject takes the
 * presenter from a DoubleCheck provider, so every fragment injected by one component instance
 * receives the same presenter.
 */
package com.ixvirio.app.social.chat.internal.di.components;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvirio.app.classes.nchat.persenter.InputPresenter;
import com.ixvirio.app.classes.nchat.persenter.impl.InputPresenterImpl_Factory;
import com.ixvirio.app.common.internal.di.modules.FragmentModule;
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
import com.ixvirio.app.social.chat.internal.di.modules.WCChatFragmentModule;
import com.ixvirio.app.social.chat.internal.di.modules.WCChatFragmentModule_ProvideShortVideoPreviewPresenterFactory;
import com.ixvirio.app.social.chat.internal.di.modules.WCChatFragmentModule_ProviderStickerRepositoryFactory;
import com.ixvirio.app.social.chat.internal.di.modules.WCChatFragmentModule_ProviderTrendingStickerUseCaseFactory;
import com.ixvirio.app.social.chat.ui.fragment.InputPanelFragment;
import com.ixvirio.app.social.chat.ui.fragment.InputPanelFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerWCChatFragmentComponet implements WCChatFragmentComponet {
  /**
   * Every field is assigned once in initialize, in dependency order, and not changed afterwards;
   * each create call receives the field values current at that moment.
   */
  private ContextProvider contextProvider;

  private XeaHttpParamsProcessor_Factory xeaHttpParamsProcessorProvider;

  private AppSettingsRepositoryProvider appSettingsRepositoryProvider;

  private HttpErrorProcessProxyProvider httpErrorProcessProxyProvider;

  private GsonProvider gsonProvider;

  private StickerRemoteDataSource_Factory stickerRemoteDataSourceProvider;

  private StickerSearchApi_Factory stickerSearchApiProvider;

  private StickerLocalDataSource_Factory stickerLocalDataSourceProvider;

  private StickerDataRepository_Factory stickerDataRepositoryProvider;

  private WCChatFragmentModule_ProviderStickerRepositoryFactory providerStickerRepositoryProvider;

  private ThreadExecutorProvider threadExecutorProvider;

  private PostExecutionThreadProvider postExecutionThreadProvider;

  /**
   * Typed as a plain Provider because it holds a DoubleCheck wrapper: the first get builds the use
   * case, and later gets return that same object for the life of this component.
   */
  private Provider<TrendingStickerUseCase> providerTrendingStickerUseCaseProvider;

  private InputPresenterImpl_Factory inputPresenterImplProvider;

  private Provider<InputPresenter> provideShortVideoPreviewPresenterProvider;

  /**
   * Reached only through Builder.build, which has already checked that the activity component is
   * set.
   */
  private DaggerWCChatFragmentComponet(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because arguments are read when each create call runs, so a provider must be
   * assigned before any line that passes it on, or null would be handed over instead.
   */
  private void initialize(final Builder builder) {

    this.contextProvider = new ContextProvider(builder.wCChatActivityComponet);

    // The settings adapter is assigned inside the argument so the same field exists for this
    // factory and for the later sticker API and presenter factories that reuse it.
    this.xeaHttpParamsProcessorProvider = XeaHttpParamsProcessor_Factory.create(appSettingsRepositoryProvider = new AppSettingsRepositoryProvider(builder.wCChatActivityComponet));

    this.httpErrorProcessProxyProvider = new HttpErrorProcessProxyProvider(builder.wCChatActivityComponet);

    this.gsonProvider = new GsonProvider(builder.wCChatActivityComponet);

    // stickerSearchApiProvider is assigned inline and handed straight to the remote source; it
    // takes five upstream providers, four of them adapters over the activity component.
    this.stickerRemoteDataSourceProvider =
        StickerRemoteDataSource_Factory.create(
            stickerSearchApiProvider =
                StickerSearchApi_Factory.create(
                    contextProvider,
                    xeaHttpParamsProcessorProvider,
                    httpErrorProcessProxyProvider,
                    gsonProvider,
                    appSettingsRepositoryProvider));

    // Shares gsonProvider with the sticker search API, so both sources get the Gson that the
    // activity component returns.
    this.stickerLocalDataSourceProvider =
        StickerLocalDataSource_Factory.create(gsonProvider);

    this.stickerDataRepositoryProvider =
        StickerDataRepository_Factory.create(
            stickerRemoteDataSourceProvider, stickerLocalDataSourceProvider);

    // The module instance from the builder is passed along, so a module set through
    // wCChatFragmentModule decides how the repository is provided; without one, a fresh
    // WCChatFragmentModule is used.
    this.providerStickerRepositoryProvider =
        WCChatFragmentModule_ProviderStickerRepositoryFactory.create(
            builder.wCChatFragmentModule, stickerDataRepositoryProvider);

    this.threadExecutorProvider = new ThreadExecutorProvider(builder.wCChatActivityComponet);

    this.postExecutionThreadProvider =
        new PostExecutionThreadProvider(builder.wCChatActivityComponet);

    // DoubleCheck makes the use case a single instance per component, built lazily on the first
    // get, while the repository provider feeding it is left unwrapped.
    this.providerTrendingStickerUseCaseProvider =
        DoubleCheck.provider(
            WCChatFragmentModule_ProviderTrendingStickerUseCaseFactory.create(
                builder.wCChatFragmentModule,
                providerStickerRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    this.inputPresenterImplProvider =
        InputPresenterImpl_Factory.create(
            providerTrendingStickerUseCaseProvider,
            providerStickerRepositoryProvider,
            appSettingsRepositoryProvider);

    // Wrapping in DoubleCheck means the presenter is built on the first injection and the same
    // instance is returned to every later injection through this component.
    this.provideShortVideoPreviewPresenterProvider =
        DoubleCheck.provider(
            WCChatFragmentModule_ProvideShortVideoPreviewPresenterFactory.create(
                builder.wCChatFragmentModule, inputPresenterImplProvider));
  }

  @Override
  public void inject(InputPanelFragment fragment) {
    injectInputPanelFragment(fragment);
  }

  /**
   * Calls get on the presenter provider on each injection; the first call builds the presenter
   * through the provider chain, later calls reuse it.
   */
  private InputPanelFragment injectInputPanelFragment(InputPanelFragment instance) {
    InputPanelFragment_MembersInjector.injectMPresenter(
        instance, provideShortVideoPreviewPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the component's two inputs; each setter returns the builder for chaining and rejects
   * null with NullPointerException via Preconditions.checkNotNull.
   */
  public static final class Builder {
    private WCChatFragmentModule wCChatFragmentModule;

    private WCChatActivityComponet wCChatActivityComponet;

    private Builder() {}

    /**
     * Example: builder().wCChatActivityComponet(c).build() succeeds with a default module, while
     * builder().build() throws IllegalStateException naming WCChatActivityComponet. Each build
     * creates a new component with its own cached presenter and use case.
     */
    public WCChatFragmentComponet build() {
      if (wCChatFragmentModule == null) {
        this.wCChatFragmentModule = new WCChatFragmentModule();
      }
      if (wCChatActivityComponet == null) {
        throw new IllegalStateException(WCChatActivityComponet.class.getCanonicalName() + " must be set");
      }
      return new DaggerWCChatFragmentComponet(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // The argument is discarded, yet null still throws NullPointerException.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder wCChatFragmentModule(WCChatFragmentModule wCChatFragmentModule) {
      this.wCChatFragmentModule = Preconditions.checkNotNull(wCChatFragmentModule);
      return this;
    }

    public Builder wCChatActivityComponet(WCChatActivityComponet wCChatActivityComponet) {
      this.wCChatActivityComponet = Preconditions.checkNotNull(wCChatActivityComponet);
      return this;
    }
  }

  /**
   * This adapter and the five below it each keep the activity component and call its matching
   * method on every get, with no caching; a null result throws NullPointerException with the given
   * message instead of entering the graph.
   */
  private static class ContextProvider implements Provider<Context> {
    private final WCChatActivityComponet wCChatActivityComponet;

    ContextProvider(WCChatActivityComponet wCChatActivityComponet) {
      this.wCChatActivityComponet = wCChatActivityComponet;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(wCChatActivityComponet.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppSettingsRepositoryProvider implements Provider<AppSettingsRepository> {
    private final WCChatActivityComponet wCChatActivityComponet;

    AppSettingsRepositoryProvider(WCChatActivityComponet wCChatActivityComponet) {
      this.wCChatActivityComponet = wCChatActivityComponet;
    }

    @Override
    public AppSettingsRepository get() {
      return Preconditions.checkNotNull(wCChatActivityComponet.appSettingsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HttpErrorProcessProxyProvider implements Provider<HttpErrorProcessProxy> {
    private final WCChatActivityComponet wCChatActivityComponet;

    HttpErrorProcessProxyProvider(WCChatActivityComponet wCChatActivityComponet) {
      this.wCChatActivityComponet = wCChatActivityComponet;
    }

    @Override
    public HttpErrorProcessProxy get() {
      return Preconditions.checkNotNull(wCChatActivityComponet.httpErrorProcessProxy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final WCChatActivityComponet wCChatActivityComponet;

    GsonProvider(WCChatActivityComponet wCChatActivityComponet) {
      this.wCChatActivityComponet = wCChatActivityComponet;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(wCChatActivityComponet.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final WCChatActivityComponet wCChatActivityComponet;

    ThreadExecutorProvider(WCChatActivityComponet wCChatActivityComponet) {
      this.wCChatActivityComponet = wCChatActivityComponet;
    }

    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(wCChatActivityComponet.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
    private final WCChatActivityComponet wCChatActivityComponet;

    PostExecutionThreadProvider(WCChatActivityComponet wCChatActivityComponet) {
      this.wCChatActivityComponet = wCChatActivityComponet;
    }

    @Override
    public PostExecutionThread get() {
      return Preconditions.checkNotNull(wCChatActivityComponet.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
