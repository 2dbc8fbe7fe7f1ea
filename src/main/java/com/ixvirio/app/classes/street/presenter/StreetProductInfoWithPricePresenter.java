/*
 * Fills one order row's price line and action buttons in a StreetProductInfoWithPriceLayout,
 * handing the product info part to a StreetProductInfoPresenter built over the layout's inner
 * layout. render() first draws the product info, then writes a total price with only the amount in
 * pink. It may then replace or hide that line for after-sale orders, and finally picks which
 * buttons show and what they do from the order state and after-sale type. The click listeners read
 * the order field at click time, so setOrder affects them too, but the views only change on the
 * next render().
 */
package com.ixvirio.app.classes.street.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.BaseActivity;
import com.ixvirio.app.classes.street.model.Order;
import com.ixvirio.app.classes.street.widget.StreetProductInfoWithPriceLayout;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.StreetHttpHelper;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.router.Router;

import org.json.JSONException;
import org.json.JSONObject;

public class StreetProductInfoWithPricePresenter {
    private StreetProductInfoWithPriceLayout mallProductInfoWithPriceLayout;
    /**
     * Draws the product info part of the same layout; setOrder keeps its order in step with this
     * presenter's.
     */
    private StreetProductInfoPresenter productInfoPresenter;
    private TextView priceView;
    private Order order;

    public StreetProductInfoWithPricePresenter(StreetProductInfoWithPriceLayout mallProductInfoWithPriceLayout, Order order) {
        this.mallProductInfoWithPriceLayout = mallProductInfoWithPriceLayout;
        this.productInfoPresenter = new StreetProductInfoPresenter(this.mallProductInfoWithPriceLayout.getMallProductInfoLayout(), order);
        this.priceView = mallProductInfoWithPriceLayout.getPriceTxt();
        this.order = order;
    }

