package com.ixvirio.app.presentation.shopping.view.widget;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixvirio.app.R;

public class ShoppingMenuView_ViewBinding<T extends ShoppingMenuView> implements Unbinder {
  protected T target;

  private View viewLlCart;

  private View viewLlTmallOrder;

  private View viewLlLoveOrder;

  public ShoppingMenuView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_cart, "method 'onClick'");
    viewLlCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tmall_order, "method 'onClick'");
    viewLlTmallOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_love_order, "method 'onClick'");
    viewLlLoveOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewLlCart.setOnClickListener(null);
    viewLlCart = null;
    viewLlTmallOrder.setOnClickListener(null);
    viewLlTmallOrder = null;
    viewLlLoveOrder.setOnClickListener(null);
    viewLlLoveOrder = null;

    this.target = null;
  }
}
