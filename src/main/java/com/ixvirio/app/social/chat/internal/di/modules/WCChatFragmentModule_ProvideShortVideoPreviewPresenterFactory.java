/*
 * Exposes the module's input-presenter binding as a Provider. get pulls an InputPresenterImpl from
 * the supplied provider, passes it through provideShortVideoPreviewPresenter, and fails on null.
 * create, provideInstance and the proxy method offer the same sequence without a factory instance.
 */
package com.ixvirio.app.social.chat.internal.di.modules;

import com.ixvirio.app.classes.nchat.persenter.InputPresenter;
import com.ixvirio.app.classes.nchat.persenter.impl.InputPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WCChatFragmentModule_ProvideShortVideoPreviewPresenterFactory 
	implements Factory<InputPresenter> {
  /**
   * Module whose method performs the cast-free binding; assigned once.
   */
  private final WCChatFragmentModule module;
  /**
   * Asked afresh on every get, so sharing of the presenter depends on how this provider is scoped.
   */
  private final Provider<InputPresenterImpl> presenterProvider;  
  
  public WCChatFragmentModule_ProvideShortVideoPreviewPresenterFactory(
      WCChatFragmentModule module, Provider<InputPresenterImpl> presenterProvider) {  
    this.module = module;  
    this.presenterProvider = presenterProvider;  
  }  
  
  @Override
  public InputPresenter get() {  
    return provideInstance(module, presenterProvider);
  }  
  
  public static InputPresenter provideInstance(
      WCChatFragmentModule module, Provider<InputPresenterImpl> presenterProvider) {
    return proxyProvideShortVideoPreviewPresenter(module, presenterProvider.get());
  }

  public static WCChatFragmentModule_ProvideShortVideoPreviewPresenterFactory create(
  	WCChatFragmentModule module, Provider<InputPresenterImpl> presenterProvider) {
    return new WCChatFragmentModule_ProvideShortVideoPreviewPresenterFactory(module, presenterProvider);  
  }  
  
  public static InputPresenter proxyProvideShortVideoPreviewPresenter(
      WCChatFragmentModule instance, InputPresenterImpl presenter) {
    // Converts a null return from the non-@Nullable binding into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideShortVideoPreviewPresenter(presenter), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
  
}
