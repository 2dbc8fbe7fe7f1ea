package com.ixvirio.app.feature.mobilepay.view.dialog;

import android.content.Context;

import com.ixvirio.app.feature.mobilepay.R;
import com.ixvirio.app.ui.dialog.CommonDialog;

/**
 * Asks how to pay a top-up: WeChat (channel 1) or Alipay (channel 2).
 */
public class PayTypeDialog extends CommonDialog {

    public static final int CHANNEL_WECHAT = 1;
    public static final int CHANNEL_ALIPAY = 2;

    /** Hears the way of paying picked. */
    public interface OnPayTypeSelectedListener {
        void onPayTypeSelected(int channel);
    }

    private OnPayTypeSelectedListener listener;

    public PayTypeDialog(Context context) {
        super(context);
        setTitle(R.string.recharge_pay_type);
        addButton(R.string.recharge_pay_wechat, BTN_TYPE_DEF, (OnButtonClickListener) dialog -> select(CHANNEL_WECHAT));
        addButton(R.string.recharge_pay_alipay, BTN_TYPE_DEF, (OnButtonClickListener) dialog -> select(CHANNEL_ALIPAY));
    }

    public void setOnPayTypeSelectedListener(OnPayTypeSelectedListener listener) {
        this.listener = listener;
    }

    private void select(int channel) {
        dismiss();
        if (listener != null) {
            listener.onPayTypeSelected(channel);
        }
    }
}
