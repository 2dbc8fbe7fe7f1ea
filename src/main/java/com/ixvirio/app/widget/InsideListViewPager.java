/*
 * A ViewPager subclass that only passes the XML inflation constructor through, adding no
 * behaviour.
 */
package com.ixvirio.app.widget;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;

public class InsideListViewPager extends ViewPager {

	public InsideListViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
