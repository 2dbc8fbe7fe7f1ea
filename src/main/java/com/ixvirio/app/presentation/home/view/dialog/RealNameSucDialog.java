/*
 * Shows the real-name success layout in a centred XPopup and closes when its OK button is tapped;
 * RealNameHintDialog opens it after a successful report.
 */
package com.ixvirio.app.presentation.home.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvirio.app.R;

public class RealNameSucDialog extends CenterPopupView {
    private  TextView tv_ok;

    public RealNameSucDialog (Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_real_name_suc;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tv_ok = findViewById(R.id.tv_ok);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    protected int getMaxWidth() {
        // The maximum width comes from popupWidth in the popup's info.
        return popupInfo.popupWidth;
    }
}
