/*
 * Unbinds the user's Alipay account through the record presenter. It sends null on success and a
 * RedPacketException with the integer code and message on failure.
 */
package com.ixvirio.app.redpacket.model.task.ralnebex;

import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.task.IAsyncTask;
import com.ixvirio.app.redpacket.model.RedPacketException;
import com.ralnebex.redpacketsdk.presenter.impl.RPRecordPresenter;

/**
 * 解绑定支付宝账户
 * <p/>
 *
 */

public class UnBindAliAccountTask implements IAsyncTask<Void> {
    private final RPRecordPresenter presenter;

    public UnBindAliAccountTask() {
        presenter = new RPRecordPresenter(1);
    }

    @Override
    public RequestHandle execute(final ResponseSender<Void> sender) throws Exception {
        presenter.attach(new SimpleRPRecordView() {
            @Override
            public void unBindAliSuccess() {
                // super writes the log line before the sender is completed.
                super.unBindAliSuccess();
                sender.sendData(null);
            }

            @Override
            public void unBindAliError(int errorCode, String errorMessage) {
                super.unBindAliError(errorCode, errorMessage);
                sender.sendError(new RedPacketException(errorCode, errorMessage));

            }
        });
        presenter.unBindAliUser();
        // Cancelling the returned handle detaches the presenter, so later callbacks no longer
        // reach the sender through this view.
        return new RedPacketHandle(presenter);
    }
}
