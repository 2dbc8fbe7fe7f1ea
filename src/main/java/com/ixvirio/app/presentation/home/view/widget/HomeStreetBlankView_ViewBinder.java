/*
 * Lets ButterKnife bind a HomeStreetBlankView; bind returns a HomeStreetBlankView_ViewBinding
 * created from target, finder and source as the Unbinder.
 */
package com.ixvirio.app.presentation.home.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeStreetBlankView_ViewBinder implements ViewBinder<HomeStreetBlankView> {
    @Override
    public Unbinder bind(Finder finder, HomeStreetBlankView target, Object source) {
        return new HomeStreetBlankView_ViewBinding<>(target, finder, source);
    }
}
