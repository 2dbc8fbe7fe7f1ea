/*
 * Tells the view-binding library how to bind an ImReportStatusPanelView: bind hands target, finder
 * and source to ImReportStatusPanelView_ViewBinding and returns it.
 */
package com.ixvirio.app.classes.chat.input.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImReportStatusPanelView_ViewBinder implements ViewBinder<ImReportStatusPanelView> {
  @Override
  public Unbinder bind(Finder finder, ImReportStatusPanelView target, Object source) {
    return new ImReportStatusPanelView_ViewBinding<>(target, finder, source);
  }
}
