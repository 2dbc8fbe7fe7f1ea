package com.dorrotro.feature.account.view;

import com.dorrotro.lib.http.BizException;

public interface CheckVerifyCodeView extends VerifyCodeView {

    void checkError(BizException e);

    void clearCode();

    /**
     * code is the checked code, or the phone after a phone binding.
     */
    void checkSuccess(String code, String sid);
}
