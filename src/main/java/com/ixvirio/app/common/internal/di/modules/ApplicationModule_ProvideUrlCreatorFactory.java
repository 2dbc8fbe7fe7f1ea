/*
 * Dagger factory that supplies the UrlCreator interface through the application module. Each get
 * first pulls a UrlCreatorImpl from its provider. It then passes that to the module's
 * provideUrlCreator, and the result must not be null.
 */
package com.ixvirio.app.common.internal.di.modules;

import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.UrlCreatorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUrlCreatorFactory implements Factory<UrlCreator> {
  private final ApplicationModule module;
  /**
   * Supplies the concrete implementation that the module exposes under the interface type.
   */
  private final Provider<UrlCreatorImpl> urlCreatorProvider;

  public ApplicationModule_ProvideUrlCreatorFactory(
      ApplicationModule module, Provider<UrlCreatorImpl> urlCreatorProvider) {
    this.module = module;
    this.urlCreatorProvider = urlCreatorProvider;
  }

  @Override
  public UrlCreator get() {
    return provideInstance(module, urlCreatorProvider);
  }

  public static UrlCreator provideInstance(
      ApplicationModule module, Provider<UrlCreatorImpl> urlCreatorProvider) {
    // The implementation is resolved before the module method runs, so the provider's own scoping
    // decides whether one instance is reused across calls.
    return proxyProvideUrlCreator(module, urlCreatorProvider.get());
  }

  public static ApplicationModule_ProvideUrlCreatorFactory create(
      ApplicationModule module, Provider<UrlCreatorImpl> urlCreatorProvider) {
    return new ApplicationModule_ProvideUrlCreatorFactory(module, urlCreatorProvider);
  }

  public static UrlCreator proxyProvideUrlCreator(
      ApplicationModule instance, UrlCreatorImpl urlCreator) {
    // A null from the module fails here with a NullPointerException rather than being handed to
    // the consumer.
    return Preconditions.checkNotNull(
        instance.provideUrlCreator(urlCreator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
