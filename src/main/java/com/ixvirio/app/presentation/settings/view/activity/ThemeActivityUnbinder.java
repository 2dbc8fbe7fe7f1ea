package com.ixvirio.app.presentation.settings.view.activity;

import android.support.v7.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.ixvirio.app.R;

public class ThemeActivityUnbinder<T extends ThemeActivity> implements Unbinder {
  protected T target;

  public ThemeActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;
    target.rlvTheme = finder.findRequiredViewAsType(source, R.id.rlv_theme, "field 'rlvTheme'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlvTheme = null;

    this.target = null;
  }
}
