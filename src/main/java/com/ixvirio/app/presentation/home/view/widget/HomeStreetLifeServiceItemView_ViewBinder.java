/*
 * Connects HomeStreetLifeServiceItemView to ButterKnife; bind wraps target, finder and source in a
 * HomeStreetLifeServiceItemView_ViewBinding and returns it as the Unbinder that releases them.
 */
package com.ixvirio.app.presentation.home.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeStreetLifeServiceItemView_ViewBinder implements ViewBinder<HomeStreetLifeServiceItemView> {
    @Override
    public Unbinder bind(Finder finder, HomeStreetLifeServiceItemView target, Object source) {
        return new HomeStreetLifeServiceItemView_ViewBinding<>(target, finder, source);
    }
}
