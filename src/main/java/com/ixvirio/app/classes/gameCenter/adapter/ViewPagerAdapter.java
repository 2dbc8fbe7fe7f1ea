/*
 * Pages through images, creating a new ImageView for each page and loading it from the URL string
 * at that index. Pages are removed when the pager drops them.
 */
package com.ixvirio.app.classes.gameCenter.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;

public class ViewPagerAdapter extends PagerAdapter {
    private Context mContext;
    private Object[] mData;

    public ViewPagerAdapter(Object[] data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        if (mData != null && mData.length > 0) {
            return mData.length;
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are their own keys, because instantiateItem returns the view itself.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view when the pager drops it; nothing is kept for reuse.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ImageView iv = new ImageView(mContext);
        ImageDisplayUtils.showImageWithUrl(iv, (String) mData[position]);
        container.addView(iv);
        return iv;
    }

    public void refresh(Object[] data) {
        this.mData = data;
        // notifyDataSetChanged updates the page count, and with PagerAdapter's default
        // getItemPosition, pages already created are kept as they are.
        notifyDataSetChanged();
    }

}
