/*
 * Configurable centered confirm dialog. Callers set the title, content, button texts, styling and
 * an optional cancel countdown through setters, and onCreate applies them once, so they must be
 * set before the popup is created. Cancel closes the dialog and notifies OnClickListener; the
 * confirm buttons notify OnClickListener and then OnEnsureClickListener without closing. A
 * countdown posts a Handler message each second that rewrites the cancel label and, when it runs
 * out, triggers cancel or a plain close; the overridden dismiss clears any pending messages.
 */
package com.ixvirio.app.presentation.home.party.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;

public class CommonCenterDialog extends CenterPopupView {

    /**
     * When true, the row holding cancel and confirm is shown and the single wide confirm button is
     * hidden.
     */
    private boolean isHasCancel = false;
    private String title;

    private String content;

    private SpannableString spannableString;

    /**
     * Default cancel label, also used as the base of the countdown label.
     */
    private String cancelText = "取消";

    private String ensureText;

    private TextView tv_cancel;
    private TextView tv_content;
    private TextView tv_title;
    private TextView tv_ensure;
    private TextView tv_ensure_big;
    private View ll_btn;

    private int gravity = Gravity.CENTER;

    /**
     * Zero means no countdown; any other value is the starting number shown on the cancel button.
     */
    private int countDownTime = 0;

    private final int HANDLER_COUNT_DOWN = 0;

    /**
     * Horizontal content margins in dp, converted to pixels in onCreate.
     */
    private float leftMargin = 0;
    private float rightMargin = 0;

    private boolean isBold = false;
    private boolean isEnsureBold = false;
    private boolean isCancelBold = false;

    public CommonCenterDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_common_center;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        ll_btn = findViewById(R.id.ll_btn);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_ensure = findViewById(R.id.tv_ensure);
        tv_ensure_big = findViewById(R.id.tv_ensure_big);
        // The class declares its own OnClickListener interface, which hides the inherited one, so
        // View.OnClickListener is written out in these handlers.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.d("点击了tv_cancel");
                dismiss();
                if (onClickListener != null) {
                    onClickListener.cancelClick(CommonCenterDialog.this);
                }
            }
        });
        // Confirm does not dismiss; the listeners receive the dialog so they can close it
        // themselves.
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.ensureClick(CommonCenterDialog.this);
                }
                if (onEnsureClickListener != null) {
                    onEnsureClickListener.ensureClick(CommonCenterDialog.this);
                }
            }
        });
        tv_ensure_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.ensureClick(CommonCenterDialog.this);
                }
                if (onEnsureClickListener != null) {
                    onEnsureClickListener.ensureClick(CommonCenterDialog.this);
                }
            }
        });
        if (isHasCancel) {
            ll_btn.setVisibility(VISIBLE);
            tv_ensure_big.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(title)) {
            tv_title.setVisibility(VISIBLE);
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tv_content.setVisibility(VISIBLE);
            tv_content.setText(content);
        }
        // Applied after the plain content, so the SpannableString wins when both are set.
        if (spannableString != null) {
            tv_content.setVisibility(VISIBLE);
            tv_content.setText(spannableString);
        }

        // Both confirm buttons get the same text, so whichever one is visible shows it.
        if (!TextUtils.isEmpty(ensureText)) {
            tv_ensure.setText(ensureText);
            tv_ensure_big.setText(ensureText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tv_cancel.setText(cancelText);
        }
        // Replaces the plain label, so with a cancelText of "Cancel" and a count of 5 the button
        // reads "Cancel(5s)".
        if (countDownTime != 0) {
            tv_cancel.setText(cancelText + "(" + countDownTime + "s)");
        }
        if (isBold) {
            tv_content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        if (isEnsureBold) {
            tv_ensure.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_ensure_big.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        if (isCancelBold) {
            tv_cancel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        tv_content.setGravity(gravity);
        // The cast requires tv_content's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_content.getLayoutParams();
        layoutParams.setMargins(SizeUtils.dp2px(leftMargin), 0, SizeUtils.dp2px(rightMargin), 0);
        tv_content.setLayoutParams(layoutParams);
        // The first tick is delayed by one second, so the starting number stays on screen for a
        // full second.
        if (countDownTime != 0) {
            handler.sendEmptyMessageDelayed(HANDLER_COUNT_DOWN, 1000);
        }
    }

    @Override
    public void dismiss() {
        // Clears pending countdown ticks, so none fires after the dialog closes, whether a button,
        // the countdown or a caller closed it.
        handler.removeCallbacksAndMessages(null);
        super.dismiss();
    }

    public void hasCancel(boolean isHasCancel) {
        this.isHasCancel = isHasCancel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent(SpannableString content) {
        this.spannableString = content;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setEnsureText(String ensureText) {
        this.ensureText = ensureText;
    }

    public void setContentGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setContentLeftMargin(float margin) {
        this.leftMargin = margin;
    }

    public void setContentRightMargin(float margin) {
        this.rightMargin = margin;
    }

    public void setContentBold(boolean isBold) {
        this.isBold = isBold;
    }

    /**
     * Must be set before creation, because onCreate decides whether to start ticking.
     */
    public void setCountDownCancel(int countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setCancelBold(boolean isCancelBold) {
    }

    public void setEnsureBold(boolean isEnsureBold) {

    }

    /**
     * Each tick lowers the count and updates the label. At 1 or below it closes, so a start of 5 shows 5s,
     * 4s, 3s, 2s and closes about 4 seconds in.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == HANDLER_COUNT_DOWN) {
                countDownTime--;
                if (countDownTime <= 1) {
                    // With a cancel button, closing goes through its click handler, so cancelClick
                    // is delivered as well. Without one, the dialog just closes and no listener is
                    // called.
                    if (isHasCancel) {
                        tv_cancel.performClick();
                    } else {
                        dismiss();
                    }
                    // dialog is closed; stop the countdown
                    return false;
                }
                tv_cancel.setText(cancelText + "(" + countDownTime + "s)");
                handler.sendEmptyMessageDelayed(HANDLER_COUNT_DOWN, 1000);
            }
            return false;
        }
    });

    /**
     * Both listeners may be set; a confirm click calls this one first.
     */
    private OnClickListener onClickListener;

    private OnEnsureClickListener onEnsureClickListener;

    public void setOnEnsureClickListener(OnEnsureClickListener onEnsureClickListener) {
        this.onEnsureClickListener = onEnsureClickListener;
    }

    @Override
    protected int getMaxWidth() {
        return popupInfo.popupWidth;
    }

    public interface OnEnsureClickListener {

        void ensureClick(CommonCenterDialog commonCenterDialog);
    }

    public interface OnClickListener {

        void cancelClick(CommonCenterDialog commonCenterDialog);

        void ensureClick(CommonCenterDialog commonCenterDialog);

    }
}
