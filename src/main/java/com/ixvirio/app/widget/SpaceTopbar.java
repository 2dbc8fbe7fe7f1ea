/*
 * Builds a top bar with a white left button that also carries the title, a right button with a
 * fixed background, and a transparent bar background. Only the attribute constructor creates these
 * children. It creates the left button before reading the title attribute, because setTitle writes
 * into that button and does nothing while the button is absent.
 */
package com.ixvirio.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ixvirio.app.R;
import com.ixvirio.app.utils.DensityUtil;
import com.ixvirio.app.utils.ButtonTouchHelper;

public class SpaceTopbar extends RelativeLayout {

	private Button leftButton;
	private Button rightButton;
	private LayoutParams leftParams;
	private LayoutParams rightParams;
	/**
	 * Fixed view ids. The RelativeLayout rules below refer to the left button, its anchor and the
	 * right button through these ids.
	 */
	private static int leftButtonId = 1;
	private static int titleAnchorId = 2;
	private static int rightButtonId = 3;

	public SpaceTopbar(Context context) {
		super(context);
	}

	public SpaceTopbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLeftButtonIcon(R.drawable.topbar_left_back_white);
		setRightButton(getResources().getDrawable(R.drawable.space_home_btn));
		applyTransparentBackground();
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopBar);
		try {
			// attribute index 1: title
			String title = a.getString(1);
			setTitle(title);
		} finally {
			a.recycle();
		}

	}

	private void applyBackground(Drawable bg) {
		setBackgroundDrawable(bg);
	}

	private void applyBackgroundRes(int bgRes) {
		applyBackground(getResources().getDrawable(bgRes));
	}

	/**
	 * The title is shown as the left button's text. With no left button the call is ignored.
	 */
	public void setTitle(String title) {
		if (leftButton != null)
			leftButton.setText(title);
	}

	public void setTitleRes(int titleResId) {
		// A zero id means no resource and is passed on as a null title.
		if (titleResId == 0) {
			setTitle(null);
		} else {
			setTitle(getResources().getString(titleResId));
		}
	}

	/**
	 * leftDrawable is only tested for null. Null removes an existing button or skips creating one;
	 * otherwise the button is created once and then reused. The icon shown is always the fixed
	 * back drawable, and a null title leaves the current text unchanged.
	 */
	public void setLeftButton(Drawable leftDrawable, String title) {

		if (leftButton == null) {
			if (leftDrawable == null)
				return;

			leftButton = new Button(getContext());
			leftButton.setId(leftButtonId);
			leftButton.setTextColor(Color.WHITE);
			leftButton.setShadowLayer(1, 0, 1, 0x66000000);
			leftButton.setTextSize(20);
			leftButton.setLines(1);
			leftButton.setEllipsize(TextUtils.TruncateAt.END);
			leftButton.setGravity(Gravity.CENTER_VERTICAL);
			leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			leftParams.addRule(ALIGN_PARENT_LEFT, TRUE);
			leftParams.addRule(LEFT_OF, titleAnchorId);
			if (isInEditMode()) {
				// In the layout preview DensityUtil is skipped and a raw 10 px margin is used.
				leftParams.rightMargin = 10;
			} else
				leftParams.rightMargin = DensityUtil.dip2px(10);
			addView(leftButton, leftParams);

		} else {
			if (leftDrawable == null) {
				// Clear the field so a later call creates and adds a new button.
				removeView(leftButton);
				leftButton = null;
				return;
			}

		}

		leftButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.transparent));
		leftButton.setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.topbar_left_back_white, 0, 0, 0);

		if (title != null)
			leftButton.setText(title);
	}

	public void setLeftButtonIcon(int resId) {
		setLeftButton(getResources().getDrawable(resId), "");
	}

	/**
	 * Adds a new button on each call without removing an earlier one; within this class only the
	 * constructor calls it.
	 */
	private void setRightButton(Drawable rightDrawable) {

		rightButton = new Button(getContext());
		rightButton.setId(rightButtonId);
		rightButton.setTextColor(Color.WHITE);
		rightButton.setBackgroundDrawable(rightDrawable);
		rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		rightParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
		rightParams.addRule(CENTER_VERTICAL, TRUE);
		addView(rightButton, rightParams);
	}

	/**
	 * Attaches only when the button exists. The shared touch listener is set together with the
	 * click listener.
	 */
	public void setLeftClickListener(OnClickListener listener) {
		if (leftButton != null) {
			leftButton.setOnClickListener(listener);
			leftButton.setOnTouchListener(ButtonTouchHelper.TOUCH_LISTENER);
		}
	}

	public void setRightClickListener(OnClickListener listener) {
		if (rightButton != null) {
			rightButton.setOnClickListener(listener);
			rightButton.setOnTouchListener(ButtonTouchHelper.TOUCH_LISTENER);
		}
	}

	public void applyTransparentBackground() {
		applyBackgroundRes(R.drawable.topbar_bg_transparent);
	}

}
