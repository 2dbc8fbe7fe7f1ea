/*
 * Builds a configurable top bar from layout attributes: a centred title, a left slot made of an
 * optional icon button plus a text label, and a right slot made of a button plus a label. Each
 * slot's setter creates its views on the first non-empty input, updates them on later calls, and
 * removes them when given nulls, so a null field means that part is not shown. leftMode and
 * titleStyle are both set from attributes in the constructor; they steer the left button's
 * background and the bar colours. applyTheme runs last, after the children exist, so it can
 * recolour their text.
 */
package com.ixvirio.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.model.PreferenceStore;
import com.ixvirio.app.utils.LogUtil;
import com.ixvirio.app.utils.DensityUtil;

public class TopBarView extends RelativeLayout {

	private TextView titleView;
	private Button leftButton;
	private Button rightButton;
	private TextView leftDrawableView;
	private TextView rightDrawableView;
	private RelativeLayout.LayoutParams titleParams;
	private RelativeLayout.LayoutParams leftParams;
	private RelativeLayout.LayoutParams rightParams;
	/**
	 * The title style from the layout attributes; selects the title shadow and the bar background.
	 */
	private int titleStyle = 0;

	/**
	 * Mode 1 forces the back icon as the left button background and puts the back string on the
	 * button when the title is empty; modes 0 and 2 use the supplied drawable.
	 */
	private int leftMode = 0;// 0 原来用法 1 返回按钮用法 2 加背景的按钮

	public TopBarView(Context context) {
		super(context);
	}

