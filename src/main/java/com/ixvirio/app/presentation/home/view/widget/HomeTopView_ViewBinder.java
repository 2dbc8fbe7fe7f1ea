/*
 * ButterKnife binder for HomeTopView; bind returns a HomeTopView_ViewBinding made from target,
 * finder and source as the Unbinder.
 */
package com.ixvirio.app.presentation.home.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeTopView_ViewBinder implements ViewBinder<HomeTopView> {
    @Override
    public Unbinder bind(Finder finder, HomeTopView target, Object source) {
        return new HomeTopView_ViewBinding<>(target, finder, source);
    }
}
