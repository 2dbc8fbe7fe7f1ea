/*
 * A two-tab switch control: it inflates a layout holding a left and a right button, keeps the
 * index of the selected tab (0 for left, any other value for right) and reports real changes to an
 * OnTabSwitchListener. Styling depends on the theme field. Under the night theme each button gets
 * a tinted state-list background and text colors from resources, while other themes keep the
 * inflated backgrounds and use fixed text colors. selectTab and setTheme both set text colors
 * through updateTabTextColors, passing the selected button first.
 */
package com.ixvirio.app.classes.extentions.forum;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixvirio.app.R;
import com.ixvirio.app.utils.ImageLoader;

public class SwitchLayout extends LinearLayout {
	private Button leftButton;
	private Button rightButton;
	private OnTabSwitchListener tabListener;

	/**
	 * Starts at 0 to match init marking the left button selected; selectTab compares against it.
	 */
	private int selectedTab = 0;

	Drawable leftTabDrawable;
	Drawable centerTabDrawable;
	Drawable rightTabDrawable;

	/**
	 * Only R.style.AppTheme_Night changes the styling; every other value takes the light branches.
	 */
	private int theme = R.style.AppTheme_Light;

	public SwitchLayout(Context context) {
		super(context);
		this.init();
	}

	public SwitchLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init();
	}

	public SwitchLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.init();
	}

	/**
	 * The text colors and, for the night theme, the tab backgrounds are refreshed for the new
	 * theme.
	 */
	public void setTheme(int theme) {
		this.theme = theme;

		updateTabBackgrounds(leftButton, rightButton);
		// Text colors follow selectedTab, so the highlighted button stays the selected one.
		if (selectedTab == 0) {
			updateTabTextColors(leftButton, rightButton);
		} else {
			updateTabTextColors(rightButton, leftButton);
		}
	}

	public void setOnTabSwitchListener(OnTabSwitchListener listener) {
		tabListener = listener;
	}

	private void init() {
		LayoutInflater inflater = LayoutInflater.from(this.getContext());
		// attachToRoot is false so the view gets layout params from this layout, then addView
		// attaches it.
		View view = inflater.inflate(R.layout.extention_forum_switch_layout, this, false);
		addView(view);
		setPadding(0, 0, 0, 0);

		leftButton = (Button) view.findViewById(R.id.tabLeftBtn);
		leftButton.setSelected(true);
		leftButton.setOnClickListener(new TabLeftClickListener(this));

		rightButton = (Button) view.findViewById(R.id.tabRightBtn);
		rightButton.setOnClickListener(new TabRightClickListener(this));

		updateTabBackgrounds(leftButton, rightButton);
	}

	private void updateTabBackgrounds(Button leftTab, Button rightTab) {
		if (theme == R.style.AppTheme_Night) {
			loadTabDrawables();
			leftTab.setBackgroundDrawable(leftTabDrawable);
			rightTab.setBackgroundDrawable(rightTabDrawable);
		}
	}

	/**
	 * New drawables are built on each call, all tinted with forum_normal_black: the pressed image
	 * for selected states, the plain image otherwise.
	 */
	private void loadTabDrawables() {
		leftTabDrawable = createStateDrawable(ImageLoader.tintDrawable(getResources().getDrawable(R.drawable.common_tab_left_press_1), getResources().getColor(R.color.forum_normal_black)),
				ImageLoader.tintDrawable(getResources().getDrawable(R.drawable.common_tab_left_1), getResources().getColor(R.color.forum_normal_black)));
		leftButton.setBackgroundDrawable(leftTabDrawable);

		centerTabDrawable = createStateDrawable(ImageLoader.tintDrawable(getResources().getDrawable(R.drawable.common_tab_center_press_1), getResources().getColor(R.color.forum_normal_black)),
				ImageLoader.tintDrawable(getResources().getDrawable(R.drawable.common_tab_center_1), getResources().getColor(R.color.forum_normal_black)));

		rightTabDrawable = createStateDrawable(ImageLoader.tintDrawable(getResources().getDrawable(R.drawable.common_tab_right_press_1), getResources().getColor(R.color.forum_normal_black)),
				ImageLoader.tintDrawable(getResources().getDrawable(R.drawable.common_tab_right_1), getResources().getColor(R.color.forum_normal_black)));
	}

	/**
	 * StateListDrawable uses the first state set that matches, and EMPTY_STATE_SET matches every
	 * state, so it must come last; placed first, it would hide the selected images.
	 */
	private Drawable createStateDrawable(Drawable pressedDrawable, Drawable normalDrawable) {
		StateListDrawable drawable = new StateListDrawable();

		drawable.addState(View.PRESSED_SELECTED_STATE_SET, pressedDrawable);

		drawable.addState(View.SELECTED_STATE_SET, pressedDrawable);

		drawable.addState(View.EMPTY_STATE_SET, normalDrawable);

		return drawable;
	}

	private void selectTab(int index) {
		// Reselecting the current tab does nothing. Example: with selectedTab 0, selectTab(1)
		// selects the right button, swaps the colors and reports 1; a second selectTab(1) is
		// ignored.
		if (index != selectedTab) {
			selectedTab = index;
			if (selectedTab == 0) {
				leftButton.setSelected(true);
				leftButton.requestFocus();
				rightButton.setSelected(false);
				rightButton.clearFocus();
				updateTabTextColors(leftButton, rightButton);
			} else {
				leftButton.setSelected(false);
				leftButton.clearFocus();
				rightButton.setSelected(true);
				rightButton.requestFocus();
				updateTabTextColors(rightButton, leftButton);
			}

			if (tabListener != null) {
				tabListener.onTabSelected(selectedTab);
			}
		}
	}

	/**
	 * The selected button comes first. The night theme reads both colors from resources; other
	 * themes use fixed opaque ARGB colors, with white for the deselected tab.
	 */
	private void updateTabTextColors(Button selected, Button deselected) {
		if (theme == R.style.AppTheme_Night) {
			selected.setTextColor(getResources().getColor(R.color.forum_top_black));
			deselected.setTextColor(getResources().getColor(R.color.forum_normal_black));

		} else {
			selected.setTextColor(0xFFF45595);
			deselected.setTextColor(0xFFFFFFFF);
		}
	}

	public interface OnTabSwitchListener {
		public void onTabSelected(int index);
	}

	public void setLeftText(String txt) {
		leftButton.setText(txt);
	}

	public void setRightText(String txt) {
		rightButton.setText(txt);
	}

}
