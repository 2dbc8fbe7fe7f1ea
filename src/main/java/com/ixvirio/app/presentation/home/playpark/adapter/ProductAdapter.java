/*
 * Binds score-shop products to square cards. Each card's root gets the caller's width, and the
 * product image gets the same value as its height. The name and exchange score are always shown.
 * The price is shown only when it is non-empty, and it is struck through unless its price tag is
 * 1. A tap opens the product detail screen through the router with the bound product.
 */
package com.ixvirio.app.presentation.home.playpark.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.utils.AppUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ProductListEntity;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;

import java.util.List;

public class ProductAdapter extends BaseQuickAdapter<ProductListEntity.Product, BaseViewHolder> {

    private int itemWidth;

    public ProductAdapter(List<ProductListEntity.Product> data, int width) {
        super(R.layout.item_score_product, data);
        itemWidth = width;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductListEntity.Product data) {
        LinearLayout ll = holder.getView(R.id.parent);
        ShapedImageView shapedImageView = holder.getView(R.id.iv_product);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvScore = holder.getView(R.id.tv_score);
        TextView tvPrice = holder.getView(R.id.tv_price);
        // Sizing is redone on every bind so that recycled cards keep the fixed width and a square
        // image.
        ViewGroup.LayoutParams lp = ll.getLayoutParams();
        lp.width = itemWidth;
        ll.setLayoutParams(lp);

        ViewGroup.LayoutParams snapLp = shapedImageView.getLayoutParams();
        snapLp.height = itemWidth;
        shapedImageView.setLayoutParams(snapLp);

        tvName.setText(data.getName());
        tvScore.setText(data.getExchangeScore());

        String price = data.getPrice();
        if (!TextUtils.isEmpty(price)) {
            tvPrice.setText(price);
            tvPrice.setVisibility(View.VISIBLE);
        } else {
            tvPrice.setVisibility(View.GONE);
        }
        // The flags are set in both branches because the Paint belongs to a recycled TextView.
        // Setting 0 clears any strike-through left by an earlier row, and it clears anti-aliasing
        // as well. With a price tag of 2, for example, the price is drawn crossed out.
        if (data.getPriceTag() == 1) {
            tvPrice.getPaint().setFlags(0);
        } else {
            tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        // Only the first icon is loaded. A null or empty icon list clears the image instead.
        if (null != data.getIcon() && data.getIcon().size() > 0) {
            GlideApp.with(shapedImageView.getContext())
                    .load(data.getIcon().get(0))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(shapedImageView);
        } else {
            // Clearing the Glide request stops an earlier load for this recycled view from filling
            // in another product's image.
            GlideApp.with(shapedImageView.getContext()).clear(shapedImageView);
            shapedImageView.setImageDrawable(null);
        }
        //商品详情
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's product and starts the detail screen from
                // whichever activity AppUtils reports as current at tap time.
                Router.Party.createScoreProductDetailStation()
                        .setProduct(data).start(AppUtils.currentActivity());
            }
        });
    }
}
