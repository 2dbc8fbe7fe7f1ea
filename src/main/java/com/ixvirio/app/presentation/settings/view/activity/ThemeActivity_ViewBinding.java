package com.ixvirio.app.presentation.settings.view.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixvirio.app.R;

public class ThemeActivity_ViewBinding<T extends ThemeActivity> implements Unbinder {
  protected T target;

  public ThemeActivity_ViewBinding(final T target, View source) {
    this.target = target;
    target.rlvTheme = Utils.findRequiredViewAsType(source, R.id.rlv_theme, "field 'rlvTheme'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlvTheme = null;

    this.target = null;
  }
}
