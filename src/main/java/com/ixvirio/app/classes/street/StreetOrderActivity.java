/*
 * Shows the street module's orders in six pager tabs and lets the user pay for one order or for
 * several selected orders at once. The tab indicators and the ViewPager are kept in step by
 * toggleSelected, which both the page-change listener and the indicator clicks reach, while
 * loading each list is left to StreetOrderPagerAdapter. The Handler given to the adapter opens
 * payment for a single order on message 153. EventManager listeners for ids 833 and 835 track the
 * selected orders and the list size. Both payment paths give mPayTask a PayTaskPay state, and the
 * finish callback reaches toNextPage. A non-null mOrder marks the single-order path, so it is set
 * before paying and cleared afterwards.
 */
package com.ixvirio.app.classes.street;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.common.eventManager.EventManager;
import com.ixvirio.app.classes.common.eventManager.MessageEvent;
import com.ixvirio.app.classes.common.eventManager.OnEventListener;
import com.ixvirio.app.classes.street.adapter.StreetOrderPagerAdapter;
import com.ixvirio.app.classes.street.model.Order;
import com.ixvirio.app.classes.street.pay.StreetPayBaseActivity;
import com.ixvirio.app.classes.street.pay.StreetPayUtils;
import com.ixvirio.app.classes.street.pay.state.PayTask;
import com.ixvirio.app.classes.street.pay.state.PayTaskPay;
import com.ixvirio.app.classes.street.widget.StreetOrderPayDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.router.Router;
import com.ixvirio.router.street.StreetOrderRemindStation;
import com.ixvirio.router.street.StreetOrderStation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 逛街模块订单页面
 */
public class StreetOrderActivity extends StreetPayBaseActivity {

    private ViewPager orderPager;
    /**
     * Tab to open first, read from the route station in onCreate.
     */
    private int index;
    //标签部分
    private RelativeLayout wholeOrderIndicatorLayout;
    private RelativeLayout noPayOrerIndicatorLayout;
    private RelativeLayout paiedOrderIndicatorLayout;
    private RelativeLayout sendedOrderIndicatorLayout;
    private RelativeLayout receivedOrderIndicatorLayout;
    private RelativeLayout afterSaleOrderIndicatorLayout;
    /**
     * Tab labels use the selected state for their highlighted look, set only by toggleSelected.
     */
    private TextView wholeOrderIndicator;
    private TextView noPayOrderIndicator;
    private TextView paiedOrderIndicator;
    private TextView sendedOrderIndicator;
    private TextView receivedOrderIndicator;
    private TextView afterSaleIndicator;
    //标签部分结束
    //标签底层线
    private ImageView wholeOrderIndicatorImg;
    /**
     * Underline images are VISIBLE only under the current tab and INVISIBLE elsewhere, so the tabs
     * keep their layout space.
     */
    private ImageView noPayOrderIndicatorImg;
    private ImageView paiedOrderIndicatorImg;
    private ImageView sendedOrderIndicatorImg;
    private ImageView receivedOrderIndicatorImg;
    private ImageView afterSaleIndicatorImg;
    //合并支付

    private RelativeLayout unitePayLayout;
    /**
     * Holds the spanned total built by setPayPriceText.
     */
    private TextView paycountTxt;
    /**
     * Selected and clickable only while orders holds at least one entry.
     */
    private Button topayBtn;

    /**
     * Shown by the 835 listener when the current tab has no orders, and hidden again on every tab
     * switch.
     */
    private LinearLayout emptyTipsLayout;
    private ImageView emptyTipsImg;
    private TextView emptyTipsTxt;
    /**
     * Running sum of the selected orders' line prices, in the same integer unit as the SKU prices;
     * it is divided by 100 only for display.
     */
    private int totalPrice = 0;

