/*
 * Shows the MVC loader's main-view states with a modal loading dialog and error tips rather than
 * in-place loading and error layouts. showLoading creates the dialog and keeps it in a field, and
 * each of the other state methods dismisses it. showEmpty swaps in the empty layout through the
 * VaryViewHelper built in init, and restore brings the original view back, so init must come
 * before both. Flags from the four-argument constructor turn off the empty layout or the error
 * tips.
 */
package com.ixvirio.app.diary.view;

import android.app.Activity;
import android.view.View;

import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.ui.widget.dialog.TipDialog;
import com.shizhefei.mvc.ILoadViewFactory;
import com.shizhefei.view.vary.VaryViewHelper;
import com.ixvirio.app.diary.R;

public class NoneLoadView implements ILoadViewFactory.ILoadView {

    private VaryViewHelper helper;
    private View.OnClickListener onClickRefreshListener;
    private Activity activity;
    private boolean isShowEmptyView = true;
    private boolean isShowTipsView = true;
    /**
     * Layout shown by showEmpty; the one-argument constructor keeps this default.
     */
    private int emptylayoutViewId = R.layout.diary_empty_layout;

    private TipDialog dialog;

    public NoneLoadView(Activity activity) {
        this.activity = activity;
    }

    public NoneLoadView(Activity activity, boolean isShowEmptyView, boolean isShowTipsView, int emptylayoutViewId) {
        this(activity);
        this.isShowEmptyView = isShowEmptyView;
        this.isShowTipsView = isShowTipsView;
        this.emptylayoutViewId = emptylayoutViewId;
    }

    @Override
    public void init(View switchView, View.OnClickListener onClickRefreshListener) {
        this.onClickRefreshListener = onClickRefreshListener;
        helper = new VaryViewHelper(switchView);
    }

    @Override
    public void showLoading() {
        dialog = new TipDialog.Builder(activity)
                .setIconType(TipDialog.ICON_TYPE_LOADING)
                .create();
        dialog.show();
    }

    @Override
    public void showFail(Exception e) {
        // Same dismissal as hideLoadingDialog, written inline.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (isShowTipsView) {
            // Both failure callbacks show the same generic network tip; the exception itself is
            // not inspected.
            TipDialogTools.showError(activity, R.string.network_error, 1000L);
        }
    }

    @Override
    public void showEmpty() {
        hideLoadingDialog();
        if (isShowEmptyView) {
            helper.showLayout(emptylayoutViewId);
        }
    }

    @Override
    public void tipFail(Exception e) {
        hideLoadingDialog();
        if (isShowTipsView) {
            TipDialogTools.showError(activity, R.string.network_error, 1000L);
        }
    }

    @Override
    public void restore() {
        hideLoadingDialog();
        helper.restoreView();
    }

    private void hideLoadingDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

}
