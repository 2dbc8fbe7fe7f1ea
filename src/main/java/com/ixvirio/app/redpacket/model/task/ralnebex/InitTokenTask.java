/*
 * Initializes the red-packet SDK token for the stored red-packet user id. It reports success as a
 * null value and failure as a RedPacketException.
 */
package com.ixvirio.app.redpacket.model.task.ralnebex;

import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.task.IAsyncTask;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.redpacket.model.RedPacketException;
import com.ixvirio.app.utils.log.LogUtil;
import com.ralnebex.redpacketsdk.RPTokenCallback;
import com.ralnebex.redpacketsdk.RedPacket;

/**
 * 获取令牌任务
 * <p/>
 */

public class InitTokenTask implements IAsyncTask<Void> {
    private final String redPacketUserId;
    protected UserConfigRepository userConfigRepository;

    public InitTokenTask(UserConfigRepository userConfigRepository) {
        this.userConfigRepository = userConfigRepository;
        // The id is read once here, with an empty-string default, so a value stored after
        // construction is not used by this task.
        this.redPacketUserId = userConfigRepository.getString("redpacket_user_id", "");
    }

    @Override
    public RequestHandle execute(final ResponseSender<Void> sender) throws Exception {

        RedPacket.getInstance().initRPToken(redPacketUserId, new RPTokenCallback() {
            @Override
            public void onTokenSuccess() {
                sender.sendData(null);
            }

            // The settings callback is not forwarded; only onTokenSuccess or onError completes the
            // sender.
            @Override
            public void onSettingSuccess() {

            }

            @Override
            public void onError(String code, String message) {
                LogUtil.d("onToken onError");
                sender.sendError(new RedPacketException(code, message));
            }
        });
        // No handle is returned, so the caller has no handle with which to cancel this request.
        return null;
    }
}
