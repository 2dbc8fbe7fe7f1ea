/*
 * Binds one street-mall order to the views of an order detail screen: contact, order number,
 * creation time, state icon and text, and the action buttons for the current stage. render() fills
 * the shared fields first, starts a countdown for unpaid orders, and then lays out either the
 * after-sale panel or the normal state buttons. Button listeners read the order field when they
 * are clicked, so setOrder() changes the target of buttons already bound. cancelCountDownUtils()
 * stops the timer that render() may have started.
 */
package com.ixvirio.app.classes.street.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.street.OrderCountDownUtils;
import com.ixvirio.app.classes.street.StreetOrderDetailActivity;
import com.ixvirio.app.classes.street.model.Order;
import com.ixvirio.app.utils.TimeUtils;
import com.ixvirio.router.Router;

public class StreetOrderDetailPresenter extends StreetOrderOpPresenter {

    /**
     * Created once in the constructor and reused by every render() call; it is cancelled from the
     * finish callback or from cancelCountDownUtils().
     */
    private OrderCountDownUtils orderCountDownUtils;
    private Order order;

    /**
     * Holds every view this presenter writes to; none of them are created here.
     */
    private StreetOrderDetailActivity.ViewHolder viewHolder;
    /**
     * Renders the product block inside productInfoWithPriceLayout for the same order; setOrder()
     * keeps its order in step with this one.
     */
    private StreetProductInfoWithPricePresenter productInfoWithPricePresenter;

    public StreetOrderDetailPresenter(Order order, StreetOrderDetailActivity.ViewHolder viewHolder, Order.OnOrderOpListener orderOpListener) {
        super(orderOpListener, 0);
        this.viewHolder = viewHolder;
        this.order = order;
        // The view holder must be assigned before this line, because the product presenter is
        // built from one of its layouts.
        productInfoWithPricePresenter = new StreetProductInfoWithPricePresenter(this.viewHolder.productInfoWithPriceLayout, order);
        orderCountDownUtils = new OrderCountDownUtils();
    }

