package com.ixvirio.app.classes.street.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * The six order tabs of the order screen (all, waiting for payment, paid, sent, received,
 * after-sale), each a pull-to-refresh list of {@link StreetOrderListAdapter}.
 */
public class StreetOrderPagerAdapter extends PagerAdapter {

    private static final int TAB_COUNT = 6;

    private final Context context;
    private final StreetOrderListAdapter[] adapters = new StreetOrderListAdapter[TAB_COUNT];
    private final boolean[] loaded = new boolean[TAB_COUNT];

    public StreetOrderPagerAdapter(Context context, Handler handler) {
        this.context = context;
        for (int i = 0; i < TAB_COUNT; i++) {
            adapters[i] = new StreetOrderListAdapter(context, i, handler);
        }
    }

    @Override
    public int getCount() {
        return TAB_COUNT;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PullToRefreshListView listView = new PullToRefreshListView(context);
        final StreetOrderListAdapter adapter = adapters[position];
        listView.setAdapter(adapter);
        adapter.setPullListView(listView);
        listView.setOnRefreshListener(refreshView -> adapter.refreshListView());
        container.addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return listView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** Loads the tab's first page again. */
    public void refreshCurOrder(int position) {
        if (position >= 0 && position < TAB_COUNT) {
            loaded[position] = true;
            adapters[position].refreshListView();
        }
    }

    /** Loads a tab the first time it is shown. */
    public void refreshCurOrderWhenPageChange(int position) {
        if (position >= 0 && position < TAB_COUNT && !loaded[position]) {
            refreshCurOrder(position);
        }
    }

    public int getCurrOrderListDataCount(int position) {
        return position >= 0 && position < TAB_COUNT ? adapters[position].getDataCount() : 0;
    }

    /** Forgets what the tabs loaded. */
    public void destroy() {
        for (int i = 0; i < TAB_COUNT; i++) {
            loaded[i] = false;
        }
    }
}
