/*
 * Base activity for these settings screens, giving one lazily created waiting dialog that every
 * showLoading and hideLoading call reuses.
 */
package com.ixvirio.app.singleton.settings.view;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ixvirio.app.common.view.activity.LightTitleBarActivity;
import com.ixvirio.app.ui.dialog.HintDialog;

public abstract class SingleSettingBaseActivity extends LightTitleBarActivity {

    private HintDialog mWaitingDialog;


    public void showLoading() {
        if (this.mWaitingDialog == null) {
            this.mWaitingDialog = HintDialog.showWaiting(this);
        }

        // Cancelable and tag are reset on every call, not only on creation, and the dialog is
        // shown only when it is not already visible and the activity is not finishing.
        this.mWaitingDialog.setCancelable(true);
        this.mWaitingDialog.setTag("");
        if (!this.mWaitingDialog.isShowing() && !this.isFinishing()) {
            VdsAgent.showDialog(mWaitingDialog);
        }
    }

    public void hideLoading() {
        if (null != mWaitingDialog && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
    }
}
