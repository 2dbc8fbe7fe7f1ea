/*
 * Loading-capable view callbacks for a verification-code page and a failure dialog.
 */
package com.dorrotro.feature.account.view;

import com.dorrotro.common.framwork.ILoadingView;

public interface VerifyCodeView extends ILoadingView {

    void verifyCodePage(String phone, int exception, int resetPasswd);

    void showFaildDialog();
}
