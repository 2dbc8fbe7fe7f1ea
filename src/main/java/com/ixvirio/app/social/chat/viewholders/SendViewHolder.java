/*
 * Finds the sending indicator and the failure marker in the item view BaseViewHolder passes in. It
 * inflates nothing, hence layout 0, and either field is null when absent.
 */
package com.ixvirio.app.social.chat.viewholders;

import android.view.View;

import com.ixvirio.app.R;
import com.ixvirio.recycleradapter.AbsViewHolder;

public class SendViewHolder extends AbsViewHolder {

    public View sending;
    public View failed;


    public SendViewHolder() {
    }


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(View view) {
        sending = view.findViewById(R.id.msg_sending);
        failed = view.findViewById(R.id.msg_failed);
    }
}
