/*
 * Connects HomeReplyViewHolder to ButterKnife: bind returns a new HomeReplyViewHolder_ViewBinding,
 * built from target, finder and source, as the Unbinder.
 */
package com.ixvirio.app.presentation.home.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeReplyViewHolder_ViewBinder implements ViewBinder<HomeReplyViewHolder> {
    @Override
    public Unbinder bind(Finder finder, HomeReplyViewHolder target, Object source) {
        return new HomeReplyViewHolder_ViewBinding<>(target, finder, source);
    }
}
