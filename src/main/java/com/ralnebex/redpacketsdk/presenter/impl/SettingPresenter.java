/*
 * Connects a settings view to SettingModel. initSetting starts the request, and the model reports
 * back through SettingCallback, which this presenter relays. detach releases the model on every
 * call, whether or not the view is destroyed.
 */
package com.ralnebex.redpacketsdk.presenter.impl;

import com.ralnebex.redpacketsdk.model.impl.SettingModel;
import com.ralnebex.redpacketsdk.contract.SettingContract;
import com.ralnebex.redpacketsdk.presenter.BasePresenter;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingModel.SettingCallback {
    private SettingModel mSettingModel;

    public SettingPresenter() {
        mSettingModel = new SettingModel();
        mSettingModel.setCallback(this);
    }

    @Override
    public void detach(boolean viewDestroy) {
        super.detach(viewDestroy);
        mSettingModel.release();
    }

    public void initSetting() {
        mSettingModel.requestSetting();
    }


    /**
     * The settings array from the model is not passed on, and the view is only told that loading
     * succeeded.
     */
    @Override
    public void onSettingSuccess(String[] settings) {
        //设置成功
        mView.onSettingSuccess();

    }

    @Override
    public void onSettingError(String errorCode, String errorMsg) {
        //设置错误
        mView.onSettingError(errorCode, errorMsg);
    }
}
