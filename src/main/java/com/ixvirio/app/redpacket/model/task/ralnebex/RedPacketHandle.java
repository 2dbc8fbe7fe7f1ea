/*
 * Wraps an SDK presenter as a RequestHandle so that cancelling a request detaches that presenter.
 */
package com.ixvirio.app.redpacket.model.task.ralnebex;

import com.shizhefei.mvc.RequestHandle;
import com.ralnebex.redpacketsdk.presenter.BasePresenter;

public class RedPacketHandle implements RequestHandle {
    private BasePresenter<?> basePresenter;

    public RedPacketHandle(BasePresenter<?> basePresenter) {
        this.basePresenter = basePresenter;
    }

    @Override
    public void cancle() {
        // A null presenter makes cancle do nothing.
        if (basePresenter != null) {
            basePresenter.detach(true);
        }
    }
}
