/*
 * Placeholder part with no layout of its own and an initView that finds nothing, so it exposes no
 * views.
 */
package com.ixvirio.app.social.chat.viewholders;

import android.view.View;

import com.ixvirio.recycleradapter.AbsViewHolder;

public class ReceiveViewHolder extends AbsViewHolder {


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(View view) {

    }

}
