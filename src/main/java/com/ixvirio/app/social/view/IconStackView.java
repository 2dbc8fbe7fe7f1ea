/*
 * Builds one blurred avatar image per URL and arranges them in rows where each neighbour overlaps
 * the previous one by SPWIDTH pixels. A row wraps when the next child would pass the width inside
 * the padding. setUrls replaces the URL list and rebuilds the children. onMeasure sums row widths
 * and heights to size the view when the parent does not fix a size. onLayout groups children into
 * rows again, stores them in mAllViews and mLineHeight, and places each row. The children need
 * MarginLayoutParams, which generateLayoutParams supplies when they are inflated with this view as
 * the parent.
 */
package com.ixvirio.app.social.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.RequestOptions;
import com.dorrotro.common.glide.GlideApp;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class IconStackView extends ViewGroup {
    /**
     * Kept from the constructor for LayoutInflater and Glide in setViews.
     */
    private Context context;
    /**
     * Holds the URLs from the last setUrls call; one child is built for each entry, in list order.
     */
    private List<String> allUrls = new ArrayList<>();
    /**
     * Overlap between neighbours in raw pixels, not dp.
     */
    private static final int SPWIDTH = 57;
    /**
     * When true, each row's list is reversed before placement, so the last child of a row sits at
     * the left. Drawing still follows child index, so each left-hand avatar is drawn over the one
     * to its right.
     */
    private boolean flag = true;
    /**
     * Rebuilt on every onLayout; entry k here and entry k of mLineHeight describe the same row.
     */
    private List<List<View>> mAllViews = new ArrayList<List<View>>();
    private List<Integer> mLineHeight = new ArrayList<Integer>();

    public IconStackView(Context context) {
        super(context);
        this.context = context;
    }

    public IconStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public IconStackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size set here is always replaced by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        //内容的总宽度和总高度
        int width = 0;
        int height = 0;
        //记录每一行的宽度和高度
        int lineWidth = 0;
        int lineHeight = 0;
        //得到内部元素的个数
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            //得到 child 的 margin 属性值
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            //定义此时 child 的宽度和高度
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // Each child adds its margin box minus SPWIDTH to the row. With a 300 px row and 100
            // px children, the row totals run 43, 86, 129, 172, 215; the sixth child sees 315 >
            // 300 and wraps. The row is then recorded as 215 + 57 = 272, which is 5 × 100 − 4 ×
            // 57, since no overlap follows the last child.
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            //尝试向当前行添加 view 如果宽度不够，则会换行
            if (lineWidth + childWidth > widthSize - getPaddingLeft() - getPaddingRight()) { //若当前行已经无法容纳更多的内容
                //叠加不同行的高度
                height += lineHeight;
                //记录当前行的高度
                lineHeight = childHeight;
                //记录不同行中的宽度最大值 作为内容的最大宽度
                width = Math.max(width, lineWidth + SPWIDTH);
                //由于换行了，重新记录该行的宽度
                lineWidth = childWidth - SPWIDTH;
            } else { //该行还可以容纳新的元素
                //把新的元素加到当前行，记录这一行的宽度
                lineWidth += childWidth - SPWIDTH;
                //同一行中，记录最大高度
                lineHeight = Math.max(lineHeight,childHeight);
            }
            //当前已经是最后一个 child，那么没有后续的判断了，需要主动把当前的宽高叠加进去
            if (i == cCount -1){
                //横向取当前宽度的与之前宽度的最大值
                width = Math.max(lineWidth + SPWIDTH, width);
                // The last row never triggers a wrap, so its width and height are folded in here.
                // With no children, width and height stay 0.
                height += lineHeight;
            }
        }
        /**
         * 根据父 ViewGroup 的测量模式，来获取 宽和高
         */
        int tempWidth = widthMode == MeasureSpec.EXACTLY ? widthSize : width ;
        // EXACTLY uses the spec size; AT_MOST and UNSPECIFIED both take the computed content size.
        int tempHeight = heightMode == MeasureSpec.EXACTLY ? heightSize : height;

        //设置自己的测量大小
        setMeasuredDimension(tempWidth, tempHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Clearing first keeps rows from a previous layout pass from being placed again.
        mAllViews.clear();
        mLineHeight.clear();

        // 得到当前的宽,即自身的宽
        int width = getWidth();

        // lineWidth 记录当前行显示的内容的实时宽度
        int lineWidth = 0;
        // lineHeight 记录当前行显示的内容的实时高度
        int lineHeight = 0;
        // 记录当前行的 View
        List<View> lineViews = new ArrayList<View>();
        //得到内部元素个数
        int cCount = getChildCount();
        // 遍历每个子元素
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            //child 实际宽度（无 margin 值）
            int childWidth = child.getMeasuredWidth();
            //child 实际高度（无 margin 值）
            int childHeight = child.getMeasuredHeight();
            //如果已经需要换行
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - getPaddingRight() - getPaddingLeft()) {
                //记录该行的高度
                mLineHeight.add(lineHeight);
                //同时记录当前所有的 View
                mAllViews.add(lineViews);
                //已经换行，重新定义 lineHeight、lineWidth
                lineWidth = 0;
                //重置行高
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                //重置保存当前 View 中的 child 的集合
                lineViews = new ArrayList<>();
            }
            //每遍历到一个 child，就先把他的宽度累加到同行的宽度值中（相邻头像重叠 SPWIDTH）
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin - SPWIDTH;
            //更新同行内的最大高度
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            // GONE children still add width to their row, here and in onMeasure; only placement
            // skips them, and it does so without moving left.
            lineViews.add(child);
        }
        //最后一次，还需要再添加一次
        mLineHeight.add(lineHeight);
        // Closes the final row. With no children, this records one empty row of height 0.
        mAllViews.add(lineViews);
        //设置子元素的摆放，记录当前的高度
        int left = getPaddingLeft();
        int top = getPaddingTop();

        //行数
        int lineNum = mAllViews.size();
        //遍历所有View
        for (int k = 0; k < lineNum; k++) {
            //当前行的 views
            lineViews = mAllViews.get(k);
            //当前行高
            lineHeight = mLineHeight.get(k);
            //反向排列
            if (flag) {
                // Reverses only this per-row copy, so the child order of the ViewGroup is
                // unchanged.
                Collections.reverse(lineViews);
            }
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                // 获取当前子元素的 margin 的值
                MarginLayoutParams mlp = (MarginLayoutParams) child.getLayoutParams();
                // 记录当前的子元素的左的布局
                int ll = left + mlp.leftMargin;
                // 记录当前的子元素上的布局
                int lt = top + mlp.topMargin;
                // 记录当前的子元素右的布局
                int lr = ll + child.getMeasuredWidth();
                // 记录当前的子元素下的布局
                int lb = lt + child.getMeasuredHeight();
                // 通知每个 child 分配好的位置
                child.layout(ll, lt, lr, lb);
                //每排列好一个子元素，就把 left 移动子元素的宽度距离
                left += child.getMeasuredWidth() + mlp.leftMargin + mlp.rightMargin - SPWIDTH;
            }

            // Each new row starts again at the left padding and moves down by the tallest child of
            // the row just placed.
            left = getPaddingLeft();
            top += lineHeight;

        }
    }


    /**
     * Passing null fails in addAll. Every call drops all current children and builds new ones.
     */
    public void setUrls(List<String> listVals) {
        allUrls.clear();
        allUrls.addAll(listVals);
        setViews();
    }

    private void setViews() {
        removeAllViews();
        for (int i = 0; i < allUrls.size(); i++) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflating with this view as the root, without attaching, lets generateLayoutParams
            // give the child MarginLayoutParams, which the casts in measure and layout require.
            // The cast also requires the layout's root to be a ShapedImageView.
            ShapedImageView tv = (ShapedImageView) inflater.inflate(R.layout.social_item_stack, this, false);
            // Each image is blurred with a BlurTransformation and shows avatar_loading both while
            // it loads and on error.
            GlideApp
                    .with(context)
                    .load(allUrls.get(i))
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(3, 90)))
                    .placeholder(R.drawable.avatar_loading)
                    .error(R.drawable.avatar_loading)
                    .into(tv);
            addView(tv);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returns margin-aware params so that the margin fields read during measure and layout
        // exist.
        return new MarginLayoutParams(getContext(), attrs);
    }
}
