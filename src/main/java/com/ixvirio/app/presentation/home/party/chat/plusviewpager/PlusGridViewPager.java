package com.ixvirio.app.presentation.home.party.chat.plusviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.chat.expviewpager.ExpressionViewPagerAdapter;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatPlusToolsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the room's tool list into pages of GridViews inside a ViewPager, with one dot a page.
 * A tap reports the current page and the tapped item's index in the whole list.
 */
public class PlusGridViewPager extends RelativeLayout {
    private int pageSize = 10;
    private int pageCount;
    private int curIndex = 0;
    private PlusGridItemClickListener gridItemClickListener;

    private final LayoutInflater inflater;
    private final ViewPager mPager;
    private final LinearLayout mLlDot;

    public PlusGridViewPager(Context context) {
        this(context, null);
    }

    public PlusGridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_party_chat_plus_exp, this);
        mPager = view.findViewById(R.id.chatViewpager);
        mLlDot = view.findViewById(R.id.ll_chatDot);
    }

    public PlusGridViewPager init(List<PartyChatPlusToolsEntity.ListBean> data, int selectedPage, int identity,
                                  boolean isOpenMusic, boolean isSoundEffect) {
        pageCount = 0;
        curIndex = 0;
        mPager.clearOnPageChangeListeners();
        if (data == null || data.size() == 0) {
            mPager.setAdapter(null);
            mLlDot.removeAllViews();
            return this;
        }
        pageCount = (int) Math.ceil(data.size() * 1.0 / pageSize);
        List<GridView> pagerList = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            GridView gridview = (GridView) inflater.inflate(R.layout.gridview_party_chat_exp, mPager, false);
            gridview.setAdapter(new PlusGridViewAdapter(getContext(), data, i, pageSize, identity, isOpenMusic, isSoundEffect));
            gridview.setOnItemClickListener((parent, view, pos, id) -> {
                if (gridItemClickListener != null) {
                    gridItemClickListener.click(curIndex, curIndex * pageSize + pos);
                }
            });
            pagerList.add(gridview);
        }
        mPager.setAdapter(new ExpressionViewPagerAdapter<>(pagerList));
        curIndex = selectedPage < pageCount ? selectedPage : 0;
        mPager.setCurrentItem(curIndex);
        setOvalLayout();
        return this;
    }

    private void setOvalLayout() {
        mLlDot.removeAllViews();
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

    public PlusGridViewPager setGridItemClickListener(PlusGridItemClickListener listener) {
        this.gridItemClickListener = listener;
        return this;
    }

    /**
     * Returns this for chaining; it affects only the next init.
     */
    public PlusGridViewPager setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
