package com.dorrotro.feature.account.view;

import com.dorrotro.common.framwork.ILoadingView;

public interface SuccessView extends ILoadingView {

    void success();
}
