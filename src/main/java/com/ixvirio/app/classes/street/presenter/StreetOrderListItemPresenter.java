/*
 * Binds one street order to a list row: render fills in the order number, the product block, the
 * state text and two action buttons, and wires click handlers that call order operations inherited
 * from StreetOrderOpPresenter or open pages through Router. Orders in after-sale take a separate
 * path driven by the after-sale type and cancel flag; all other orders are drawn from their
 * numeric state. While an order waits for payment, the presenter registers on the row layout's
 * GlobalTimer, updates the countdown on each tick, and redraws the row as closed once no time is
 * left. Payment is posted as a message to the list's handler.
 */
package com.ixvirio.app.classes.street.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.street.OrderCountDownUtils;
import com.ixvirio.app.classes.street.model.Order;
import com.ixvirio.app.classes.street.widget.StreetCountdownView;
import com.ixvirio.app.classes.street.widget.StreetOrderListItemLayout;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.TimeUtils;
import com.ixvirio.app.widget.GlobalTimer;
import com.ixvirio.router.Router;

// Order states: 0 waiting for payment, 1 paid, 2 on consignment, 3 completed, 4 closed.
public class StreetOrderListItemPresenter extends StreetOrderOpPresenter implements GlobalTimer.OnTickListener{

    /**
     * The same Order instance is given to the product presenter, and the countdown callback
     * changes its state in place.
     */
    private Order order;
    private Order.OnOrderOpListener onOrderOpListener;
    /**
     * Receives the pay message from orderOpAction; whoever owns this handler must handle what code
     * 153.
     */
    private Handler handler;

    private StreetOrderListItemLayout orderListItemLayout;
    private StreetOrderListItemLayout.ViewHolder viewHolder;
    /**
     * Draws the product and price block inside this row from the same order.
     */
    private StreetProductInfoWithPricePresenter productInfoWithPricePresenter;

    /**
     * Value handed to GlobalTimer through getPeriod as this presenter's tick interval.
     */
    private final long mPeriod = 1000;
    /**
     * Set only when the order is rendered in state 0; OnTick checks it for null before calling it.
     */
    private StreetCountdownView.onCloseTimeListener mCloseTimeListener = null;

    /**
     * position and the listener go to StreetOrderOpPresenter. The view holder is read from the
     * layout once and used for every later view update.
     */
    public StreetOrderListItemPresenter(StreetOrderListItemLayout orderListItemLayout,
                                        Order order, Order.OnOrderOpListener onOrderOpListener,
                                        int position, Handler handler) {
        super(onOrderOpListener, position);
        this.orderListItemLayout = orderListItemLayout;
        this.viewHolder = orderListItemLayout.getViewHolder();
        this.productInfoWithPricePresenter = new StreetProductInfoWithPricePresenter(viewHolder.productInfoWithPriceLayout, order);
        this.order = order;
        this.onOrderOpListener = onOrderOpListener;
        this.handler = handler;
    }

    /**
     * The order number is formatted from the order id, with a private-order suffix added when
     * getIsPrivate is true.
     */
    public void render() {
        Context context = viewHolder.orderNumTxt.getContext();
        String orderNum = String.format(context.getString(R.string.mall_order_num_title), order.getId());
        if (order.getIsPrivate()) {
            orderNum += context.getString(R.string.mall_order_private);
        }
        viewHolder.orderNumTxt.setText(orderNum);
        productInfoWithPricePresenter.render();
        // Both checks are needed: the flag selects the after-sale path, and the null check guards
        // the getAfterSale calls inside it. A flagged order with no after-sale object falls
        // through to normal state rendering.
        if (order.isAfterSale() && order.getAfterSale() != null) {
            renderAfterSale(order.getAfterSale().getType(), order.getAfterSale().getCanCancel());
            // Only the row click is set here; the two buttons get their listeners inside
            // renderAfterSale.
            bingAfterSaleListener();
        } else {
            // The two button renders come first. bindListener then replaces any click listener
            // they set on either button, so button taps end in orderOpAction and
            // orderLeftOpAction.
            renderLeftOpBtnByOrderState(order.getState());
            renderOpBtnByOrderState(order.getState());
            renderLeftTimeByOrderState(order.getState());
            bindListener(order.getState());
            // getStringByOrderState also sets the text colour, so this call must stay after the
            // others that touch orderStateTxt.
            viewHolder.orderStateTxt.setText(getStringByOrderState(order.getState()));
        }
    }

