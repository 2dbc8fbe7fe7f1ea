/*
 * Connects an ad packet view to ADPacketModel. The presenter registers itself as the model's
 * callback, forwards detail and receive requests to the model, and reshapes the model's results
 * into view calls. detach also releases the model, so the presenter should not be reused after
 * detaching.
 */
package com.ralnebex.redpacketsdk.presenter.impl;

import android.text.TextUtils;

import com.ralnebex.redpacketsdk.model.impl.ADPacketModel;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;
import com.ralnebex.redpacketsdk.contract.ADPacketContract;
import com.ralnebex.redpacketsdk.presenter.BasePresenter;

import java.util.Map;

/**
 * 领取广告包功能类
 */

public class ADPacketPresenter extends BasePresenter<ADPacketContract.View> implements ADPacketModel.ADPacketCallback {
    private ADPacketModel mADPacketModel;

    public ADPacketPresenter() {
        mADPacketModel = new ADPacketModel();
        mADPacketModel.setCallback(this);
    }

    @Override
    public void detach(boolean viewDestroy) {
        // Releases the model even when the view is kept, unlike BasePresenter, which clears mView
        // only when viewDestroy is true.
        super.detach(viewDestroy);
        mADPacketModel.release();
    }

    /**
     * 获取广告详情
     *
     * @param redPacketId 红包id
     */
    public void getADPacketDetail(String redPacketId) {
        mADPacketModel.getADPacketDetail(redPacketId);
    }

    @Override
    public void onDetailSuccess(RedPacketInfo packetInfo) {
        // An empty or null logo URL is replaced with the literal "none" before the view sees it.
        if (TextUtils.isEmpty(packetInfo.logoURL)) {
            packetInfo.logoURL = "none";
        }
        mView.showADPacketDetail(packetInfo);
    }

    @Override
    public void onDetailError(String errorCode, String errorMsg) {
        mView.onDetailError(errorCode, errorMsg);
    }


    /**
     * 领取广告包
     *
     * @param redPacketInfo 红包数据
     */
    public void receiveADPacket(RedPacketInfo redPacketInfo) {
        mADPacketModel.receiveADPacket(redPacketInfo);
    }

    @Override
    public void onReceiveSuccess(Map<String, String> map) {
        // The receive result arrives as a string map, and the three values are read under the keys
        // "ID", "MyAmount" and "LandingPage".
        String id = map.get("ID");
        String amount = map.get("MyAmount");
        String message = map.get("LandingPage");
        mView.onReceivePacketSuccess(id, amount, message);
    }

    @Override
    public void onReceiveError(String errorCode, String errorMsg) {
        // Error code "60201" is routed to showAuthDialog instead of onReceiveError, and all other
        // codes reach onReceiveError unchanged.
        if (errorCode.equals("60201")) {
            mView.showAuthDialog();
        } else {
            mView.onReceiveError(errorCode, errorMsg);
        }
    }
}
