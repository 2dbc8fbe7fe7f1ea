/*
 * Fetches the Alipay user info string through the record presenter and turns the presenter's view
 * callbacks into a single data or error result on the sender.
 */
package com.ixvirio.app.redpacket.model.task.ralnebex;

import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.task.IAsyncTask;
import com.ixvirio.app.redpacket.model.RedPacketException;
import com.ixvirio.app.utils.log.LogUtil;
import com.ralnebex.redpacketsdk.presenter.impl.RPRecordPresenter;

/**
 * 获取支付宝用户信息
 * <p/>
 *
 */
public class GetAliUserInfoTask implements IAsyncTask<String> {

    private final RPRecordPresenter presenter;


    public GetAliUserInfoTask() {
        // The presenter is built once per task object, and execute attaches a new view to it each
        // time it runs.
        presenter = new RPRecordPresenter(1);
    }

    @Override
    public RequestHandle execute(final ResponseSender<String> sender) throws Exception {
        LogUtil.d("onTokenSuccess");
        // On success the raw info string is forwarded, and on failure the integer code and message
        // are wrapped in a RedPacketException; super is not called, so the base view's log lines
        // are skipped.
        presenter.attach(new SimpleRPRecordView() {
            @Override
            public void showAliUserInfo(String aliUserInfo) {
                sender.sendData(aliUserInfo);
            }

            @Override
            public void onAliUserInfoError(int errorCode, String errorMessage) {
                sender.sendError(new RedPacketException(errorCode, errorMessage));
            }
        });
        presenter.getAliUserInfo();
        // Cancelling the returned handle detaches this presenter.
        return new RedPacketHandle(presenter);
    }
}
