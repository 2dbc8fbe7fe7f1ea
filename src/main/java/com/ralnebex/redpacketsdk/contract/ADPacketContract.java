package com.ralnebex.redpacketsdk.contract;

import com.ralnebex.redpacketsdk.bean.RedPacketInfo;

/**
 * Contract for the view that shows an ad packet's detail and reports the outcome of receiving it.
 */
public interface ADPacketContract {

    /**
     * Implemented by the screen; ADPacketPresenter calls it from its model callbacks.
     */
    interface View {
        /**
         * 控件显示领取页面
         *
         * @param packetInfo 数据bean
         */
        void showADPacketDetail(RedPacketInfo packetInfo);

        /**
         * 领取广告包失败
         *
         * @param code
         * @param message
         */
        void onReceiveError(String code, String message);

        /**
         * 显示授权对话框
         */
        void showAuthDialog();

        /**
         * 领取广告包成功
         */
        void onReceivePacketSuccess(String id, String amount, String sessionMsg);

        /**
         * 获取数据错误
         *
         * @param code    错误码字符串
         * @param message 错误信息
         */
        void onDetailError(String code, String message);
    }
}
