/*
 * Centered popup that only inflates a loading layout, with no views wired, and takes its maximum
 * width from the popup options.
 */
package com.ixvirio.app.presentation.home.party.dialog;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvirio.app.R;

public class CreateRoomLoadingDialog extends CenterPopupView {
    public CreateRoomLoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_party_create_loding;
    }
    @Override
    protected int getMaxWidth() {
        return popupInfo.popupWidth;
    }
}
