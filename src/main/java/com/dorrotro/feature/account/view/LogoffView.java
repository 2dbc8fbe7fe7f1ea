package com.dorrotro.feature.account.view;

import com.dorrotro.common.framwork.ILoadingView;

public interface LogoffView extends ILoadingView {

    void logoffSuccess();
}
