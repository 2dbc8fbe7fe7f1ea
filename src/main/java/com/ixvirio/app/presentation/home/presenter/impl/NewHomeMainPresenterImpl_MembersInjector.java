/*
 * Injects MarkManager into a NewHomeMainPresenterImpl by assigning the instance field directly.
 * create wraps the provider, and injectMembers pulls one value from it per call. The static helper
 * lets other code set the field with a value it already holds.
 */
package com.ixvirio.app.presentation.home.presenter.impl;

import com.ixvirio.app.presentation.mark.MarkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewHomeMainPresenterImpl_MembersInjector
    implements MembersInjector<NewHomeMainPresenterImpl> {
  private final Provider<MarkManager> mMarkManagerProvider;

  public NewHomeMainPresenterImpl_MembersInjector(Provider<MarkManager> mMarkManagerProvider) {
    this.mMarkManagerProvider = mMarkManagerProvider;
  }

  public static MembersInjector<NewHomeMainPresenterImpl> create(
      Provider<MarkManager> mMarkManagerProvider) {
    return new NewHomeMainPresenterImpl_MembersInjector(mMarkManagerProvider);
  }

  @Override
  public void injectMembers(NewHomeMainPresenterImpl instance) {
    injectMMarkManager(instance, mMarkManagerProvider.get());
  }

  /**
   * Assigns the given MarkManager directly, with no null check. Calling it again replaces the
   * previous manager.
   */
  public static void injectMMarkManager(
      NewHomeMainPresenterImpl instance, MarkManager mMarkManager) {
    instance.mMarkManager = mMarkManager;
  }
}
