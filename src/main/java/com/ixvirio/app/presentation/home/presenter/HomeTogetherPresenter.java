/*
 * Presenter contract for the together screen: a HomeTogetherView attached through HasView and a
 * single loadTab operation.
 */
package com.ixvirio.app.presentation.home.presenter;

import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.presentation.home.view.HomeTogetherView;

public interface HomeTogetherPresenter extends Presenter, HasView<HomeTogetherView> {
    void loadTab();
}
