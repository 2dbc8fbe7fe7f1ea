/*
 * ButterKnife entry point for HomeMainCoupleInfoHolder; bind wraps target, finder and source in a
 * HomeMainCoupleInfoHolder_ViewBinding, which is returned as the Unbinder.
 */
package com.ixvirio.app.presentation.home.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeMainCoupleInfoHolder_ViewBinder implements ViewBinder<HomeMainCoupleInfoHolder> {
    @Override
    public Unbinder bind(Finder finder, HomeMainCoupleInfoHolder target, Object source) {
        return new HomeMainCoupleInfoHolder_ViewBinding<>(target, finder, source);
    }
}
