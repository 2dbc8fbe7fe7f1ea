/*
 * Default RPRecordContract.View whose callbacks only write a debug log line. The tasks and the
 * list data source subclass it and override the callbacks they need, and most overrides call super
 * first so the log line is written before the result is forwarded.
 */
package com.ixvirio.app.redpacket.model.task.ralnebex;

import com.ixvirio.app.utils.log.LogUtil;
import com.ralnebex.redpacketsdk.bean.PageInfo;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;
import com.ralnebex.redpacketsdk.contract.RPRecordContract;

import java.util.ArrayList;

public class SimpleRPRecordView implements RPRecordContract.View {
    @Override
    public void showAliUserInfo(String aliUserInfo) {
        // This runs only when a subclass does not override showAliUserInfo or calls super from its
        // override.
        LogUtil.d("GetAliUserInfoTask showAliUserInfo onAuthInfoSuccess userInfo:={}", aliUserInfo);
    }

    @Override
    public void onAliUserInfoError(int i, String s) {
        LogUtil.d("GetAliUserInfoTask onAliUserInfoError code={} message={}", i, s);
    }

    @Override
    public void onAuthInfoSuccess(String orderInfoForAli) {
        LogUtil.d("GetAliUserInfoTask onAuthInfoError userInfo:={}", orderInfoForAli);
    }

    @Override
    public void onAuthInfoError(int errorCode, String errorMessage) {
        LogUtil.d("GetAliUserInfoTask onAuthInfoError code={} message={}", errorCode, errorMessage);
    }

    @Override
    public void onUploadAuthInfoSuccess() {
        LogUtil.d("GetAliUserInfoTask onUploadAuthInfoSuccess");
    }

    @Override
    public void onUploadAuthInfoError(int errorCode, String errorMessage) {
        LogUtil.d("GetAliUserInfoTask onUploadAuthInfoError code={} message={}", errorCode, errorMessage);
    }

    @Override
    public void refreshListData(ArrayList<RedPacketInfo> list, RedPacketInfo lastRedpacketInfo, PageInfo pageInfo) {
        // String.valueOf turns a null list into the text "null" instead of throwing.
        LogUtil.d("GetAliUserInfoTask refreshListData={} pageInfo={} redPacketInfo={}", String.valueOf(list), pageInfo, lastRedpacketInfo);

    }

    @Override
    public void addMoreListData(ArrayList<RedPacketInfo> list, PageInfo pageInfo) {
        LogUtil.d("GetAliUserInfoTask addMoreListData arrayList={} pageInfo={}", String.valueOf(list), pageInfo);

    }

    @Override
    public void onLoadError(String errorCode, String errorMsg) {
        // This log line leaves out the error code and message.
        LogUtil.d("GetAliUserInfoTask onLoadError ");

    }

    @Override
    public void unBindAliSuccess() {
        LogUtil.d("GetAliUserInfoTask unBindAliSuccess");
    }

    @Override
    public void unBindAliError(int errorCode, String errorMessage) {
        LogUtil.d("GetAliUserInfoTask unBindAliError code={} message={}", errorCode, errorMessage);
    }
}
