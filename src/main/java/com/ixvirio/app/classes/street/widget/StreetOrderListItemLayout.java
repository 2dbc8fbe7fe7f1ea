/*
 * Builds an order list row entirely in code as a RelativeLayout. The row has the order number and
 * state along the top, a divider, a product-and-price child layout, a second divider, and a bottom
 * row with the remaining time on the left and two fixed-size buttons on the right. initView
 * creates each child and gives it a resource id first. addView then attaches each child with
 * RelativeLayout rules that point at those ids, and initStyle applies text sizes, colors and the
 * background. Callers fill in content through the ViewHolder from getViewHolder, and each row
 * carries its own GlobalTimer from getmTimer.
 */
package com.ixvirio.app.classes.street.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.widget.GlobalTimer;

public class StreetOrderListItemLayout extends RelativeLayout {

    /**
     * Built once per row in initView; its fields point at the same view instances attached as
     * children, so setting text or visibility through it changes what the row shows.
     */
    private ViewHolder viewHolder;

    /**
     * Created last in initView, so every constructor leaves one timer per row; this class only
     * hands it out and never starts or stops it.
     */
    private GlobalTimer mTimer = null;

    public StreetOrderListItemLayout(Context context) {
        super(context);
        initView();
    }

    public StreetOrderListItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StreetOrderListItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Ids must be assigned before addView runs, because the param builders read sibling ids
     * through getId() for BELOW and LEFT_OF rules; a view without an id returns View.NO_ID, and a
     * rule pointing at it would not anchor to anything.
     */
    private void initView(){
        viewHolder = new ViewHolder();
        viewHolder.orderListItemLayout = this;
        viewHolder.orderNumTxt = new TextView(getContext());
        viewHolder.orderNumTxt.setId(R.id.mall_order_num_txt);
        viewHolder.orderStateTxt = new TextView(getContext());
        viewHolder.orderStateTxt.setId(R.id.mall_order_state_txt);
        viewHolder.dividerBetweenProductNOrder = new View(getContext());
        viewHolder.dividerBetweenProductNOrder.setId(R.id.mall_order_divider_btw_product_order);
        viewHolder.productInfoWithPriceLayout = new StreetProductInfoWithPriceLayout(getContext());
        viewHolder.productInfoWithPriceLayout.setId(R.id.mall_order_product_info_with_price_layout);
        viewHolder.dividerBetweenProductNOrderOp = new View(getContext());
        viewHolder.dividerBetweenProductNOrderOp.setId(R.id.mall_order_divider_btw_product_orderOp);
        viewHolder.leftTimeTxt = new TextView(getContext());
        viewHolder.leftTimeTxt.setId(R.id.mall_order_left_time_txt);
        viewHolder.orderOpBtn = new TextView(getContext());
        viewHolder.orderOpBtn.setId(R.id.mall_order_op_btn);
        viewHolder.orderLeftOpBtn = new TextView(getContext());
        viewHolder.orderLeftOpBtn.setId(R.id.mall_order_left_op_btn);
        addView();
        initStyle();
        mTimer = new GlobalTimer(getContext());
    }

    private LayoutParams initOrderNumParam(){
        LayoutParams param = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // getDimension returns pixels as a float and the cast truncates, so for example 12.75 px
        // becomes a 12 px margin.
        int padding = (int)getContext().getResources().getDimension(R.dimen.mall_order_padding_size);
        param.leftMargin = padding;
        param.topMargin = padding;
        return param;
    }

    private LayoutParams initOrderStateParam(){
        LayoutParams param = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int padding = (int)getContext().getResources().getDimension(R.dimen.mall_order_padding_size);
        param.topMargin = padding;
        param.rightMargin = padding;
        // Pinning to the parent's right edge with the same top margin puts the state on the same
        // top line as the order number, which is pinned left.
        param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        return param;
    }

    private LayoutParams initDividerBtwProductNOrderParam(){
        // A height of 1 is one raw pixel, not a dp value, so the divider stays a hairline at every
        // screen density; only its 6 dp top margin is converted.
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        int padding = (int)getContext().getResources().getDimension(R.dimen.mall_order_padding_size);
        param.leftMargin = padding;
        param.rightMargin = padding;
        param.topMargin = ScreenUtils.dip2px(6);
        param.addRule(RelativeLayout.BELOW, viewHolder.orderNumTxt.getId());
        return param;
    }

    private LayoutParams initProductInfoWithPriceLayoutParam(){
        // Unlike the dividers and text rows, this layout gets no margins, so any horizontal inset
        // has to come from inside StreetProductInfoWithPriceLayout.
        LayoutParams param = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.addRule(RelativeLayout.BELOW, viewHolder.dividerBetweenProductNOrder.getId());
        return param;
    }

    private LayoutParams initDividerBtwProductNOrderOpParam(){
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        int padding = (int)getContext().getResources().getDimension(R.dimen.mall_order_padding_size);
        param.leftMargin = padding;
        param.rightMargin = padding;
        param.addRule(RelativeLayout.BELOW, viewHolder.productInfoWithPriceLayout.getId());
        return param;
    }

    private LayoutParams initLeftTimeParam(){
        LayoutParams param = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.addRule(RelativeLayout.BELOW, viewHolder.dividerBetweenProductNOrderOp.getId());
        int padding = (int)getContext().getResources().getDimension(R.dimen.mall_order_padding_size);
        param.topMargin = padding;
        param.leftMargin = padding;
        param.bottomMargin = padding;
        return param;
    }