    /**
     * Each call sets texts, visibility and listeners from the current order. Branches that are not
     * taken leave earlier view state as it was: for example, with a state outside 0–3, or when
     * isShowAfterSale() is false, the buttons keep whatever state they had before.
     */
    public void render(){
        productInfoPresenter.render();
        Context context = mallProductInfoWithPriceLayout.getContext();
        if(null != order.getSku()) {
            String headerStr = context.getString(R.string.street_order_total_price);
            // Uses the rush price when the product is flagged rush or the SKU has a rushId above
            // 0, otherwise the regular price. Prices are in cents, multiplied by count as a
            // double. Example: rush price 1990, count 3, gives 5970 / 100, so the text is "￥
            // 59.70".
            String salePricsStr = "￥ " + String.format("%.2f", ((double) ((order.getProduct() != null && order.getProduct().getIsRush()) || order.getSku().getRushId() > 0 ? order.getSku().getRushPrice() : order.getSku().getPrice()) * order.getCount()) / 100d);
            String totalPrice = headerStr + salePricsStr;
            SpannableString spannableString = new SpannableString(totalPrice);
            // The span starts at the end of the header, so only the "￥ amount" part turns pink and
            // the label keeps its default colour.
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.pink)), headerStr.length(), totalPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceView.setText(spannableString);
            mallProductInfoWithPriceLayout.setPriceVisibility(View.VISIBLE);
        }
        // For after-sale types 0 and 3, the price line is replaced by the order amount and the
        // refund amount. For any other type, or without a SKU, the price line is hidden.
        if(order.isAfterSale() && null != order.getAfterSale()) {
            if((order.getAfterSale().getType() == 0 || order.getAfterSale().getType() == 3) && null != order.getSku()) {
                // Same rush-or-regular price choice as the total line above.
                int price = ((order.getProduct() != null && order.getProduct().getIsRush()) || order.getSku().getRushId() > 0 ? order.getSku().getRushPrice() : order.getSku().getPrice());
                // The four trailing spaces keep the order amount apart from the refund part on the
                // same line.
                String dealPriceStr = context.getString(R.string.street_aftersale_exchange_money) + context.getString(R.string.street_product_dollar) + String.format("%.2f", ((double)price * order.getCount()) / 100d) + "    ";
                String refundPrice = context.getString(R.string.street_product_dollar) + String.format("%.2f", ((double)order.getAfterSale().getRefundPrice()) / 100d);
                String refundPricsStr = context.getString(R.string.street_aftersale_refund_money) + refundPrice;
                // The span covers only the refund amount and its currency sign, not its label.
                // Example: a 20-character deal part, a 5-character refund label and a 6-character
                // amount give start 25 and end 31.
                int start = dealPriceStr.length() + refundPricsStr.length() - refundPrice.length();
                int end = dealPriceStr.length() + refundPricsStr.length();
                SpannableString spannableString = new SpannableString(dealPriceStr + refundPricsStr);
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.pink)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceView.setText(spannableString);
                mallProductInfoWithPriceLayout.setPriceVisibility(View.VISIBLE);
            } else {
                mallProductInfoWithPriceLayout.setPriceVisibility(View.GONE);
            }
        }

        LogUtil.d("==================order.getAfterSale(): {}", order.getAfterSale());
        if(order.isShowAfterSale()) {
            // No after-sale record (or the flag is set but the record is null), so the buttons
            // follow the order state.
            if(!order.isAfterSale() || order.getAfterSale() == null) {
                // State 0 hides the divider and both buttons.
                if(order.getState() == 0) {
                    setOpLayoutInVisibility();
                } else if (order.getState() == 1) {
                    // State 1 shows contact-service on the left and refund on the right.
                    setOpLayoutVisibility();
                    mallProductInfoWithPriceLayout.getLeftOpBtn().setText(context.getString(R.string.street_aftersale_contact_service));
                    mallProductInfoWithPriceLayout.getOpBtn().setText(context.getString(R.string.mall_order_refund));
                    mallProductInfoWithPriceLayout.getLeftOpBtn().setOnClickListener(bindContactListener(context));
                    mallProductInfoWithPriceLayout.getOpBtn().setOnClickListener(bindRefundListener(context));
                } else if(order.getState() == 2) {
                    // States 2 and 3 get identical setups: contact-service on the left and
                    // ask-selling on the right.
                    setOpLayoutVisibility();
                    mallProductInfoWithPriceLayout.getLeftOpBtn().setText(context.getString(R.string.street_aftersale_contact_service));
                    mallProductInfoWithPriceLayout.getOpBtn().setText(context.getString(R.string.mall_order_ask_selling));
                    mallProductInfoWithPriceLayout.getLeftOpBtn().setOnClickListener(bindContactListener(context));
                    mallProductInfoWithPriceLayout.getOpBtn().setOnClickListener(bindAskSellingListener(context));
                } else if (order.getState() == 3) {
                    setOpLayoutVisibility();
                    mallProductInfoWithPriceLayout.getLeftOpBtn().setText(context.getString(R.string.street_aftersale_contact_service));
                    mallProductInfoWithPriceLayout.getOpBtn().setText(context.getString(R.string.mall_order_ask_selling));
                    mallProductInfoWithPriceLayout.getLeftOpBtn().setOnClickListener(bindContactListener(context));
                    mallProductInfoWithPriceLayout.getOpBtn().setOnClickListener(bindAskSellingListener(context));
                }
            } else {
                // With an after-sale record, types 1 and 2 keep only the right button, relabelled
                // to contact service. Any other type hides all buttons.
                if(1 == order.getAfterSale().getType() || 2 == order.getAfterSale().getType()) {
                    mallProductInfoWithPriceLayout.getPriceOpDivider().setVisibility(View.VISIBLE);
                    mallProductInfoWithPriceLayout.getLeftOpBtn().setVisibility(View.GONE);
                    mallProductInfoWithPriceLayout.getOpBtn().setVisibility(View.VISIBLE);
                    mallProductInfoWithPriceLayout.getOpBtn().setText(context.getString(R.string.street_aftersale_contact_service));
                    mallProductInfoWithPriceLayout.getOpBtn().setOnClickListener(bindContactListener(context));
                } else {
                    setOpLayoutInVisibility();
                }
            }
        }
    }

    /**
     * Opens the feedback screen for the id of whatever order is set when the click happens.
     */
    private View.OnClickListener bindContactListener(final Context context) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.Street.createStreetFeedbackStation()
                        .setOrderId(order.getId())
                        .start(context);
            }
        };
    }

    /**
     * If the order is already in after-sale, this shows a waiting dialog, asks the server for a
     * refund text and opens customer service with it. Otherwise it opens the service-choice
     * screen.
     */
    private View.OnClickListener bindAskSellingListener(final Context context) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(order.isAfterSale()) { //已申请售后
                    // The context must be a BaseActivity; any other Context makes this cast throw.
                    final BaseActivity activity = (BaseActivity) context;
                    if (activity != null && !activity.isFinishing()) {
                        activity.showWaiting(null);
                    }
                    StreetHttpHelper streetHttpHelper = new StreetHttpHelper(new HttpResponse(context) {
                        @Override
                        public void onSuccess(JSONObject data) throws JSONException {
                            super.onSuccess(data);
                            // optString gives an empty string for a missing key, and the length
                            // check then skips navigation, so the waiting dialog just closes.
                            String txt = data.optString("data");
                            if (activity != null && !activity.isFinishing()) {
                                activity.hideWaiting();
                            }
                            if (null != txt && txt.length() > 0) {
                                goCustomerServiceAction(context, txt);
                            }
                        }
                        @Override
                        public void onError(int errCode) {
                            super.onError(errCode);
                            if (activity != null && !activity.isFinishing()) {
                                activity.hideWaiting();
                            }
                        }
                    });
                    streetHttpHelper.getRefundTxt(order.getId());
                } else {
                    goServiceChooseAction(context);
                }
            }
        };
    }

    /**
     * Shares its after-sale path with the ask-selling listener. It differs only when no after-sale
     * exists: it then opens customer service directly with the order id.
     */
    private View.OnClickListener bindRefundListener(final Context context) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(order.isAfterSale()) { //已申请售后
                    final BaseActivity activity = (BaseActivity) context;
                    if (activity != null && !activity.isFinishing()) {
                        activity.showWaiting(null);
                    }
                    StreetHttpHelper streetHttpHelper = new StreetHttpHelper(new HttpResponse(context) {
                        @Override
                        public void onSuccess(JSONObject data) throws JSONException {
                            super.onSuccess(data);
                            String txt = data.optString("data");
                            if (activity != null && !activity.isFinishing()) {
                                activity.hideWaiting();
                            }
                            if (null != txt && txt.length() > 0) {
                                goCustomerServiceAction(context, txt);
                            }
                        }
                        @Override
                        public void onError(int errCode) {
                            super.onError(errCode);
                            if (activity != null && !activity.isFinishing()) {
                                activity.hideWaiting();
                            }
                        }
                    });
                    streetHttpHelper.getRefundTxt(order.getId());
                } else { //未申请申请售后
                    goCustomerServiceAction(context);
                }
            }
        };
    }

    /**
     * Opens customer service with service type 4, carrying the server text but no order id. All
     * three screens started for a result here use request code 836, so the receiving activity
     * cannot tell them apart by that code.
     */
    private void goCustomerServiceAction(Context context, String txt){
        Router.Street.createStreetCustomerServiceStation()
                .setServiceType(4)
                .setServiceMsg(txt)
                .startForResult((Activity) context, 836);
    }

    /**
     * Service type 1, identified by the order id instead of a message.
     */
    private void goCustomerServiceAction(Context context){
        Router.Street.createStreetCustomerServiceStation()
                .setOrderId(order.getId())
                .setServiceType(1)
                .startForResult((Activity) context, 836);
    }

    private void goServiceChooseAction(Context context){
        Router.Street.createStreetServiceChooseStation()
                .setOrderId(order.getId())
                .startForResult((Activity) context, 836);
    }

    /**
     * Shows the divider and both buttons; callers then set texts and listeners.
     */
    private void setOpLayoutVisibility() {
        this.mallProductInfoWithPriceLayout.getPriceOpDivider().setVisibility(View.VISIBLE);
        this.mallProductInfoWithPriceLayout.getLeftOpBtn().setVisibility(View.VISIBLE);
        this.mallProductInfoWithPriceLayout.getOpBtn().setVisibility(View.VISIBLE);
    }

    private void setOpLayoutInVisibility() {
        this.mallProductInfoWithPriceLayout.getPriceOpDivider().setVisibility(View.GONE);
        this.mallProductInfoWithPriceLayout.getLeftOpBtn().setVisibility(View.GONE);
        this.mallProductInfoWithPriceLayout.getOpBtn().setVisibility(View.GONE);
    }

    /**
     * Replaces the order for both presenters without redrawing; call render() afterwards to update
     * the views.
     */
    public void setOrder(Order order){
        this.order = order;
        this.productInfoPresenter.setOrder(order);
    }
}
