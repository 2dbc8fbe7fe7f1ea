/*
 * Gives every ADPacketContract.View callback an empty body so that tasks can subclass it and
 * override only the callbacks they turn into results. None of the tasks here override
 * showAuthDialog.
 */
package com.ixvirio.app.redpacket.model.task.ralnebex;

import com.ralnebex.redpacketsdk.bean.RedPacketInfo;
import com.ralnebex.redpacketsdk.contract.ADPacketContract;

public class SimpleADPacketContractView implements ADPacketContract.View {
    @Override
    public void showAuthDialog() {

    }

    @Override
    public void onReceiveError(String code, String message) {

    }

    @Override
    public void onReceivePacketSuccess(String id, String amount, String sessionMsg) {

    }

    @Override
    public void showADPacketDetail(RedPacketInfo redPacketInfo) {

    }

    @Override
    public void onDetailError(String code, String message) {

    }
}
