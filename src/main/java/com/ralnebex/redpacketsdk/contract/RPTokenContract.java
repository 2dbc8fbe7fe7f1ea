/*
 * Callback contract through which a view receives the red packet token result.
 */
package com.ralnebex.redpacketsdk.contract;

public interface RPTokenContract {

    interface View {

        void onTokenError(String errorCode, String errorMsg);

        void onTokenSuccess(String redPacketToken);
    }
}
