/*
 * Supplies BindingAcceptPresenter by taking a BindingAcceptPresenterImpl from its provider on each
 * get and passing it through AccountActivityModule.provideBindingAcceptPresenter. Any reuse of the
 * presenter depends on how the component wraps this factory.
 */
package com.ixvirio.app.account.di.modules;

import com.ixvirio.app.account.controller.presenter.BindingAcceptPresenter;
import com.ixvirio.app.account.controller.presenter.impl.BindingAcceptPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AccountActivityModule_ProvideBindingAcceptPresenterFactory implements Factory<BindingAcceptPresenter> {
  private final AccountActivityModule module;
  private final Provider<BindingAcceptPresenterImpl> bindingAcceptPresenterProvider;

  /**
   * The asserts guard only when assertions are enabled. A null provider otherwise surfaces at get.
   */
  public AccountActivityModule_ProvideBindingAcceptPresenterFactory(AccountActivityModule module, Provider<BindingAcceptPresenterImpl> bindingAcceptPresenterProvider) {  
    assert module != null;
    this.module = module;
    assert bindingAcceptPresenterProvider != null;
    this.bindingAcceptPresenterProvider = bindingAcceptPresenterProvider;
  }

  @Override
  public BindingAcceptPresenter get() {  
    // A new call to the provider is made on every get, and a null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideBindingAcceptPresenter(bindingAcceptPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, typed as Factory.
   */
  public static Factory<BindingAcceptPresenter> create(AccountActivityModule module, Provider<BindingAcceptPresenterImpl> bindingAcceptPresenterProvider) {  
    return new AccountActivityModule_ProvideBindingAcceptPresenterFactory(module, bindingAcceptPresenterProvider);
  }
}
