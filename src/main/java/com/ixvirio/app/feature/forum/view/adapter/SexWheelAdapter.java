/*
 * Feeds a fixed array of strings to a wheel picker, one row per entry, each drawn as a single
 * centered line of black 20sp sans-serif text.
 */
package com.ixvirio.app.feature.forum.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import com.ixvirio.app.ui.wheelview.adapters.AbstractWheelTextAdapter;

public class SexWheelAdapter extends AbstractWheelTextAdapter {

	private String[] genderStrs;

	public SexWheelAdapter(Context context, final String[] strs) {
		super(context);
		genderStrs = strs;
	}

	@Override
	protected CharSequence getItemText(int index) {
		// Indices outside the array return null instead of throwing.
		if (index >= 0 && index < getItemsCount()) {
			return genderStrs[index];
		}
		return null;
	}

	@Override
	protected void configureTextView(TextView view) {
		view.setTextColor(Color.BLACK);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(20);
		view.setLines(1);
		view.setTypeface(Typeface.SANS_SERIF);
	}

	@Override
	public int getItemsCount() {
		return genderStrs.length;
	}

}
