/*
 * Bottom sheet that shows the sleep-guide help layout and closes when its close label is tapped.
 * onCreate looks the label up first and then wires its click, so the listener setup depends on
 * that lookup having run.
 */
package com.ixvirio.app.presentation.sleep.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.ixvirio.app.R;

public class SleepGuideHelpDialog extends BottomPopupView {

    private TextView tvKnowClose;


    public SleepGuideHelpDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sleep_guide_help;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        bindListen();
    }


    private void initView() {
        tvKnowClose = findViewById(R.id.tv_knowClose);
    }

    private void bindListen() {
        tvKnowClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
