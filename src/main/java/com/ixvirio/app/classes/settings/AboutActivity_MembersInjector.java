/*
 * Dagger members injector that fills AboutActivity's task-complete use-case field from a provider.
 * Each injectMembers call asks the provider for an instance and hands it to the static helper,
 * which writes the field directly. That direct write is why the field in AboutActivity must stay
 * non-private.
 */
package com.ixvirio.app.classes.settings;

import com.ixvirio.app.domain.interactor.home.HomeStreetTaskCompleteUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<HomeStreetTaskCompleteUseCase> mHomeStreetTaskCompleteUseCaseProvider;

  public AboutActivity_MembersInjector(
      Provider<HomeStreetTaskCompleteUseCase> mHomeStreetTaskCompleteUseCaseProvider) {
    this.mHomeStreetTaskCompleteUseCaseProvider = mHomeStreetTaskCompleteUseCaseProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<HomeStreetTaskCompleteUseCase> mHomeStreetTaskCompleteUseCaseProvider) {
    return new AboutActivity_MembersInjector(mHomeStreetTaskCompleteUseCaseProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // The provider is queried on every injection, so its scoping decides whether instances are
    // shared.
    injectMHomeStreetTaskCompleteUseCase(instance, mHomeStreetTaskCompleteUseCaseProvider.get());
  }

  public static void injectMHomeStreetTaskCompleteUseCase(AboutActivity instance,
      HomeStreetTaskCompleteUseCase mHomeStreetTaskCompleteUseCase) {
    instance.mHomeStreetTaskCompleteUseCase = mHomeStreetTaskCompleteUseCase;
  }
}
