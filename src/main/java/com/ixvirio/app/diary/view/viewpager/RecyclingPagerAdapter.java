package com.ixvirio.app.diary.view.viewpager;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager adapter whose pages are made like a list's rows: getView gets back a page view that was
 * taken off the pager before (of the same view type), to fill it again. getExistView gives the page
 * that the pager shows for a position now.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {
    private final SparseArray<List<View>> scrap = new SparseArray<>();
    private final SparseArray<View> shown = new SparseArray<>();

    public abstract View getView(int position, View convertView, ViewGroup container);

    public int getItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        List<View> views = scrap.get(viewType);
        View convertView = views == null || views.isEmpty() ? null : views.remove(views.size() - 1);
        View view = getView(position, convertView, container);
        container.addView(view);
        shown.put(position, view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        shown.remove(position);
        int viewType = getItemViewType(position);
        List<View> views = scrap.get(viewType);
        if (views == null) {
            views = new ArrayList<>();
            scrap.put(viewType, views);
        }
        views.add(view);
    }

    /** The page shown for this position, or null while the pager holds none. */
    public View getExistView(int position) {
        return shown.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