    /**
     * Order being paid on its own; toNextPage treats a non-null value as the single-order path.
     */
    private Order mOrder = null;
    /**
     * Selected orders keyed by id, filled by the 833 listener and read by checkoutAction for
     * combined payment.
     */
    private HashMap<Long, Order> orders = new HashMap<>();
    /**
     * Ids handed to the reminder screen: set by checkoutAction for combined payment, or replaced
     * in toNextPage with the single order's id.
     */
    long[] orderIds = null;

    private StreetOrderPagerAdapter mallOrderPagerAdapter;


    /**
     * Created on the activity's thread. Message 153 carries an Order under "street_order_key" and
     * opens the payment dialog for that order alone.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 153) {
                Bundle data = msg.getData();
                // Stored in the field so toNextPage can later compute this order's price and id
                // after payment finishes.
                mOrder = data.getParcelable("street_order_key");
                StreetPayUtils.showPaymentDialog(StreetOrderActivity.this, new StreetOrderPayDialog.OnPayClickListener() {
                    @Override
                    public void onButtonClick(String payType) {
                        if (mOrder != null) {
                            // The price rule is the rush price when the product is flagged rush or
                            // the SKU has a rushId above 0, otherwise the normal price, times the
                            // count; for example, rush price 990 with count 2 gives 1980. The same
                            // rule appears in the 833 listener and toNextPage and should stay the
                            // same in all three places.
                            int price = 0;
                            if ((mOrder.getProduct() != null && mOrder.getProduct().getIsRush())
                                    || mOrder.getSku().getRushId() > 0) {
                                price = mOrder.getSku().getRushPrice() * mOrder.getCount();
                            } else {
                                price = mOrder.getSku().getPrice() * mOrder.getCount();
                            }

                            // Single-id PayTaskPay; request starts the pay flow, whose steps
                            // report back through the listener from initPayStateListener.
                            mPayTask.setState(new PayTaskPay(StreetOrderActivity.this
                                    , mOrder.getId()
                                    , payType
                                    , price));
                            mPayTask.request();
                        }
                    }
                });
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be found before bindListener attaches listeners to them and before
        // toggleSelected touches them.
        initView();
        bindListener();
        StreetOrderStation station = Router.Street.getStreetOrderStation(getIntent());
        index = station.getOrderIndex();
        // Highlights the routed tab and moves the pager there before the first list load.
        toggleSelected(index);
        initEvent();
        // The load is delayed 200 ms through refreshOrderList; mPayTask is created on the next
        // line, before any pay click can arrive.
        refreshOrderList(index);
        mPayTask = new PayTask(this, initPayStateListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the adapter's resources and unregisters both event ids so the listeners holding
        // this activity are dropped.
        mallOrderPagerAdapter.destroy();
        EventManager.getInstance().clearEvent(833L);
        EventManager.getInstance().clearEvent(835L);
    }

    @Override
    public int getContentLayout() {
        return R.layout.street_order_activity;
    }

    private void initView(){

        orderPager = findViewById(R.id.mall_order_pager);
        wholeOrderIndicatorLayout = findViewById(R.id.mall_whole_order_indicator_layout);
        noPayOrerIndicatorLayout = findViewById(R.id.mall_no_pay_order_indicator_layout);
        paiedOrderIndicatorLayout = findViewById(R.id.mall_paied_order_indicator_layout);
        sendedOrderIndicatorLayout = findViewById(R.id.mall_sended_order_indicator_layout);
        receivedOrderIndicatorLayout = findViewById(R.id.mall_received_order_indicator_layout);
        afterSaleOrderIndicatorLayout = findViewById(R.id.mall_aftersale_order_indicator_layout);
        wholeOrderIndicator = findViewById(R.id.mall_whole_order_indicator);
        noPayOrderIndicator = findViewById(R.id.mall_no_pay_order_indicator);
        paiedOrderIndicator = findViewById(R.id.mall_paied_order_indicator);
        sendedOrderIndicator = findViewById(R.id.mall_sended_order_indicator);
        receivedOrderIndicator = findViewById(R.id.mall_received_order_indicator);
        afterSaleIndicator = findViewById(R.id.mall_aftersale_order_indicator);

        wholeOrderIndicatorImg = findViewById(R.id.mall_whole_order_indicator_img);
        noPayOrderIndicatorImg = findViewById(R.id.mall_no_pay_order_indicator_img);
        paiedOrderIndicatorImg = findViewById(R.id.mall_paied_order_indicator_img);
        sendedOrderIndicatorImg = findViewById(R.id.mall_sended_order_indicator_img);
        receivedOrderIndicatorImg = findViewById(R.id.mall_received_order_indicator_img);
        afterSaleIndicatorImg = findViewById(R.id.mall_customer_aftersale_order_indicator_img);

        unitePayLayout = findViewById(R.id.street_order_unite_pay_layout);
        paycountTxt = findViewById(R.id.street_paycount_txt);
        topayBtn = findViewById(R.id.street_topay_btn);

        emptyTipsLayout = findViewById(R.id.street_order_empty_tips_layout);
        emptyTipsImg = findViewById(R.id.street_order_empty_tips_img);
        emptyTipsTxt = findViewById(R.id.street_order_empty_tips_txt);

        // Starts with nothing selected and a total of 0.00.
        topayBtn.setSelected(false);
        setPayPriceText(totalPrice);
        // The adapter receives the handler, which is the route by which message 153 can reach this
        // activity.
        mallOrderPagerAdapter = new StreetOrderPagerAdapter(this, handler);
        orderPager.setAdapter(mallOrderPagerAdapter);

    }

    /**
     * Builds the header string, "￥ " and the amount with two decimals from totalPrice / 100.0; for
     * example 1250 shows as 12.50 and 0 shows as 0.00.
     */
    private void setPayPriceText(int totalPrice) {
        String headerStr = getString(R.string.street_cart_total_price);
        String salePricsStr = headerStr + "￥ " + String.format("%.2f", totalPrice == 0 ? 0 : totalPrice / 100.0);
        SpannableString spannableString = new SpannableString(salePricsStr);
        // The span begins at the end of the header, so only the currency sign and the amount are
        // coloured.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.street_pink)), headerStr.length(), salePricsStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        paycountTxt.setText(spannableString);
    }

