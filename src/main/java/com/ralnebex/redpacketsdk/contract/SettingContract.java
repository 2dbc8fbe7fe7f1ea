/*
 * Callback contract through which a view learns whether settings loading succeeded.
 */
package com.ralnebex.redpacketsdk.contract;

public interface SettingContract {

    interface View {

        void onSettingError(String errorCode, String errorMsg);

        void onSettingSuccess();
    }
}
