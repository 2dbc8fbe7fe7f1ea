/*
 * Holder with no views or layout of its own: initView does nothing and getLayoutId returns 0.
 */
package com.ixvirio.app.chat.ui.viewholders;

import android.view.View;

import com.ixvirio.recycleradapter.AbsViewHolder;

public class ReceiveViewHolder extends AbsViewHolder {

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
