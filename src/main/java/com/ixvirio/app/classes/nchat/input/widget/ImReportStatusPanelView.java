/*
 * Shows IM statuses in a paged panel. The list is copied from the IMStatusList singleton at
 * construction, split into pages of 8 shown as 4-column grids in a ViewPager, and a row of dot
 * indicators marks the current page. Each page builds an IMStatusAdapter that passes taps to the
 * listener from setOnItemClickListener. The listener is read only when a page is created, so pages
 * built earlier keep the value they got. The indicator row and the page count both come from
 * getPageNum, which keeps them in step.
 */
package com.ixvirio.app.classes.nchat.input.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.nchat.input.adapter.IMStatusAdapter;
import com.ixvirio.app.model.status.IMStatus;
import com.ixvirio.app.model.status.IMStatusList;
import com.ixvirio.app.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ImReportStatusPanelView extends LinearLayout implements ViewPager.OnPageChangeListener {
    private ViewPager mViewPager;
    private LinearLayout mLlImStatusIndicator;
    /**
     * Items per page. A full page of 8 fills two rows of the 4-column grid.
     */
    private int SIZE_OF_PAGE = 8;
    private OnItemClickListener mListener;

    public ImReportStatusPanelView(Context context) {
        this(context, null);
    }
    public ImReportStatusPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImReportStatusPanelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        View inflate = inflate(context, R.layout.view_im_report_status, this);
        mViewPager = inflate.findViewById(R.id.view_pager);
        mLlImStatusIndicator = inflate.findViewById(R.id.ll_im_status_indicator);
        // A copy is taken so later changes to the singleton's list do not reach the page sublists.
        List<IMStatus> list = new ArrayList<>(IMStatusList.getInstance().getList());
        int pageNum = getPageNum(list.size());
        initStatusIndicator(pageNum);
        mViewPager.setAdapter(new StatusPagerAdapter(list, pageNum));
        mViewPager.addOnPageChangeListener(this);
    }

    private void initStatusIndicator(int pageNum) {
        mLlImStatusIndicator.removeAllViews();
        for (int i = 0; i < pageNum; i++) {
            ImageView indicator = new ImageView(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            indicator.setLayoutParams(layoutParams);
            int paddingSize = ScreenUtils.dip2px(4);
            indicator.setPadding(paddingSize, 0, paddingSize, 0);
            // The first dot gets the "dim" image, which onPageSelected uses for the current page,
            // so the row matches page 0 before any page change.
            if (i == 0) {
                indicator.setImageResource(R.drawable.chat_input_face_index_dim);
            } else {
                indicator.setImageResource(R.drawable.chat_input_face_index_light);
            }
            indicator.setSelected(false);
            mLlImStatusIndicator.addView(indicator);

        }
    }

    private int getPageNum(int size) {
        // Ceiling division. 17 items give 2 pages plus a remainder, so 3 pages. 16 give exactly 2.
        // 0 items give 0 pages, which means no dots and an empty pager.
        return size % SIZE_OF_PAGE == 0 ? size / SIZE_OF_PAGE : (size / SIZE_OF_PAGE + 1);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every dot is repainted so that only the selected page's dot shows the dim image.
        int childCount = mLlImStatusIndicator.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every child comes from initStatusIndicator, which adds only ImageViews.
            ImageView child = (ImageView) mLlImStatusIndicator.getChildAt(i);
            if (position == i) {
                child.setImageResource(R.drawable.chat_input_face_index_dim);
            } else {
                child.setImageResource(R.drawable.chat_input_face_index_light);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private class StatusPagerAdapter extends PagerAdapter {

        private final List<IMStatus> mData;
        /**
         * Holds the page count from getPageNum, which getCount returns.
         */
        private int mPageSize;

        private StatusPagerAdapter(List<IMStatus> data, int pageSize) {
            this.mData = data;
            this.mPageSize = pageSize;
        }
        @Override
        public int getCount() {
            return mPageSize;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // The object returned for each page is the page's RecyclerView itself.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Context context = container.getContext();
            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            recyclerView.setHasFixedSize(true);
            List<IMStatus> data;
            // When the whole list fits on one page it is used as is. Otherwise page n shows the
            // range from n*8 up to min(n*8+8, size). For example, with 19 items page 2 gets
            // subList(16, 19).
            if (mData.size() <= SIZE_OF_PAGE) {
                data = mData;
            } else {
                int i = position * SIZE_OF_PAGE;
                // 最后一页可能不足一整页
                data = mData.subList(i, Math.min(i + SIZE_OF_PAGE, mData.size()));
            }
            // Passes the listener value held right now. A later call to setOnItemClickListener
            // does not reach this page.
            recyclerView.setAdapter(new IMStatusAdapter(context, data, mListener));
            container.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the RecyclerView that instantiateItem added for this position.
            container.removeView((View) object);
        }
    }

    /**
     * 设置点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the IMStatus behind the tapped grid cell.
     */
    public interface OnItemClickListener {
        void onItemClicked(IMStatus im);
    }
}
