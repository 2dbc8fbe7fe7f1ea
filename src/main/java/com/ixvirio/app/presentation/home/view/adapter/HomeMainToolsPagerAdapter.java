/*
 * Pages a list of tool models six at a time in a ViewPager, each page a new three-column
 * RecyclerView (two rows of three) with its own HomeMainToolsRecyclerAdapter. refresh replaces the
 * list and edit adds or removes one entry; both recompute the page count before notifying, and
 * because getItemPosition reports POSITION_NONE, every page is rebuilt on each change.
 */
package com.ixvirio.app.presentation.home.view.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ixvirio.app.presentation.home.model.HomeStreetModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeMainToolsPagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Cached page count returned by getCount; it changes only through getPageSize, so any list
     * change must recompute it before notifyDataSetChanged.
     */
    private int pagerSize;
    private List<HomeStreetModel> mToolsList = new ArrayList<>();
    private View.OnClickListener mOnClickListener;

    public void setOnClickListener(View.OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    @Inject
    public HomeMainToolsPagerAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return pagerSize;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


    /**
     * 初始化界面
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView view = new RecyclerView(mContext);
        ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        view.setScrollbarFadingEnabled(true);
        view.setLayoutParams(layoutParams);
        // Page slice: with 14 tools, page 2 gets subList(12, 14), and pages 0 and 1 get six each.
        initPagerView(view, mToolsList.subList(position * 6, (position + 1) * 6 >= mToolsList.size() ? mToolsList.size() : (position + 1) * 6));
        container.addView(view);
        return view;
    }

    public void refresh(List<HomeStreetModel> list) {
        this.mToolsList.clear();
        this.mToolsList.addAll(list);
        this.pagerSize = getPageSize();
        notifyDataSetChanged();
    }

    public void edit(HomeStreetModel model) {
        // An empty xea URL means removal: the first entry with the same id is dropped, and nothing
        // happens if none matches; otherwise the model is appended, even if it is already present.
        if (TextUtils.isEmpty(model.getXeaUrl())) {
            //取消收藏
            for (int i = 0; i < mToolsList.size(); i++) {
                if (model.getId() == mToolsList.get(i).getId()) {
                    mToolsList.remove(i);
                    break;
                }
            }
        } else {
            //收藏
            mToolsList.add(model);
        }
        this.pagerSize = getPageSize();
        notifyDataSetChanged();
    }

    private int getPageSize() {
        // Rounds up: 13 tools give 2 + 1 = 3 pages, 12 give 2, and an empty list gives 0.
        int plus = (mToolsList.size()) % 6 == 0 ? 0 : 1;
        return mToolsList.size() / 6 + plus;
    }

    /**
     * 初始化RecyclerView
     */
    private void initPagerView(RecyclerView view, List<HomeStreetModel> list) {
        view.setLayoutManager(new GridLayoutManager(mContext, 3));
        HomeMainToolsRecyclerAdapter recyclerAdapter = new HomeMainToolsRecyclerAdapter(mContext);
        // The click listener reaches only pages built after setOnClickListener; existing pages
        // keep what they had.
        if (mOnClickListener != null) {
            recyclerAdapter.setOnItemClickListener(mOnClickListener);
        }
        view.setAdapter(recyclerAdapter);
        recyclerAdapter.refresh(list);
    }
}
