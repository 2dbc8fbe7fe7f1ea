package com.ixvirio.app.presentation.home.party.gift.gridviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.gift.model.GiftListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a gift list into pages of GridViews inside a ViewPager, with one dot a page. The selected
 * gift is marked on its page and cleared on every other page; a tap reports the current page and
 * the tapped gift's index in the whole list.
 */
public class GridViewPager extends RelativeLayout {
    private int pageSize = 8;
    private int pageCount;
    private int curIndex = 0;
    private GridItemClickListener gridItemClickListener;
    private final List<GridViewAdapter> adapterList = new ArrayList<>();

    private final LayoutInflater inflater;
    private final ViewPager mPager;
    private final LinearLayout mLlDot;

    public GridViewPager(Context context) {
        this(context, null);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_party_chat_plus_exp, this);
        mPager = view.findViewById(R.id.chatViewpager);
        mLlDot = view.findViewById(R.id.ll_chatDot);
    }

    /**
     * Builds the pages for data and selects the gift at selectedPosition, showing its page.
     */
    public GridViewPager init(List<GiftListBean.ListBean> data, int selectedPosition) {
        resetData();
        if (data == null || data.size() == 0) {
            return this;
        }
        pageCount = (int) Math.ceil(data.size() * 1.0 / pageSize);
        List<GridView> pagerList = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            GridView gridview = (GridView) inflater.inflate(R.layout.gridview_party_chat_exp, mPager, false);
            GridViewAdapter adapter = new GridViewAdapter(getContext(), data, i, pageSize);
            adapter.setSelectedPosition(selectedPosition / pageSize == i ? selectedPosition : -1);
            adapterList.add(adapter);
            gridview.setAdapter(adapter);
            gridview.setOnItemClickListener((parent, view, pos, id) -> {
                int position = curIndex * pageSize + pos;
                for (int k = 0; k < adapterList.size(); k++) {
                    adapterList.get(k).setSelectedPosition(k == curIndex ? position : -1);
                }
                if (gridItemClickListener != null) {
                    gridItemClickListener.click(curIndex, position);
                }
            });
            pagerList.add(gridview);
        }
        mPager.setAdapter(new ViewPagerAdapter<>(pagerList));
        curIndex = Math.min(selectedPosition / pageSize, pageCount - 1);
        mPager.setCurrentItem(curIndex);
        setOvalLayout();
        return this;
    }

    /**
     * Drops the pages of the last init, so that a new list starts from its first page.
     */
    public void resetData() {
        adapterList.clear();
        pageCount = 0;
        curIndex = 0;
        mPager.clearOnPageChangeListeners();
        mPager.setAdapter(null);
        mLlDot.removeAllViews();
    }

    private void setOvalLayout() {
        if (pageCount <= 1) {
            return;
        }
        for (int i = 0; i < pageCount; i++) {
            mLlDot.addView(inflater.inflate(R.layout.view_party_chat_item_dot, null));
        }
        mLlDot.getChildAt(curIndex).findViewById(R.id.v_partyChatDot).setBackgroundResource(R.drawable.bg_party_chat_page_indicator_select);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mLlDot.getChildAt(curIndex).findViewById(R.id.v_partyChatDot).setBackgroundResource(R.drawable.bg_party_chat_page_indicator_normal);
                mLlDot.getChildAt(position).findViewById(R.id.v_partyChatDot).setBackgroundResource(R.drawable.bg_party_chat_page_indicator_select);
                curIndex = position;
            }
        });
    }

    public GridViewPager setGridItemClickListener(GridItemClickListener listener) {
        this.gridItemClickListener = listener;
        return this;
    }

    /**
     * Returns this for chaining; it affects only the next init.
     */
    public GridViewPager setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
