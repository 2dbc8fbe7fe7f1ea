/*
 * Shows a pager of guide images, given as drawable resource ids, with a row of dot indicators that
 * follows the selected page. show(List) stores the list and then shows the dialog. onCreate runs
 * when the dialog is first shown and reads that list to build the indicators and feed the inner
 * adapter, so the list must be set before the first show. Page selections call setIndicatorIndex,
 * which marks one dot as selected.
 */
package com.ixvirio.app.presentation.home.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.dialog.BaseDialog;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideDialog extends BaseDialog {

    private ViewPager mViewPager;
    private LinearLayout mLayoutIndicator;
    private int mIndicatorWidth;
    private int mIndicatorMargin;

    private ImagePageAdapter mAdapter;

    /**
     * Holds one drawable resource id per page. It stays empty until show(List) replaces it, and if
     * it is still empty at creation, no indicators are built and the pager has no pages.
     */
    private List<Integer> mGuideList = new ArrayList<>();

    public GuideDialog(Context context) {
        super(context, R.style.UI_Dialog);
    }

    public GuideDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public GuideDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide);

        mViewPager = findViewById(R.id.vp_guide);
        mLayoutIndicator = findViewById(R.id.ll_indicator);
        findViewById(R.id.image_close).setOnClickListener(view -> dismiss());

        // Each dot is 8 dp square with 7 dp margins on both sides, so neighbouring dots sit 14 dp
        // apart.
        mIndicatorWidth = ScreenUtils.dip2px(getContext(), 8);
        mIndicatorMargin = ScreenUtils.dip2px(getContext(), 7);


        mAdapter = new ImagePageAdapter();
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtil.d("position = {} positionOffset = {} positionOffsetPixels = {}", position, positionOffset, positionOffsetPixels);
                mAdapter.getCount();
            }

            @Override
            public void onPageSelected(int position) {
                setIndicatorIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Indicators are built before the adapter gets its data, and both read mGuideList as it
        // stands at creation.
        initIndicator(mGuideList);
        mAdapter.renderList(mGuideList);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * 显示界面
     */
    public void show(List<Integer> list) {
        // The list is kept by reference and is read only in onCreate.
        mGuideList = list;
        show();
    }

    /**
     * Only lists with two or more pages get indicators; a null, empty or single-item list leaves
     * the row untouched. When the row has no more children than the list has pages, existing
     * ImageViews are reused, missing ones are created with the selector drawable, and the first
     * dot is selected. When it has more, the surplus children from index list.size() onward are
     * removed. For example, 3 dots and 5 pages adds two dots, and 5 dots and 3 pages removes the
     * last two.
     */
    private void initIndicator(List<Integer> list) {
        if (null != list && list.size() > 1) {
            if (mLayoutIndicator.getChildCount() <= list.size()) {
                LogUtil.d("addView list size = {}", list.size(), mLayoutIndicator.getChildCount());
                // addView
                for (int i = 0; i < list.size(); i++) {
                    ImageView view = (ImageView) mLayoutIndicator.getChildAt(i);
                    if (null == view) {
                        view = new ImageView(mLayoutIndicator.getContext());
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mIndicatorWidth, mIndicatorWidth);
                        lp.leftMargin = mIndicatorMargin;
                        lp.rightMargin = mIndicatorMargin;
                        view.setLayoutParams(lp);
                        view.setImageResource(R.drawable.selector_guide_pager_indicator);
                        mLayoutIndicator.addView(view);
                    }
                    if (0 == i) {
                        view.setSelected(true);
                    } else {
                        view.setSelected(false);
                    }
                }
                setIndicatorIndex(0);
            } else if (mLayoutIndicator.getChildCount() > 0) {
                LogUtil.d("removeViews list size = {}", list.size(), mLayoutIndicator.getChildCount());
                // removeView
                mLayoutIndicator.removeViews(list.size(), mLayoutIndicator.getChildCount() - list.size());
                setIndicatorIndex(0);
            } else {
                ViewPager.LayoutParams lp = (ViewPager.LayoutParams) mLayoutIndicator.getLayoutParams();
                lp.height = 0;
                mLayoutIndicator.setLayoutParams(lp);
                mLayoutIndicator.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Maps a page position onto a dot by taking it modulo the child count, then marks only that
     * dot selected. With no children it returns at once, which also avoids dividing by zero. With
     * 3 dots, position 4 gives 4 % 3 = 1, and position -1 gives 3 - 1 % 3 - 1 = 1.
     */
    private void setIndicatorIndex(int position) {
        LogUtil.d("position = {} count = {}", position, mLayoutIndicator.getChildCount());
        if (mLayoutIndicator.getChildCount() == 0)
            return;
        int index;
        if (position >= 0) {
            index = position % mLayoutIndicator.getChildCount();
        } else {
            index = mLayoutIndicator.getChildCount() - Math.abs(position) % mLayoutIndicator.getChildCount() - 1;
        }

        LogUtil.d("position = {} count = {}", index, mLayoutIndicator.getChildCount());
        for (int i = 0; i < mLayoutIndicator.getChildCount(); i++) {
            ImageView view = (ImageView) mLayoutIndicator.getChildAt(i);
            if (null != view) {
                if (index == i) {
                    view.setSelected(true);
                } else {
                    view.setSelected(false);
                }
            }
        }
    }

    /**
     * Each page is an ImageView created for its position and added straight to the container, so
     * the page object is the view itself.
     */
    private class ImagePageAdapter extends PagerAdapter {

        private List<Integer> mList;

        public ImagePageAdapter() {

        }

        /**
         * A null list is ignored and the previous list is kept. notifyDataSetChanged makes the
         * pager query getCount again.
         */
        public void renderList(List<Integer> list) {
            if (null != list) {
                mList = list;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            // Before renderList has run there is no list, so the pager reports zero pages.
            if (null != mList) {
                return mList.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            LogUtil.d("instantiateItem position = {}", position);
            ImageView view = new ImageView(container.getContext());
            // With CENTER_INSIDE inside a wrap_content view, the drawable is scaled down only when
            // it is larger than the view and is never scaled up.
            view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setImageResource(mList.get(position));

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            LogUtil.d("destroyItem position = {}", position);
            // Removes the view created in instantiateItem, which the pager passes back as object.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // An identity check is enough because instantiateItem returns the page view itself as
            // its key.
            return view == o;
        }
    }

}
