/*
 * Shows a dialog explaining the posting rules. The constructor inflates the layout and wires the
 * click handlers, and onCreate installs that layout and colors part of the rule text. onClick
 * either closes the dialog or hands off to the caller's RuleClickListener and then closes it.
 */
package com.ixvirio.app.feature.forum.view.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotro.lib.ui.widget.dialog.UIDialog;
import com.ixvirio.app.feature.forum.R;

public class ForumPostTipDialog extends UIDialog implements View.OnClickListener {
    /**
     * 根布局View
     */
    private View mRootLayout;
    /**
     * 关闭按钮
     */
    private ImageView mIvClose;
    /**
     * 规则详细内容
     */
    private TextView mTvRuleContent;
    /**
     * 规则按钮
     */
    private TextView mTvRule;

    /**
     * Set through setListener and null until then; while it is null, tapping the rule button does
     * nothing and the dialog stays open.
     */
    private RuleClickListener mListener;

    public ForumPostTipDialog(Context context) {
        this(context, R.style.UI_Dialog);
    }

    public ForumPostTipDialog(Context context, int themeResId) {
        super(context, themeResId);

        // The views are inflated here rather than in onCreate, so they exist and have their click
        // handlers before the dialog is first shown.
        mRootLayout = LayoutInflater.from(context).inflate(R.layout.dialog_post_tip, null);
        mIvClose = mRootLayout.findViewById(R.id.iv_close);
        mTvRuleContent = mRootLayout.findViewById(R.id.tv_rule_content);
        mTvRule = mRootLayout.findViewById(R.id.tv_rule);

        mIvClose.setOnClickListener(this);
        mTvRule.setOnClickListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mRootLayout);

        setContent();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (R.id.iv_close == i) {
            dismiss();

        } else if (R.id.tv_rule == i) {
            if (mListener != null) {
                mListener.goToRule();
                dismiss();
            }
        }
    }

    private void setContent() {
        String content = getContext().getResources().getString(R.string.forum_post_rule_content);
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_text_red));
        // Colors characters 25 through 37 of the rule text, since the end index 38 is exclusive;
        // the resource string must be at least 38 characters long or setSpan throws.
        spannableString.setSpan(foregroundColorSpan, 25, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvRuleContent.setText(spannableString);
    }


    public void setListener(RuleClickListener listener) {
        mListener = listener;
    }

    public interface RuleClickListener {
        void goToRule();
    }
}
