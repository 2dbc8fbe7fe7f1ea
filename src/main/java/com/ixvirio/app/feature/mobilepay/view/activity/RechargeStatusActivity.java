/*
 * Shows the result screen of a recharge or related payment. It reads the launching Intent, turns
 * it into a numeric result type, and then sets the icon, title, tip, amount and container
 * visibility to match that type. The intent can arrive in one of two shapes: a JSON string under
 * "params", or separate result_* extras. Either shape fills the same fields, which initViewByType
 * reads afterwards. The injected presenter is handed this view and then receives the activity's
 * start, resume, pause, stop and destroy callbacks.
 */
package com.ixvirio.app.feature.mobilepay.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvirio.app.common.view.activity.TitleBarActivity;
import com.ixvirio.app.feature.mobilepay.R;
import com.ixvirio.app.feature.mobilepay.internal.di.components.RechargeStatusComponent;
import com.ixvirio.app.feature.mobilepay.internal.di.components.RechargeComponentBuilder;
import com.ixvirio.app.feature.mobilepay.internal.di.modules.RechargeModule;
import com.ixvirio.app.feature.mobilepay.presenter.RechargeStatusPresenter;
import com.ixvirio.app.feature.mobilepay.view.RechargeStatusView;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.log.LogUtil;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeStatusActivity extends TitleBarActivity implements RechargeStatusView {
    @Inject
    RechargeStatusPresenter presenter;
    @BindView(com.ixvirio.app.R.id.earn_support_tip)
    TextView mTipView;
    @BindView(com.ixvirio.app.R.id.earn_support_divider_end)
    ImageView mDividerEnd;
    @BindView(com.ixvirio.app.R.id.earn_support_title)
    TextView mTitleView;
    @BindView(com.ixvirio.app.R.id.earn_support_option)
    TextView mOptionView;
    @BindView(com.ixvirio.app.R.id.earn_support_value)
    TextView mValueView;
    @BindView(com.ixvirio.app.R.id.earn_support_value_container)
    LinearLayout mValueContainer;
    @BindView(com.ixvirio.app.R.id.earn_support_option_container)
    LinearLayout mOptionContainer;
    @BindView(com.ixvirio.app.R.id.earn_support_status_container)
    RelativeLayout mStatusContainer;
    @BindView(com.ixvirio.app.R.id.earn_support_icon)
    ImageView mIcon;
    @BindView(com.ixvirio.app.R.id.earn_support_photo)
    TextView mPhoneNumber;

    private RechargeStatusComponent component;
    /**
     * Scratch values recomputed on each initViewByType call; a null or empty tip hides the tip
     * view.
     */
    private String tip;
    private String title;

    /**
     * Amount in hundredths of the currency unit, so 1050 is displayed as 10.50.
     */
    private int price;
    private String phoneNumber;
    private String skuName;

    /**
     * Screen mode: 2, 3, 4, 5 and 6 each select a layout in initViewByType; any other value,
     * including the default 0, matches no branch.
     */
    private int resultType;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_status;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on presenter already being injected at this point; a null presenter here would
        // throw.
        presenter.setView(this);
        // Binding has to happen before initViewByType, which touches every bound view.
        ButterKnife.bind(this);
        parseIntent(getIntent());
        initViewByType(resultType);
    }

    /**
     * Fills phoneNumber, skuName, price and resultType and chooses the back button label; a null
     * intent leaves every field at its default.
     */
    private void parseIntent(Intent intent) {
        if (null != intent) {
            String params = intent.getStringExtra("params");
            // A non-empty params string takes the JSON path; otherwise the individual extras are
            // read.
            if (!TextUtils.isEmpty(params)) {
                try {
                    JSONObject jsonParams = new JSONObject(params);
                    // The opt getters return an empty string, 0 or false for missing keys, so a
                    // partial JSON object still yields values.
                    phoneNumber = jsonParams.optString("phone");
                    skuName = jsonParams.optString("sku_str");
                    price = jsonParams.optInt("price");
                    int status = jsonParams.optInt("status");
                    boolean isLover = jsonParams.optBoolean("is_lover");

                    // Status 1 gives type 3 when is_lover is true, else 2; status 3 gives 6;
                    // status 2 gives 4. Any other status leaves resultType at 0.
                    switch (status) {
                        case 1: {
                            resultType = isLover ? 3 : 2;
                            break;
                        }
                        case 3: {
                            resultType = 6;
                            break;
                        }
                        case 2: {
                            resultType = 4;
                            break;
                        }
                    }

                } catch (JSONException e) {
                    // Only the JSONObject constructor can throw here, so malformed JSON leaves
                    // every field at its default while the title bar is still set below.
                    e.printStackTrace();
                }
                titleBar.setLeftButton(R.drawable.title_bar_icon_back, R.string.recharge_notices);
            } else {
                // Missing extras fall back to -1 for type and price and to null for the strings;
                // type -1 matches no layout branch.
                resultType = intent.getIntExtra("result_type", -1);
                price = intent.getIntExtra("result_price", -1);
                phoneNumber = intent.getStringExtra("result_photo_number");
                skuName = intent.getStringExtra("result_option");
                titleBar.setLeftButton(R.drawable.title_bar_icon_back, R.string.back);
            }
        }
    }

    /**
     * Type 5 is reachable only through the result_type extra, since the JSON mapping never
     * produces it.
     */
    private void initViewByType(int type) {
        LogUtil.d("initViewByType {} ", type);
        // Stores the type so the padding check below uses the same value that chose the branch.
        this.resultType = type;
        if (type == 2) { //正常充值
            tip = "";
            title = String.format(getString(R.string.recharge_result_success_recharge), skuName);
            mDividerEnd.setVisibility(View.GONE);
            mValueContainer.setVisibility(View.VISIBLE);
            mIcon.setImageResource(R.drawable.recharge_status_success);

            mOptionContainer.setVisibility(View.GONE);

        } else if (type == 3) { //成为情侣
            title = getString(R.string.recharge_result_success_lover);
            mIcon.setImageResource(R.drawable.recharge_status_success);
            tip = "";
            mDividerEnd.setVisibility(View.GONE);
            mValueContainer.setVisibility(View.GONE);
            mOptionContainer.setVisibility(View.VISIBLE);

        } else if (type == 4) { //充值失败
            title = getString(R.string.recharge_result_fail);
            tip = getString(R.string.recharge_result_fail_tip);
            mIcon.setImageResource(R.drawable.recharge_status_failed);
            mDividerEnd.setVisibility(View.GONE);
            mValueContainer.setVisibility(View.VISIBLE);
            mOptionContainer.setVisibility(View.VISIBLE);
        } else if (type == 5) { //收款金额
            title = getString(R.string.recharge_result_receive);
            mOptionContainer.setVisibility(View.VISIBLE);
            mIcon.setImageResource(R.drawable.recharge_status_money);
            mValueContainer.setVisibility(View.GONE);
            mDividerEnd.setVisibility(View.VISIBLE);
            tip = getString(R.string.recharge_result_receive_tip);
        } else if (type == 6) {//提现
            title = getString(R.string.recharge_result_withdraw);
            mOptionContainer.setVisibility(View.VISIBLE);
            mValueContainer.setVisibility(View.VISIBLE);
            tip = getString(R.string.recharge_result_withdraw_tip);
            mIcon.setImageResource(R.drawable.recharge_status_success);
            mDividerEnd.setVisibility(View.GONE);
        }
        // When no branch matched, title and tip keep their earlier values, which are null on the
        // first call, so the tip view ends up hidden.
        mTitleView.setText(title);
        if (TextUtils.isEmpty(tip)) {
            mTipView.setVisibility(View.GONE);
            // Only the lover result, which has no tip, gets a 6dp top gap; any type that shows a
            // tip gets 28dp instead.
            if (resultType == 3) {
                mStatusContainer.setPadding(0, ScreenUtils.dip2px(this, 6.0f), 0, 0);
            } else {
                mStatusContainer.setPadding(0, 0, 0, 0);
            }
        } else {
            mTipView.setVisibility(View.VISIBLE);
            mStatusContainer.setPadding(0, ScreenUtils.dip2px(this, 28.0f), 0, 0);
            mTipView.setText(tip);
        }
        // Option and phone text are filled for every type, even where their containers are hidden.
        mOptionView.setText(skuName);
        mPhoneNumber.setText(phoneNumber);
        // Converts hundredths to two decimals using the default locale. For example, price 1999
        // becomes 19.99, which is then placed into the recharge_price template.
        String formatPrice = String.format("%.2f", price / 100d);
        mValueView.setText(String.format(getString(R.string.recharge_price), formatPrice));
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        // Builds the feature component from the application component, the activity module and a
        // fresh RechargeModule, then injects the presenter into this activity.
        component = RechargeComponentBuilder.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .rechargeModule(new RechargeModule())
                .build();
        component.inject(this);
    }

    /**
     * Each lifecycle callback calls super first and then forwards the matching event to the
     * presenter.
     */
    @Override
    protected void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }
}
