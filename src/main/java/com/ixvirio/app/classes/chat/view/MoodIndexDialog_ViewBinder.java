/*
 * ButterKnife binder for MoodIndexDialog: bind delegates to createUnbinder, which returns a
 * MoodIndexDialogUnbinder built from the target, finder and source.
 */
package com.ixvirio.app.classes.chat.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoodIndexDialog_ViewBinder implements ViewBinder<MoodIndexDialog> {
    @Override public Unbinder bind(Finder finder, MoodIndexDialog target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, MoodIndexDialog target, Object source) {
        return new MoodIndexDialogUnbinder<>(target, finder, source);
    }
}
