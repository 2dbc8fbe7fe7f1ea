/*
 * Connects the views of a HomeTopView layout to the target's fields and click handlers, and undoes
 * that on unbind. The constructor looks up each required view under source, casts it and stores it
 * in the target. For clickable views it keeps a private reference and installs a debouncing
 * listener that forwards to onViewClicked(View) or onProtectedViewClick(). unbind() must follow
 * the constructor and run only once: it nulls each target field, removes each listener it set and
 * drops the target.
 */
package com.ixvirio.app.presentation.home.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirio.app.R;
import com.ixvirio.app.ui.component.view.ProgressView;

/**
 * Holds the target until unbind; the seven View fields exist only so unbind can remove the
 * listeners installed here.
 */
public class HomeTopView_ViewBinding<T extends HomeTopView> implements Unbinder {
  protected T target;

  private View loverAvatarView;

  private View loverSleepingView;

  private View avatarView;

  private View sleepingView;

  private View loverInfoView;

  private View myInfoView;

  private View clickCoverView;

  public HomeTopView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and puts the quoted field and
    // method text in the message. A layout missing any of these ids therefore fails during
    // construction instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_lover_avatar, "field 'mIvLoverAvatar' and method 'onViewClicked'");
    target.mIvLoverAvatar = Utils.castView(view, R.id.iv_lover_avatar, "field 'mIvLoverAvatar'", ImageView.class);
    loverAvatarView = view;
    // The library's debouncing listener ignores further clicks until its re-enable step, posted to
    // the main thread, has run, so a quick double tap reaches the handler once. The flag is shared
    // by such listeners, so taps on two bound views in that window also collapse to one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can tell this avatar apart from the other
        // avatar and the two info rows that share the handler.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler need no kept reference; findRequiredViewAsType looks up and
    // casts in one step.
    target.mIvLoverSleepHat = Utils.findRequiredViewAsType(source, R.id.iv_lover_sleep_hat, "field 'mIvLoverSleepHat'", ImageView.class);
    target.mTvLoverName = Utils.findRequiredViewAsType(source, R.id.tv_lover_name, "field 'mTvLoverName'", TextView.class);
    target.mIvLoverWeather = Utils.findRequiredViewAsType(source, R.id.iv_lover_weather, "field 'mIvLoverWeather'", ImageView.class);
    target.mTvLoverTemperature = Utils.findRequiredViewAsType(source, R.id.tv_lover_temperature, "field 'mTvLoverTemperature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_lover_sleeping, "field 'mVLoverSleeping' and method 'onProtectedViewClick'");
    target.mVLoverSleeping = Utils.castView(view, R.id.v_lover_sleeping, "field 'mVLoverSleeping'", SleepingBubbleView.class);
    loverSleepingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both sleeping bubbles and the click cover call the argument-free onProtectedViewClick,
        // so the target cannot tell which of them was tapped.
        target.onProtectedViewClick();
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'mIvWeather'", ImageView.class);
    target.mTvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'mTvTemperature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvMyAvatar' and method 'onViewClicked'");
    target.mIvMyAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvMyAvatar'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvSleepHat = Utils.findRequiredViewAsType(source, R.id.iv_sleep_hat, "field 'mIvSleepHat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.v_sleeping, "field 'mVMySleeping' and method 'onProtectedViewClick'");
    target.mVMySleeping = Utils.castView(view, R.id.v_sleeping, "field 'mVMySleeping'", SleepingBubbleView.class);
    sleepingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProtectedViewClick();
      }
    });
    target.mPVLoverLoading = Utils.findRequiredViewAsType(source, R.id.pv_lover_loading, "field 'mPVLoverLoading'", ProgressView.class);
    target.mPVMyLoading = Utils.findRequiredViewAsType(source, R.id.pv_my_loading, "field 'mPVMyLoading'", ProgressView.class);
    target.mIvLoverWeatherDefault = Utils.findRequiredViewAsType(source, R.id.iv_lover_weather_default, "field 'mIvLoverWeatherDefault'", ImageView.class);
    target.mLlLoverWeather = Utils.findRequiredViewAsType(source, R.id.ll_lover_weather, "field 'mLlLoverWeather'", LinearLayout.class);
    target.mIvWeatherDefault = Utils.findRequiredViewAsType(source, R.id.iv_weather_default, "field 'mIvWeatherDefault'", ImageView.class);
    target.mLlMyWeather = Utils.findRequiredViewAsType(source, R.id.ll_my_weather, "field 'mLlMyWeather'", LinearLayout.class);
    // The two info rows and the click cover are bound only for their listeners; the target gets no
    // field for them.
    view = Utils.findRequiredView(source, R.id.ll_lover_info, "method 'onViewClicked'");
    loverInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_info, "method 'onViewClicked'");
    myInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_click_cover, "method 'onProtectedViewClick'");
    clickCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProtectedViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, since this.target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvLoverAvatar = null;
    target.mIvLoverSleepHat = null;
    target.mTvLoverName = null;
    target.mIvLoverWeather = null;
    target.mTvLoverTemperature = null;
    target.mVLoverSleeping = null;
    target.mTvName = null;
    target.mIvWeather = null;
    target.mTvTemperature = null;
    target.mIvMyAvatar = null;
    target.mIvSleepHat = null;
    target.mVMySleeping = null;
    target.mPVLoverLoading = null;
    target.mPVMyLoading = null;
    target.mIvLoverWeatherDefault = null;
    target.mLlLoverWeather = null;
    target.mIvWeatherDefault = null;
    target.mLlMyWeather = null;

    // Removing each listener detaches the anonymous listeners, which hold the target, from views
    // that may outlive this binding.
    loverAvatarView.setOnClickListener(null);
    loverAvatarView = null;
    loverSleepingView.setOnClickListener(null);
    loverSleepingView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    sleepingView.setOnClickListener(null);
    sleepingView = null;
    loverInfoView.setOnClickListener(null);
    loverInfoView = null;
    myInfoView.setOnClickListener(null);
    myInfoView = null;
    clickCoverView.setOnClickListener(null);
    clickCoverView = null;

    this.target = null;
  }
}
