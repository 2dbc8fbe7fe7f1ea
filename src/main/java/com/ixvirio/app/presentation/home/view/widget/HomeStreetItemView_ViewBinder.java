/*
 * ButterKnife binder for HomeStreetItemView; bind creates a HomeStreetItemView_ViewBinding from
 * target, finder and source and returns it as the Unbinder.
 */
package com.ixvirio.app.presentation.home.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeStreetItemView_ViewBinder implements ViewBinder<HomeStreetItemView> {
    @Override
    public Unbinder bind(Finder finder, HomeStreetItemView target, Object source) {
        return new HomeStreetItemView_ViewBinding<>(target, finder, source);
    }
}
