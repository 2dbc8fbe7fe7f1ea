package com.ixvirio.app.presentation.home.yiqihai.view.gridviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.gift.gridviewpager.ViewPagerAdapter;
import com.ixvirio.app.model.YiQiHaiBannerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the game list into pages of GridViews inside a ViewPager, with one dot a page. A tap
 * marks the game and reports the current page and the game's index in the whole list.
 */
public class GridViewPager extends RelativeLayout {
    private int pageSize = 6;
    private int pageCount;
    private int curIndex = 0;
    private GridItemClickListener<YiQiHaiBannerModel.Games> gridItemClickListener;
    private ViewPager.OnPageChangeListener pageChangeListener;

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

    public GridViewPager init(List<YiQiHaiBannerModel.Games> data) {
        pageCount = 0;
        curIndex = 0;
        mLlDot.removeAllViews();
        mPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = null;
        if (data == null || data.size() == 0) {
            return this;
        }
        pageCount = (int) Math.ceil(data.size() * 1.0 / pageSize);
        final List<GridViewAdapter> adapterList = new ArrayList<>();
        List<GridView> pagerList = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            GridView gridview = (GridView) inflater.inflate(R.layout.gridview_party_chat_exp, mPager, false);
            GridViewAdapter adapter = new GridViewAdapter(getContext(), data, i, pageSize);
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
        if (pageCount > 1) {
            for (int i = 0; i < pageCount; i++) {
                mLlDot.addView(inflater.inflate(R.layout.view_party_chat_item_dot, null));
            }
            mLlDot.getChildAt(0).findViewById(R.id.v_partyChatDot).setBackgroundResource(R.drawable.bg_party_chat_page_indicator_select);
            pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    mLlDot.getChildAt(curIndex).findViewById(R.id.v_partyChatDot).setBackgroundResource(R.drawable.bg_party_chat_page_indicator_normal);
                    mLlDot.getChildAt(position).findViewById(R.id.v_partyChatDot).setBackgroundResource(R.drawable.bg_party_chat_page_indicator_select);
                    curIndex = position;
                }
            };
            mPager.addOnPageChangeListener(pageChangeListener);
        }
        return this;
    }

    public GridViewPager setGridItemClickListener(GridItemClickListener<YiQiHaiBannerModel.Games> listener) {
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
