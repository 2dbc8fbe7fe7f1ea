/*
 * A paged expression picker. init splits the list into pages of pageSize, gives each page its own
 * GridView and adapter over the same list, and places the grids in a ViewPager with a row of dots.
 * A tap maps the page and cell back to a global index, tells every page adapter the new selection,
 * and hands the entry to the registered listener. curIndex is shared by the tap handler and the
 * dot listener, and both keep it as the page last shown. pageSize must be set before init because
 * pages are built there, while the click listener is read at tap time.
 */
package com.ixvirio.app.presentation.home.party.chat.expviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatExpressionEntity;

import java.util.ArrayList;
import java.util.List;

public class ExpressionGridViewPager extends RelativeLayout {
    // 存储gridview数据
    private List<PartyChatExpressionEntity.ListBean> mData = new ArrayList<>();
    private ExpressionGridViewAdapter adapter;
    private List<ExpressionGridViewAdapter> adapterList = new ArrayList<>();
    private List<GridView> mPagerList;
    /**
     * 每页显示数量
     */
    private int pageSize = 10;
    /**
     * 页数
     */
    private int pageCount;
    /**
     * Index of the current page, which is also the dot currently highlighted.
     */
    private int curIndex = 0;
    /**
     * Set once a custom indicator is supplied; after that init no longer builds its own dots.
     */
    private boolean hasCustomOval = false;
    private LayoutInflater inflater;
    private ExpressionGridItemClickListener partyChatToolGridItemClickListener;

    private ViewPager mPager;
    private ViewPager.OnPageChangeListener dotPageChangeListener;
    private LinearLayout mLlDot;
    private Context mContext;

    public ExpressionGridViewPager(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public ExpressionGridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public ExpressionGridViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.view_party_chat_plus_exp, this);
        mPager = view.findViewById(R.id.chatViewpager);
        mLlDot = view.findViewById(R.id.ll_chatDot);
    }

    public ExpressionGridViewPager init(List<PartyChatExpressionEntity.ListBean> data,
                                        int selectedPosition,
                                        int selectedPage,
                                        boolean isPlayExpression) {
        // Resets the counts, the current page and the old adapters so that a repeated init starts
        // fresh.
        pageCount = 0;
        curIndex = 0;
        adapterList.clear();
        mData = data;
        // Null or empty data clears the pager and returns null rather than this, so a caller
        // chaining on the result has to check it; dots from an earlier init are left as they were.
        if (mData == null || mData.size() == 0) {
            mPager.setAdapter(null);
            return null;
        }
        // Example: 25 entries with pageSize 10 gives ceil(2.5) = 3 pages.
        pageCount = (int) Math.ceil(mData.size() * 1.0 / pageSize);
        // 将每页的数据分别放在一个gridview中，再将gridview放入viewpager中
        mPagerList = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            // 每页创建一个gridview对象
            GridView gridview = (GridView) inflater.inflate(R.layout.gridview_party_chat_exp, mPager, false);
            // 填充gridview数据适配器
            adapter = new ExpressionGridViewAdapter(mContext, mData, i, pageSize, isPlayExpression);
            // Every page adapter gets the same selectedPosition.
            adapter.setSelectedPosition(selectedPosition);
            adapterList.add(adapter);
            gridview.setAdapter(adapter);
            // 将每一个gridview存放在mPagerList中

            mPagerList.add(gridview);
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                    // Taps are ignored when no listener is set or while isPlayExpression is set.
                    if (partyChatToolGridItemClickListener == null) {
                        return;
                    }
                    if(isPlayExpression){
                        return;
                    }
                    curIndex = mPager.getCurrentItem();
                    // Example: tapping cell 3 on page 2 with pageSize 10 gives global index 23.
                    int position = curIndex * pageSize + pos;
                    LogUtil.d("ming pos:"+pos + " -- position:"+position);
                    if (adapterList!=null&&adapterList.size()!=0){
                        // The current page gets the global index and every other page gets -1, so
                        // only one selection is kept across pages.
                        for (int i=0;i<adapterList.size();i++){
                            if (i==curIndex){
                                adapterList.get(curIndex).setSelectedPosition(position);
                            }else{
                                adapterList.get(i).setSelectedPosition(-1);
                            }
                        }
                    }
                    partyChatToolGridItemClickListener.click(mData.get(position));
                }
            });
        }
        // 设置viewpager数据适配器
        ExpressionViewPagerAdapter pagerAdapter = new ExpressionViewPagerAdapter<>(mPagerList);
        mPager.setAdapter(pagerAdapter);
        // ViewPager keeps the requested item within its page range.
        mPager.setCurrentItem(selectedPage);
        if (!hasCustomOval) {
            setOvalLayout(selectedPage);
        }
        return this;
    }

    /**
     * Swaps in a caller's indicator view and adds the caller's page listener; from then on init
     * stops drawing its own dots.
     */
    public void setOvalLayout(View ovalLayout, ViewPager.OnPageChangeListener listener) {
        this.hasCustomOval = true;
        mLlDot.removeAllViews();
        mLlDot.addView(ovalLayout);
        mPager.addOnPageChangeListener(listener);
    }

    /**
     * 添加指示点
     */
    private void setOvalLayout(int selectedPage) {
        // Removes the previous dot listener first so that repeated init calls don't stack
        // listeners on the pager.
        mLlDot.removeAllViews();
        if (dotPageChangeListener != null) {
            mPager.removeOnPageChangeListener(dotPageChangeListener);
            dotPageChangeListener = null;
        }
        // With one page or none, no dots are shown.
        if (pageCount <= 1) {
            return;
        }
        for (int i = 0; i < pageCount; i++) {
            mLlDot.addView(inflater.inflate(R.layout.view_party_chat_item_dot, null));
        }
        // 选中指定页，超出范围时选中最后一页
        int index;
        // A selectedPage past the range highlights the last dot, matching the page the pager shows.
        if (selectedPage < pageCount) {
            index = selectedPage;
            curIndex = selectedPage;
        } else {
            index = pageCount - 1;
            curIndex = index;
        }
        mLlDot.getChildAt(index).findViewById(R.id.v_partyChatDot).setBackgroundResource(R.drawable.bg_party_chat_page_indicator_select);

        // On a page change this clears the dot at curIndex, highlights the new one and records it
        // as curIndex, so it depends on curIndex matching the highlighted dot.
        dotPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 取消圆点选中
                mLlDot.getChildAt(curIndex).findViewById(R.id.v_partyChatDot).setBackgroundResource(R.drawable.bg_party_chat_page_indicator_normal);
                // 圆点选中
                mLlDot.getChildAt(position).findViewById(R.id.v_partyChatDot).setBackgroundResource(R.drawable.bg_party_chat_page_indicator_select);
                curIndex = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }


        };
        mPager.addOnPageChangeListener(dotPageChangeListener);
    }

    /**
     * Read at tap time, so it can be set before or after init.
     */
    public ExpressionGridViewPager setGridItemClickListener(ExpressionGridItemClickListener listener) {
        this.partyChatToolGridItemClickListener = listener;
        return this;
    }

    public List<GridView> getmPagerList() {
        return mPagerList;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Takes effect only at the next init.
     */
    public ExpressionGridViewPager setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /**
     * Page last recorded by a tap or a page change, or the clamped selectedPage from init.
     */
    public int getCurIndex() {
        return curIndex;
    }
}
