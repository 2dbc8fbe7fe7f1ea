/*
 * Centered popup that shows a granted amount and a tip text, both passed in as ready-made strings,
 * with a close icon that dismisses it.
 */
package com.ixvirio.app.presentation.home.playpark.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvirio.app.R;

public class AllowanceDialog extends CenterPopupView {

    private TextView tvTitle;

    private TextView tvAllowanceNum;

    private TextView tvTips;

    private ImageView ivClose;

    /**
     * Both texts are stored by the constructor and applied only in onCreate, because the views are
     * looked up after the layout is inflated and do not exist before then.
     */
    private String giveNum;

    private String giveTips;
    public AllowanceDialog(Context context, String giveNum, String giveTips) {
        super(context);
        this.giveNum = giveNum;
        this.giveTips = giveTips;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_allowance;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_title);
        tvAllowanceNum = findViewById(R.id.tv_allowance_num);
        tvTips = findViewById(R.id.tv_tips);
        ivClose = findViewById(R.id.iv_close);

        tvAllowanceNum.setText(giveNum);
        tvTips.setText(giveTips);

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
