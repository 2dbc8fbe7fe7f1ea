package com.ixvirio.app.classes.space.view;

import android.view.View;

import com.ixvirio.app.classes.common.Dialogs;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.net.space.SpaceHttpHelper;

/**
 * The delete dialog's yes: the comment leaves the list and the server.
 */
class DeleteConfirmListener implements View.OnClickListener {
    private final CommentsView view;
    private final Dialogs.CommonDialog dialog;
    private final View item;
    private final View divider;
    private final int commentId;

    DeleteConfirmListener(CommentsView view, Dialogs.CommonDialog dialog, View item, View divider, int commentId) {
        this.view = view;
        this.dialog = dialog;
        this.item = item;
        this.divider = divider;
        this.commentId = commentId;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        view.container.removeView(item);
        view.container.removeView(divider);
        new SpaceHttpHelper(new NetResponse()).delComment(commentId);
    }
}
