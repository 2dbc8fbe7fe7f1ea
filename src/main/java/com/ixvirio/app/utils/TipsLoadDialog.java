/*
 * Shows a centred XPopup dialog with a loading message. The text passed to the constructor is put
 * into the layout's text view when the popup is created.
 */
package com.ixvirio.app.utils;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvirio.app.R;

public class TipsLoadDialog extends CenterPopupView {

    private String loadStr;

    public TipsLoadDialog(Context context, String loadStr) {
        super(context);
        this.loadStr = loadStr;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_load;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvLoad = findViewById(R.id.tv_load);
        tvLoad.setText(loadStr);
    }

    @Override
    protected int getMaxWidth() {
        // The maximum width comes from the width set in the popup's configuration, not from a
        // fixed value.
        return popupInfo.popupWidth;
    }
}
