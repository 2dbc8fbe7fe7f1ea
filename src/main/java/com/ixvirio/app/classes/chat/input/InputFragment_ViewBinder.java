/*
 * Tells the view-binding library how to bind an InputFragment: bind hands target, finder and
 * source to InputFragment_ViewBinding and returns it.
 */
package com.ixvirio.app.classes.chat.input;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InputFragment_ViewBinder implements ViewBinder<InputFragment> {
  @Override
  public Unbinder bind(Finder finder, InputFragment target, Object source) {
    return new InputFragment_ViewBinding<>(target, finder, source);
  }
}
