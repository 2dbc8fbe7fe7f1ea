/*
 * Base for home activities that share one lazily created waiting dialog: showLoading creates it on
 * first use and shows it, hideLoading dismisses it, and onDestroy dismisses it before the activity
 * is torn down.
 */
package com.ixvirio.app.singleton.home.view.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;

import com.ixvirio.app.common.view.activity.LightTitleBarActivity;
import com.ixvirio.app.ui.dialog.HintDialog;

public abstract class SingleBaseActivity extends LightTitleBarActivity {

    private HintDialog mWaitingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    public void showLoading(boolean b) {
        if (b) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    public void showLoading() {
        if (null == mWaitingDialog) {
            mWaitingDialog = HintDialog.showWaiting(this);
        }
        // Cancelable and tag are set again on every call because the same dialog instance is
        // reused.
        mWaitingDialog.setCancelable(true);
        mWaitingDialog.setTag("");
        // Avoids showing twice and avoids showing for an activity that is already going away.
        if (!mWaitingDialog.isShowing() && !isFinishing()) {
            mWaitingDialog.show();
        }
    }

    public void hideLoading() {
        if (null != mWaitingDialog) {
            mWaitingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
