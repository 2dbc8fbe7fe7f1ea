/*
 * Shows a Taobao authorization screen and, once login succeeds, closes it and opens either the
 * Taobao cart or the order list. The mode comes from the launching intent through the router, and
 * initView uses it to choose the title, icon and tip text. A tap on the button starts the
 * AlibcManager login, whose success callback calls success() to finish this screen and pick the
 * destination. Activity results are also passed on to AlibcManager.
 */
package com.ixvirio.app.classes.street.guide;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.AliLoginCallback;
import com.alibaba.sdk.android.AlibcManager;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.TitleBarActivity;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.router.Router;
import com.ixvirio.router.street.StreetTaeAuthorizationStation;

public class StreetTaeAuthorizationActivity extends TitleBarActivity {

    @BindView(R.id.authorization_btn)
    Button mAuthorizationBtn;
    @BindView(R.id.icon)
    ImageView mIconImg;
    @BindView(R.id.tip_text)
    TextView  mTipTxt;
    //type: 0:cart; 1: order;
    private int mType = 0;

    @Override
    public int getContentLayout() {
        return R.layout.street_guide_unbind_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initView, because initView writes to the injected views,
        // which would still be null otherwise.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after the superclass handling and passes every result on to AlibcManager unchanged.
        AlibcManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    private void initView() {
        // The mode is always read from the intent that started this screen, replacing the default
        // of 0.
        StreetTaeAuthorizationStation tab = Router.Street.getStreetTaeAuthorizationStation(getIntent());
        mType = tab.getAuthorType();
        if (mType == 1) {
            mTitleBar.setTitle(R.string.street_menu_taobao);
            mIconImg.setImageResource(R.drawable.street_icon_tae_order);
            mTipTxt.setText(R.string.street_tae_order_tips);
        } else {
            mTitleBar.setTitle(R.string.street_cart_title);
            mIconImg.setImageResource(R.drawable.street_icon_tae_cart);
            mTipTxt.setText(R.string.street_tae_cart_tips);
        }
    }

    @OnClick(R.id.authorization_btn)
    void authorization() {
        loginTaobao();
    }

    private void loginTaobao() {
        AlibcManager.getInstance().LoginTaobao(new AliLoginCallback() {
            @Override
            public void onSuccess() {
                success();
                LogUtil.i(true, "loginTaobao onSuccess");
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed login is only logged; the screen stays open, so the user can press the
                // button again.
                LogUtil.e("loginTaobao onFailure code = {} msg = {} ", code, msg);
            }
        });
    }

    private void success() {
        // finish() runs before the cart or order page is shown, and that page still receives this
        // activity as its context.
        finish();
        if (mType == 0) {
            toTaeCart();
        } else {
            toTaobaoOrder();
        }
    }

    private void toTaeCart() {
        AlibcManager.getInstance().showCart(this, null);
    }

    private void toTaobaoOrder() {
        AlibcManager.getInstance().showOrder(this, null);
    }

}
