/*
 * Connects the edit-profile screen's views to fields of an EditProfileActivity and sends clicks on
 * sixteen row views to its onViewClicked method. unbind undoes all of this. The constructor finds
 * each view in the source tree by resource id and writes it straight into the activity's fields.
 * Rows that take clicks are also kept in this object's own fields so their listeners can be
 * removed later. Every listener passes the clicked View itself, so onViewClicked has to tell the
 * rows apart by id. unbind works once, after construction; a second call throws.
 */
package com.ixvirio.app.singleton.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.view.widget.dragsquarimage.DraggableSquareView;
import com.ixvirio.app.ui.component.view.FlowLayout;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets this to null, and that null is how a
   * repeated unbind call is detected.
   */
  private EditProfileActivity target;

  /**
   * The row views are held here so unbind can clear their click listeners. The first nine rows,
   * information through game, are also stored on the activity. The last seven, focus through sign,
   * exist only here.
   */
  private View rlInformationView;

  private View rlSportView;

  private View rlMusicView;

  private View rlFoodView;

  private View rlMovieView;

  private View rlBookView;

  private View rlTravelView;

  private View rlTvView;

  private View rlGameView;

  private View rlFocusView;

  private View rlMyTagsView;

  private View rlHeightView;

  private View rlTradeView;

  private View rlWorkDomainView;

  private View rlLocationView;

  private View rlSignView;

  /**
   * Must run on the UI thread. If an id is missing from source, or a view has the wrong type, the
   * Utils lookups throw an exception. That exception quotes the description string naming the
   * field or method, so the layout and the activity's fields must match.
   */
  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
    this.target = target;

    // These plain lookups find the view and cast it in one step. The result is stored only in the
    // activity and gets no listener.
    target.mDsvPhotos = Utils.findRequiredViewAsType(source, R.id.dsv_photos, "field 'mDsvPhotos'", DraggableSquareView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
    // The local view is reused for each clickable row. The row is found, cast into the activity
    // field if it has one, kept in this object's field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_information, "field 'mRlInformation' and method 'onViewClicked'");
    target.mRlInformation = Utils.castView(view, R.id.rl_information, "field 'mRlInformation'", RelativeLayout.class);
    rlInformationView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable has run. As
    // a result, a quick double tap on a row reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the constructor parameter target, which the anonymous class captures, not
        // this.target. Nulling the field in unbind therefore does not stop the call; removing the
        // listener does.
        target.onViewClicked(p0);
      }
    });
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mTvHeight'", TextView.class);
    target.mTvTrade = Utils.findRequiredViewAsType(source, R.id.tv_trade, "field 'mTvTrade'", TextView.class);
    target.mTvWorkDomain = Utils.findRequiredViewAsType(source, R.id.tv_work_domain, "field 'mTvWorkDomain'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    target.mTvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'mTvFocus'", TextView.class);
    target.mTvMyTags = Utils.findRequiredViewAsType(source, R.id.tv_my_tags, "field 'mTvMyTags'", TextView.class);
    target.mTvSport = Utils.findRequiredViewAsType(source, R.id.tv_sport, "field 'mTvSport'", TextView.class);
    target.mTvMusic = Utils.findRequiredViewAsType(source, R.id.tv_music, "field 'mTvMusic'", TextView.class);
    target.mTvFood = Utils.findRequiredViewAsType(source, R.id.tv_food, "field 'mTvFood'", TextView.class);
    target.mTvMovie = Utils.findRequiredViewAsType(source, R.id.tv_movie, "field 'mTvMovie'", TextView.class);
    target.mTvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'mTvBook'", TextView.class);
    target.mTvTravel = Utils.findRequiredViewAsType(source, R.id.tv_travel, "field 'mTvTravel'", TextView.class);
    target.mTvTv = Utils.findRequiredViewAsType(source, R.id.tv_tv, "field 'mTvTv'", TextView.class);
    target.mTvGame = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'mTvGame'", TextView.class);
    // The FlowLayout containers sit next to the matching TextViews above. They are only looked up
    // here; filling them is left to the activity.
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
    // The focus and tag LinearLayouts are bound as fields only, while their rl_ rows further down
    // get click handling.
    target.mLlFocus = Utils.findRequiredViewAsType(source, R.id.ll_focus, "field 'mLlFocus'", LinearLayout.class);
    target.mLlMyTags = Utils.findRequiredViewAsType(source, R.id.ll_my_tags, "field 'mLlMyTags'", LinearLayout.class);
    // The sport-to-game rows follow the same pattern as the information row. Each is both an
    // activity field and a click source, so both kinds of reference are cleared in unbind.
    view = Utils.findRequiredView(source, R.id.rl_sport, "field 'mRlSport' and method 'onViewClicked'");
    target.mRlSport = Utils.castView(view, R.id.rl_sport, "field 'mRlSport'", RelativeLayout.class);
    rlSportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_music, "field 'mRlMusic' and method 'onViewClicked'");
    target.mRlMusic = Utils.castView(view, R.id.rl_music, "field 'mRlMusic'", RelativeLayout.class);
    rlMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_food, "field 'mRlFood' and method 'onViewClicked'");
    target.mRlFood = Utils.castView(view, R.id.rl_food, "field 'mRlFood'", RelativeLayout.class);
    rlFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_movie, "field 'mRlMovie' and method 'onViewClicked'");
    target.mRlMovie = Utils.castView(view, R.id.rl_movie, "field 'mRlMovie'", RelativeLayout.class);
    rlMovieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_book, "field 'mRlBook' and method 'onViewClicked'");
    target.mRlBook = Utils.castView(view, R.id.rl_book, "field 'mRlBook'", RelativeLayout.class);
    rlBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_travel, "field 'mRlTravel' and method 'onViewClicked'");
    target.mRlTravel = Utils.castView(view, R.id.rl_travel, "field 'mRlTravel'", RelativeLayout.class);
    rlTravelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tv, "field 'mRlTv' and method 'onViewClicked'");
    target.mRlTv = Utils.castView(view, R.id.rl_tv, "field 'mRlTv'", RelativeLayout.class);
    rlTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_game, "field 'mRlGame' and method 'onViewClicked'");
    target.mRlGame = Utils.castView(view, R.id.rl_game, "field 'mRlGame'", RelativeLayout.class);
    rlGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_constellation is stored on the activity but gets no listener. That is why it appears
    // among the fields nulled in unbind but not in the listener-clearing block.
    target.mRlConstellation = Utils.findRequiredViewAsType(source, R.id.rl_constellation, "field 'mRlConstellation'", RelativeLayout.class);
    // From here on, rows are bound for clicks only and no activity field is set. The activity can
    // reach these rows only through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_focus, "method 'onViewClicked'");
    rlFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_tags, "method 'onViewClicked'");
    rlMyTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Height, trade, work domain, location and sign rows repeat the click-only pattern. Their
    // displayed values live in the TextViews bound earlier.
    view = Utils.findRequiredView(source, R.id.rl_height, "method 'onViewClicked'");
    rlHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_trade, "method 'onViewClicked'");
    rlTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_work_domain, "method 'onViewClicked'");
    rlWorkDomainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'onViewClicked'");
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign, "method 'onViewClicked'");
    rlSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is nulled before anything else. A second call then
    // fails fast with IllegalStateException instead of touching the views again.
    EditProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This clears every activity field the constructor set, so the activity holds no view
    // references afterwards. The seven click-only rows had no activity field and are absent here.
    target.mDsvPhotos = null;
    target.mTvNickname = null;
    target.mIvSex = null;
    target.mRlInformation = null;
    target.mTvAccount = null;
    target.mTvHeight = null;
    target.mTvTrade = null;
    target.mTvWorkDomain = null;
    target.mTvLocation = null;
    target.mTvSign = null;
    target.mTvFocus = null;
    target.mTvMyTags = null;
    target.mTvSport = null;
    target.mTvMusic = null;
    target.mTvFood = null;
    target.mTvMovie = null;
    target.mTvBook = null;
    target.mTvTravel = null;
    target.mTvTv = null;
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
    target.mRlConstellation = null;

    // Removing each listener drops the anonymous class that holds the activity. The row fields are
    // then nulled so this object releases the views as well.
    rlInformationView.setOnClickListener(null);
    rlInformationView = null;
    rlSportView.setOnClickListener(null);
    rlSportView = null;
    rlMusicView.setOnClickListener(null);
    rlMusicView = null;
    rlFoodView.setOnClickListener(null);
    rlFoodView = null;
    rlMovieView.setOnClickListener(null);
    rlMovieView = null;
    rlBookView.setOnClickListener(null);
    rlBookView = null;
    rlTravelView.setOnClickListener(null);
    rlTravelView = null;
    rlTvView.setOnClickListener(null);
    rlTvView = null;
    rlGameView.setOnClickListener(null);
    rlGameView = null;
    rlFocusView.setOnClickListener(null);
    rlFocusView = null;
    rlMyTagsView.setOnClickListener(null);
    rlMyTagsView = null;
    rlHeightView.setOnClickListener(null);
    rlHeightView = null;
    rlTradeView.setOnClickListener(null);
    rlTradeView = null;
    rlWorkDomainView.setOnClickListener(null);
    rlWorkDomainView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
    rlSignView.setOnClickListener(null);
    rlSignView = null;
  }
}
