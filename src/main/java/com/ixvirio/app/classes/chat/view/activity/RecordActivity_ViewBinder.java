/*
 * Tells the view-binding library how to bind a RecordActivity: bind hands target, finder and
 * source to RecordActivity_ViewBinding and returns it.
 */
package com.ixvirio.app.classes.chat.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecordActivity_ViewBinder implements ViewBinder<RecordActivity> {
  @Override
  public Unbinder bind(Finder finder, RecordActivity target, Object source) {
    return new RecordActivity_ViewBinding<>(target, finder, source);
  }
}
