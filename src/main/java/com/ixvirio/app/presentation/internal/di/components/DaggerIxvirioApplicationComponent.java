package com.ixvirio.app.presentation.internal.di.components;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor_Factory;
import com.ixvirio.app.data.net.redpaket.RedPacketListApi_Factory;
import com.ixvirio.app.data.net.redpaket.RedPacketListApi_MembersInjector;
import com.ixvirio.app.data.net.redpaket.SignatureApi_Factory;
import com.ixvirio.app.data.net.redpaket.SignatureApi_MembersInjector;
import com.ixvirio.app.data.net.redpaket.VerifyPasswordApi_Factory;
import com.ixvirio.app.data.net.redpaket.VerifyPasswordApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.RedPacketDataRepository_Factory;
import com.ixvirio.app.data.repository.datasource.forum.RedPacketDataFactory;
import com.ixvirio.app.data.repository.datasource.forum.RedPacketDataFactory_Factory;
import com.ixvirio.app.data.repository.datasource.forum.RedPacketDataFactory_MembersInjector;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.repository.RedPacketRepository;
import com.ixvirio.app.presentation.internal.di.modules.IxvirioApplicationModule;
import com.ixvirio.app.presentation.internal.di.modules.IxvirioApplicationModule_ProvideRedPacketRepositoryFactory;
import com.ixvirio.app.presentation.internal.di.modules.IxvirioApplicationModule_ProvideSignatureUseCaseFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The application's own object graph (IxvirioApplicationModule), under the shared
 * ApplicationComponent: it gives Ixvirio the red packet signature use case, on the red packet
 * repository and its APIs as the red packet screens' graph builds them.
 */
public final class DaggerIxvirioApplicationComponent {
  private Provider<UseCase> provideSignatureUseCaseProvider;

  private DaggerIxvirioApplicationComponent(Builder builder) {
    ApplicationComponent parent = builder.applicationComponent;
    IxvirioApplicationModule module = new IxvirioApplicationModule();
    Provider<Gson> gsonProvider = parent::gson;
    Provider<AppInfo> appInfoProvider = parent::appInfo;
    Provider<AppSettingsRepository> appSettingsRepositoryProvider = parent::appSettingsRepository;
    Provider<Context> contextProvider = parent::context;
    Provider<UrlCreator> urlCreatorProvider = parent::urlCreator;
    Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider = XeaHttpParamsProcessor_Factory.create(appSettingsRepositoryProvider);
    Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider = parent::httpErrorProcessProxy;
    Provider<Handler> mainHandlerProvider = parent::mainHandler;
    Provider<RedPacketDataFactory> redPacketDataFactoryProvider = DoubleCheck.provider(RedPacketDataFactory_Factory.create(
        RedPacketDataFactory_MembersInjector.create(
            RedPacketListApi_Factory.create(RedPacketListApi_MembersInjector.create(gsonProvider, appInfoProvider, appSettingsRepositoryProvider),
                contextProvider, urlCreatorProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mainHandlerProvider),
            SignatureApi_Factory.create(SignatureApi_MembersInjector.create(gsonProvider, appInfoProvider, appSettingsRepositoryProvider),
                contextProvider, urlCreatorProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mainHandlerProvider),
            VerifyPasswordApi_Factory.create(VerifyPasswordApi_MembersInjector.create(gsonProvider, appInfoProvider, appSettingsRepositoryProvider),
                contextProvider, urlCreatorProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mainHandlerProvider)),
        contextProvider, urlCreatorProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mainHandlerProvider));
    Provider<RedPacketRepository> redPacketRepositoryProvider = DoubleCheck.provider(IxvirioApplicationModule_ProvideRedPacketRepositoryFactory.create(
        module, DoubleCheck.provider(RedPacketDataRepository_Factory.create(redPacketDataFactoryProvider))));
    this.provideSignatureUseCaseProvider = DoubleCheck.provider(IxvirioApplicationModule_ProvideSignatureUseCaseFactory.create(
        module, redPacketRepositoryProvider, parent::threadExecutor, parent::postExecutionThread));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(Ixvirio ixvirio) {
    ixvirio.mRedPacketSignatureUseCase = provideSignatureUseCaseProvider.get();
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public DaggerIxvirioApplicationComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIxvirioApplicationComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
