/*
 * A centered notice with a single confirm button that closes it.
 */
package com.ixvirio.app.presentation.home.party.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvirio.app.R;

public class OpenRoomSucDialog extends CenterPopupView {
    public OpenRoomSucDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_party_open_room_suc;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        View tv_ensure = findViewById(R.id.tv_ensure);
        tv_ensure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Uses the width configured for this popup as its maximum width.
     */
    @Override
    protected int getMaxWidth() {
        return popupInfo.popupWidth;
    }
}
