/*
 * ButterKnife view binder for FeedbackActivity. Both bind and bindView end in a new
 * FeedbackActivityUnbinder built from the target activity, the finder and the source, and that
 * unbinder is what the caller receives.
 */
package com.ixvirio.app.feature.feedback.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedbackActivity_ViewBinder implements ViewBinder<FeedbackActivity> {
  @Override
  public Unbinder bind(Finder finder, FeedbackActivity target, Object source) {
    return bindView(finder, target, source);
  }

  public Unbinder bindView(Finder finder, FeedbackActivity target, Object source) {
    return new FeedbackActivityUnbinder<>(target, finder, source);
  }
}
