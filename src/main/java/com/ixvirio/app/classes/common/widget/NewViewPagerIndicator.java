/*
 * Shows a horizontally scrolling strip of tabs, one per ViewPager page, each labelled with the
 * pager adapter's page title, and keeps the highlighted tab in step with the pager. The
 * constructor inflates the layout and wires the RecyclerView, then reads the styled attributes
 * that every TabView copies when it is created. No tabs appear until setViewPager supplies the
 * PagerAdapter. That call also registers this view as the pager's page listener. From then on,
 * page selections pass through setCurrentPosition, which scrolls the strip and rebinds the tabs,
 * and tab clicks are sent back to the pager.
 */
package com.ixvirio.app.classes.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvirio.app.R;
import com.ixvirio.app.utils.ScreenUtils;

public class NewViewPagerIndicator extends RelativeLayout implements ViewPager.OnPageChangeListener {
    private RecyclerView mIndicator;
    private LinearLayoutManager mManager;
    private IndicatorAdapter mAdapter;
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private ViewPager.OnPageChangeListener mListener;
    /**
     * Starts at -1 so the first call to setCurrentPosition with any real index passes the equality
     * check and takes the forward-scroll branch.
     */
    private int mCurrentPosition = -1;

    private int mTextSize;
    private int mTextPaddingLeft;
    private int mTextPaddingRight;
    private int mTextPaddingTop;
    private int mTextPaddingBottom;
    /**
     * When the attribute is absent, these two hold the layout constants WRAP_CONTENT and
     * MATCH_PARENT rather than pixel sizes, and are written straight into the line's LayoutParams.
     */
    private int mLineHeight;
    private int mLineWidth;
    private int mTextColor;
    private int mLineColor;
    private Drawable mLineDrawable;
    private ColorStateList mTextColorStateList;

    public NewViewPagerIndicator(Context context) {
        this(context, null);
    }

