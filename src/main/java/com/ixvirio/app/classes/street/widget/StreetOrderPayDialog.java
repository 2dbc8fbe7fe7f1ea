/*
 * Bottom-sheet style dialog that lets the user pick a payment channel. onCreate inflates the
 * layout and wires clicks; onStart measures the panel and slides it up from below, and dismiss
 * slides it back down before really closing. Each channel tap closes the dialog, then passes that
 * channel's code to the OnPayClickListener set through setPayOnClickListener. The mDismissing
 * flag, shared by the tap handlers, onStart and dismiss, stops taps made during the slide-out from
 * firing again.
 */
package com.ixvirio.app.classes.street.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;

public class StreetOrderPayDialog extends Dialog {

    /**
     * Codes passed to OnPayClickListener.onButtonClick to say which channel was tapped.
     */
    public static final String BUTTON_ZHIFUBAO = "alipay";
    public static final String BUTTON_YINLIAN = "upacp";
    public static final String BUTTON_CANCEL = "";
    public static final String BUTTON_WEIXIN = "wx";

    private OnPayClickListener mListener = null;
    private Context mContext = null;

    private RelativeLayout mContextLayout = null;
    private RelativeLayout mRootLayout = null;
    private RelativeLayout mZhifubaoLayout = null;
    private RelativeLayout mWeixinLayout = null;
    private RelativeLayout mYinlianLayout = null;
    private Button mCancelButton = null;

    /**
     * Panel height measured in onStart; both animations use it as the off-screen translationY.
     */
    private int layoutHeight = 0;
    /**
     * True from the start of a slide-out until the dialog is shown again; while true, channel taps
     * and further dismiss calls return at once, so a double tap reports one channel and does not
     * restart the animation.
     */
    private boolean mDismissing = false;

    public StreetOrderPayDialog(Context context) {
        super(context, R.style.CommonDialog);
        this.mContext = context;
    }

    public StreetOrderPayDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    protected StreetOrderPayDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with a null parent, so the layout params declared on the layout's root element
        // are dropped.
        mContextLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.mall_order_pay_dialog, null);
        setContentView(mContextLayout);

        this.initView();
        this.bindLinstener();
    }

    private void initView() {
        mRootLayout = findViewById(R.id.rootLayout);
        mZhifubaoLayout = findViewById(R.id.pay_zhifubao_layout);
        mWeixinLayout = findViewById(R.id.pay_weixin_layout);
        mYinlianLayout = findViewById(R.id.pay_yinlian_layout);
        mCancelButton = findViewById(R.id.pay_cancel_btn);

    }

    private void bindLinstener() {
        mCancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mZhifubaoLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is called after dismiss starts the slide-out, so it runs while the
                // dialog is still on screen; the real close comes when the animation ends.
                if (mDismissing) return;
                StreetOrderPayDialog.this.dismiss();
                LogUtil.d("BUTTON_ZHIFUBAO {}", mListener);
                if (mListener != null) mListener.onButtonClick(BUTTON_ZHIFUBAO);
            }
        });

        mWeixinLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mDismissing) return;
                StreetOrderPayDialog.this.dismiss();
                LogUtil.d("BUTTON_WEIXIN {}", mListener);
                if (mListener != null) mListener.onButtonClick(BUTTON_WEIXIN);
            }
        });

        mYinlianLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mDismissing) return;
                StreetOrderPayDialog.this.dismiss();
                LogUtil.d("BUTTON_YINLIAN {}", mListener);
                if (mListener != null) mListener.onButtonClick(BUTTON_YINLIAN);
            }
        });

    }

    public void setPayOnClickListener(OnPayClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mDismissing = false;
        // Measuring with 0, 0 means an unspecified size, so the panel reports its wanted height
        // even before layout; a panel measuring 600 px starts at translationY 600 and slides to 0
        // over 300 ms.
        mRootLayout.measure(0, 0);
        layoutHeight = mRootLayout.getMeasuredHeight();

        ObjectAnimator ani = ObjectAnimator.ofFloat(mRootLayout, "translationY", layoutHeight, 0);
        ani.setDuration(300).start();
        mRootLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        if (mDismissing) return;
        mDismissing = true;

        ObjectAnimator ani = ObjectAnimator.ofFloat(mRootLayout, "translationY", 0, layoutHeight);
        ani.setDuration(300);
        ani.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls the Dialog's own dismiss, since this class's override would return early
                // now that mDismissing is true.
                StreetOrderPayDialog.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        ani.start();
    }

    public interface OnPayClickListener {
        void onButtonClick(String payType);
    }
}
