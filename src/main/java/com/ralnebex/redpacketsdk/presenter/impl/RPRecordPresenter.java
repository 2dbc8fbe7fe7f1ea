/*
 * Connects the record screen to RecordModel for the paged red packet list and for Alipay binding
 * actions. Requests go to the model, and results come back through RecordCallback methods that
 * translate them for the view. The int-typed view error callbacks always receive type 1 and the
 * error message, and the model's error code is dropped. For the list, the event tag stored at
 * request time decides whether a result refreshes or appends.
 */
package com.ralnebex.redpacketsdk.presenter.impl;

import com.ralnebex.redpacketsdk.model.impl.RecordModel;
import com.ralnebex.redpacketsdk.bean.PageInfo;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;
import com.ralnebex.redpacketsdk.contract.RPRecordContract;
import com.ralnebex.redpacketsdk.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.Map;

/**
 * 获取记录类
 */

public class RPRecordPresenter extends BasePresenter<RPRecordContract.View> implements RecordModel.RecordCallback {
    private RecordModel mRecordModel;
    /**
     * Holds the event passed to the latest getRecordList call. Only one tag is kept, so with
     * overlapping requests every result is interpreted by the most recent event.
     */
    private int mEventTag;

    /**
     * The type is passed only to the RecordModel constructor.
     */
    public RPRecordPresenter(int type) {
        mRecordModel = new RecordModel(type);
        mRecordModel.setCallback(this);
    }

    @Override
    public void detach(boolean viewDestroy) {
        super.detach(viewDestroy);
        mRecordModel.release();
    }

    /**
     * 获取支付宝用户信息
     */
    public void getAliUserInfo() {
        mRecordModel.getAliUserInfo();
    }

    @Override
    public void onAliUserInfoSuccess(String userInfo) {
        mView.showAliUserInfo(userInfo);
    }

    @Override
    public void onAliUserInfoError(String errorCode, String errorMsg) {
        // The model's error code is discarded, and the view gets type 1 plus the message.
        mView.onAliUserInfoError(1, errorMsg);
    }

    /**
     * 获取套件信息
     */
    public void getAuthInfo() {
        mRecordModel.getAuthInfo();
    }

    /**
     * 上传支付宝auth_code
     *
     * @param authCode    支付宝授权码
     */
    public void uploadAuthInfo(String authCode, String encrypeData) {
        mRecordModel.uploadAuthInfo(authCode, encrypeData);
    }

    /**
     * 解绑支付宝用户
     */
    public void unBindAliUser() {
        mRecordModel.unbindAli();
    }

    @Override
    public void onUploadAuthSuccess() {
        mView.onUploadAuthInfoSuccess();
    }

    @Override
    public void onUploadAuthError(String errorCode, String errorMsg) {
        mView.onUploadAuthInfoError(1, errorMsg);
    }

    @Override
    public void onAuthInfoSuccess(String data) {
        mView.onAuthInfoSuccess(data);
    }

    @Override
    public void onAuthInfoError(String errorCode, String errorMsg) {
        mView.onAuthInfoError(1, errorMsg);
    }

    @Override
    public void onUnbindAliSuccess() {
        //解绑成功
        mView.unBindAliSuccess();
    }

    @Override
    public void onUnbindAliError(String errorCode, String errorMsg) {
        mView.unBindAliError(1, errorMsg);
    }

    /**
     * Event 20 marks a refresh, and any other value is treated as load-more when the result
     * arrives. Page and size are passed on to the model unchanged.
     */
    public void getRecordList(int event, int page, int size) {
        mEventTag = event;
        mRecordModel.getRecordList(page, size);
    }

    @Override
    public void onRecordListSuccess(Map<String, Object> data) {
        // For a refresh, the map's "list", "head" and "page" entries are cast and sent to
        // refreshListData. For example, getRecordList(20, 1, 10) leads here to refreshListData,
        // while getRecordList(30, 2, 10) uses only "list" and "page" for addMoreListData.
        if (mEventTag == 20) {
            ArrayList<RedPacketInfo> list = (ArrayList<RedPacketInfo>) data.get("list");
            RedPacketInfo head = (RedPacketInfo) data.get("head");
            PageInfo page = (PageInfo) data.get("page");
            mView.refreshListData(list, head, page);
        } else {
            ArrayList<RedPacketInfo> list = (ArrayList<RedPacketInfo>) data.get("list");
            PageInfo page = (PageInfo) data.get("page");
            mView.addMoreListData(list, page);
        }
    }

    @Override
    public void onRecordListError(String errorCode, String errorMsg) {
        // The view receives "20" for a failed refresh and "30" for any other failed event,
        // whatever the stored tag value was.
        if (mEventTag == 20) {
            mView.onLoadError(String.valueOf(20), errorMsg);
        } else {
            mView.onLoadError(String.valueOf(30), errorMsg);
        }
    }

}