    public void render() {
        // One context, taken from the order-number view, serves for string lookups and is captured
        // by the countdown callback.
        final Context context = viewHolder.numTxt.getContext();
        // 设置收货人地址信息
        viewHolder.addressTxt.setText(order.getContact().getProvinceCityZone() + order.getContact().getAddress());
        // The creation time is formatted by TimeUtils and inserted into the localized title
        // pattern.
        viewHolder.createdTimeTxt.setText(String.format(context.getString(R.string.mall_order_create_time), TimeUtils.getFormatTime(order.getCreatedTime())));
        // Only state 0 starts a countdown, from the created and expire times; other states leave
        // leftTimeTxt to renderByState.
        if (order.getState() == 0) { // 待付款状态
            orderCountDownUtils.countDownHandler(context, viewHolder.leftTimeTxt, order.getCreatedTime(), order.getExpireTime(), new OrderCountDownUtils.OrderCountDownListener() {
                @Override
                public void onFinish() {
                    // The finish callback is posted to the main handler before it touches the
                    // view, so hiding the text and cancelling the timer also run on the main
                    // thread.
                    Ixvirio.getInstance().postMainHandler(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.leftTimeTxt.setVisibility(View.GONE);
                            orderCountDownUtils.cancelTimer();
                        }
                    });
                }
            });
        }
        // The order id goes into the localized title, and a private order gets the private suffix
        // appended after it.
        String orderNum = String.format(context.getString(R.string.mall_order_num_title), order.getId());
        if (order.getIsPrivate()) {
            orderNum += context.getString(R.string.mall_order_private);
        }
        viewHolder.numTxt.setText(orderNum);
        viewHolder.phoneTxt.setText(order.getContact().getPhone());
        viewHolder.usernameTxt.setText(order.getContact().getReceiver());
        // A null state description is shown as an empty string rather than passed to setText.
        viewHolder.stateDesTxt.setText(order.getStateDesc() == null ? "" : order.getStateDesc());
        // States 1, 2 and 3 mark the order so the sell action can be shown; no state resets the
        // flag to false here. It is set before the product presenter renders below.
        if (order.getState() == 1 || order.getState() == 2 || order.getState() == 3) {
            order.setShowSellOpBtn(true);
        }
        // 更新内容
        productInfoWithPricePresenter.render();
        // 根据状态设定操作布局
        if (order.isAfterSale() && order.getAfterSale() != null) {
            // The after-sale layout is used only when the order is flagged as after-sale and also
            // carries an after-sale object; otherwise the normal state buttons are laid out.
            renderAfterDetail(context);
        } else {
            renderByState(order.getState());
        }
    }

    /**
     * Stops the countdown that render() may have started; nothing here restarts it.
     */
    public void cancelCountDownUtils() {
        if (orderCountDownUtils != null) {
            orderCountDownUtils.cancelTimer();
        }
    }

    /**
     * Shows the state icon, the state text and the operation buttons for one order state; states 0
     * to 4 each have their own branch.
     */
    private void renderByState(int orderState) {
        final Context context = viewHolder.stateTxt.getContext();
        // Both views are hidden first, so only the state-0 branch makes them visible and a later
        // render in another state does not leave them shown.
        viewHolder.payActionBtn.setVisibility(View.GONE);
        viewHolder.leftTimeTxt.setVisibility(View.GONE);
        // The branch is chosen on the value returned from modifyExpireOrderState for the expire
        // and created times, so it can differ from the state render() tested with getState().
        orderState = OrderCountDownUtils.modifyExpireOrderState(orderState, order.getExpireTime(), order.getCreatedTime());
        // State 0 shows the pay button and the remaining-time text that render() started counting
        // down.
        if (orderState == 0) {
            viewHolder.stateImg.setImageResource(R.drawable.mall_order_detail_state_wait_for_paying_icon);
            viewHolder.stateTxt.setText(context.getString(R.string.mall_order_detail_wait_for_paying));
            viewHolder.payActionBtn.setVisibility(View.VISIBLE);
            viewHolder.leftTimeTxt.setVisibility(View.VISIBLE);
        } else if (orderState == 4) {
            viewHolder.stateImg.setImageResource(R.drawable.mall_order_detail_state_closed_icon);
            viewHolder.stateTxt.setText(context.getString(R.string.mall_order_detail_closed));
            viewHolder.detailOpLayout.setVisibility(View.VISIBLE);
            viewHolder.leftOpBtn.setVisibility(View.GONE);
            viewHolder.opBtn.setVisibility(View.VISIBLE);
            viewHolder.opBtn.setBackgroundResource(R.drawable.mall_order_op_grey_btn);
            viewHolder.opBtn.setTextColor(context.getResources().getColor(R.color.mall_order_grep_btn_color));
            viewHolder.opBtn.setText(context.getResources().getString(R.string.mall_order_del_btn));
            viewHolder.opBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    delOrderAction(context, order);
                }
            });
        } else if (orderState == 1) {
            viewHolder.stateImg.setImageResource(R.drawable.mall_order_detail_state_wait_for_consignment_icon);
            viewHolder.stateTxt.setText(context.getString(R.string.mall_order_detail_wait_for_sending));
            viewHolder.detailOpLayout.setVisibility(View.GONE);
        } else if (orderState == 2) {
            viewHolder.stateImg.setImageResource(R.drawable.mall_order_detail_state_consignment_icon);
            viewHolder.stateTxt.setText(context.getString(R.string.mall_order_detail_sended));
            viewHolder.detailOpLayout.setVisibility(View.VISIBLE);
            viewHolder.opBtn.setVisibility(View.VISIBLE);
            viewHolder.opBtn.setBackgroundResource(R.drawable.mall_order_op_pink_btn);
            viewHolder.opBtn.setTextColor(context.getResources().getColor(R.color.pink));
            viewHolder.opBtn.setText(context.getResources().getString(R.string.mall_order_confirm_btn));
            viewHolder.opBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    confirmOrderAction(context, order);
                }
            });
            viewHolder.leftOpBtn.setVisibility(View.VISIBLE);
            viewHolder.leftOpBtn.setBackgroundResource(R.drawable.mall_order_op_grey_btn);
            viewHolder.leftOpBtn.setTextColor(context.getResources().getColor(R.color.mall_order_grep_btn_color));
            viewHolder.leftOpBtn.setText(context.getResources().getString(R.string.mall_order_check_logistics));
            viewHolder.leftOpBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    checkDiliverInfoAction(context, order);
                }
            });
        } else if (orderState == 3) {
            viewHolder.stateImg.setImageResource(R.drawable.mall_order_detail_state_completed_icon);
            viewHolder.stateTxt.setText(context.getString(R.string.mall_order_detail_completed));
            viewHolder.detailOpLayout.setVisibility(View.VISIBLE);
            if (order.getServiceScore() > 0) { // 已评分
                viewHolder.leftOpBtn.setVisibility(View.GONE);
                viewHolder.opBtn.setVisibility(View.VISIBLE);
                viewHolder.opBtn.setBackgroundResource(R.drawable.mall_order_op_grey_btn);
                viewHolder.opBtn.setTextColor(context.getResources().getColor(R.color.mall_order_grep_btn_color));
                viewHolder.opBtn.setText(context.getResources().getString(R.string.mall_order_del_btn));
                viewHolder.opBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        delOrderAction(context, order);
                    }
                });
            } else {
                viewHolder.leftOpBtn.setVisibility(View.VISIBLE);
                viewHolder.leftOpBtn.setBackgroundResource(R.drawable.mall_order_op_grey_btn);
                viewHolder.leftOpBtn.setTextColor(context.getResources().getColor(R.color.mall_order_grep_btn_color));
                viewHolder.leftOpBtn.setText(context.getResources().getString(R.string.mall_order_del_btn));
                viewHolder.leftOpBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        delOrderAction(context, order);
                    }
                });
                viewHolder.opBtn.setVisibility(View.VISIBLE);
                viewHolder.opBtn.setBackgroundResource(R.drawable.mall_order_op_pink_btn);
                viewHolder.opBtn.setTextColor(context.getResources().getColor(R.color.pink));
                viewHolder.opBtn.setText(context.getResources().getString(R.string.street_order_check_reviews));
                viewHolder.opBtn.setOnClickListener(reviewsListener());
            }
        }

        // Tapping the product block opens product detail by product id and rush id. This listener
        // is set only on this path, not in the after-sale layout.
        viewHolder.productInfoWithPriceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Router.Street.createStreetProductDetailStation()
                        .setProductId(order.getProduct().getId())
                        .setRushId(order.getProduct().getRushId()).start(context);
            }
        });
    }

    /**
     * Builds the after-sale view: it hides the normal operation row and the product's sell action,
     * then fills the service panel from the after-sale type and delivery flag.
     */
    private void renderAfterDetail(Context context) {
        viewHolder.detailOpLayout.setVisibility(View.GONE);
        viewHolder.productInfoWithPriceLayout.getMallProductInfoLayout().getViewHolder().sellOp.setVisibility(View.GONE);

        // Types 0, 1 and 3 change nothing in this chain; they still reach the delivery check and
        // the state text below.
        if (order.getAfterSale().getType() == 0 || order.getAfterSale().getType() == 1) {

        } else if (order.getAfterSale().getType() == 2) {
            // Type 2 shows the service panel and its divider, and sets the progress title and
            // content only when each is non-null, so a null keeps the text already there.
            viewHolder.serviceLayout.setVisibility(View.VISIBLE);
            viewHolder.serviceDivider.setVisibility(View.VISIBLE);
            if (order.getAfterSale() != null) {
                String progressTitle = order.getAfterSale().getProgressTitle();
                if (progressTitle != null) {
                    viewHolder.serviceStateTxt.setText(progressTitle);
                }
                String progressContent = order.getAfterSale().getProgressContent();
                if (progressContent != null) {
                    viewHolder.serviceStateDesTxt.setText(progressContent);
                }
            }
            // Type 2 hides the logistics button here, but a delivery flag of 1 below shows it
            // again.
            viewHolder.serviceWriteLogisticsBtn.setVisibility(View.GONE);
        } else if (order.getAfterSale().getType() == 3) {

        }

        // The delivery check runs after the type chain for every type. It shows the panel and the
        // logistics button and sets both progress texts with no null check.
        if (order.getAfterSale().getNeedDelivery() == 1) { // 需要填写物流
            viewHolder.serviceLayout.setVisibility(View.VISIBLE);
            viewHolder.serviceStateTxt.setText(order.getAfterSale().getProgressTitle());
            viewHolder.serviceStateDesTxt.setText(order.getAfterSale().getProgressContent());
            viewHolder.serviceWriteLogisticsBtn.setVisibility(View.VISIBLE);
            viewHolder.serviceWriteLogisticsBtn.setOnClickListener(gotoLogisticsListener(context));
        }

        // Every after-sale order uses the refund icon, with the after-sale type description as the
        // state text.
        viewHolder.stateImg.setImageResource(R.drawable.street_aftersale_refund_icon);
        viewHolder.stateTxt.setText(order.getAfterSale().getTypeDesc());
    }

    /**
     * Opens the review screen for the current order with request code 834. The context comes from
     * opBtn at click time and is cast to Activity, so the host must be an Activity.
     */
    private View.OnClickListener reviewsListener() {
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Context context = viewHolder.opBtn.getContext();
                Router.Street.createStreetOrderReviewsStation()
                        .setOrder(order)
                        .startForResult((Activity) context, 834);
            }
        };
    }

    /**
     * Opens the after-sale logistics screen for the current order id with request code 836. The
     * context given here is cast to Activity when clicked.
     */
    private View.OnClickListener gotoLogisticsListener(final Context context) {
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Router.Street.createStreetAfterSaleLogisticsStation()
                        .setOrderId(order.getId())
                        .startForResult((Activity) context, 836);
            }
        };
    }

    /**
     * Replaces the order in both this presenter and the product presenter without redrawing; a new
     * render() call is needed to update the views.
     */
    public void setOrder(Order order) {
        this.order = order;
        productInfoWithPricePresenter.setOrder(order);
    }
}
