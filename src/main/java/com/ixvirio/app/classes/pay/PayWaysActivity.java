/*
 * Lets the user choose how to pay for an item. The price extra is shown, and the product_id and
 * target extras are handed to PayButtonClickListener and NativePayClickListener for the rebuy area
 * and the native pay option. A result with request code 11 and RESULT_OK closes the screen, and
 * the back key closes it with a slide-right animation. A PayHandler bound to this activity is
 * created with it.
 */
package com.ixvirio.app.classes.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.BaseActivity;
import com.ixvirio.app.widget.TopBarView;

/**
 * Use for pay the goods via Alipay and so on.
 */
public class PayWaysActivity extends BaseActivity {
    /**
     * Tag constant, not read anywhere else on this screen.
     */
    static String ALIXPAY_TAG = "AlixPay";
    private TextView priceTextView;
    private TopBarView titleBar;
    private RelativeLayout rebuyButton;
    /**
     * Created when the field is initialized and bound to this activity.
     */
    Handler mHandler = new PayHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_payways);
        titleBar = this.findViewById(R.id.titleBar);
        titleBar.setLeftClickListener(new PayWaysTopBarListener(this));

        Intent paramIntent = getIntent();
        String price = paramIntent.getStringExtra("price");
        final String productId = paramIntent.getStringExtra("product_id");
        final String target = paramIntent.getStringExtra("target");

        priceTextView = findViewById(R.id.SettingBuyDiamondDetailPrice);
        priceTextView.setText(price);
        rebuyButton = findViewById(R.id.SettingBuyDiamondDetailButton);
        // The incoming intent with all its extras goes to the rebuy listener, together with the
        // product id and target already read from it.
        final Intent intent = paramIntent;

        rebuyButton.setOnClickListener(new PayButtonClickListener(this, intent, productId, target));

        findViewById(R.id.payViaNative).setOnClickListener(new NativePayClickListener(this, productId, target));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only request code 11 together with RESULT_OK closes this screen; any other request code
        // or result code, such as RESULT_CANCELED, leaves it open.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * 监听物理按键返回按钮。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with the slide-right animation, but the event is still passed to super and
        // its result is returned; other keys go straight to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                this.finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
