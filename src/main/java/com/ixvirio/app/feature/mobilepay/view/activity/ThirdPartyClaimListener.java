package com.ixvirio.app.feature.mobilepay.view.activity;

import com.ixvirio.app.ui.dialog.CommonDialog;

/**
 * The user read a partner's claim: it is not shown again for that id.
 */
class ThirdPartyClaimListener implements CommonDialog.OnButtonClickListener {

    private final RechargeOptionsActivity activity;
    private final String id;

    ThirdPartyClaimListener(RechargeOptionsActivity activity, String id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(CommonDialog dialog) {
        activity.preferences.putBoolean("THIRD_PARTY_CLAIM_" + id, true);
        dialog.dismiss();
    }
}
