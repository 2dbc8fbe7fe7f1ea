/*
 * Contract for accepting or rejecting a binding by code, loading LoveInfo and attaching a view.
 */
package com.ixvirio.app.account.controller.presenter;

import com.ixvirio.app.common.presenter.Presenter;

public interface BindingAcceptPresenter extends Presenter {
    void setView(BindingAcceptView view);

    void acceptBinding(long code);

    void rejectBinding(long code);

    void getLoveInfo();
}