    /**
     * Resets the state text colour to pink and switches it to grey only for closed orders, so a
     * reused view never keeps the grey. A state outside 0..4 returns null, which clears the text.
     */
    private String getStringByOrderState(int orderState) {
        String stateString = null;
        Context context = viewHolder.orderStateTxt.getContext();
        viewHolder.orderStateTxt.setTextColor(context.getResources().getColor(R.color.pink));
        if (orderState == 0) {
            stateString = context.getString(R.string.street_order_wait_for_paying);
        } else if (orderState == 4) {
            stateString = context.getString(R.string.street_order_closed);
            viewHolder.orderStateTxt.setTextColor(context.getResources().getColor(R.color.mall_order_num_color));
        } else if (orderState == 1){
            stateString = context.getString(R.string.street_order_paied);
        } else if (orderState == 2) {
            stateString = context.getString(R.string.street_order_consignment);
        } else if (orderState == 3) {
            stateString = context.getString(R.string.street_order_completed);
        }
        return stateString;
    }

    /**
     * render left op btn
     */
    private void renderLeftOpBtnByOrderState(int orderState) {
        // Size and grey background are reset first so every branch starts from the same look. Text
        // colour is set only for state 0, so other states keep the colour the view already had.
        Context context = viewHolder.orderLeftOpBtn.getContext();
        viewHolder.orderLeftOpBtn.setTextSize(14);
        viewHolder.orderLeftOpBtn.setBackgroundResource(R.drawable.mall_order_op_grey_btn);
        if (orderState == 2) {
            viewHolder.orderLeftOpBtn.setVisibility(View.VISIBLE);
            viewHolder.orderLeftOpBtn.setText(context.getString(R.string.mall_order_check_logistics));
            // bindListener runs later in render and overwrites this listener with one that calls
            // orderLeftOpAction.
            viewHolder.orderLeftOpBtn.setOnClickListener(reviewsListener());
        } else if (orderState == 3) {
            // For a completed order the left delete button shows only while there is no service
            // score. With a score, delete moves to the right button instead, as
            // renderOpBtnByOrderState shows.
            if (order.getServiceScore() > 0) {
                viewHolder.orderLeftOpBtn.setVisibility(View.GONE);
            } else {
                viewHolder.orderLeftOpBtn.setVisibility(View.VISIBLE);
                viewHolder.orderLeftOpBtn.setText(context.getString(R.string.mall_order_del_btn));
            }
        } else if (orderState == 0) {
            viewHolder.orderLeftOpBtn.setVisibility(View.VISIBLE);
            viewHolder.orderLeftOpBtn.setBackgroundResource(R.drawable.mall_order_op_grey_btn);
            viewHolder.orderLeftOpBtn.setText(R.string.mall_order_closed);
            viewHolder.orderLeftOpBtn.setTextColor(context.getResources().getColor(R.color.mall_order_grep_btn_color));
        } else {
            viewHolder.orderLeftOpBtn.setVisibility(View.GONE);
        }
    }

