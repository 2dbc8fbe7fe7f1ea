package com.ralnebex.redpacketsdk.model.impl;

import java.util.Map;

/** Stand-in for the red packet SDK's RecordModel: the red packet service is not run here, so each request fails (see Unavailable). */
public class RecordModel {
    public interface RecordCallback {
        void onAliUserInfoSuccess(String userInfo);

        void onAliUserInfoError(String errorCode, String errorMsg);

        void onUploadAuthSuccess();

        void onUploadAuthError(String errorCode, String errorMsg);

        void onAuthInfoSuccess(String data);

        void onAuthInfoError(String errorCode, String errorMsg);

        void onUnbindAliSuccess();

        void onUnbindAliError(String errorCode, String errorMsg);

        void onRecordListSuccess(Map<String, Object> data);

        void onRecordListError(String errorCode, String errorMsg);
    }

    private RecordCallback callback;

    public RecordModel(int type) {
    }

    public void setCallback(RecordCallback callback) {
        this.callback = callback;
    }

    public void getAliUserInfo() {
        fail(c -> c.onAliUserInfoError(Unavailable.CODE, Unavailable.MESSAGE));
    }

    public void getAuthInfo() {
        fail(c -> c.onAuthInfoError(Unavailable.CODE, Unavailable.MESSAGE));
    }

    public void uploadAuthInfo(String authCode, String encryptData) {
        fail(c -> c.onUploadAuthError(Unavailable.CODE, Unavailable.MESSAGE));
    }

    public void unbindAli() {
        fail(c -> c.onUnbindAliError(Unavailable.CODE, Unavailable.MESSAGE));
    }

    public void getRecordList(int page, int size) {
        fail(c -> c.onRecordListError(Unavailable.CODE, Unavailable.MESSAGE));
    }

    public void release() {
        callback = null;
    }

    private void fail(final java.util.function.Consumer<RecordCallback> report) {
        Unavailable.post(() -> {
            if (callback != null) {
                report.accept(callback);
            }
        });
    }
}
