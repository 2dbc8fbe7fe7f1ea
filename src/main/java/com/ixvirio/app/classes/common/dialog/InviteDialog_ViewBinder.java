/*
 * Tells the view-binding library how to bind an InviteDialog: bind hands target, finder and source
 * to InviteDialog_ViewBinding and returns it.
 */
package com.ixvirio.app.classes.common.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteDialog_ViewBinder implements ViewBinder<InviteDialog> {
  @Override
  public Unbinder bind(Finder finder, InviteDialog target, Object source) {
    return new InviteDialog_ViewBinding<>(target, finder, source);
  }
}
