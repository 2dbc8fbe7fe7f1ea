/*
 * Gives ButterKnife its binder for MensesMaleFragment: bind wraps the target, finder and source in
 * a new MensesMaleFragment_ViewBinding, returned as the Unbinder.
 */
package com.ixvirio.app.classes.extentions.menses;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MensesMaleFragment_ViewBinder implements ViewBinder<MensesMaleFragment> {
  @Override
  public Unbinder bind(Finder finder, MensesMaleFragment target, Object source) {
    return new MensesMaleFragment_ViewBinding<>(target, finder, source);
  }
}
