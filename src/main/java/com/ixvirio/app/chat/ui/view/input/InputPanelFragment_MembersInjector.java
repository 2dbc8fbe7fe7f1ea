/*
 * Dagger members injector that fills an input panel fragment's injectable fields from four
 * providers. The two base-class fields are handed to BaseFragment_MembersInjector together with
 * their providers, and the fragment's own presenter and user-config fields each take a fresh get()
 * from their provider on every injectMembers call.
 */
package com.ixvirio.app.chat.ui.view.input;

import android.os.Handler;

import com.ixvirio.app.chat.ui.view.input.presentation.InputPanelContact;
import com.ixvirio.app.common.view.fragment.BaseFragment_MembersInjector;
import com.ixvirio.app.common.view.proxy.FragmentProxy;
import com.ixvirio.app.data.repository.UserConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputPanelFragment_MembersInjector implements MembersInjector<InputPanelFragment> {
  private final Provider<FragmentProxy> mFragmentProxyProvider;

  private final Provider<Handler> mHandlerProvider;

  private final Provider<InputPanelContact.Presenter> mInputPresenterProvider;

  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  public InputPanelFragment_MembersInjector(Provider<FragmentProxy> mFragmentProxyProvider,
      Provider<Handler> mHandlerProvider, Provider<InputPanelContact.Presenter> mInputPresenterProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored as is and only surfaces once injectMembers uses it.
    assert mFragmentProxyProvider != null;
    this.mFragmentProxyProvider = mFragmentProxyProvider;
    assert mHandlerProvider != null;
    this.mHandlerProvider = mHandlerProvider;
    assert mInputPresenterProvider != null;
    this.mInputPresenterProvider = mInputPresenterProvider;
    assert mUserConfigRepositoryProvider != null;
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
  }

  /**
   * Static factory that the generated component calls instead of the constructor, returning the
   * injector under its MembersInjector interface.
   */
  public static MembersInjector<InputPanelFragment> create(
      Provider<FragmentProxy> mFragmentProxyProvider,
      Provider<Handler> mHandlerProvider,
      Provider<InputPanelContact.Presenter> mInputPresenterProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    return new InputPanelFragment_MembersInjector(
        mFragmentProxyProvider, mHandlerProvider, mInputPresenterProvider, mUserConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(InputPanelFragment instance) {
    // Injecting into null fails at once with a clear message rather than with a bare field-access
    // exception.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first through the parent injector's static helpers, which take the
    // provider itself rather than a resolved value.
    BaseFragment_MembersInjector.injectMFragmentProxy(instance, mFragmentProxyProvider);
    BaseFragment_MembersInjector.injectMHandler(instance, mHandlerProvider);
    // Each injection calls get() again, so whether two fragments share one presenter is up to the
    // provider's scope.
    instance.mInputPresenter = mInputPresenterProvider.get();
    instance.mUserConfigRepository = mUserConfigRepositoryProvider.get();
  }
}