    public NewViewPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewViewPagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.view_pager_indicator_layout, this);
        initView();
        // The adapter reports zero items until setViewPager runs, so no TabView can be built
        // before these attributes are read, even though the RecyclerView is wired first.
        initTypeArray(context, attrs);
    }


    private void initTypeArray(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NewViewPagerIndicator);
        mLineHeight = a.getDimensionPixelOffset(R.styleable.NewViewPagerIndicator_indicator_tab_line_height,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        mLineWidth = a.getDimensionPixelOffset(R.styleable.NewViewPagerIndicator_indicator_tab_line_width,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        mTextPaddingLeft = a.getDimensionPixelOffset(R.styleable.NewViewPagerIndicator_indicator_tab_text_paddingLeft,
                ScreenUtils.dip2px(19));

        mTextPaddingRight = a.getDimensionPixelOffset(R.styleable.NewViewPagerIndicator_indicator_tab_text_paddingRight,
                ScreenUtils.dip2px(19));

        mTextPaddingTop = a.getDimensionPixelOffset(R.styleable.NewViewPagerIndicator_indicator_tab_text_paddingTop,
                0);

        mTextPaddingBottom = a.getDimensionPixelOffset(R.styleable.NewViewPagerIndicator_indicator_tab_text_paddingBottom,
                0);

        mTextSize = a.getDimensionPixelOffset(R.styleable.NewViewPagerIndicator_indicator_tab_text_size, ScreenUtils.sp2px(context, 16));

        // A ColorStateList is preferred so the text colour can follow the selected state; a plain
        // colour is used only when no list can be read.
        if (a.hasValue(R.styleable.NewViewPagerIndicator_indicator_tab_text_color)) {
            mTextColorStateList = a.getColorStateList(R.styleable.NewViewPagerIndicator_indicator_tab_text_color);
            if (mTextColorStateList == null) {
                mTextColor = a.getColor(R.styleable.NewViewPagerIndicator_indicator_tab_text_color, Color.BLACK);
            }
        }
        if (a.hasValue(R.styleable.NewViewPagerIndicator_indicator_tab_line_color)) {
            // The line attribute is read as a drawable first; the plain colour is only the
            // fallback when that yields null.
            mLineDrawable = a.getDrawable(R.styleable.NewViewPagerIndicator_indicator_tab_line_color);
            if (mLineDrawable == null) {
                mLineColor = a.getColor(R.styleable.NewViewPagerIndicator_indicator_tab_line_color, Color.RED);
            }
        }
        a.recycle();
    }

    private void initView() {
        mIndicator = findViewById(R.id.indicator_container);
        mAdapter = new IndicatorAdapter();
        mManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mIndicator.setLayoutManager(mManager);
        mIndicator.setAdapter(mAdapter);
    }

    /**
     * Throws if the pager or its adapter is missing. The tab is marked before the pager is moved,
     * so if the pager later reports the same page, setCurrentPosition returns early.
     */
    public void setViewPager(ViewPager viewpager, final int position) {
        if (viewpager == null) {
            throw new RuntimeException("viewpager is null");
        }
        if (viewpager.getAdapter() == null) {
            throw new RuntimeException("viewpager don't have adapter");
        }
        mViewPager = viewpager;
        mPagerAdapter = viewpager.getAdapter();
        // ViewPager keeps a single listener here, replacing any earlier one, which is why other
        // code receives page events through setListener instead.
        mViewPager.setOnPageChangeListener(this);
        setCurrentPosition(position);
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mListener != null) {
            mListener.onPageSelected(position);
        }

        // The listener is notified before the highlight moves, so inside its callback
        // getCurrentPosition still returns the previous page.
        setCurrentPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    public void setListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    public void setCurrentPosition(int position) {
        if (mCurrentPosition == position) {
            return;
        }
        // Scroll to the neighbouring tab in the direction of movement so it stays visible
        int pos;
        // Example: moving from 3 to 2 scrolls to 1, and moving from 4 to 5 with six tabs scrolls
        // to 6, which is clamped to 5. The first call, from -1, always goes forward.
        if (position < mCurrentPosition) {
            pos = position - 1;
            if (pos < 0) {
                pos = 0;
            }
        } else {
            pos = position + 1;
            if (pos >= mAdapter.getItemCount()) {
                pos = mAdapter.getItemCount() - 1;
            }
        }

        mIndicator.smoothScrollToPosition(pos);

        mCurrentPosition = position;
        // Rebinding every tab lets onBindViewHolder clear the old selection and set the new one.
        mAdapter.notifyDataSetChanged();
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * Provides one tab per pager page, and all tabs share this adapter as their click listener.
     */
    private class IndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
            implements View.OnClickListener {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TabView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CharSequence title = mPagerAdapter.getPageTitle(position);
            ((TabView) holder.itemView).setTab(title);
            // The position is stored so the shared onClick can tell which tab was tapped.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(this);
            if (mCurrentPosition == position) {
                holder.itemView.setSelected(true);
            } else {
                holder.itemView.setSelected(false);
            }
        }

        @Override
        public int getItemCount() {
            return mPagerAdapter == null ? 0 : mPagerAdapter.getCount();
        }

        @Override
        public void onClick(View v) {
            Integer tag = (Integer) v.getTag();
            // Only the pager is moved here; the highlight follows when the pager calls back
            // onPageSelected.
            mViewPager.setCurrentItem(tag);
        }
    }

    /**
     * Copies the outer view's style fields once, when the tab is constructed, so changing those
     * fields afterwards does not affect tabs that already exist.
     */
    private class TabView extends RelativeLayout {
        private TextView mTextView;
        private View mLine;

        public TabView(Context context) {
            super(context);
            inflate(context, R.layout.view_indicator_tab_view_layout, this);
            initTabView();
        }

        private void initTabView() {
            mTextView = findViewById(R.id.indicator_text_view);

            // Horizontal padding goes on the whole tab and vertical padding only on the text.
            mTextView.setPadding(0, mTextPaddingTop, 0, mTextPaddingBottom);
            setPadding(mTextPaddingLeft, 0, mTextPaddingRight, 0);

            if (mTextColorStateList != null) {
                mTextView.setTextColor(mTextColorStateList);
            } else {
                mTextView.setTextColor(mTextColor);
            }

            // mTextSize is in pixels, but setTextSize(float) expects sp, so it is converted back;
            // the 16sp default makes a round trip to about 16.
            mTextView.setTextSize(ScreenUtils.px2sp(getContext(), mTextSize));

            mLine = findViewById(R.id.indicator_line);
            if (mLineDrawable != null) {
                mLine.setBackgroundDrawable(mLineDrawable);
            } else {
                mLine.setBackgroundColor(mLineColor);
            }
            ViewGroup.LayoutParams layoutParams = mLine.getLayoutParams();
            // This width is replaced by the text width each time setTab runs on bind.
            layoutParams.width = mLineWidth;
            layoutParams.height = mLineHeight;

        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            mTextView.setSelected(selected);
            // INVISIBLE rather than GONE keeps the line's space, so a tab does not change height
            // when it is selected.
            mLine.setVisibility(selected ? VISIBLE : INVISIBLE);
        }

        public void setTab(CharSequence s) {
            mTextView.setText(s);
            ViewGroup.LayoutParams layoutParams = mLine.getLayoutParams();
            // Sizes the underline to the measured width of the title, so it matches the label's
            // length; a null title is passed through as null.
            layoutParams.width = ScreenUtils.getTextWidth(mTextView, s == null ? null : s.toString());
            layoutParams.height = mLineHeight;
        }
    }
}
