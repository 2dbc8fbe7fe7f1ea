/*
 * Connects an auth token view to AuthTokenModel. initAuthToken hands the token data to the model,
 * and the model's success or error callback is passed straight through to the view. The
 * constructor registers this presenter as the model callback, so results arrive only after
 * construction.
 */
package com.ralnebex.redpacketsdk.presenter.impl;

import com.ralnebex.redpacketsdk.model.impl.AuthTokenModel;
import com.ralnebex.redpacketsdk.bean.TokenData;
import com.ralnebex.redpacketsdk.contract.AuthTokenContract;
import com.ralnebex.redpacketsdk.presenter.BasePresenter;

public class RPAuthTokenPresenter extends BasePresenter<AuthTokenContract.View> implements AuthTokenModel.AuthTokenCallback { private AuthTokenModel mAuthTokenModel;

    public RPAuthTokenPresenter() {
        mAuthTokenModel = new AuthTokenModel();
        mAuthTokenModel.setCallback(this);
    }

    /**
     * Releases the model on every detach, even when viewDestroy is false and mView is kept.
     */
    @Override
    public void detach(boolean viewDestroy) {
        super.detach(viewDestroy);
        mAuthTokenModel.release();
    }

    @Override
    public void onAuthTokenSuccess(String token) {
        mView.onAuthTokenSuccess(token);
    }

    @Override
    public void onAuthTokenError(String errorCode, String errorMsg) {
        mView.onAuthTokenError(errorCode ,errorMsg);
    }

    /**
     * Starts the asynchronous request, and the outcome returns through onAuthTokenSuccess or
     * onAuthTokenError.
     */
    public void initAuthToken(TokenData tokenData) {
        mAuthTokenModel.requestAuthToken(tokenData);
    }


}
