package com.ixvirio.app.presentation.settings.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixvirio.app.R;

public class ThemeItemViewHolder_ViewBinding<T extends ThemeItemViewHolder> implements Unbinder {
  protected T target;

  private View viewRlRoot;

  public ThemeItemViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'mRlRoot' and method 'OnClick'");
    target.mRlRoot = Utils.castView(view, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    viewRlRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
    target.mIvTheme = Utils.findRequiredViewAsType(source, R.id.iv_theme, "field 'mIvTheme'", ImageView.class);
    target.mIvSelector = Utils.findRequiredViewAsType(source, R.id.iv_selector, "field 'mIvSelector'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlRoot = null;
    target.mIvTheme = null;
    target.mIvSelector = null;
    viewRlRoot.setOnClickListener(null);
    viewRlRoot = null;

    this.target = null;
  }
}
