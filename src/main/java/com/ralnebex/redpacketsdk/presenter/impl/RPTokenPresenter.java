/*
 * Connects a token view to RPTokenModel. initRPToken starts the request with the given token data,
 * and the model's success or error callback is relayed directly to the view. detach always
 * releases the model, so a new presenter is needed after detaching.
 */
package com.ralnebex.redpacketsdk.presenter.impl;

import com.ralnebex.redpacketsdk.model.impl.RPTokenModel;
import com.ralnebex.redpacketsdk.bean.TokenData;
import com.ralnebex.redpacketsdk.contract.RPTokenContract;
import com.ralnebex.redpacketsdk.presenter.BasePresenter;

public class RPTokenPresenter extends BasePresenter<RPTokenContract.View> implements RPTokenModel.RPTokenCallback { private RPTokenModel mRPTokenModel;

    public RPTokenPresenter() {
        mRPTokenModel = new RPTokenModel();
        mRPTokenModel.setCallback(this);
    }

    @Override
    public void detach(boolean viewDestroy) {
        super.detach(viewDestroy);
        mRPTokenModel.release();
    }

    /**
     * The result returns asynchronously through onRPTokenSuccess or onRPTokenError.
     */
    public void initRPToken(TokenData tokenData) {
        mRPTokenModel.requestRPToken(tokenData);
    }

    @Override
    public void onRPTokenSuccess(String result) {
        mView.onTokenSuccess(result);
    }

    @Override
    public void onRPTokenError(String errorCode, String errorMsg) {
        mView.onTokenError(errorCode ,errorMsg);
    }

}
