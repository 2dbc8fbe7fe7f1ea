package com.ixvirio.app.classes.common.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The posting rules: an icon, a title, the rules and an advice line below them. Each text can be
 * tapped.
 */
public class RuleDialog extends BaseDialog {

    private final ImageView iconView;
    private final TextView titleView;
    private final TextView ruleView;
    private final TextView adviceView;

    public RuleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        iconView = new ImageView(context);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        ruleView = new TextView(context);
        ruleView.setPadding(0, padding / 2, 0, padding / 2);
        adviceView = new TextView(context);
        root.addView(iconView);
        root.addView(titleView);
        root.addView(ruleView);
        root.addView(adviceView);
        setContentView(root);
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    @Override
    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    public void setRuleText(CharSequence text, int gravity) {
        ruleView.setText(text);
        ruleView.setGravity(gravity);
    }

    public void setAdviceText(CharSequence text, int gravity) {
        adviceView.setText(text);
        adviceView.setGravity(gravity);
    }

    public void setRuleClickListener(View.OnClickListener listener) {
        ruleView.setOnClickListener(listener);
    }

    public void setAdviceClickListener(View.OnClickListener listener) {
        adviceView.setOnClickListener(listener);
    }

    public TextView getRuleView() {
        return ruleView;
    }

    public TextView getAdviceView() {
        return adviceView;
    }
}
