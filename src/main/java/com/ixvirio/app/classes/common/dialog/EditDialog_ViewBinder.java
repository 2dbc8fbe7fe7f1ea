/*
 * Tells the view-binding library how to bind an EditDialog: bind hands target, finder and source
 * to EditDialog_ViewBinding and returns it.
 */
package com.ixvirio.app.classes.common.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditDialog_ViewBinder implements ViewBinder<EditDialog> {
  @Override
  public Unbinder bind(Finder finder, EditDialog target, Object source) {
    return new EditDialog_ViewBinding<>(target, finder, source);
  }
}
