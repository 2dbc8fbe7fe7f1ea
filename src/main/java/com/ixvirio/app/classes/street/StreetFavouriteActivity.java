/*
 * Shows the user's favourites in a pager that does not scroll on its own. It has two tabs, a
 * current list at index 0 and an invalid list at index 1, each with a text indicator and an
 * underline image. Tab clicks, page changes and message id 838 are handled by separate listener
 * classes that receive this activity, and 838 is unregistered in onDestroy. Returning from request
 * 152 with RESULT_OK reloads the page currently shown.
 */
package com.ixvirio.app.classes.street;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.message.MessageCenter;
import com.ixvirio.app.classes.street.adapter.FavouritePagerAdapter;
import com.ixvirio.app.classes.street.widget.NoScrollViewPager;
import com.ixvirio.app.model.UserManager;
import com.ixvirio.app.utils.LogUtil;

/**
 * desc: user favourite list activity
 */
public class StreetFavouriteActivity extends StreetBaseActivity {
	NoScrollViewPager pager;
	private TextView curIndicatorText;
	private ImageView curIndicatorImg;
	private TextView invalidIndicatorText;
	private ImageView invalidIndicatorImg;
	private FavouritePagerAdapter pagerAdapter;
	private RelativeLayout curIndicatorLayout;
	private RelativeLayout invalidIndicatorLayout;
	LinearLayout emptyView;

	@Override
	public int getLayoutId() {
		return R.layout.street_favourite_activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		bindListeners();

		selectTab(0);
	}

	private void initViews() {
		// In single mode the title is replaced by the single-mode string; otherwise the top bar
		// keeps its default title.
		if (UserManager.isSingleMode())
			topBar.setTitle(R.string.street_favorites_single);
		pager = (NoScrollViewPager) findViewById(R.id.street_favourite_pager);
		curIndicatorText = (TextView) findViewById(R.id.street_cur_favourite_indicator);
		invalidIndicatorText = (TextView) findViewById(R.id.street_invalid_favourite_indicator);
		curIndicatorImg = (ImageView) findViewById(R.id.street_cur_favourite_indicator_img);
		invalidIndicatorImg = (ImageView) findViewById(R.id.street_invalid_favourite_indicator_img);
		curIndicatorLayout = (RelativeLayout) findViewById(R.id.street_cur_favourite_indicator_layout);
		invalidIndicatorLayout = (RelativeLayout) findViewById(R.id.street_invalid_favourite_indicator_layout);
		emptyView = (LinearLayout) findViewById(R.id.emptyLayout);

		pagerAdapter = new FavouritePagerAdapter(this);
		pager.setAdapter(pagerAdapter);
	}

	private void bindListeners() {
		pager.setOnPageChangeListener(new FavouritePageChangeListener(this));

		curIndicatorLayout.setOnClickListener(new FavouriteCurrentTabClickListener(this));

		invalidIndicatorLayout.setOnClickListener(new FavouriteInvalidTabClickListener(this));

		MessageCenter.getInstance().register(838, new FavouriteChangeListener(this));
	}

	/**
	 * Only updates the indicators, not the pager page; any id other than 0 or 1 leaves both tabs
	 * unselected with hidden underlines.
	 */
	final void selectTab(int selectedId) {
		boolean isFirstTab = selectedId == 0;
		boolean isSecondTab = selectedId == 1;
		// INVISIBLE rather than GONE keeps each underline's space in the layout while it is
		// hidden.
		int firstVisibility = isFirstTab ? View.VISIBLE : View.INVISIBLE;
		int secondVisibility = isSecondTab ? View.VISIBLE : View.INVISIBLE;

		curIndicatorText.setSelected(isFirstTab);
		curIndicatorImg.setVisibility(firstVisibility);
		invalidIndicatorText.setSelected(isSecondTab);
		invalidIndicatorImg.setVisibility(secondVisibility);
	}

	/**
	 * Both helpers pass a pager index straight to the adapter: notifyPage asks it to refresh that
	 * page, resetPage to reset it.
	 */
	private void notifyPage(int page) {
		pagerAdapter.refresh(page);
	}

	private void resetPage(int page) {
		pagerAdapter.reset(page);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtil.debug("================== " + requestCode + "================= " + resultCode);
		// Results other than RESULT_OK, and request codes other than 152, are ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 152:
					notifyPage(pager.getCurrentItem());
					break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Matches the registration in bindListeners.
		MessageCenter.getInstance().unregister(838);
	}
}
