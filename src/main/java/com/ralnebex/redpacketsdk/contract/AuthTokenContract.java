/*
 * Callback contract through which a view receives the outcome of an auth token request.
 */
package com.ralnebex.redpacketsdk.contract;

public interface AuthTokenContract {

    interface View {

        void onAuthTokenError(String code, String message);

        void onAuthTokenSuccess(String token);
    }
}
