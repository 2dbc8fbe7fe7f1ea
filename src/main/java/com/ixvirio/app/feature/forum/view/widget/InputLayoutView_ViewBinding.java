/*
 * Fills InputLayoutView's seven view fields by id from a source view; findRequiredView and
 * castView fail when a view is missing or has the wrong type. The three icons route clicks to
 * target.onClick through debouncing listeners. Their views are kept so that unbind can remove the
 * listeners, null every field and refuse a second call.
 */
package com.ixvirio.app.feature.forum.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.ui.component.view.keyboard.FuncLayout;

public class InputLayoutView_ViewBinding<T extends InputLayoutView> implements Unbinder {
  protected T target;

  /**
   * Keeps the views given click listeners so unbind can detach them; these three hold the picture,
   * face and keyboard icons in that order.
   */
  private View view2131558893;

  private View view2131558895;

  private View view2131558896;

  public InputLayoutView_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_tools, "field 'mRlRoot'", RelativeLayout.class);
    target.mRlPicture = Utils.findRequiredViewAsType(source, R.id.rl_picture, "field 'mRlPicture'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture' and method 'onClick'");
    target.mIvPicture = Utils.castView(view, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    view2131558893 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPictureCount = Utils.findRequiredViewAsType(source, R.id.tv_picture_count, "field 'mTvPictureCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_face, "field 'mIvFace' and method 'onClick'");
    target.mIvFace = Utils.castView(view, R.id.iv_face, "field 'mIvFace'", ImageView.class);
    view2131558895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_keyboard, "field 'mIvKeyboard' and method 'onClick'");
    target.mIvKeyboard = Utils.castView(view, R.id.iv_keyboard, "field 'mIvKeyboard'", ImageView.class);
    view2131558896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLyKvml = Utils.findRequiredViewAsType(source, R.id.fl_keyboard, "field 'mLyKvml'", FuncLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlRoot = null;
    target.mRlPicture = null;
    target.mIvPicture = null;
    target.mTvPictureCount = null;
    target.mIvFace = null;
    target.mIvKeyboard = null;
    target.mLyKvml = null;

    view2131558893.setOnClickListener(null);
    view2131558893 = null;
    view2131558895.setOnClickListener(null);
    view2131558895 = null;
    view2131558896.setOnClickListener(null);
    view2131558896 = null;

    // Clearing target marks this binding as released and drops its hold on the view.
    this.target = null;
  }
}
