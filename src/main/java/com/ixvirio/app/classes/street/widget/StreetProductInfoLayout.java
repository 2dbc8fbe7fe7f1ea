/*
 * Builds a product row entirely in code inside a RelativeLayout: a check-button column, a square
 * image, a title, price, count, specification and memo texts, and a sell button, placed by
 * ID-based relative rules. Each constructor first settles the layout type (the default, an
 * explicit argument, or a styled attribute) and then calls initView. initView creates the
 * children, gives them IDs, sets their layout params, adds them and styles them, and the type must
 * be known by then because both the params and the title's line limit branch on it. Callers fill
 * in the views afterwards through the holder returned by getViewHolder.
 */
package com.ixvirio.app.classes.street.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.utils.ScreenUtils;

public class StreetProductInfoLayout extends RelativeLayout {

    /**
     * The default picks the order arrangement, with price and count pinned to the right edge. Any
     * other value, including null, gets the arrangement with price under the title and count
     * hidden.
     */
    private String type = "mall_pd_layout_type_order";
    /**
     * Created at field initialisation, so the holder already exists when any constructor body
     * reaches initView.
     */
    private ViewHolder viewHolder = new ViewHolder();

    public StreetProductInfoLayout(Context context) {
        super(context);
        initView();
    }

    /**
     * Takes the type directly and reads no XML attributes.
     */
    public StreetProductInfoLayout(Context context, String type) {
        super(context);
        this.type = type;
        initView();
    }

