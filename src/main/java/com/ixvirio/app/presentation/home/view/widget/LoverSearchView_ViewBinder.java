/*
 * Lets ButterKnife bind a LoverSearchView by building a LoverSearchView_ViewBinding from the
 * finder and source; the returned Unbinder undoes it.
 */
package com.ixvirio.app.presentation.home.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoverSearchView_ViewBinder implements ViewBinder<LoverSearchView> {
  @Override
  public Unbinder bind(Finder finder, LoverSearchView target, Object source) {
    return new LoverSearchView_ViewBinding<>(target, finder, source);
  }
}
