/*
 * Wraps InputPanelModule.provideShortVideoPreviewPresenter as a Factory: each get() pulls an
 * InputPanelPresenterImpl from its provider, passes it through the module and rejects a null
 * result.
 */
package com.ixvirio.app.chat.ui.inject;

import com.ixvirio.app.chat.ui.view.input.presentation.InputPanelContact;
import com.ixvirio.app.chat.ui.view.input.presentation.InputPanelPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InputPanelModule_ProvideShortVideoPreviewPresenterFactory
        implements Factory<InputPanelContact.Presenter> {
    private final InputPanelModule module;
    private final Provider<InputPanelPresenterImpl> presenterProvider;

    public InputPanelModule_ProvideShortVideoPreviewPresenterFactory(InputPanelModule module,
            Provider<InputPanelPresenterImpl> presenterProvider) {
        // These asserts fire only with assertions enabled; without them, a null argument surfaces
        // later as a NullPointerException in get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * No caching here. In DaggerInputFragmentComponent this factory is wrapped in DoubleCheck,
     * which is what makes the presenter one per component.
     */
    @Override
    public InputPanelContact.Presenter get() {
        return Preconditions.checkNotNull(module.provideShortVideoPreviewPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InputPanelContact.Presenter> create(InputPanelModule module,
            Provider<InputPanelPresenterImpl> presenterProvider) {
        return new InputPanelModule_ProvideShortVideoPreviewPresenterFactory(module, presenterProvider);
    }
}
