/*
 * Lets a user record the return shipment for an after-sale order. It loads the delivery companies,
 * offers them in a wheel dialog, takes a tracking number, and submits these with the order id.
 * onCreate reads the order id from the intent, looks up the views, starts the company request and
 * then wires the click handlers. The dialog, the validation and the submit share the company
 * array, the chosen index reasonIndex and resultCode. Picking the last company in the list hides
 * the tracking number field, and the form can then be submitted without a number.
 */
package com.ixvirio.app.classes.street;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.dialog.ExWheelViewDialog;
import com.ixvirio.app.classes.street.adapter.WheelAdapter;
import com.ixvirio.app.classes.street.model.DeliveryCompany;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.StreetHttpHelper;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.wheelview.OnWheelScrollListener;
import com.ixvirio.app.ui.wheelview.WheelView;
import com.ixvirio.router.Router;
import com.ixvirio.router.street.StreetAfterSaleLogisticsStation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StreetAfterSaleLogisticsActivity extends StreetBaseActivity {

    /**
     * Holds the views looked up once in initView; every other method reaches the layout through
     * it.
     */
    private ViewHolder viewHolder;
    /**
     * Null until the company request succeeds with a data array; while it is null the selector
     * does not open and canSubmit returns false.
     */
    private DeliveryCompany[] deliveryCompany;
    /**
     * Stays RESULT_CANCELED unless a submit succeeds, so leaving early reports a cancel.
     */
    private int resultCode = Activity.RESULT_CANCELED;
    /**
     * Taken from the routing intent in onCreate and sent unchanged with the submit request.
     */
    private long orderId;
    /**
     * Created by the first showSelectorDialog call that finds companies loaded, then kept and
     * reused.
     */
    private ExWheelViewDialog exWheelViewDialog;
    /**
     * Index into deliveryCompany of the chosen company. It starts at 0, changes when the wheel
     * stops scrolling, and is set to -1 by the dialog's cancel button; canSubmit accepts only 0 to
     * length - 1.
     */
    private int reasonIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StreetAfterSaleLogisticsStation station = Router.Street
                .getStreetAfterSaleLogisticsStation(getIntent());

        orderId = station.getOrderId();
        initView();
        // The request is asynchronous, so the listeners bound next can fire before the company
        // list arrives; the null checks on deliveryCompany cover that window.
        reqLogistic();
        bindListener();
    }

    class ViewHolder {
        private RelativeLayout applyLayout;
        private LinearLayout serviceMsgLayout;
        private TextView serviceMsgTxt;
        private RelativeLayout reasonLayout;
        public TextView companySelectTxt;
        public EditText logisticsNumEdit; //填写单号
        public TextView logisticsNumTxt;  //单号三个字
        public Button logisticsSubmitBtn;
    }

    private void initView() {
        viewHolder = new ViewHolder();
        viewHolder.applyLayout = findViewById(R.id.street_apply_layout);
        viewHolder.serviceMsgLayout = findViewById(R.id.street_service_msg_layout);
        viewHolder.serviceMsgTxt = findViewById(R.id.street_service_msg_txt);
        viewHolder.reasonLayout = findViewById(R.id.street_refund_reason_layout);
        viewHolder.companySelectTxt = findViewById(R.id.street_aftersale_logistics_company_select_txt);
        viewHolder.logisticsNumEdit = findViewById(R.id.street_aftersale_logistics_num_edit);
        viewHolder.logisticsNumTxt = findViewById(R.id.street_aftersale_logistics_num_txt);
        viewHolder.logisticsSubmitBtn = findViewById(R.id.street_aftersale_logistics_submit_btn);
    }

    private void bindListener() {
        viewHolder.reasonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectorDialog();
            }
        });



        viewHolder.logisticsSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reqSubmitLogistic();
            }
        });
    }

    private void showSelectorDialog() {
        // The dialog and its adapter are built once, on the first open after the company list has
        // arrived, around the array held at that moment. Later opens reuse them.
        if (deliveryCompany == null) {
            return;
        }
        if (exWheelViewDialog == null) {
            exWheelViewDialog = new ExWheelViewDialog(this);
            exWheelViewDialog.setWheelView(new WheelAdapter(this, deliveryCompany), new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {
                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    // Scrolling records the pick at once, so confirm can use it without asking the
                    // wheel again.
                    reasonIndex = wheel.getCurrentItem();
                }
            });
            exWheelViewDialog.setCancelButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // -1 means no choice, so canSubmit refuses until a later confirm sets a real
                    // index.
                    reasonIndex = -1;
                    exWheelViewDialog.dismiss();
                }
            });
            exWheelViewDialog.setConfirmButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After a cancel, confirming without scrolling takes whatever item the wheel
                    // currently shows.
                    if (reasonIndex == -1) {
                        reasonIndex = exWheelViewDialog.getWheelViewCurrentItem();
                    }
                    viewHolder.companySelectTxt.setText(deliveryCompany[reasonIndex].getName());
                    // The last entry is handled differently: with 4 companies, index 3 hides the
                    // tracking number label and field, and canSubmit then accepts an empty number.
                    // Any other index shows them again.
                    if (reasonIndex == deliveryCompany.length - 1) {
                        viewHolder.logisticsNumTxt.setVisibility(View.GONE);
                        viewHolder.logisticsNumEdit.setVisibility(View.GONE);
                    } else {
                        viewHolder.logisticsNumTxt.setVisibility(View.VISIBLE);
                        viewHolder.logisticsNumEdit.setVisibility(View.VISIBLE);
                    }
                    exWheelViewDialog.dismiss();
                }
            });
        }
        exWheelViewDialog.show();
    }

    private void showServiceMsgView(String msg) {
        // Replaces the form with the server's message under the result title; nothing in this
        // class shows the form again.
        mTitleBar.setTitle(getResources().getString(R.string.street_exchange_result_title));
        viewHolder.applyLayout.setVisibility(View.GONE);
        viewHolder.serviceMsgLayout.setVisibility(View.VISIBLE);
        viewHolder.serviceMsgTxt.setText(msg);
    }

    public void successAction(String msg) {
        showServiceMsgView(msg);
        // Marks success, so leaving afterwards returns RESULT_OK to the caller.
        resultCode = Activity.RESULT_OK;
    }

    public void backWithResult() {
        setResult(resultCode);
        // Calls the parent back, not this class's override, which would lead straight back here.
        super.back();
    }

    @Override
    public void back() {
        // Routes every back through backWithResult so the stored result code is set before
        // leaving.
        backWithResult();
    }

    private void reqLogistic(){
        showWaiting(null);
        StreetHttpHelper streetHttpHelper = new StreetHttpHelper(new HttpResponse(this){
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                hideWaiting();

                // A missing or non-array data field leaves deliveryCompany null, so the selector
                // stays closed and submit is refused.
                JSONArray jsonArray = data.optJSONArray("data");
                if (jsonArray == null) {
                    return;
                }
                deliveryCompany = new DeliveryCompany[jsonArray.length()];

                for (int i = 0; i < jsonArray.length(); i++){
                    deliveryCompany[i] = new DeliveryCompany();
                    try{
                        // A parse failure is only logged. That slot keeps the empty
                        // DeliveryCompany created above, so the array keeps its length and the
                        // last-entry rule still applies to the same index.
                        deliveryCompany[i].fromJson(DeliveryCompany.class, jsonArray.optJSONObject(i),deliveryCompany[i]);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int errCode) {
                super.onError(errCode);
                hideWaiting();
            }
        });
        streetHttpHelper.getDeliveryCompany();
    }

    private void reqSubmitLogistic() {
        // Read before validation; canSubmit reads the field again on its own.
        String numbers = viewHolder.logisticsNumEdit.getText().toString();
        if (canSubmit()) {
            showWaiting(null);
            StreetHttpHelper streetHttpHelper = new StreetHttpHelper(new HttpResponse(this){
                @Override
                public void onSuccess(JSONObject data) throws JSONException {
                    super.onSuccess(data);
                    hideWaiting();

                    // If the success flag is false or missing, the response only clears the
                    // waiting indicator and the form stays in place.
                    if (data.optBoolean("success")) {
                       successAction(data.optString("data"));
                    }
                }

                @Override
                public void onError(int errCode) {
                    super.onError(errCode);
                    hideWaiting();
                }
            });
            // Only reached after canSubmit passes, so reasonIndex is within the array here.
            streetHttpHelper.submitDelivery(orderId, deliveryCompany[reasonIndex].getId(), numbers);
        } else {
            // Shown for 1500 ms when no valid company is chosen, or when the number is empty for a
            // company that needs one.
            HintDialog.show(this, R.string.street_delivery_empty_msg, 1500);
        }
    }

    private boolean canSubmit() {

        // Example with 3 companies: index 1 and an empty number fails; index 2, the last, passes
        // with an empty number; index 3 fails the range check.
        String numbers = viewHolder.logisticsNumEdit.getText().toString();

        // reasonIndex is -1 after the selector was cancelled
        return deliveryCompany != null && reasonIndex >= 0 && reasonIndex < deliveryCompany.length
                && deliveryCompany[reasonIndex] != null
                && (reasonIndex == (deliveryCompany.length - 1)
                        || (numbers != null && numbers.length() != 0));
    }

    @Override
    public int getContentLayout() {
        return R.layout.street_aftersale_logistics_activity;
    }
}
