/*
 * ButterKnife binder for NotificationItemViewHolder; bind constructs a
 * NotificationItemViewHolder_ViewBinding from target, finder and source and returns it as the
 * Unbinder.
 */
package com.ixvirio.app.presentation.home.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotificationItemViewHolder_ViewBinder implements ViewBinder<NotificationItemViewHolder> {
    @Override
    public Unbinder bind(Finder finder, NotificationItemViewHolder target, Object source) {
        return new NotificationItemViewHolder_ViewBinding<>(target, finder, source);
    }
}
