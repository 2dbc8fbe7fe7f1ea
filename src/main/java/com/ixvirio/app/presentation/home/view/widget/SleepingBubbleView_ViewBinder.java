/*
 * Lets ButterKnife bind a SleepingBubbleView by building a SleepingBubbleView_ViewBinding from the
 * finder and source; the returned Unbinder undoes it.
 */
package com.ixvirio.app.presentation.home.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SleepingBubbleView_ViewBinder implements ViewBinder<SleepingBubbleView> {
  @Override
  public Unbinder bind(Finder finder, SleepingBubbleView target, Object source) {
    return new SleepingBubbleView_ViewBinding<>(target, finder, source);
  }
}