    public StreetProductInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initByAttrs(context, attrs);
        initView();
    }

    public StreetProductInfoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initByAttrs(context, attrs);
        initView();
    }

    /**
     * The attrs go only to the superclass; the type comes from the argument, not from the styled
     * attributes.
     */
    public StreetProductInfoLayout(Context context, AttributeSet attrs, String type) {
        super(context, attrs);
        this.type = type;
        initView();
    }

    /**
     * Reads index 0 of the Mall styleable as the type. If the attribute is absent, getString
     * returns null and the non-order arrangement is used.
     */
    private void initByAttrs(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Mall);
        type = array.getString(0);
        // Recycling returns the TypedArray to the framework, so it must not be touched after this
        // line.
        array.recycle();
    }

    /**
     * Every ID is assigned before initLayoutParam runs, because the RIGHT_OF, BELOW and LEFT_OF
     * rules copy getId() at build time. Without an ID, a rule would point at View.NO_ID and fail
     * to resolve.
     */
    private void initView() {
        viewHolder.productImageView = new ImageView(getContext());
        viewHolder.productImageView.setId(R.id.mall_product_info_img_view);

        viewHolder.productTitleTxt = new TextView(getContext());
        viewHolder.productTitleTxt.setId(R.id.mall_product_info_title_view);

        viewHolder.priceTxt = new TextView(getContext());
        viewHolder.priceTxt.setId(R.id.mall_product_info_price_view);

        viewHolder.countTxt = new TextView(getContext());
        viewHolder.countTxt.setId(R.id.mall_product_info_count_view);

        viewHolder.specificationTxt = new TextView(getContext());
        viewHolder.specificationTxt.setId(R.id.mall_product_info_specification_view);

        viewHolder.memoTxt = new TextView(getContext());
        viewHolder.memoTxt.setId(R.id.mall_product_info_memo_view);

        viewHolder.sellOp = new Button(getContext());
        viewHolder.sellOp.setId(R.id.mall_product_info_sell_btn);

        viewHolder.checkBtn = new ImageButton(getContext());
        viewHolder.checkBtn.setId(R.id.street_order_check_btn);

        viewHolder.checkLayout = new LinearLayout(getContext());
        viewHolder.checkLayout.setId(R.id.street_order_check_layout);

        initLayoutParam();
        addView();
        setStyle();

        // Left padding is zero so the check column starts at the row's left edge; the other three
        // sides use the dimension resource.
        int fixPaddingSize = (int) getContext().getResources().getDimension(R.dimen.mall_order_padding_size);
        setPadding(0, fixPaddingSize, fixPaddingSize, fixPaddingSize);

        // dip2px converts dp to pixels: 4 dp above and below the sell text, 12 dp either side.
        int fixSellHeightPadding = ScreenUtils.dip2px(4);
        int fixSellWidthPadding = ScreenUtils.dip2px(12);
        viewHolder.sellOp.setPadding(fixSellWidthPadding, fixSellHeightPadding, fixSellWidthPadding, fixSellHeightPadding);

        // Only the button is hidden. Its parent column keeps its fixed 40 dp width, so the image
        // still sits at the same offset.
        viewHolder.checkBtn.setVisibility(View.GONE);
    }


    /**
     * Builds every child's params from the getters below, which is why the views must already
     * carry IDs. The title has the same fixed width in both branches; only price and count
     * placement differ.
     */
    private void initLayoutParam() {

        viewHolder.checkLayout.setLayoutParams(getCheckLayoutParam());

        viewHolder.productImageView.setLayoutParams(getProductImgParam());

        viewHolder.specificationTxt.setLayoutParams(getSpecificationTxtParam());

        if ("mall_pd_layout_type_order".equals(type)) {
            viewHolder.productTitleTxt.setLayoutParams(getProductTitleParamWithFixSize());

            viewHolder.priceTxt.setLayoutParams(getPriceTxtParam());
            viewHolder.countTxt.setLayoutParams(getCountTxtParam());
        } else {
            viewHolder.productTitleTxt.setLayoutParams(getProductTitleParamWithFixSize());

            viewHolder.priceTxt.setLayoutParams(getPriceTxtParamBelowTitle());
            // In the non-order arrangement the count text is not shown at all.
            viewHolder.countTxt.setVisibility(View.GONE);
        }
        viewHolder.memoTxt.setLayoutParams(getMemoTxtParam());
        viewHolder.sellOp.setLayoutParams(getSellOpParam());

        // The sell button starts hidden; a caller shows it through the holder when needed.
        viewHolder.sellOp.setVisibility(View.GONE);
    }

    /**
     * This no-argument overload adds the children in a fixed order through
     * ViewGroup.addView(View). The check button goes into the check column, not this layout, so it
     * needs LinearLayout params.
     */
    private void addView() {

        addView(viewHolder.checkLayout);

        addView(viewHolder.productImageView);

        addView(viewHolder.productTitleTxt);

        addView(viewHolder.priceTxt);

        addView(viewHolder.countTxt);

        addView(viewHolder.specificationTxt);

        addView(viewHolder.memoTxt);

        addView(viewHolder.sellOp);

        viewHolder.checkBtn.setLayoutParams(getCheckBtnParam());
        viewHolder.checkLayout.addView(viewHolder.checkBtn);
    }

    private void setStyle() {
        viewHolder.productImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Order rows allow the title two lines; other rows allow one. In both, overflow is cut
        // with a trailing ellipsis.
        if ("mall_pd_layout_type_order".equals(type)) {
            viewHolder.productTitleTxt.setMaxWidth(12);
            viewHolder.productTitleTxt.setMaxLines(2);
        } else {
            viewHolder.productTitleTxt.setMaxLines(1);
        }

        Resources resources = getContext().getResources();
        viewHolder.productTitleTxt.setTextColor(resources.getColor(R.color.white));
        // setTextSize(float) takes scaled-pixel units, so sizes follow the user's font scale.
        viewHolder.productTitleTxt.setTextSize(15);
        viewHolder.productTitleTxt.setEllipsize(TextUtils.TruncateAt.END);
        // The typeface is looked up by family name; a name the system does not know yields the
        // default family.
        viewHolder.productTitleTxt.setTypeface(Typeface.create("STXihei",
                Typeface.NORMAL));

        viewHolder.priceTxt.setTextSize(14);
        viewHolder.priceTxt.setTypeface(Typeface.create("Helvetica",
                Typeface.NORMAL));
        viewHolder.priceTxt.setTextColor(resources.getColor(R.color.mall_cart_pink_color));

        viewHolder.countTxt.setTextSize(12);
        viewHolder.countTxt.setTypeface(Typeface.create("Helvetica",
                Typeface.NORMAL));
        viewHolder.countTxt.setTextColor(resources.getColor(R.color.mall_cart_specification_grey_color));

        viewHolder.specificationTxt.setTextSize(10);
        viewHolder.specificationTxt.setTextColor(resources.getColor(R.color.mall_cart_specification_grey_color));

        viewHolder.memoTxt.setTextSize(10);
        viewHolder.memoTxt.setTextColor(resources.getColor(R.color.mall_cart_specification_grey_color));

        viewHolder.sellOp.setTextColor(resources.getColor(R.color.pink));
        viewHolder.sellOp.setTextSize(14);
        viewHolder.sellOp.setBackgroundResource(R.drawable.mall_order_op_pink_btn);

        viewHolder.checkBtn.setBackgroundResource(R.drawable.street_cart_item_checked_selector);

        viewHolder.checkLayout.setGravity(Gravity.CENTER);
    }

    /**
     * The check column is 40 by 80 dp, matching the image's 80 dp height, and is vertically
     * centred in the row.
     */
    private RelativeLayout.LayoutParams getCheckLayoutParam() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtils.dip2px(40), ScreenUtils.dip2px(80));
        layoutParams.addRule(CENTER_VERTICAL, TRUE);
        return layoutParams;
    }

    /**
     * An 18 dp square, centred in the column by both this layout gravity and the column's own
     * gravity.
     */
    private LinearLayout.LayoutParams getCheckBtnParam() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dip2px(18), ScreenUtils.dip2px(18));
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    /**
     * The image is an 80 dp square right of the check column. It has no vertical rule, so it sits
     * at the top.
     */
    private RelativeLayout.LayoutParams getProductImgParam() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtils.dip2px(80), ScreenUtils.dip2px(80));
        layoutParams.addRule(RIGHT_OF, viewHolder.checkLayout.getId());
        return layoutParams;
    }

    /**
     * Wrap-content variant of the title rule, with the same 7 dp gap after the image used by the
     * other text columns.
     */
    private RelativeLayout.LayoutParams getProductTitleParam() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RIGHT_OF, viewHolder.productImageView.getId());
        layoutParams.leftMargin = ScreenUtils.dip2px(7);
        return layoutParams;
    }

    /**
     * Width in pixels comes from getTitleWidth, so long titles wrap or ellipsize instead of
     * running under the right-hand price.
     */
    private RelativeLayout.LayoutParams getProductTitleParamWithFixSize() {
        int width = getTitleWidth();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RIGHT_OF, viewHolder.productImageView.getId());
        layoutParams.leftMargin = ScreenUtils.dip2px(7);
        return layoutParams;
    }

    /**
     * The specification text sits in the text column directly under the title.
     */
    private RelativeLayout.LayoutParams getSpecificationTxtParam() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RIGHT_OF, viewHolder.productImageView.getId());
        layoutParams.addRule(BELOW, viewHolder.productTitleTxt.getId());
        layoutParams.leftMargin = ScreenUtils.dip2px(7);
        return layoutParams;
    }

    /**
     * Being LEFT_OF the sell button bounds the memo's width to the space before the button,
     * besides placing it under the specification.
     */
    private RelativeLayout.LayoutParams getMemoTxtParam() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RIGHT_OF, viewHolder.productImageView.getId());
        layoutParams.addRule(BELOW, viewHolder.specificationTxt.getId());
        layoutParams.addRule(LEFT_OF, viewHolder.sellOp.getId());
        layoutParams.leftMargin = ScreenUtils.dip2px(7);
        return layoutParams;
    }

    /**
     * Order layout: the price pins to the right edge. It has no vertical rule, so it sits at the
     * top beside the title.
     */
    private RelativeLayout.LayoutParams getPriceTxtParam() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, TRUE);
        return layoutParams;
    }

    /**
     * Non-order layout: the price goes in the text column, under the title.
     */
    private RelativeLayout.LayoutParams getPriceTxtParamBelowTitle() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.BELOW, viewHolder.productTitleTxt.getId());
        layoutParams.addRule(RIGHT_OF, viewHolder.productImageView.getId());
        layoutParams.leftMargin = ScreenUtils.dip2px(7);
        return layoutParams;
    }

    /**
     * The count sits under the price on the right edge.
     */
    private RelativeLayout.LayoutParams getCountTxtParam() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, TRUE);
        layoutParams.addRule(RelativeLayout.BELOW, viewHolder.priceTxt.getId());
        return layoutParams;
    }

    /**
     * The sell button stacks under the count on the right edge.
     */
    private RelativeLayout.LayoutParams getSellOpParam() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, TRUE);
        layoutParams.addRule(RelativeLayout.BELOW, viewHolder.countTxt.getId());
        return layoutParams;
    }

    /**
     * The rate rises from 0.4 to 0.45 when the screen width exceeds 480. Width 720 gives 720 *
     * 0.45 = 324, while exactly 480 stays at 0.4 and gives 192. The cast truncates any fraction.
     */
    private int getTitleWidth() {
        float rate = 0.4f;

        if (ScreenUtils.getScreenWidth() > 480) {
            rate = 0.45f;
        }

        return (int) (ScreenUtils.getScreenWidth() * rate);
    }

    /**
     * Returns the live holder, not a copy, so changes to its views show directly in this row.
     */
    public ViewHolder getViewHolder() {
        return viewHolder;
    }

    /**
     * An inner, non-static class whose fields are assigned once in initView. The references stay
     * tied to this layout's own children.
     */
    public class ViewHolder {
        public ImageView productImageView;
        public TextView productTitleTxt;
        public TextView priceTxt;
        public TextView countTxt;
        public TextView specificationTxt;
        public TextView memoTxt;
        public Button sellOp;
        public ImageButton checkBtn;
        public LinearLayout checkLayout;
    }

}
