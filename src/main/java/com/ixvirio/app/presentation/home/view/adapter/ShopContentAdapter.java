/*
 * Binds shop list entries into one of three row layouts, chosen by each bean's item type and
 * mapped to layouts in the constructor. Line and grid rows fill the same kinds of fields: a
 * struck-through original price, the first discount's name and detail, the title, the sales count,
 * a pay price whose decimal part changTVsize shrinks, and an icon loaded with Glide. Centre-tips
 * rows bind nothing. The isHome and isOne flags and the tips text are set from outside and are
 * read only for the header of the line row at adapter position 0.
 */
package com.ixvirio.app.presentation.home.view.adapter;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.repository.entity.ShopListEntity;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;

import java.util.List;

public class ShopContentAdapter extends BaseMultiItemQuickAdapter<ShopListEntity.ListBean, BaseViewHolder> {

    /**
     * Item-type values that the constructor registers against layouts and that convert switches
     * on; a bean's item type selects both the layout and the binding branch.
     */
    public static final int LINE_TYPE = 1;
    public static final int GRID_TYPE = 2;
    public static final int CENTER_TIPS_TYPE = 3;

    /**
     * Read only when the home header is bound: true shows tv_tips filled with mTips, false hides
     * tv_tips, and in both cases the divider view is shown.
     */
    private boolean isOne;
    private boolean isHome;
    private String mTips;

    public void setOne(boolean one) {
        isOne = one;
    }

    public void setHome(boolean home) {
        isHome = home;
    }

    public String getTips() {
        return mTips;
    }

    public void setTips(String tips) {
        mTips = tips;
    }

    public ShopContentAdapter(List<ShopListEntity.ListBean> data) {
        super(data);
        addItemType(LINE_TYPE, R.layout.item_shop_vertical);
        addItemType(GRID_TYPE, R.layout.item_shop_horizontal);
        addItemType(CENTER_TIPS_TYPE, R.layout.item_shop_center_tips);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopListEntity.ListBean bean) {
        switch (baseViewHolder.getItemViewType()) {
            case LINE_TYPE:
                // The header appears only at adapter position 0 and only when isHome is set. Every
                // other line row hides it explicitly, because a recycled holder can still carry a
                // header made visible by an earlier bind.
                if (baseViewHolder.getAdapterPosition() == 0 && isHome) {
                    baseViewHolder.setVisible(R.id.head_view, true);
                    if (isOne){
                        baseViewHolder.setVisible(R.id.tv_tips,true);
                        baseViewHolder.setVisible(R.id.view,true);
                        baseViewHolder.setText(R.id.tv_tips, getTips());
                    }else {
                        baseViewHolder.setVisible(R.id.tv_tips,false);
                        baseViewHolder.setVisible(R.id.view,true);
                    }
                } else {
                    baseViewHolder.setVisible(R.id.head_view, false);
                }
                final TextView shopOriginPrice = baseViewHolder.getView(R.id.shop_origin_price);
                shopOriginPrice.setText("¥" + bean.getPrice());
                // setFlags replaces all paint flags with strike-through alone, which also clears
                // anti-aliasing, so anti-aliasing is turned back on right after it.
                shopOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                shopOriginPrice.getPaint().setAntiAlias(true);

                // Only the first discount is shown, and name and detail are checked separately:
                // each needs a non-empty discount list and a text that StringUtils.isEmpty rejects
                // as non-empty. INVISIBLE keeps the row's layout space, and the else branch stops
                // a recycled row from showing an earlier item's discount.
                if (bean.getDiscounts() != null && bean.getDiscounts().size()>0 && !StringUtils.isEmpty(bean.getDiscounts().get(0).getName())){
                    baseViewHolder.getView(R.id.tv_name).setVisibility(View.VISIBLE);
                    baseViewHolder.setText(R.id.tv_name,bean.getDiscounts().get(0).getName());
                }else {
                    baseViewHolder.getView(R.id.tv_name).setVisibility(View.INVISIBLE);
                }

                if (bean.getDiscounts() != null && bean.getDiscounts().size()>0&& !StringUtils.isEmpty(bean.getDiscounts().get(0).getDetail())){
                    baseViewHolder.getView(R.id.tv_detail).setVisibility(View.VISIBLE);
                    baseViewHolder.setText(R.id.tv_detail,bean.getDiscounts().get(0).getDetail());
                }else {
                    baseViewHolder.getView(R.id.tv_detail).setVisibility(View.INVISIBLE);
                }

                // The source text goes into tv only in the line layout; the grid branch below has
                // no source binding.
                baseViewHolder.setText(R.id.shop_title, bean.getTitle())
                        .setText(R.id.shop_sell_count, bean.getBuy_cnt())
                        .setText(R.id.shop_pay_price, changTVsize(bean.getTip_price()))
                        .setText(R.id.tv, bean.getSource());
                ShapedImageView shopImg = baseViewHolder.getView(R.id.shop_img);
                GlideApp.with(shopImg.getContext()).load(new GlideUriBuilder(bean.getIcon_url()).build()).into(shopImg);
                break;

            case GRID_TYPE:
                // Mirrors the line branch with the grid layout's ids, tv_no_price and
                // tv_shop_title, and has no header handling.
                final TextView tvOriginPrice = baseViewHolder.getView(R.id.tv_no_price);
                tvOriginPrice.setText("¥" + bean.getPrice());
                tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOriginPrice.getPaint().setAntiAlias(true);

                if (bean.getDiscounts() != null && bean.getDiscounts().size()>0&& !StringUtils.isEmpty(bean.getDiscounts().get(0).getName())){
                    baseViewHolder.getView(R.id.tv_name).setVisibility(View.VISIBLE);
                    baseViewHolder.setText(R.id.tv_name,bean.getDiscounts().get(0).getName());
                }else {
                    baseViewHolder.getView(R.id.tv_name).setVisibility(View.INVISIBLE);
                }

                if (bean.getDiscounts() != null && bean.getDiscounts().size()>0&& !StringUtils.isEmpty(bean.getDiscounts().get(0).getDetail())){
                    baseViewHolder.getView(R.id.tv_detail).setVisibility(View.VISIBLE);
                    baseViewHolder.setText(R.id.tv_detail,bean.getDiscounts().get(0).getDetail());
                }else {
                    baseViewHolder.getView(R.id.tv_detail).setVisibility(View.INVISIBLE);
                }

                baseViewHolder.setText(R.id.tv_shop_title, bean.getTitle())
                        .setText(R.id.shop_sell_count, bean.getBuy_cnt())
                        .setText(R.id.shop_pay_price, changTVsize(bean.getTip_price()));
                ShapedImageView ImageView = baseViewHolder.getView(R.id.shop_img);
                GlideApp.with(ImageView.getContext()).load(new GlideUriBuilder(bean.getIcon_url()).build()).into(ImageView);
                break;

            // Centre-tips rows show their layout unchanged, and nothing from the bean is bound.
            case CENTER_TIPS_TYPE:
                break;
        }

    }

    /**
     * Everything from the first '.' to the end is drawn at 0.57 of normal size. For example,
     * "12.50" keeps "12" at full size and shrinks ".50". Text without a dot is returned with no
     * span.
     */
    public static SpannableString changTVsize(String str) {
        SpannableString spannableString = new SpannableString(str);
        if (str.contains(".")) {
            spannableString.setSpan(new RelativeSizeSpan(0.57f), str.indexOf("."), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
