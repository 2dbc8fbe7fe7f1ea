/*
 * Declares the callbacks a red packet record screen implements so that RPRecordPresenter can push
 * results to it. The record list arrives either as a full refresh with a header item or as an
 * appended page. Alipay user info, auth info, auth code upload and unbinding each have a success
 * and an error callback. The presenter passes a fixed type of 1 to every int-typed error callback,
 * and passes "20" or "30" to onLoadError to tell a failed refresh from a failed load-more.
 */
package com.ralnebex.redpacketsdk.contract;

import com.ralnebex.redpacketsdk.bean.PageInfo;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;

import java.util.ArrayList;

public interface RPRecordContract {
    /**
     * Each method pairs with one RecordModel callback that RPRecordPresenter forwards, so adding a
     * method here also means wiring a forwarder there.
     */
    interface View {
        /**
         * 设置查看全部红包的列表数据
         */
        void refreshListData(ArrayList<RedPacketInfo> list, RedPacketInfo headBean, PageInfo pagination);

        /**
         * 添加全部数据列表
         */
        void addMoreListData(ArrayList<RedPacketInfo> list, PageInfo pagination);

        /**
         * 设置支付宝用户信息
         */
        void showAliUserInfo(String userInfo);

        /**
         * 解绑支付宝成功
         */
        void unBindAliSuccess();

        /**
         * 解绑支付宝错误
         *
         * @param type 1  数据错误
         */
        void unBindAliError(int type, String message);

        /**
         * 加载列表错误
         *
         * @param errorCode 刷新或加载更多的事件标记
         * @param erroeMsg  错误描述
         */
        void onLoadError(String errorCode, String erroeMsg);

        /**
         * 获取套件信息成功
         */
        void onAuthInfoSuccess(String data);

        /**
         * 获取套件信息错误
         *
         * @param type 1 数据错误
         */
        void onAuthInfoError(int type, String message);

        /**
         * 获取支付宝用户信息获取错误
         *
         * @param type 1数据错误
         */
        void onAliUserInfoError(int type, String message);

        /**
         * 上传AuthCode成功
         */
        void onUploadAuthInfoSuccess();

        /**
         * 上传AuthCode失败
         *
         * @param type 1 数据错误
         */
        void onUploadAuthInfoError(int type, String message);

    }
}
