/*
 * Uploads the Alipay user id and auth code from the authorization step, which completes the
 * binding. Success sends null and failure sends a RedPacketException.
 */
package com.ixvirio.app.redpacket.model.task.ralnebex;

import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.task.IAsyncTask;
import com.ixvirio.app.redpacket.model.RedPacketException;
import com.ralnebex.redpacketsdk.presenter.impl.RPRecordPresenter;

/**
 * 上传绑定信息
 * <p/>
 *
 */
public class UploadBindInfoTask implements IAsyncTask<Void> {
    private final RPRecordPresenter presenter;
    private final String authCode;
    private final String userId;

    /**
     * The constructor takes the user id before the auth code.
     */
    public UploadBindInfoTask(String userId, String authCode) {
        this.authCode = authCode;
        this.userId = userId;
        presenter = new RPRecordPresenter(1);
    }

    @Override
    public RequestHandle execute(final ResponseSender<Void> sender) throws Exception {
        presenter.attach(new SimpleRPRecordView() {

            @Override
            public void onUploadAuthInfoSuccess() {
                super.onUploadAuthInfoSuccess();
                sender.sendData(null);
            }

            @Override
            public void onUploadAuthInfoError(int errorCode, String errorMessage) {
                super.onUploadAuthInfoError(errorCode, errorMessage);
                sender.sendError(new RedPacketException(errorCode, errorMessage));
            }
        });
        // The presenter takes the same two values in the reverse order, with the auth code first.
        presenter.uploadAuthInfo(authCode, userId);
        return new RedPacketHandle(presenter);
    }
}