    private LayoutParams initOrderLeftOpBtnParam(){
        // Buttons are a fixed 72 by 28 dp; this one sits LEFT_OF orderOpBtn, and its right margin
        // is the gap between the two buttons.
        LayoutParams param = new LayoutParams(ScreenUtils.dip2px(72), ScreenUtils.dip2px(28));
        param.addRule(RelativeLayout.BELOW, viewHolder.dividerBetweenProductNOrderOp.getId());
        param.addRule(RelativeLayout.LEFT_OF, viewHolder.orderOpBtn.getId());
        int padding = (int)getContext().getResources().getDimension(R.dimen.mall_order_padding_size);
        param.topMargin = padding;
        param.rightMargin = padding;
        param.bottomMargin = padding;
        return param;
    }

    private LayoutParams initOrderOpBtnParam(){
        // orderOpBtn is the rightmost anchor of the bottom row; moving it also moves
        // orderLeftOpBtn, which is positioned relative to its id.
        LayoutParams param = new LayoutParams(ScreenUtils.dip2px(72), ScreenUtils.dip2px(28));
        param.addRule(RelativeLayout.BELOW, viewHolder.dividerBetweenProductNOrderOp.getId());
        param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        int padding = (int)getContext().getResources().getDimension(R.dimen.mall_order_padding_size);
        param.topMargin = padding;
        param.rightMargin = padding;
        return param;
    }

    /**
     * This no-argument overload differs from ViewGroup.addView(View), which it calls; each child
     * gets its params before it is attached, and those params depend on the ids set in initView.
     */
    private void addView(){
        viewHolder.orderNumTxt.setLayoutParams(initOrderNumParam());
        addView(viewHolder.orderNumTxt);
        viewHolder.orderStateTxt.setLayoutParams(initOrderStateParam());
        addView(viewHolder.orderStateTxt);
        viewHolder.dividerBetweenProductNOrder.setLayoutParams(initDividerBtwProductNOrderParam());
        addView(viewHolder.dividerBetweenProductNOrder);
        viewHolder.productInfoWithPriceLayout.setLayoutParams(initProductInfoWithPriceLayoutParam());
        addView(viewHolder.productInfoWithPriceLayout);
        viewHolder.dividerBetweenProductNOrderOp.setLayoutParams(initDividerBtwProductNOrderOpParam());
        addView(viewHolder.dividerBetweenProductNOrderOp);
        viewHolder.leftTimeTxt.setLayoutParams(initLeftTimeParam());
        addView(viewHolder.leftTimeTxt);
        viewHolder.orderOpBtn.setLayoutParams(initOrderOpBtnParam());
        addView(viewHolder.orderOpBtn);
        viewHolder.orderLeftOpBtn.setLayoutParams(initOrderLeftOpBtnParam());
        addView(viewHolder.orderLeftOpBtn);
    }

    private void initStyle(){
        int dividerColor = getContext().getResources().getColor(R.color.mall_center_divider_color);
        // setTextSize(float) reads the value as sp, so these 14s scale with the user's font size
        // setting.
        viewHolder.orderNumTxt.setTextSize(14);
        viewHolder.orderNumTxt.setTextColor(getContext().getResources().getColor(R.color.mall_order_num_color));
        viewHolder.orderStateTxt.setTextSize(14);
        viewHolder.dividerBetweenProductNOrder.setBackgroundColor(dividerColor);
        viewHolder.dividerBetweenProductNOrderOp.setBackgroundColor(dividerColor);
        viewHolder.leftTimeTxt.setTextSize(14);
        viewHolder.leftTimeTxt.setTextColor(getContext().getResources().getColor(R.color.mall_order_history_color));
        viewHolder.orderOpBtn.setTextSize(14);
        int orderOpBtnColor = getContext().getResources().getColor(R.color.mall_order_grep_btn_color);
        // One color value is shared by both buttons so they stay visually matched; only orderOpBtn
        // is also centered.
        viewHolder.orderLeftOpBtn.setTextColor(orderOpBtnColor);
        viewHolder.orderOpBtn.setTextColor(orderOpBtnColor);
        viewHolder.orderOpBtn.setGravity(Gravity.CENTER);
        // Setting a background drawable can replace the view's padding with the drawable's own
        // padding, so the padding is set afterwards.
        setBackgroundResource(R.drawable.mall_order_list_item_bg);

        int padding = (int)getContext().getResources().getDimension(R.dimen.mall_order_padding_size);
        // Only bottom padding is applied; the left, top and right sides are zeroed, and the child
        // margins supply those insets.
        setPadding(0, 0, 0, padding);
    }

    public GlobalTimer getmTimer() {
        return mTimer;
    }

    public ViewHolder getViewHolder() {
        return viewHolder;
    }

    /**
     * Non-static inner class, so each holder belongs to one row instance; orderListItemLayout
     * refers to that row itself.
     */
    public class ViewHolder{
        public RelativeLayout orderListItemLayout;
        //订单编号
        public TextView orderNumTxt;
        //订单状态
        public TextView orderStateTxt;
        //分隔线
        public View dividerBetweenProductNOrder;
        //产品信息+价钱布局
        public StreetProductInfoWithPriceLayout productInfoWithPriceLayout;
        //分隔线
        public View dividerBetweenProductNOrderOp;
        //剩余时间
        public TextView leftTimeTxt;
        //左侧操作按钮
        public TextView orderLeftOpBtn;
        //订单相关操作按钮
        public TextView orderOpBtn;
    }
}
