/*
 * Supplies an InputPresenter: each get() pulls an InputPresenterImpl from the injected provider,
 * passes it to the module's provideShortVideoPreviewPresenter, and returns the result after a null
 * check. Nothing is cached here, so whether callers share one instance depends on the provider and
 * the module.
 */
package com.ixvirio.app.presentation.internal.di.modules.chat;

import com.ixvirio.app.classes.chat.persenter.InputPresenter;
import com.ixvirio.app.classes.chat.persenter.impl.InputPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatFragmentModule_ProvideShortVideoPreviewPresenterFactory implements Factory<InputPresenter> {
  private final ChatFragmentModule module;

  private final Provider<InputPresenterImpl> presenterProvider;

  public ChatFragmentModule_ProvideShortVideoPreviewPresenterFactory(ChatFragmentModule module, Provider<InputPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InputPresenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static InputPresenter provideInstance(ChatFragmentModule module, Provider<InputPresenterImpl> presenterProvider) {
    // The provider is asked again on every call, so reuse or fresh creation follows that
    // provider's scoping.
    return proxyProvideShortVideoPreviewPresenter(module, presenterProvider.get());
  }

  public static ChatFragmentModule_ProvideShortVideoPreviewPresenterFactory create(ChatFragmentModule module, Provider<InputPresenterImpl> presenterProvider) {
    return new ChatFragmentModule_ProvideShortVideoPreviewPresenterFactory(module, presenterProvider);
  }

  public static InputPresenter proxyProvideShortVideoPreviewPresenter(ChatFragmentModule instance, InputPresenterImpl presenter) {
    // If the module returns null, this throws NullPointerException with the given message instead
    // of injecting null.
    return Preconditions.checkNotNull(instance.provideShortVideoPreviewPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
