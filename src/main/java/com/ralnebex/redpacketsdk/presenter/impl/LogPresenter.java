/*
 * Sends collected error log text through LogModel. On success it deletes the local log file via
 * FileUtil. On error it does nothing, so the file and its counters remain for a later checkUpload.
 */
package com.ralnebex.redpacketsdk.presenter.impl;

import com.ralnebex.redpacketsdk.model.impl.LogModel;
import com.ralnebex.redpacketsdk.utils.FileUtil;

/**
 * 日志
 */

public class LogPresenter implements LogModel.LogCallback {
    private LogModel mLogModel;

    public LogPresenter() {
        mLogModel = new LogModel();
        mLogModel.setCallback(this);
    }

    public void uploadLog(String log) {
        mLogModel.uploadLog(log);
    }

    /**
     * deleteFile also resets the item count and the creation time in preferences.
     */
    @Override
    public void onLogSuccess(String billNo) {

        //上传成功
        FileUtil.getInstance().deleteFile();

    }

    @Override
    public void onLogError(String errorCode, String errorMsg) {

    }
}