    /**
     * render right op btn
     */
    private void renderOpBtnByOrderState(int orderState) {
        // Unlike the left button, this one is chosen from the state returned by
        // OrderCountDownUtils.modifyExpireOrderState, given the expiry and creation times.
        // orderOpAction uses the same call, so the label and the action agree.
        Context context = viewHolder.orderOpBtn.getContext();
        viewHolder.orderOpBtn.setGravity(Gravity.CENTER);
        viewHolder.orderOpBtn.setTextSize(14);
        int modifyExpireOrderState = OrderCountDownUtils.modifyExpireOrderState(orderState, order.getExpireTime(), order.getCreatedTime());
        if (modifyExpireOrderState == 0) {
            viewHolder.orderOpBtn.setBackgroundResource(R.drawable.mall_order_op_pink_btn);
            viewHolder.orderOpBtn.setText(R.string.street_order_pay_btn);
            viewHolder.orderOpBtn.setTextColor(context.getResources().getColor(R.color.pink));
        } else if (modifyExpireOrderState == 4) {
            viewHolder.orderOpBtn.setBackgroundResource(R.drawable.mall_order_op_grey_btn);
            viewHolder.orderOpBtn.setText(R.string.mall_order_del_btn);
            viewHolder.orderOpBtn.setTextColor(context.getResources().getColor(R.color.mall_order_grep_btn_color));
        } else if (modifyExpireOrderState == 1) {
            // Only this branch sets a right-aligned gravity, the smaller text size, padding and a
            // transparent background. The other branches reset gravity and size above but leave
            // padding as it is.
            viewHolder.orderOpBtn.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            viewHolder.orderOpBtn.setText(R.string.mall_order_wait_for_consignment);
            viewHolder.orderOpBtn.setTextSize(12);
            viewHolder.orderOpBtn.setPadding(0, 0, 0, ScreenUtils.dip2px(1));
            viewHolder.orderOpBtn.setTextColor(context.getResources().getColor(R.color.mall_order_num_color));
            viewHolder.orderOpBtn.setBackgroundResource(R.color.transparent);
        } else if (modifyExpireOrderState == 2) {
            viewHolder.orderOpBtn.setBackgroundResource(R.drawable.mall_order_op_pink_btn);
            viewHolder.orderOpBtn.setText(R.string.mall_order_confirm_btn);
            viewHolder.orderOpBtn.setTextColor(context.getResources().getColor(R.color.pink));
        } else if (modifyExpireOrderState == 3) {
            // Same score test as the left button: scored orders offer delete here, unscored ones
            // offer reviews.
            if (order.getServiceScore() > 0) {
                viewHolder.orderOpBtn.setTextSize(14);
                viewHolder.orderOpBtn.setBackgroundResource(R.drawable.mall_order_op_grey_btn);
                viewHolder.orderOpBtn.setText(context.getString(R.string.mall_order_del_btn));
            } else {
                viewHolder.orderOpBtn.setBackgroundResource(R.drawable.mall_order_op_pink_btn);
                viewHolder.orderOpBtn.setText(R.string.street_order_check_reviews);
                viewHolder.orderOpBtn.setTextColor(context.getResources().getColor(R.color.pink));
            }
        }
    }

    /**
     * render after sale type
     */
    private void renderAfterSale(int afterStatus, int canCancel) {
        // The visible text comes from the after-sale description; afterStatus only picks the
        // buttons.
        String stateString = order.getAfterSale().getTypeDesc();
        Context context = viewHolder.orderStateTxt.getContext();

        viewHolder.orderStateTxt.setTextColor(context.getResources().getColor(R.color.pink));
        viewHolder.orderStateTxt.setText(stateString);
        renderLeftOpBtnByAfterSaleState(afterStatus, canCancel);
        renderOpBtnByAftersaleState(afterStatus);
    }

    /**
     * render after sale type LeftOpBtn
     */
    private void renderLeftOpBtnByAfterSaleState(int afterStatus, int canCancel) {
        // The left button appears only when afterStatus is 2 and canCancel is not 0. Every other
        // combination hides it.
        Context context = viewHolder.orderLeftOpBtn.getContext();
        viewHolder.orderLeftOpBtn.setTextSize(14);
        viewHolder.orderLeftOpBtn.setBackgroundResource(R.drawable.mall_order_op_grey_btn);
        if (afterStatus == 2) {
            if (canCancel == 0) {
                viewHolder.orderLeftOpBtn.setVisibility(View.GONE);
            } else {
                viewHolder.orderLeftOpBtn.setVisibility(View.VISIBLE);
                viewHolder.orderLeftOpBtn.setText(context.getString(R.string.street_aftersale_cancel_apply));
                viewHolder.orderLeftOpBtn.setOnClickListener(cancelListener(context));
            }
        } else {
            viewHolder.orderLeftOpBtn.setVisibility(View.GONE);
        }
    }

