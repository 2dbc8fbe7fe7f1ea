package com.ixvirio.app.presentation.home.party.gift.gridviewpager;

import java.util.List;
import android.view.View;

import java.util.List;
import android.view.View;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages over a fixed list of views, one view a page.
 */
public class ViewPagerAdapter<T extends View> extends PagerAdapter {

    private final List<T> mViewList;

    public ViewPagerAdapter(List<T> viewList) {
        mViewList = viewList;
    }

    @Override
    public int getCount() {
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
