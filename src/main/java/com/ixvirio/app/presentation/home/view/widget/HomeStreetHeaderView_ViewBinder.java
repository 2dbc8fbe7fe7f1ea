/*
 * ButterKnife binder for HomeStreetHeaderView: bind builds a HomeStreetHeaderView_ViewBinding from
 * target, finder and source and returns it as the Unbinder.
 */
package com.ixvirio.app.presentation.home.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeStreetHeaderView_ViewBinder implements ViewBinder<HomeStreetHeaderView> {
    @Override
    public Unbinder bind(Finder finder, HomeStreetHeaderView target, Object source) {
        return new HomeStreetHeaderView_ViewBinding<>(target, finder, source);
    }
}
