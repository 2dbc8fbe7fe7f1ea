/*
 * Pages through six guide screens in a ViewPager, filling each page's title and body from the
 * matching index of two string arrays. Views removed by destroyItem are queued and reused by
 * instantiateItem, so only about as many views are inflated as the pager holds at once. Each view
 * keeps its ViewHolder in its tag, so a reused view can be refilled without new lookups. The
 * object handed to the pager for each page is the view itself, and isViewFromObject depends on
 * that.
 */
package com.ixvirio.app.presentation.home.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.ixvirio.app.R;

import java.util.LinkedList;

public class HomeMainGuideAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Pool of page views taken out of the container. destroyItem adds to it and instantiateItem
     * takes from it in first-in, first-out order.
     */
    private LinkedList<View> mItems;

    public HomeMainGuideAdapter(Context context) {
        mContext = context;
        mItems = new LinkedList<>();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View root;
        // Only a newly inflated view gets a ViewHolder set as its tag. A pooled view already
        // carries the one it got when first inflated, which is why the tag is read after this
        // branch.
        if (mItems.isEmpty()) {
            root = LayoutInflater.from(mContext).inflate(R.layout.item_home_single_guide, container, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.mImgIv = root.findViewById(R.id.iv_img);
            viewHolder.mTitleTv = root.findViewById(R.id.tv_tip_title);
            viewHolder.mContentTv = root.findViewById(R.id.tv_tip_content);
            root.setTag(viewHolder);
        } else {
            root = mItems.poll();
        }
        ViewHolder viewHolder = (ViewHolder) root.getTag();
        // Position p reads element p of both arrays, so each array needs at least six entries; for
        // example, page 2 shows title[2] and content[2].
        switch (position) {
            case 0:
                viewHolder.mTitleTv.setText(mContext.getResources().getStringArray(R.array.home_single_guide_title)[0]);
                viewHolder.mContentTv.setText(mContext.getResources().getStringArray(R.array.home_single_guide_content)[0]);
                break;
            case 1:
                viewHolder.mTitleTv.setText(mContext.getResources().getStringArray(R.array.home_single_guide_title)[1]);
                viewHolder.mContentTv.setText(mContext.getResources().getStringArray(R.array.home_single_guide_content)[1]);
                break;
            case 2:
                viewHolder.mTitleTv.setText(mContext.getResources().getStringArray(R.array.home_single_guide_title)[2]);
                viewHolder.mContentTv.setText(mContext.getResources().getStringArray(R.array.home_single_guide_content)[2]);
                break;
            case 3:
                viewHolder.mTitleTv.setText(mContext.getResources().getStringArray(R.array.home_single_guide_title)[3]);
                viewHolder.mContentTv.setText(mContext.getResources().getStringArray(R.array.home_single_guide_content)[3]);
                break;
            case 4:
                viewHolder.mTitleTv.setText(mContext.getResources().getStringArray(R.array.home_single_guide_title)[4]);
                viewHolder.mContentTv.setText(mContext.getResources().getStringArray(R.array.home_single_guide_content)[4]);
                break;
            case 5:
                viewHolder.mTitleTv.setText(mContext.getResources().getStringArray(R.array.home_single_guide_title)[5]);
                viewHolder.mContentTv.setText(mContext.getResources().getStringArray(R.array.home_single_guide_content)[5]);
            default:
                break;
        }

        // The page must be added to the container before it is returned, because the pager does
        // not add it.
        container.addView(root);
        return root;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View v = (View) object;
        container.removeView(v);
        // Keeping the removed view lets a later instantiateItem reuse it instead of inflating a
        // new one.
        mItems.add(v);
    }

    @Override
    public int getCount() {
        // Fixed at six to match cases 0 to 5 in instantiateItem.
        return 6;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    private class ViewHolder {
        public ImageView mImgIv;
        public TextView mTitleTv;
        public TextView mContentTv;
    }
}
