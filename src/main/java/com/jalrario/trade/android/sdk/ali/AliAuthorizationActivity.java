/*
 * Asks the user to authorize before showing either the cart or the order list, chosen by the
 * jutrade_author_type extra. Tapping the button starts a login through AlibcManager. On success
 * the activity sets RESULT_OK, opens the matching page and finishes, and onActivityResult passes
 * results on to AlibcManager.
 */
package com.jalrario.trade.android.sdk.ali;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalrario.trade.android.sdk.JuTradeSDK;
import com.jalrario.trade.android.sdk.R;
import com.jalrario.trade.android.sdk.base.TitleBarStyle;
import com.jalrario.trade.android.sdk.base.TitleBarView;
import com.jalrario.trade.android.sdk.model.data.Config;

public class AliAuthorizationActivity extends Activity implements View.OnClickListener {

    private TitleBarView mTitleBarView;
    private ImageView mIvIcon;
    private TextView mTvTips;
    private Button mAuthorBtn;

    private int mType = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jutrade_activity_authorization);
        initView();
    }

    private void initView() {
        mTitleBarView = findViewById(R.id.titleBarView);
        setTitleBar();

        mTitleBarView.setClickBackListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        mIvIcon = findViewById(R.id.iv_icon);
        mTvTips = findViewById(R.id.tv_tips);
        mAuthorBtn = findViewById(R.id.authorization_btn);
        mAuthorBtn.setOnClickListener(this);
        // Type 1 shows the order texts and keeps the layout's default icon; any other value,
        // including the default 0, shows the cart texts and icon.
        mType = getIntent().getIntExtra("jutrade_author_type", 0);
        if (1 == mType) {
            mTitleBarView.setTitle(R.string.jutrade_authorization_order);
            mTvTips.setText(R.string.jutrade_authorization_order_tips);
        } else {
            mTitleBarView.setTitle(R.string.jutrade_authorization_cart);
            mIvIcon.setImageResource(R.drawable.jutrade_authorization_car);
            mTvTips.setText(R.string.jutrade_authorization_cart_tips);
        }

    }

    /**
     * 设置标题栏信息
     */
    private void setTitleBar() {
        TitleBarStyle titleBarStyle = JuTradeSDK.getTitleBarStyle();
        if (titleBarStyle != null) {
            mTitleBarView.setTitleBarStyle(titleBarStyle);
        }
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Every tap starts a new login; on failure the callback only runs the base handling, so
        // this screen stays open.
        AlibcManager.getInstance().loginTaobao(new AliLoginCallback() {
            @Override
            public void onSuccess(int code) {
                super.onSuccess(code);
                setResult(Activity.RESULT_OK);
                // Only 0 and 1 open a page, so type 2, for example, shows the cart screen yet just
                // finishes after login.
                if (0 == mType) {
                    toTaobaoCart();
                } else if (1 == mType) {
                    toTaobaoOrder();
                }
                // finish runs after the next page is started, so the caller gets RESULT_OK while
                // the cart or order view opens.
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed unchanged to AlibcManager as well as to the base class.
        AlibcManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }


    private void toTaobaoCart() {
        Config mConfig = JuTradeSDK.getConfig();
        // A configured cart URL is shown through JuTradeSDK.show; a null config or an empty URL
        // falls back to AlibcManager.showCart, and toTaobaoOrder does the same with the order URL.
        if (mConfig != null && !TextUtils.isEmpty(mConfig.getTbCartUrl())) {
            JuTradeSDK.show(this, mConfig.getTbCartUrl());
        } else {
            AlibcManager.getInstance().showCart(this, null);
        }
    }

    private void toTaobaoOrder() {
        Config mConfig = JuTradeSDK.getConfig();
        if (mConfig != null && !TextUtils.isEmpty(mConfig.getTbOrderUrl())) {
            JuTradeSDK.show(this, mConfig.getTbOrderUrl());
        } else {
            AlibcManager.getInstance().showOrder(this, null);
        }
    }
}
