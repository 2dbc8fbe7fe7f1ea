/*
 * Lets ButterKnife bind an AdTrackHolder: bind builds an AdTrackHolder_ViewBinding from target,
 * finder and source and returns it as the Unbinder.
 */
package com.ixvirio.app.presentation.home.view.lovetrack;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdTrackHolder_ViewBinder implements ViewBinder<AdTrackHolder> {
    @Override
    public Unbinder bind(Finder finder, AdTrackHolder target, Object source) {
        return new AdTrackHolder_ViewBinding<>(target, finder, source);
    }
}
