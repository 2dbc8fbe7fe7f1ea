/*
 * Looks up the sending and failed indicator views of a chat row in the root view handed to
 * initView and exposes them as public fields.
 */
package com.ixvirio.app.chat.ui.viewholders;

import android.view.View;

import com.ixvirio.app.chat.R;
import com.ixvirio.recycleradapter.AbsViewHolder;

public class SendViewHolder extends AbsViewHolder {
    public View sending;
    public View failed;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(View rootView) {
        sending = rootView.findViewById(R.id.msg_sending);
        failed = rootView.findViewById(R.id.msg_failed);
    }
}
