package com.dorrotro.feature.account.view;

import com.dorrotro.common.framwork.IView;
import com.dorrotro.lib.http.BizException;

public interface ErrorView extends IView {

    void error(BizException e);

    void error(Throwable e);
}