    /**
     * Registers the listeners keyed by ids 833 and 835; onDestroy clears both.
     */
    private void initEvent(){

        //点击订单时 合并底部显示合计
        EventManager.getInstance().register(833L, new OnEventListener() {
            @Override
            public void onEvent(MessageEvent messageEvent) {
                Bundle bundle = messageEvent.getData();
                if (bundle != null) {
                    String op = bundle.getString("street_order_op_key");
                    // Unselect-all resets the sum, the map and the button together so all three
                    // stay consistent.
                    if (op.equalsIgnoreCase("street_order_unselect_all_action")) {
                        totalPrice = 0;
                        orders.clear();
                        topayBtn.setSelected(false);
                        topayBtn.setClickable(false);
                        setPayPriceText(totalPrice);
                    } else {
                        // In any other case the op string is both the action and the bundle key
                        // under which the order is stored.
                        Order order = bundle.getParcelable(op);
                        int price = 0;
                        LogUtil.d("===========op: {}", op);
                        // Same price rule as the handler's pay path.
                        if ((order.getProduct() != null && order.getProduct().getIsRush()) || order.getSku().getRushId() > 0) {
                            price = order.getSku().getRushPrice() * order.getCount();
                        } else {
                            price = order.getSku().getPrice() * order.getCount();
                        }

                        // Only "street_order_select_action" adds; any other op subtracts the price
                        // and removes the id. For example, selecting orders worth 500 and 300
                        // gives 800, and unselecting the first leaves 300.
                        if (op.equalsIgnoreCase("street_order_select_action")) {
                            totalPrice = totalPrice + price;
                            orders.put(order.getId(), order);
                        } else {
                            totalPrice -= price;
                            orders.remove(order.getId());
                        }

                        setPayPriceText(totalPrice);

                        // The button is enabled exactly when at least one order is selected.
                        if (orders.size() > 0) {
                            topayBtn.setSelected(true);
                            topayBtn.setClickable(true);
                        } else {
                            topayBtn.setSelected(false);
                            topayBtn.setClickable(false);
                        }
                    }
                }
            }
        });
        //事件结束
        //暂无任务和订单时合并支付隐藏
        EventManager.getInstance().register(835L, new OnEventListener() {
            @Override
            public void onEvent(MessageEvent messageEvent) {
                Bundle bundle = messageEvent.getData();
                if (bundle != null) {
                    // A reported count of 0 falls back to the adapter's own count for the current
                    // page before the tab is treated as empty.
                    int orderDataCount = bundle.getInt("order_size_keys");
                    int type = orderPager.getCurrentItem();
                    LogUtil.d("orderList type= {} count = {}", type, orderDataCount);
                    if (orderDataCount == 0) {
                        orderDataCount = mallOrderPagerAdapter.getCurrOrderListDataCount(type);
                    }
                    LogUtil.d("orderList type= {} orderDataCount= {}", type, orderDataCount);
                    // With orders present the empty tips hide, and the combined-pay bar appears
                    // only on tab 1.
                    if (orderDataCount > 0) {
                        emptyTipsLayout.setVisibility(View.GONE);
                        if (type == 1) {
                            unitePayLayout.setVisibility(View.VISIBLE) ;
                        } else {
                            unitePayLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // Tab 5 gets its own empty icon and text; every other tab shares the order
                        // ones.
                        if (type == 5) {
                            emptyTipsImg.setImageResource(R.drawable.street_refund_empty_icon);
                            emptyTipsTxt.setText(R.string.street_aftersale_empty_tips);
                        } else {
                            emptyTipsImg.setImageResource(R.drawable.street_order_empty_icon);
                            emptyTipsTxt.setText(R.string.street_order_empty_tips);
                        }
                        emptyTipsLayout.setVisibility(View.VISIBLE);
                        // Other tabs need no change here because toggleSelected already hid the
                        // bar when they were selected.
                        if (type == 1) {
                            unitePayLayout.setVisibility(View.GONE) ;
                        }
                    }
                }
            }
        });
    }
    private void bindListener(){

        // Swipes and setCurrentItem calls both end here, which updates the indicators and asks the
        // adapter for the page-change refresh.
        orderPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                toggleSelected(position);
                refreshOrderListWhenPageChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        wholeOrderIndicatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Each indicator only moves the pager; the highlight changes when onPageSelected
                // fires, and clicking the current tab does nothing.
                if(orderPager.getCurrentItem()!= 0){
                    orderPager.setCurrentItem(0,true);
                }
            }
        });

        noPayOrerIndicatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(orderPager.getCurrentItem()!= 1){
                    orderPager.setCurrentItem(1,true);

                }
            }
        });

        paiedOrderIndicatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(orderPager.getCurrentItem()!= 2){
                    orderPager.setCurrentItem(2,true);

                }
            }
        });

        sendedOrderIndicatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(orderPager.getCurrentItem()!=3){
                    orderPager.setCurrentItem(3,true);
                }
            }
        });

        receivedOrderIndicatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(orderPager.getCurrentItem()!= 4){
                    orderPager.setCurrentItem(4,true);
                }
            }
        });

        // Pays for every order currently in the orders map.
        topayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                checkoutAction(orders);
            }
        });
        // Stays unclickable until the 833 listener records a selection.
        topayBtn.setClickable(false);

        afterSaleOrderIndicatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(orderPager.getCurrentItem()!= 5){
                    orderPager.setCurrentItem(5,true);
                }
            }
        });

        // Opens address management with selector mode off, so it is used for browsing addresses,
        // not for returning one.
        mTitleBar.setRightButtonClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Router.Street.createStreetAddressManagerStation()
                        .setIsSelectorMode(false)
                        .start(StreetOrderActivity.this);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("resultCode {} {} {}", requestCode, resultCode, data);
        // Only results with RESULT_OK act: 152 reloads the current tab, while 834 shows a hint for
        // 1500 ms and reloads tab 4.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 152) {
                refreshOrderList(orderPager.getCurrentItem());
            } else if (requestCode == 834) {
                HintDialog.showOk(this, R.string.street_order_reviews_success, 1500L);
                refreshOrderList(4);
            }
        }
    }

    /**
     * Resets the empty tips and the pay bar on every switch; the 835 listener shows them again
     * once the new list reports its size.
     */
    private void toggleSelected(int position) {

        emptyTipsLayout.setVisibility(View.GONE);
        unitePayLayout.setVisibility(View.GONE);
        boolean wholeOrderSelected = position == 0 ? true : false;
        boolean noPayOrderSelected = position == 1 ? true : false;
        boolean paiedOrderSelected = position == 2 ? true : false;
        boolean sendedOrderSelected = position == 3 ? true : false;
        boolean receivedOrderSelected = position == 4 ? true : false;
        boolean afterSaleOrderSelected = position == 5 ? true : false;
        int wholeOrderImgVisible = wholeOrderSelected ? View.VISIBLE : View.INVISIBLE;
        int noPayOrderImgVisible = noPayOrderSelected   ? View.VISIBLE : View.INVISIBLE;
        int paiedOrderImgVisible = paiedOrderSelected   ? View.VISIBLE : View.INVISIBLE;
        int sendedOrderImgVisible = sendedOrderSelected  ? View.VISIBLE : View.INVISIBLE;
        int receiverdOrderImgVisible = receivedOrderSelected  ? View.VISIBLE : View.INVISIBLE;
        int afterSaleOrderImgVisible = afterSaleOrderSelected ? View.VISIBLE : View.INVISIBLE;

        wholeOrderIndicator.setSelected(wholeOrderSelected);
        wholeOrderIndicatorImg.setVisibility(wholeOrderImgVisible);
        noPayOrderIndicator.setSelected(noPayOrderSelected);
        noPayOrderIndicatorImg.setVisibility(noPayOrderImgVisible);
        paiedOrderIndicator.setSelected(paiedOrderSelected);
        paiedOrderIndicatorImg.setVisibility(paiedOrderImgVisible);
        sendedOrderIndicator.setSelected(sendedOrderSelected);
        sendedOrderIndicatorImg.setVisibility(sendedOrderImgVisible);
        receivedOrderIndicator.setSelected(receivedOrderSelected);
        receivedOrderIndicatorImg.setVisibility(receiverdOrderImgVisible);
        afterSaleIndicator.setSelected(afterSaleOrderSelected);
        afterSaleIndicatorImg.setVisibility(afterSaleOrderImgVisible);
        // When called from onPageSelected the pager is already on this position, so ViewPager does
        // not dispatch the selection again.
        orderPager.setCurrentItem(position);

    }

    /**
     * Runs on the main handler after 200 ms, with the position fixed at the time of the call.
     */
    private void refreshOrderList(final int position) {
        Ixvirio.getInstance().postMainHandlerDelay(new Runnable() {
            @Override
            public void run() {
                mallOrderPagerAdapter.refreshCurOrder(position);
            }
        }, 200L);

    }

    private void refreshOrderListWhenPageChange(final int position) {
        mallOrderPagerAdapter.refreshCurOrderWhenPageChange(position);
    }

    /**
     * The waiting indicator shown on start stays up through successful intermediate steps; each
     * step hides it only on failure, and the finish and query-paid steps always hide it.
     */
    private PayTask.PayTaskOnStateFinishListener initPayStateListener() {
        PayTask.PayTaskOnStateFinishListener listener = new PayTask.PayTaskOnStateFinishListener() {
            @Override
            public void onStart() {
                showWaiting(null);
            }

            @Override
            public void onPayTaskSubmit(boolean success, JSONObject data) {
                if (!success) {
                    hideWaiting();
                }
            }

            @Override
            public void onPayTaskBuyQuery(boolean success, JSONObject data) {
                if (!success) {
                    hideWaiting();
                }
            }

            @Override
            public void onPayTaskPay(boolean success, JSONObject data) {
                if (!success) {
                    hideWaiting();
                }
            }

            @Override
            public void onPayTaskPayQuery(boolean success, JSONObject data) {
                if (!success) {
                    hideWaiting();
                }
            }

            @Override
            public void onPayTaskPayFinish(boolean success, JSONObject data) {
                hideWaiting();
                // Reports success or failure to the reminder screen in both cases.
                toNextPage(success);
            }

            @Override
            public void onPayTaskQueryPaid(boolean success, JSONObject data) {
                hideWaiting();
            }
        };
        return listener;
    }

    /**
     * Copies the ids of the selected orders into the orderIds field so toNextPage can pass them on
     * after payment.
     */
    private void checkoutAction(Map<Long, Order> orderMap) {
        Set<Long> keysets = orderMap.keySet();
        Iterator<Long> iterator = keysets.iterator();
        List<Long> orders = new ArrayList<>();
        int i = 0;
        while (iterator.hasNext()) {
            Long key = iterator.next();
            // The index i always equals the list size, so this appends in the map's iteration
            // order.
            orders.add(i, orderMap.get(key).getId());
            i++;
        }
        orderIds = new long[orders.size()];
        for (int j = 0;j < orders.size();j++) {
            orderIds[j] = orders.get(j);
        }

        StreetPayUtils.showPaymentDialog(this, new StreetOrderPayDialog.OnPayClickListener() {
            @Override
            public void onButtonClick(String payType) {
                // Clears any single order so that toNextPage uses the combined ids and totalPrice.
                mOrder = null;
                mPayTask.setState(new PayTaskPay(StreetOrderActivity.this
                        , orderIds
                        , payType
                        , totalPrice));
                mPayTask.request();
            }
        });
    }

    /**
     * Opens the reminder screen with order state 1 on success and 0 otherwise, then refreshes the
     * lists.
     */
    private void toNextPage(boolean success) {
        LogUtil.d("success = {}", success);

        StreetOrderRemindStation station = Router.Street.createStreetOrderRemindStation();
        if (success) {
            station.setOrderState(1);
        } else {
            station.setOrderState(0);
        }

        // On the single-order path the price is recomputed with the same rush rule and orderIds is
        // narrowed to that one id; otherwise the combined total is passed.
        if (mOrder != null) {
            int price = 0;
            if ((mOrder.getProduct() != null && mOrder.getProduct().getIsRush())
                    || mOrder.getSku().getRushId() > 0) {
                price = mOrder.getSku().getRushPrice() * mOrder.getCount();
            } else {
                price = mOrder.getSku().getPrice() * mOrder.getCount();
            }
            orderIds = new long[] {mOrder.getId()};
            station.setTotalPrice(price);
        } else {
            station.setTotalPrice(totalPrice);
        }

        station.setOrderIds(orderIds);
        station.setRemindType(1);
        LogUtil.d(" success = {} orderIds = {}", success, orderIds);
        station.start(this);
        // Reloads the tab that is showing; on success the pager moves to tab 2, which also
        // triggers onPageSelected, and a reload of the tab then showing is scheduled.
        refreshOrderList(orderPager.getCurrentItem());
        if (success) {
            if (orderPager.getCurrentItem() != 2) {
                orderPager.setCurrentItem(2, true);
            }
            refreshOrderList(orderPager.getCurrentItem());
        }

        // Clears the single order so that a later combined payment is not mistaken for the
        // single-order path.
        mOrder = null;
    }

}