    /**
     * render after sale OpBtn
     */
    private void renderOpBtnByAftersaleState(int afterStatus) {
        // Grey style and colour are applied before the branch. An afterStatus outside 0..3 keeps
        // that style but leaves the button's text and listener as they were.
        Context context = viewHolder.orderOpBtn.getContext();
        viewHolder.orderOpBtn.setTextSize(14);
        viewHolder.orderOpBtn.setBackgroundResource(R.drawable.mall_order_op_grey_btn);
        viewHolder.orderOpBtn.setTextColor(context.getResources().getColor(R.color.mall_order_grep_btn_color));
        if (afterStatus == 0) {
            viewHolder.orderOpBtn.setText(R.string.mall_order_del_btn);
            viewHolder.orderOpBtn.setOnClickListener(delOrderListener(context));
        } else if (afterStatus == 1) {
            viewHolder.orderOpBtn.setText(R.string.street_aftersale_cancel_apply);
            viewHolder.orderOpBtn.setOnClickListener(cancelListener(context));
        } else if (afterStatus == 2) {
            viewHolder.orderOpBtn.setText(R.string.street_aftersale_check_progress);
            viewHolder.orderOpBtn.setOnClickListener(viewAfterSaleListener(context));
        } else if (afterStatus == 3) {
            viewHolder.orderOpBtn.setText(R.string.mall_order_del_btn);
            viewHolder.orderOpBtn.setOnClickListener(delOrderListener(context));
        }
    }

