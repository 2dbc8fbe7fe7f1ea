/*
 * Shows an agreement prompt whose HTML text has its links rerouted to an in-app web view, with a
 * cancel and an open button. Callers build it, set the content with setAgreementContent and
 * register the two listeners. Each button dismisses the dialog first and then calls its listener.
 * Outside taps and the back key do not close it, so only the buttons end it.
 */
package com.ixvirio.app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mob.MobSDK;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.ui.widget.dialog.UIDialog;

public class AgreementDialog extends UIDialog implements View.OnClickListener {
    private Context mContext;
    private DialogInterface.OnClickListener mListenerCancel;
    private DialogInterface.OnClickListener mListenerOk;
    private RelativeLayout rl_cancel;
    private RelativeLayout rl_open;
    private View mView;
    private TextView tv_agreement_content;

    public AgreementDialog(Context context) {
        super(context);
        this.mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_agreement_update, null);
        rl_cancel = mView.findViewById(R.id.rl_cancel);
        rl_open = mView.findViewById(R.id.rl_open);
        tv_agreement_content = mView.findViewById(R.id.tv_agreement_content);

        setContentView(mView);
        rl_cancel.setOnClickListener(this);
        rl_open.setOnClickListener(this);
        //dialog 不可点击外边取消
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_cancel) {
            dismiss();
            if (mListenerCancel != null) {
                // The listener receives a null dialog and 0 as which, so callers cannot rely on
                // either argument.
                mListenerCancel.onClick(null, 0);
            }
        } else if (v.getId() == R.id.rl_open) {
            dismiss();
            if (mListenerOk != null) {
                mListenerOk.onClick(null, 0);
            }
        }
    }

    /**
     * Sets the text from HTML, then swaps every URLSpan for a ClickableSpan over the same range
     * that opens the URL through the router's web view station, drawn without an underline.
     * Because clearSpans empties the copy first, any other HTML styling such as bold is dropped
     * too. A parsed result that is not Spannable is left as it is.
     */
    public void setAgreementContent(String content) {
        // 使用 Html.fromHtml() 解析 HTML 字符串
        tv_agreement_content.setText(Html.fromHtml(content));

// 如果需要，以下代码段可以用于处理可点击的 URL
        tv_agreement_content.setMovementMethod(LinkMovementMethod.getInstance());

// 提取 URL 并动态触发自定义行为
        CharSequence text = tv_agreement_content.getText();

        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) tv_agreement_content.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // Clearing the copied spans stops the original URLSpans from also handling taps on the
            // same ranges.
            style.clearSpans();
            for (final URLSpan url : urls) {
                ClickableSpan clickSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Router.Common.createWebViewStation()
                                .setUrl(url.getURL())
                                .start(mContext);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                };
                // Start and end come from the original spannable sp, which lines up with style
                // because style copies the same text.
                style.setSpan(clickSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_agreement_content.setText(style);
        }

    }

    public void setOnListenerCancel(DialogInterface.OnClickListener onClickListener) {
        this.mListenerCancel = onClickListener;
    }

    public void setOnListenerOk(DialogInterface.OnClickListener onClickListener) {
        this.mListenerOk = onClickListener;
        // Besides storing the listener, this reports a granted policy result to MobSDK at the
        // moment it is called.
        MobSDK.submitPolicyGrantResult(true, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps the dialog open, so the user must choose through the
        // buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
