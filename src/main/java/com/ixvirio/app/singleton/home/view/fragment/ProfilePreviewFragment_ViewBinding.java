/*
 * Binds the views of a profile preview layout to fields of a ProfilePreviewFragment and later
 * releases them, implementing ButterKnife's Unbinder. The constructor looks up each view by id
 * under the given root and casts it to the field's type. It also hooks the share and
 * finished-degree text views to the fragment's onViewClicked through debounced listeners. It keeps
 * the fragment and those two views so that unbind can null every bound field and detach both
 * listeners. Construction belongs on the UI thread after the layout is inflated, and unbind may be
 * called only once per binding.
 */
package com.ixvirio.app.singleton.home.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.view.widget.PagerIndicatorView;
import com.ixvirio.app.ui.component.view.FlowLayout;

public class ProfilePreviewFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ProfilePreviewFragment target;

  /**
   * Kept only so unbind can remove the click listener from the share text view.
   */
  private View view2131690087;

  /**
   * Kept only so unbind can remove the click listener from the finished-degree text view.
   */
  private View view2131690083;

  /**
   * Every id looked up below must exist under source, so source has to be the inflated root of the
   * fragment's layout.
   */
  @UiThread
  public ProfilePreviewFragment_ViewBinding(final ProfilePreviewFragment target, View source) {
    this.target = target;

    // Reused for the two views that need both a typed field and a click listener.
    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // requested class. The quoted text names the field in that error. A layout lacking any of
    // these ids therefore fails the whole binding instead of leaving a null field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBarView.class);
    target.mVpPhoto = Utils.findRequiredViewAsType(source, R.id.vp_photo, "field 'mVpPhoto'", ViewPager.class);
    target.mPivPager = Utils.findRequiredViewAsType(source, R.id.piv_pager, "field 'mPivPager'", PagerIndicatorView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvConstellationLabel = Utils.findRequiredViewAsType(source, R.id.tv_constellation_label, "field 'mTvConstellationLabel'", TextView.class);
    target.mTvGameLevel = Utils.findRequiredViewAsType(source, R.id.tv_game_level, "field 'mTvGameLevel'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'mTvLikeCount'", TextView.class);
    // The share view is fetched untyped first because the same View object also receives the
    // listener; castView then checks its type before it is stored in the field.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
    target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
    // Remembered so unbind can detach the listener set just below.
    view2131690087 = view;
    // The debouncing listener ignores repeated clicks arriving in quick succession, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onViewClicked, so the fragment must tell share from
        // finished-degree by the View it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.mIvHeightArrow = Utils.findRequiredViewAsType(source, R.id.iv_height_arrow, "field 'mIvHeightArrow'", ImageView.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mTvHeight'", TextView.class);
    target.mIvTradeArrow = Utils.findRequiredViewAsType(source, R.id.iv_trade_arrow, "field 'mIvTradeArrow'", ImageView.class);
    target.mTvTrade = Utils.findRequiredViewAsType(source, R.id.tv_trade, "field 'mTvTrade'", TextView.class);
    target.mIvWorkDomainArrow = Utils.findRequiredViewAsType(source, R.id.iv_work_domain_arrow, "field 'mIvWorkDomainArrow'", ImageView.class);
    target.mTvWorkDomain = Utils.findRequiredViewAsType(source, R.id.tv_work_domain, "field 'mTvWorkDomain'", TextView.class);
    target.mIvLocationArrow = Utils.findRequiredViewAsType(source, R.id.iv_location_arrow, "field 'mIvLocationArrow'", ImageView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mIvSignArrow = Utils.findRequiredViewAsType(source, R.id.iv_sign_arrow, "field 'mIvSignArrow'", ImageView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    // Same pattern as the share view: one lookup serves the typed field, the stored reference and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_finished_degree, "field 'mTvFinishedDegree' and method 'onViewClicked'");
    target.mTvFinishedDegree = Utils.castView(view, R.id.tv_finished_degree, "field 'mTvFinishedDegree'", TextView.class);
    view2131690083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, most interest categories bind an arrow image, a text view, a FlowLayout and a
    // row container. Sport, music and food bind an arrow and a FlowLayout but no text view.
    target.mIvFocusArrow = Utils.findRequiredViewAsType(source, R.id.iv_focus_arrow, "field 'mIvFocusArrow'", ImageView.class);
    target.mTvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'mTvFocus'", TextView.class);
    target.mIvMyTagsArrow = Utils.findRequiredViewAsType(source, R.id.iv_my_tags_arrow, "field 'mIvMyTagsArrow'", ImageView.class);
    target.mTvMyTags = Utils.findRequiredViewAsType(source, R.id.tv_my_tags, "field 'mTvMyTags'", TextView.class);
    target.mIvSportArrow = Utils.findRequiredViewAsType(source, R.id.iv_sport_arrow, "field 'mIvSportArrow'", ImageView.class);
    target.mIvMusicArrow = Utils.findRequiredViewAsType(source, R.id.iv_music_arrow, "field 'mIvMusicArrow'", ImageView.class);
    target.mIvFoodArrow = Utils.findRequiredViewAsType(source, R.id.iv_food_arrow, "field 'mIvFoodArrow'", ImageView.class);
    target.mIvMovieArrow = Utils.findRequiredViewAsType(source, R.id.iv_movie_arrow, "field 'mIvMovieArrow'", ImageView.class);
    target.mTvMovie = Utils.findRequiredViewAsType(source, R.id.tv_movie, "field 'mTvMovie'", TextView.class);
    target.mIvBookArrow = Utils.findRequiredViewAsType(source, R.id.iv_book_arrow, "field 'mIvBookArrow'", ImageView.class);
    target.mTvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'mTvBook'", TextView.class);
    target.mIvTravelArrow = Utils.findRequiredViewAsType(source, R.id.iv_travel_arrow, "field 'mIvTravelArrow'", ImageView.class);
    target.mTvTravel = Utils.findRequiredViewAsType(source, R.id.tv_travel, "field 'mTvTravel'", TextView.class);
    target.mIvTvArrow = Utils.findRequiredViewAsType(source, R.id.iv_tv_arrow, "field 'mIvTvArrow'", ImageView.class);
    target.mTvTv = Utils.findRequiredViewAsType(source, R.id.tv_tv, "field 'mTvTv'", TextView.class);
    target.mIvGameArrow = Utils.findRequiredViewAsType(source, R.id.iv_game_arrow, "field 'mIvGameArrow'", ImageView.class);
    target.mTvGame = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'mTvGame'", TextView.class);
    // One FlowLayout per interest category, bound separately from the arrow and text views of the
    // same category.
    target.mFlFocus = Utils.findRequiredViewAsType(source, R.id.fl_focus, "field 'mFlFocus'", FlowLayout.class);
    target.mFlMyTags = Utils.findRequiredViewAsType(source, R.id.fl_my_tags, "field 'mFlMyTags'", FlowLayout.class);
    target.mFlSport = Utils.findRequiredViewAsType(source, R.id.fl_sport, "field 'mFlSport'", FlowLayout.class);
    target.mFlMusic = Utils.findRequiredViewAsType(source, R.id.fl_music, "field 'mFlMusic'", FlowLayout.class);
    target.mFlFood = Utils.findRequiredViewAsType(source, R.id.fl_food, "field 'mFlFood'", FlowLayout.class);
    target.mFlMovie = Utils.findRequiredViewAsType(source, R.id.fl_movie, "field 'mFlMovie'", FlowLayout.class);
    target.mFlBook = Utils.findRequiredViewAsType(source, R.id.fl_book, "field 'mFlBook'", FlowLayout.class);
    target.mFlTravel = Utils.findRequiredViewAsType(source, R.id.fl_travel, "field 'mFlTravel'", FlowLayout.class);
    target.mFlTv = Utils.findRequiredViewAsType(source, R.id.fl_tv, "field 'mFlTv'", FlowLayout.class);
    target.mFlGame = Utils.findRequiredViewAsType(source, R.id.fl_game, "field 'mFlGame'", FlowLayout.class);
    // Row containers for the profile details and the interest categories, bound as RelativeLayout
    // or LinearLayout. A layout change to a different view class makes the cast check throw at
    // bind time.
    target.mRlHeight = Utils.findRequiredViewAsType(source, R.id.rl_height, "field 'mRlHeight'", RelativeLayout.class);
    target.mRlTrade = Utils.findRequiredViewAsType(source, R.id.rl_trade, "field 'mRlTrade'", RelativeLayout.class);
    target.mRlWorkDomain = Utils.findRequiredViewAsType(source, R.id.rl_work_domain, "field 'mRlWorkDomain'", RelativeLayout.class);
    target.mRlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'mRlLocation'", RelativeLayout.class);
    target.mRlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'mRlSign'", RelativeLayout.class);
    target.mLlFocus = Utils.findRequiredViewAsType(source, R.id.ll_focus, "field 'mLlFocus'", LinearLayout.class);
    target.mLlMyTags = Utils.findRequiredViewAsType(source, R.id.ll_my_tags, "field 'mLlMyTags'", LinearLayout.class);
    target.mRlSport = Utils.findRequiredViewAsType(source, R.id.rl_sport, "field 'mRlSport'", RelativeLayout.class);
    target.mRlMusic = Utils.findRequiredViewAsType(source, R.id.rl_music, "field 'mRlMusic'", RelativeLayout.class);
    target.mRlFood = Utils.findRequiredViewAsType(source, R.id.rl_food, "field 'mRlFood'", RelativeLayout.class);
    target.mRlMovie = Utils.findRequiredViewAsType(source, R.id.rl_movie, "field 'mRlMovie'", RelativeLayout.class);
    target.mRlBook = Utils.findRequiredViewAsType(source, R.id.rl_book, "field 'mRlBook'", RelativeLayout.class);
    target.mRlTravel = Utils.findRequiredViewAsType(source, R.id.rl_travel, "field 'mRlTravel'", RelativeLayout.class);
    target.mRlTv = Utils.findRequiredViewAsType(source, R.id.rl_tv, "field 'mRlTv'", RelativeLayout.class);
    target.mRlGame = Utils.findRequiredViewAsType(source, R.id.rl_game, "field 'mRlGame'", RelativeLayout.class);
    // The field keeps its triple-l spelling, mLllMyInterests, while the id is ll_my_interests.
    target.mLllMyInterests = Utils.findRequiredViewAsType(source, R.id.ll_my_interests, "field 'mLllMyInterests'", LinearLayout.class);
    target.mTvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'mTvConstellation'", TextView.class);
    target.mRlConstellation = Utils.findRequiredViewAsType(source, R.id.rl_constellation, "field 'mRlConstellation'", RelativeLayout.class);
    // The field name ends in Label but the id does not, so search by the id tv_blocked_account
    // when editing the layout.
    target.mTvBlockedAccountLabel = Utils.findRequiredViewAsType(source, R.id.tv_blocked_account, "field 'mTvBlockedAccountLabel'", TextView.class);
  }

  /**
   * CallSuper requires any subclass overriding unbind to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProfilePreviewFragment target = this.target;
    // A second call throws IllegalStateException instead of doing nothing, because the first call
    // already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding itself no longer references the fragment, even before the field
    // writes below complete.
    this.target = null;

    // Every bound field is nulled so the fragment does not keep the old view hierarchy alive after
    // its views are gone. Fragment code that runs after unbind must not use these fields without a
    // null check.
    target.mTitleBar = null;
    target.mVpPhoto = null;
    target.mPivPager = null;
    target.mTvNickname = null;
    target.mTvAge = null;
    target.mTvConstellationLabel = null;
    target.mTvGameLevel = null;
    target.mTvDistance = null;
    target.mTvLikeCount = null;
    target.mTvShare = null;
    target.mIvHeightArrow = null;
    target.mTvHeight = null;
    target.mIvTradeArrow = null;
    target.mTvTrade = null;
    target.mIvWorkDomainArrow = null;
    target.mTvWorkDomain = null;
    target.mIvLocationArrow = null;
    target.mTvLocation = null;
    target.mIvSignArrow = null;
    target.mTvSign = null;
    target.mTvAccount = null;
    target.mTvFinishedDegree = null;
    target.mIvFocusArrow = null;
    target.mTvFocus = null;
    target.mIvMyTagsArrow = null;
    target.mTvMyTags = null;
    target.mIvSportArrow = null;
    target.mIvMusicArrow = null;
    target.mIvFoodArrow = null;
    target.mIvMovieArrow = null;
    target.mTvMovie = null;
    target.mIvBookArrow = null;
    target.mTvBook = null;
    target.mIvTravelArrow = null;
    target.mTvTravel = null;
    target.mIvTvArrow = null;
    target.mTvTv = null;
    target.mIvGameArrow = null;
    target.mTvGame = null;
    target.mFlFocus = null;
    target.mFlMyTags = null;
    target.mFlSport = null;
    target.mFlMusic = null;
    target.mFlFood = null;
    target.mFlMovie = null;
    target.mFlBook = null;
    target.mFlTravel = null;
    target.mFlTv = null;
    target.mFlGame = null;
    target.mRlHeight = null;
    target.mRlTrade = null;
    target.mRlWorkDomain = null;
    target.mRlLocation = null;
    target.mRlSign = null;
    target.mLlFocus = null;
    target.mLlMyTags = null;
    target.mRlSport = null;
    target.mRlMusic = null;
    target.mRlFood = null;
    target.mRlMovie = null;
    target.mRlBook = null;
    target.mRlTravel = null;
    target.mRlTv = null;
    target.mRlGame = null;
    target.mLllMyInterests = null;
    target.mTvConstellation = null;
    target.mRlConstellation = null;
    target.mTvBlockedAccountLabel = null;

    // The anonymous listeners capture target. Detaching them from the two stored views keeps those
    // views from reaching the fragment through onViewClicked after unbind.
    view2131690087.setOnClickListener(null);
    view2131690087 = null;
    view2131690083.setOnClickListener(null);
    view2131690083 = null;
  }
}
