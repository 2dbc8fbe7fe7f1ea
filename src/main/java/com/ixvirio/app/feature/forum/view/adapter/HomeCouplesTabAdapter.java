/*
 * Shows a horizontal strip of text tabs in which at most one index is marked selected and any
 * index may carry a red dot. Selection and red-dot state live in two SparseBooleanArray maps keyed
 * by tab index, filled once from the tab list at construction. selectorTab, updateRedPoint and
 * item taps rewrite those maps and then rebind every row with notifyDataSetChanged. Colors, text
 * sizes and divide mode come from the HomeCouplesTabBean given at construction, or from a default
 * one. A tap on an unselected tab calls the optional listener first and then moves the selection.
 */
package com.ixvirio.app.feature.forum.view.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.bean.HomeCouplesTabBean;

import java.util.List;

public class HomeCouplesTabAdapter extends RecyclerView.Adapter<HomeCouplesTabAdapter.ViewHolder> {

    /**
     * 文本点击事件
     */
    public interface OnItemClickListener {
        /**
         * 回调点击之后点击的view以及在mTabData中的位置
         *
         * @param view     当前点击的view
         * @param position 当前点击的view在Tab中的位置
         */
        void onClickItem(View view, int position);
    }

    /**
     * Optional; when it is null, taps still move the selection but nobody is told.
     */
    private OnItemClickListener onItemClickListener;

    private Context mContext;

    /**
     * Supplies the color resource ids, the sp text sizes and the isDivide flag read in
     * onCreateViewHolder and onBindViewHolder.
     */
    private HomeCouplesTabBean mHomeCouplesTabBean;

    private List<String> mTabData;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 每一个条目都是一个Boolean值，表示是否被选中
     */
    private SparseBooleanArray mSelectorMap;

    /**
     * 显示红点的
     */
    private SparseBooleanArray mRedMap;

    public HomeCouplesTabAdapter(List<String> tabData, Context context) {
        this.mTabData = tabData;
        this.mContext = context;
        this.mHomeCouplesTabBean = new HomeCouplesTabBean();
        initSelectorMap(0);
    }

    public HomeCouplesTabAdapter(List<String> tabData, Context context, HomeCouplesTabBean customText) {
        this.mTabData = tabData;
        this.mContext = context;
        this.mHomeCouplesTabBean = customText;
        initSelectorMap(0);
    }

    /**
     * 初始化Tab数据，选中指定位置
     *
     * @param tabData
     * @param context
     * @param selectorPosition
     */
    public HomeCouplesTabAdapter(List<String> tabData, Context context, int selectorPosition) {
        this.mTabData = tabData;
        this.mContext = context;
        this.mHomeCouplesTabBean = new HomeCouplesTabBean();
        initSelectorMap(selectorPosition);
    }

    /**
     * 选中
     *
     * @param position
     */
    public void selectorTab(int position) {
        // The map is filled in the constructor, so it is empty only when the tab list was empty;
        // then there is nothing to select.
        if (null == mSelectorMap || mSelectorMap.size() == 0) {
            return;
        }
        // Rewrites keys 0 to size-1 so that only position is true. With four tabs, selectorTab(2)
        // gives false, false, true, false, and a position outside that range leaves every tab
        // unselected.
        for (int index = 0; index < mSelectorMap.size(); index++) {
            mSelectorMap.put(index, index == position);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Only the constructors call this, so the maps are created here and sized to the tab count at
     * that moment; indices added to mTabData later have no keys, and SparseBooleanArray.get
     * returns false for them.
     */
    private void initSelectorMap(int selectorPosition) {
        if (null == mSelectorMap) {
            mSelectorMap = new SparseBooleanArray();
            mRedMap = new SparseBooleanArray();
        }
        for (int i = 0; i < mTabData.size(); i++) {
            mSelectorMap.put(i, i == selectorPosition);
            mRedMap.put(i, false);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.include_couples_tab_custom_text_view, parent, false)
                , mHomeCouplesTabBean.isDivide, mTabData.size());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mTvContent.setText(mTabData.get(position));
        // Every property is set for both states, so a recycled holder keeps no styling from the
        // tab it showed before.
        holder.mViewIndicator.setVisibility(mSelectorMap.get(position) ? View.VISIBLE : View.GONE);
        // The bean's colors are resource ids, turned into color values through
        // ContextCompat.getColor.
        holder.mTvContent.setTextColor(ContextCompat.getColor(mContext, mSelectorMap.get(position) ? mHomeCouplesTabBean.selectorTextColor : mHomeCouplesTabBean.defaluteTextColor));
        holder.mTvContent.getPaint().setFakeBoldText(mSelectorMap.get(position));
        holder.mViewIndicator.setBackgroundColor(ContextCompat.getColor(mContext, mHomeCouplesTabBean.indicatorColor));
        holder.mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, mSelectorMap.get(position) ? mHomeCouplesTabBean.selectorTextSizeSp : mHomeCouplesTabBean.defaultTextSizeSp);
        holder.mTvRedCount.setVisibility(mRedMap.get(position) ? View.VISIBLE : View.GONE);
        // position is captured at bind time; each state change ends with notifyDataSetChanged,
        // which rebinds all rows so the captured values stay current.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already selected does nothing. The listener runs before
                // the map changes, so during the callback the old tab is still marked.
                if (!mSelectorMap.get(position)) {
                    if (null != onItemClickListener) {
                        onItemClickListener.onClickItem(v, position);
                    }
                    for (int index = 0; index < mSelectorMap.size(); index++) {
                        mSelectorMap.put(index, index == position);
                    }
                    HomeCouplesTabAdapter.this.notifyDataSetChanged();

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTabData.size();
    }

    /**
     * ViewHolder
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvContent;

        private View mViewIndicator;

        private TextView mTvRedCount;

        public ViewHolder(View itemView, boolean isDivide, int listSize) {
            super(itemView);
            initView(itemView);
            if (isDivide) {
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                // In divide mode each tab gets an equal share of the screen width, e.g. 1080 px
                // over 4 tabs gives 270 px each; integer division drops any remainder.
                layoutParams.width = itemView.getContext().getResources().getDisplayMetrics().widthPixels / listSize;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setLayoutParams(layoutParams);
            }
        }

        private void initView(View itemView) {
            mTvContent = itemView.findViewById(R.id.tab_textView);
            mViewIndicator = itemView.findViewById(R.id.view_indicator);
            mTvRedCount = itemView.findViewById(R.id.tv_ab_red);
        }
    }

    /**
     * Shows the red dot on position only and clears it on every other tab; an out-of-range
     * position clears every dot. It uses the same empty-map guard as selectorTab.
     */
    public void updateRedPoint(int position) {
        if (null == mRedMap || mRedMap.size() == 0) {
            return;
        }
        for (int index = 0; index < mRedMap.size(); index++) {
            mRedMap.put(index, index == position);
        }
        this.notifyDataSetChanged();
    }
}
