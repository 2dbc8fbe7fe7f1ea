/*
 * Requests the authorization string that the Alipay sign-in step needs and bridges the record
 * presenter's callbacks to a ResponseSender. It is the first step of the binding chain, whose next
 * step receives the string sent here.
 */
package com.ixvirio.app.redpacket.model.task.ralnebex;

import android.app.Activity;

import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.task.IAsyncTask;
import com.ixvirio.app.redpacket.model.RedPacketException;
import com.ixvirio.app.utils.log.LogUtil;
import com.ralnebex.redpacketsdk.presenter.impl.RPRecordPresenter;

/**
 * 获取授权开始
 * <p/>
 *
 */

public class GetAuthInfoTask implements IAsyncTask<String> {
    private final RPRecordPresenter presenter;
    private final Activity activity;

    public GetAuthInfoTask(Activity activity) {
        this.activity = activity;
        presenter = new RPRecordPresenter(1);
    }

    @Override
    public RequestHandle execute(final ResponseSender<String> sender) throws Exception {
        presenter.attach(new SimpleRPRecordView() {
            @Override
            public void onAuthInfoSuccess(String orderInfoForAli) {
                // The base view only writes a log line; the string is then sent on unchanged as
                // this task's result.
                super.onAuthInfoSuccess(orderInfoForAli);
                sender.sendData(orderInfoForAli);
            }

            @Override
            public void onAuthInfoError(int errorCode, String errorMessage) {
                // The integer error code and message become a RedPacketException before the log
                // line is written.
                sender.sendError(new RedPacketException(errorCode, errorMessage));
                LogUtil.d("GetAliUserInfoTask onAliUserInfoError code={} message={}", errorCode, errorMessage);
            }
        });
        presenter.getAuthInfo();
        return new RedPacketHandle(presenter);
    }
}
