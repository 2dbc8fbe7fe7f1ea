/*
 * Shows the IM status list as swipeable pages of eight items each, with a row of indicator images
 * that tracks the current page. Construction inflates the layout, copies the singleton status
 * list, works out the page count, builds one indicator per page and an adapter with the same
 * count, and registers the view as its own page listener. Each page is a four-column grid whose
 * item clicks go to the listener held in mListener.
 */
package com.ixvirio.app.classes.chat.input.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.input.adapter.IMStatusAdapter;
import com.ixvirio.app.model.status.IMStatus;
import com.ixvirio.app.model.status.IMStatusList;
import com.ixvirio.app.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 用于显示ImStatus表情的ViewPager页面
 */
public class ImReportStatusPanelView extends LinearLayout implements ViewPager.OnPageChangeListener{

    /**
     * Items per page, used both to count pages in getPageNum and to cut each page's slice in
     * instantiateItem.
     */
    private int SIZE_OF_PAGE = 8;

    private ViewPager mViewPager;
    private LinearLayout mLlImStatusIndicator;
    private OnItemClickListener mListener;

    public ImReportStatusPanelView(Context context) {
        this(context, null);
    }

    public ImReportStatusPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImReportStatusPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View rootView = inflate(context, R.layout.view_im_report_status, this);
        mViewPager = rootView.findViewById(R.id.view_pager);
        mLlImStatusIndicator = rootView.findViewById(R.id.ll_im_status_indicator);
        // The ArrayList copy fixes the item set for this view, so the page count and the page
        // slices are all worked out from the same list.
        List<IMStatus> imStatuses = new ArrayList<>(IMStatusList.getInstance().getList());
        // The same count sizes both the indicator row and the adapter, which lets onPageSelected
        // map page position i straight to indicator child i.
        int pageNum = getPageNum(imStatuses.size());
        initStatusIndicator(pageNum);
        StatusPagerAdapter mPagerAdapter = new StatusPagerAdapter(imStatuses, pageNum);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * Adds one ImageView per page. Page 0 starts with the dim drawable, which marks the selected
     * page and matches the pager's first page. removeAllViews keeps repeated calls from stacking
     * extra indicators.
     */
    private void initStatusIndicator(int size) {
        mLlImStatusIndicator.removeAllViews();
        ImageView imageView;
        for (int i = 0; i < size; i++) {
            imageView = new ImageView(getContext());
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // Converts 4dp to pixels for the left and right spacing around each indicator.
            int dp = ScreenUtils.dip2px(4.0F);
            imageView.setPadding(dp, 0, dp, 0);
            if (i == 0) {
                imageView.setImageResource(R.drawable.chat_input_face_index_dim);
            } else {
                imageView.setImageResource(R.drawable.chat_input_face_index_light);
            }
            imageView.setSelected(false);
            mLlImStatusIndicator.addView(imageView);
        }
    }

    //获取表情的页数
    private int getPageNum(int size) {
        // Rounds up to whole pages: 17 items gives 17 / 8 + 1 = 3 pages, 16 gives exactly 2, and
        // an empty list gives 0 pages and no indicators.
        return size % SIZE_OF_PAGE == 0 ? size / SIZE_OF_PAGE : size / SIZE_OF_PAGE + 1;
    }

    /**
     * Builds each page as a new RecyclerView when it is needed and removes it when the pager
     * destroys it; the page view itself is the key object.
     */
    private class StatusPagerAdapter extends PagerAdapter {

        private int mPageSize;
        private final List<IMStatus> mData;

        private StatusPagerAdapter(List<IMStatus> data, int pageSize) {
            mData = data;
            mPageSize = pageSize;
        }

        @Override
        public int getCount() {
            return mPageSize;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Context context = container.getContext();
            RecyclerView statusList = new RecyclerView(context);
            // Four columns, so a full page of eight items fills two rows.
            statusList.setLayoutManager(new GridLayoutManager(context, 4));
            statusList.setHasFixedSize(true);
            List<IMStatus> datas;
            // With at most one page of data, the whole list is shown, e.g. 5 items all go to page
            // 0.
            if (mData.size() <= SIZE_OF_PAGE) {
                datas = mData;
            } else {
                // For 17 items at position 2, fromIndex is 16 and the end is min(24, 17) = 17,
                // giving a single item.
                int fromIndex = position * SIZE_OF_PAGE;
                // the last page may hold fewer items than a full page
                datas = mData.subList(fromIndex, Math.min(fromIndex + SIZE_OF_PAGE, mData.size()));
            }
            // The listener is read at this moment, so the page keeps whatever mListener held when
            // it was built.
            statusList.setAdapter(new IMStatusAdapter(context, datas, mListener));
            container.addView(statusList);
            return statusList;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the RecyclerView it added.
            return view == object;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Gives the selected page's indicator the dim drawable and all the others the light one.
        ImageView imageView;
        int count = mLlImStatusIndicator.getChildCount();
        for (int i = 0; i < count; i++) {
            imageView = (ImageView) mLlImStatusIndicator.getChildAt(i);
            if (position == i) {
                imageView.setImageResource(R.drawable.chat_input_face_index_dim);
            } else {
                imageView.setImageResource(R.drawable.chat_input_face_index_light);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Pages built before this call keep the listener that was set when they were created.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClicked(IMStatus imStatus);
    }

}