    /**
     * Each listener captures orderState at bind time. When the countdown later sets the order to
     * closed, these clicks still act on the captured value; only orderOpAction recomputes the
     * effective state from the times.
     */
    private void bindListener(final int orderState) {
        viewHolder.orderOpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before the row's own handling; the
                // other listeners here do the same.
                VdsAgent.onClick(this, v);
                orderOpAction(orderState);
            }
        });

        viewHolder.orderLeftOpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                orderLeftOpAction(orderState);
            }
        });

        viewHolder.orderListItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Context context = viewHolder.orderListItemLayout.getContext();
                gotoOrderDetailAction(context);
            }
        });
    }

    /**
     * The row click opens the detail page in after-sale mode by order id, not with the full order
     * object.
     */
    private void bingAfterSaleListener() {
        viewHolder.orderListItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Context context = viewHolder.orderListItemLayout.getContext();
                gotoOrderAfterSaleAction(context);
            }
        });
    }

    /**
     * Example: a state 0 order whose adjusted state comes back as 4 runs delOrderAction, matching
     * the delete label renderOpBtnByOrderState gave it.
     */
    private void orderOpAction(int orderState) {
        Context context = viewHolder.orderOpBtn.getContext();
        int modifyExpireOrderState = OrderCountDownUtils.modifyExpireOrderState(orderState, order.getExpireTime(), order.getCreatedTime());
        if (modifyExpireOrderState == 0) {
            // the pay request is handled by the list's handler
            Message message = new Message();
            // The receiving handler reads the order back as a Parcelable under "street_order_key".
            message.what = 153;
            Bundle bundle = new Bundle();
            bundle.putParcelable("street_order_key", order);
            message.setData(bundle);
            handler.sendMessage(message);
        } else if (modifyExpireOrderState == 4) {
            delOrderAction(context, order);
        } else if (modifyExpireOrderState == 1) {
            // paid and waiting for consignment: nothing to do
        } else if (modifyExpireOrderState == 2) {
            confirmOrderAction(context, order);
        } else if (modifyExpireOrderState == 3) {
            if (order.getServiceScore() > 0) {
                delOrderAction(context, order);
            } else {
                gotoReviewsPage();
            }
        }
    }

    private View.OnClickListener delOrderListener(final Context context) {
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                delOrderAction(context, order);
            }
        };
    }

    private View.OnClickListener viewAfterSaleListener(final Context context) {
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Router.Street.createStreetDeliveryStation().setOrder(order).setType(2).start(context);
            }
        };
    }

    /**
     * Uses the raw state, unlike orderOpAction, matching renderLeftOpBtnByOrderState. States 1 and
     * 4 have no left action.
     */
    private void orderLeftOpAction(int orderState) {
        if (orderState == 2) {
            checkDiliverInfoAction(viewHolder.orderLeftOpBtn.getContext(), order);
        } else if (orderState == 3) {
            delOrderAction(viewHolder.orderLeftOpBtn.getContext(), order);
        } else if (orderState == 0) {
            closeOrderAction(viewHolder.orderLeftOpBtn.getContext(), order);
        }
    }

    private void gotoOrderDetailAction(Context context) {
        // The context is cast to Activity, so this throws ClassCastException if the row view's
        // context is not an Activity. The result arrives with request code 152.
        Router.Street.createStreetOrderDetailStation().setOrder(order).startForResult((Activity)context, 152);
    }

    private void gotoOrderAfterSaleAction(Context context) {
        // Uses the same request code 152 as the normal detail page, so the result handler sees
        // both cases under one code.
        Router.Street.createStreetOrderDetailStation().setOrderId(order.getId()).setIsAfterSale(true).startForResult((Activity)context, 152);
    }

    private View.OnClickListener reviewsListener() {
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoReviewsPage();
            }
        };
    }

    private View.OnClickListener cancelListener(final Context context) {
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                cancelOrderAction(context, order);
            }
        };
    }

    /**
     * Only unpaid orders show the countdown. The close callback marks the order closed locally and
     * redraws the state text and both buttons, without rebinding listeners.
     */
    private void renderLeftTimeByOrderState(int orderState) {
        if (orderState == 0) {
            mCloseTimeListener = new StreetCountdownView.onCloseTimeListener() {
                @Override
                public void onCloseTime() {
                    // The presenter stays registered on the timer, so any later tick that still
                    // gets null runs this callback again.
                    order.setState(4);
                    viewHolder.orderStateTxt.setText(getStringByOrderState(order.getState()));
                    viewHolder.leftTimeTxt.setVisibility(View.GONE);
                    renderOpBtnByOrderState(order.getState());
                    renderLeftOpBtnByOrderState(order.getState());
                }
            };
            // The timer belongs to the row layout, not to this presenter, so registration outlives
            // a single render call.
            GlobalTimer timer = orderListItemLayout.getmTimer();
            timer.register(this);
            timer.startTimer();
            viewHolder.leftTimeTxt.setVisibility(View.VISIBLE);
            // Calling OnTick once at once fills the countdown text, or closes an already expired
            // order, without waiting for the first timer period.
            OnTick();
        } else {
            viewHolder.leftTimeTxt.setVisibility(View.GONE);
        }
    }

    private void gotoReviewsPage() {
        Context context = viewHolder.orderOpBtn.getContext();
        // Request code 834 tells the reviews result apart from the 152 used by the detail pages.
        Router.Street.createStreetOrderReviewsStation().setOrder(order).startForResult((Activity) context, 834);
    }

    @Override
    public void OnTick() {
        // A null result is read as "no time left" and triggers the close callback; any non-null
        // string is shown.
        String countDownTime = TimeUtils.getMallOrderLeftTime(order.getCreatedTime(), order.getExpireTime());
        if (countDownTime != null) {
            setTime(countDownTime);
        } else {
            if (null != mCloseTimeListener) mCloseTimeListener.onCloseTime();
        }
    }

    @Override
    public long getPeriod() {
        return mPeriod;
    }

    /**
     * Only the countdown part is coloured. For example, with a 10-character header the prefix plus
     * newline is 11 characters, so a 5-character time gives a span from 11 to 16.
     */
    private void setTime(String countDownTime) {
        Context context = viewHolder.leftTimeTxt.getContext();
        String headerStr = context.getString(R.string.street_order_left_pay_time) + "\n";
        String leftTime = headerStr + countDownTime;
        SpannableString spannableString = new SpannableString(leftTime);
        int start = headerStr.length();
        int end = leftTime.length();
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.street_pink)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.leftTimeTxt.setText(spannableString);
    }

    /**
     * Stops the layout's shared timer if one exists, without unregistering this presenter.
     */
    public void onActivityDestory() {
        GlobalTimer timer = orderListItemLayout.getmTimer();
        if (timer != null) {
            timer.stopTimer();
        }
    }
}
