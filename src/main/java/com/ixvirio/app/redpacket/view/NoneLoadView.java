/*
 * Load-state view that shows nothing in the layout and reports state through dialogs on the given
 * activity. showLoading opens a waiting dialog, every other state dismisses it, and both failure
 * states also show a network-error hint. init ignores its arguments.
 */
package com.ixvirio.app.redpacket.view;

import android.app.Activity;
import android.view.View;

import com.shizhefei.mvc.ILoadViewFactory;
import com.ixvirio.app.redpacket.R;
import com.ixvirio.app.ui.dialog.HintDialog;

public class NoneLoadView implements ILoadViewFactory.ILoadView {
    private HintDialog dialog;
    private Activity activity;

    public NoneLoadView(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void init(View switchView, View.OnClickListener onClickRefreshListener) {
    }

    @Override
    public void showLoading() {
        // The dialog is kept in the field so whichever state comes next can dismiss it and clear
        // the reference.
        dialog = HintDialog.showWaiting(activity);
        dialog.show();
    }

    @Override
    public void showFail(Exception e) {
        // Same dismiss-and-clear as hideLoadingDialog, done inline before the error hint.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        HintDialog.showError(activity, R.string.network_error, 1000L);
    }

    @Override
    public void showEmpty() {
        hideLoadingDialog();
    }

    @Override
    public void tipFail(Exception e) {
        hideLoadingDialog();
        HintDialog.showError(activity, R.string.network_error, 1000L);
    }

    @Override
    public void restore() {
        hideLoadingDialog();
    }

    private void hideLoadingDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
