/*
 * Builds a swipeable emoji panel: the data is split into pages of pageSize, and each page becomes
 * a GridView with its own FaceGridViewAdapter over the same list. The constructors inflate the
 * layout and find the pager and the dot container. init then builds the pages, hands them to the
 * pager and, unless a custom indicator was installed, draws one dot per page. A cell tap is mapped
 * to a full-list index and passed to the listener. setPageSize must be called before init to
 * affect the pages.
 */
package com.ixvirio.app.presentation.home.party.chat.faceviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.ixvirio.app.R;
import com.ixvirio.app.common.view.Emoji;

import java.util.ArrayList;
import java.util.List;

public class FaceGridViewPager extends RelativeLayout {

    private ViewPager mPager;// 滑动界面容器
    private List<GridView> mPagerList;// GridViewPager集合
    private List<Emoji> mData = new ArrayList<>();// emoji数据
    private List<FaceGridViewAdapter> adapterList = new ArrayList<>();// 每页的适配器
    /**
     * Read only by init and the click handler, so a change applies to pages built by the next
     * init.
     */
    private int pageSize = 10;// 页大小
    /**
     * Used as the previously selected page when the default dots update. init resets it to 0 to
     * match the first dot being highlighted.
     */
    private int curIndex = 0;// 当前页
    private int pageCount;// 总页数
    private LayoutInflater inflater;// Inflater
    private Context mContext; // 上下文
    private LinearLayout mLlDot;// 底部小圆点

    private FaceGridItemClickListener partyChatToolGridItemClickListener;
    private FaceGridViewAdapter adapter;// 适配器

    /**
     * Once setOvalLayout(View, listener) sets this, later init calls leave the dot container
     * alone.
     */
    private boolean hasCustomOval = false;


    private void initView() {


        inflater = LayoutInflater.from(mContext);
        // Inflating with this view as root attaches the layout's children directly to this
        // RelativeLayout.
        View root = inflater.inflate(R.layout.view_party_chat_face, this);

        mPager = root.findViewById(R.id.chatViewpagerFace);
        mLlDot = root.findViewById(R.id.ll_chatDotFace);
    }

    public FaceGridViewPager(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public FaceGridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public FaceGridViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Returns this for chaining, or null when data is null or empty, so chained calls must handle
     * null.
     */
    public FaceGridViewPager init(List<Emoji> data, final int selectPosition) {
        // Page state is reset first so adapters from an earlier init are not updated by new
        // clicks.
        pageCount = 0;
        curIndex = 0;
        adapterList.clear();

        this.mData = data;
        if (mData == null || mData.size() == 0) {
            mPager.setAdapter(null);
            return null;
        }
        // The multiplication by 1.0 forces floating-point division, e.g. 23 emoji / 10 = 2.3,
        // which rounds up to 3 pages.
        pageCount = (int) Math.ceil(mData.size() * 1.0 / pageSize);
        mPagerList = new ArrayList<>();

        for (int i = 0; i < pageCount; i++) {
            // 每个页面都是一个GridView,把每一页的gridView加入pager
            // 每个页面都是inflate出一个新实例
            final GridView gridView = (GridView) inflater.inflate(R.layout.gridview_party_chat_face, mPager, false);
            // Every page adapter shares the full list and is told its page number, so it can
            // offset positions itself.
            adapter = new FaceGridViewAdapter(mContext, mData, i, pageSize);
            adapter.setSelectedPosition(selectPosition);
            adapterList.add(adapter);
            gridView.setAdapter(adapter);
            mPagerList.add(gridView);
            // 单个表情项的点击事件
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Without a listener, a tap is ignored entirely and no selection is updated.
                    if (partyChatToolGridItemClickListener == null){
                        return;
                    }
                    // page is the page the pager shows now, so this turns the
                    // cell position into an index into the full list.
                    int page = mPager.getCurrentItem();
                    // For example, cell 4 on page 2 with pageSize 10 gives index 24.
                    int pos = position + (page * pageSize);
                    if(adapterList != null && adapterList.size() != 0) {
                        // The current page's adapter gets the tapped index and every other page
                        // gets -1. Each call triggers a redraw.
                        for (int j = 0; j < adapterList.size(); j++) {
                            if (j  == page) {
                                adapterList.get(page).setSelectedPosition(pos);
                            } else {
                                adapterList.get(j).setSelectedPosition(-1);
                            }
                        }
                    }
                    // mData is the list passed to the most recent init, which is also what the
                    // adapters index into.
                    partyChatToolGridItemClickListener.click(mData.get(pos));
                }
            });
        }
        mPager.setAdapter(new FaceViewPagerAdapter<GridView>(mPagerList)); // 设置adapter
        // The default dots are only drawn when no custom indicator has been installed.
        if (!hasCustomOval){
            setOvalLayout();
        }
        return this;
    }

    // -----底部小圆点------

    /**
     * 自定义indicatorView
     * @param view 父布局
     * @param listener pagerChange监听
     */

    public void setOvalLayout(View view, ViewPager.OnPageChangeListener listener) {
        // addOnPageChangeListener adds to the pager's listeners, so calling this again keeps the
        // earlier listeners registered.
        this.hasCustomOval = true;
        mLlDot.removeAllViews();
        mLlDot.addView(view);
        mPager.addOnPageChangeListener(listener);
    }

    // 绘制底部小圆点
    private void setOvalLayout() {
        // Old dots are removed so a repeated init does not add to the previous set.
        mLlDot.removeAllViews();
        // With one page or none, no dots are shown.
        if (pageCount <= 1){
            return;
        }
        for (int i = 0; i < pageCount; i++) {
            // 把pageCount个小圆点的布局添加到容器中
            View dotView = inflater.inflate(R.layout.view_party_chat_face_item_dot, null);
            mLlDot.addView(dotView);
        }
        // 设置选中的效果（第一个高亮）
        mLlDot.getChildAt(0).findViewById(R.id.v_partyChatDot).setBackgroundResource(R.drawable.chat_input_face_index_dim);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // curIndex still holds the page selected before this change, so its dot is reset
                // before the new one is marked.
                mLlDot.getChildAt(curIndex).findViewById(R.id.v_partyChatDot).setBackgroundResource(R.drawable.bg_party_face_indicator_normal); //取消圆点选中
                mLlDot.getChildAt(position).findViewById(R.id.v_partyChatDot).setBackgroundResource(R.drawable.bg_party_face_indicator_select); // 圆点选中
                // This stored page is what the next selection resets, and it is what getCurIndex
                // reports.
                curIndex = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    // ================setter or getter==================

    public FaceGridViewPager setGridItemClickListener(FaceGridItemClickListener itemClickListener){
        this.partyChatToolGridItemClickListener = itemClickListener;
        return this;
    }

    /**
     * Null until init has run once with non-empty data.
     */
    public List<GridView> getmPagerList() {
        return mPagerList;
    }

    public int getPageCount(){
        return pageCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Only affects pages built by a later init call.
     */
    public FaceGridViewPager setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public int getCurIndex() {
        return curIndex;
    }
}
