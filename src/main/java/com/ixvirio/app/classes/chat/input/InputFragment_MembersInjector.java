/*
 * Fills the presenter and user-config repository fields of an InputFragment from two providers.
 * injectMembers takes a value from each provider and passes it to the static setters, the
 * presenter first and the repository second. The static setters can also be called on their own to
 * set one field.
 */
package com.ixvirio.app.classes.chat.input;

import com.ixvirio.app.classes.chat.persenter.InputPresenter;
import com.ixvirio.app.data.repository.UserConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputFragment_MembersInjector implements MembersInjector<InputFragment> {
  private final Provider<InputPresenter> mPresenterProvider;

  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  public InputFragment_MembersInjector(Provider<InputPresenter> mPresenterProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
  }

  public static MembersInjector<InputFragment> create(
      Provider<InputPresenter> mPresenterProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    return new InputFragment_MembersInjector(mPresenterProvider, mUserConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(InputFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserConfigRepository(instance, mUserConfigRepositoryProvider.get());
  }

  public static void injectMPresenter(InputFragment instance, InputPresenter mPresenter) {
    // The field is assigned directly, so it must stay visible to this package and cannot be
    // private in InputFragment.
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserConfigRepository(InputFragment instance,
      UserConfigRepository mUserConfigRepository) {
    instance.mUserConfigRepository = mUserConfigRepository;
  }
}
