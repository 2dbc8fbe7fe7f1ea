package com.ixvirio.app.feature.mobilepay.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * The top-up screen's two pages: phone credit, then data.
 */
public class RechargePagerAdapter extends PagerAdapter {

    private final View[] pages;

    public RechargePagerAdapter(View first, View second) {
        pages = new View[]{first, second};
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages[position]);
        return pages[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
