/*
 * Turns a mixed list of banners, text markers and products into RecyclerView rows, choosing each
 * row's view type from the runtime class of its data item. getItemViewType maps an item to a type
 * number from 10 to 14, onCreateViewHolder builds the matching holder, and onBindViewHolder
 * derives the type again to cast the item and render it. The life type decides, when a product
 * holder is created, whether it uses the list or the grid layout. Both click listeners are handed
 * to holders in their constructors, so they must be set before the rows they serve are created.
 */
package com.ixvirio.app.classes.street.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.RecyclerBaseAdapter;
import com.marshalchen.ultimaterecyclerview.RecyclerBaseViewHolder;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.street.model.Banner;
import com.ixvirio.app.classes.street.model.ProductItemInfo;
import com.ixvirio.app.classes.street.model.SceneTextType;
import com.ixvirio.app.classes.street.widget.IItemViewHolderClickListener;
import com.ixvirio.app.classes.street.widget.StreetImageViewPager;
import com.ixvirio.app.classes.street.widget.viewHolder.StreetGridProductItemViewHolder;
import com.ixvirio.app.classes.street.widget.viewHolder.StreetImageViewPagerViewHolder;
import com.ixvirio.app.classes.street.widget.viewHolder.StreetProductItemViewHolder;
import com.ixvirio.app.classes.street.widget.viewHolder.StreetSceneHeaderViewHolder;

public class StreetSceneAdapter extends RecyclerBaseAdapter<Object> {
    /**
     * Passed into each product holder when it is created, so changing it later reaches only
     * holders created afterwards.
     */
    private IItemViewHolderClickListener mListener;
    /**
     * Read only when a product holder is created: 1 selects the list row and any other value
     * selects the grid row.
     */
    private int mLifeType = 0;
    private int mProductItemCount = 0;
    /**
     * Null until setmBannerViewListener is called, and handed to the banner pager holder when it
     * is built.
     */
    private StreetImageViewPager.OnClickListener mBannerViewListener = null;

    public void setLifeType(int lifeType) {
        this.mLifeType = lifeType;
    }

    public void setmBannerViewListener(StreetImageViewPager.OnClickListener mBannerViewListener) {
        this.mBannerViewListener = mBannerViewListener;
    }

    public StreetSceneAdapter(Context context, int lifeType) {
        super(context);
        mLifeType = lifeType;
    }

    public RecyclerBaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerBaseViewHolder holder = null;
        if (10 == type) {
            StreetImageViewPager imageViewPager = new StreetImageViewPager(parent.getContext());
            holder = new StreetImageViewPagerViewHolder(imageViewPager, mBannerViewListener);

        }else if (11 == type){
            // Inflated with no parent, so the layout's root parameters are not resolved against
            // the RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.street_scene_header_layout, null);
            holder = new StreetSceneHeaderViewHolder(view);
        }else if (12 == type){
            // 商品列表样式
            if (1 == mLifeType) {
                // Life type 1 gets the list row and any other value gets the grid row. The cast in
                // onBindViewHolder follows the holder's own class, so either choice binds.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.street_product_item_view, null);
                holder = new StreetProductItemViewHolder(view,mListener);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.street_grid_product_item_view, null);
                holder = new StreetGridProductItemViewHolder(view,mListener);
            }
        }else if (13 == type){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.street_no_more_layout, null);
            // The no-more row and the special-today row reuse the header holder because each one
            // renders only a text string.
            holder = new StreetSceneHeaderViewHolder(view);
        }else if (14 == type){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.street_scene_special_today_view, null);
            holder = new StreetSceneHeaderViewHolder(view);
        }else{
            // Any type outside 10 to 14 is left to the base adapter to create.
            holder = (RecyclerBaseViewHolder) super.onCreateViewHolder(parent, type);
        }

        return holder;
    }

    public RecyclerBaseViewHolder onCreateViewHolder(ViewGroup parent) {
        return null;
    }

    public int getItemViewType(int position) {
        // The base adapter's type is kept unless it is 0; only then does the item's class decide.
        // For example, a SceneTextType whose getType() is 2 becomes 14, while one whose getType()
        // is 3 stays 0 and falls to the base adapter.
        int type = super.getItemViewType(position);

        if (type == 0 && this.mDatas != null) {
            if (mDatas.get(position) instanceof Banner[]) {
                type = 10;
            } else if (mDatas.get(position) instanceof SceneTextType) {
                SceneTextType sceneTextType = (SceneTextType) mDatas.get(position);
                if (1 == sceneTextType.getType()) {
                    type = 11;
                } else if (sceneTextType.getType() == 0) {
                    type = 13;
                }else if (2 == sceneTextType.getType()){
                    type = 14;
                }


            } else if (mDatas.get(position) instanceof ProductItemInfo) {
                type = 12;
            }
        }


        return type;
    }

    public void onBindViewHolder(RecyclerBaseViewHolder holder, int position) {
        // Each branch calls getItemViewType again, which gives the same result as long as the list
        // is unchanged. Types outside 10 to 14 bind nothing here.
        if (10 == getItemViewType(position)) {
            Banner[] bannerData = (Banner[]) (Banner[]) mDatas.get(position);
            ((StreetImageViewPagerViewHolder) holder).render(bannerData);
        } else if (11 == getItemViewType(position)) {
            SceneTextType sceneTextType = (SceneTextType) mDatas.get(position);
            ((StreetSceneHeaderViewHolder) holder).render(sceneTextType.getText());
        }else if (12 == getItemViewType(position)){
            ProductItemInfo productItemInfo = (ProductItemInfo) mDatas.get(position);
            // The holder is cast by its own class, since it may have been created under an
            // earlier life type.
            if (holder instanceof StreetProductItemViewHolder) {
                ((StreetProductItemViewHolder)holder).render(productItemInfo);
            }else{
                ((StreetGridProductItemViewHolder)holder).render(productItemInfo);
            }
        }else if (13 == getItemViewType(position)){
            // The no-more row renders its marker text through the header holder, the same way type
            // 11 does.
            SceneTextType sceneTextType = (SceneTextType) mDatas.get(position);
            ((StreetSceneHeaderViewHolder) holder).render(sceneTextType.getText());
        }else if (14 == getItemViewType(position)){
            SceneTextType sceneTextType = (SceneTextType) mDatas.get(position);
            ((StreetSceneHeaderViewHolder) holder).render(sceneTextType.getText());
        }
    }

    public void setmListener(IItemViewHolderClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * A counter kept only for callers; no row logic in this adapter reads it.
     */
    public int getmProductItemCount() {
        return mProductItemCount;
    }

    public void setProductItemCount(int productItemCount) {
        mProductItemCount = productItemCount;
    }
    /**
     * Adds to the running total: after setProductItemCount(20) and then addProductItemCount(10),
     * the getter returns 30.
     */
    public void addProductItemCount(int productItemCount) {
        mProductItemCount += productItemCount;
    }
}
