/*
 * A positioned popup that shows a guide image and closes when the image is tapped. A top spacer is
 * sized to the status bar height so the image begins below the status bar.
 */
package com.ixvirio.app.presentation.home.party.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.PositionPopupView;
import com.ixvirio.app.R;
import com.ixvirio.app.common.utils.StatusBarUtil;

public class ScrollGuideDialog extends PositionPopupView {

    public ScrollGuideDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.party_dialog_scrollguide;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        View view_top = findViewById(R.id.view_top);
        ImageView iv_guide = findViewById(R.id.iv_guide);

        iv_guide.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The spacer height is set to the status bar height in pixels. The cast assumes the spacer
        // sits inside a LinearLayout.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_top.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view_top.setLayoutParams(layoutParams);
    }
}
