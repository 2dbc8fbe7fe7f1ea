package com.ixvirio.app.classes.street.guide;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixvirio.app.R;

public class StreetTaeAuthorizationActivity_ViewBinding<T extends StreetTaeAuthorizationActivity> implements Unbinder {
  protected T target;

  private View viewAuthorizationBtn;

  public StreetTaeAuthorizationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.authorization_btn, "field 'mAuthorizationBtn' and method 'authorization'");
    target.mAuthorizationBtn = Utils.castView(view, R.id.authorization_btn, "field 'mAuthorizationBtn'", Button.class);
    viewAuthorizationBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authorization();
      }
    });
    target.mIconImg = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIconImg'", ImageView.class);
    target.mTipTxt = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'mTipTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAuthorizationBtn = null;
    target.mIconImg = null;
    target.mTipTxt = null;

    viewAuthorizationBtn.setOnClickListener(null);
    viewAuthorizationBtn = null;

    this.target = null;
  }
}