	public TopBarView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopBar);

		try {
			// ==left
			int leftStyle = a.getInt(2, 0);
			titleStyle = a.getInt(0, 0);
			Drawable leftBackground = null;
			String leftTitle = null;
			Drawable leftBtnBackground = null;
			if (a.hasValue(4))
				leftBackground = a.getDrawable(4);
			if (a.hasValue(5))
				leftTitle = a.getString(5);
			if (a.hasValue(6))
				leftBtnBackground = a.getDrawable(6);
			if (leftStyle == 1) {
				leftMode = 1;
				if (leftBackground == null)
					leftBackground = context.getResources().getDrawable(R.drawable.topbar_left_back_white_1);
				if (leftTitle == null)
					leftTitle = context.getString(R.string.back);
			}

			if (leftStyle == 2) {
				leftMode = 2;
			}

			// A non-empty label together with the topbar_left_back icon also selects back mode,
			// even when the style attribute is not 1.
			if (leftTitle != null && !leftTitle.equalsIgnoreCase("") && leftBackground != null
					&& a.getResourceId(4, 0) == R.drawable.topbar_left_back)
				leftMode = 1;

			// A separate button-background attribute routes to the image variant, which never
			// reads leftTitle.
			if (leftBtnBackground != null)
				setLeftButtonImages(leftBackground, leftBtnBackground);
			else
				setLeftButton(leftBackground, leftTitle);

			// ==right
			Drawable rightBackground = null;
			String rightTitle = null;
			Drawable rightBtnBackground = null;
			if (a.hasValue(7))
				rightBackground = a.getDrawable(7);
			if (a.hasValue(8))
				rightTitle = a.getString(8);
			if (a.hasValue(9))
				rightBtnBackground = a.getDrawable(9);

			// A right title without an icon gets a default background, because setRightButton
			// creates nothing when its drawable is null.
			if (rightTitle != null && !rightTitle.equalsIgnoreCase(""))
				if(null == rightBackground)
					rightBackground = context.getResources().getDrawable(R.drawable.topbar_right_btn_bg);

			if (rightBtnBackground != null)
				setRightButtonImages(rightBackground, rightBtnBackground);
			else
				setRightButton(rightBackground, rightTitle);

			// ==title
			String titleTitle = a.getString(1);
			Drawable titleBackground = null;
			if (a.hasValue(3))
				titleBackground = a.getDrawable(3);

			// The title is centred in the parent with no rule tied to the side slots, so its
			// placement does not depend on them.
			setTitleWithBackground(titleBackground, titleTitle);
		} finally {
			a.recycle();
		}
		// Runs after recycle and after every child is built, so the theme can set their text
		// colours.
		applyDefaultTheme();
	}

	private void applyBackground(Drawable bg) {
		setBackgroundDrawable(bg);
	}

	private void applyBackgroundRes(int bgRes) {
		applyBackground(getResources().getDrawable(bgRes));
	}

	/**
	 * With no view yet, a null title and a null background create nothing. With a view, both null
	 * remove it. Otherwise the background is replaced every time, so setTitle, which passes null,
	 * clears any background set here.
	 */
	public void setTitleWithBackground(Drawable background, String title) {
		if (titleView == null) {

			if (title == null && background == null)
				return;

			titleView = new TextView(getContext());
			titleView.setId(R.id.topbar_title_view_id);
			titleView.setText("");
			// Both branches set the same text colour and differ only in the shadow colour; styles
			// 0 and 2 take the second branch.
			if (titleStyle != 0 && titleStyle != 2) {
				titleView.setShadowLayer(1, 0, 1, 0x66000000);
				titleView.setTextColor(0xFFFFFFFF);
			} else {
				titleView.setShadowLayer(1, 0, 1, 0x66FFFFFF);
				titleView.setTextColor(0xFFFFFFFF);
			}

			titleView.setTextSize(18);
			titleView.setSingleLine();
			titleView.setEllipsize(TextUtils.TruncateAt.END);

			titleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			titleParams.addRule(CENTER_IN_PARENT, TRUE);
			// The width is capped at the screen width minus 130 dp, and with single-line
			// ellipsizing a longer title is cut at that width. The preview skips DensityUtil.
			if (!isInEditMode())
				titleView.setMaxWidth(DensityUtil.getScreenWidth() - DensityUtil.dip2px(130));
			if (isInEditMode()) {
				titleParams.leftMargin = 5;
				titleParams.rightMargin = 5;
			} else {
				titleParams.leftMargin = DensityUtil.dip2px(4);
				titleParams.rightMargin = DensityUtil.dip2px(4);
			}
			
			addView(titleView, titleParams);

		} else {
			if (title == null && background == null) {
				removeView(titleView);
				titleView = null;
				return;
			}
		}

		titleView.setBackgroundDrawable(background);
		titleView.setText(title);
	}

	public void setTitleRes(int titleResId) {
		// Zero removes the title view. Any other id sets the text and clears the title background.
		if (titleResId == 0) {
			setTitleWithBackground(null, null);
		} else {
			setTitleWithBackground(null, getResources().getString(titleResId));
		}
	}

	public void setTitle(String title) {
		setTitleWithBackground(null, title);
	}

	public TextView getTitleView() {
		return titleView;
	}

	/**
	 * Only read by later setLeftButton and setLeftButtonImages calls; views that already exist are
	 * not restyled.
	 */
	public void setLeftMode(int mode) {
		leftMode = mode;
	}

	/**
	 * With no button yet, a drawable creates the button plus a label to its right, while no
	 * drawable and a non-empty title create a label alone at the left edge. With a button, both
	 * null remove both views, and a null drawable with a non-empty title removes only the button.
	 * Example: setLeftButton(null, "Back") on an empty bar gives just a label. A later call with
	 * an icon drops that label and builds a new button and label pair.
	 */
	public void setLeftButton(Drawable leftDrawable, String title) {

		if (leftButton == null) {
			if (leftDrawableView != null) {
				removeView(leftDrawableView);
				leftDrawableView = null;
			}
			if (leftDrawable != null) {
				leftButton = new Button(getContext());
				leftDrawableView = new TextView(getContext());

				leftButton.setId(R.id.topbar_left_btn_id);
				leftButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

				leftDrawableView.setId(R.id.topbar_left_btn_drawable_id);
				leftDrawableView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				leftDrawableView.setTextColor(0xFFFFFFFF);
				leftDrawableView.setTextColor(0xFFFFFFFF);

				if (title != null && !title.equals("")) {
				}

				leftButton.setGravity(Gravity.CENTER);
				// The button and the label share a 48 dp height and vertical centring.
				leftParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(48));
				leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
				leftParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				leftParams.leftMargin = 5;
				addView(leftButton, leftParams);

				leftDrawableView.setGravity(Gravity.CENTER);
				RelativeLayout.LayoutParams drawableParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(48));
				drawableParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				drawableParams.addRule(RelativeLayout.RIGHT_OF, leftButton.getId());
				drawableParams.leftMargin = 5;
				addView(leftDrawableView, drawableParams);

			} else {
				if (TextUtils.isEmpty(title))
					return;

				leftDrawableView = new TextView(getContext());

				leftDrawableView.setId(R.id.topbar_left_btn_drawable_id);
				leftDrawableView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				leftDrawableView.setTextColor(0xFFFFFFFF);
				leftDrawableView.setTextColor(0xFFFFFFFF);

				leftDrawableView.setGravity(Gravity.CENTER);
				RelativeLayout.LayoutParams drawableParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(48));
				drawableParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				drawableParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
				drawableParams.leftMargin = DensityUtil.dip2px(5);
				addView(leftDrawableView, drawableParams);
			}

		} else {
			if (leftDrawable == null && title == null) {
				removeView(leftButton);
				leftButton = null;

				removeView(leftDrawableView);
				leftDrawableView = null;

				return;
			} else if (leftDrawable == null && !TextUtils.isEmpty(title)) {
				removeView(leftButton);
				leftButton = null;

				((RelativeLayout.LayoutParams) leftDrawableView.getLayoutParams()).leftMargin = DensityUtil.dip2px(5);
			}
		}
		// The label exists here, because every path that leaves it null returns before this line.
		leftDrawableView.setText(title);

		// The label always gets a transparent background. Only the button's background depends on
		// the mode, and in modes 0 and 2 a null drawable leaves the button's background as it was.
		if (leftMode == 0) {
			leftDrawableView.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
			if (leftDrawable != null && leftButton != null)
				leftButton.setBackgroundDrawable(leftDrawable);
		} else if (leftMode == 1) {
			leftDrawableView.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
			if (leftButton != null)
				leftButton.setBackgroundResource(R.drawable.topbar_left_back_white_1);
		} else if (leftMode == 2) {
			leftDrawableView.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
			if (leftDrawable != null && leftButton != null)
				leftButton.setBackgroundDrawable(leftDrawable);
		}

		// In back mode an empty or null title puts the back string on the button, while the label
		// text has just been cleared.
		if ((title == null || title.equalsIgnoreCase("")) && leftMode == 1 && leftButton != null)
			leftButton.setText(R.string.back);
	}

	/**
	 * Same layout as the icon case of setLeftButton, but the second drawable becomes the label's
	 * background. It is applied last, so it overrides the transparent one set by the mode branch.
	 * Mode 1 ignores leftDrawable.
	 */
	public void setLeftButtonImages(Drawable leftDrawable, Drawable drawable) {
		if (leftButton == null) {
			if (leftDrawable == null)
				return;

			leftButton = new Button(getContext());
			leftDrawableView = new TextView(getContext());

			leftButton.setId(R.id.topbar_left_btn_id);
			leftButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

			leftDrawableView.setId(R.id.topbar_left_btn_drawable_id);
			leftDrawableView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			leftDrawableView.setTextColor(0xFFFFFFFF);
			leftDrawableView.setTextColor(0xFFFFFFFF);

			leftButton.setGravity(Gravity.CENTER);
			leftParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(48));
			leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			leftParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			leftParams.leftMargin = 5;
			addView(leftButton, leftParams);

			leftDrawableView.setGravity(Gravity.CENTER);
			RelativeLayout.LayoutParams drawableParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(48));
			drawableParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			drawableParams.addRule(RelativeLayout.RIGHT_OF, leftButton.getId());
			drawableParams.leftMargin = 5;
			addView(leftDrawableView, drawableParams);

		} else {
			if (leftDrawable == null && drawable == null) {
				removeView(leftButton);
				leftButton = null;

				removeView(leftDrawableView);
				leftDrawableView = null;
				return;
			}
		}
		if (leftMode == 0) {
			leftDrawableView.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
			leftButton.setBackgroundDrawable(leftDrawable);
		} else if (leftMode == 1) {
			leftDrawableView.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
			leftButton.setBackgroundResource(R.drawable.topbar_left_back_white_1);
		} else if (leftMode == 2) {
			leftDrawableView.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
			leftButton.setBackgroundDrawable(leftDrawable);
		}
		leftDrawableView.setBackgroundDrawable(drawable);
	}

	public void setLeftButtonRes(int leftDrawableResId, int titleResId) {
		// Ids of zero or below count as absent, so (0, 0) removes the left slot and (0, titleId)
		// leaves a text-only label.
		if (leftDrawableResId <= 0) {
			if (titleResId <= 0)
				setLeftButton(null, null);
			else
				setLeftButton(null, getResources().getString(titleResId));
		} else {
			if (titleResId <= 0)
				setLeftButton(getResources().getDrawable(leftDrawableResId), null);
			else
				setLeftButton(getResources().getDrawable(leftDrawableResId), getResources().getString(titleResId));
		}
	}

	/**
	 * Here the label sits at the right edge and the button to its left. Both are created only when
	 * a drawable is given, so a title alone never creates this slot. A non-empty title gives the
	 * button a minimum width of 60 dp (100 px in the preview); otherwise the minimum is zero.
	 */
	public void setRightButton(Drawable rightDrawable, String title) {

		if (rightButton == null) {
			if (rightDrawable == null)
				return;

			rightButton = new Button(getContext());
			rightDrawableView = new TextView(getContext());

			rightDrawableView.setId(R.id.topbar_right_btn_drawable_id);
			rightDrawableView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

			rightButton.setId(R.id.topbar_right_btn_id);
			rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			rightDrawableView.setTextColor(0xFFFFFFFF);

			if (title != null && !title.equals("")) {
			}

			rightDrawableView.setGravity(Gravity.CENTER);
			RelativeLayout.LayoutParams drawableParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			drawableParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			drawableParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			drawableParams.rightMargin =DensityUtil.dip2px(5);
			addView(rightDrawableView, drawableParams);
			
			rightButton.setGravity(Gravity.CENTER);
			RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			buttonParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			buttonParams.addRule(RelativeLayout.LEFT_OF, rightDrawableView.getId());
			buttonParams.rightMargin =DensityUtil.dip2px(5);
			addView(rightButton, buttonParams);
			
		} else {
			// Only null for both arguments removes the slot. An empty string keeps the slot and
			// just clears the label.
			if (rightDrawable == null && title == null) {
				removeView(rightButton);
				rightButton = null;

				removeView(rightDrawableView);
				rightDrawableView = null;

				return;
			}
		}
		// A null drawable here clears the button's background.
		rightButton.setBackgroundDrawable(rightDrawable);

		if (title != null && !title.equalsIgnoreCase("")) {
			if (isInEditMode())
				rightButton.setMinWidth(100);
			else
				rightButton.setMinWidth(DensityUtil.dip2px(60));
		} else {
			rightButton.setMinWidth(0);
		}

		if (rightDrawableView != null)
			rightDrawableView.setText(title);
		int padding =DensityUtil.dip2px(3);
		rightButton.setPadding(padding, 0, padding, 0);
		if (rightDrawableView != null)
			rightDrawableView.setPadding(padding, 0, padding, 0);
	}

	/**
	 * Creates only a button at the right edge, with no label. The second drawable is only checked
	 * in the removal test. If setRightButton built the slot earlier, this call just swaps the
	 * button background and keeps its label.
	 */
	public void setRightButtonImages(Drawable rightDrawable, Drawable drawable) {
		if (rightButton == null) {
			if (rightDrawable == null)
				return;

			rightButton = new Button(getContext());
			rightButton.setId(R.id.topbar_right_btn_id);
			rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			rightButton.setGravity(Gravity.CENTER);

			rightParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			rightParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			rightParams.rightMargin = DensityUtil.dip2px(5);
			addView(rightButton, rightParams);

		} else {
			if (rightDrawable == null && drawable == null) {
				removeView(rightButton);
				rightButton = null;
				return;
			}
		}
		rightButton.setBackgroundDrawable(rightDrawable);
	}

	public void setRightButtonRes(int rightDrawableResId, int titleResId) {
		if (rightDrawableResId <= 0) {
			if (titleResId <= 0)
				setRightButton(null, null);
			else
				setRightButton(null, getResources().getString(titleResId));
		} else {
			// With no title id an empty string is passed, not null, so an existing right slot is
			// kept with its label cleared; (0, 0) removes the slot.
			if (titleResId <= 0)
				setRightButton(getResources().getDrawable(rightDrawableResId), "");
			else
				setRightButton(getResources().getDrawable(rightDrawableResId), getResources().getString(titleResId));
		}
	}

	/**
	 * The same listener goes to both the button and the label, so tapping either one triggers it.
	 */
	public void setLeftClickListener(OnClickListener listener) {
		if (leftButton != null)
			leftButton.setOnClickListener(listener);
		if (leftDrawableView != null) {
			leftDrawableView.setOnClickListener(listener);
		}
	}

	public void setRightClickListener(OnClickListener listener) {
		if (rightButton != null)
			rightButton.setOnClickListener(listener);
		if (rightDrawableView != null) {
			rightDrawableView.setOnClickListener(listener);
		}
	}

	public void setTitleClickListener(OnClickListener listener) {
		if (titleView != null)
			titleView.setOnClickListener(listener);
	}

	/**
	 * The disabled state greys only the button text; the label keeps its colour.
	 */
	public void setRightEnabled(boolean enabled) {
		if (rightButton != null) {
			rightButton.setEnabled(enabled);
			if (enabled)
				rightButton.setTextColor(getResources().getColor(R.color.white));
			else
				rightButton.setTextColor(0xFF999999);
		}
	}

	public void applyDefaultTheme() {
		applyTheme(R.style.AppTheme_Light);
	}

	/**
	 * Branches only on the theme argument; the night-theme preference is only logged. The text
	 * colours changed here are those of the buttons and the title, not the side labels. Outside
	 * the night theme, style 2 and the default style read the stored chat_title_color, and style 1
	 * uses the transparent drawable. Style 2 in the preview uses the literal colour instead.
	 */
	public void applyTheme(int theme) {
		LogUtil.debug("refreshTopBar      theme" + theme);
		LogUtil.debug("isNightTheme = " + PreferenceStore.getBoolean("forum_night_theme", false));
		if (theme == R.style.AppTheme_Night) {
			setBackgroundResource(R.color.forum_top_black);
			if (rightButton != null)
				rightButton.setTextColor(getResources().getColor(R.color.forum_title_black));
			if (leftButton != null)
				leftButton.setTextColor(getResources().getColor(R.color.forum_title_black));
			if (titleView != null)
				titleView.setTextColor(getResources().getColor(R.color.forum_title_black));
			setMinimumHeight(DensityUtil.dip2px(48));
		} else {
			if (rightButton != null)
				rightButton.setTextColor(getResources().getColor(R.color.white));
			if (leftButton != null)
				leftButton.setTextColor(getResources().getColor(R.color.white));
			if (titleView != null)
				titleView.setTextColor(getResources().getColor(R.color.white));
			if (titleStyle == 2) {
				if (isInEditMode())
					setBackgroundColor(0xFFE38DB0);
				else {
					setBackgroundColor(PreferenceStore.getInt("chat_title_color", 0xFFE38DB0));
					if (titleView != null)
						titleView.setTextColor(0xFFFFFFFF);
				}
			} else if (titleStyle == 1) {
				applyBackgroundRes(R.drawable.topbar_bg_transparent);
			} else {
				setBackgroundColor(PreferenceStore.getInt("chat_title_color", 0xFFE38DB0));
				setMinimumHeight(DensityUtil.dip2px(48));
			}
		}
	}

	/**
	 * Null when the left slot is text-only or absent.
	 */
	public Button getLeftButton() {
		return leftButton;
	}

	public Button getRightButton() {
		return rightButton;
	}

	public void setLeftVisibility(int visibility) {
		if (leftButton != null)
			leftButton.setVisibility(visibility);
		if (leftDrawableView != null) {
			leftDrawableView.setVisibility(visibility);
		}
	}

	public void setRightVisibility(int visibility) {
		if (rightButton != null)
			rightButton.setVisibility(visibility);
		if (rightDrawableView != null) {
			rightDrawableView.setVisibility(visibility);
		}
	}

	public void setRightButtonVisibility(int visibility) {
		if (rightButton != null)
			rightButton.setVisibility(visibility);
		if (rightDrawableView != null) {
			rightDrawableView.setVisibility(visibility);
		}
	}

	/**
	 * Does nothing until a title view exists. The animation becomes the title's left compound
	 * drawable, and ProgressAnimRunner is posted so it runs on a later pass of the UI thread's
	 * queue rather than immediately.
	 */
	public void startTitleLoading() {
		if (titleView != null) {
			AnimationDrawable anim = (AnimationDrawable) getResources().getDrawable(R.drawable.progress_view_grey_anim);
			
			titleView.setCompoundDrawablesWithIntrinsicBounds(anim, null, null, null);
			titleView.setCompoundDrawablePadding(DensityUtil.dip2px(2));
			titleView.post(new ProgressAnimRunner(this, anim));
		}
	}

	public void stopTitleLoading() {
		if (titleView != null) {
			// Clears every compound drawable of the title, including the loading animation.
			titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}
	}

	/**
	 * Each call adds one more child pinned to the right edge with a 12 dp right margin; the view
	 * is not recorded or removed later.
	 */
	public void addRightView(View view) {
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		param.addRule(RelativeLayout.CENTER_VERTICAL);
		param.setMargins(0, 0, DensityUtil.dip2px(12), 0);
		addView(view, param);
	}
}
