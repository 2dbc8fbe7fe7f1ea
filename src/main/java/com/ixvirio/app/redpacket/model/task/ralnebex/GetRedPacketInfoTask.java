/*
 * Loads the details of one red packet by its id through the ad-packet presenter. It delivers the
 * RedPacketInfo, or a RedPacketException built from the string code and message.
 */
package com.ixvirio.app.redpacket.model.task.ralnebex;

import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.task.IAsyncTask;
import com.ixvirio.app.redpacket.model.RedPacketException;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;
import com.ralnebex.redpacketsdk.presenter.impl.ADPacketPresenter;

/**
 * 获取红包信息
 * <p>
 */
public class GetRedPacketInfoTask implements IAsyncTask<RedPacketInfo> {
    private final ADPacketPresenter presenter;
    /**
     * The id is passed unchanged to getADPacketDetail when execute runs.
     */
    private String redPacketId;

    public GetRedPacketInfoTask(String redPacketId) {
        this.redPacketId = redPacketId;
        presenter = new ADPacketPresenter();
    }

    @Override
    public RequestHandle execute(final ResponseSender<RedPacketInfo> sender) throws Exception {
        // Only the detail callbacks are overridden; the other ad-packet callbacks keep the empty
        // bodies inherited from SimpleADPacketContractView.
        presenter.attach(new SimpleADPacketContractView() {
            @Override
            public void showADPacketDetail(RedPacketInfo redPacketInfo) {
                sender.sendData(redPacketInfo);
            }

            @Override
            public void onDetailError(String code, String message) {
                sender.sendError(new RedPacketException(code, message));
            }


        });
        presenter.getADPacketDetail(redPacketId);
        return new RedPacketHandle(presenter);
    }
}
