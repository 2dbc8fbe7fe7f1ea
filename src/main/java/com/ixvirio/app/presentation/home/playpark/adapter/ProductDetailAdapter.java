/*
 * Shows a list of image URLs as images whose height follows each image's aspect ratio, scaled to
 * the screen width. Each bind first clears the custom Glide target that the previous bind stored
 * on the view. It then starts a new load into a fresh target and stores that target in the view's
 * tag under the iv_item key.
 */
package com.ixvirio.app.presentation.home.playpark.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.utils.AppUtils;
import com.ixvirio.app.R;

import java.util.List;

public class ProductDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Read once, when the adapter is built, from the current activity's real screen size; index 0
     * is the width in pixels.
     */
    private final int screenWidth = DisplayHelper.getRealScreenSize(AppUtils.currentActivity())[0];

    public ProductDetailAdapter(List<String> data) {
        super(R.layout.item_product_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        ImageView iv = holder.getView(R.id.iv_item);
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        Object previous = iv.getTag(R.id.iv_item);
        // Without this clear, a slower load for an earlier row could finish later and resize and
        // overwrite this recycled view.
        if (previous instanceof SimpleTarget) {
            GlideApp.with(iv.getContext()).clear((SimpleTarget<?>) previous);
        }
        SimpleTarget<Drawable> target = GlideApp.with(iv.getContext())
                .load(s).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        int realWidth = resource.getIntrinsicWidth();
                        int realHeight = resource.getIntrinsicHeight();
                        LogUtil.d("realWidth:{} realHeight:{}", realWidth, realHeight);
                        // Scales the height to the screen width with integer math. A 1080-pixel
                        // screen and a 600x400 image give 1080*400/600 = 720.
                        layoutParams.height = screenWidth * realHeight / realWidth;
                        iv.setLayoutParams(layoutParams);
                        iv.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Called when the request is cleared, for example by the clear above, so
                        // the view stops showing the old drawable.
                        iv.setImageDrawable(placeholder);
                    }
                });
        iv.setTag(R.id.iv_item, target);
    }
}
