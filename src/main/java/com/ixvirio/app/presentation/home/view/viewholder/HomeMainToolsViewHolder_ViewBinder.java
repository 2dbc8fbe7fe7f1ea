/*
 * ButterKnife entry point for HomeMainToolsViewHolder; bind creates a
 * HomeMainToolsViewHolder_ViewBinding from target, finder and source and hands it back as the
 * Unbinder.
 */
package com.ixvirio.app.presentation.home.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeMainToolsViewHolder_ViewBinder implements ViewBinder<HomeMainToolsViewHolder> {
    @Override
    public Unbinder bind(Finder finder, HomeMainToolsViewHolder target, Object source) {
        return new HomeMainToolsViewHolder_ViewBinding<>(target, finder, source);
    }
}
