/*
 * Claims an ad red packet for the current user. The constructor writes the user's name and avatar
 * onto the given RedPacketInfo, and execute hands that same object to the presenter. On success
 * the object gets its amount, landing page and id filled in before it is returned.
 */
package com.ixvirio.app.redpacket.model.task.ralnebex;

import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.task.IAsyncTask;
import com.ixvirio.app.domain.User;
import com.ixvirio.app.domain.repository.UserRepository;
import com.ixvirio.app.redpacket.model.RedPacketException;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;
import com.ralnebex.redpacketsdk.presenter.impl.ADPacketPresenter;

public class ReceiveADPacketTask implements IAsyncTask<RedPacketInfo> {
    private final ADPacketPresenter presenter;
    private RedPacketInfo redPacketInfo;

    public ReceiveADPacketTask(RedPacketInfo redPacketInfo, UserRepository userRepository) {
        this.redPacketInfo = redPacketInfo;
        presenter = new ADPacketPresenter();
        // syncUser is called in the constructor, so the user is read on whatever thread builds the
        // task.
        User user = userRepository.syncUser();
        // These writes change the caller's own RedPacketInfo object, because it is stored by
        // reference.
        this.redPacketInfo.toNickName = user.getUserName();
        this.redPacketInfo.toAvatarUrl = user.getAvatar();

    }

    @Override
    public RequestHandle execute(final ResponseSender<RedPacketInfo> sender) throws Exception {
        presenter.attach(new SimpleADPacketContractView() {
            @Override
            public void onReceivePacketSuccess(String redPacketId, String myAmount, String payResultInfo) {
                super.onReceivePacketSuccess(redPacketId, myAmount, payResultInfo);
                // payResultInfo is stored as the landing page, and the sender receives the same
                // instance the caller passed in.
                redPacketInfo.myAmount = myAmount;
                redPacketInfo.landingPage = payResultInfo;
                redPacketInfo.redPacketId = redPacketId;
                sender.sendData(redPacketInfo);
            }

            @Override
            public void onReceiveError(String code, String message) {
                super.onReceiveError(code, message);
                sender.sendError(new RedPacketException(code, message));
            }
        });
        presenter.receiveADPacket(redPacketInfo);
        return new RedPacketHandle(presenter);
    }
}
